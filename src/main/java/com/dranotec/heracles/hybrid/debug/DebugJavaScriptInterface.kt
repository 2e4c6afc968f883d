package com.dranotec.heracles.hybrid.debug

import android.webkit.WebView

/** Object pages reach as `HeraclesBridge`. */
class DebugJavaScriptInterface(val webView: WebView)
