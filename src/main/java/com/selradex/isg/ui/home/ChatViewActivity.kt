/*
 * Shows a chat assistant inside a WebView. onCreate inflates the layout, sets up a toolbar whose
 * back arrow closes the screen, then builds a small HTML page in memory. That page loads a remote
 * chat-widget script and, once the DOM is ready, appends a chat-widget element configured through
 * attributes. The page is loaded with the assistant's host as base URL. The binding field is only
 * set between onCreate and onDestroy.
 */
package com.selradex.isg.ui.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import unnamed.ActivityChatViewBinding
import unnamed.BaseActivity

class ChatViewActivity : BaseActivity() {
    /**
     * Set in onCreate and cleared in onDestroy, so this field does not keep the view tree after
     * the activity is destroyed.
     */
    private var binding: ActivityChatViewBinding? = null

    /**
     * The widget page needs JavaScript to run its script and build the chat element, so this lint
     * warning is suppressed.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityChatViewBinding.inflate(layoutInflater)
        // The local val shadows the nullable field, so the rest of onCreate works with a non-null
        // reference.
        this.binding = binding

        setContentView(binding.root)

        binding.toolbar.title = "SAVVy"

        setSupportActionBar(binding.toolbar)
        // The !! relies on setSupportActionBar having just installed the toolbar; without that
        // call this line would throw.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The up arrow finishes this activity instead of navigating to a parent screen.
        binding.toolbar.setNavigationOnClickListener { onNavigateBack(it) }

        val webView = binding.webView

        webView.webChromeClient = WebChromeClient()

        // Enable JavaScript

        webView.settings.javaScriptEnabled = true

        // Enable DOM storage
        webView.settings.domStorageEnabled = true

        // Load the chat widget page
        val data = "<!DOCTYPE html>\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no, minimum-scale=1.0, maximum-scale=1.0, viewport-fit=cover\">\n" +
                "<html>\n" +
                "<body>\n" +
                "\n" +
                "<script type=\"text/javascript\" src=\"https://www.airport.example//scripts/isg/chat-widget.umd.js\"></script>\n" +
                "\n" +
                "<script>\n" +
                "document.addEventListener(\"DOMContentLoaded\", function() {\n" +
                "    let botOptions = {\n" +
                "        colorScheme: \"#F5F7FA\",\n" +
                "        textColor: \"#303133\",\n" +
                "        animation: true,\n" +
                "        inputPlaceholder: \"Message\",\n" +
                "        botAvatarSize: 0,\n" +
                "        msgBubbleColorBot: \"#000\",\n" +
                "        msgBubbleBgUser: \"#4356e0\",\n" +
                "        avatarImg: \"\",\n" +
                "        avatarWidth: \"32px\",\n" +
                "        bubbleIcon: \"\",\n" +
                "        botTitle: \"SAVVy\",\n" +
                "    };\n" +
                "    var newDiv = document.createElement(\"chat-widget\");\n" +
                "    newDiv.setAttribute(\"options\", JSON.stringify(botOptions));\n" +
                "    newDiv.setAttribute(\"label\", \"AIRPORT\");\n" +
                "    newDiv.setAttribute(\"type\", \"SabihaGokcenAgent\");\n" +
                "    newDiv.setAttribute(\"mode\", 'internal');\n" +
                "    newDiv.setAttribute(\"show-bubble-button\", false);\n" +
                "    newDiv.setAttribute(\"open\", true);\n" +
                "    newDiv.setAttribute(\"is-async-message\", false);\n" +
                "    newDiv.setAttribute(\"base-url\", \"https://savvy.airport.example/api/v1/\");\n" +
                "    newDiv.setAttribute(\"show-toolbar-buttons\", false);\n" +
                "    newDiv.setAttribute(\"language\", \"tr\");\n" +
                "    newDiv.setAttribute(\"is-starter-messages-details\", true);\n" +
                "    document.body.appendChild(newDiv);\n" +
                "});\n" +
                "</script>\n" +
                "\n" +
                "</body>\n" +
                "</html>\n"

        // The base URL gives the inline page that origin, so relative requests and the DOM storage
        // enabled above are tied to that host. The charset is given in the MIME type, so the
        // encoding argument is null, and the history URL is null.
        webView.loadDataWithBaseURL(
            "https://savvy.airport.example",
            data,
            "text/html; charset=UTF-8",
            null,
            null
        )
    }

    override fun onDestroy() {
        binding = null

        super.onDestroy()
    }

    /**
     * The View argument is unused; it only matches the click listener's lambda parameter.
     */
    private fun onNavigateBack(v: View) {
        finish()
    }
}
