/*
 * Pairs a category id with the shares picked for it; the constructor stores both as given, so the
 * list object stays shared with the caller.
 */
package com.quanevan.tyty.inst.ui.books.add;

import com.quanevan.service.social.model.SShare;

import java.util.List;

/** Content picked to go into a category (NotifyEvents.ADD_TO_CATEGORY). */
public class AddSharesToCategoryEvent {
    public final String categoryId;
    public final List<SShare> shares;

    public AddSharesToCategoryEvent(String categoryId, List<SShare> shares) {
        this.categoryId = categoryId;
        this.shares = shares;
    }
}
