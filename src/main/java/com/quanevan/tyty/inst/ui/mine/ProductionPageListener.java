package com.quanevan.tyty.inst.ui.mine;

/**
 * Loads a page of productions into the list's adapter; page 0 is the first.
 */
public interface ProductionPageListener {
    void onLoadPage(int page);
}
