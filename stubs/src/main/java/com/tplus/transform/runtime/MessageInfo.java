// Stand-in for the transform runtime (not the real product): descriptive properties of a message.
package com.tplus.transform.runtime;

public class MessageInfo {
}
