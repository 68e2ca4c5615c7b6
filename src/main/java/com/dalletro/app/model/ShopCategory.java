package com.dalletro.app.model;

/**
 * A category of nearby shops.
 */
public class ShopCategory {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }
}
