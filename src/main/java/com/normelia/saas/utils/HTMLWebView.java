/*
 * Wraps one LWebView in a frame layout that it fills, with JavaScript and DOM storage turned on at
 * creation. Loading, JS bridges, state saving and lifecycle calls are all forwarded to that single
 * view. addWebUtilsListener swaps in clients that relay page-finished, title, file chooser,
 * permission, full-screen and download events to a WebUtilsListener. onStop turns JavaScript off,
 * and only onResume turns it back on. doDestroy stops loading and detaches the view before
 * destroying it.
 */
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
 * Container wrapping an LWebView (X5), for direct use in layouts.
 */
public class HTMLWebView extends FrameLayout {
    /**
     * This is the only web view. It is created in the constructor and never replaced, so every
     * method acts on it.
     */
    private final LWebView mainWeb;

    public HTMLWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mainWeb = new LWebView(context);
        WebSettings settings = mainWeb.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open in this view instead of an external browser
        mainWeb.setWebViewClient(new WebViewClient());
        // MATCH_PARENT in both directions makes the web view take up the whole frame.
        addView(mainWeb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public LWebView getMainWeb() {
        return mainWeb;
    }

    /**
     * Returns true when the web page has no page to go back to, meaning the screen may close;
     * otherwise the caller goes back one page.
     */
    public boolean closeAdWebPage() {
        // canGoBack reads the view's back history. For example, after loading one page and
        // following one link it is true, so this returns false and the caller goes back a page
        // instead of closing.
        return !mainWeb.canGoBack();
    }

    public void addWebUtilsListener(final WebUtilsListener listener) {
        // Replaces the plain WebViewClient set in the constructor. The super call keeps the
        // default page-finished handling before the listener is told.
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
                // The listener's return value goes straight back to the SDK. It decides whether
                // the chooser request counts as handled, and so whether filePathCallback has to be
                // answered.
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
                // Only a true/false flag reaches the listener; the full-screen view and its
                // callback are not passed on.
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
        // Undoes onStop, which switched JavaScript off.
        mainWeb.getSettings().setJavaScriptEnabled(true);
        mainWeb.onResume();
    }

    public void onPause() {
        mainWeb.onPause();
    }

    /**
     * Turns JavaScript off while the page is not visible, so web animations and timers don't run in the background; onResume turns it back on.
     */
    public void onStop() {
        mainWeb.getSettings().setJavaScriptEnabled(false);
    }

    public void doDestroy() {
        // Loading is stopped first, then the view is removed from this layout and only then
        // destroyed, so no destroyed view stays attached. The wrapper must not be used after this
        // call.
        mainWeb.stopLoading();
        removeView(mainWeb);
        mainWeb.destroy();
    }
}
