/*
 * An empty marker interface: implementers take on no methods at all.
 */
package com.quanevan.tyty.inst.ui.select.media.iListener;

public interface CoursewareListener {
}
