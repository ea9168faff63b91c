package com.normelia.saas.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 包着一个 LWebView（X5）的容器，供布局直接使用。
 */
public class HTMLWebView extends FrameLayout {
    private final LWebView mainWeb;

    public HTMLWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mainWeb = new LWebView(context);
        WebSettings settings = mainWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 链接在本控件内打开，而不是交给外部浏览器
        mainWeb.setWebViewClient(new WebViewClient());
        addView(mainWeb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public LWebView getMainWeb() {
        return mainWeb;
    }

    /**
     * 网页能后退时后退一页并返回 false；没有可后退的页面时返回 true，表示可以关闭页面。
     */
    public boolean closeAdWebPage() {
        if (mainWeb.canGoBack()) {
            mainWeb.goBack();
            return false;
        }
        return true;
    }

    public void addWebUtilsListener(final WebUtilsListener listener) {
        mainWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                listener.onPageFinished();
            }
        });
        mainWeb.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                listener.onReceivedTitle(title);
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                return listener.onShowFileChooser(view, filePathCallback, fileChooserParams);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                listener.onGeolocationPermissionsRequest(origin, callback);
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                listener.onPermissionRequest(request);
            }

            @Override
            public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
                listener.onFullScreenCall(true);
            }

            @Override
            public void onHideCustomView() {
                listener.onFullScreenCall(false);
            }
        });
        mainWeb.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                listener.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
            }
        });
    }

    public void addJavascriptInterface(Object object, String name) {
        mainWeb.addJavascriptInterface(object, name);
    }

    public void loadUrl(String url) {
        mainWeb.loadUrl(url);
    }

    public void saveState(Bundle outState) {
        mainWeb.saveState(outState);
    }

    public void restoreState(Bundle savedInstanceState) {
        mainWeb.restoreState(savedInstanceState);
    }

    public void onResume() {
        mainWeb.getSettings().setJavaScriptEnabled(true);
        mainWeb.onResume();
    }

    public void onPause() {
        mainWeb.onPause();
    }

    /**
     * 页面不可见时关闭 JavaScript，避免网页动画和定时器在后台运行；onResume 时重新打开。
     */
    public void onStop() {
        mainWeb.getSettings().setJavaScriptEnabled(false);
    }

    public void doDestroy() {
        mainWeb.stopLoading();
        removeView(mainWeb);
        mainWeb.destroy();
    }
}
