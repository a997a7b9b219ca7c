// Stand-in for the transform runtime (not the real product): the structure of a message.
package com.tplus.transform.design;

public interface MessageStructure {
}
