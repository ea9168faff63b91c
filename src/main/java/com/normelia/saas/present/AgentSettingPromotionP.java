/*
 * Presenter for an agent's promotion settings. GetConfig loads a PromotionConfigBean for an agent
 * and POS type into the attached AgentSettingPromotionActivity. SettingConfig signs and submits a
 * caller-built map and passes the server message or an error string back. showCloseDate edits a
 * date held in a text view: it reads the current text as the picker's start date and writes the
 * chosen date back into the same view, with no view callback in between. Requests pass through the
 * API transformer, the scheduler and the activity's lifecycle binding, in that order.
 */
package com.normelia.saas.present;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.model.PromotionConfigBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.AgentSettingPromotionActivity;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.StringUtil;
import com.takisoft.datetimepicker.DatePickerDialog;
import com.takisoft.datetimepicker.widget.DatePicker;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class AgentSettingPromotionP extends XPresent<AgentSettingPromotionActivity> {

    public void GetConfig(int AgentId, int PosType) {
        Map<String, Object> argsMap = new HashMap<>();
        argsMap.put("UserId", AppTools.getLoginBean().getUserId());
        argsMap.put("AgentId", AgentId);
        argsMap.put("PosType", PosType);
        // Sign is computed last so that AgentId and PosType are in the map when it is signed.
        argsMap.put("Sign", AppTools.getSignToken(argsMap, AppTools.getLoginBean().getToken()));
        Api.getService().GetPromotionConfig(argsMap)
                .compose(XApi.<BaseEntity<PromotionConfigBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<PromotionConfigBean>>getScheduler())
                .compose(getV().<BaseEntity<PromotionConfigBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<PromotionConfigBean>(getV(), "加载数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<PromotionConfigBean> baseEntity) throws Exception {
                        getV().onConfigSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean alertAble) throws Exception {
                        String str = "";
                        // A server error with alertAble false shows the server's message; any
                        // other failure shows the fixed fallback text.
                        if (!alertAble && error instanceof ErrorResponseCodeException) {
                            str += ((ErrorResponseCodeException) error).getMsg();
                        } else {
                            str = "网络不给力";
                        }
                        getV().onError(str);
                    }
                });
    }


    /*设置活动设置*/
    public void SettingConfig(Map<String, Object> paramMap) {
        // Mutates the caller's map and overwrites any UserId or Sign already in it; the new Sign
        // is computed from the map as it stands, which includes an old Sign if the map is reused.
        paramMap.put("UserId", AppTools.getLoginBean().getUserId());
        paramMap.put("Sign", AppTools.getSignToken(paramMap, AppTools.getLoginBean().getToken()));
        Api.getService().PromotionConfig(paramMap)
                .compose(XApi.<BaseEntity<String>>getApiTransformer())
                .compose(XApi.<BaseEntity<String>>getScheduler())
                .compose(getV().<BaseEntity<String>>bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV(), "提交数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> baseEntity) throws Exception {
                        getV().onSettingSuccess(baseEntity.getMsg());
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean alertAble) throws Exception {
                        String str = "";
                        if (!alertAble && error instanceof ErrorResponseCodeException) {
                            str += ((ErrorResponseCodeException) error).getMsg();
                        } else {
                            str = "网络不给力";
                        }
                        getV().onError(str);
                    }
                });
    }


    /*显示过期时间*/
    public void showCloseDate(final AppCompatTextView dateTxt) {
        Calendar calendar = Calendar.getInstance();
        try {
            // Whitespace is trimmed before parsing, and a blank view leaves the picker on today's
            // date.
            String dateStr = dateTxt.getText().toString().trim();
            if (!TextUtils.isEmpty(dateStr)) {
                String[] splitDate = dateStr.split("-");
                // Parts are read as year, month and day in hyphen-separated order, with the month
                // reduced by one for Calendar's zero-based months; any parse or index error is
                // swallowed and today's date stays.
                calendar.set(Integer.parseInt(splitDate[0]), Integer.parseInt(splitDate[1]) - 1, Integer.parseInt(splitDate[2]));
            }
        } catch (Exception e) {
        }
        DatePickerDialog dialog = new DatePickerDialog(getV(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The month index gets one added, and month and day each run through fillLeft to
                // length 2, so the text written back has the layout parsed above.
                String date = year
                        + "-" + StringUtil.fillLeft(String.valueOf((month + 1)), 2)
                        + "-" + StringUtil.fillLeft(String.valueOf(dayOfMonth), 2);
                dateTxt.setText(date);
            }
        },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        dialog.show();
    }
}
