package com.quanevan.tyty.qpinst.activity.main.mode;

import com.quanevan.service.apppages.model.eMineItemActionType;

import java.io.Serializable;

/**
 * An item of the personal centre: the index of its subview there and what it opens.
 */
public class UserCenterItem implements Serializable {
    public int index;
    public eMineItemActionType actionType;
    public String itemName;
    /** Drawable of the item's icon. */
    public int itemImage;

    public UserCenterItem(int index, eMineItemActionType actionType) {
        this.index = index;
        this.actionType = actionType;
    }

    public UserCenterItem(int index, eMineItemActionType actionType, String itemName, int itemImage) {
        this(index, actionType);
        this.itemName = itemName;
        this.itemImage = itemImage;
    }
}
