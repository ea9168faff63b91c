/*
 * Presenter for the merchant search screen: it turns the activity's filter fields into a signed,
 * paged list request, and also opens the date picker and the merchant detail dialog. GetList reads
 * each filter through the activity's getters and sends the request with a loading message. It
 * reports the page through onSuccess, or an error text through onError.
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

public class MerchantP extends XPresent<MerchantActivity> {
    public void GetList(int pageIndex) {
        Map<String, Object> param = new HashMap<>();
        // UserId and, further down, the signing token come from the logged-in user's data.
        param.put("UserId", AppTools.getLoginBean().getUserId());
        param.put("MerchantName", getV().getMerchantName());
        param.put("Phone", getV().getPhone());
        param.put("TerminalId", getV().getTerminalId());
        param.put("StartTime", getV().getStartTime());
        // The end date is passed through AppTools.getLastTimeSuffix before sending, while the
        // start date is sent as shown.
        param.put("EndTime", AppTools.getLastTimeSuffix(getV().getEndTime()));
        param.put("Index", pageIndex);
        param.put("Size", AppConstant.PAGESIZE);
        // Sign is added last, after Index and Size, so the map handed to getSignToken already
        // holds every other parameter.
        param.put("Sign", AppTools.getSignToken(param, AppTools.getLoginBean().getToken()));
        Api.getService().SMerchantList(param)
                .compose(XApi.<BaseEntity<MerchantBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<MerchantBean>>getScheduler())//内部设置了调度器的IO线程和主线程
                .compose(getV().<BaseEntity<MerchantBean>>bindToLifecycle())//内部会自动实现取消订阅
                .subscribe(new BaseFlowAble<MerchantBean>(getV(), "获取数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<MerchantBean> baseEntity) throws Exception {
                        getV().onSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onFailure(Throwable throwable, boolean isNetError) throws Exception {
                        String msg = "";
                        // Server error messages pass through; every other failure becomes the
                        // fixed network-trouble text.
                        if (!isNetError && throwable instanceof ErrorResponseCodeException) {
                            msg = msg + ((ErrorResponseCodeException) throwable).getMsg();
                        } else {
                            msg = "网络不给力";
                        }
                        getV().onError(msg);
                    }
                });
    }

    /**
     * Presets the picker from the view's year-month-day text. Calendar months start at 0, so text
     * month 3 becomes 2, and any split or number error leaves today's date.
     */
    public void showDate(AppCompatTextView tv){
        Calendar cal = Calendar.getInstance();
        try {
            String date = tv.getText().toString().trim();
            if (!TextUtils.isEmpty(date)){
                String[] items = date.split("-");
                //定位到对应DatePicker的位置
                cal.set(Integer.parseInt(items[0]), Integer.parseInt(items[1]) - 1, Integer.parseInt(items[2]));
            }
        }catch (Exception ignored){
        }
        new DatePickerDialog(getV(), (view, year, month, dayOfMonth) -> {
            // The picker's month is 0-based, so 1 is added before the year-month-day text is
            // written back into the same view, with month and day filled to width 2.
            tv.setText(year + "-" + StringUtil.fillLeft(String.valueOf(month + 1), 2) + "-" + StringUtil.fillLeft(String.valueOf(dayOfMonth), 2));
        },
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();
    }

    public void showDetail(final MerchantBean.RecordsBean item){
        // The dialog covers the screen with a semi-transparent black mask.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.recommend_dialog_merchant) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                // Tapping anywhere on the dialog's root view dismisses it.
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // Only six of the record's fields are shown, each written by view ID through
                // AppTools.setViewText.
                AppTools.setViewText(v, R.id.tvMerchantNo, item.getMerchantNo());
                AppTools.setViewText(v, R.id.tvPhone, item.getPhone());
                AppTools.setViewText(v, R.id.tvPosTypeName, item.getPosTypeName());
                AppTools.setViewText(v, R.id.tvActiveType, item.getActiveTypeName());
                AppTools.setViewText(v, R.id.tvRealName, item.getRealName());
                AppTools.setViewText(v, R.id.tvIdCode, item.getIdCode());
            }
        }).setMaskColor(Color.parseColor("#AA000000"));
    }
}
