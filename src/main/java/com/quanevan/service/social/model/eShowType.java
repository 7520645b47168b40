package com.quanevan.service.social.model;

/** How a book list shows: plain, or picking books to delete, share, sort or collect. */
public enum eShowType {
    eNormal, eDelete, eShare, eSort, eCollect
}
