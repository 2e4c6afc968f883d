/*
 * Keeps the views of one tab in the sheet, its name text and tabSticker, each looked up by id once
 * at construction.
 */
package com.lorvivan.listen_news.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvivan.listen_news.R;

public class LayoutBroadcastingTabBinding extends ViewDataBinding {
    public final TextView tabName;
    public final View tabSticker;

    public LayoutBroadcastingTabBinding(View root) {
        super(root);
        tabName = root.findViewById(R.id.tabName);
        tabSticker = root.findViewById(R.id.tabSticker);
    }
}
