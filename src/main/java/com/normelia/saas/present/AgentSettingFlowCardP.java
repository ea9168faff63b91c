/*
 * Presenter for the flow-card settings screen. It loads an agent's config, with an IsCopy flag,
 * submits an edited config, and shows a numeric input dialog for an item shown through a list
 * adapter. Each request builds a map, adds UserId, signs it with the login token as the last step,
 * and routes results and errors to AgentSettingFlowCardActivity through getV(). The dialog hands
 * the accepted value back together with the adapter, index and text view it was opened for.
 */
package com.normelia.saas.present;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normelia.saas.model.FlowCardConfigBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.AgentSettingFlowCardActivity;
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
 * Has no fields; every request map is built or filled per call.
 */
public class AgentSettingFlowCardP extends XPresent<AgentSettingFlowCardActivity> {

    /**
     * 获取流量卡配置
     */
    public void GetConfig(int AgentId, int PosType, int IsCopy) {
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", AppTools.getLoginBean().getUserId()); //用户Id
        params.put("AgentId", AgentId);
        params.put("PosType", PosType);
        params.put("IsCopy", IsCopy);

        // Signed only after UserId, AgentId, PosType and IsCopy are in, since the signature covers
        // the map as it is at this call.
        params.put("Sign", AppTools.getSignToken(params, AppTools.getLoginBean().getToken()));

        Api.getService()
                .GetFlowCardConfig(params)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<FlowCardConfigBean>(getV(), "加载数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<FlowCardConfigBean> t) throws Exception {
                        // The IsCopy value from the request goes back with the data, so the view
                        // can handle replies for each IsCopy value differently.
                        getV().onConfigSuccess(t.getData(), IsCopy);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Defaults to a network message. Only a failure that is not a network
                        // error and is an ErrorResponseCodeException supplies the server's message
                        // instead.
                        String msg = "网络不给力";
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            msg = "" + ((ErrorResponseCodeException) e).getMsg();
                        }
                        getV().onError(msg);
                    }
                });
    }


    /**
     * 设置流量卡配置
     */
    public void SettingConfig(Map<String, Object> params) {
        // Changes the caller's map: UserId and Sign are added to the fields it already holds, and
        // those fields must all be present before this call.
        params.put("UserId", AppTools.getLoginBean().getUserId()); //用户Id

        params.put("Sign", AppTools.getSignToken(params, AppTools.getLoginBean().getToken()));

        Api.getService()
                .FlowCardConfig(params)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV(), "提交数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> t) throws Exception {
                        // On success only the server's message text is reported.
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
    public void showInputDialog(BaseQuickAdapter adapter, int index, String title, AppCompatTextView textView) {
        // The adapter is only carried through to the view's callback, together with the index and
        // the text view.
        InputDialog.show(title, "", "确定", "取消", textView.getText().toString().trim())
                .setCancelable(true)
                .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#666666")))
                .setInputInfo(new InputInfo().setInputType(16).setMultipleLines(false))
                .setOkButton(new OnInputDialogButtonClickListener<InputDialog>() {
                    @Override
                    public boolean onClick(InputDialog dialog, View v, String inputStr) {
                        // Empty or non-numeric input gets a prompt through T.showShort and returns
                        // true, so the dialog stays open. Valid input is forwarded to the view,
                        // and returning false closes the dialog.
                        if (TextUtils.isEmpty(inputStr)) {
                            T.showShort(getV(), "请输入金额");
                            return true;
                        } else if (!StringUtil.isDoubleNumber(inputStr)) {
                            T.showShort(getV(), "请输入正确格式的数字");
                            return true;
                        } else {
                            getV().onInputCallBack(adapter, index, inputStr, textView);
                            return false;
                        }
                    }
                });
    }
}
