package com.quanevan.tyty.inst.ui.select;

import com.quanevan.service.social.model.Paper;

/** Opens a picked folder as a nested list. */
public interface SelectListener extends FolderClickListener {
    void onPaperSelected(Paper paper);

    @Override
    default void onFolderClick(Paper folder) {
        onPaperSelected(folder);
    }
}
