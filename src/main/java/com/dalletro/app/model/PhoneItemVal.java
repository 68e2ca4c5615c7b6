package com.dalletro.app.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One check result of a third-level report entry.
 */
public class PhoneItemVal implements Serializable {
    @Expose public String v_checkmsg;
}
