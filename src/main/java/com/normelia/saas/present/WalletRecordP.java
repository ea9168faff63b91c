/*
 * Presenter for the wallet record screen: it loads filter option lists (enums and activation
 * types) and pages of wallet records from the server, and it shows pop-up menus and a date picker
 * whose choices go back to the activity. Each request builds a parameter map, appends a Sign
 * computed from that map and the login token, and sends it through the shared transformer,
 * scheduler and lifecycle binding. Results reach the activity's success or error callbacks.
 * GetList reads its filters from the activity's getters at call time, so whatever values the
 * activity holds then are what get sent.
 */
package com.normelia.saas.present;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.model.ActiveTypeBean;
import com.normelia.saas.model.EnumBean;
import com.normelia.saas.model.WalletRecordBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.WalletRecordActivity;
import com.normelia.saas.utils.AppConstant;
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

public class WalletRecordP extends XPresent<WalletRecordActivity> {

    /**
     * Fetches the server's enum data, signing only the user id, and hands the whole EnumBean to
     * the activity's onEnumSuccess.
     */
    public void GetEnum()
    {
        Map<String,Object> map=new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        // Sign is computed over the entries already in the map, so it has to be put last; a
        // parameter added after this line would not be covered by the signature.
        map.put("Sign",AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        // Every request in this class applies the API transformer, then the scheduler, then
        // bindToLifecycle, which ties the subscription to the activity's lifecycle.
        Api.getService()
                .GetEnum(map)
                .compose(XApi.<BaseEntity<EnumBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<EnumBean>>getScheduler())
                .compose(getV().<BaseEntity<EnumBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<EnumBean>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<EnumBean> response) throws Exception {
                        getV().onEnumSuccess(response.getData());
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {

                        // The default text is shown for network errors and for any failure that is
                        // not an ErrorResponseCodeException; only a server error code replaces it
                        // with the server's message.
                        String et="网络不给力";
                        if (!isNetWorkError) {
                            if (t instanceof ErrorResponseCodeException) {
                                ErrorResponseCodeException ex=(ErrorResponseCodeException)t;
                                // Concatenating with an empty string turns a null message into the
                                // text "null" instead of passing null to onError.
                                et=""+ex.getMsg();
                            }
                        }
                        getV().onError(et);
                    }
                });
    }

    /**
     * Fetches activation types for one POS type and passes the list unchanged to
     * onActiveTypeSuccess; such a list is what showActiveType takes.
     */
    public void GetActiveTypeEnum(int PosType)
    {
        Map<String,Object> map=new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        // PosType is put before Sign so that it is covered by the signature.
        map.put("PosType", PosType);
        map.put("Sign",AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService()
                .GetActiveTypeEnum(map)
                .compose(XApi.<BaseEntity<List<ActiveTypeBean>>>getApiTransformer())
                .compose(XApi.<BaseEntity<List<ActiveTypeBean>>>getScheduler())
                .compose(getV().<BaseEntity<List<ActiveTypeBean>>>bindToLifecycle())
                .subscribe(new BaseFlowAble<List<ActiveTypeBean>>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<List<ActiveTypeBean>> response) throws Exception {
                        getV().onActiveTypeSuccess(response.getData());
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {

                        String et="网络不给力";
                        if (!isNetWorkError) {
                            if (t instanceof ErrorResponseCodeException) {
                                ErrorResponseCodeException ex=(ErrorResponseCodeException)t;
                                et=""+ex.getMsg();
                            }
                        }
                        getV().onError(et);
                    }
                });
    }

