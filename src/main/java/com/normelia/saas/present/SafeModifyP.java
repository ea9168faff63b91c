/*
 * Resets the payment password after SMS verification. The activity first calls SendPhoneCode with
 * a phone and an SMS type and is told through onSendPhoneSuccess. It then calls UpdatePassword
 * with the account, phone, new password and received code. The outcome comes back through
 * onSuccess with the server message, or through onError with a text. Both requests are signed by
 * AppTools.getSignToken without the login token.
 */
package com.normelia.saas.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.SafeModifyActivity;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改支付密码
 */
public class SafeModifyP extends XPresent<SafeModifyActivity> {
    /**
     * 获取手机短信
     *
     * @param phone    : 手机号
     * @param sendType : 短信类型
     */
    public void SendPhoneCode(String phone, int sendType) {
        Map<String, Object> params = new HashMap<>();
        // sendType is passed through unchanged, so the caller chooses which kind of SMS the server
        // sends.
        params.put("SendType", sendType);
        params.put("Phone", phone);
        // The signature covers SendType and Phone only, since no login token is passed.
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

    /**
     * 重设密码
     *
     * @param account
     * @param newPassword
     */
    public void UpdatePassword(String account, String phone, String newPassword, String code) {
        //UserId	S	用户ID
        //Account	S	商户用户名
        //NewPwd	S	新密码
        //SmsCode	S	短信验证码
        //SafePhone S     安全手机号
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", AppTools.getLoginBean().getUserId());
        params.put("Account", account);
        // The typed password itself is not sent: NewPwd holds StringUtil.md5 of it.
        params.put("NewPwd", StringUtil.md5(newPassword));
        params.put("SmsCode", code);
        params.put("SafePhone", phone);
        // This signature uses no login token even though UserId is sent; it covers the five fields
        // put above.
        params.put("Sign", AppTools.getSignToken(params));
        Api.getService().UpdateSafeCode(
                params
        ).compose(XApi.<BaseEntity<String>>getApiTransformer())
                .compose(XApi.<BaseEntity<String>>getScheduler())
                .compose(getV(). <BaseEntity<String>>bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV(), "提交数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> response) throws Exception {

                        // The server message, not the data, is what the view gets on success;
                        // nothing replaces a null message here.
                        getV().onSuccess(
                                response.getMsg()
                        );
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        String error = "";
                        // An error-code reply shows the server's message; every other failure
                        // shows the fixed network text.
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
