/*
 * Presenter for AgentSettingActiveActivity that loads and submits activation settings for an agent
 * and POS type and drives the dialogs used to edit them. GetEnum fetches option lists and
 * GetConfig fetches the current settings. SettingConfig submits a caller-built parameter map. Each
 * request is signed with the login token and reports back through the activity's callbacks or
 * onError. showInputDialog validates a typed value before handing it to onInputCallBack, and
 * showTypeSelectDialog maps a menu choice back to an enum entry. getNextPeriod and
 * getNextPeriodName compute the number and label for a new rule period.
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

import com.normelia.saas.model.ActiveConfigBean;
import com.normelia.saas.model.EnumBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.AgentSettingActiveActivity;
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

public class AgentSettingActiveP extends XPresent<AgentSettingActiveActivity> {

    /**
     * Requests the option lists for the logged-in user, signing only UserId.
     */
    public void GetEnum() {
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService().GetEnum(map).compose(XApi.<BaseEntity<EnumBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<EnumBean>>getScheduler())
                .compose(getV().<BaseEntity<EnumBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<EnumBean>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<EnumBean> t) throws Exception {
                        // A response without data is dropped, so onEnumSuccess is never called
                        // with null.
                        if (t.getData() != null) {
                            getV().onEnumSuccess(t.getData());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String errStr = "";
                        // Only an ErrorResponseCodeException from a non-network failure
                        // contributes its message. Any other failure shows the fixed fallback
                        // text.
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            ErrorResponseCodeException error = (ErrorResponseCodeException) e;
                            errStr += error.getMsg();
                        } else {
                            errStr = "网络不给力";
                        }
                        getV().onError(errStr);
                    }
                });
    }

    /**
     * Loads the settings for one agent and POS type and passes the data to onConfigSuccess as
     * returned. Sign is put after both ids, so getSignToken receives them.
     */
    public void GetConfig(int AgentId, int PosType) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("AgentId", AgentId);
        map.put("PosType", PosType);
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService().GetActiveConfig(map).compose(XApi.<BaseEntity<ActiveConfigBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<ActiveConfigBean>>getScheduler())
                .compose(getV().<BaseEntity<ActiveConfigBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<ActiveConfigBean>(getV(), "加载数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<ActiveConfigBean> t) throws Exception {
                        getV().onConfigSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String errStr = "";
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            ErrorResponseCodeException error = (ErrorResponseCodeException) e;
                            errStr += error.getMsg();
                        } else {
                            errStr = "网络不给力";
                        }
                        getV().onError(errStr);
                    }

                });
    }

    /**
     * 提交配置
     */
    public void SettingConfig(Map<String, Object> param) {
        // Adds UserId and Sign straight into the caller's map, so the call changes that map. Every
        // other parameter must already be in the map, because Sign is computed from it at this
        // point.
        param.put("UserId", AppTools.getLoginBean().getUserId());
        param.put("Sign", AppTools.getSignToken(param, AppTools.getLoginBean().getToken()));
        Api.getService().ActiveConfig(param).compose(XApi.<BaseEntity<String>>getApiTransformer())
                .compose(XApi.<BaseEntity<String>>getScheduler())
                .compose(getV().<BaseEntity<String>>bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV(), "提交数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> t) throws Exception {
                        // Success reports the response message, not data, to onSettingSuccess.
                        getV().onSettingSuccess(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String errStr = "";
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            ErrorResponseCodeException error = (ErrorResponseCodeException) e;
                            errStr += error.getMsg();
                        } else {
                            errStr = "网络不给力";
                        }
                        getV().onError(errStr);
                    }
                });
    }

    /**
     * Opens a single-line input prefilled with the view's current trimmed text. position and view
     * are passed through unchanged to onInputCallBack.
     */
    public void showInputDialog(int position, String title, boolean isInt, AppCompatTextView view) {

        InputDialog.show(title, "", "确定", "取消", view.getText().toString().trim())
                .setCancelable(true)
                .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#666666")))
                .setInputInfo(new InputInfo().setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS).setMultipleLines(false))
                .setOkButton(new OnInputDialogButtonClickListener<InputDialog>() {
                    @Override
                    public boolean onClick(InputDialog dialog, View v, String inputStr) {
                        // Each rejection shows a notice and returns true, which keeps the dialog
                        // open for correction. Only valid input reaches the callback and returns
                        // false, letting the dialog close.
                        if (TextUtils.isEmpty(inputStr)) {
                            T.showShort(getV(), "请输入");
                            return true;
                        }
                        // With isInt, the text must pass StringUtil.isNumber and then parse to a
                        // value of at least zero. Without it, only StringUtil.isDoubleNumber is
                        // checked and no range is enforced.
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
                        // The raw input string is passed on, not a parsed value.
                        getV().onInputCallBack(position, inputStr, view);
                        return false;
                    }
                });

    }

    /**
     * Lists the enum names in a pop menu and hands the chosen entry to onTypeSelect, with isFee
     * and position passed through unchanged. An empty list only shows a notice.
     */
    public void showTypeSelectDialog(List<EnumBean.KVBean> enums, boolean isFee, int position) {
        if (enums.isEmpty()) {
            T.showShort(getV(), "没有数据");
            return;
        }
        List<CharSequence> types = enums.stream().map(x -> x.getName()).collect(Collectors.toList());
        PopMenu.build()
                .setMenuList(types)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        // The tapped label is matched back by name. With duplicate names, the
                        // first matching entry wins regardless of the tapped index.
                        EnumBean.KVBean bean = enums.stream().filter(x -> x.getName().equals(text)).findFirst().get();
                        if (bean != null) {
                            getV().onTypeSelect(bean, isFee, position);
                        }
                        return false;
                    }
                }).show();
    }

    /**
     * Returns one past the period of the last rule in the list, not the largest period. For rules
     * with periods 1, 2, 3 it returns 4; a null or empty list gives 1.
     */
    public int getNextPeriod(List<ActiveConfigBean.RulesBean> rules) {
        if (rules != null && !rules.isEmpty()) {
            ActiveConfigBean.RulesBean lastPeriod = rules.get(rules.size() - 1);
            return lastPeriod.getPeriod() + 1;
        } else {
            return 1;
        }
    }

    /**
     * Builds the label by appending a fixed suffix to the text StringUtil.convertNumber returns
     * for the period.
     */
    public String getNextPeriodName(int period) {
        return StringUtil.convertNumber(period).concat("期");
    }
}
