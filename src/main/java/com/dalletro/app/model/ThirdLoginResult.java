/*
 * Holds code, data and message strings as public Gson-exposed fields.
 */
package com.dalletro.app.model;

import com.google.gson.annotations.Expose;

public class ThirdLoginResult {
    @Expose
    public String code;
    @Expose
    public String data;
    @Expose
    public String message;
}
