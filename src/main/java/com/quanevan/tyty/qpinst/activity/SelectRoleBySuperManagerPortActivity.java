/*
 * Reuses SelectRoleBySuperManagerActivity unchanged under its own activity class, adding no
 * members.
 */
package com.quanevan.tyty.qpinst.activity;

import com.quanevan.tyty.inst.activity.SelectRoleBySuperManagerActivity;

public class SelectRoleBySuperManagerPortActivity extends SelectRoleBySuperManagerActivity {


}
