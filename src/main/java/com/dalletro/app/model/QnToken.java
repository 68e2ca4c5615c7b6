/*
 * Holds one upload token; getUpToken maps a null token to "".
 */
package com.dalletro.app.model;

/**
 * Qiniu upload token.
 */
public class QnToken {
    private String upToken;

    public String getUpToken() {
        return upToken == null ? "" : upToken;
    }
}
