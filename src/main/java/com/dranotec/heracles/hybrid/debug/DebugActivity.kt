/*
 * Runs a debug screen for the hybrid module. Its buttons switch the hybrid environment, ask for a
 * web address or package IDs, or clear all caches. It also holds an embedded web view inside a
 * container that a back button hides. onCreate loads the layout, then configures the web view,
 * then wires the buttons, so the lateinit views are assigned before anything reads them. The three
 * text prompts share one dialog helper, which hands the typed text to a handler, and each
 * lifecycle and input override wraps its super call in instrumentation hooks.
 */
package com.dranotec.heracles.hybrid.debug

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.dranotec.heracles.hybrid.HeraclesHybridManager
import com.dranotec.heracles.hybrid.HybridEnvironment
import com.dranotec.heracles.hybrid.R
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

@NBSInstrumented
class DebugActivity : AppCompatActivity() {

    /**
     * Assigned in initWebView during onCreate; reading it earlier throws
     * UninitializedPropertyAccessException, and onDestroy depends on it being set.
     */
    lateinit var webView: WebView
    /**
     * Container for the embedded page; the back button sets it to GONE, and nothing in this class
     * makes it visible again.
     */
    lateinit var webViewRoot: View

    companion object {
        /**
         * Lets Java callers write DebugActivity.openDebugPage(context) without going through
         * Companion.
         */
        @JvmStatic
        fun openDebugPage(context: Context) {
            val intent = Intent(context, DebugActivity::class.java)
            // A non-Activity context such as the application context cannot start an activity
            // without NEW_TASK; from an Activity the screen joins the caller's task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private fun initListener() {
        findViewById<View>(R.id.change_env).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            val environments = HybridEnvironment.values()
            // Labels follow the enum declaration order, so dialog index which points at the same
            // position in environments.
            val items = Array(environments.size) { "" }
            for (i in items.indices) {
                items[i] = environments[i].name
            }

            val builder = AlertDialog.Builder(this)
            builder.setTitle("请选择切换环境")
            builder.setItems(
                items
            ) { _: DialogInterface?, which: Int ->
                val name = items[which]
                // PROD is kept only if no name matches. Because items hold these same names, the
                // loop finds a constant, e.g. tapping the second row selects the second enum
                // value.
                var environment = HybridEnvironment.PROD
                for (env in environments) {
                    if (name.equals(env.name, ignoreCase = true)) {
                        environment = env
                        break
                    }
                }

                HeraclesHybridManager.getInstance().switchEnvironment(environment)
            }
            builder.create().show()
            NBSActionInstrumentation.onClickEventExit()
        }

        findViewById<View>(R.id.webview_debug).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // The handler receives the raw dialog text when the user confirms.
            showInputDialog("请输入网址", UrlInputHandler(this))
            NBSActionInstrumentation.onClickEventExit()
        }

        findViewById<View>(R.id.uniapp_local).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            showInputDialog("请输入小程序包ID", AppIdInputHandler(this))
            NBSActionInstrumentation.onClickEventExit()
        }

        findViewById<View>(R.id.uniapp_server_package).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // The whole string, commas included, is passed unsplit; any separation into IDs and
            // environment happens in the handler.
            showInputDialog(
                "请输入小程序包ID，如需指定小程序包环境，请用逗号(,)分隔",
                AppIdsInputHandler(this)
            )
            NBSActionInstrumentation.onClickEventExit()
        }

        findViewById<View>(R.id.clear_cache_all).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // Runs at once on tap, with no confirmation step.
            HeraclesHybridManager.getInstance().clearAllCache()
            NBSActionInstrumentation.onClickEventExit()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        webViewRoot = findViewById(R.id.webview_root)
        webView = findViewById(R.id.webview_content)
        findViewById<View>(R.id.webview_back).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // Only hides the container; the loaded page stays in the web view until onDestroy.
            webViewRoot.visibility = View.GONE
            NBSActionInstrumentation.onClickEventExit()
        }

        with(webView.settings) {
            javaScriptEnabled = true // 设置支持javascript脚本语言
            defaultTextEncodingName = "utf-8"
            useWideViewPort = true // 将图片调整到适合webView的大小（设置为true时WebView会正确解析viewport标签；设置为false则忽略视口标签宽度，使用默认宽度）
            loadWithOverviewMode = true // 缩放至屏幕大小
            setSupportZoom(true) //支持缩放，默认为true。是下面那个的前提。
            builtInZoomControls = true // 设置内置的缩放控件。
            displayZoomControls = false // 隐藏原生的缩放控件
            cacheMode = WebSettings.LOAD_DEFAULT // 根据cache-control决定是否从网络上取数据
            allowFileAccess = true //允许访问文件
            javaScriptCanOpenWindowsAutomatically = true //支持通过JS打开新窗口
            loadsImagesAutomatically = true // 支持自动加载图片
            domStorageEnabled = true //DOM存储API
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW // 允许在https页面加载http资源
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS // 自适应布局
            setSupportMultipleWindows(true) // 支持多窗口
            setAppCacheEnabled(true) // 设置缓存
            // Replaces the LOAD_DEFAULT set above, so a cached copy is used whenever present, even
            // if expired, and the network only when none exists.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK // 优先使用缓存
            defaultFontSize = 16 // 设置WebView中默认字体的大小。
            // A static switch that applies to every WebView in the process, not only this one.
            WebView.setWebContentsDebuggingEnabled(false)
        }

        with(webView) {
            isVerticalScrollBarEnabled = false // 不支持纵向滚动条
            isHorizontalScrollBarEnabled = false; // 不支持横向滚动条
            setLayerType(
                View.LAYER_TYPE_NONE,
                null
            ) // 不使用单独的绘制层
        }

        // Pages loaded here see the object as window.HeraclesBridge; on API 17 and later only
        // methods annotated @JavascriptInterface are callable from script.
        webView.addJavascriptInterface(DebugJavaScriptInterface(webView), "HeraclesBridge")
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Records each touch before normal dispatch; the result from super is returned unchanged.
        NBSGestureInstrument.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // Must precede initWebView and initListener, whose findViewById calls look up views in
        // this layout.
        setContentView(R.layout.hybrid_debug_activity)
        initWebView()
        initListener()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the web view after super.onDestroy; it assumes onCreate completed and assigned
        // webView.
        webView.destroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only records the key code; handling, including Back finishing the activity, is left to
        // super.
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // Unlike the other lifecycle overrides, a single hook runs before super with no matching
        // end call.
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }

    // 通用输入框方法
    private fun showInputDialog(title: String, confirm: (String) -> Unit) {
        AlertDialog.Builder(this).apply {
            setTitle(title)
            val input = EditText(this@DebugActivity)
            setView(input)

            setPositiveButton("确定") { _, _ ->
                val inputValue = input.text.toString()
                confirm(inputValue)
            }
            setNegativeButton("取消") { dialog, _ ->
                dialog.cancel()
            }
            show()
        }
    }
}
