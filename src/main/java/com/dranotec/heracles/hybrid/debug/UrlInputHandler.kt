/*
 * Shows the activity's WebView container, then loads the given URL into its WebView.
 */
package com.dranotec.heracles.hybrid.debug

import android.view.View

open class UrlInputHandler(private val activity: DebugActivity) : (String) -> Unit {
    override fun invoke(url: String) {
        activity.webViewRoot.visibility = View.VISIBLE
        activity.webView.loadUrl(url)
    }
}
