/*
 * Generic web page screen. BaseActivity calls initData before initView, so url and title are read
 * from the intent before the top bar and the WebView use them. The screen keeps its status bar
 * apart from the page and gives it dark icons.
 */
package com.wallet.lcb.ui.activity;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ClickUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.wallet.lcb.R;
import com.wallet.lcb.base.BaseActivity;

/**
 * Shows the page of the key_url extra under the title of key_title, with a back button.
 */
public class WebActivity extends BaseActivity {
    private QMUITopBarLayout topbar;
    private WebView webView;
    private String url;
    private String title;

    @Override
    public int getContentView() {
        return R.layout.activity_web;
    }

    @Override
    public boolean isShowState() {
        // Returning true keeps the status bar apart, so BaseActivity does not make it translucent
        // over the page.
        return true;
    }

    @Override
    public void initParam() {
        // Light mode gives the status bar dark icons, so they stay readable on a light bar.
        QMUIStatusBarHelper.setStatusBarLightMode(this);
    }

    @Override
    public void initData() {
        // When an extra is missing, the field is null.
        url = getIntent().getStringExtra("key_url");
        title = getIntent().getStringExtra("key_title");
    }

    @Override
    public void initView() {
        topbar = findViewById(R.id.topbar);
        webView = findViewById(R.id.webView);
        // The colour is set on the object that setTitle returns, which is the title view, so it
        // changes only the title text.
        topbar.setTitle(title).setTextColor(ContextCompat.getColor(this, R.color.app_color_white));
        // The debouncing listener ignores a quick second tap, so finish is not reached twice from
        // a double tap.
        topbar.addLeftImageButton(R.drawable.icon_white_arrows_back, R.id.topbar_left_change_button).setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                finish();
            }
        });
        // Without these two settings, pages that depend on scripts or on DOM storage do not work.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // links open in this screen, not in a browser
        webView.setWebViewClient(new WebViewClient());
        // The page is loaded last, so the settings and the client above already apply to it.
        webView.loadUrl(url);
    }
}
