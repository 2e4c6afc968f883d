/*
 * Keeps the custom-timer dialog's views: two WheelPicker columns plus close and confirm, each
 * found once by id when constructed. A missing id leaves its field null.
 */
package com.lorvivan.listen_news.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aigestudio.wheelpicker.WheelPicker;
import com.lorvivan.listen_news.R;

public class ListenNewsSettingTimeDialogBinding extends ViewDataBinding {
    public final WheelPicker wheelleft;
    public final WheelPicker wheelright;
    public final TextView close;
    public final TextView confirm;

    public ListenNewsSettingTimeDialogBinding(View root) {
        super(root);
        wheelleft = root.findViewById(R.id.wheelleft);
        wheelright = root.findViewById(R.id.wheelright);
        close = root.findViewById(R.id.close);
        confirm = root.findViewById(R.id.confirm);
    }
}
