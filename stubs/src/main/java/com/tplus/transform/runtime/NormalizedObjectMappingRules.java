// Stand-in for the transform runtime (not the real product): the base of generated mapping rules; a failure names the destination field being mapped.
package com.tplus.transform.runtime;

/**
 * mapFields runs the subclass's mapFields0 and wraps any RuntimeException in a TransformException
 * naming the entity and, if setCurrentDestinationField was called during the run, that destination
 * field.
 */
public abstract class NormalizedObjectMappingRules implements MappingRules {
	private final AbstractServiceElement serviceElement;
	private DataObjectMetaInfo inputMetaInfo;
	private DataObjectMetaInfo outputMetaInfo;
	private DataObject currentDestination;
	private int currentDestinationField = -1;

	protected NormalizedObjectMappingRules(AbstractServiceElement serviceElement) {
		this.serviceElement = serviceElement;
	}

	protected void prepareMultiSourceInputMetaInfo(String[] names, DesignerType[] types) {
		inputMetaInfo = DataObjectMetaInfoImpl.create("MultipleSource", names, types);
	}

	protected void prepareMultiSourceOutputMetaInfo(String[] names, DesignerType[] types) {
		outputMetaInfo = DataObjectMetaInfoImpl.create("MultipleDestination", names, types);
	}

	protected void setCurrentDestinationField(DataObject destination, int fieldIndex) {
		currentDestination = destination;
		currentDestinationField = fieldIndex;
	}

	protected abstract void mapFields0(NormalizedObject src, NormalizedObject dest, TransformContext cxt)
			throws TransformException;

	public void mapFields(NormalizedObject src, NormalizedObject dest, TransformContext cxt) throws TransformException {
		currentDestination = null;
		try {
			mapFields0(src, dest, cxt);
		} catch (RuntimeException e) {
			String field = currentDestination == null ? "" : " at field "
					+ currentDestination.getMetaInfo().getFieldMetaInfo(currentDestinationField).getName();
			throw new TransformException("Mapping " + serviceElement.getEntityName() + " failed" + field + ": " + e, e);
		}
	}

	public MappingInfo getMappingInfo() {
		return new MappingInfo(inputMetaInfo, outputMetaInfo);
	}
}
