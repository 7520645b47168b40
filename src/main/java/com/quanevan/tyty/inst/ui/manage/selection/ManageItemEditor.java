/*
 * Declares an editor for one managed list item, built as a set of text slots, most with a matching
 * visibility switch. The owner image can be set from an image resource id or from a URL, but
 * getOwner reads it back only as a String. getCount exposes a number that has no setter.
 */
package com.quanevan.tyty.inst.ui.manage.selection;

public interface ManageItemEditor {
    String getTitle();

    String getSubtitle();

    String getDescription();

    void setTitle(String value);

    void setTitleVisible(boolean value);

    void setSubtitle(String value);

    void setDescription(String value);

    void setDescriptionVisible(boolean value);

    void setIcon(String imageUrl);

    void setIconVisible(boolean value);

    void setFooter(String value);

    void setFooterVisible(boolean value);

    void setHint(String value);

    void setHintVisible(boolean value);

    void setLabel(String value);

    void setLabelVisible(boolean value);

    void setNote(String value);

    void setNoteVisible(boolean value);

    void setAction(String value);

    void setActionVisible(boolean value);

    void setExtra(String value);

    void setOwner(int imageRes);

    void setOwner(String imageUrl);

    String getOwner();

    String getExtra();

    int getCount();

    String getAction();
}
