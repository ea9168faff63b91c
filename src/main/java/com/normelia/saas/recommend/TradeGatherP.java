/*
 * Builds and sends the signed requests behind the trade list and its totals, and shows the date
 * picker and detail dialog the fragment asks for. GetList reads the current filters from the
 * fragment and starts a totals request through GetListInfo when the page is 1. It then adds paging
 * fields and a signature and requests that page. Both requests are bound to the fragment's
 * lifecycle and report back through onSuccess, onSummarySuccess or onError. showDate and
 * showDetail only work with views and dialogs and send no requests.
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

public class TradeGatherP extends XPresent<TradeGatherFragment> {

    /**
     * Filter values are read at call time, so editing or clearing fields before the call changes
     * what is sent.
     */
    public void GetList(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", AppTools.getLoginBean().getUserId());
        params.put("MerchantNo", getV().getMerchantNo());
        params.put("TerminalId", getV().getTerminalId());
        params.put("TradeSTime", getV().getTradeSTime());
        // End values go through AppTools.getLastTimeSuffix, while start values are sent as
        // entered.
        params.put("TradeETime", AppTools.getLastTimeSuffix(getV().getTradeETime()));
        params.put("ActiveSTime", getV().getStartTime());
        params.put("ActiveETime", AppTools.getLastTimeSuffix(getV().getEndTime()));

        // Runs before Index, Size and Sign are added, so GetListInfo receives only the user id and
        // the filters.
        if (1 == page)
            GetListInfo(params);

        params.put("Index", page);
        params.put("Size", AppConstant.PAGESIZE);
        // Sign is present as an empty string while the signature is computed over the map, and the
        // result then replaces it.
        params.put("Sign", "");
        String parameter = AppTools.getSignToken(params, AppTools.getLoginBean().getToken());
        params.put("Sign", parameter);

        // Binding to the fragment's lifecycle ends the subscription with the fragment, so replies
        // do not reach a view that has gone.
        Api.getService()
                .SOrdersGather(params)
                .compose(XApi.<BaseEntity<TradeGatherBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<TradeGatherBean>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<TradeGatherBean>(getV().getContext(), "获取数据中..") {

                    @Override
                    protected void onSuccess(BaseEntity<TradeGatherBean> t) throws Exception {
                        getV().onSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // A server error code supplies its own message. Network failures and any
                        // other exception type get a fixed fallback text instead.
                        String msg = "";
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            msg += ((ErrorResponseCodeException) e).getMsg();
                        } else {
                            msg += "网络不给力";
                        }
                        getV().onError(msg);
                    }
                });
    }

    public void GetListInfo(Map<String, Object> params) {
        // Copying keeps this request's Index, Size and Sign out of the map that GetList goes on
        // filling after this call returns.
        Map<String, Object> map = new HashMap<>();
        map.putAll(params);
        map.put("Index", 0);
        map.put("Size", 0);
        String parameter = AppTools.getSignToken(map, AppTools.getLoginBean().getToken());
        map.put("Sign", parameter);
        Api.getService()
                .SOrdersGatherInfo(map)
                .compose(XApi.<BaseEntity<TradeGatherSummaryBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<TradeGatherSummaryBean>>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<TradeGatherSummaryBean>(getV().getContext()) {

                    @Override
                    protected void onSuccess(BaseEntity<TradeGatherSummaryBean> t) throws Exception {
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
                        // Totals failures go to the same onError as list failures.
                        getV().onError(msg);
                    }
                });
    }

    /**
     * 日期选择
     */
    public void showDate(AppCompatTextView atv) {
        // Starts from the current date. If the view holds text that splits on dashes into year,
        // month and day, the picker opens on that date instead.
        Calendar c = Calendar.getInstance();
        int year, month, day;
        try {
            String date = atv.getText().toString().trim();
            if (!TextUtils.isEmpty(date)) {
                String[] dateSplit = date.split("-");
                // Calendar months count from 0, so a month field of 3 becomes index 2. Any parse
                // or index error is thrown before set runs and is swallowed, which leaves the
                // current date.
                c.set(Integer.parseInt(dateSplit[0]),
                        Integer.parseInt(dateSplit[1]) - 1,
                        Integer.parseInt(dateSplit[2]));
            }
        } catch (Exception e) {
        }
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        // The picker reports a 0-based month, so index 2 is written as 3. Month and day each pass
        // through StringUtil.fillLeft with width 2, giving year-month-day text that the parsing
        // above can read back.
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

    public void showDetail(TradeGatherBean.RecordsBean item) {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.recommend_dialog_order_gather) {

            @Override
            public void onBind(CustomDialog dialog, View v) {
                // A tap anywhere on the dialog's root view dismisses it. The fields below are
                // filled from the tapped row's record.
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                AppTools.setViewText(v, R.id.tvTerminalId, item.getTerminalId());
                AppTools.setViewText(v, R.id.tvMerchantNo, item.getMerchantNo());
                AppTools.setViewText(v, R.id.tvMerchantName, item.getMerchantName());
                AppTools.setViewText(v, R.id.tvActiveType, item.getActiveTypeStr());
                AppTools.setViewText(v, R.id.tvPhone, item.getPhone());
                AppTools.setViewText(v, R.id.tvRate, item.getRate());
            }
        }).setMaskColor(Color.parseColor("#AA000000"));
    }
}
