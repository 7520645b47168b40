/*
 * An activity that adds no behavior to BaseActivity.
 */
package com.quanevan.tyty.inst.activity;

import com.quanevan.common.UI.activity.BaseActivity;

public class SelectRoleBySuperManagerActivity extends BaseActivity {
}
