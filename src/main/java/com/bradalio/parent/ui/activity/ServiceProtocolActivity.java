/*
 * Shows the web page at the URL stored under "protocol_url" in the "guide" preferences, inside a
 * WebView. initWebView configures that WebView, copies each page title into the title view and
 * keeps link navigation inside the WebView.
 */
package com.bradalio.parent.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bradalio.parent.R;
import com.bradalio.parent.presenter.BasePresenter;
import com.bradalio.parent.ui.BaseActivity;
import com.bradalio.parent.ui.BaseView;

public class ServiceProtocolActivity extends BaseActivity {

    private String protocolUrl;
    @Bind(R.id.service_protocol)
    WebView webView;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.service_protocol);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        SharedPreferences preferences = getSharedPreferences("guide", Context.MODE_PRIVATE);
        // With no stored URL this is an empty string, and that is what gets loaded.
        protocolUrl = preferences.getString("protocol_url","");
        initWebView();
    }


    private void initWebView() {
        WebSettings settings = webView.getSettings();
        // DOM storage and JavaScript are enabled for the page's scripts, zoom is allowed and
        // network images are not blocked.
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBlockNetworkImage(false);
        // From Lollipop on, WebView blocks mixed content by default, so it is allowed explicitly
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); //注意安卓5.0以上的权限
        }
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String t) {
                super.onReceivedTitle(view, t);
                // Looks the title view up by id on each title change and shows the page's title in
                // it.
                TextView titleView = (TextView) findViewById(R.id.title);
                titleView.setText(t);
            }
        };
        webView.setWebChromeClient(wvcc);
        webView.loadUrl(protocolUrl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;               //这是为了使用WebView加载web页面而不用调用系统浏览器
            }
        });
    }

    /**
     * Needs no extras, because the URL comes from preferences.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ServiceProtocolActivity.class);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public String getTitleText() {
        return title;
    }

    @Override
    protected boolean showBackButton() {
        return true;
    }

    @Override
    protected int getLeftButtonImageRes() {
        return R.mipmap.icon_back;
    }
}
