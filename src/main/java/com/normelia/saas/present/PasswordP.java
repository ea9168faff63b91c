/*
 * Presenter for the password screen, with two signed requests: sending an SMS code to a phone
 * number and changing the login password using that code. Results and error text go back to
 * PasswordActivity. The code request must succeed before the SMS code passed to UpdatePassword can
 * come from it.
 */
package com.normelia.saas.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.PasswordActivity;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class PasswordP extends XPresent<PasswordActivity> {
    //发送短信验证码
    public void SendPhoneCode(String phone, int sendType) {
        // Carries only the send type and phone, and is signed with the one-argument getSignToken
        // form, which is not given the login token.
        Map<String, Object> map = new HashMap<>();
        map.put("SendType", sendType);
        map.put("Phone", phone);
        map.put("Sign", AppTools.getSignToken(map));

        Api.getService()
                .SendPhoneCode(map)
                .compose(XApi.<BaseEntity<String>>getApiTransformer())
                .compose(XApi.<BaseEntity<String>>getScheduler())
                .compose(getV().<BaseEntity<String>>bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV(), "获取验证码..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> t) throws Exception {
                        getV().onSendPhoneSuccess();
                    }

                    @Override
                    protected void onFailure(Throwable ex, boolean networkError) throws Exception {
                        // Falls back to the fixed text for network errors and for any exception
                        // that is not an ErrorResponseCodeException.
                        String msg = "";
                        if (!networkError && ex instanceof ErrorResponseCodeException)
                            msg += ((ErrorResponseCodeException) ex).getMsg();
                        else
                            msg = "网络不给力";
                        getV().onError(msg);
                    }
                });
    }


    //修改登录密码
    public void UpdatePassword(String account, String safePhone, String newPassword, String smsCode) {
        // Combines the logged-in user id with the entered account, safe phone and SMS code, and
        // signs with the one-argument form.
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("Account", account);
        // The new password is sent only as StringUtil.md5 of the entered text, never as plain
        // text.
        map.put("NewPwd", StringUtil.md5(newPassword));
        map.put("SmsCode", smsCode);
        map.put("SafePhone", safePhone);
        map.put("Sign", AppTools.getSignToken(map));

        Api.getService()
                .UpdatePassword(map)
                .compose(XApi.<BaseEntity<String>>getApiTransformer())
                .compose(XApi.<BaseEntity<String>>getScheduler())
                .compose(getV().<BaseEntity<String>>bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV(), "修改中..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> t) throws Exception {
                        // The view receives the server's message text rather than the data field.
                        getV().onSuccess(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable ex, boolean networkError) throws Exception {
                        String msg = "";
                        if (!networkError && ex instanceof ErrorResponseCodeException)
                            msg += ((ErrorResponseCodeException) ex).getMsg();
                        else
                            msg = "网络不给力";
                        getV().onError(msg);
                    }
                });
    }


}
