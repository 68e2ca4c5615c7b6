package com.dalletro.app.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One line of a check report's phone model part: a property and its checked value.
 */
public class PhoneModel implements Serializable {
    @Expose public String v_classname;
    @Expose public String v_checkmsg;
}
