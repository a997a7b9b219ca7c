// Stand-in for the transform runtime (not the real product): the context of reading or writing a design.
package com.tplus.transform.design.serial;

public interface SerializationContext {
}
