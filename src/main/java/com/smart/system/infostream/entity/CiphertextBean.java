package com.smart.system.infostream.entity;

import java.io.Serializable;

/**
 * The "salt" and "hex" values of a news list response, kept as received with the items of that
 * response.
 */
public class CiphertextBean implements Serializable {
    private final String secretKey;
    private final String ciphertext;

    public CiphertextBean(String secretKey, String ciphertext) {
        this.secretKey = secretKey;
        this.ciphertext = ciphertext;
    }
}
