package com.quanevan.tyty.inst.nonfinance.grouplist;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The group list of the non-finance mode.
 */
public class NFGroupListActivityNew extends BaseActivity {}
