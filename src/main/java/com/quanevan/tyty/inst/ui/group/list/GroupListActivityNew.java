package com.quanevan.tyty.inst.ui.group.list;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The list of groups.
 */
public class GroupListActivityNew extends BaseActivity {}
