/*
 * Page indicator contract: attaches to a ViewPager, tracks its page changes and current item, and
 * passes events to an extra listener.
 */
package com.soldavex.android.activities.instructional;

import androidx.viewpager.widget.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {

    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void notifyDataSetChanged();
}
