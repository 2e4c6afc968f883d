/*
 * Keeps the playback-speed dialog's views: six option TextViews, speed1 to speed6, and close, each
 * found once by id in the constructor. A missing id leaves that field null.
 */
package com.lorvivan.listen_news.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvivan.listen_news.R;

public class ListenNewsSpeedDialogBinding extends ViewDataBinding {
    public final TextView speed1;
    public final TextView speed2;
    public final TextView speed3;
    public final TextView speed4;
    public final TextView speed5;
    public final TextView speed6;
    public final TextView close;

    /**
     * Adds no listeners; the caller must wire each option's clicks.
     */
    public ListenNewsSpeedDialogBinding(View root) {
        super(root);
        speed1 = root.findViewById(R.id.speed1);
        speed2 = root.findViewById(R.id.speed2);
        speed3 = root.findViewById(R.id.speed3);
        speed4 = root.findViewById(R.id.speed4);
        speed5 = root.findViewById(R.id.speed5);
        speed6 = root.findViewById(R.id.speed6);
        close = root.findViewById(R.id.close);
    }
}
