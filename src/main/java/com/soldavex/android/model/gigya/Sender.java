/*
 * Holds a sender name behind a getter; the class itself never sets it.
 */
package com.soldavex.android.model.gigya;

public class Sender {
    private String name;

    public String getName() {
        return name;
    }
}
