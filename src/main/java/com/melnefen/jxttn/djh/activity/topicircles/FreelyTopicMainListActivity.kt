/*
 * Starts the topic screen with an id extra; bundle gives the intent's extras, or an empty Bundle
 * when none were passed.
 */
package com.melnefen.jxttn.djh.activity.topicircles

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class FreelyTopicMainListActivity : AppCompatActivity() {
    val bundle: Bundle
        get() = intent.extras ?: Bundle()

    companion object {
        fun startTopicDetail(context: Context, id: Int) =
            startWithId(context, FreelyTopicMainListActivity::class.java, id)
    }
}
