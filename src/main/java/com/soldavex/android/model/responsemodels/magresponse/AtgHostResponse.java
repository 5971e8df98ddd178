/*
 * Holds one host string, which is read and written through its getter and setter.
 */
package com.soldavex.android.model.responsemodels.magresponse;

public class AtgHostResponse {

    private String atgHost;

    public String getAtgHost() {
        return atgHost;
    }

    public void setAtgHost(String atgHost) {
        this.atgHost = atgHost;
    }
}
