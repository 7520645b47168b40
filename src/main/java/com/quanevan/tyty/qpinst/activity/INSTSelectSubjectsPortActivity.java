/*
 * Reuses INSTSelectSubjectsActivity as a separate activity class that declares no members.
 */
package com.quanevan.tyty.qpinst.activity;

import com.quanevan.tyty.inst.activity.INSTSelectSubjectsActivity;

public class INSTSelectSubjectsPortActivity extends INSTSelectSubjectsActivity {
}
