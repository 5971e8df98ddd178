/*
 * Contract a host exposes to coupon screens: a clipped flag, the current tab index, opening the
 * search bar, and a lifetime-savings fetch reported through a listener.
 */
package com.soldavex.android.activities.digitalcoupons;

public interface CouponStateProvider {
    boolean getHasClipped();

    void setHasClipped(boolean hasClipped);

    int getCouponTabIndex();

    void openSearchBar(String searchString);

    interface LifetimeSavingsListener {
        void onLifetimeSavings(String savings);
        void onLifetimeSavingsFailure(Exception exception);
    }

    void fetchLifetimeSavings(LifetimeSavingsListener listener);
}
