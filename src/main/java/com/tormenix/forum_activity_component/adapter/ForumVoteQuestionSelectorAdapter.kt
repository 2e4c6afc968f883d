/*
 * Edits the options of one vote question, one row per option with a name field and plus and minus
 * buttons. Plus and minus copy currentList, insert or remove a row, then submit the copy and call
 * onUpdate after the diff. Each of these changes is also stored back on data.options, so the
 * parent question holds the list shown here. Name edits change the option objects in place, and
 * these are the same objects held in data.options.
 */
package com.tormenix.forum_activity_component.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.tormenix.forum_activity_component.R
import com.tormenix.forum_activity_component.data.ForumVoteQuestionData
import com.tormenix.forum_activity_component.data.ForumVoteQuestionSelectorData
import com.tormenix.forum_activity_component.data.createNewQuestionSelector
import com.tormenix.forum_activity_component.ext.selectorMaxCount
import com.tormenix.forum_activity_component.ext.selectorMinCount

class ForumVoteQuestionSelectorAdapter(
    val data: ForumVoteQuestionData,
    val onUpdate: () -> Unit
) :
    ListAdapter<ForumVoteQuestionSelectorData, ForumVoteQuestionSelectorViewHolder>(
        object : DiffUtil.ItemCallback<ForumVoteQuestionSelectorData>() {
            override fun areContentsTheSame(
                oldItem: ForumVoteQuestionSelectorData,
                newItem: ForumVoteQuestionSelectorData
            ): Boolean {
                // Every matched option is rebound after a submit, which refreshes the number
                // labels and the plus/minus visibility for the new count.
                return false
            }

            override fun areItemsTheSame(
                oldItem: ForumVoteQuestionSelectorData,
                newItem: ForumVoteQuestionSelectorData
            ): Boolean {
                // Options are matched by equals on the option objects.
                return oldItem == newItem
            }
        }) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ForumVoteQuestionSelectorViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_vote_question_selector, parent, false)
        return ForumVoteQuestionSelectorViewHolder(view)
    }

    // Pads numbers of one digit: 3 gives "03", 12 gives "12", and 0 gives "0".
    private fun convertIntToStringWithZero(num: Int): String {
        return if (num in 1..9) "0$num" else num.toString()
    }

    override fun onBindViewHolder(holder: ForumVoteQuestionSelectorViewHolder, position: Int) {
        val itemText = currentList[holder.adapterPosition].name

        holder.mBinding.etQuestionSelector.setText(itemText)

        // Plus shows while there are fewer than selectorMaxCount options, and minus shows while
        // there are more than selectorMinCount.
        holder.mBinding.ivPlus.visibility =
            if (currentList.size < selectorMaxCount) View.VISIBLE else View.GONE
        holder.mBinding.ivMinus.visibility =
            if (currentList.size > selectorMinCount) View.VISIBLE else View.GONE

        // 问题 - 1
        holder.mBinding.ivMinus.setOnClickListener {
            // A row that is leaving or not yet placed has no position, so the tap does nothing.
            if (holder.adapterPosition < 0) return@setOnClickListener
            val newList = ArrayList<ForumVoteQuestionSelectorData>()
            newList.addAll(currentList)
            newList.removeAt(index = holder.adapterPosition)

            // 赋值到上层
            data.options = newList

            // onUpdate runs only once the new list has been diffed and applied.
            submitList(newList) {
                onUpdate()
            }
        }

        // 问题 + 1
        holder.mBinding.ivPlus.setOnClickListener {
            // A row that is leaving or not yet placed has no position, so the tap does nothing.
            if (holder.adapterPosition < 0) return@setOnClickListener
            val newList = ArrayList<ForumVoteQuestionSelectorData>()
            newList.addAll(currentList)
            // The blank option goes just after the tapped row: tapping the first option (position
            // 0) inserts at position 1.
            newList.add(
                element = createNewQuestionSelector(),
                index = holder.adapterPosition + 1
            )

            // 赋值到上层
            data.options = newList

            submitList(newList) {
                onUpdate()
            }
        }

        // 输入框头部的问题 xx
        holder.mBinding.tvQuestionSelectorName.text = String.format("%s %s",
            holder.mBinding.root.resources.getString(R.string.forum_question_selector_header),
            convertIntToStringWithZero(holder.adapterPosition + 1))

        // input selector
        // The watcher of an earlier bind is taken off first, so one edit runs onUpdate once.
        holder.selectorWatcher?.let { holder.mBinding.etQuestionSelector.removeTextChangedListener(it) }
        holder.mBinding.etQuestionSelector.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val index = holder.adapterPosition
                    if (index < 0 || index >= currentList.size) return
                    // The option objects in currentList are the same ones in data.options, so the
                    // new name reaches the parent question without a submit.
                    currentList[index].name = s?.toString()
                    onUpdate()
                }
            }.also { holder.selectorWatcher = it }
        )
    }
}
