package com.quanevan.tyty.inst.Utils;

import com.quanevan.tyty.common.customView.ColorFiltButton;

import java.util.ArrayList;
import java.util.List;

/** Header buttons that are locked (disabled) together, e.g. while a lesson search is shown. */
public class MenuManager {
    private final List<ColorFiltButton> buttons = new ArrayList<>();

    public void bindButtons(ColorFiltButton... views) {
        for (ColorFiltButton button : views) {
            buttons.add(button);
        }
    }

    public void lock() {
        for (ColorFiltButton button : buttons) {
            button.setEnabled(false);
        }
    }

    public void unlock() {
        for (ColorFiltButton button : buttons) {
            button.setEnabled(true);
        }
    }
}
