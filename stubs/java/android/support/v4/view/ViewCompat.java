// Stand-in for the support library's ViewCompat (com.android.support:support-compat), which the served percent layout
// calls; only the member it calls, on the framework's own method.
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {

    private ViewCompat() {
    }

    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
