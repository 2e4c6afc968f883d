/*
 * Keeps one vote-question row's views, each found once by id: the question label, the title input,
 * the plus and minus icons, and the options list rvSelector. A missing id leaves that field null.
 */
package com.tormenix.forum_activity_component.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tormenix.forum_activity_component.R;

public class LayoutItemVoteQuestionBinding extends ViewDataBinding {
    public final TextView tvQuestionName;
    public final EditText etInputTitle;
    public final ImageView ivPlus;
    public final ImageView ivMinus;
    public final RecyclerView rvSelector;

    public LayoutItemVoteQuestionBinding(View root) {
        super(root);
        tvQuestionName = root.findViewById(R.id.tvQuestionName);
        etInputTitle = root.findViewById(R.id.etInputTitle);
        ivPlus = root.findViewById(R.id.ivPlus);
        ivMinus = root.findViewById(R.id.ivMinus);
        // rvSelector still needs its own adapter and layout manager, which this binding does not
        // set.
        rvSelector = root.findViewById(R.id.rvSelector);
    }
}
