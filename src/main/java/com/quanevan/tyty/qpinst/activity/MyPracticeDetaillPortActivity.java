/*
 * Reuses MyPracticeDetaillActivity as a separate activity class that declares no members.
 */
package com.quanevan.tyty.qpinst.activity;

import com.quanevan.tyty.inst.activity.MyPracticeDetaillActivity;

public class MyPracticeDetaillPortActivity extends MyPracticeDetaillActivity {
}
