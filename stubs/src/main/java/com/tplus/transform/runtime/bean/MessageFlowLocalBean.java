// Stand-in for the transform runtime (not the real product): the container's local session bean of a message flow.
package com.tplus.transform.runtime.bean;

public class MessageFlowLocalBean extends MessageFlowBean {
	private static final long serialVersionUID = 1L;
}
