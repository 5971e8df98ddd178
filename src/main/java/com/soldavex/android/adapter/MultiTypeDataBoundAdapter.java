/*
 * Holds an ordered list of arbitrary objects behind a BaseDataBoundAdapter and binds the object at
 * each position into that row's binding, while the add, remove and replace methods edit the list.
 */
package com.soldavex.android.adapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class MultiTypeDataBoundAdapter extends BaseDataBoundAdapter {

    /**
     * Both constructors copy the given items into this list, so later changes to a caller's list
     * do not reach the adapter.
     */
    private List<Object> mItems = new ArrayList<>();

    public MultiTypeDataBoundAdapter(List<? extends Object> items) {
        mItems.addAll(items);
    }

    public MultiTypeDataBoundAdapter(Object... items) {
        Collections.addAll(mItems, items);
    }

    @Override
    protected void bindItem(DataBoundViewHolder holder, int position, List payloads) {
        // 6 is the generated binding variable id for the bound item
        holder.binding.setVariable(6, mItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public Object getItem(int position) {
        return mItems.get(position);
    }

    public void addItem(Object item) {
        mItems.add(item);
        // The new item is last, so 3 items become 4 and position 3 is announced as inserted.
        notifyItemInserted(mItems.size()-1);
    }

    public void addItem(int index, Object item) {
        mItems.add(index, item);
        notifyItemInserted(index);
    }

    public int itemIndex(Object item) {
        return mItems.indexOf(item);
    }

    public boolean contains(Object item) {
        return mItems.contains(item);
    }

    public void removeItem(int index) {
        mItems.remove(index);
    }

    public void removeItem(Object item) {
        // Only the first equal element is removed; an item that is absent still causes a full
        // refresh.
        mItems.remove(item);
        notifyDataSetChanged();
    }

    /**
     * Swaps in a new list, so any list obtained earlier from getItemList stops matching the
     * adapter.
     */
    public void replaceItems(List<? extends Object> items) {
        mItems = new ArrayList<>();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    public List<Object> getItemList() { return mItems; }
}
