/*
 * Presenter for AgentSettingUnActiveActivity: it loads and submits a configuration through signed
 * calls on Api.getService(), and opens a date picker for the close date. Both requests add UserId
 * and then Sign to their parameter map, run through the API transformer, scheduler and lifecycle
 * binding, and report through onConfigSuccess, onSettingSuccess or onError. The picker writes
 * dates with 年, 月 and 日 separators and reads back either that form or a dashed one, so its own
 * output can be passed in again.
 */
package com.normelia.saas.present;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.model.UnActiveConfigBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.AgentSettingUnActiveActivity;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.StringUtil;
import com.takisoft.datetimepicker.DatePickerDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class AgentSettingUnActiveP extends XPresent<AgentSettingUnActiveActivity> {

    public void GetConfig(int AgentId, int PosType) {
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", AppTools.getLoginBean().getUserId());
        params.put("AgentId", AgentId);
        params.put("PosType", PosType);
        // Sign goes in last so every other parameter is already in the map when getSignToken runs.
        params.put("Sign", AppTools.getSignToken(params, AppTools.getLoginBean().getToken()));
        Api.getService().GetUnActiveConfig(params)
                .compose(XApi.<BaseEntity<UnActiveConfigBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<UnActiveConfigBean>>getScheduler())
                .compose(getV().<BaseEntity<UnActiveConfigBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<UnActiveConfigBean>(getV(), "加载数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<UnActiveConfigBean> response) throws Exception {
                        getV().onConfigSuccess(response.getData());
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        // A server error code yields the server's message; a network failure or
                        // any other throwable yields the fixed fallback text.
                        String message = !isNetWorkError && t instanceof ErrorResponseCodeException ?
                                "" + ((ErrorResponseCodeException) t).getMsg() : "网络不给力";
                        getV().onError(message);
                    }
                });
    }

    /**
     * UserId and Sign are written into the caller's map, so the caller sees both keys after the
     * call.
     */
    public void SettingConfig(Map<String, Object> params) {
        params.put("UserId", AppTools.getLoginBean().getUserId());
        params.put("Sign", AppTools.getSignToken(params, AppTools.getLoginBean().getToken()));
        Api.getService().UnActiveConfig(params)
                .compose(XApi.<BaseEntity<String>>getApiTransformer())
                .compose(XApi.<BaseEntity<String>>getScheduler())
                .compose(getV().<BaseEntity<String>>bindToLifecycle())
                .subscribe(new BaseFlowAble<String>(getV(), "提交数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<String> response) throws Exception {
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

    public void showCloseDate(String closeDate) {
        Calendar calendar = Calendar.getInstance();
        try {
            if (!TextUtils.isEmpty(closeDate)) {
                // A value like Y年M月D日 becomes Y-M-D- here; split drops the trailing empty piece,
                // leaving the same three parts a dashed value gives.
                if (closeDate.contains("年")) {
                    closeDate = closeDate.replaceAll("年", "-")
                            .replaceAll("月", "-")
                            .replaceAll("日", "-");
                }
                String[] split = closeDate.split("-");
                // The month is made zero-based for Calendar; any parse failure or missing part
                // throws before set runs, and the empty catch leaves the picker on today.
                calendar.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
            }
        } catch (Exception e) {

        }
        DatePickerDialog pickerDialog = new DatePickerDialog(getV(), (view15, year, month, dayOfMonth) -> {
            // Adding one restores the written month, and the result uses the 年月日 form that the
            // conversion above turns back into dashes.
            String date15 = year + "年" + StringUtil.fillLeft(String.valueOf(month + 1), 2) +
                    "月" + StringUtil.fillLeft(String.valueOf(dayOfMonth), 2) + "日";
            getV().onCloseDateSelect(date15);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        pickerDialog.show();
    }

}
