// Stand-in for the transform runtime (not the real product): any element of a design.
package com.tplus.transform.design;

public interface IDesignElement {
}
