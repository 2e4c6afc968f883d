/*
 * Robolectric tests for OpenOtherAppTipsDialog, a DialogFragment that takes confirm, cancel and
 * dismiss callbacks. Each test shows the dialog on a started AppCompatActivity and then idles the
 * main looper, because show commits its fragment transaction asynchronously. The tests check that
 * a second show adds nothing while one dialog is up, the order of callbacks for each button and
 * for a cancel, and that the dialog still works after the activity is recreated.
 */
package com.lorvivan.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zjonline.view.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OpenOtherAppTipsDialogTest {
    @Test
    fun runsCallbacksAndShowsOnce() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        val calls = mutableListOf<String>()
        // Each call makes a fresh instance, and all instances append to the one calls list, so the
        // order is checked across dialogs.
        fun dialog() = OpenOtherAppTipsDialog(activity, { calls += "confirm" }, { calls += "cancel" }, { calls += "dismiss" })
        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        val first = dialog().also { it.show() }
        idle()
        dialog().show()
        idle()
        // Only the first instance is in the fragment manager, so the second show while it was up
        // added nothing.
        assertEquals(listOf(first), fm.fragments)
        assertEquals("即将跳转到其他应用", first.requireView().findViewById<TextView>(R.id.txtContent).text.toString())
        first.requireView().findViewById<View>(R.id.confirm).performClick()
        idle()
        // Each button runs its own callback first and the dismiss callback after it.
        assertEquals(listOf("confirm", "dismiss"), calls)

        val second = dialog().also { it.show() }
        idle()
        second.requireView().findViewById<View>(R.id.cancel).performClick()
        idle()
        assertEquals(listOf("confirm", "dismiss", "cancel", "dismiss"), calls)
    }

    @Test
    fun backAfterSetDismissListenerRunsBothCallbacksAndRemovesDialog() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val calls = mutableListOf<String>()
        val dialog = OpenOtherAppTipsDialog(activity, onDismiss = { calls += "dismiss" }).also { it.show() }
        shadowOf(Looper.getMainLooper()).idle()
        dialog.setDismissListener { calls += "listener" }
        // cancel() is what a back press does; the constructor's onDismiss is expected to run
        // before the listener that was set after showing.
        dialog.requireDialog().cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("dismiss", "listener"), calls)
        assertEquals(emptyList<Any>(), activity.supportFragmentManager.fragments)
    }

    @Test
    fun recreatedWithTheActivity() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        OpenOtherAppTipsDialog(controller.get()).show()
        shadowOf(Looper.getMainLooper()).idle()
        controller.recreate()
        // single() fails unless exactly one fragment was restored with the activity.
        val restored = controller.get().supportFragmentManager.fragments.single() as OpenOtherAppTipsDialog
        restored.requireView().findViewById<View>(R.id.confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirm on the restored instance still removes it from the fragment manager.
        assertEquals(emptyList<Any>(), controller.get().supportFragmentManager.fragments)
    }
}
