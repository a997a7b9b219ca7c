// Stand-in for the transform runtime (not the real product): data object meta info, fields indexed in the order given to initFields.
package com.tplus.transform.runtime;

import com.tplus.transform.util.xml.QName;

public class DataObjectMetaInfoImpl implements DataObjectMetaInfo {
	private static final long serialVersionUID = 1L;
	private final String name;
	private QName xmlQName;
	private FieldMetaInfo[] fields = new FieldMetaInfo[0];

	public DataObjectMetaInfoImpl(String name) {
		this.name = name;
	}

	/**
	 * The meta info of an object made of the given named fields: a section type gives a repeating
	 * section, a data object type a single element, any other type a plain field.
	 */
	public static DataObjectMetaInfoImpl create(String name, String[] fieldNames, DesignerType[] types) {
		FieldMetaInfo[] fields = new FieldMetaInfo[fieldNames.length];
		for (int i = 0; i < fields.length; i++) {
			if (types[i] == DesignerTypes.SECTION_TYPE) {
				fields[i] = new SectionMetaInfoImpl(null, fieldNames[i]);
			} else if (types[i] == DesignerTypes.DATAOBJECT_TYPE) {
				fields[i] = new SectionMetaInfoImpl(null, fieldNames[i], 0, 1);
			} else {
				fields[i] = new FieldMetaInfoImpl(fieldNames[i], types[i]);
			}
		}
		DataObjectMetaInfoImpl metaInfo = new DataObjectMetaInfoImpl(name);
		metaInfo.initFields(fields);
		return metaInfo;
	}

	public DataObjectMetaInfoImpl setXMLQName(QName xmlQName) {
		this.xmlQName = xmlQName;
		return this;
	}

	/** Not kept: the stand-in parses JSON, with no XML entities to guard against. */
	public DataObjectMetaInfoImpl setFeatureSecureProcessing(boolean featureSecureProcessing) {
		return this;
	}

	public void initFields(FieldMetaInfo[] fields) {
		this.fields = fields;
		for (int i = 0; i < fields.length; i++) {
			if (fields[i] instanceof FieldMetaInfoImpl) {
				((FieldMetaInfoImpl) fields[i]).setIndex(i);
			}
		}
	}

	public String getName() {
		return name;
	}

	public QName getXMLQName() {
		return xmlQName;
	}

	public int getFieldCount() {
		return fields.length;
	}

	public FieldMetaInfo getFieldMetaInfo(int index) {
		if (index < 0 || index >= fields.length) {
			throw new FieldNotFoundException("No field " + index + " in " + name);
		}
		return fields[index];
	}

	public FieldMetaInfo getFieldMetaInfo(String fieldName) {
		int index = getFieldIndex(fieldName);
		return index < 0 ? null : fields[index];
	}

	public int getFieldIndex(String fieldName) {
		for (int i = 0; i < fields.length; i++) {
			if (fields[i].getName().equals(fieldName)) {
				return i;
			}
		}
		return -1;
	}

	public SectionMetaInfo getSectionMetaInfo(int index) {
		FieldMetaInfo field = getFieldMetaInfo(index);
		if (!field.isSection()) {
			throw new FieldNotFoundException("Field " + field.getName() + " of " + name + " is not a section");
		}
		return (SectionMetaInfo) field;
	}
}
