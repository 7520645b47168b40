/*
 * Reuses RegistWithRedcodeActivity as a separate activity class that declares no members.
 */
package com.quanevan.tyty.qpinst.activity;

import com.quanevan.tyty.inst.activity.RegistWithRedcodeActivity;

public class RegistWithRedcodePortActivity extends RegistWithRedcodeActivity {
}
