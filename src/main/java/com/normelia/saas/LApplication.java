/*
 * Acts as the application entry point: it keeps a static handle to itself, registers the network
 * provider for XApi and initialises the DialogX dialog types. The X5 WebView and Bugly
 * crash-reporting setup run only once the user agreement has been accepted. It also caches the
 * logged-in user's info in memory, loading it lazily from AppTools storage and writing it back as
 * JSON when it is replaced.
 */
package com.normelia.saas;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.NetProvider;
import cn.droidlover.xdroidmvp.net.RequestHandler;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.model.UserInfoBean;
import com.normelia.saas.recommend.RegInfo;
import com.normelia.saas.utils.AppTools;
import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.PopMenu;
import com.kongzue.dialogx.dialogs.PopNotification;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class LApplication extends Application {

    private UserInfoBean userInfoBean;

    /**
     * This is assigned in onCreate, so getInstance returns null if called before the application
     * has been created.
     */
    private static LApplication instance;

    @Deprecated
    public static RegInfo regInfo;


    public static LApplication getInstance() {
        return instance;
    }

    /**
     * A freshly defaulted Configuration is applied on every call, so user settings such as font
     * scale are replaced by default values whenever resources are read.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // The provider configures no interceptors, no cookie jar, no request handler and zero
        // timeouts, with logging on and errors left unhandled. How the zero and null values are
        // treated is decided by XApi.
        XApi.registerProvider(new NetProvider() {
            @Override
            public Interceptor[] configInterceptors() {
                return new Interceptor[0];
            }

            @Override
            public void configHttps(OkHttpClient.Builder builder) {

            }

            @Override
            public CookieJar configCookie() {
                return null;
            }

            @Override
            public long configConnectTimeoutMills() {
                return 0;
            }

            @Override
            public long configReadTimeoutMills() {
                return 0;
            }

            @Override
            public boolean configLogEnable() {
                return true;
            }


            @Override
            public RequestHandler configHandler() {
                return null;
            }


            @Override
            public boolean dispatchProgressEnable() {
                return false;
            }

            @Override
            public boolean handleError(NetError error) {
                return false;
            }

        });

        // The dialogs are initialised whether or not the agreement was accepted, unlike the setup
        // in initBegin.
        MessageDialog.init(this);
        WaitDialog.init(this);
        PopMenu.init(this);
        CustomDialog.init(this);
        PopNotification.init(this);


        // 初始化操作
        if (AppTools.hasAgreementAgree()) {
            initBegin();
        }
    }


    /**
     * onCreate calls this only when the agreement was already accepted. Because it is public it
     * can also be called later, and calling it twice repeats both initialisations.
     */
    public void initBegin() {
        initX5WebView();

        // Bugly初始化
        CrashReport.initCrashReport(this.getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    public UserInfoBean getUserInfoBean() {
        // If storage also yields null, the lookup is tried again on the next call.
        if (userInfoBean == null) {
            userInfoBean = AppTools.getUserBean();
        }

        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
        // 这边单独抽离获取的UserInfo类，来保存用户信息
        AppTools.saveUserBean(this, new Gson().toJson(userInfoBean));
    }

    private void initX5WebView() {

        QbSdk.setDownloadWithoutWifi(true);// 设置非wifi网络下载内核

        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean b) {
                Log.d("app", " onViewInitFinished is " + b);
            }

            @Override
            public void onCoreInitFinished() {

            }
        };

        QbSdk.initX5Environment(getApplicationContext(), cb);

        HashMap<String, Object> settingsMap = new HashMap<>();
        settingsMap.put("use_speedy_classloader", true);
        settingsMap.put("use_dexloader_service", true);
        // These settings are applied after initX5Environment has been started with the callback
        // above.
        QbSdk.initTbsSettings(settingsMap);
    }


}
