package com.quanevan.tyty.inst.ui.select.media;

import com.quanevan.common.cominterface.FinishCallback;
import com.quanevan.service.social.model.SShare;
import com.quanevan.tyty.inst.ui.select.media.subview.ShareItemView;

public interface ShareSelectListener {
    /** True when the choice is handled and the picker does nothing more. */
    boolean onShareSelected(SShare share, ShareItemView itemView, FinishCallback callback);
}
