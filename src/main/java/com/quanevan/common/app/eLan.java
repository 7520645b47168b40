/*
 * Two language values, ch and en.
 */
package com.quanevan.common.app;

public enum eLan {
    ch, en
}
