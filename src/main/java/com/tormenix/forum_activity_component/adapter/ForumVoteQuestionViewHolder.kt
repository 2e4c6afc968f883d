/*
 * Holds one vote-question row's binding, bound at creation; the !! throws if bind returns null.
 * titleWatcher lets callers keep the title's TextWatcher so they can remove it later.
 */
package com.tormenix.forum_activity_component.adapter

import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.tormenix.forum_activity_component.databinding.LayoutItemVoteQuestionBinding

class ForumVoteQuestionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val mBinding: LayoutItemVoteQuestionBinding = DataBindingUtil.bind(view)!!
    var titleWatcher: TextWatcher? = null
}
