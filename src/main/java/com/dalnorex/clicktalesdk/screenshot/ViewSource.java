package com.dalnorex.clicktalesdk.screenshot;

import android.view.View;

import java.util.Iterator;

/**
 * A source of tracked views that can be iterated.
 */
interface ViewSource {
    /**
     * An empty source still yields a usable iterator that simply has no views.
     */
    boolean isEmpty();
    Iterator<View> viewIterator();
}
