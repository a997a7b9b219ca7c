// Stand-in for the transform runtime (not the real product): the container's local session bean of an internal message.
package com.tplus.transform.runtime.bean;

public class InternalMessageLocalBean extends InternalMessageBean {
	private static final long serialVersionUID = 1L;
}
