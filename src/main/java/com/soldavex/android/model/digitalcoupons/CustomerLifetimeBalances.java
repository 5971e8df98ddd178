/*
 * Holds a customer's lifetime balance and clip totals as Strings, readable by Gson under fixed
 * keys and usable with Java serialization.
 */
package com.soldavex.android.model.digitalcoupons;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CustomerLifetimeBalances implements Serializable {

	/**
	 * Declared explicitly, so Java serialization does not derive a version from the class shape;
	 * changing it makes earlier serialized instances unreadable.
	 */
	private static final long serialVersionUID = 1L;

	@SerializedName("lifetimeBalance")
    private String lifetimeBalance = "";
    @SerializedName("lifetimeClips")
    private String lifetimeClips = "";

    public CustomerLifetimeBalances() {
    }

    /**
     * Stores arguments without the null check the setters apply, so null can replace the
     * empty-string default.
     */
    public CustomerLifetimeBalances(String lifetimeBalance, String lifetimeClips) {
        this.lifetimeBalance = lifetimeBalance;
        this.lifetimeClips = lifetimeClips;
    }

    public String getLifetimeBalance() {
        return lifetimeBalance;
    }

    /**
     * Null is ignored and the prior value kept; the text is not checked to be numeric.
     */
    public void setLifetimeBalance(String lifetimeBalance) {
        if (lifetimeBalance != null) {
            this.lifetimeBalance = lifetimeBalance;
        }
    }

    public String getLifetimeClips() {
        return lifetimeClips;
    }

    public void setLifetimeClips(String lifetimeClips) {
        if (lifetimeClips != null) {
            this.lifetimeClips = lifetimeClips;
        }
    }

    @Override
    public String toString() {
        return "CustomerLifetimeBalances{" +
                "lifetimeBalance=" + lifetimeBalance +
                ", lifetimeClips=" + lifetimeClips +
                '}';
    }
}
