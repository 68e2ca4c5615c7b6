/*
 * An empty model class with no fields or methods.
 */
package com.dalletro.app.model;

public class News {
}
