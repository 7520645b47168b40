package com.quanevan.tyty.inst.ui.course.courselist.editLecturebook;

/** What the lecture books page offers. */
public class LectureBooksConfig {
    public int bookListMode;
    public boolean showCallButton;
    public boolean showEnjoyButton;
    public boolean canCreate;
}
