/*
 * Keeps the hybrid-page settings. It stores the chosen package-server environment in the
 * heracles_hybrid preferences, knows the on-device package folder and builds local and server URLs
 * from them. The debug input handlers turn typed ids into these URLs, and clearAllCache wipes web
 * storage, cookies, the WebView cache and the stored packages.
 */
package com.dranotec.heracles.hybrid

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import com.zjonline.xsb_core_net.application.XSBCoreApplication
import java.io.File

object HeraclesHybridManager {

    /**
     * Read anew on each access, so XSBCoreApplication must have run onCreate first.
     */
    private val prefs
        get() = XSBCoreApplication.getInstance().getSharedPreferences("heracles_hybrid", Context.MODE_PRIVATE)

    @JvmStatic
    fun getInstance() = this

    /**
     * PROD when nothing is stored; valueOf throws for a stored name that matches no constant.
     */
    val environment: HybridEnvironment
        get() = HybridEnvironment.valueOf(prefs.getString("environment", null) ?: HybridEnvironment.PROD.name)

    /** Folder of the packages kept on the device, one subfolder per package id. */
    val packageDir: File
        get() = File(XSBCoreApplication.getInstance().filesDir, "hybrid_packages")

    fun switchEnvironment(environment: HybridEnvironment) {
        prefs.edit().putString("environment", environment.name).apply()
    }

    fun clearAllCache() {
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().removeAllCookies(null)
        // clearCache(true) applies to the whole app, so a throwaway WebView is enough and is
        // destroyed at once.
        WebView(XSBCoreApplication.getInstance()).apply { clearCache(true) }.destroy()
        packageDir.deleteRecursively()
    }

    fun localUrl(id: String) = "file://" + File(packageDir, "$id/index.html").absolutePath

    fun serverUrl(id: String, environment: HybridEnvironment = this.environment) =
        "${environment.server}/$id/index.html"
}
