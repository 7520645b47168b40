package com.quanevan.tyty.qpinst.ui.group.list;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * The list of groups, portrait.
 */
public class GroupListActivityNewPort extends BaseActivity {}
