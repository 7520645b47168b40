package com.quanevan.tyty.inst.ui.group.rank;

/** Loads a rank list. */
public class RankPresenter {
    /** Whose rank list: a class's. */
    public enum eFrom {
        eClass
    }
}
