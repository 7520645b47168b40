package com.quanevan.tyty.common.customView;

/** A menu that drops from a view. */
public class LSSheetMenu {
    public enum Style {
        /** One text item a row. */
        itemStyle
    }
}
