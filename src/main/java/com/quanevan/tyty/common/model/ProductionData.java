package com.quanevan.tyty.common.model;

/**
 * Whose productions a list shows.
 */
public class ProductionData {
    public String userId;
}
