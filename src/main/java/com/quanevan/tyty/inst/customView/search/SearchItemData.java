/*
 * A holder with one public index string and no behavior.
 */
package com.quanevan.tyty.inst.customView.search;

public class SearchItemData {
    public String index;
}
