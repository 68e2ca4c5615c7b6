package com.dalletro.app.model;

/**
 * Row of searchGoodsOrShop. No screen reads its members, so it holds none.
 */
public class SearchResult {
}
