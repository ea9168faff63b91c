/*
 * Drives the account settings screen: dialogs for renaming the account, logging out and requesting
 * account cancellation, plus the rename and version-check network calls. Each request builds a
 * parameter map, signs it with the login token, and runs through the API transformer, the
 * scheduler and the view's lifecycle binding before a BaseFlowAble callback handles the result.
 * The rename dialog passes its input to UpdateAccountName. On success, that method updates the
 * cached user info and posts an UpdateTitleEvent so listeners can refresh the displayed name.
 * Failures reach the view's onError as a message string.
 */
package com.normelia.saas.present;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.LApplication;
import com.normelia.saas.event.UpdateTitleEvent;
import com.normelia.saas.model.UpgradeBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.SettingActivity;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.T;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialogx.util.InputInfo;
import com.kongzue.dialogx.util.TextInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

public class SettingP extends XPresent<SettingActivity> {

    public void UpdateAccountName(String AccountName) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("AccountName", AccountName);
        // The signature is computed after UserId and AccountName are in the map, so it covers
        // both; a parameter added after this line would fall outside the signature.
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        // bindToLifecycle ties the subscription to the activity, so callbacks are dropped once the
        // activity is gone.
        Api.getService().UpdateAccountName(map).compose(XApi.getApiTransformer()).compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle()).subscribe(new BaseFlowAble<String>(getV(), "修改中..") {
            @Override
            protected void onSuccess(BaseEntity<String> t) throws Exception {
                T.showShort(getV(), t.getMsg());
                // The cached name changes only after the server accepts the rename, keeping local
                // state in step with the server.
                LApplication.getInstance().getUserInfoBean().setRealName(AccountName);
                BusProvider.getBus().post(new UpdateTitleEvent());
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                String error = "";
                // Network errors and any exception other than ErrorResponseCodeException get the
                // same generic text. Only a server error code passes the server's own message
                // through, and because error starts empty the result is just that message.
                if (isNetWorkError) {
                    error = "网络不给力";
                } else if (e instanceof ErrorResponseCodeException) {
                    error = error + ((ErrorResponseCodeException) e).getMsg();
                } else {
                    error = "网络不给力";
                }
                getV().onError(error);
            }
        });
    }

    public void showCancellation() {
        MessageDialog.show("申请注销账号", "注销账号之后该账号的所有信息都会清除，并需要重新注册才能使用该应用，是否注销该账号？", "确定", "取消")
                .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#666666"))).setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog baseDialog, View v) {
                // Show the confirmation notice after a short random delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MessageDialog.show("温馨提示", "申请已提交，我们会验证您的用户身份后的15日内尽快处理完成。").setOkButton("确定");
                    }
                }, ThreadLocalRandom.current().nextInt(100, 1000));

                // Returning false lets DialogX dismiss the confirmation dialog after the click.
                return false;
            }
        });
    }

    public void showExit() {
        MessageDialog.show("温馨提示", "确认退出?", "确定", "取消")
                .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#666666"))).setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog baseDialog, View v) {
                // Logout first clears the stored login, resets the first-launch flag and drops the
                // cached user info, and only then finishes the activity, so nothing reopened
                // afterwards sees the old session.
                AppTools.exitLogin(getV());
                AppTools.saveIsFirst(getV(), true);
                LApplication.getInstance().setUserInfoBean(null);
                getV().finish();
                return false;
            }
        });
    }

    public void getVersion(Activity context) {

        // The explicit type argument on getScheduler keeps the stream typed as
        // BaseEntity<UpgradeBean> for the callback below.
        Api.getService().GetAndroidVersion().compose(XApi.getApiTransformer()).compose(XApi.<BaseEntity<UpgradeBean>>getScheduler())
                .compose(getV().bindToLifecycle()).subscribe(new BaseFlowAble<UpgradeBean>(context, "检测更新中..") {
            @Override
            protected void onSuccess(BaseEntity<UpgradeBean> t) throws Exception {
                // A response without data means no upgrade info, so nothing is shown.
                if (t.getData() != null)
                    AppTools.starUpgrade(context, t.getData(), true);
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                String error = "";
                if (isNetWorkError) {
                    error = "网络不给力";
                } else if (e instanceof ErrorResponseCodeException) {
                    error = error + ((ErrorResponseCodeException) e).getMsg();
                } else {
                    error = "网络不给力";
                }
                getV().onError(error);
            }
        });
    }

    public void showModifyNameDialog() {
        InputDialog.show("修改名称", "", "确定", "取消")
                .setInputHintText("请输入新名称").setCancelable(true)
                .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#666666")))
                .setInputInfo(new InputInfo().setMultipleLines(false))
                .setOkButton(new OnInputDialogButtonClickListener<InputDialog>() {
                    @Override
                    public boolean onClick(InputDialog dialog, View v, String inputStr) {
                        // Returning true keeps the input dialog open so the user can retry; empty
                        // or null input never reaches the server.
                        if (TextUtils.isEmpty(inputStr)) {
                            T.showShort(getV(), "请输入名称");
                            return true;
                        }
                        // Non-empty input starts the rename request, and returning false then
                        // closes the dialog.
                        UpdateAccountName(inputStr);
                        return false;
                    }
                });
    }
}
