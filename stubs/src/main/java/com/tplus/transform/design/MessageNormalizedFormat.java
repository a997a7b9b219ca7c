// Stand-in for the transform runtime (not the real product): the normalized format of a message.
package com.tplus.transform.design;

public interface MessageNormalizedFormat {
}
