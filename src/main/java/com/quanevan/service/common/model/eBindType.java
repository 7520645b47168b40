package com.quanevan.service.common.model;

/**
 * Books bound to the account by a partner.
 */
public enum eBindType {
    Champion_Book, Hulala_Book
}
