/*
 * Local-bean counterpart of the remote wrapper: each instance creates and holds its own
 * consultingTablePartyInternalMessage as businessTransaction.
 */
package com.evsano.internal.consultingtableparty;

import com.tplus.transform.runtime.bean.InternalMessageLocalBean;

public class consultingTablePartyInternalMessageLocalBean extends InternalMessageLocalBean {
    private static final long serialVersionUID = 1L;

    public consultingTablePartyInternalMessageLocalBean() {
		super();
		businessTransaction = new consultingTablePartyInternalMessage();
	}
}
