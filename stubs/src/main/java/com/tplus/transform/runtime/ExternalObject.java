// Stand-in for the transform runtime (not the real product): a data object of an external message.
package com.tplus.transform.runtime;

public interface ExternalObject extends DataObject {
}
