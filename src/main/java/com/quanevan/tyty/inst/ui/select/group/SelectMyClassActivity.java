package com.quanevan.tyty.inst.ui.select.group;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * Picks one of my classes.
 */
public class SelectMyClassActivity extends BaseActivity {}
