/*
 * Reuses UserLoginRegistActivity unchanged under its own activity class, adding no members.
 */
package com.quanevan.tyty.qpinst.activity;

import com.quanevan.tyty.inst.activity.UserLoginRegistActivity;

public class UserLoginRegistPortActivity extends UserLoginRegistActivity {

}
