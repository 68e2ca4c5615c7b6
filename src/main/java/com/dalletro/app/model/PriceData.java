package com.dalletro.app.model;

/**
 * Answer of getPrice: secret is the address of the privacy agreement page.
 */
public class PriceData {
    private String secret;

    public String getSecret() {
        return secret == null ? "" : secret;
    }
}
