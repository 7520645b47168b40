/*
 * Reuses SelectSubjectActivity unchanged under its own activity class, adding no members.
 */
package com.quanevan.tyty.qpinst.activity;

import com.quanevan.tyty.inst.activity.SelectSubjectActivity;

public class SelectSubjectPortActivity extends SelectSubjectActivity {
}
