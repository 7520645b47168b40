/*
 * Action types carried in the actionType fields of modules and subassemblies.
 */
package com.quanevan.service.apppages.model;

public enum eMainItemActionType {
    readArea, publicContent, amuseLearn, loveWithWord, attainment, seriesCourses,
    actionFamousTeacherCourses, actionSalesStrategy, actionSellingSkills, actionTelemarketingSkills,
    actionCommunityMarking, actionMarketingSkills
}
