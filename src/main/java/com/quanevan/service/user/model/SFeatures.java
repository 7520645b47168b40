package com.quanevan.service.user.model;

/**
 * The institution's feature switches, sent with the profile.
 */
public class SFeatures {
    public boolean hasBookMark;
    public boolean hasFavContent;
    public boolean hasMergePagerQuiz;
    public boolean hasMyContent;
    public boolean hasQuiz;
    public boolean hasShareToOther;
    public boolean hasSolutions;
    public boolean dubbing;
    public boolean examinationPaper;
    public boolean attainmentStyle;
    public boolean waterMelonStyle;
    public boolean colorButtons;
    public boolean wordPractice;
    public boolean visitorMode;
    public boolean contentLocked;
    public boolean simplifiedMode;
    public boolean restrictedMode;
    public boolean liteMode;
    public boolean slidingPanel;
    public boolean nonFinance;
    public boolean lectureRemark;
    public boolean seriesCourses;
    public boolean groupEntry;
    public boolean groupListMode;
    public boolean renameClass;
    public boolean rank;
    /** Id of the institution's material library, null without one. */
    public String myMaterialLibrary;
    /** Where the self-made content item goes: 1 early, -1 after the favourites. */
    public int indexOfMyContent;
    /** Where the learning status item goes: 1 early, -1 after the exercises. */
    public int indexOfLearnStatus;

    public boolean hasSeriesCourses() {
        return seriesCourses;
    }

    public boolean isGroupEntryEnabled() {
        return groupEntry;
    }

    public boolean hasDubbing() {
        return dubbing;
    }

    public boolean hasExaminationPaper() {
        return examinationPaper;
    }

    public boolean isAttainmentStyle() {
        return attainmentStyle;
    }

    public boolean isWaterMelonStyle() {
        return waterMelonStyle;
    }

    public int getIndexOfMyContent() {
        return indexOfMyContent;
    }

    public int getIndexOfLearnSattus() {
        return indexOfLearnStatus;
    }
}
