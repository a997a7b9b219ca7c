package com.evsano.flow.querysstructureddetailsss;

import com.tplus.transform.runtime.bean.MessageFlowLocalBean;

/**
 * This class provides entry point for the QuerySstructureddetailSss flow to run in J2EE server.
 * 
 */
public class QuerySstructureddetailSssMessageFlowLocalBean extends MessageFlowLocalBean
{
	private static final long serialVersionUID = 1L;

	public QuerySstructureddetailSssMessageFlowLocalBean()
	{
		super();
		// Each bean gets its own flow instance, because the flow keeps run state in instance
		// fields.
		messageFlow = new QuerySstructureddetailSss();
		transactionType = 0;
	}
}
