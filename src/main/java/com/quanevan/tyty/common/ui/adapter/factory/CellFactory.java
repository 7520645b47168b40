package com.quanevan.tyty.common.ui.adapter.factory;

/**
 * Makes a new cell for each row a list creates.
 */
public interface CellFactory<T> {
    T createCell();
}
