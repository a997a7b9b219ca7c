// Stand-in for the transform runtime (not the real product): a data object of an internal message.
package com.tplus.transform.runtime;

public interface NormalizedObject extends DataObject {
}
