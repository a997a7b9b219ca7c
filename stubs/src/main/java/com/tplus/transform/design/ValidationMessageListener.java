// Stand-in for the transform runtime (not the real product): receives design validation messages.
package com.tplus.transform.design;

public interface ValidationMessageListener {
}
