package com.quanevan.tyty.common.model;

/**
 * A source of list items that a cell list pages through.
 */
public interface CellBindable<T> extends DataRequester<T> {
}
