package com.quanevan.tyty.common.model;

/** The data of a list's cells, requested page by page. */
public interface CellBindable<T> extends DataRequester<T> {
}
