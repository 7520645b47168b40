/*
 * Reuses RetrievePasswordActivity as a separate activity class that declares no members.
 */
package com.quanevan.tyty.qpinst.activity;

import com.quanevan.tyty.inst.activity.RetrievePasswordActivity;

public class RetrievePasswordPortActivity extends RetrievePasswordActivity {
}
