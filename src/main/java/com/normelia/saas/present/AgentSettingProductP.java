/*
 * Presenter for an agent's product settings. GetConfig loads the product configuration for an
 * agent and POS type into the attached AgentSettingProductActivity. SettingConfig signs and
 * submits a caller-built parameter map and reports the server message or an error string to the
 * same activity. Two dialog helpers let the user pick a settlement method from a menu and a close
 * date from a date picker, and each hands the choice to a view callback. Requests pass through the
 * API transformer, the scheduler and the activity's lifecycle binding, in that order.
 */
package com.normelia.saas.present;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.model.EnumBean;
import com.normelia.saas.model.ProductConfigBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.AgentSettingProductActivity;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.StringUtil;
import com.kongzue.dialogx.dialogs.PopMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.takisoft.datetimepicker.DatePickerDialog;
import com.takisoft.datetimepicker.widget.DatePicker;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class AgentSettingProductP extends XPresent<AgentSettingProductActivity> {


    public void GetConfig(int AgentId, int PosType) {
        Map<String, Object> argsMap = new HashMap<>();
        argsMap.put("UserId", AppTools.getLoginBean().getUserId());
        argsMap.put("AgentId", AgentId);
        argsMap.put("PosType", PosType);
        argsMap.put("Sign", AppTools.getSignToken(argsMap, AppTools.getLoginBean().getToken()));
        Api.getService().GetProductConfig(argsMap)
                .compose(XApi.<BaseEntity<ProductConfigBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<ProductConfigBean>>getScheduler())
                .compose(getV().<BaseEntity<ProductConfigBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<ProductConfigBean>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<ProductConfigBean> baseEntity) throws Exception {
                        getV().onConfigSuccess(baseEntity.getData());
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean alertAble) throws Exception {
                        String str = "";
                        // Only a server error code with alertAble false surfaces the server's
                        // message; everything else becomes the fixed fallback text.
                        if (!alertAble && error instanceof ErrorResponseCodeException) {
                            str += ((ErrorResponseCodeException) error).getMsg();
                        } else {
                            str = "网络不给力";
                        }
                        getV().onError(str);
                    }
                });
    }


    /*设置产品费率*/
    public void SettingConfig(Map<String, Object> paramMap) {
        // The caller's map is changed in place: UserId and Sign are added and replace any entries
        // with those keys, so a map reused for a second call still holds the old Sign when the new
        // one is computed.
        paramMap.put("UserId", AppTools.getLoginBean().getUserId());
        paramMap.put("Sign", AppTools.getSignToken(paramMap, AppTools.getLoginBean().getToken()));
        // Unlike GetConfig, the subscriber is built with a text argument as well as the view.
        Api.getService().ProductConfig(paramMap)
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

    /*显示结算方式*/
    public void showPayWayDialog(final List<EnumBean.KVBean> payWays) {
        // payWays must not be null; an empty list builds a menu with no entries.
        List<String> datas = payWays.stream().map(payWay -> payWay.getName()).collect(Collectors.toList());
        PopMenu.build()
                .setMenuList((List) datas)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        // Matching uses text.toString(), so the tapped label is compared as a
                        // String; with duplicate names the first match wins.
                        EnumBean.KVBean payWay = payWays.stream().filter(data -> data.getName().equals(text.toString())).findFirst().get();
                        getV().onProductPayWaySelect(payWay);
                        return false;
                    }
                }).show();
    }

    /*显示关闭时间*/
    public void showCloseDate(String closeDate) {
        Calendar calendar = Calendar.getInstance();
        try {
            // A null or empty closeDate leaves the picker on today's date.
            if (!TextUtils.isEmpty(closeDate)) {
                String[] splitDate = closeDate.split("-");
                // Parts are read as year, month, day, and the month is reduced by one because
                // Calendar months count from zero. A string that doesn't split into three numeric
                // parts throws, and the empty catch keeps today's date. The lenient Calendar rolls
                // an out-of-range day, such as 31 in a 30-day month, into the next month.
                calendar.set(Integer.parseInt(splitDate[0]), Integer.parseInt(splitDate[1]) - 1, Integer.parseInt(splitDate[2]));
            }
        } catch (Exception e) {
        }
        DatePickerDialog dialog = new DatePickerDialog(getV(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The picker's month is zero-based, so index 11 is written as 12; month and day
                // each pass through fillLeft with length 2 and are joined to the year by hyphens,
                // the layout the parser above splits.
                String date = year
                        + "-" + StringUtil.fillLeft(String.valueOf((month + 1)), 2)
                        + "-" + StringUtil.fillLeft(String.valueOf(dayOfMonth), 2);
                getV().onCloseDateSelect(date);
            }
        },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        dialog.show();
    }
}
