/*
 * Loads the paged list of credited records for a date range and, on the first page, a wallet
 * summary for the same range. GetList reads the start and end time from the activity, triggers
 * GetListInfo when the page index is 1, then requests the page. Results come back through
 * onSuccess and onSummarySuccess, errors through onError. showDate lets the user pick a date into
 * a text view in year-month-day form.
 */
package com.normelia.saas.present;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.model.ActiveSummaryBean;
import com.normelia.saas.model.RechargeRecordBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.RechargeRecordActivity;
import com.normelia.saas.utils.AppConstant;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.StringUtil;
import com.takisoft.datetimepicker.DatePickerDialog;
import com.takisoft.datetimepicker.widget.DatePicker;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * 入账列表
 */
public class RechargeRecordP extends XPresent<RechargeRecordActivity> {

    /**
     * 获取入账记录
     */
    public void GetList(int index) {

        // Only index 1 also refreshes the summary, so loading later pages keeps the totals already
        // shown.
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", AppTools.getLoginBean().getUserId());
        params.put("StartTime", getV().getStartTime());
        // The end time passes through AppTools.getLastTimeSuffix before it is sent; the start time
        // is sent exactly as the activity returns it.
        params.put("EndTime", AppTools.getLastTimeSuffix(getV().getEndTime()));
        // The summary call is made before Index, Size and Sign are added; GetListInfo copies the
        // map at once, so those later puts never reach the summary request.
        if (1 == index) {
            GetListInfo(params);
        }
        // Size is the fixed page size AppConstant.PAGESIZE. Sign is added last, so it also covers
        // the paging fields.
        params.put("Index", index);
        params.put("Size", AppConstant.PAGESIZE);
        params.put("Sign", AppTools.getSignToken(params, AppTools.getLoginBean().getToken()));

        Api.getService().GetRechargeLog(
                params
        ).compose(XApi.<BaseEntity<RechargeRecordBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<RechargeRecordBean>>getScheduler())
                .compose(getV(). <BaseEntity<RechargeRecordBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<RechargeRecordBean>(getV(), "获取数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<RechargeRecordBean> response) throws Exception {
                        getV().onSuccess(
                                response.getData()
                        );
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        String error = "";
                        if (!isNetWorkError && t instanceof ErrorResponseCodeException) {
                            error += ((ErrorResponseCodeException) t).getMsg();
                        } else {
                            error += "网络不给力";
                        }
                        getV().onError(error);
                    }
                });
    }

    /**
     * 获取汇总数据
     */
    public void GetListInfo(Map<String, Object> params) {
        // Copying leaves the caller's map unchanged, so GetList can still add its own paging
        // fields and Sign afterwards.
        Map<String, Object> mParams = new HashMap<>();
        mParams.putAll(params);
        // WalletType is sent only with the summary. Index and Size are set to 0 here, replacing
        // any values the copied map held.
        mParams.put("WalletType", getV().getWalletType());
        mParams.put("Index", 0);
        mParams.put("Size", 0);
        // Sign is computed afresh over the copy, so any Sign copied from the caller's map is
        // replaced rather than reused.
        mParams.put("Sign", AppTools.getSignToken(mParams, AppTools.getLoginBean().getToken()));
        Api.getService().WalletTotalInfo(
                mParams
        ).compose(XApi.<BaseEntity<ActiveSummaryBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<ActiveSummaryBean>>getScheduler())
                .compose(getV(). <BaseEntity<ActiveSummaryBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<ActiveSummaryBean>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<ActiveSummaryBean> response) throws Exception {
                        // The summary payload goes to the view unchanged, independent of the page
                        // request, which may finish before or after it.
                        getV().onSummarySuccess(
                                response.getData()
                        );
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        String error = "";
                        if (!isNetWorkError && t instanceof ErrorResponseCodeException) {
                            error += ((ErrorResponseCodeException) t).getMsg();
                        } else {
                            error += "网络不给力";
                        }
                        getV().onError(error);
                    }
                });
    }

    public void showDate(AppCompatTextView text) {

        // Use the current date as the default date in the picker
        Calendar c = Calendar.getInstance();
        try {
            String old;
            // Existing text in the view becomes the picker's starting date; empty text keeps
            // today's date.
            if (!TextUtils.isEmpty(old = text.getText().toString().trim())) {
                // split the date string to parts
                String[] f = old.split("-");
                // Expects year, month and day numbers joined by '-'. For text like Y-03-05 the
                // month part 03 becomes Calendar index 2, because Calendar months start at 0. A
                // parse error or too few parts is caught below, and the picker then opens on
                // whatever the Calendar holds, today's date unless the set call already ran.
                c.set(Integer.parseInt(f[0]), Integer.parseInt(f[1]) - 1,
                        Integer.parseInt(f[2]));
            }
        } catch (Exception e) {
        }

        // Create a new instance of DatePickerDialog and show it
        DatePickerDialog dialog = new DatePickerDialog(getV(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // monthOfYear from the picker is 0-based, so 1 is added back. Month and
                        // day go through StringUtil.fillLeft with width 2 before being joined with
                        // '-', the same shape the parser above reads back.
                        text.setText(year + "-"
                                + StringUtil.fillLeft(String.valueOf(monthOfYear + 1), 2) + "-"
                                + StringUtil.fillLeft(String.valueOf(dayOfMonth), 2));
                    }
                }, c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }
}
