/*
 * Shows a title over a web page in a dialog. newInstance puts both strings in the fragment's
 * arguments, onCreateView inflates dialog_web_view, and onViewCreated fills the title and loads
 * the URL with JavaScript on. The plain WebViewClient keeps followed links inside the WebView.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.core.os.bundleOf
import com.selradex.isg.R

/**
 * A dialog that shows a web page under a title; links open inside it.
 */
class WebViewDialogFragment : BaseDialogFragment() {

    override fun isCancelableOnOutsideTouch(): Boolean = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_web_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tvWebTitle).text = requireArguments().getString("title")
        view.findViewById<WebView>(R.id.webView).apply {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
            // The url argument is set only by newInstance; a fragment created any other way fails
            // here with a NullPointerException from the !!.
            loadUrl(requireArguments().getString("url")!!)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(title: String, url: String) = WebViewDialogFragment().apply {
            arguments = bundleOf("title" to title, "url" to url)
        }
    }
}
