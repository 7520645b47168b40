package com.quanevan.tyty.inst.ui.course.courselist.editLecturebook;

import java.util.List;

/** The lectures whose books are shown. */
public interface iParameter {
    List getLectureIds();

    /** The class of the lectures. */
    String getGroupId();
}
