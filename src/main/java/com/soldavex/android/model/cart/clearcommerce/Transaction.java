/*
 * Holds a transaction's type, totals, card processing response and a set of string codes. Lombok
 * generates getters, setters and an empty constructor.
 */
package com.soldavex.android.model.cart.clearcommerce;

import java.io.Serializable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class Transaction implements Serializable {

    private String type;
    private CurrentTotals currentTotals;
    private String chargeDesc1;
    private String invNumber;
    private CardProcResp cardProcResp;
    private String cardHolderPresentCode;
    private String chargeTypeCode;
    private String id;
    private String inputEnvironment;
    private String securityIndicator;
    private String terminalInputCapability;
    private String zeroAuthToVerify;
    private String authCode;

    /**
     * Sets only type and totals, so every other field stays null until its setter runs.
     */
    public Transaction(String type, CurrentTotals currentTotals) {
        this.type = type;
        this.currentTotals = currentTotals;
    }
}
