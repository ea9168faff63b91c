/*
 * Presenter for AgentSettingActiveYMPFActivity that loads and submits activation settings through
 * the code-active endpoints and validates edited values. GetConfig fetches settings for an agent
 * and POS type with an IsCopy flag, and SettingConfig submits a caller-built map. Both sign their
 * parameters with the login token and turn failures into a message through
 * AppTools.getFailureMessage for onError. showInputDialog checks a typed value and hands it back
 * to the activity together with the rule it belongs to.
 */
package com.normelia.saas.present;

import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.model.ActiveConfigYMPFBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.uis.AgentSettingActiveYMPFActivity;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.utils.T;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialogx.util.InputInfo;
import com.kongzue.dialogx.util.TextInfo;

import java.util.HashMap;
import java.util.Map;

public class AgentSettingActiveYMPFP extends XPresent<AgentSettingActiveYMPFActivity> {

    /**
     * IsCopy is sent in the signed request and also handed back unchanged with the data to
     * onConfigSuccess. The callback therefore receives the same flag the request used.
     */
    public void GetConfig(int AgentId, int PosType, int IsCopy) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("AgentId", AgentId);
        map.put("PosType", PosType);
        map.put("IsCopy", IsCopy);
        // Sign comes after the other four parameters, so getSignToken receives all of them.
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService().GetCodeActiveConfig(map).compose(XApi.<BaseEntity<ActiveConfigYMPFBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<ActiveConfigYMPFBean>>getScheduler())
                .compose(getV().<BaseEntity<ActiveConfigYMPFBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<ActiveConfigYMPFBean>(getV(), "加载数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<ActiveConfigYMPFBean> t) throws Exception {
                        getV().onConfigSuccess(t.getData(), IsCopy);
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String errStr = AppTools.getFailureMessage(e, isNetWorkError);
                        getV().onError(errStr);
                    }

                });
    }

    /**
     * Puts UserId and Sign into the caller's own map, so the call changes that map. Other
     * parameters must already be in it when Sign is computed here.
     */
    public void SettingConfig(Map<String, Object> param) {
        param.put("UserId", AppTools.getLoginBean().getUserId());
        param.put("Sign", AppTools.getSignToken(param, AppTools.getLoginBean().getToken()));
        Api.getService().CodeActiveConfig(param).compose(XApi.<BaseEntity<String>>getApiTransformer())
                .compose(XApi.<BaseEntity<String>>getScheduler())
                .compose(getV().<BaseEntity<String>>bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV(), "提交数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> t) throws Exception {
                        // The response message, not its data, is passed to onSettingSuccess.
                        getV().onSettingSuccess(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String errStr = AppTools.getFailureMessage(e, isNetWorkError);
                        getV().onError(errStr);
                    }
                });
    }

    /**
     * Works like the input dialog in AgentSettingActiveP, and also carries the parent rule to
     * onInputCallBack. The parent rule, position and view are all passed through unchanged.
     */
    public void showInputDialog(ActiveConfigYMPFBean.RulesBean parent, int position, String title, boolean isInt, AppCompatTextView view) {
        InputDialog.show(title, "", "确定", "取消", view.getText().toString().trim())
                .setCancelable(true)
                .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#666666")))
                .setInputInfo(new InputInfo().setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS).setMultipleLines(false))
                .setOkButton(new OnInputDialogButtonClickListener<InputDialog>() {
                    @Override
                    public boolean onClick(InputDialog dialog, View v, String inputStr) {
                        // A rejected entry shows a notice and returns true, keeping the dialog
                        // open. Valid input returns false so the dialog can close.
                        if (TextUtils.isEmpty(inputStr)) {
                            T.showShort(getV(), "请输入");
                            return true;
                        }
                        // With isInt, the text must pass StringUtil.isNumber and parse to at least
                        // zero. Otherwise only StringUtil.isDoubleNumber is checked, with no range
                        // limit.
                        if (isInt) {
                            if (!StringUtil.isNumber(inputStr)) {
                                T.showShort(getV(), "请输入正确格式的天数");
                                return true;
                            }
                            if (Integer.parseInt(inputStr) < 0) {
                                T.showShort(getV(), "请输入正确的天数");
                                return true;
                            }
                        } else {
                            if (!StringUtil.isDoubleNumber(inputStr)) {
                                T.showShort(getV(), "请输入正确格式的数字");
                                return true;
                            }
                        }
                        // Passes the raw string, not a parsed value, along with the rule, position
                        // and view it was opened for.
                        getV().onInputCallBack(parent, position, inputStr, view);
                        return false;
                    }
                });

    }

}
