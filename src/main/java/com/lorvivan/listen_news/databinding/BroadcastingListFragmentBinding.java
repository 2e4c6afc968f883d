/*
 * Keeps the channel-name TextView of one channel page, looked up by id once when the binding is
 * built.
 */
package com.lorvivan.listen_news.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvivan.listen_news.R;

public class BroadcastingListFragmentBinding extends ViewDataBinding {
    public final TextView channelName;

    public BroadcastingListFragmentBinding(View root) {
        super(root);
        channelName = root.findViewById(R.id.channelName);
    }
}
