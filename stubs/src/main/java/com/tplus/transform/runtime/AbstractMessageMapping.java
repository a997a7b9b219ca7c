// Stand-in for the transform runtime (not the real product): the base of generated message mappings.
package com.tplus.transform.runtime;

public abstract class AbstractMessageMapping extends AbstractServiceElement implements MessageMapping {
	private String sourceMessageName;
	private String destinationMessageName;

	protected AbstractMessageMapping(String name) {
		super(name, "MessageMapping");
	}

	protected void setSourceMessageName(String sourceMessageName) {
		this.sourceMessageName = sourceMessageName;
	}

	protected void setDestinationMessageName(String destinationMessageName) {
		this.destinationMessageName = destinationMessageName;
	}

	/** Nothing to prepare: the constructor has set the rules and message names. */
	protected void init() {
	}

	protected abstract MappingRules getMappingRules();

	protected abstract DataObject map0(DataObject src, DataObject dest, TransformContext cxt) throws TransformException;

	public DataObject map(DataObject src, DataObject dest, TransformContext cxt) throws TransformException {
		return map0(src, dest, cxt);
	}

	public abstract MappingInfo getMappingInfo();
}
