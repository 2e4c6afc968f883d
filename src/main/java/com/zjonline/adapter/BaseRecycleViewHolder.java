/*
 * Plain ViewHolder that only keeps the item view; subclasses of BaseRecyclerAdapter find the child
 * views themselves.
 */
package com.zjonline.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseRecycleViewHolder extends RecyclerView.ViewHolder {
    public BaseRecycleViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
