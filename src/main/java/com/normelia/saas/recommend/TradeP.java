/*
 * Presenter for TradeFragment. It reads the filter fields from its view, sends a signed, paged
 * trade query and, for page 1, a signed summary query too, passing each result or error message
 * back to the view. Both requests run on the io scheduler, deliver on the main thread and are
 * bound to the fragment's lifecycle. It also opens a date picker that writes year-month-day text
 * into a field, and a dialog showing one trade's details. getV() is used without a null check, so
 * every call must come while the view is attached.
 */
package com.normelia.saas.recommend;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.R;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.utils.AppConstant;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.StringUtil;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.takisoft.datetimepicker.DatePickerDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds signed trade-list requests from the fragment's filters and shows the date picker and the
 * trade detail dialog.
 */
public class TradeP extends XPresent<TradeFragment> {

    /**
     * Builds the filter map, then adds paging and the signature. Only page 1 also requests the
     * summary totals.
     */
    public void GetList(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", AppTools.getLoginBean().getUserId());
        params.put("MerchantNo", getV().getMerchantNo());
        params.put("TerminalId", getV().getTerminalId());
        params.put("OrderNo", getV().getOrderNo());
        params.put("TradeSTime", getV().getTradeSTime());
        // Only the end bounds go through getLastTimeSuffix.
        params.put("TradeETime", AppTools.getLastTimeSuffix(getV().getTradeETime()));
        params.put("ActiveSTime", getV().getStartTime());
        params.put("ActiveETime", AppTools.getLastTimeSuffix(getV().getEndTime()));

        // Before Index, Size and Sign: GetListInfo copies the map as it is now and signs its copy.
        if (1 == page)
            GetListInfo(params);

        params.put("Index", page);
        // Page size; the fragment's last-page check uses the same 20.
        params.put("Size", AppConstant.PAGESIZE);
        // Sign is put as an empty string first, so the key is already in the map when it is
        // signed; the signed value then replaces it.
        params.put("Sign", "");
        // Signs with the logged-in user's token over the map as it stands now, with Sign still
        // empty.
        String parameter = AppTools.getSignToken(params, AppTools.getLoginBean().getToken());
        params.put("Sign", parameter);

        // The chain passes responses through unchanged, runs the call off the main thread, and
        // ends the stream when the fragment's lifecycle ends, so no callback reaches a destroyed
        // view.
        Api.getService()
                .SOrders(params)
                .compose(XApi.<BaseEntity<TradeBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<TradeBean>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<TradeBean>(getV().getContext(), "获取数据中..") {

                    @Override
                    protected void onSuccess(BaseEntity<TradeBean> t) throws Exception {
                        getV().onSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String msg = "";
                        // A server-reported failure shows the server's message; network errors and
                        // any other exception show a fixed poor-network text.
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            msg += ((ErrorResponseCodeException) e).getMsg();
                        } else {
                            msg += "网络不给力";
                        }
                        getV().onError(msg);
                    }
                });
    }

    /**
     * Expects the filter map without paging; the Index, Size and Sign put here overwrite any the
     * caller added, and the caller's map is left unchanged.
     */
    public void GetListInfo(Map<String, Object> params) {
        Map<String, Object> map = new HashMap<>();
        map.putAll(params);
        // The summary request is sent with Index 0 and Size 0 and carries its own signature.
        map.put("Index", 0);
        map.put("Size", 0);
        String parameter = AppTools.getSignToken(map, AppTools.getLoginBean().getToken());
        map.put("Sign", parameter);
        Api.getService()
                .SGetOrdersInfo(map)
                .compose(XApi.<BaseEntity<TradeSummaryBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<TradeSummaryBean>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<TradeSummaryBean>(getV().getContext()) {

                    @Override
                    protected void onSuccess(BaseEntity<TradeSummaryBean> t) throws Exception {
                        getV().onSummarySuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String msg = "";
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            msg += ((ErrorResponseCodeException) e).getMsg();
                        } else {
                            msg += "网络不给力";
                        }
                        // Summary failures use the same onError as the list, so the view cannot
                        // tell which request failed.
                        getV().onError(msg);
                    }
                });
    }

    /**
     * 日期选择
     */
    public void showDate(AppCompatTextView atv) {
        Calendar c = Calendar.getInstance();
        int year, month, day;
        try {
            // Preselects the date already in the field (year-month-day, 1-based month); text that
            // does not parse leaves today's date.
            String date = atv.getText().toString().trim();
            if (!TextUtils.isEmpty(date)) {
                String[] dateSplit = date.split("-");
                // The -1 turns the field's 1-based month into Calendar's 0-based one. Calendar is
                // lenient, so an out-of-range part rolls over instead of failing: month 13 becomes
                // January of the next year.
                c.set(Integer.parseInt(dateSplit[0]),
                        Integer.parseInt(dateSplit[1]) - 1,
                        Integer.parseInt(dateSplit[2]));
            }
        } catch (Exception e) {
        }
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        // The picker reports a 0-based month, so one is added back before the month and day go
        // through StringUtil.fillLeft with width 2: monthNo 2 becomes "3" before padding.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getV().getContext(), (datePicker, yearNo, monthNo, dayOfMonth) -> {
            atv.setText(new StringBuilder()
                    .append(yearNo)
                    .append("-")
                    .append(StringUtil.fillLeft(String.valueOf(monthNo + 1), 2))
                    .append("-")
                    .append(StringUtil.fillLeft(String.valueOf(dayOfMonth), 2)));
        }, year, month, day);
        datePickerDialog.show();
    }

    /**
     * Shows one record in a modal over a semi-transparent black mask (alpha AA of FF). Each text
     * view is filled by id from the matching getter.
     */
    public void showDetail(TradeBean.RecordsBean item) {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.recommend_dialog_order_order) {

            @Override
            public void onBind(CustomDialog dialog, View v) {
                // Tapping anywhere on the dialog closes it.
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                AppTools.setViewText(v, R.id.tvOrderNo, item.getOrderNo());
                AppTools.setViewText(v, R.id.tvMerchantName, item.getMerchantName());
                AppTools.setViewText(v, R.id.tvMerchantNo, item.getMerchantNo());
                AppTools.setViewText(v, R.id.tvTerminalId, item.getTerminalId());
                AppTools.setViewText(v, R.id.tvPosType, item.getPosTypeName());
                AppTools.setViewText(v, R.id.tvActiveType, item.getActiveTypeStr());
                AppTools.setViewText(v, R.id.tvTradeType, item.getPayWayStr());
                AppTools.setViewText(v, R.id.tvPhone, item.getPhone());
                AppTools.setViewText(v, R.id.tvAmount, item.getAmountStr());
                AppTools.setViewText(v, R.id.tvTradeTime, item.getTradeTime());
                AppTools.setViewText(v, R.id.tvStartTime, item.getStartTime());
                AppTools.setViewText(v, R.id.tvRate, item.getRate());
                AppTools.setViewText(v, R.id.tvTradeState, item.getTradeStateName());
                AppTools.setViewText(v, R.id.tvDfState, item.getDfStateName());
            }
        }).setMaskColor(Color.parseColor("#AA000000"));
    }
}
