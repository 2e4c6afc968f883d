/*
 * Keeps the views of the sleep-timer dialog: one TextView per option plus close, each looked up
 * once by id in the constructor. A missing id leaves that field null.
 */
package com.lorvivan.listen_news.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvivan.listen_news.R;

public class ListenNewsSettingDialogBinding extends ViewDataBinding {
    public final TextView nostart;
    public final TextView playcurrent;
    public final TextView playfifteen;
    public final TextView playthirty;
    public final TextView playcustomize;
    public final TextView close;

    /**
     * Adds no listeners; whoever inflates the layout must wire the clicks to these fields.
     */
    public ListenNewsSettingDialogBinding(View root) {
        super(root);
        nostart = root.findViewById(R.id.nostart);
        playcurrent = root.findViewById(R.id.playcurrent);
        playfifteen = root.findViewById(R.id.playfifteen);
        playthirty = root.findViewById(R.id.playthirty);
        playcustomize = root.findViewById(R.id.playcustomize);
        close = root.findViewById(R.id.close);
    }
}
