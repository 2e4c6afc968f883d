/*
 * Runs DebugActivity under Robolectric, covering opening from an Activity or the Application,
 * picking an environment, loading typed URLs, local and server package ids, and clearing caches.
 * The helpers open the page, fill in its input dialog and read the WebView's last loaded URL from
 * its shadow.
 */
package com.dranotec.heracles.hybrid.debug

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.CookieManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.dranotec.heracles.hybrid.HybridEnvironment
import com.dranotec.heracles.hybrid.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DebugActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Opening from the Application context must add FLAG_ACTIVITY_NEW_TASK; the started intent is
     * then built into a live activity.
     */
    private fun open(): DebugActivity {
        DebugActivity.openDebugPage(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        return Robolectric.buildActivity(DebugActivity::class.java, intent).setup().get()
    }

    private fun type(page: DebugActivity, button: Int, text: String) {
        page.findViewById<View>(button).performClick()
        // The dialog's custom frame holds the EditText as its first child; the positive button
        // submits its text.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        (dialog.findViewById<FrameLayout>(androidx.appcompat.R.id.custom)!!.getChildAt(0) as EditText).setText(text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work posted to the main looper, so the URL is loaded before the asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun loaded(page: DebugActivity) = shadowOf(page.webView).lastLoadedUrl

    @Test
    fun opensFromActivityAndApplication() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        DebugActivity.openDebugPage(host)
        val intent = shadowOf(host).nextStartedActivity
        // Opened from an Activity, the intent carries no new-task flag.
        assertEquals(0, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        for (page in listOf(Robolectric.buildActivity(DebugActivity::class.java, intent).setup().get(), open())) {
            for (id in intArrayOf(R.id.change_env, R.id.webview_debug, R.id.uniapp_local, R.id.uniapp_server_package, R.id.clear_cache_all)) {
                assertEquals(View.VISIBLE, page.findViewById<View>(id).visibility)
            }
            // The WebView container starts hidden.
            assertEquals(View.GONE, page.webViewRoot.visibility)
        }
    }

    @Test
    fun chosenEnvironmentIsKeptAndServesPackages() {
        // server reads this property on each access, so TEST's server changes for this test.
        System.setProperty("hybrid.server.TEST", "http://localhost:9090")
        open().findViewById<View>(R.id.change_env).performClick()
        // Picks the TEST row by its ordinal position; a fresh activity then shows the choice was
        // stored.
        shadowOf((ShadowDialog.getLatestDialog() as AlertDialog).listView).performItemClick(HybridEnvironment.TEST.ordinal)
        val page = open()
        type(page, R.id.uniapp_server_package, "demo")
        assertEquals("http://localhost:9090/demo/index.html", loaded(page))
    }

    @Test
    fun typedUrlShowsInContainerAndBackHidesIt() {
        val page = open()
        type(page, R.id.webview_debug, "http://localhost:8080/a.html")
        assertEquals(View.VISIBLE, page.webViewRoot.visibility)
        assertEquals("http://localhost:8080/a.html", loaded(page))
        page.findViewById<View>(R.id.webview_back).performClick()
        assertEquals(View.GONE, page.webViewRoot.visibility)
    }

    @Test
    fun localIdOpensStoredPackage() {
        val index = File(app.filesDir, "hybrid_packages/demo/index.html").apply { parentFile!!.mkdirs(); writeText("<p>") }
        val page = open()
        type(page, R.id.uniapp_local, "demo")
        // localUrl gives a file URL, so its parsed path is compared with the file's path.
        assertEquals(index.path, Uri.parse(loaded(page)).path)
    }

    @Test
    fun serverIdTakesNamedElseCurrentEnvironment() {
        val page = open()
        type(page, R.id.uniapp_server_package, "demo,dev")
        assertEquals(HybridEnvironment.DEV.server + "/demo/index.html", loaded(page))
        // "nope" matches no environment, so the current one is used, which is PROD while nothing
        // is stored.
        type(page, R.id.uniapp_server_package, "demo,nope")
        assertEquals(HybridEnvironment.PROD.server + "/demo/index.html", loaded(page))
    }

    @Test
    fun clearCacheRemovesPackagesAndCookies() {
        val index = File(app.filesDir, "hybrid_packages/demo/index.html").apply { parentFile!!.mkdirs(); writeText("<p>") }
        CookieManager.getInstance().setCookie("http://localhost", "a=1")
        // Clearing must delete the package folder and every cookie.
        open().findViewById<View>(R.id.clear_cache_all).performClick()
        assertFalse(index.exists())
        // getCookie returns null once no cookie is left for the URL.
        assertNull(CookieManager.getInstance().getCookie("http://localhost"))
    }
}
