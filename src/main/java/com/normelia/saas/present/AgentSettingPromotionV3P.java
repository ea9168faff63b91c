/*
 * Presenter for AgentSettingPromotionV3Activity: it fetches and submits a promotion configuration
 * through signed calls on Api.getService(), and opens the date picker and numeric input dialogs
 * the screen uses. Each request adds UserId and then Sign to its parameter map. It then passes the
 * observable through the API transformer, scheduler and lifecycle binding, and reports to the
 * activity through onConfigSuccess, onSettingSuccess or onError. The dialogs hand their results
 * straight to activity callbacks, and the class has no fields, so each call stands alone.
 */
package com.normelia.saas.present;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.model.PromotionV3ConfigBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.AgentSettingPromotionV3Activity;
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
import java.util.Map;

public class AgentSettingPromotionV3P extends XPresent<AgentSettingPromotionV3Activity> {

    /**
     * Requests the configuration for one agent and pos type; the activity gets the response data
     * or a display message.
     */
    public void GetConfig(int AgentId, int PosType) {
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", AppTools.getLoginBean().getUserId());
        params.put("AgentId", AgentId);
        params.put("PosType", PosType);
        // Sign is put last because getSignToken receives the map as it stands here; a parameter
        // added after this line would not be in the map when the token is computed.
        params.put("Sign", AppTools.getSignToken(params, AppTools.getLoginBean().getToken()));
        // Binding to the view's lifecycle keeps this request from delivering results to an
        // activity whose lifecycle has ended.
        Api.getService().GetPromotionV3Config(params)
                .compose(XApi.<BaseEntity<PromotionV3ConfigBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<PromotionV3ConfigBean>>getScheduler())
                .compose(getV().<BaseEntity<PromotionV3ConfigBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<PromotionV3ConfigBean>(getV(), "加载数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<PromotionV3ConfigBean> response) throws Exception {
                        getV().onConfigSuccess(response.getData());
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        // Only an ErrorResponseCodeException that is not a network error passes
                        // the server's own message on; everything else falls back to the fixed
                        // network text.
                        String message = !isNetWorkError && t instanceof ErrorResponseCodeException ?
                                "" + ((ErrorResponseCodeException) t).getMsg() : "网络不给力";
                        getV().onError(message);
                    }
                });
    }

    /**
     * UserId and Sign are written into the caller's own map, so the caller sees both keys after
     * this call.
     */
    public void SettingConfig(Map<String, Object> params) {
        params.put("UserId", AppTools.getLoginBean().getUserId());
        params.put("Sign", AppTools.getSignToken(params, AppTools.getLoginBean().getToken()));
        Api.getService().PromotionV3Config(params)
                .compose(XApi.<BaseEntity<String>>getApiTransformer())
                .compose(XApi.<BaseEntity<String>>getScheduler())
                .compose(getV().<BaseEntity<String>>bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV(), "提交数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> response) throws Exception {
                        // Success hands the view the response message, not its data.
                        getV().onSettingSuccess(response.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        String message = !isNetWorkError && t instanceof ErrorResponseCodeException ?
                                "" + ((ErrorResponseCodeException) t).getMsg() : "网络不给力";
                        getV().onError(message);
                    }
                });
    }

    /**
     * Opens a date picker preset to closeDate when it parses as dash-separated year, month and
     * day, otherwise to today.
     */
    public void showCloseDate(int sourcetype, String closeDate) {
        Calendar calendar = Calendar.getInstance();
        try {
            if (!TextUtils.isEmpty(closeDate)) {
                String[] split = closeDate.split("-");
                // Calendar months count from zero, so a month part of 03 becomes index 2; all
                // parts are parsed before set runs, so a short or non-numeric string throws first
                // and the empty catch leaves today.
                calendar.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
            }
        } catch (Exception e) {

        }
        DatePickerDialog pickerDialog = new DatePickerDialog(getV(), (view15, year, month, dayOfMonth) -> {
            // Adding one turns the picker's zero-based month back into the written month, so index
            // 2 becomes 3.
            String date15 = year + "-" + StringUtil.fillLeft(String.valueOf(month + 1), 2) +
                    "-" + StringUtil.fillLeft(String.valueOf(dayOfMonth), 2);
            getV().onCloseDateSelect(sourcetype, date15);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        pickerDialog.show();
    }

    public void showInputDialog(PromotionV3ConfigBean.RulesBean.RuleBean item, int position, String title, AppCompatTextView tv) {
        InputDialog.show(title, "", "确定", "取消", tv.getText().toString().trim())
                .setCancelable(true)
                .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#666666")))
                .setInputInfo(new InputInfo()
                        .setInputType(16)
                        .setMultipleLines(false)
                )
                .setOkButton(new OnInputDialogButtonClickListener<InputDialog>() {
                    @Override
                    public boolean onClick(InputDialog dialog, View v, String inputStr) {
                        // Returning true from the OK listener keeps the dialog open, so empty or
                        // non-numeric input shows a toast and lets the user correct it.
                        if (TextUtils.isEmpty(inputStr)){
                            T.showShort(getV(),"请输入数值");
                            return true;
                        }
                        if (!StringUtil.isDoubleNumber(inputStr)){
                            T.showShort(getV(),"请输入正确格式的数字");
                            return true;
                        }
                        // Only input that passes both checks reaches the activity, together with
                        // its item, position and text view; returning false lets the dialog close.
                        getV().onInputCallBack(item,position,inputStr,tv);
                        return false;
                    }
                });
    }

}
