// Stand-in for the marketing-cloud SDK's storage cipher (not served by any registry). The SDK keeps
// its messages encrypted; this stand-in keeps the text as it is.
package com.salesforce.marketingcloud.d;

public class Crypto {

    public String encrypt(String text) {
        return text;
    }

    public String decrypt(String text) {
        return text;
    }
}
