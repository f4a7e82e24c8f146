package unnamed;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.selradex.isg.R;

/**
 * A web page in the app: loads its URL with JavaScript and DOM storage on, keeps the page's links
 * inside, and shows the loading view until the page has finished. An .aspx page is one of the
 * site's desktop pages, shown zoomed out to the screen's width.
 */
public class WebFragment extends BaseFragment {

    public static final String ARG_URL = "URL";
    public static final String ARG_ASPX = "ASPX";

    public static WebFragment newInstance(String url, boolean isAspx) {
        WebFragment fragment = new WebFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_URL, url);
        bundle.putBoolean(ARG_ASPX, isAspx);
        fragment.setArguments(bundle);
        return fragment;
    }

    public String getUrl() {
        return requireArguments().getString(ARG_URL);
    }

    public boolean isAspx() {
        return requireArguments().getBoolean(ARG_ASPX);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_web;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View loading = view.findViewById(R.id.web_loading);
        WebView webView = view.findViewById(R.id.web_page);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(isAspx());
        settings.setLoadWithOverviewMode(isAspx());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loading.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(getUrl());
    }
}
