/*
 * Splits a cart into normal and invalid store groups. Each getter returns a new empty list,
 * without storing it, when its field is null.
 */
package com.dalletro.app.model;

import java.util.ArrayList;
import java.util.List;

public class CartResult {
    private List<CartInfo> normal;
    private List<CartInfo> invalid;

    public List<CartInfo> getNormal() {
        return normal == null ? new ArrayList<>() : normal;
    }

    public void setNormal(List<CartInfo> normal) {
        this.normal = normal;
    }

    public List<CartInfo> getInvalid() {
        return invalid == null ? new ArrayList<>() : invalid;
    }

    public void setInvalid(List<CartInfo> invalid) {
        this.invalid = invalid;
    }
}
