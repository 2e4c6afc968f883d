/*
 * Keeps the open-other-app dialog's message text and its confirm and cancel buttons, each found
 * once by id; a missing id leaves that field null.
 */
package com.zjonline.view.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zjonline.view.R;

public class DialogOpenOtherAppBinding extends ViewDataBinding {
    public final TextView txtContent;
    public final TextView confirm;
    public final TextView cancel;

    public DialogOpenOtherAppBinding(View root) {
        super(root);
        txtContent = root.findViewById(R.id.txtContent);
        confirm = root.findViewById(R.id.confirm);
        cancel = root.findViewById(R.id.cancel);
    }
}
