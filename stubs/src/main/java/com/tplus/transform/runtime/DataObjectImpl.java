// Stand-in for the transform runtime (not the real product): a data object built from meta info and values, such as the multi-source objects of flows.
package com.tplus.transform.runtime;

public class DataObjectImpl extends AbstractNormalizedObject {
	private static final long serialVersionUID = 1L;
	private final DataObjectMetaInfo metaInfo;
	private final Object[] values;

	public DataObjectImpl(DataObjectMetaInfo metaInfo, Object[] values) {
		this.metaInfo = metaInfo;
		this.values = new Object[metaInfo.getFieldCount()];
		for (int i = 0; i < values.length; i++) {
			setField(i, values[i]);
		}
	}

	public DataObjectMetaInfo getMetaInfo() {
		return metaInfo;
	}

	protected Object getField0(int index) {
		return values[index];
	}

	protected void setField0(int index, Object value) {
		values[index] = value;
	}
}
