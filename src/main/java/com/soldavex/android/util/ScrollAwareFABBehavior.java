/*
 * Slides a floating action button off screen as an app bar scrolls within a CoordinatorLayout. The
 * toolbar height is cached at construction, layoutDependsOn makes any AppBarLayout a dependency,
 * and the coordinator then calls onDependentViewChanged whenever that bar moves.
 */
package com.soldavex.android.util;

import android.content.Context;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.util.AttributeSet;
import android.view.View;

import com.soldavex.android.util.utils.Utils;

public class ScrollAwareFABBehavior extends FloatingActionButton.Behavior {

    /**
     * Divisor for the scroll ratio, read once when the behavior is created.
     */
    private int toolbarHeight;

    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        super();
        toolbarHeight = Utils.getToolbarHeight(context);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        return super.layoutDependsOn(parent, child, dependency) || dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
        boolean value = super.onDependentViewChanged(parent, child, dependency);
        if (dependency instanceof AppBarLayout) {
            // move the FAB off screen in proportion to how far the app bar has scrolled
            CoordinatorLayout.LayoutParams lp =
                    (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            int fabBottomMargin = lp.bottomMargin;
            int distanceToScroll = child.getHeight() + fabBottomMargin;
            // App bar at y = -56 with toolbarHeight 56 gives ratio -1, so the FAB moves down by
            // its height plus bottom margin; y = 0 leaves it in place.
            float ratio = (float)dependency.getY()/(float)toolbarHeight;
            child.setTranslationY(-distanceToScroll * ratio);
        }

        return value;
    }
}
