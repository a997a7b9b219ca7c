/*
 * Bean wrapper whose constructor gives each bean its own new consultingTablePartyInternalMessage
 * as the business transaction it serves.
 */
package com.evsano.internal.consultingtableparty;

import com.tplus.transform.runtime.bean.InternalMessageBean;

public class consultingTablePartyInternalMessageBean extends InternalMessageBean {
    private static final long serialVersionUID = 1L;

    public consultingTablePartyInternalMessageBean() {
        super();
        businessTransaction = new consultingTablePartyInternalMessage();
    }
}
