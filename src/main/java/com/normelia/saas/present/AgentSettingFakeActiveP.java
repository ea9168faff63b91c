/*
 * Presenter for the fake-active settings screen. It loads an agent's config for a POS type,
 * submits an edited config, and shows a numeric input dialog whose accepted value goes back to
 * AgentSettingFakeActiveActivity. Both requests add UserId, sign the map with the login token as
 * the last step, and send it through the API transformer, the scheduler and the view's lifecycle
 * binding. Results and errors are reported through getV().
 */
package com.normelia.saas.present;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.model.FakeActiveConfigBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.AgentSettingFakeActiveActivity;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.utils.T;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialogx.util.InputInfo;
import com.kongzue.dialogx.util.TextInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields; each call builds or fills its own parameter map.
 */
public class AgentSettingFakeActiveP extends XPresent<AgentSettingFakeActiveActivity> {

    /**
     * 获取假活设置配置
     */
    public void GetConfig(int AgentId, int PosType) {
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", AppTools.getLoginBean().getUserId()); //用户Id
        params.put("AgentId", AgentId);
        params.put("PosType", PosType);

        // Sign must be added last because it is computed from the keys already in the map, here
        // UserId, AgentId and PosType.
        params.put("Sign", AppTools.getSignToken(params, AppTools.getLoginBean().getToken()));

        Api.getService()
                .GetFakeActiveConfig(params)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<FakeActiveConfigBean>(getV(), "加载数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<FakeActiveConfigBean> t) throws Exception {
                        // Only the data goes to the view; this load takes no IsCopy flag to pass
                        // back.
                        getV().onConfigSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // A generic network message is used unless the failure is not a network
                        // error and is an ErrorResponseCodeException, whose message then replaces
                        // it.
                        String msg = "网络不给力";
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            msg = "" + ((ErrorResponseCodeException) e).getMsg();
                        }
                        getV().onError(msg);
                    }
                });
    }


    /**
     * 设置假活设置配置
     */
    public void SettingConfig(Map<String, Object> params) {
        // The caller's map is changed in place: UserId and Sign are added to whatever fields the
        // view already put in it.
        params.put("UserId", AppTools.getLoginBean().getUserId()); //用户Id

        params.put("Sign", AppTools.getSignToken(params, AppTools.getLoginBean().getToken()));

        Api.getService()
                .FakeActiveConfig(params)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV(), "提交数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> t) throws Exception {
                        // On success only the server's message text is passed to the view.
                        getV().onSettingSuccess(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String msg = "网络不给力";
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            msg = "" + ((ErrorResponseCodeException) e).getMsg();
                        }
                        getV().onError(msg);
                    }
                });
    }


    //弹出输入框
    public void showInputDialog(int index, String title, AppCompatTextView textView) {
        // The dialog is prefilled with the text view's current trimmed text.
        InputDialog.show(title, "", "确定", "取消", textView.getText().toString().trim())
                .setCancelable(true)
                .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#666666")))
                .setInputInfo(new InputInfo().setInputType(16).setMultipleLines(false))
                .setOkButton(new OnInputDialogButtonClickListener<InputDialog>() {
                    @Override
                    public boolean onClick(InputDialog dialog, View v, String inputStr) {
                        // For empty or non-numeric input, returning true after a prompt to
                        // T.showShort keeps the dialog open. Valid input goes to the view with its
                        // index and text view, and returning false closes the dialog.
                        if (TextUtils.isEmpty(inputStr)) {
                            T.showShort(getV(), "请输入金额");
                            return true;
                        } else if (!StringUtil.isDoubleNumber(inputStr)) {
                            T.showShort(getV(), "请输入正确格式的数字");
                            return true;
                        } else {
                            getV().onInputCallBack(index, inputStr, textView);
                            return false;
                        }
                    }
                });
    }
}
