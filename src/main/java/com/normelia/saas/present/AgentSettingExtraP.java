/*
 * Presenter for the extra-earnings settings screen. It loads and submits an agent's extra config,
 * and opens a date picker and a numeric input dialog that write back into text views. It also
 * works out the number and label of the next period after an active-rule list. Requests build a
 * parameter map, add UserId, sign it with the login token as the last step, and route results to
 * AgentSettingExtraActivity through getV(). Failure text is built by AppTools.getFailureMessage.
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

import com.normelia.saas.model.ExtraConfigBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.uis.AgentSettingExtraActivity;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.utils.T;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialogx.util.InputInfo;
import com.kongzue.dialogx.util.TextInfo;
import com.takisoft.datetimepicker.DatePickerDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgentSettingExtraP extends XPresent<AgentSettingExtraActivity> {

    /**
     * 获取额外收益配置
     */
    public void GetConfig(int AgentId, int PosType, int IsCopy) {
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", AppTools.getLoginBean().getUserId()); //用户Id
        params.put("AgentId", AgentId);
        params.put("PosType", PosType);
        params.put("IsCopy", IsCopy);

        // Signed only after all other keys are in the map, since the signature is taken from the
        // map as it is at this moment.
        params.put("Sign", AppTools.getSignToken(params, AppTools.getLoginBean().getToken()));

        Api.getService()
                .GetExtraConfig(params)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<ExtraConfigBean>(getV(), "加载数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<ExtraConfigBean> t) throws Exception {
                        // Only the data reaches the view; the IsCopy value sent with the request
                        // is not handed back here.
                        getV().onConfigSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        getV().onError(AppTools.getFailureMessage(e, isNetWorkError));
                    }
                });
    }

    /**
     * 设置额外收益配置
     */
    public void SettingConfig(Map<String, Object> params) {
        // Adds UserId and Sign into the caller's map itself, so the fields to submit must already
        // be in it.
        params.put("UserId", AppTools.getLoginBean().getUserId()); //用户Id

        params.put("Sign", AppTools.getSignToken(params, AppTools.getLoginBean().getToken()));

        Api.getService()
                .ExtraConfig(params)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV(), "提交数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> t) throws Exception {
                        getV().onSettingSuccess(t.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        getV().onError(AppTools.getFailureMessage(e, isNetWorkError));
                    }
                });
    }


    //截止日期
    public void showCloseDate(AppCompatTextView textView) {
        // Starts from today and moves to the date in the text view only when that text parses.
        Calendar calendar = Calendar.getInstance();
        try {
            String date = textView.getText().toString().trim();
            if (!TextUtils.isEmpty(date)) {
                String[] dateArr = date.split("-");
                // Expects dash-separated year, month and day. Calendar months start at 0, so a
                // month part of 3 becomes 2. All three parts are parsed before set is called, so a
                // bad or missing part throws first and leaves the calendar on today.
                calendar.set(Integer.parseInt(dateArr[0]), Integer.parseInt(dateArr[1]) - 1, Integer.parseInt(dateArr[2]));
            }
        } catch (Exception e) {
            // 日期格式不对时使用当天
        }

        new DatePickerDialog(getV(), (view, year, month, dayOfMonth) -> {
            // The picker also reports a 0-based month, so 1 is added back. The text is written in
            // the same dash-separated order this method parses the next time it opens.
            textView.setText(year + "-" + StringUtil.fillLeft(String.valueOf(1 + month), 2) + "-" + StringUtil.fillLeft(String.valueOf(dayOfMonth), 2));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
                .show();
    }


    public int getNextPeriod(List<ExtraConfigBean.ActiveRuleBean> activeRule) {
        // A null or empty list gives 1. Otherwise the result is the last element's period plus
        // one, e.g. a last period of 3 gives 4. It reads the last element, not the largest period.
        return activeRule != null && !activeRule.isEmpty() ? activeRule.get(activeRule.size() - 1).getPeriod() + 1 : 1;
    }

    //获取下一期的name
    public String getNextPeriodName(int period) {
        // Returns StringUtil.convertNumber's text for the period with 期 appended.
        return StringUtil.convertNumber(period).concat("期");
    }


    //弹出输入框
    public void showInputDialog(boolean isActivity, int index, String title, AppCompatTextView textView) {
        InputDialog.show(title, "", "确定", "取消", textView.getText().toString().trim())
                .setCancelable(true)
                .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#666666")))
                .setInputInfo(new InputInfo().setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL).setMultipleLines(false))
                .setOkButton(new OnInputDialogButtonClickListener<InputDialog>() {
                    @Override
                    public boolean onClick(InputDialog dialog, View v, String inputStr) {
                        // Empty or non-numeric input passes a prompt to T.showShort and returns
                        // true, keeping the dialog open. Valid input goes to the view together
                        // with isActivity, index and the text view, and returning false closes the
                        // dialog.
                        if (TextUtils.isEmpty(inputStr)) {
                            T.showShort(getV(), "请输入");
                            return true;
                        } else if (!StringUtil.isDoubleNumber(inputStr)) {
                            T.showShort(getV(), "请输入正确格式的数字");
                            return true;
                        } else {
                            getV().onInputCallBack(isActivity, index, inputStr, textView);
                            return false;
                        }
                    }
                });
    }
}
