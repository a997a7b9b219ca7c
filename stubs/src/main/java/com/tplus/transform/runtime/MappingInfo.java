// Stand-in for the transform runtime (not the real product): what a mapping reads and writes.
package com.tplus.transform.runtime;

public class MappingInfo {
	private final DataObjectMetaInfo sourceMetaInfo;
	private final DataObjectMetaInfo destinationMetaInfo;

	public MappingInfo(DataObjectMetaInfo sourceMetaInfo, DataObjectMetaInfo destinationMetaInfo) {
		this.sourceMetaInfo = sourceMetaInfo;
		this.destinationMetaInfo = destinationMetaInfo;
	}

	public DataObjectMetaInfo getSourceMetaInfo() {
		return sourceMetaInfo;
	}

	public DataObjectMetaInfo getDestinationMetaInfo() {
		return destinationMetaInfo;
	}
}
