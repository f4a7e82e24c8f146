/*
 * Turns JSON commands sent by page script into native actions through the single
 * JavaScript-exposed method, executeNativeByEvent. That method parses the string, reads an
 * optional app_manage flag and branches on eventType. Deeplinks and URLs go either to the app's
 * Obsalio.nmWebWidgetCallbacks or to an ACTION_VIEW intent. Close, force-update and
 * background-location events use the private helpers. Any Exception raised while handling is
 * caught there, logged and reported as a warning through requestSender instead of reaching the
 * script.
 */
package com.obsalio

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebStorage
import org.json.JSONObject

/**
 * mContext supplies the package name and starts every intent; listener is nullable, so with no
 * listener a close only clears storage.
 */
internal class WebAppInterface(var mContext: Context, var requestSender: ObsalioRequestSender, var listener: WebActionListener?, var logger: ObsalioLogger) {

    private fun closeWebview() {

        // Wipes all WebStorage data and all cookies for the app, not just this page's, before the
        // listener hears "close"; flush then asks the cookie store to persist the removal.
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()

        listener?.onActionTriggered("close")
    }

    private fun executeForceUpdate() {
        // With no provider component the method only logs and returns, so no store page is opened.
        if (Obsalio.nmProviderComponent == null) {
            logger.e("Obsalio Provider component not found!! Force update will failed. Reason :: unable to find provider")
            return
        }

        val appPackageName = mContext.packageName
        if (!appPackageName.isNullOrEmpty()) {
            try {
                // Tries the market: scheme first; if no app resolves it, the catch builds
                // marketUrl followed directly by the package name. NEW_TASK lets the start work
                // when mContext is not an Activity.
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                mContext.startActivity(intent)
            } catch (anfe: ActivityNotFoundException) {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("${Obsalio.nmProviderComponent.marketUrl}$appPackageName")
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                mContext.startActivity(intent)
            }
        }
    }

    private fun openDeeplink(deeplink: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // CLEAR_TOP finishes activities above the target if it already runs in the task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            mContext.startActivity(intent)
        } catch (e: Exception) {
            // Any exception from the start, not only a missing handler, is reported here as an
            // event rather than rethrown.
            requestSender.sendEvent(
                ObsalioLogEvent(
                    "webWidget",
                    "Deeplink could not be opened because there is no matching scheme or application. (executeNativeByEvent)"
                )
            )
        }
    }

    private fun openWebUrl(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)
        } catch (e: Exception) {
            requestSender.sendEvent(
                ObsalioLogEvent(
                    "webWidget",
                    "There is no browser app found to open url. (executeNativeByEvent)"
                )
            )
        }
    }

    /**
     * Runs on a WebView background thread, not the main thread, when called from page script.
     */
    @JavascriptInterface
    fun executeNativeByEvent(jsonData: String) {
        // Holds the message used by the catch and the no-eventType branch; branches overwrite it
        // with their own warning text.
        var log = "Invalid json received from template. (executeNativeByEvent)"

        try {
            val json = JSONObject(jsonData)

            var customHandle = false

            if (json.has(KEY_APP_MANAGE)) {
                // JSONObject.getBoolean also accepts the strings "true" and "false"; any other
                // value, such as 1, throws and falls back to false.
                customHandle = try {
                    json.getBoolean(KEY_APP_MANAGE)
                } catch (e: Exception) {
                    false
                }
            }

            if (json.has(KEY_EVENT_TYPE)) {
                when (json.getString(KEY_EVENT_TYPE)) {
                    EVENT_OPEN_DEEPLINK -> {
                        if (json.has(KEY_DEEPLINK)) {
                            val deeplink = json.getString(KEY_DEEPLINK)

                            if (Obsalio.nmWebWidgetCallbacks != null && customHandle) {
                                logger.i("Deeplink was handled by the app!")
                                Obsalio.nmWebWidgetCallbacks!!.onDeeplinkTriggered(deeplink)
                            } else {
                                openDeeplink(deeplink)
                            }
                        } else {
                            log = "Missing deeplink key! (executeNativeByEvent)"
                            requestSender.logWarning("webWidget", log)
                        }
                    }
                    EVENT_OPEN_URL -> {
                        if (json.has(KEY_URL)) {
                            val url = json.getString(KEY_URL)

                            // Same rule as deeplinks: both a registered callback and app_manage
                            // true are needed to hand the URL to the app.
                            if (Obsalio.nmWebWidgetCallbacks != null && customHandle) {
                                logger.i("Url was handled by the app!")
                                Obsalio.nmWebWidgetCallbacks!!.onOpenUrlTriggered(url)
                            } else {
                                openWebUrl(url)
                            }
                        } else {
                            log = "Missing url key! (executeNativeByEvent)"
                            requestSender.logWarning("webWidget", log)
                        }
                    }
                    EVENT_CLOSE_WEB_VIEW -> {
                        closeWebview()
                    }
                    EVENT_FORCE_UPDATE -> {
                        executeForceUpdate()
                    }
                    EVENT_BG_LOCATION_PROMPT -> {
                        // json[KEY_ACTION] is compared by equals, so only the string "allow" opens
                        // the permission screen; any other or missing actionType skips it.
                        if (json.has(KEY_ACTION) && json[KEY_ACTION] == ACTION_ALLOW) {
                            logger.d("Background permission widget allow was clicked.")
                            mContext.startActivity(
                                ObsalioActivityPermission.newIntent(
                                    mContext,
                                    ObsalioActivityPermission.BACKGROUND_LOCATION_PERMISSION
                                )
                            )
                        } else if (json.has(KEY_ACTION) && json[KEY_ACTION] == ACTION_DISMISS) {
                            logger.d("Background permission widget dismiss was clicked.")
                        }
                        // The widget closes whether the user allowed, dismissed or sent no action.
                        closeWebview()
                    }
                    else -> {
                        // Unknown eventType values land here, so the template and these constants
                        // must agree.
                        log = "Invalid key received from template. (executeNativeByEvent)"
                        requestSender.logWarning("webWidget", log)
                    }
                }
            } else {
                // A payload without eventType is reported with the default invalid-json text.
                requestSender.logWarning("webWidget", log)
            }
        } catch (e: Exception) {
            // After a parse failure log still holds the default message; it goes both to the local
            // logger with the exception and to the warning channel.
            logger.e(log, e)
            requestSender.logWarning("webWidget", log)
        }
    }

    /**
     * These strings are the contract with the page script: event names, JSON keys and action
     * values.
     */
    companion object {
        internal const val EVENT_OPEN_URL = "open_url"
        internal const val EVENT_OPEN_DEEPLINK = "open_deeplink"
        internal const val EVENT_CLOSE_WEB_VIEW = "close_webview"
        internal const val EVENT_FORCE_UPDATE = "force_update"
        internal const val EVENT_BG_LOCATION_PROMPT = "bg_location_prompt"

        internal const val KEY_APP_MANAGE = "app_manage"
        internal const val KEY_EVENT_TYPE = "eventType"
        internal const val KEY_URL = "url"
        internal const val KEY_DEEPLINK = "deeplink"
        internal const val KEY_ACTION = "actionType"

        internal const val ACTION_ALLOW = "allow"
        internal const val ACTION_DISMISS = "dismiss"
    }
}
