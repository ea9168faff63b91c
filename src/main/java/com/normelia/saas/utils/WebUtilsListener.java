package com.normelia.saas.utils;

import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * HTMLWebView 把网页的事件转给这个监听。
 * 选择文件和网页权限请求有默认处理：不处理选择文件，拒绝权限请求。
 */
public abstract class WebUtilsListener {
    public abstract void onPageFinished();

    public abstract void onReceivedTitle(String title);

    public abstract void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);

    /**
     * 网页视频进入（true）或退出（false）全屏。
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
