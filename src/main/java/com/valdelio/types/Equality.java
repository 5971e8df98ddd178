// Equality (filter operator): a() gives the operator's token as DisplayParams puts it in
// "filter=Property:<token>:value".
package com.valdelio.types;

public enum Equality {
    EQUAL("eq"),
    NOT_EQUAL("neq"),
    LESS_THAN("lt"),
    LESS_THAN_EQ("lte"),
    GREATER_THAN("gt"),
    GREATER_THAN_EQ("gte");

    private final String token;

    Equality(String token) {
        this.token = token;
    }

    public String a() {
        return token;
    }
}
