/*
 * Keeps one option row's views, each found once by id in the constructor: the label, the option
 * input, and the plus and minus icons. The ids match the question row's ivPlus and ivMinus but are
 * looked up only within this row.
 */
package com.tormenix.forum_activity_component.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tormenix.forum_activity_component.R;

public class LayoutItemVoteQuestionSelectorBinding extends ViewDataBinding {
    public final TextView tvQuestionSelectorName;
    public final EditText etQuestionSelector;
    public final ImageView ivPlus;
    public final ImageView ivMinus;

    public LayoutItemVoteQuestionSelectorBinding(View root) {
        super(root);
        tvQuestionSelectorName = root.findViewById(R.id.tvQuestionSelectorName);
        etQuestionSelector = root.findViewById(R.id.etQuestionSelector);
        ivPlus = root.findViewById(R.id.ivPlus);
        ivMinus = root.findViewById(R.id.ivMinus);
    }
}
