/*
 * Shows a web page in a WebView, with the address taken from the url extra that launch puts in the
 * intent. initWebView enables JavaScript, DOM storage and zoom, and loads the address. It then
 * installs two clients: one copies each page's title into the TextView with ID title, and the
 * other keeps link navigation inside this WebView. No presenter or view object is created for this
 * screen.
 */
package com.bradalio.parent.ui.activity;

import android.content.Context;
import android.content.Intent;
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

public class HomeWebViewActivity extends BaseActivity {

    private String title;
    private String url;

    @Bind(R.id.home_webview)
    WebView homeWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.home_webview);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        initWebView();
    }

    private void initWebView() {
        homeWebview.getSettings().setDomStorageEnabled(true);  //启用或禁用DOM缓存
        homeWebview.getSettings().setJavaScriptEnabled(true);  //设置是否支持Javascript
        homeWebview.getSettings().setSupportZoom(true);  //设置是否支持缩放
        homeWebview.getSettings().setBlockNetworkImage(false);  //设置WebView是否自动加载图片资源

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // MIXED_CONTENT_ALWAYS_ALLOW exists only from Lollipop onward, hence the version
            // check; older versions keep the platform's default mixed-content handling.
            homeWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//允许https页面加载http内容
        }
        homeWebview.loadUrl(url);
        WebChromeClient wvcc = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The title view is looked up again on every title change, and it shows the
                // document title of whichever page is currently loading.
                TextView tv = (TextView) findViewById(R.id.title);
                tv.setText(title);
            }
        };
        homeWebview.setWebChromeClient(wvcc);
        homeWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    public static void launch(Context context, String _url) {
        Intent intent = new Intent(context, HomeWebViewActivity.class);
        intent.putExtra("url", _url);
        context.startActivity(intent);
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

    @Override
    public BasePresenter createPresenter() {
        // BaseActivity is used without type arguments here, so null is returned for both the
        // presenter and the view.
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }
}
