/*
 * Shows a titled web page. newInstance stores a title string resource and a URL in the arguments.
 * onCreateView inflates the binding, configures the WebView and starts loading that URL, then
 * returns the result of the superclass's onCreateView; createContentView returns the binding's
 * root. While a page loads, the WebView is hidden and a loading view is shown. When loading
 * finishes they swap back, and on an error the loading view is hidden; each of these cases also
 * refreshes the options menu. onDestroyView drops the binding, and the client callbacks check for
 * that before touching views.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selradex.isg.ListenerFragment;

public class WebViewFragment extends ListenerFragment {

    /**
     * Argument keys shared by newInstance, getTitleResId and loadContent.
     */
    public static String ARG_TITLE = "TITLE";
    public static String ARG_URL = "URL";
    /**
     * X position of the latest ACTION_DOWN; later move, up and cancel events are moved back to it.
     */
    public float touchStartX;
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    public WebViewBinding binding = null;

    private void setupWebView() {
        this.binding.webView.setWebChromeClient(new CustomChromeClient(getContext()));
        this.binding.webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                Activity activity = getActivity();
                // The page can finish after the fragment has left its activity or lost its view,
                // so the UI update is skipped then.
                if (activity != null && binding != null) {
                    if (binding.loadingView != null) {
                        binding.loadingView.setVisibility(View.GONE);
                    }
                    if (binding.webView != null) {
                        binding.webView.setVisibility(View.VISIBLE);
                    }
                    activity.invalidateOptionsMenu();
                }
            }

            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
                if (binding == null || getActivity() == null) {
                    return;
                }
                // The page stays hidden behind the loading view until it finishes.
                binding.webView.setVisibility(View.GONE);
                // getActivity() is called again below and is not rechecked, unlike onPageFinished,
                // which keeps its result in a local variable.
                binding.loadingView.setVisibility(View.VISIBLE);
                getActivity().invalidateOptionsMenu();
            }

            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                if (binding == null || getActivity() == null) {
                    return;
                }
                // On an error only the loading view is hidden here; the WebView's visibility is
                // not changed.
                binding.loadingView.setVisibility(View.GONE);
                getActivity().invalidateOptionsMenu();
            }

            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Loads every navigated URL in this same WebView and returns true to mark it
                // handled, so links open here rather than being passed to another app.
                webView.loadUrl(url);
                return true;
            }
        });
        // Cache and history are cleared before the first load, so the fragment starts with no
        // earlier pages to go back to.
        this.binding.webView.clearCache(true);
        this.binding.webView.clearHistory();
        // Overview mode together with a wide viewport lays pages out at their own width and zooms
        // out to fit the screen.
        this.binding.webView.getSettings().setLoadWithOverviewMode(true);
        this.binding.webView.getSettings().setUseWideViewPort(true);
        this.binding.webView.getSettings().setJavaScriptEnabled(true);
        this.binding.webView.setHorizontalScrollBarEnabled(false);
        this.binding.webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        this.binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.binding.webView.getSettings().setAllowFileAccess(true);
        this.binding.webView.getSettings().setDomStorageEnabled(true);
        // Ignores multi-touch and pins later moves to the x where the touch began.
        this.binding.webView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getPointerCount() > 1) {
                    // Returning true consumes events with two or more pointers, so pinch gestures
                    // never reach the WebView.
                    return true;
                }
                int action = motionEvent.getAction();
                // Down records the start x; up, move and cancel are moved back to it, so drags
                // scroll only vertically.
                if (action == MotionEvent.ACTION_DOWN) {
                    touchStartX = motionEvent.getX();
                    return false;
                } else if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_MOVE && action != MotionEvent.ACTION_CANCEL) {
                    return false;
                } else {
                    // Returning false afterwards still passes the adjusted event on to the
                    // WebView's own handling.
                    motionEvent.setLocation(touchStartX, motionEvent.getY());
                    return false;
                }
            }
        });
    }

    /**
     * titleRes is a string resource id used as the title, and url is the URL to load.
     */
    public static WebViewFragment newInstance(int titleRes, String url) {
        WebViewFragment webViewFragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        // The title is stored as a resource id, so getTitleResId later returns an int, not text.
        bundle.putInt(ARG_TITLE, titleRes);
        bundle.putString(ARG_URL, url);
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }

    /**
     * Adds only a stored Context to the default chrome client; it overrides no callbacks, so the
     * default behavior applies.
     */
    public class CustomChromeClient extends WebChromeClient {
        public Context context;

        public CustomChromeClient(Context context) {
            this.context = context;
        }
    }

    private void loadContent() {
        setupWebView();
        // Needs arguments such as those newInstance sets; without them getArguments() returns null
        // and this line throws.
        this.binding.webView.loadUrl(getArguments().getString(ARG_URL));
        this.binding.webView.getSettings();
    }

    @Override
    public View createContentView() {
        // Valid only after onCreateView has set the binding.
        return this.binding.getRoot();
    }

    @Override
    public int getTitleResId() {
        // Returns 0 when no title was stored.
        return getArguments().getInt(ARG_TITLE);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The root is not attached to viewGroup here; it reaches the screen through
        // createContentView.
        this.binding = WebViewBinding.inflate(layoutInflater, viewGroup, false);
        // Loading starts before the superclass's onCreateView runs, so the binding must already be
        // set at this point.
        loadContent();
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding makes the WebViewClient callbacks skip UI updates from now on and
        // stops this fragment from holding the views.
        this.binding = null;
    }
}
