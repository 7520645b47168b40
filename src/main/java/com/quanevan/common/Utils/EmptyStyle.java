package com.quanevan.common.Utils;

/** The look of an empty page, by its number. */
public class EmptyStyle {
    public final int style;

    private EmptyStyle(int style) {
        this.style = style;
    }

    public static EmptyStyle of(int style) {
        return new EmptyStyle(style);
    }
}
