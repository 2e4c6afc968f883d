/*
 * Hands items out through a callback rather than a return value, so an implementation may answer
 * later.
 */
package com.telnetro.recyclerview.adapter;

import com.telnetro.recyclerview.bean.MultiTypeItem;

/**
 * Gives the item at a position to the callback.
 */
public interface DataSource {
    void getItem(int position, ItemCallback callback);

    interface ItemCallback {
        void onItem(MultiTypeItem item);
    }
}
