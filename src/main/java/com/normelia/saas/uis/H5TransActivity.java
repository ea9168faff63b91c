/*
 * Shows a web page under a title bar that starts fully transparent and fills with a fixed color as
 * the page scrolls, reaching full opacity after one title-bar height of scrolling. Like
 * H5Activity, it reads the url and title extras, routes back presses through closeAdWebPage, takes
 * titles from the page, and forwards lifecycle and saved state to the web view. Unlike it, every
 * location request is refused without a prompt, and no file, camera or microphone handling is
 * attached.
 */
package com.normelia.saas.uis;

import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.normelia.saas.R;
import com.normelia.saas.utils.HTMLWebView;
import com.normelia.saas.utils.HYMIAndroid;
import com.normelia.saas.utils.LWebView;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.utils.WebUtilsListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;

public class H5TransActivity extends XActivity {
    private String url;
    private String title;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.webView)
    HTMLWebView webView;

    @Override
    public void initData(Bundle savedInstanceState) {
//设置画面格式
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        // Only url and title are read; there is no white-title option, and ImmersionBar always
        // uses light status-bar text.
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        titleBar.setTitle(TextUtils.isEmpty(title) ? "详情" : title);
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)  // 状态栏字体是亮色
                .titleBar(titleBar)
                .init();
        // Only the left button is handled: it finishes when closeAdWebPage() returns true and
        // otherwise goes back in the web history.
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                if (webView.closeAdWebPage()) {
                    finish();
                } else {
                    webView.getMainWeb().goBack();
                }
            }
        });
        // mutate() gives the bar its own drawable copy, so zero alpha does not change other views
        // sharing the same background.
        titleBar.getBackground().mutate().setAlpha(0);
        ViewTreeObserver vto = titleBar.getViewTreeObserver();
        // The bar's height is known only after layout, so this listener waits for the first pass,
        // removes itself so it runs once, and captures that height for the scroll handler.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                titleBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final int titleHeight = titleBar.getHeight();
                webView.getMainWeb()
                        .setOnScrollChangeListener(new LWebView.OnScrollChangeListener() {
                            @Override
                            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                                // Alpha grows linearly with the vertical offset t. With
                                // titleHeight 120, t = 30 gives s = 0.25 and alpha 63, t = 120
                                // gives 255, and larger offsets stay opaque; t at or below 0 is
                                // fully transparent.
                                if (t <= 0) {
                                    titleBar.setBackgroundColor(Color.argb(0, 238, 40, 63));
                                } else if (t > 0 && t <= titleHeight) {
                                    float s = (float) t / titleHeight;
                                    titleBar.setBackgroundColor(Color.argb((int) (255 * s), 238, 40, 63));
                                } else {
                                    titleBar.setBackgroundColor(Color.argb(255, 238, 40, 63));
                                }
                            }
                        });
            }
        });
        webView.addWebUtilsListener(new WebUtilsListener() {
            @Override
            public void onPageFinished() {
            }

            @Override
            public void onReceivedTitle(String title) {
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

            // Refuses every location request without asking, and retain false means the page may
            // ask again.
            @Override
            public void onGeolocationPermissionsRequest(final String origin, final GeolocationPermissionsCallback callback) {
                //定位
                callback.invoke(origin, false, false);
            }
        });
        // Registered before loading so scripts on the first page can reach HYMIAndroid.
        webView.addJavascriptInterface(new HYMIAndroid(this), HYMIAndroid.JSInterfaceTag);
        // Saved history wins over url, so recreation keeps the page the user had reached.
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
        return R.layout.activity_h5_trans;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    @Override
    protected void onResume() {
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
            webView.doDestroy();
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs only when webView is null.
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

}
