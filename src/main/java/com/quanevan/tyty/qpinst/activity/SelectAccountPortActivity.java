/*
 * Reuses SelectAccountActivity unchanged under its own activity class, adding no members.
 */
package com.quanevan.tyty.qpinst.activity;

import com.quanevan.tyty.inst.activity.SelectAccountActivity;

public class SelectAccountPortActivity extends SelectAccountActivity {

}
