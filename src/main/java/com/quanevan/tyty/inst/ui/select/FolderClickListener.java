/*
 * Callback for a tap on a folder, which is passed in as a Paper.
 */
package com.quanevan.tyty.inst.ui.select;

import com.quanevan.service.social.model.Paper;

public interface FolderClickListener {
    void onFolderClick(Paper folder);
}
