/*
 * Declares an empty class with no fields, methods or behavior.
 */
package com.dalletro.app.model;

public class TestBean {
}
