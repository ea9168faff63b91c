/*
 * Presenter for InfoFragment that runs three user actions: an account-deletion confirmation, a
 * logout confirmation and an upgrade check against the server. Each dialog is a DialogX message
 * dialog whose OK handler does the work. getVersion sends a request tied to the fragment's
 * lifecycle, and the reply either starts the upgrade flow or shows a toast. The presenter reaches
 * the host screen only through getV.
 */
package com.normelia.saas.recommend;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.LApplication;
import com.normelia.saas.model.UpgradeBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.T;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;

import java.util.concurrent.ThreadLocalRandom;

public class InfoP extends XPresent<InfoFragment> {

    public void showCancellation() {
        MessageDialog.show("删除该账户", "删除账户之后该账户的所有信息都将清除，并需要重新注册才能使用该应用，是否删除该账户?", "确定", "取消")
                .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#666666"))).setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog dialog, View v) {
                        //延迟 100ms - 1s
                        new Handler().postDelayed(new Runnable() {//#创建Handler
                            public void run() {
                                MessageDialog.show("温馨提示", "申请已提交，我们会验证您的用户身份后的15日内尽快处理完成。").setOkButton("确定");
                            }
                        }, ThreadLocalRandom.current().nextInt(100, 1000));//指定线程延迟时间

                        return false;
                    }
                });
    }

    public void showExit() {
        MessageDialog.show("温馨提示", "确认退出?", "确定", "取消").setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#666666"))).setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
            @Override
            public boolean onClick(MessageDialog dialog, View v) {
                // Logout runs in this order: clear the saved login, drop the cached user record,
                // set the first-run flag to true, then finish the host activity. Anything that
                // reads the singleton afterwards gets null.
                AppTools.exitLogin(getV().getActivity());
                LApplication.getInstance().setUserInfoBean(null);

                AppTools.saveIsFirst(getV().getActivity(), true);

                getV().getActivity().finish();
                return false;
            }
        });

    }

    public void getVersion(Activity context) {
        // Before subscribing, the chain applies XApi's response and scheduler transformers and the
        // fragment's lifecycle binding. BaseFlowAble receives the activity and a progress message.
        Api.getService().GetAndroidVersion().compose(XApi.<BaseEntity<UpgradeBean>>getApiTransformer()).compose(XApi.<BaseEntity<UpgradeBean>>getScheduler()).compose(getV().<BaseEntity<UpgradeBean>>bindToLifecycle()).subscribe(new BaseFlowAble<UpgradeBean>(context, "检测更新中..") {
            @Override
            protected void onSuccess(BaseEntity<UpgradeBean> upgradeBeanBaseEntity) throws Exception {
                // A reply with no data does nothing: no dialog or message appears.
                if (upgradeBeanBaseEntity.getData() != null) {
                    AppTools.starUpgrade(context, upgradeBeanBaseEntity.getData(), true);
                }
            }

            @Override
            protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                String message = "";
                // A server error code shows the server's own message; anything else, including
                // network errors, shows a generic network message. Appending to the empty string
                // has the same effect as assigning.
                if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                    message += ((ErrorResponseCodeException) e).getMsg();
                } else {
                    message = "网络不给力";
                }
                T.showShort(getV().getContext(), message);
            }
        });
    }

}
