/*
 * Presenter for the cash-back settings screen. It loads the list of reward conditions and an
 * agent's cash-back config, submits an edited config, and opens two DialogX dialogs whose results
 * go back to the view. Every request follows the same path: build a parameter map, add UserId,
 * sign the map with the login token, then send it through the API transformer, the scheduler and
 * the view's lifecycle binding. Results and errors always come back through methods on
 * AgentSettingCashBackActivity reached with getV(), so a view must be attached whenever any method
 * runs.
 */
package com.normelia.saas.present;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.model.CashBackConfigBean;
import com.normelia.saas.model.ConditionBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.AgentSettingCashBackActivity;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.utils.T;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.dialogs.PopMenu;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.kongzue.dialogx.util.InputInfo;
import com.kongzue.dialogx.util.TextInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Has no fields; all state lives in the view and in the maps built for each call.
 */
public class AgentSettingCashBackP extends XPresent<AgentSettingCashBackActivity> {


    /**
     * 获取返现条件列表
     */
    public void GetServiceCondition(int PosType) {
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", AppTools.getLoginBean().getUserId()); //用户Id
        params.put("PosType", PosType);

        // Sign is computed over the map as it stands at this point, so every other parameter must
        // be added before this line; a key put in afterwards would not be part of the signature.
        params.put("Sign", AppTools.getSignToken(params, AppTools.getLoginBean().getToken()));

        Api.getService()
                .GetServiceCondition(params)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<List<ConditionBean>>(getV(), "加载数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<List<ConditionBean>> t) throws Exception {
                        // The condition list goes to the view as received, with no null or empty
                        // check here.
                        getV().onConditionSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // Falls back to a generic network message. The server's own message
                        // replaces it only for a failure that is not a network error and is an
                        // ErrorResponseCodeException; the "" + concatenation yields a String even
                        // when that message is null.
                        String msg = "网络不给力";
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            msg = "" + ((ErrorResponseCodeException) e).getMsg();
                        }
                        getV().onError(msg);
                    }
                });
    }

    /**
     * 获取返现配置
     */
    public void GetConfig(int AgentId, int PosType, int IsCopy) {
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", AppTools.getLoginBean().getUserId()); //用户Id
        params.put("AgentId", AgentId);
        params.put("PosType", PosType);
        params.put("IsCopy", IsCopy);

        params.put("Sign", AppTools.getSignToken(params, AppTools.getLoginBean().getToken()));

        Api.getService()
                .GetServiceConfig(params)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<CashBackConfigBean>(getV(), "加载数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<CashBackConfigBean> t) throws Exception {
                        // IsCopy is captured from the request and handed back with the data, so
                        // the view can tell which kind of load this reply answers.
                        getV().onConfigSuccess(t.getData(), IsCopy);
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

    /**
     * 设置返现配置
     */
    public void SettingConfig(Map<String, Object> params) {
        // Writes UserId and Sign into the caller's own map, so the caller sees these keys after
        // the call; every field to submit must already be in the map before calling.
        params.put("UserId", AppTools.getLoginBean().getUserId()); //用户Id

        params.put("Sign", AppTools.getSignToken(params, AppTools.getLoginBean().getToken()));

        Api.getService()
                .ServiceConfig(params)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV(), "提交数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> t) throws Exception {
                        // On success only the server's message text is handed to the view.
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


    //选择返现条件
    public void showConditionDialog(List<ConditionBean> conditionBeans) {
        // Menu entries are the reward names, in the same order as the condition list.
        List<String> list = conditionBeans.stream().map(data -> data.getRewardName()).collect(Collectors.toList());
        PopMenu.build()
                .setMenuList((List) list)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        // The clicked item is looked up by its name, not by index, so when two
                        // conditions share a name the first one in the list is chosen.
                        ConditionBean conditionBean = conditionBeans.stream().filter(data -> data.getRewardName().equals(text.toString())).findFirst().get();
                        getV().onConditionSelect(conditionBean);
                        // Returning false lets the menu close after the pick.
                        return false;
                    }
                })
                .show();
    }


    //弹出输入框
    public void showInputDialog(int index, String title, AppCompatTextView textView) {
        // The dialog opens prefilled with the text view's current trimmed text, so editing starts
        // from the value already shown.
        InputDialog.show(title, "", "确定", "取消", textView.getText().toString().trim())
                .setCancelable(true)
                .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#666666")))
                .setInputInfo(new InputInfo().setInputType(0).setMultipleLines(false))
                .setOkButton(new OnInputDialogButtonClickListener<InputDialog>() {
                    @Override
                    public boolean onClick(InputDialog dialog, View v, String inputStr) {
                        // Empty or non-numeric input passes a prompt to T.showShort and returns
                        // true, which keeps the dialog open for correction. Valid input goes to
                        // the view with the same index and text view, and returning false lets the
                        // dialog close.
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
