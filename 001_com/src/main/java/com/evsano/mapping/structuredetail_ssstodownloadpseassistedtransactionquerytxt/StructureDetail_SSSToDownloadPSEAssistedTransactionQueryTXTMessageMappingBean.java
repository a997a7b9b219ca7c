/*
 * Bean wrapper that stores a new StructureDetail_SSS to DownloadPSEAssistedTransactionQueryTXT
 * message mapping in the inherited messageMapping field, one per bean instance.
 */
package com.evsano.mapping.structuredetail_ssstodownloadpseassistedtransactionquerytxt;

import com.tplus.transform.runtime.bean.MessageMappingBean;

public class StructureDetail_SSSToDownloadPSEAssistedTransactionQueryTXTMessageMappingBean
	extends MessageMappingBean
{
	private static final long serialVersionUID = 1L;

	public StructureDetail_SSSToDownloadPSEAssistedTransactionQueryTXTMessageMappingBean()
	{
		messageMapping = new StructureDetail_SSSToDownloadPSEAssistedTransactionQueryTXTMessageMapping();
	}
}
