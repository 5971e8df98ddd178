/*
 * Base RecyclerView adapter for data-bound rows. Subclasses report a layout id for each position,
 * which doubles as the view type, and fill the binding in bindItem. Each bind then flushes the
 * binding at once, so the row is laid out with its data.
 */
package com.soldavex.android.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter whose rows are data-bound layouts: the view type of a row is its layout id.
 */
public abstract class BaseDataBoundAdapter extends RecyclerView.Adapter<DataBoundViewHolder> {

    @Override
    public DataBoundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id from getItemLayoutId, so every row of that type inflates the
        // same layout.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new DataBoundViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(DataBoundViewHolder holder, int position) {
        onBindViewHolder(holder, position, java.util.Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(DataBoundViewHolder holder, int position, List<Object> payloads) {
        bindItem(holder, position, payloads);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemViewType(int position) {
        return getItemLayoutId(position);
    }

    protected abstract void bindItem(DataBoundViewHolder holder, int position, List payloads);

    public abstract int getItemLayoutId(int position);
}
