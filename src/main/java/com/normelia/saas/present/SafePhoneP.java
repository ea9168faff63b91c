/*
 * Rebinds the account's safe phone in two steps. SendPhoneCode asks for an SMS code for the given
 * phone and reports through onSendPhoneSuccess. UpdateSafePhone then submits that phone with the
 * code and reports the server message through onSuccess. An error in either step reaches the
 * activity as one text via onError: the server's message for an error-code reply, or the fixed
 * network text otherwise.
 */
package com.normelia.saas.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.SafePhoneReBindActivity;
import com.normelia.saas.utils.AppTools;

import java.util.HashMap;
import java.util.Map;

/**
 * 重新绑定手机
 */
public class SafePhoneP extends XPresent<SafePhoneReBindActivity> {

    //获取手机短信
    public void SendPhoneCode(String phone, int sendType) {
        Map<String, Object> params = new HashMap<>();
        // The SMS type comes from the caller. The request has no UserId and is signed without the
        // login token, so its signature rests on SendType and Phone alone.
        params.put("SendType", sendType);
        params.put("Phone", phone);
        params.put("Sign", AppTools.getSignToken(params));
        Api.getService().SendPhoneCode(
                params
        ).compose(XApi.<BaseEntity<String>>getApiTransformer())
                .compose(XApi.<BaseEntity<String>>getScheduler())
                .compose(getV(). <BaseEntity<String>>bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV(), "获取验证码..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> response) throws Exception {
                        // Only a success signal reaches the view; the response body is not read.
                        getV().onSendPhoneSuccess();
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        String error = "";
                        if (!isNetWorkError && t instanceof ErrorResponseCodeException) {
                            error += ((ErrorResponseCodeException) t).getMsg();
                        } else {
                            error += "网络不给力";
                        }
                        getV().onError(error);
                    }
                });
    }

    //修改安全手机(安全手机)
    //UserId	S	用户ID
    //SafePhone	S	安全手机号
    //Code	S	验证码
    public void UpdateSafePhone(String SafePhone, String code) {
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", AppTools.getLoginBean().getUserId());
        // SafePhone and Code are put before Sign, so both are signed along with UserId, and this
        // signature includes the login token.
        params.put("SafePhone", SafePhone);
        params.put("Code", code);
        params.put("Sign", AppTools.getSignToken(params, AppTools.getLoginBean().getToken()));
        Api.getService().UpdateSafePhone(
                params
        ).compose(XApi.<BaseEntity<String>>getApiTransformer())
                .compose(XApi.<BaseEntity<String>>getScheduler())
                .compose(getV(). <BaseEntity<String>>bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV(), "修改中..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> response) throws Exception {
                        // The server message goes to the view as it is, with no replacement for
                        // null.
                        getV().onSuccess(
                                response.getMsg()
                        );
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        String error = "";
                        // Only an error-code reply that is not a network error shows the server's
                        // message.
                        if (!isNetWorkError && t instanceof ErrorResponseCodeException) {
                            error += ((ErrorResponseCodeException) t).getMsg();
                        } else {
                            error += "网络不给力";
                        }
                        getV().onError(error);
                    }
                });
    }

}
