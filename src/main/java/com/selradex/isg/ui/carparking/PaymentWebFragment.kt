/*
 * Shows a payment page, given as an HTML string, in a WebView dialog with JavaScript and DOM
 * storage enabled. Every URL the WebView reports goes through handleUrl: on page start, on page
 * finish and on navigation. When a URL begins with the verification prefix, the orderId query
 * parameter is posted as the "PaymentOrderId" fragment result on the activity's fragment manager,
 * and the dialog dismisses. isRedirectOk makes sure that result is posted once, even though the
 * same URL can reach several callbacks.
 */
package com.selradex.isg.ui.carparking

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.webkit.WebViewClientCompat
import unnamed.BaseDialogFragment
import unnamed.FragmentPaymentWebBinding

class PaymentWebFragment : BaseDialogFragment() {
    private var _binding: FragmentPaymentWebBinding? = null
    val binding get() = _binding!!
    private var htmlContent: String? = null
    /**
     * Set by the first matching URL, so the later onPageStarted and onPageFinished calls for the
     * same URL do not post a second result.
     */
    private var isRedirectOk = false
    companion object {
        /**
         * Keeps the HTML in arguments, which Android restores when it recreates the fragment.
         * Build this fragment through create, otherwise the htmlContent!! line throws.
         */
        fun create(htmlContent: String) = PaymentWebFragment().apply {
            arguments = Bundle().apply {
                putString("htmlContent", htmlContent)
            }
        }
    }
    override fun getRootView(): View {
       return binding.root
    }

    override fun shouldShowToolbar(): Boolean {
       return true
    }

    override fun shouldHideToolbar(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPaymentWebBinding.inflate(inflater, container, false)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        htmlContent = arguments?.getString("htmlContent")
        binding.webView.apply {
            webChromeClient = WebChromeClient()
            webViewClient = object : WebViewClientCompat() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // runCatching swallows the failure when the activity is missing or not an
                    // ACParkPayment, for example when a callback arrives after the fragment has
                    // detached.
                    runCatching { (activity as ACParkPayment).showLoading() }
                    handleUrl(url)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    runCatching { (activity as ACParkPayment).hideLoading() }
                    handleUrl(url)
                }

                // Returning true for the verification URL stops the WebView from loading it; any
                // other URL returns false and loads normally.
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                    handleUrl(request.url?.toString())
            }

            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Renders the string directly as UTF-8 HTML with no base URL and no history URL.
            loadDataWithBaseURL(null, htmlContent!!, "text/html; charset=UTF-8", null, null)
        }
    }

    // Catches the verification redirect and passes its order id back to the activity only once.
    private fun handleUrl(url: String?): Boolean {
        // Matches by prefix, so any query string is accepted. For example, bulutVerify?orderId=42
        // gives the orderId "42".
        if(url?.startsWith("https://payments.example/bulutVerify") == true) {
            // Repeat hits still return true, so the URL stays blocked but no new result is sent.
            if(isRedirectOk) return true
            isRedirectOk = true
            // Evaluates to null when the URL has no orderId parameter, and that null is what goes
            // into the result bundle.
            val orderId = Uri.parse(url).getQueryParameter("orderId")
            // Only a listener registered on the activity's supportFragmentManager under the key
            // "PaymentOrderId" receives this.
            requireActivity().supportFragmentManager.setFragmentResult(
                "PaymentOrderId",
                Bundle().apply {
                    putString("orderId", orderId)

                }
            )
            // Closes the dialog right after the result is posted.
            dismiss()
            return true
        }
        return false
    }
}
