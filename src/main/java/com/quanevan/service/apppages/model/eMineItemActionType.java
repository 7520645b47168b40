package com.quanevan.service.apppages.model;

/**
 * What an item of the "mine" page opens: the personal centre's subview of that kind.
 */
public enum eMineItemActionType {
    InfoSetting, FriendsSubview, Attainment, BrowseHistory, ReadingRecord, MyContent, StudyScore, Work, ReadingPlan,
    MergedQuiz, Paper, Exercise, Favorites
}
