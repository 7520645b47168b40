/*
 * Reuses INSTUserRegistActivity as a separate activity class that declares no members.
 */
package com.quanevan.tyty.qpinst.activity;

import com.quanevan.tyty.inst.activity.INSTUserRegistActivity;

public class INSTUserRegistPortActivity extends INSTUserRegistActivity {
}
