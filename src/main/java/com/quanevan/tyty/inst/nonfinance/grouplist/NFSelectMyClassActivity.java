package com.quanevan.tyty.inst.nonfinance.grouplist;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * Picks one of my classes, in the non-finance mode.
 */
public class NFSelectMyClassActivity extends BaseActivity {}
