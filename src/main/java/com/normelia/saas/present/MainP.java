/*
 * Presenter for the main screen that sends three independent requests, whose results go either to
 * MainActivity or to state kept in AppTools. GetAppTitles stores the returned template bean
 * through AppTools.setTemplateBean. GetUserInfo signs with the stored login bean's id and token
 * and reports to onSuccess or onError. getVersion hands any version data to AppTools.starUpgrade.
 * All three share the transformer, scheduler and lifecycle chain, so results arrive through
 * BaseFlowAble callbacks, not as return values.
 */
package com.normelia.saas.present;

import android.app.Activity;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.model.TemplateBean;
import com.normelia.saas.model.UpgradeBean;
import com.normelia.saas.model.UserInfoBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.MainActivity;
import com.normelia.saas.utils.AppTools;

import java.util.HashMap;
import java.util.Map;

public class MainP extends XPresent<MainActivity> {

    public void GetAppTitles() {
        Map<String, Object> params = new HashMap<>();
        // Sign is the only parameter, so an empty map is signed, and getSignToken is called
        // without a token, unlike the user-specific calls.
        params.put("Sign", AppTools.getSignToken(params));
        Api.getService().GetAppTitles(params)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<TemplateBean>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<TemplateBean> t) throws Exception {
                        // A null payload leaves the previously stored template bean in place
                        // rather than clearing it.
                        if (t.getData() != null) {
                            AppTools.setTemplateBean(t.getData());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean select) throws Exception {
                        // Failures here are only printed; the view gets no onError, so the screen
                        // keeps whatever titles it already had.
                        e.printStackTrace();
                        if (!select && e instanceof ErrorResponseCodeException) {
                            ((ErrorResponseCodeException) e).getMsg();
                        }
                    }
                });
    }

    public void GetUserInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", AppTools.getLoginBean().getUserId());
        // Both UserId and the signing token come from AppTools.getLoginBean(), the same stored
        // bean the other signed requests read.
        params.put("Sign", AppTools.getSignToken(params, AppTools.getLoginBean().getToken()));
        Api.getService().GetUserInfo(params)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<UserInfoBean>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<UserInfoBean> t) throws Exception {
                        getV().onSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean select) throws Exception {
                        // A server error code shows the server's message; every other failure
                        // shows the fixed fallback text.
                        String message = !select && e instanceof ErrorResponseCodeException
                                ? "" + ((ErrorResponseCodeException) e).getMsg() : "网络不给力";
                        getV().onError(message);
                    }
                });
    }

    /**
     * The context is passed in separately from the view and forwarded to starUpgrade; the request
     * itself carries no parameters and no Sign.
     */
    public void getVersion(Activity context) {
        Api.getService().GetAndroidVersion()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<UpgradeBean>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<UpgradeBean> t) throws Exception {
                        // An empty payload means no upgrade prompt; otherwise starUpgrade is
                        // called with false as its last argument.
                        if (t.getData() != null) {
                            AppTools.starUpgrade(context, t.getData(), false);
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean select) throws Exception {
                        String message = !select && e instanceof ErrorResponseCodeException
                                ? "" + ((ErrorResponseCodeException) e).getMsg() : "网络不给力";
                        getV().onError(message);
                    }
                });
    }

}
