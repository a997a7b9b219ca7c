/*
 * Wraps a new QuerySstructureddetailSss flow for the Volante runtime and passes 0 as the second
 * argument.
 */
package com.evsano.flow.querysstructureddetailsss;

import com.tplus.transform.runtime.volante.MessageFlowVolante;

public class QuerySstructureddetailSssVolante extends MessageFlowVolante
{
	public QuerySstructureddetailSssVolante()
	{
		super(new QuerySstructureddetailSss(), 0);
	}
}
