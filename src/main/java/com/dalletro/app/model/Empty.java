/*
 * Declares a model type with no fields or methods.
 */
package com.dalletro.app.model;

public class Empty {
}
