/*
 * Maps an action type from the main items to an int paid book type, using the constants below.
 * Their values run from 1 to 6, and 0 stands for any other action.
 */
package com.quanevan.service.social.model;

import com.quanevan.service.apppages.model.eMainItemActionType;

/**
 * The paid book types of the marketing and training modules.
 */
public class PaidBookTypeConstant {
    /**
     * The value returned for any action not listed in the switch.
     */
    public static final int none = 0;
    public static final int famousTeacherCourses = 1;
    public static final int salesStrategy = 2;
    public static final int sellingSkills = 3;
    public static final int telemarketingSkills = 4;
    public static final int communityMarking = 5;
    public static final int marketingSkills = 6;

    /**
     * For example, actionSalesStrategy gives 2. A null actionType throws NullPointerException at
     * the switch.
     */
    public static int getPaidBookType(eMainItemActionType actionType) {
        switch (actionType) {
            case actionFamousTeacherCourses:
                return famousTeacherCourses;
            case actionSalesStrategy:
                return salesStrategy;
            case actionSellingSkills:
                return sellingSkills;
            case actionTelemarketingSkills:
                return telemarketingSkills;
            case actionCommunityMarking:
                return communityMarking;
            case actionMarketingSkills:
                return marketingSkills;
            default:
                return none;
        }
    }
}
