/*
 * Submits real-name verification data for the current user. UploadImage sends one image and
 * returns the result tagged with the slot position the caller gave. SendPhoneCode requests an SMS
 * code, and UserRealName posts the filled-in form. The activity gets these results through
 * onUploadImageSuccess, onSendPhoneSuccess and onRealNameSuccess, and every failure through
 * onError. Requests carrying UserId are signed with the login token; the SMS request is signed
 * without it.
 */
package com.normelia.saas.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.RealNameActivity;
import com.normelia.saas.utils.AppTools;

import java.util.HashMap;
import java.util.Map;

/**
 * 实名认证
 */
public class RealNameP extends XPresent<RealNameActivity> {
    //上传实名信息
    public void UserRealName(Map<String, Object> params) {

        // The caller's map is changed in place: UserId and Sign are added to it. Sign covers every
        // form field the caller put beforehand, so all fields must be in the map before this call.
        params.put("UserId", AppTools.getLoginBean().getUserId());
        params.put("Sign", AppTools.getSignToken(params, AppTools.getLoginBean().getToken()));
        Api.getService().UserRealName(
                params
        ).compose(XApi.<BaseEntity<String>>getApiTransformer())
                .compose(XApi.<BaseEntity<String>>getScheduler())
                .compose(getV(). <BaseEntity<String>>bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV(), "提交数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> response) throws Exception {
                        // Success reports the server message rather than the data; appending ""
                        // makes a null message arrive as the text null instead of a null
                        // reference.
                        getV().onRealNameSuccess(
                                response.getMsg() + ""
                        );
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

    //上传图片
    public void UploadImage(int position, String filePath) {
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", AppTools.getLoginBean().getUserId());
        // Sign is computed before Image is put, so the signature covers UserId only and not the
        // file path.
        params.put("Sign", AppTools.getSignToken(params, AppTools.getLoginBean().getToken()));
        params.put("Image", filePath);
        Api.getService().UploadImage(
                params
        ).compose(XApi.<BaseEntity<String>>getApiTransformer())
                .compose(XApi.<BaseEntity<String>>getScheduler())
                .compose(getV(). <BaseEntity<String>>bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV(), "处理中..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> response) throws Exception {
                        // position is captured from the call, so the activity learns which image
                        // slot the returned data belongs to even when several uploads are in
                        // flight.
                        getV().onUploadImageSuccess(position,
                                response.getData()
                        );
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
     * 获取手机短信
     *
     * @param phone : 手机号
     */
    public void SendPhoneCode(String phone) {
        Map<String, Object> params = new HashMap<>();
        // SendType is fixed at 0 here, while the SendPhoneCode methods of SafeModifyP and
        // SafePhoneP take it from their caller.
        params.put("SendType", 0);
        params.put("Phone", phone);
        // This sign call gets no login token, so the code request is signed from SendType and
        // Phone alone.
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
                        // The error text is either the server's message for an error-code reply or
                        // the fixed network text for anything else.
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
