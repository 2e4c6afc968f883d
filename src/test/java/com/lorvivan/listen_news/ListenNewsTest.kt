/*
 * Robolectric tests for the listen-news bottom sheet and its timer and speed menus. setUp clears
 * the ListenNewsServiceManager singleton and installs two channels, so each test starts with no
 * player and with tabs for k1 and k2. Menus are DialogFragments found by tag in the activity's
 * fragment manager, and each click is followed by idling the main looper so that shows and
 * dismissals commit. The timer tests advance the looper clock to reach the automatic shutdown. The
 * speed test swaps in SpeedShadow to read the PlaybackParams handed to the player.
 */
package com.lorvivan.listen_news

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.media.PlaybackParams
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.lorvivan.base.bean.ListenNewsConfigBean
import com.lorvivan.base.utils.AppBaseConfigUtils
import com.lorvivan.listen_news.config.ListenNewsConfig
import com.lorvivan.listen_news.dialog.ListenNewsSettingDialog
import com.lorvivan.listen_news.dialog.ListenNewsSpeedDialog
import com.lorvivan.listen_news.fragment.BroadcastingDialogFragment
import com.lorvivan.listen_news.fragment.helper.ListenNewsServiceManager
import com.lorvivan.listen_news.sharepreferences.SharedPreferencesUtil
import com.aigestudio.wheelpicker.WheelPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ListenNewsTest {
    /**
     * JUnit builds a new instance of the test class for every test, so each test gets its own
     * started activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    private val fm = activity.supportFragmentManager
    /**
     * The text colour the timer and speed menus are expected to give the currently chosen entry.
     */
    private val theme = activity.getColor(R.color.app_dominant_color)

    @Before
    fun setUp() {
        // The manager is kept in a static slot that outlives a single test, so it is reset before
        // each one.
        ListenNewsServiceManager.instance = null
        // Two channels, with keys k1 and k2. The sheet's tabs and pager pages are built from this
        // list, which is why both counts are expected to be 2.
        AppBaseConfigUtils.getInstance().listenNewsConfig =
            listOf(ListenNewsConfigBean("要闻", true, "k1"), ListenNewsConfigBean("音乐", false, "k2"))
    }

    /**
     * idleFor runs every task due within d, moving the looper clock forward; Duration.ZERO runs
     * only what is already due.
     */
    private fun idle(d: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(d)

    /**
     * Throws if no fragment has the tag, because the cast target is not nullable.
     */
    private fun view(tag: String) = (fm.findFragmentByTag(tag) as DialogFragment).requireView()

    private fun showSheet(): View {
        BroadcastingDialogFragment().show(fm, "sheet")
        idle()
        return view("sheet")
    }

    @Test
    fun sheetShowsChannelsSharesAndOpensMenus() {
        val sheet = showSheet()
        val tabs = sheet.findViewById<RecyclerView>(R.id.tabRecycler)
        val pager = sheet.findViewById<ViewPager>(R.id.viewPager)
        // Indices of the two tab rows whose sticker is visible; a result of [0] or [1] means
        // exactly one tab is highlighted.
        fun highlighted() = (0..1).filter { tabs.getChildAt(it).findViewById<View>(R.id.tabSticker).isVisible }
        assertEquals(2, tabs.adapter!!.itemCount)
        assertEquals(2, pager.adapter!!.count)
        assertEquals(0, pager.currentItem)
        assertEquals(listOf(0), highlighted())

        // Tapping tab 1 is expected to move the pager to page 1 and move the highlight with it.
        tabs.getChildAt(1).performClick()
        idle()
        assertEquals(1, pager.currentItem)
        assertEquals(listOf(1), highlighted())

        sheet.findViewById<View>(R.id.share).performClick()
        val chooser = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real send intent in EXTRA_INTENT. Its text ends with the key of
        // the selected channel, k2, because tab 1 was chosen just before.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.endsWith("?id=k2&tenantId=312"))

        // ds opens the timer menu and speed opens the speed menu; after one idle, both must be
        // present under their tags.
        sheet.findViewById<View>(R.id.ds).performClick()
        sheet.findViewById<View>(R.id.speed).performClick()
        idle()
        assertNotNull(fm.findFragmentByTag("listendialog"))
        assertNotNull(fm.findFragmentByTag("listenspeed"))
    }

    @Test
    fun timerMenuSetsTimerAndFifteenMinutesClosesSheet() {
        val sheet = showSheet()
        val manager = ListenNewsServiceManager.getInstance()!!
        // Before any choice, the timer menu is expected to highlight nostart.
        var current = R.id.nostart
        // Each pass reopens the menu, checks that the previous choice is highlighted, picks the
        // next entry and checks the manager's timingType. playfifteen comes last, so its timer is
        // the one left running.
        for ((id, type) in listOf(
            R.id.playcurrent to ListenNewsConfig.TINING_SETTING_CURRENT,
            R.id.nostart to ListenNewsConfig.TINING_SETTING_CLOSE,
            R.id.playthirty to ListenNewsConfig.TINING_SETTING_30,
            R.id.playfifteen to ListenNewsConfig.TINING_SETTING_15,
        )) {
            sheet.findViewById<View>(R.id.ds).performClick()
            idle()
            val menu = view("listendialog")
            assertEquals(theme, menu.findViewById<TextView>(current).currentTextColor)
            menu.findViewById<View>(id).performClick()
            idle()
            assertEquals(type, manager.timingType)
            current = id
        }
        assertEquals("将于15分中后自动关闭", ShadowToast.getTextOfLatestToast())
        // After fourteen minutes the sheet is still there. One more minute reaches fifteen, which
        // closes the sheet, clears the singleton and releases the player, leaving it in state END.
        idle(Duration.ofMinutes(14))
        assertNotNull(fm.findFragmentByTag("sheet"))
        idle(Duration.ofMinutes(1))
        assertNull(fm.findFragmentByTag("sheet"))
        assertNull(ListenNewsServiceManager.getInstance())
        // manager was fetched before the shutdown, so its player can still be checked after
        // getInstance() returns null.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(manager.player).state)
    }

    @Test
    fun customTimerOfOneHourThirtyIs5400Seconds() {
        // Installs a manager directly, without opening the sheet first.
        val manager = ListenNewsServiceManager().also { ListenNewsServiceManager.instance = it }
        ListenNewsSettingDialog().show(fm, "listendialog")
        idle()
        view("listendialog").findViewById<View>(R.id.playcustomize).performClick()
        idle()
        // The time picker is a second DialogFragment, shown by the menu under its own tag.
        val picker = view("ListenNewsSettingDialogTime")
        // Wheel values are positions. The test expects positions 1 and 29 to mean one hour and
        // thirty minutes: 60 + 30 = 90 minutes, and 90 × 60 = 5400 seconds.
        picker.findViewById<WheelPicker>(R.id.wheelleft).value = 1
        picker.findViewById<WheelPicker>(R.id.wheelright).value = 29
        picker.findViewById<View>(R.id.confirm).performClick()
        idle()
        assertEquals(ListenNewsConfig.TINING_SETTING_SELF, manager.timingType)
        assertEquals("将于90分钟后自动关闭", ShadowToast.getTextOfLatestToast())
        val sp = activity.getSharedPreferences("listen_news", Context.MODE_PRIVATE)
        assertEquals(5400, sp.getInt("timing_seconds", 0))
        // After 5399 seconds the manager is still alive, and the 5400th second ends it, so the
        // timer runs for exactly the stored number of seconds.
        idle(Duration.ofSeconds(5399))
        assertNotNull(ListenNewsServiceManager.getInstance())
        idle(Duration.ofSeconds(1))
        assertNull(ListenNewsServiceManager.getInstance())
    }

    /**
     * SpeedShadow replaces the MediaPlayer shadow for this test only, so the params passed to
     * setPlaybackParams can be read back.
     */
    @Test
    @Config(shadows = [SpeedShadow::class])
    fun speedMenuStoresAppliesAndHighlightsEachSpeed() {
        val manager = ListenNewsServiceManager().also { ListenNewsServiceManager.instance = it }
        // Starts from speed4, the 1x entry, which is expected to be highlighted when nothing has
        // been chosen. The list ends on speed4, so every entry is chosen once and the last pass
        // restores 1x.
        var current = R.id.speed4
        for ((id, speed) in listOf(R.id.speed1 to 2f, R.id.speed2 to 1.5f, R.id.speed3 to 1.25f,
            R.id.speed5 to 0.75f, R.id.speed6 to 0.5f, R.id.speed4 to 1f)) {
            ListenNewsSpeedDialog().show(fm, "listenspeed")
            idle()
            val menu = view("listenspeed")
            assertEquals(theme, menu.findViewById<TextView>(current).currentTextColor)
            menu.findViewById<View>(id).performClick()
            idle()
            // Each choice must be both stored in SharedPreferencesUtil and applied to the
            // manager's player.
            assertEquals(speed, SharedPreferencesUtil.getInstance().speed)
            assertEquals(speed, Shadow.extract<SpeedShadow>(manager.player).params!!.speed)
            current = id
        }
    }
}

/**
 * Records the last PlaybackParams instead of applying them, so the test can read the speed back;
 * params stays null until a call arrives.
 */
@Implements(MediaPlayer::class)
class SpeedShadow : ShadowMediaPlayer() {
    var params: PlaybackParams? = null

    @Implementation
    fun setPlaybackParams(params: PlaybackParams) {
        this.params = params
    }
}
