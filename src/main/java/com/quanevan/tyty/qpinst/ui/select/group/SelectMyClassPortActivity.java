package com.quanevan.tyty.qpinst.ui.select.group;

import com.quanevan.common.UI.activity.BaseActivity;

/**
 * Picks one of my classes, portrait.
 */
public class SelectMyClassPortActivity extends BaseActivity {}
