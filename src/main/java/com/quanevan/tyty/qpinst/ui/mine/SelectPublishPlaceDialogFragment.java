/*
 * Shows a vertical column of two buttons; a click closes the dialog and reports that button's
 * place index to the listener.
 */
package com.quanevan.tyty.qpinst.ui.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.quanevan.tyty.inst.R;

/** Where to publish: 0 into the book categories, 1 by sharing. */
public class SelectPublishPlaceDialogFragment extends DialogFragment {
    public interface OnPlaceSelectedListener {
        void onPlaceSelected(int index);
    }

    /**
     * May stay null; a click then only closes the dialog.
     */
    private OnPlaceSelectedListener listener;

    public void setOnPlaceSelectedListener(OnPlaceSelectedListener l) {
        listener = l;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = new LinearLayout(inflater.getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        // The array order fixes the indexes: the books entry is 0 and sharing is 1.
        int[] places = {R.string.title_publish_to_books, R.string.button_f_xiang};
        for (int i = 0; i < places.length; i++) {
            Button button = new Button(inflater.getContext());
            button.setText(places[i]);
            // Copied into an effectively final local so that each click lambda keeps its own
            // index.
            int index = i;
            button.setOnClickListener(v -> {
                // The dialog is dismissed before the listener runs.
                dismiss();
                if (listener != null) {
                    listener.onPlaceSelected(index);
                }
            });
            view.addView(button);
        }
        return view;
    }
}
