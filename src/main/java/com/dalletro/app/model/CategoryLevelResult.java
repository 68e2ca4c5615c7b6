/*
 * Bundles three lists returned together: a list of categories, a list of Banner entries and a
 * nested list of category lists. Each getter substitutes a new, unstored empty list when its field
 * is null.
 */
package com.dalletro.app.model;

import java.util.ArrayList;
import java.util.List;

public class CategoryLevelResult {
    private List<CategoryLevel> goodsClass;
    private List<Banner> advertByTyp;
    private List<List<CategoryLevel>> levelThree;

    public List<CategoryLevel> getGoodsClass() {
        return goodsClass == null ? new ArrayList<>() : goodsClass;
    }

    public void setGoodsClass(List<CategoryLevel> goodsClass) {
        this.goodsClass = goodsClass;
    }

    public List<Banner> getAdvertByTyp() {
        return advertByTyp == null ? new ArrayList<>() : advertByTyp;
    }

    public void setAdvertByTyp(List<Banner> advertByTyp) {
        this.advertByTyp = advertByTyp;
    }

    /**
     * Only the outer list is null-guarded; an inner list element may still be null.
     */
    public List<List<CategoryLevel>> getLevelThree() {
        return levelThree == null ? new ArrayList<>() : levelThree;
    }

    public void setLevelThree(List<List<CategoryLevel>> levelThree) {
        this.levelThree = levelThree;
    }
}
