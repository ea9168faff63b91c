/*
 * Presenter for the user's own page. It loads profile info, checks for an app upgrade, and shows
 * the confirm dialogs for account deletion and logout. MineInfo signs a map holding the user id
 * with the login token before sending it, while getVersion sends no parameters. Both bind to the
 * fragment's lifecycle and report errors to its onError. The dialogs act on local state instead,
 * and logout clears saved login data and closes the hosting activity.
 */
package com.normelia.saas.present;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.LApplication;
import com.normelia.saas.model.MineInfoBean;
import com.normelia.saas.model.UpgradeBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.MineFragment;
import com.normelia.saas.utils.AppTools;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

public class MineP  extends XPresent<MineFragment> {

    /**
     * Fetches the profile. The map holds only UserId before signing, so Sign covers that single
     * entry and must be put last.
     */
    public void MineInfo(){
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());

        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        // Unlike the rate presenter, the subscriber is built from the fragment's Context rather
        // than from the view itself.
        Api.getService()
                .MineInfo(map)
                .compose(XApi.<BaseEntity<MineInfoBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<MineInfoBean>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<MineInfoBean>(getV().getContext()) {
                    @Override
                    protected void onSuccess(BaseEntity<MineInfoBean> data) throws Exception {
                        getV().onSuccess(data.getData());
                    }
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String msg = "";
                        // Server error codes supply their own message; network errors and any
                        // other exception fall back to the fixed network-failure text.
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            msg += ((ErrorResponseCodeException) e).getMsg();
                        } else {
                            msg = "网络不给力";
                        }
                        getV().onError(msg);
                    }
                });
    }


    /**
     * 删除账户确认提示框
     */
    public void showCancellation() {
        // Confirming this dialog has one effect: a second notice dialog is posted after a random
        // delay.
        MessageDialog.show("删除该账户", "删除账户之后该账户的所有信息都将清除，并需要重新注册才能使用该应用，是否删除该账户?",
                "确定", "取消")
                .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#666666")))
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(final MessageDialog dialog, View v) {
                        // The no-argument Handler posts to the current thread's looper, here the
                        // UI thread of the click. The delay runs from 100 to 999 ms because
                        // nextInt excludes its upper bound.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                MessageDialog.show("温馨提示","申请已提交，我们会验证您的用户身份后的15日内尽快处理完成。").setOkButton("确定");
                            }
                        }, ThreadLocalRandom.current().nextInt(100, 1000));
                        return false;
                    }
                });
    }

    /**
     * Asks before logging out; nothing changes unless the confirm button is pressed.
     */
    public void showExit() {
        MessageDialog.show("温馨提示",
                "确认退出?",
                "确定", "取消")
                .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#666666")))
                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(final MessageDialog dialog, View v) {
                        // Logout order: clear the stored login, set the first-run flag to true,
                        // drop the in-memory user info, then finish the activity. Finishing last
                        // keeps getV().getActivity() usable for the earlier calls.
                        AppTools.exitLogin(getV().getActivity());
                        AppTools.saveIsFirst(getV().getActivity(), true);
                        LApplication.getInstance().setUserInfoBean(null);
                        getV().getActivity().finish();
                        return false;
                    }
                });
    }


    /**
     * Checks for an upgrade. The passed Activity is used for the subscriber and the upgrade call,
     * while lifecycle binding and error reporting still go through the fragment view.
     */
    public void getVersion(Activity context) {
        // No parameter map or signature is sent here, unlike MineInfo.
        Api.getService()
                .GetAndroidVersion()
                .compose(XApi.<BaseEntity<UpgradeBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<UpgradeBean>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<UpgradeBean>(context, "检测更新中..") {
                    @Override
                    protected void onSuccess(BaseEntity<UpgradeBean> data) throws Exception {
                        // A null payload is ignored with no message to the user; only a non-null
                        // UpgradeBean starts the upgrade, passed with true as the third argument.
                        if(data.getData() != null){
                            AppTools.starUpgrade(context, data.getData(), true);
                        }
                    }
                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Same error mapping as MineInfo, so a failed version check also reaches
                        // the fragment's onError.
                        String msg = "";
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            msg += ((ErrorResponseCodeException) e).getMsg();
                        } else {
                            msg = "网络不给力";
                        }
                        getV().onError(msg);
                    }
                });
    }
}
