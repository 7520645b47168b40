/*
 * Maps main-page action types to title string resources in a static EnumMap that is filled once
 * when the class loads. Being in the map is what makes a type enabled.
 */
package com.quanevan.tyty.common.tools;

import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.tyty.common.R;

import java.util.EnumMap;
import java.util.Map;

import solid.ren.skinlibrary.b.h;

/**
 * The titles of the main page's action types; a type without a title is not offered.
 */
public class ActionTypeNames {
    /**
     * Six types have titles; adding an entry here both enables a type and names it.
     */
    private static final Map<eMainItemActionType, Integer> titles = new EnumMap<>(eMainItemActionType.class);

    static {
        titles.put(eMainItemActionType.readArea, R.string.button_ydq);
        titles.put(eMainItemActionType.publicContent, R.string.button_gljc);
        titles.put(eMainItemActionType.amuseLearn, R.string.title_amuse_learn);
        titles.put(eMainItemActionType.loveWithWord, R.string.btn_love_with_word);
        titles.put(eMainItemActionType.attainment, R.string.title_attainment_book);
        titles.put(eMainItemActionType.seriesCourses, R.string.title_series_courses);
    }

    public static boolean isEnabled(eMainItemActionType actionType) {
        return titles.containsKey(actionType);
    }

    public static String getTitle(eMainItemActionType actionType) {
        Integer title = titles.get(actionType);
        // A type with no entry gets an empty string rather than null.
        return title == null ? "" : h.c(title);
    }
}
