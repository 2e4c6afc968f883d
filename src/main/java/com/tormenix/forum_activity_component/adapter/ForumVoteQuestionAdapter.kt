/*
 * Drives the list of vote questions in an editing form, one row per question with a title field,
 * plus and minus buttons and a nested list of options. Adding or removing a question copies the
 * list, changes the copy, submits it and calls onUpdate once the diff is applied. Typing a title
 * writes it straight into the matching question object and calls onUpdate. Each bind builds a
 * fresh option adapter for that question, which sends its own changes to the same onUpdate.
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
import com.tormenix.forum_activity_component.data.createNewQuestion
import com.tormenix.forum_activity_component.ext.questionMaxCount
import com.tormenix.forum_activity_component.ext.questionMinCount

/**
 * onUpdate runs after every question added or removed, every title edit, and every change coming
 * up from the nested option lists.
 */
class ForumVoteQuestionAdapter(val onUpdate: () -> Unit) :
    ListAdapter<ForumVoteQuestionData, ForumVoteQuestionViewHolder>(
        object : DiffUtil.ItemCallback<ForumVoteQuestionData>() {
            override fun areContentsTheSame(
                oldItem: ForumVoteQuestionData,
                newItem: ForumVoteQuestionData
            ): Boolean {
                // Because every matched item counts as changed, DiffUtil rebinds all remaining
                // rows after a submit, so the number labels and the plus/minus visibility follow
                // the new list size.
                return false
            }

            override fun areItemsTheSame(
                oldItem: ForumVoteQuestionData,
                newItem: ForumVoteQuestionData
            ): Boolean {
                return oldItem == newItem
            }
        }) {

    // is in 1..9 -> need add 0, otherwise like return 10 or -1 -> return num.toString()
    private fun convertIntToStringWithZero(num: Int): String {
        return if (num in 1..9) "0$num" else num.toString()
    }

    // 检查是否所有的 Question 标题及选项都已填写
    // 失败返回 false
    // 成功返回 true
    fun isAllEdited(): Boolean {
        // Stops at the first question with a null or empty title, or with an option whose name is
        // null or empty. A question whose options list is null counts as filled, and an empty
        // question list returns true.
        currentList.forEach {
            if (it.title.isNullOrEmpty()) {
                return false
            }
            it.options?.forEach { selector ->
                if (selector.name.isNullOrEmpty()) {
                    return false
                }
            }
        }
        return true
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ForumVoteQuestionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_vote_question, parent, false)
        return ForumVoteQuestionViewHolder(view)
    }

    override fun onBindViewHolder(holder: ForumVoteQuestionViewHolder, position: Int) {
        val data = currentList[holder.adapterPosition]

        holder.mBinding.etInputTitle.setText(data.title)

        // Once the list holds questionMaxCount questions the plus button hides, and at
        // questionMinCount or fewer the minus button hides, so taps keep the count inside that
        // range.
        holder.mBinding.ivPlus.visibility =
            if (currentList.size < questionMaxCount) View.VISIBLE else View.GONE
        holder.mBinding.ivMinus.visibility =
            if (currentList.size > questionMinCount) View.VISIBLE else View.GONE

        // 减1
        holder.mBinding.ivMinus.setOnClickListener {
            // A row that is leaving or not yet placed has no position, so the tap does nothing.
            if (holder.adapterPosition < 0) return@setOnClickListener
            val newList = ArrayList<ForumVoteQuestionData>()
            // currentList is read-only in ListAdapter, so the change goes into a copy that is then
            // submitted as a new list.
            newList.addAll(currentList)
            newList.removeAt(index = holder.adapterPosition)
            submitList(newList) {
                onUpdate()
            }
        }

        // 加1
        holder.mBinding.ivPlus.setOnClickListener {
            // A row that is leaving or not yet placed has no position, so the tap does nothing.
            if (holder.adapterPosition < 0) return@setOnClickListener
            val newList = ArrayList<ForumVoteQuestionData>()
            newList.addAll(currentList)
            // The new blank question goes right after the tapped one: tapping the second row
            // (position 1) inserts at position 2.
            newList.add(element = createNewQuestion(), index = holder.adapterPosition + 1)
            submitList(newList) {
                onUpdate()
            }
        }

        // 输入框头部的问题 xx
        holder.mBinding.tvQuestionName.text = String.format("%s %s",
            holder.mBinding.root.resources.getString(R.string.forum_question_header),
            convertIntToStringWithZero(position + 1))

        // input title
        // The watcher of an earlier bind is taken off first, so one edit runs onUpdate once.
        holder.titleWatcher?.let { holder.mBinding.etInputTitle.removeTextChangedListener(it) }
        holder.mBinding.etInputTitle.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val index = holder.adapterPosition
                    if (index < 0 || index >= currentList.size) return
                    // This writes into the question object, not the list, so no submit or rebind
                    // follows a keystroke. The bounds check drops edits from rows that have
                    // already been removed.
                    currentList[index].title = s?.toString()
                    onUpdate()
                }
            }.also { holder.titleWatcher = it }
        )

        // Selector
        val selectorAdapter = ForumVoteQuestionSelectorAdapter(data = data, onUpdate = {
            onUpdate()
        })

        // The nested adapter gets the question object itself, so it can store the edited options
        // list back on it.
        selectorAdapter.submitList(data.options)

        holder.mBinding.rvSelector.adapter = selectorAdapter
    }
}
