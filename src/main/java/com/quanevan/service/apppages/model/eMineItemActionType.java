package com.quanevan.service.apppages.model;

/**
 * What an item of the "mine" page opens.
 */
public enum eMineItemActionType {
    InfoSetting, FriendsSubview
}
