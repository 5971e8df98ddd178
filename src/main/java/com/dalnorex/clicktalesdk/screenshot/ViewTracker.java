/*
 * Keeps a lazily created set of views and iterates it through a wrapper that tolerates an empty or
 * never-created set.
 */
package com.dalnorex.clicktalesdk.screenshot;

import android.view.View;

import com.dalnorex.clicktalesdk.utils.TrackedSet;

import java.util.Iterator;

/**
 * Holds tracked view references.
 */
public class ViewTracker implements ViewSource {
    /** Tracked views. */
    private TrackedSet<View> views;

    /**
     * Adds a view reference to be tracked.
     *
     * @param view Reference to be added
     */
    public final void addView(View view) {
        // Until the first add there is no set; isEmpty and viewIterator treat that null as empty.
        if (views == null) views = new TrackedSet<>();
        views.add(view);
    }

    /**
     * Clear all references.
     */
    public final void clearViews() {
        if (views == null) return;
        views.clear();
    }

    @Override
    public final boolean isEmpty() {
        return views == null || views.isEmpty();
    }

    @Override
    public final Iterator<View> viewIterator() {
        // The source is fixed when the iterator is made. If there were no views at that moment,
        // hasNext stays false, next returns null instead of throwing, and remove does nothing,
        // even if views are added later.
        final Iterator<View> source = isEmpty() ? null : views.iterator();
        return new Iterator<View>() {
            @Override
            public boolean hasNext() {
                return source != null && source.hasNext();
            }

            @Override
            public void remove() {
                if (source == null) return;
                source.remove();
            }

            @Override
            public View next() {
                return source != null ? source.next() : null;
            }
        };
    }
}
