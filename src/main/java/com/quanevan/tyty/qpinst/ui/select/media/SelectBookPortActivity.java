/*
 * A portrait book picker that inherits all behaviour from SelectBookActivity.
 */
package com.quanevan.tyty.qpinst.ui.select.media;

import com.quanevan.tyty.inst.ui.select.media.SelectBookActivity;

public class SelectBookPortActivity extends SelectBookActivity {
}
