package com.obsalio

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.JsonObject

/**
 * Runs the action of a push, button or popup, by its "at": 0 nothing, 1 open the app, 2 open the
 * deeplink "dl", 3 show the web popup of the stored popup (its page "url"), 6 ask for the
 * notification permission.
 */
class ActionManager(
    private val stateManager: StateManager,
    private val requestSender: ObsalioRequestSender,
    private val logger: ObsalioLogger
) {

    fun performAction(context: Context, action: JsonObject, pushObject: ObsalioPushObject? = null) {
        val actionType = action.get(KEY_ACTION_TYPE)?.asInt ?: ACTION_NONE
        // A stored popup is done once its action runs; the web popup removes its own once loaded.
        if (actionType != ACTION_WEB_POPUP && stateManager.popup?.action === action) stateManager.removePopup()
        when (actionType) {
            ACTION_OPEN_APP -> openApp(context)
            ACTION_DEEPLINK -> openDeeplink(context, action.get(KEY_DEEPLINK)?.asString, pushObject)
            ACTION_WEB_POPUP -> context.startActivity(
                ObsalioWebViewPopupActivity.newIntent(context).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            ACTION_PUSH_PERMISSION -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.startActivity(
                    Intent(context, ObsalioActivityPushNotificationPermission::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }

    /** Only an action that shows nothing can run while the app is not started. */
    fun shouldHandleNotificationInBackground(action: JsonObject): Boolean =
        (action.get(KEY_ACTION_TYPE)?.asInt ?: ACTION_NONE) == ACTION_NONE

    fun openApp(context: Context) {
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun openDeeplink(context: Context, deeplink: String?, pushObject: ObsalioPushObject?) {
        val uri = deeplink?.let { Uri.parse(it) }
        val callback = Obsalio.nmDeeplinkCallback
        if (callback != null) {
            callback.onDeeplinkOpen(pushObject, uri)
            return
        }
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            logger.e("No application opens the deeplink $deeplink")
        }
    }

    /**
     * Shows the web content in the view: the stored popup's page when isPopup; the page's bridge
     * is WebAppInterface under the name "Obsalio".
     */
    fun handleWebContent(
        webView: WebView,
        isPopup: Boolean,
        callback: ObsalioWebViewCallback,
        listener: WebActionListener?
    ) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.addJavascriptInterface(
            WebAppInterface(webView.context, requestSender, listener, logger), JS_INTERFACE_NAME
        )
        webView.webViewClient = object : WebViewClient() {
            override fun onPageCommitVisible(view: WebView, url: String) {
                callback.onPageCommitVisible(view, url)
            }

            override fun onPageFinished(view: WebView, url: String) {
                callback.onPageLoaded(view, url)
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
                callback.shouldOverrideUrlLoading(view, url)
        }
        val url = if (isPopup) stateManager.popup?.action?.get(KEY_URL)?.asString else null
        if (url != null) webView.loadUrl(url)
    }

    companion object {
        const val KEY_ACTION_TYPE = "at"
        const val KEY_DEEPLINK = "dl"
        const val KEY_URL = "url"
        const val JS_INTERFACE_NAME = "Obsalio"
        const val ACTION_NONE = 0
        const val ACTION_OPEN_APP = 1
        const val ACTION_DEEPLINK = 2
        const val ACTION_WEB_POPUP = 3
        const val ACTION_PUSH_PERMISSION = 6
    }
}

/** What the web popup wants to know of its page. */
interface ObsalioWebViewCallback {
    fun onPageCommitVisible(view: WebView, url: String)

    fun onPageLoaded(view: WebView, url: String)

    fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean
}
