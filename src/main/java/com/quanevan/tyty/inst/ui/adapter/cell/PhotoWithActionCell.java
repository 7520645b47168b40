package com.quanevan.tyty.inst.ui.adapter.cell;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quanevan.tyty.common.customView.ColorFiltImageView;

/** A list cell with a photo and an action button. */
public abstract class PhotoWithActionCell {
    public ImageView photoView;
    public ColorFiltImageView actionView;
    /** The photo shown, or loading; null when none is. */
    public String photoUrl;
    public ColorFiltImageView defaultPhotoView;
    protected final int placeholderRes;

    public PhotoWithActionCell(int placeholderRes) {
        this.placeholderRes = placeholderRes;
    }

    public abstract View createView(LayoutInflater inflater, ViewGroup parent);

    public abstract void bind(int position, Object item, boolean isInEditMode);
}
