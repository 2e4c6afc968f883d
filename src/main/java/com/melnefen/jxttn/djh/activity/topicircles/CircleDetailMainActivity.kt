/*
 * Starts the detail screens with an int id extra; startWithId is shared by both activities in this
 * package.
 */
package com.melnefen.jxttn.djh.activity.topicircles

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

class CircleDetailMainActivity : AppCompatActivity() {
    companion object {
        fun startCircleDetail(context: Context, id: Int) =
            startWithId(context, CircleDetailMainActivity::class.java, id)
    }
}

internal fun startWithId(context: Context, cls: Class<*>, id: Int) {
    val intent = Intent(context, cls).putExtra("id", id)
    // Outside an Activity there is no task to join, so Android requires FLAG_ACTIVITY_NEW_TASK.
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}
