/*
 * The institution's switches for the app's screens, modes and content, plus a few strings and
 * indexes. A new SFeatures has every boolean false, both indexes 0 and both strings null.
 * AppConfig.Account.update installs one whenever a profile carries no features, so every check
 * then reads off. Most switches are plain public fields, and the getters below each return one
 * field.
 */
package com.quanevan.service.user.model;

/**
 * The institution's feature switches, sent with the profile.
 */
public class SFeatures {
    /**
     * Each boolean turns one feature on when true; false is both the default and the off state.
     */
    public boolean hasBookMark;
    public boolean hasFavContent;
    public boolean hasMergePagerQuiz;
    public boolean hasMyContent;
    public boolean hasQuiz;
    public boolean hasShareToOther;
    public boolean hasSolutions;
    public boolean hasRecordingWork;
    /** The recording works are shows rather than stories. */
    public boolean showMedia;
    public boolean newStyle;
    public boolean dubbing;
    public boolean examinationPaper;
    public boolean attainmentStyle;
    public boolean waterMelonStyle;
    /**
     * Several switches from here on, such as colorButtons, liteMode and rank, have no getter and
     * are read straight from the field by AppConfig's helpers.
     */
    public boolean colorButtons;
    public boolean wordPractice;
    public boolean visitorMode;
    public boolean contentLocked;
    public boolean simplifiedMode;
    public boolean restrictedMode;
    public boolean liteMode;
    public boolean enterpriseMode;
    public boolean parentClient;
    public boolean noveltyUi;
    public boolean publicContent;
    public boolean subjectCourseWare;
    public boolean generalCourseWare;
    public boolean hasSheetMusicContent;
    public boolean hasReadContent;
    /**
     * ngBook, ngBookExplain and ngBookInterestingGuide are separate fields, each with its own
     * getter.
     */
    public boolean ngBook;
    public boolean ngBookExplain;
    public boolean ngBookInterestingGuide;
    public boolean aiReadTogether;
    public boolean bigCat;
    public boolean haiMa;
    public boolean hasSchoolContent;
    public boolean amuseLearn;
    public boolean loveWithWord;
    public boolean attainment;
    public boolean hulala;
    public boolean championBook;
    public boolean seriesCourses;
    public boolean hasSchoolCourseWare;
    /**
     * One switch per subject; several may be true at once, since nothing here ties them together.
     */
    public boolean chinese;
    public boolean mathematical;
    public boolean english;
    /** Names the bundled custom-module file of the subject. */
    public String subjectModel;
    public boolean nonFinance;
    public boolean personalVersion;
    public boolean newUi;
    public boolean liveChargeInstruction;
    /**
     * searchBar and searchHidden are independent fields, each read by its own AppConfig helper.
     */
    public boolean searchBar;
    public boolean readOnly;
    public boolean searchHidden;
    public boolean footerBar;
    public boolean simpleHeader;
    public boolean shareHidden;
    public boolean publishPlaces;
    public boolean microLessonMode;
    public boolean fullHeader;
    public boolean slidingPanel;
    public boolean lectureRemark;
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

    /**
     * Each getter returns its field unchanged. Names that differ from the field, such as
     * isGroupEntryEnabled for groupEntry or isHasHulala for hulala, still read only that one
     * field.
     */
    public boolean hasSeriesCourses() {
        return seriesCourses;
    }

    public boolean hasLiveChargeInstruction() {
        return liveChargeInstruction;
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

    public boolean hasPublicContent() {
        return publicContent;
    }

    public boolean hasSubjectCourseWare() {
        return subjectCourseWare;
    }

    public boolean hasGeneralCourseWare() {
        return generalCourseWare;
    }

    public boolean hasNGBook() {
        return ngBook;
    }

    public boolean hasNGbookExplain() {
        return ngBookExplain;
    }

    public boolean hasNGbookInterestingGuide() {
        return ngBookInterestingGuide;
    }

    public boolean hasAiReadTogether() {
        return aiReadTogether;
    }

    public boolean hasBigCat() {
        return bigCat;
    }

    public boolean hasHaiMa() {
        return haiMa;
    }

    public boolean hasAmuseLearn() {
        return amuseLearn;
    }

    public boolean hasLoveWithWord() {
        return loveWithWord;
    }

    public boolean hasAttainment() {
        return attainment;
    }

    public boolean isHasHulala() {
        return hulala;
    }

    public boolean hasChampionBook() {
        return championBook;
    }

    public boolean hasChinese() {
        return chinese;
    }

    public boolean hasMathematical() {
        return mathematical;
    }

    public boolean hasEnglish() {
        return english;
    }

    public boolean isAttainmentStyle() {
        return attainmentStyle;
    }

    public boolean isWaterMelonStyle() {
        return waterMelonStyle;
    }

    /**
     * Returns the raw value; 0, which a new SFeatures holds, is neither of the two placements the
     * field's comment names.
     */
    public int getIndexOfMyContent() {
        return indexOfMyContent;
    }

    public int getIndexOfLearnSattus() {
        return indexOfLearnStatus;
    }
}
