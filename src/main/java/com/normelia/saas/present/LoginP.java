/*
 * Presenter for the login screen: it shows the consent dialog and runs the network calls, and each
 * call reports back to LoginActivity. Agreeing in the dialog saves consent, starts application
 * setup through initBegin and requests registration info. Refusing saves the refusal and ends the
 * process. Login posts the signed credentials and, on success, hands the returned LoginBean
 * straight to GetUserInfo, which saves that bean only once the profile call also succeeds. Every
 * request goes through the same transformer, scheduler and lifecycle chain, and each failure that
 * is reported becomes one message for the view's onError.
 */
package com.normelia.saas.present;

import android.graphics.Color;
import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import cn.bingoogolapple.bgabanner.BGAOnNoDoubleClickListener;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.LApplication;
import com.normelia.saas.R;
import com.normelia.saas.model.LoginBean;
import com.normelia.saas.model.UserInfoBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.LoginActivity;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.StringUtil;
import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;

import java.util.HashMap;
import java.util.Map;

public class LoginP extends XPresent<LoginActivity> {

    /**
     * Builds a dialog with setCancelable(false), so it is closed through its buttons: the agree
     * button dismisses it and the refuse button ends the process. The mask colour is black with an
     * alpha of AA.
     */
    public void showAgreementDialog() {
        CustomDialog.build().setCustomView(new OnBindView<CustomDialog>(R.layout.dialog_agreenment) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                AppCompatTextView tvContent = v.findViewById(R.id.tvContent);
                // The agreement text is a string resource rendered as HTML, so markup in that
                // resource shows as formatting.
                tvContent.setText(Html.fromHtml(getV().getString(R.string.agreenment)));
                tvContent.setOnClickListener(new BGAOnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Tapping the text body opens the policy and agreement page through
                        // AppTools.startH5Activity, using the activity as context.
                        AppTools.startH5Activity(getV(), "https://app.example/about/index?id=5", "隐私政策&用户协议", true);
                    }
                });

                v.findViewById(R.id.tvRefuse).setOnClickListener(new BGAOnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        AppTools.saveAgreementAgree(getV(), false);
                        // The refusal is saved first, then the app's own process is killed rather
                        // than the dialog being dismissed.
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                });

                v.findViewById(R.id.tvAgree).setOnClickListener(new BGAOnNoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        // Order here: consent is saved, then the application's initBegin runs,
                        // then the registration request starts, and only then is the dialog
                        // dismissed.
                        AppTools.saveAgreementAgree(getV(), true);
                        ((LApplication) getV().getApplication()).initBegin();
                        GetRegInfo();
                        dialog.dismiss();
                    }
                });
            }
        }).setCancelable(false).setMaskColor(Color.parseColor("#AA000000")).setAutoUnsafePlacePadding(false).show();
    }

    /**
     * Sends the typed credentials and, on success, moves straight on to GetUserInfo with the
     * returned bean.
     */
    public void Login(String userName, String password) {
        Map<String, Object> params = new HashMap<>();
        // UserId is read from the currently stored login bean, not from anything the user typed.
        params.put("UserId", AppTools.getLoginBean().getUserId());
        params.put("UserName", userName);
        // The password passes through StringUtil.md5, so the plain text is never put into the
        // request map.
        params.put("Password", StringUtil.md5(password));
        // Sign is put last, so the map handed to getSignToken already holds UserId, UserName and
        // Password; a field added after this line would not be in the map when the signature is
        // made.
        params.put("Sign", AppTools.getSignToken(params));
        Api.getService().Login(params)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<LoginBean>(getV(), "登录中..") {
                    @Override
                    protected void onSuccess(BaseEntity<LoginBean> t) throws Exception {
                        // Nothing is saved yet; the new bean goes on to GetUserInfo, so the view
                        // learns of a login only through onInfoSuccess or onError.
                        GetUserInfo(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean select) throws Exception {
                        // A server error code (select false and an ErrorResponseCodeException)
                        // shows the server's own message; any other failure, or select true, shows
                        // the fixed fallback text. The "" + prefix turns a null message into the
                        // text "null" rather than a null reference.
                        String message = !select && e instanceof ErrorResponseCodeException
                                ? "" + ((ErrorResponseCodeException) e).getMsg() : "网络不给力";
                        getV().onError(message);
                    }
                });
    }

    public void GetUserInfo(LoginBean loginBean) {
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", loginBean.getUserId());
        // Signs with the token of the freshly returned bean, not the stored one, because the new
        // bean is saved only after this call succeeds.
        params.put("Sign", AppTools.getSignToken(params, loginBean.getToken()));
        Api.getService().GetUserInfo(params)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<UserInfoBean>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<UserInfoBean> t) throws Exception {
                        // The bean is saved as JSON only here, so a failed profile fetch leaves
                        // whatever bean was stored before unchanged; the profile is then passed to
                        // the view.
                        AppTools.saveLoginBean(getV(), new Gson().toJson(loginBean));
                        getV().onInfoSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean select) throws Exception {
                        String message = !select && e instanceof ErrorResponseCodeException
                                ? "" + ((ErrorResponseCodeException) e).getMsg() : "网络不给力";
                        getV().onError(message);
                    }
                });
    }

    @Deprecated
    public void GetRegInfo() {
        Map<String, Object> params = new HashMap<>();
        // Sends only the app's version code, and unlike the other requests it carries no Sign.
        params.put("Version", AppTools.getVersionCode(LApplication.getInstance()));
        Api.getService().GetRegInfo(params)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<LoginBean>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<LoginBean> t) throws Exception {
                        getV().onRegSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean select) throws Exception {
                        // On failure the view receives no callback; the message is read but not
                        // shown.
                        if (!select && e instanceof ErrorResponseCodeException) {
                            ((ErrorResponseCodeException) e).getMsg();
                        }
                    }
                });
    }
}
