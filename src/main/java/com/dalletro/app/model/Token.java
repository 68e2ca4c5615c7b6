package com.dalletro.app.model;

public class Token {
    private String accessToken;

    /**
     * Returns "" when unset, so test for an empty string, not null, to detect a missing token.
     */
    public String getAccessToken() {
        return accessToken == null ? "" : accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
