/*
 * Requests the group's invite code from the social service as soon as it is constructed and shows
 * it in the dialog. The reset button asks the service for a new code and shows it through the same
 * path. Both replies must pass ResponseChecker, and only a reset reply calls onReset. Copy, share
 * and a successful reset all call the callback, so setCallback must be called before the user can
 * tap.
 */
package com.quanevan.tyty.common.customView;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.quanevan.service.common.ResponseChecker;
import com.quanevan.service.common.Services;
import com.quanevan.service.social.model.ClassCodeResponse;
import com.quanevan.service.social.model.SGroupInfo;
import com.quanevan.tyty.common.R;

import solid.ren.skinlibrary.b.h;

/** Shows the class's invite code, to copy, reset or share. */
public class ClassCodeDialog extends Dialog {
    public interface Callback {
        void onCopied();

        void onReset();

        void onShare(String code);
    }

    private final Activity activity;
    private final SGroupInfo group;
    private final TextView codeView;
    private Callback callback;

    public ClassCodeDialog(Activity activity, SGroupInfo group) {
        super(activity);
        this.activity = activity;
        this.group = group;
        setContentView(R.layout.dialog_class_code);
        codeView = findViewById(R.id.tv_content);
        findViewById(R.id.btn_copy).setOnClickListener(v -> copy());
        // The method reference picks the two-argument showCode, which marks the reply as a reset.
        findViewById(R.id.btn_reset).setOnClickListener(v -> Services.social.resetClassCode(group.id, this::showCode));
        findViewById(R.id.share_btn).setOnClickListener(v -> callback.onShare(codeView.getText().toString()));
        // The first load passes reset as false, so onReset is not called for it.
        Services.social.getClassCode(group.id, (response, e) -> showCode(response, e, false));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private void copy() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(group.title, codeView.getText()));
        callback.onCopied();
    }

    private void showCode(ClassCodeResponse response, Exception e) {
        showCode(response, e, true);
    }

    private void showCode(ClassCodeResponse response, Exception e, boolean reset) {
        // When the check fails the text already shown stays.
        if (ResponseChecker.check(activity, response, e, h.c(R.string.button_bjyqm))) {
            codeView.setText(response.classCode);
            if (reset) {
                callback.onReset();
            }
        }
    }
}
