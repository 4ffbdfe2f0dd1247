/*
 * Shows a fixed web page in a WebView with JavaScript and DOM storage enabled, a single-column
 * layout, and zoom without on-screen controls. A back control closes the activity. initData runs
 * the WebView setup, which ends by loading the URL.
 */
package com.telvonia.locallife.ui;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvonia.locallife.R;
import com.telvonia.locallife.base.activity.BaseActivity;

public class PrivacyWebActivity extends BaseActivity {
String url = "http://www.app-host.example/ys.html";
    @BindView(R.id.webview)
    WebView mWebview;
    WebSettings webSettings;

    protected void initView() {

        // All settings are applied before loadUrl, so the first load already uses them.
        webSettings = mWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //自适应屏幕
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setBuiltInZoomControls(true); //显示缩放按钮
        webSettings.setDisplayZoomControls(false); //隐藏缩放按钮



        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;

            }
        });


        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.d("TAG","onPageStarted:"+"开始加载了");

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.d("TAG","onPageStarted:"+"加载完成");
            }
        });
        mWebview.loadUrl(url);
    }

    @Override
    public void initData() {
        // initView is not an override, so this is the only shown path that runs the WebView setup.
        initView();
    }

    /**
     * Bound by ButterKnife to the back control; the switch only handles that id, so any other view
     * passed in does nothing.
     */
    @OnClick(R.id.ly_community_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_community_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_privacy_web;
    }



}
