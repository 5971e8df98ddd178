/*
 * Extends the scroll-aware floating action button behavior so the button reacts to scrolling only
 * while a user is logged in. onNestedScroll passes its arguments unchanged to the parent.
 * handleScroll defers to the parent's logic when SessionManager.isLoggedIn is true, and otherwise
 * hides the button whatever the scroll direction.
 */
package com.soldavex.android.design;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldavex.android.util.sessionmanagement.SessionManager;

/**
 * Same as ScrollAwareFABBehavior, except the fab is not shown on scroll when not logged in
 */
public class ScrollAwareFABBehaviorHot extends ScrollAwareFABBehavior {

    /**
     * The (Context, AttributeSet) signature lets the behavior be named in a layout XML attribute.
     */
    public ScrollAwareFABBehaviorHot(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child,
                               View target, int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed,
                dyUnconsumed, type);
    }

    @Override
    protected void handleScroll(FloatingActionButton child, int dy) {
        // Reads the session flag on every scroll, so logging in or out takes effect on the next
        // scroll without replacing the behavior.
        if (SessionManager.isLoggedIn){
            super.handleScroll(child, dy);
        } else {
            //fab hot shouldn't be displayed
            child.hide();
        }

    }

}
