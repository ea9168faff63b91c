package com.normelia.saas.utils;

import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * HTMLWebView forwards the web page's events to this listener.
 * File choosing and web permission requests have defaults: file choosing is not handled, permission requests are denied.
 */
public abstract class WebUtilsListener {
    public abstract void onPageFinished();

    public abstract void onReceivedTitle(String title);

    public abstract void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);

    /**
     * A web video enters (true) or leaves (false) full screen.
     */
    public abstract void onFullScreenCall(boolean isFull);

    public abstract void onGeolocationPermissionsRequest(String origin, GeolocationPermissionsCallback callback);

    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        return false;
    }

    public void onPermissionRequest(PermissionRequest request) {
        request.deny();
    }
}
