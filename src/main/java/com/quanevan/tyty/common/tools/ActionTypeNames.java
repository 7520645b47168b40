package com.quanevan.tyty.common.tools;

import com.quanevan.service.apppages.model.eMainItemActionType;
import com.quanevan.tyty.common.R;

import solid.ren.skinlibrary.b.h;

/** The titles of the main page's actions. */
public class ActionTypeNames {

    public static String getTitle(eMainItemActionType type) {
        switch (type) {
            case seriesCourses:
                return h.c(R.string.title_series_courses);
        }
        return type.name();
    }
}
