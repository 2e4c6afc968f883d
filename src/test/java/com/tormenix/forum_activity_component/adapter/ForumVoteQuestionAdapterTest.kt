/*
 * A Robolectric test for ForumVoteQuestionAdapter, a ListAdapter of vote questions, each with a
 * nested RecyclerView of options. The adapter takes a callback that counts updates. settle runs an
 * action and idles the main looper until that count grows, because list changes are diffed off the
 * main thread. The single test adds and removes options and questions with the plus and minus
 * icons, types into the inputs, checks isAllEdited as fields fill, and finally fills the list to
 * questionMaxCount.
 */
package com.tormenix.forum_activity_component.adapter

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tormenix.forum_activity_component.data.createNewQuestion
import com.tormenix.forum_activity_component.ext.questionMaxCount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForumVoteQuestionAdapterTest {
    private var updates = 0
    /**
     * updates counts every call of the adapter's update callback; settle and the typing checks
     * compare against it.
     */
    private val adapter = ForumVoteQuestionAdapter { updates++ }
    private lateinit var rv: RecyclerView

    // ListAdapter diffs on a background thread, then commits on the main looper
    private fun settle(action: () -> Unit) {
        val before = updates
        action()
        // Polls up to 200 times, 10 ms apart (about two seconds), and returns as soon as the count
        // rises. If it never rises, settle simply returns and the assertions that follow fail.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (updates > before) return
            Thread.sleep(10)
        }
    }

    private fun question(i: Int) =
        (rv.findViewHolderForAdapterPosition(i) as ForumVoteQuestionViewHolder).mBinding

    private fun option(i: Int) =
        (question(0).rvSelector.findViewHolderForAdapterPosition(i) as ForumVoteQuestionSelectorViewHolder).mBinding

    @Test
    fun addRemoveAndEditQuestionsAndOptions() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        rv = RecyclerView(activity)
        rv.layoutManager = LinearLayoutManager(activity)
        rv.adapter = adapter
        activity.setContentView(rv)
        adapter.submitList(listOf(createNewQuestion()))
        shadowOf(Looper.getMainLooper()).idle()

        // With one question and its two starting options, minus is hidden at both levels; it
        // appears once a third option or a second question exists.
        assertEquals("问题 01", question(0).tvQuestionName.text.toString())
        assertEquals(View.VISIBLE, question(0).ivPlus.visibility)
        assertEquals(View.GONE, question(0).ivMinus.visibility)
        assertEquals("选项 02", option(1).tvQuestionSelectorName.text.toString())
        assertEquals(View.GONE, option(1).ivMinus.visibility)

        // Plus on an option is expected to append a new option, numbered 03 after the existing
        // two.
        settle { option(1).ivPlus.performClick() }
        assertEquals(3, adapter.currentList[0].options!!.size)
        assertEquals("选项 03", option(2).tvQuestionSelectorName.text.toString())
        assertEquals(View.VISIBLE, option(0).ivMinus.visibility)

        question(0).etInputTitle.setText("Q1")
        option(0).etQuestionSelector.setText("A")
        option(1).etQuestionSelector.setText("B")
        // isAllEdited stays false while any field is empty: A and B are typed, but C is not yet.
        assertFalse(adapter.isAllEdited())
        option(2).etQuestionSelector.setText("C")
        assertTrue(adapter.isAllEdited())
        assertEquals("C", adapter.currentList[0].options!![2].name)

        settle { question(0).ivPlus.performClick() }
        assertEquals(2, adapter.itemCount)
        assertEquals("问题 02", question(1).tvQuestionName.text.toString())
        assertEquals(View.VISIBLE, question(0).ivMinus.visibility)
        // The new second question is blank, so isAllEdited is false again.
        assertFalse(adapter.isAllEdited())

        val removedOption = option(2).ivMinus
        settle { removedOption.performClick() }
        removedOption.performClick() // tapped again while it leaves: no position, nothing removed
        assertEquals(2, adapter.currentList[0].options!!.size)
        settle { option(1).ivPlus.performClick() }
        val typed = updates
        option(2).etQuestionSelector.setText("C")
        assertEquals(typed + 1, updates) // one watcher on a reused row

        val removed = question(1).ivMinus
        settle { removed.performClick() }
        removed.performClick()
        assertEquals(1, adapter.itemCount)
        val edited = updates
        // Setting the title to the text it already has still counts as one update.
        question(0).etInputTitle.setText("Q1")
        assertEquals(edited + 1, updates)
        assertEquals("Q1", question(0).etInputTitle.text.toString())
        // With the second question gone and the first fully typed, every field is filled again.
        assertTrue(adapter.isAllEdited())

        // submitList's commit callback also increments updates, so settle returns once this list
        // is in place even if the adapter's own callback does not fire.
        settle { adapter.submitList(List(questionMaxCount) { createNewQuestion() }) { updates++ } }
        // At questionMaxCount questions the plus icon is hidden, so no more questions can be
        // added.
        assertEquals(View.GONE, question(0).ivPlus.visibility)
    }
}
