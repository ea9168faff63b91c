/*
 * Backs the Alipay account screen with two signed requests: one sends a verification code to a
 * phone number and the other binds an Alipay account using that code. Results go back to
 * AliModifyActivity through onSendPhoneSuccess, onSuccess or onError.
 */
package com.normelia.saas.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.AliModifyActivity;
import com.normelia.saas.utils.AppTools;

import java.util.HashMap;
import java.util.Map;

public class ChannelAliP extends XPresent<AliModifyActivity> {
    //发送验证码
    public void SendPhoneCode(String phone,int sendType){
        // SendType and Phone come first so that the signature covers both of them.
        Map<String, Object> m = new HashMap<>();
        m.put("SendType", sendType);
        m.put("Phone", phone);
        // Signed with the one-argument getSignToken, which takes no login token, and the map
        // carries no UserId.
        m.put("Sign", AppTools.getSignToken(m));
        Api.getService().SendPhoneCode(m)
                .compose(XApi.<BaseEntity<String>>getApiTransformer())
                .compose(XApi.<BaseEntity<String>>getScheduler())
                .compose(getV().<BaseEntity<String>>bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV(),"获取验证码..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> t) throws Exception {
                        getV().onSendPhoneSuccess();
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // The fallback text is kept for network errors and for any other exception
                        // that is not ErrorResponseCodeException; only a server error code
                        // replaces it with the server's message, and a null message becomes
                        // "null".
                        String errorMsg = "网络不给力";
                        if (!isNetWorkError && (e instanceof ErrorResponseCodeException)){
                            ErrorResponseCodeException err = (ErrorResponseCodeException)e;
                            errorMsg = ""+err.getMsg();
                        }
                        getV().onError(errorMsg);
                    }
                });
    }

    //绑定支付宝
    public void AddAlipayAccount(String account,String smsCode,int isDefault){
        // UserId, Account, SmsCode and IsDefault are all in the map before Sign is computed with
        // the login token; isDefault is passed through as an int.
        Map<String, Object> m = new HashMap<>();
        m.put("UserId", AppTools.getLoginBean().getUserId());
        m.put("Account",account);
        m.put("SmsCode", smsCode);
        m.put("IsDefault", isDefault);
        m.put("Sign", AppTools.getSignToken(m,AppTools.getLoginBean().getToken()));
        Api.getService().AddAlipayAccount(m)
                .compose(XApi.<BaseEntity<String>>getApiTransformer())
                .compose(XApi.<BaseEntity<String>>getScheduler())
                .compose(getV().<BaseEntity<String>>bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV(),"提交中..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> t) throws Exception {
                        // The server's message is forwarded as the success text.
                        getV().onSuccess(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String errorMsg = "网络不给力";
                        if (!isNetWorkError && (e instanceof ErrorResponseCodeException)){
                            ErrorResponseCodeException err = (ErrorResponseCodeException)e;
                            errorMsg = ""+err.getMsg();
                        }
                        getV().onError(errorMsg);
                    }
                });
    }
}