    /**
     * Loads one page of wallet records of the given wallet type. Index selects the page, Size is
     * fixed at AppConstant.PAGESIZE, and a loading text is passed to BaseFlowAble while the
     * request runs.
     */
    public void GetList(int WalletType,int Index)
    {
        Map<String,Object> map=new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("WalletType", WalletType);
        // MerchantNo is filled from getMerchantName as written; every filter value is read from
        // the activity at call time, whatever it currently holds.
        map.put("MerchantNo", getV().getMerchantName());
        map.put("TerminalId", getV().getTerminalId());
        map.put("DebitType", getV().getDebitType());
        map.put("ActiveType", getV().getActiveType());
        map.put("PosType", getV().getPosType());
        map.put("StartTime", getV().getStartTime());
        // The end time goes through AppTools.getLastTimeSuffix before sending, while StartTime is
        // sent as the activity returns it.
        map.put("EndTime", AppTools.getLastTimeSuffix(getV().getEndTime()));
        map.put("Index", Index);
        map.put("Size", AppConstant.PAGESIZE);
        map.put("Sign",AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService()
                .WalletRecordsApp(map)
                .compose(XApi.<BaseEntity<WalletRecordBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<WalletRecordBean>>getScheduler())
                .compose(getV().<BaseEntity<WalletRecordBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<WalletRecordBean>(getV(),"获取数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<WalletRecordBean> response) throws Exception {
                        getV().onSuccess(response.getData());
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {

                        String et="网络不给力";
                        if (!isNetWorkError) {
                            if (t instanceof ErrorResponseCodeException) {
                                ErrorResponseCodeException ex=(ErrorResponseCodeException)t;
                                et=""+ex.getMsg();
                            }
                        }
                        getV().onError(et);
                    }
                });
    }

    //选择卡机型号
    public void showPosType(List<EnumBean.KVBean> posType){
        // A null or empty list shows a short toast and opens no menu.
        if (posType==null||posType.isEmpty()){
            com.normelia.saas.utils.T.showShort(getV(), "没有数据");
            return;
        }
        // Menu labels are the item names in list order; the click handler maps a label back to its
        // item by name.
        List PosTypeList=posType.stream().map(x->x.getName()).collect(Collectors.toList());
        PopMenu.build()
                .setMenuList(PosTypeList)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        // The lookup matches by name, not by the clicked index, so when two items
                        // share a name the first of them is the one selected.
                        EnumBean.KVBean kvBean=posType.stream().filter(x->x.getName().equals(text)).findFirst().get();
                        if (kvBean!=null)
                        {
                            getV().onPosTypeSelect(kvBean);
                        }
                        return false;
                    }
                })
                .show();
    }

    //选择借贷类型
    public void showDebitType(List<EnumBean.KVBean> posType){
        // Builds a menu of debit type names and reports the item whose name matches the clicked
        // label to onDebitTypeSelect.
        List DebitTypeList=posType.stream().map(x->x.getName()).collect(Collectors.toList());
        PopMenu.build()
                .setMenuList(DebitTypeList)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        EnumBean.KVBean kvBean=posType.stream().filter(x->x.getName().equals(text)).findFirst().get();
                        if (kvBean!=null)
                        {
                            getV().onDebitTypeSelect(kvBean);
                        }
                        return false;
                    }
                })
                .show();
    }

    //选择激活类型
    public void showActiveType(List<ActiveTypeBean> activeTypeBeans){
        // Uses the same name-based menu for activation types; the chosen ActiveTypeBean goes to
        // onActiveTypeSelect.
        List ActiveTypeList=activeTypeBeans.stream().map(x->x.getName()).collect(Collectors.toList());
        PopMenu.build()
                .setMenuList(ActiveTypeList)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        ActiveTypeBean kvBean=activeTypeBeans.stream().filter(x->x.getName().equals(text)).findFirst().get();
                        if (kvBean!=null)
                        {
                            getV().onActiveTypeSelect(kvBean);
                        }
                        return false;
                    }
                })
                .show();
    }


    //DatePickerDialog
    public void showDate(final AppCompatTextView v) {
        // Opens a date picker seeded from the text view and writes the chosen date back into that
        // same view, so reopening it starts from the last choice; otherwise the calendar holds the
        // current date.
        final Calendar calendar = Calendar.getInstance();

        // Start from the date already shown in the field, if it parses as yyyy-MM-dd
        try {
            String value = v.getText().toString().trim();
            if (!TextUtils.isEmpty(value)) {
                String[] arr = value.split("-");
                // The month is reduced by one because Calendar months start at 0. Text with fewer
                // than three dash-separated parts, or with non-numeric parts, throws; the
                // exception is swallowed below and the calendar stays at the current date.
                calendar.set(Integer.parseInt(arr[0]), Integer.parseInt(arr[1]) - 1, Integer.parseInt(arr[2]));
            }
        } catch (Exception e) {

        }

        // The dialog's initial year, month and day come from the calendar, either parsed from the
        // field or current.
        DatePickerDialog mDatePickerDialog = new DatePickerDialog(getV(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                StringBuilder builder = new StringBuilder();
                builder.append(year);
                builder.append("-");
                // Picker months are zero-based too, so month 2 is written as 3.
                // StringUtil.fillLeft pads month and day to two characters, giving for example
                // "-03-07".
                builder.append(StringUtil.fillLeft(String.valueOf(month + 1), 2));
                builder.append("-");
                builder.append(StringUtil.fillLeft(String.valueOf(dayOfMonth), 2));
                v.setText(builder.toString());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        mDatePickerDialog.show();
    }
}
