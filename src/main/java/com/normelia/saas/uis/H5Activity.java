/*
 * Hosts a web page in an HTMLWebView under a TitleBar, taking the page address, an optional title
 * and a white-theme flag from the launching Intent in initData. initData wires the title bar
 * buttons and a WebUtilsListener. That listener turns the page's location, file-chooser and camera
 * or microphone requests into runtime permission requests and answers the page's callback once the
 * user decides. A file choice is handed to another activity: its callback is parked in
 * uploadFiles, and onActivityResult delivers the result and clears it. Long-pressing an image
 * offers to download it with Glide and store it through BitmapUtils, and the lifecycle overrides
 * forward resume, pause, stop, destroy and state saving to the web view.
 */
package com.normelia.saas.uis;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.kit.PermissionKit;
import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.normelia.saas.R;
import com.normelia.saas.utils.BitmapUtils;
import com.normelia.saas.utils.HTMLWebView;
import com.normelia.saas.utils.HYMIAndroid;
import com.normelia.saas.utils.PermissionUtil;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.utils.T;
import com.normelia.saas.utils.WebUtilsListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * The layout must contain views with the ids titleBar and webView; H5Activity_ViewBinding fills
 * the two package-private fields below from them.
 */
public class H5Activity extends XActivity {
    /**
     * Address read from the "url" extra; it is loaded only when there is no saved state to
     * restore.
     */
    private String url;
    private String title;
    /**
     * When true, the title bar gets a white background, a black title, black back and close icons
     * and dark status-bar text; it stays false if the extra is absent.
     */
    private boolean isWhiteTitle = false;

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.webView)
    HTMLWebView webView;

    /**
     * Reads the extras, themes the title bar, attaches every web listener and the script
     * interface, and only then loads or restores the page, so all hooks are in place before the
     * first page event.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
//设置画面格式
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        isWhiteTitle = getIntent().getBooleanExtra("isWhiteTitle", false);
        // A missing or empty title falls back to the fixed text "详情" (details) until the page
        // reports its own title through onReceivedTitle.
        titleBar.setTitle(TextUtils.isEmpty(title) ? "详情" : title);
        // Default close icon; white-title mode replaces it with a black variant below.
        titleBar.setRightIcon(R.mipmap.icon_close_xcx);
        if (isWhiteTitle) {
            // Dark status-bar text stays readable over the white bar, and titleBar(titleBar) lets
            // ImmersionBar fit the bar beneath the status bar.
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)  // 状态栏字体是深色
                    .titleBar(titleBar)
                    .init();
            titleBar.setLeftIcon(R.mipmap.ic_back_black);
            titleBar.setTitleColor(Color.BLACK);
            titleBar.setBackgroundColor(Color.WHITE);
            titleBar.setVisibility(View.VISIBLE);
            titleBar.setRightIcon(R.mipmap.icon_close_xcx_black);
        }
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                // The left button leaves only when closeAdWebPage() returns true; otherwise the
                // main web view steps back one history entry. The right button below always
                // finishes.
                if (webView.closeAdWebPage()) {
                    finish();
                } else {
                    webView.getMainWeb().goBack();
                }
            }

            @Override
            public void onRightClick(TitleBar titleBar) {
                finish();
            }
        });
        // Only the title, geolocation, file-chooser and permission callbacks do work;
        // page-finished, download and full-screen events are ignored.
        webView.addWebUtilsListener(new WebUtilsListener() {
            @Override
            public void onPageFinished() {
            }

            @Override
            public void onReceivedTitle(String title) {
                // Skips empty titles and any title starting with "http", such as a bare address,
                // so the bar keeps its previous text.
                if (!StringUtil.isEmpty(title) && !title.startsWith("http")) {
                    titleBar.setTitle(title);
                }
            }

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

            }

            @Override
            public void onFullScreenCall(boolean isFull) {
            }

            // Asks for fine and coarse location before answering the page; callback.invoke(origin,
            // allow, retain) is reached on every branch of the result.
            @Override
            public void onGeolocationPermissionsRequest(final String origin, final GeolocationPermissionsCallback callback) {
                //定位
                getRxPermissions(PermissionKit.UsageType.LOCATION)
                        .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                        .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // A partial grant, for example coarse location only, denies the
                                // page with retain set to true. A full grant allows it with retain
                                // set to false, so the page asks again on a later request.
                                if (!all) {
                                    T.showShort(context, "部分授权");
                                    callback.invoke(origin, false, true);
                                } else {
                                    callback.invoke(origin, true, false);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                String toast = "授权拒绝";
                                // never means the user chose not to be asked again, so the system
                                // permission screen is opened and the message changes to ask for
                                // manual enabling.
                                if (never) {
                                    XXPermissions.startPermissionActivity(context, permissions);
                                    toast = "授权拒绝，请手动开启权限";
                                }
                                T.showShort(context, toast);
                                //定位
                                callback.invoke(origin, false, true);
                            }
                        });
            }

            // Returns true at once to take over the chooser; the page's answer arrives later
            // through filePathCallback, either as null on refusal or through onActivityResult
            // after a chooser or camera activity.
            @Override
            public boolean onShowFileChooser(WebView view, final ValueCallback<Uri[]> filePathCallback,
                                             final WebChromeClient.FileChooserParams fileChooserParams) {
                //相机和读取图片权限
                getRxPermissions("读取手机图片权限说明", "请允许此应用访问相册及共享存储空间，以便于上传图片")
                        .permission(Manifest.permission.CAMERA)
                        .permission(Manifest.permission.READ_MEDIA_IMAGES)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // A partial grant opens permission settings through PermissionUtil
                                // and answers null, which closes this chooser request so the page
                                // can open another.
                                if (!all) {
                                    T.showShort(context, "部分授权");
                                    PermissionUtil.gotoPermission(context);
                                    filePathCallback.onReceiveValue(null);
                                } else {
                                    try {
                                        //取第一个接受的文件类型
                                        String mimetype = fileChooserParams.getAcceptTypes()[0];
                                        // Stored before the activity starts so onActivityResult
                                        // can hand the result back; the request code tells the two
                                        // paths apart.
                                        H5Activity.this.uploadFiles = filePathCallback;
                                        if (mimetype.startsWith("video")) {
                                            //启动视频录制
                                            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                            // EXTRA_VIDEO_QUALITY 1 asks the camera for high
                                            // quality, where 0 means low.
                                            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                                            startActivityForResult(intent, VIDEO_RESULT_CODE);
                                        } else {
                                            //选择文件
                                            Intent intent = fileChooserParams.createIntent();
                                            startActivityForResult(intent, FILE_CHOOSER_RESULT_CODE);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                String toast = "授权拒绝";
                                if (never) {
                                    XXPermissions.startPermissionActivity(context, permissions);
                                    toast = "授权拒绝，请手动开启权限";
                                }
                                T.showShort(context, toast);
                                // Refusal answers null so the page's chooser request is closed.
                                filePathCallback.onReceiveValue(null);
                            }
                        });
                return true;
            }

            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                // Maps the page's web resources to Android permissions: video capture needs
                // CAMERA, and audio capture needs RECORD_AUDIO plus MODIFY_AUDIO_SETTINGS. Other
                // resources add nothing, and the prompt is shown only when at least one permission
                // was mapped.
                if (request.getResources() != null) {
                    final List<String> list = new ArrayList<>();
                    for (String resource : request.getResources()) {
                        if ("android.webkit.resource.VIDEO_CAPTURE".equals(resource)) {
                            list.add(Manifest.permission.CAMERA);
                        } else if ("android.webkit.resource.AUDIO_CAPTURE".equals(resource)) {
                            list.add(Manifest.permission.RECORD_AUDIO);
                            list.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
                        }
                    }
                    if (!list.isEmpty()) {
                        //相机和录音权限
                        getRxPermissions("获取权限说明", "网页请求获取权限")
                                .permission(list)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // Anything short of every listed permission denies the
                                        // whole web request; a full grant passes back exactly the
                                        // resources the page asked for.
                                        if (!all) {
                                            T.showShort(context, "部分授权");
                                            PermissionUtil.gotoPermission(context);
                                            request.deny();
                                        } else {
                                            request.grant(request.getResources());
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        String toast = "授权拒绝";
                                        if (never) {
                                            XXPermissions.startPermissionActivity(context, permissions);
                                            toast = "授权拒绝，请手动开启权限";
                                        }
                                        T.showShort(context, toast);
                                        request.deny();
                                    }
                                });
                    }
                }
            }
        });
        //设置自适应屏幕
        webView.getMainWeb().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Exposes a HYMIAndroid instance to page scripts under HYMIAndroid.JSInterfaceTag,
        // registered before loading so scripts on the first page can reach it.
        webView.addJavascriptInterface(new HYMIAndroid(this), HYMIAndroid.JSInterfaceTag);
        // Consumes every long press by returning true; only image hits, a plain image or an image
        // inside a link, open the save dialog.
        webView.getMainWeb().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                final com.tencent.smtt.sdk.WebView.HitTestResult hitTestResult = webView.getMainWeb().getHitTestResult();
                //如果是图片类型或者是带有图片链接的类型
                if (hitTestResult.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == com.tencent.smtt.sdk.WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // 弹出保存图片的对话框
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("提示");
                    builder.setMessage("保存图片到本地");
                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // For image hit types, getExtra() holds the image's URL; an empty
                            // value does nothing.
                            String picUrl = hitTestResult.getExtra();
                            //获取图片
                            if (!TextUtils.isEmpty(picUrl)) {
                                saveImage(picUrl);
                            }
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.create().show();
                }
                return true;
            }
        });
        // With saved state, as after a configuration change, the web view's history is restored
        // instead of reloading url, so the user stays on the page they had reached.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(url);
        }
    }

    private void setFullScreen() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void quitFullScreen() {
        final WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    public Object newP() {
        return null;
    }

    /**
     * Writes the web view's state into the same bundle that initData later passes to restoreState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    @Override
    protected void onResume() {
        // Calls super first, then forwards to the web view when it is bound; onPause and onStop
        // below follow the same pattern.
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (webView != null) {
            webView.onStop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // doDestroy releases the web view after the activity's own teardown.
            webView.doDestroy();
        }
    }

    @Override
    public void onBackPressed() {
        // Matches the title bar's back button; the default back handling runs only when webView is
        // null.
        if (webView != null) {
            if (webView.closeAdWebPage()) {
                finish();
            } else {
                webView.getMainWeb().goBack();
            }
            return;
        }
        super.onBackPressed();
    }

    /**
     * Requests image permission, then downloads picUrl as a Bitmap through Glide and writes it
     * with BitmapUtils.saveToDCIM, passing an empty string as the second argument. A partial grant
     * returns before any download, and exceptions thrown while building the request are caught and
     * printed.
     */
    public void saveImage(final String picUrl) {
        try {
            //读取图片权限
            getRxPermissions(PermissionKit.UsageType.IMG_SAVE)
                    .permission(Manifest.permission.READ_MEDIA_IMAGES)
                    .request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    if (!all) {
                        T.showShort(context, "部分授权");
                        return;
                    }
                    // 下载图片
                    Glide.with((Activity) context)
                            .asBitmap()
                            .load(picUrl)
                            .into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                    if (resource != null) {
                                        BitmapUtils.saveToDCIM(resource, "", context);
                                    }
                                }

                                @Override
                                public void onLoadCleared(Drawable placeholder) {
                                }
                            });
                }

                @Override
                public void onDenied(List<String> permissions, boolean never) {
                    String toast = "授权拒绝";
                    if (never) {
                        XXPermissions.startPermissionActivity(context, permissions);
                        toast = "授权拒绝，请手动开启权限";
                    }
                    T.showShort(context, toast);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Pending page callback between onShowFileChooser and onActivityResult; it is reset to null
     * after delivery so each callback is answered once.
     */
    private ValueCallback<Uri[]> uploadFiles;
    /**
     * Request codes that tell a chooser result apart from a camera video result.
     */
    public static final int FILE_CHOOSER_RESULT_CODE = 1025;     //选择文件返回码
    public static final int VIDEO_RESULT_CODE = 1026;     //拍摄视频返回码

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes are handled the same way: parseResult turns resultCode and data into a Uri
        // array for the page, or null when the user cancelled. A result with no pending callback
        // is ignored.
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            //选择文件
            if (null == uploadFiles) return;
            uploadFiles.onReceiveValue(com.tencent.smtt.sdk.WebChromeClient.FileChooserParams.
                    parseResult(resultCode, data));
            uploadFiles = null;
        } else if (requestCode == VIDEO_RESULT_CODE) {
            //拍摄视频
            if (null == uploadFiles) return;
            uploadFiles.onReceiveValue(com.tencent.smtt.sdk.WebChromeClient.
                    FileChooserParams.parseResult(resultCode, data));
            uploadFiles = null;
        }
    }
}
