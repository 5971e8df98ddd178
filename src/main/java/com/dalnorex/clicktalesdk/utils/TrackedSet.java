package com.dalnorex.clicktalesdk.utils;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Set that holds its elements weakly, so a tracked view that is gone drops out by itself.
 */
public class TrackedSet<T> extends AbstractSet<T> {
	private final Set<T> items = Collections.newSetFromMap(new WeakHashMap<T, Boolean>());

	@Override
	public boolean add(T item) {
		return items.add(item);
	}

	@Override
	public Iterator<T> iterator() {
		return items.iterator();
	}

	@Override
	public int size() {
		return items.size();
	}
}
