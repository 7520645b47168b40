package com.quanevan.tyty.inst.ui.course.courselist.editLecturebook;

/** The listener of a course being edited. */
public interface SelectContent {
}
