/*
 * Holds one vote-option row's binding, bound to the row view at creation; the !! throws if bind
 * returns null. selectorWatcher lets callers keep the TextWatcher added to this row so they can
 * remove it later.
 */
package com.tormenix.forum_activity_component.adapter

import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.tormenix.forum_activity_component.databinding.LayoutItemVoteQuestionSelectorBinding

class ForumVoteQuestionSelectorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val mBinding: LayoutItemVoteQuestionSelectorBinding = DataBindingUtil.bind(view)!!
    var selectorWatcher: TextWatcher? = null
}
