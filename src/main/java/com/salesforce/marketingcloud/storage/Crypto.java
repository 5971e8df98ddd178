// Storage cipher. Messages are kept as their plain text.
package com.salesforce.marketingcloud.storage;

public class Crypto {

    public String encrypt(String text) {
        return text;
    }

    public String decrypt(String text) {
        return text;
    }
}
