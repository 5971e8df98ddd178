// Stand-in for the support library's MarginLayoutParamsCompat (com.android.support:support-compat), which the served
// percent layout calls; only the members it calls, on the framework's own methods.
package android.support.v4.view;

import android.view.ViewGroup;

public final class MarginLayoutParamsCompat {

    private MarginLayoutParamsCompat() {
    }

    public static int getMarginStart(ViewGroup.MarginLayoutParams lp) {
        return lp.getMarginStart();
    }

    public static int getMarginEnd(ViewGroup.MarginLayoutParams lp) {
        return lp.getMarginEnd();
    }

    public static void setMarginStart(ViewGroup.MarginLayoutParams lp, int margin) {
        lp.setMarginStart(margin);
    }

    public static void setMarginEnd(ViewGroup.MarginLayoutParams lp, int margin) {
        lp.setMarginEnd(margin);
    }

    public static void resolveLayoutDirection(ViewGroup.MarginLayoutParams lp, int layoutDirection) {
        lp.resolveLayoutDirection(layoutDirection);
    }
}
