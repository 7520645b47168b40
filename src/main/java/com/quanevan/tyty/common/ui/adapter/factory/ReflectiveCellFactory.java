/*
 * Creates cells by reflection from a stored class, building one new instance on each call.
 */
package com.quanevan.tyty.common.ui.adapter.factory;

/**
 * Makes cells through the public no-argument constructor of their class.
 */
public class ReflectiveCellFactory<T> implements CellFactory<T> {
    private final Class<T> cellClass;

    public ReflectiveCellFactory(Class<T> cellClass) {
        this.cellClass = cellClass;
    }

    @Override
    public T createCell() {
        try {
            return cellClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // A missing public no-argument constructor, an abstract class or a constructor that
            // throws all surface here as an unchecked exception that wraps the cause.
            throw new IllegalStateException(e);
        }
    }
}
