package com.dalletro.app.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * The replacement-parts activity of a goods; dic_spell is the page that ReplaceActivity opens.
 */
public class ReplaceBean implements Serializable {
    @Expose public String dic_spell;
}
