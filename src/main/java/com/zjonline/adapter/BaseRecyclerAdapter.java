/*
 * Inflates layoutId for every row and hands each row's item and position to setViewData; setData
 * swaps in the whole list and redraws every row.
 */
package com.zjonline.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose items all use one layout; subclasses fill each item in setViewData.
 */
public abstract class BaseRecyclerAdapter<T, VH extends BaseRecycleViewHolder> extends RecyclerView.Adapter<VH> {
    private final int layoutId;
    /**
     * Starts empty, so getItemCount is 0 before setData. The list passed in is kept, not copied,
     * so later changes to it show only after a notify call.
     */
    private List<T> data = new ArrayList<>();

    public BaseRecyclerAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // parent is passed for layout params but the view is not attached; RecyclerView adds the
        // view itself.
        return (VH) new BaseRecycleViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        setViewData(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public abstract void setViewData(VH holder, T model, int position);
}
