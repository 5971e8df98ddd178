/*
 * Holds one row of a totals display: a label, a value, bold, red and promotion flags, and a textDp
 * size that only the first constructor sets (otherwise 0).
 */
package com.soldavex.android.model.cart;

import java.io.Serializable;

public class CartTotals implements Serializable{

    /**
     * These false initializers run before any constructor body, so a flag that a constructor does
     * not take stays false, but a null argument replaces it with null.
     */
    private Boolean isBold = false;
    private Boolean isRed = false;
    private Boolean isPromotion = false;
    private int textDp;
    private String totalValue;
    private String totalLabel;

    /**
     * Takes isRed before isBold, the reverse of the other constructors, and value before label;
     * swapping the arguments changes the styling without any compile error.
     */
    public CartTotals(int textDp, Boolean isRed, Boolean isBold, String totalValue, String totalLabel) {
        this.textDp = textDp;
        this.isRed = isRed;
        this.isBold = isBold;
        this.totalValue = totalValue;
        this.totalLabel = totalLabel;
    }

    public CartTotals(String totalLabel, String totalValue, Boolean isBold, Boolean isRed) {
        this.totalLabel = totalLabel;
        this.totalValue = totalValue;
        this.isBold = isBold;
        this.isRed = isRed;
    }

    public CartTotals(String totalLabel, String totalValue, Boolean isBold, Boolean isRed, Boolean isPromotion) {
        this.totalLabel = totalLabel;
        this.totalValue = totalValue;
        this.isBold = isBold;
        this.isRed = isRed;
        this.isPromotion = isPromotion;
    }

    public String getTotalLabel () {return totalLabel;}

    public void setTotalLabel(String totalLabel) {this.totalLabel = totalLabel;}

    public String getTotalValue() {return totalValue;}

    public void setTotalValue(String totalValue) {this.totalValue = totalValue;}

    public Boolean getIsBold () {return isBold;}

    public void setIsBold(Boolean isBold) {this.isBold = isBold;}

    public Boolean getIsRed() {return isRed;}

    public void setIsRed(Boolean isRed) {this.isRed = isRed;}

    public Boolean getPromotion() {return isPromotion;}

    public void setPromotion(Boolean promotion) {isPromotion = promotion;}
}
