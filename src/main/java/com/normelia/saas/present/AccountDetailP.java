/*
 * Loads a paged list of wallet records and lets the user pick a wallet type and a date for the
 * hosting activity. GetList builds a request map from the login session and the activity's current
 * start and end dates, signs it, and sends it. The response goes back to the activity's onSuccess,
 * and any failure goes to onError. The two picker methods only report the user's choice back to
 * the activity, which is expected to hold the dates that GetList later reads through getSTime and
 * getETime.
 */
package com.normelia.saas.present;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.model.AccountDetailBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.AccountDetailActivity;
import com.normelia.saas.utils.AppConstant;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.StringUtil;
import com.kongzue.dialogx.dialogs.PopMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.takisoft.datetimepicker.DatePickerDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class AccountDetailP extends XPresent<AccountDetailActivity> {

    /**
     * Requests one page of records; index is the page number and the page length is the shared
     * page-size constant. The end date is passed through getLastTimeSuffix before sending, while
     * the start date goes as the activity returns it.
     */
    public void GetList(int walletType,int index){
        Map<String,Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("WalletType",walletType);
        map.put("STime",getV().getSTime());
        map.put("ETime",AppTools.getLastTimeSuffix(getV().getETime()));
        map.put("Index",index);
        map.put("Size", AppConstant.PAGESIZE);
        // The signature is computed from the map as filled so far, so every other parameter must
        // be in place before this line.
        map.put("Sign", AppTools.getSignToken(map,AppTools.getLoginBean().getToken()));

        Api.getService()
                .WalletRecordsV2App(map)
                .compose(XApi.<BaseEntity<AccountDetailBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<AccountDetailBean>>getScheduler())
                .compose(getV().<BaseEntity<AccountDetailBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<AccountDetailBean>(getV(),"获取数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<AccountDetailBean> t) throws Exception {
                        getV().onSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean netWork) throws Exception {
                        String msg = "";
                        // A server error code that did not come from the network layer shows the
                        // server's own message; every other failure shows the fixed network
                        // message.
                        if(!netWork && e instanceof ErrorResponseCodeException){
                            msg += ((ErrorResponseCodeException) e).getMsg();
                        }else{
                            msg = "网络不给力";
                        }
                        getV().onError(msg);
                    }
                });
    }

    public void showWalletType(HashMap<Integer,String> wallets){
        // Menu order follows the HashMap's iteration order, not the order of the integer keys.
        List<CharSequence> names = wallets.values().stream().collect(Collectors.toList());
        PopMenu.build()
                .setMenuList(names)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        // The tapped label is matched back to its entry by value, so if two wallet
                        // types share a label the first entry in iteration order is reported.
                        Map.Entry<Integer,String> select = wallets.entrySet().stream().filter(e->e.getValue().equals(text)).findFirst().get();
                        getV().onWalletTypeSelect(select);
                        return false;
                    }
                })
                .show();
    }


    public void showDate(AppCompatTextView textView) {
        Calendar calendar = Calendar.getInstance();
        try {
            String d = textView.getText().toString().trim();
            if(!TextUtils.isEmpty(d)){
                String[] dArr = d.split("-");
                // The text is read as year-month-day, and the month is reduced by one because
                // Calendar months count from zero. Too few parts or a non-numeric part throws
                // before set runs, so the calendar stays at the current date.
                calendar.set(Integer.parseInt(dArr[0]),
                        Integer.parseInt(dArr[1])-1,
                        Integer.parseInt(dArr[2]));
            }
        }catch (Exception ex){
            // unparsable text: start the picker at today's date
        }

        // Writes the picked date back as year-month-day, adding one to the zero-based month and
        // padding month and day to two digits.
        DatePickerDialog dialog = new DatePickerDialog(getV(), (view, year, month, dayOfMonth) ->{
            textView.setText(""+year+"-"+ StringUtil.fillLeft(String.valueOf(month+1),2)+"-"+
                    StringUtil.fillLeft(String.valueOf(dayOfMonth),2));
        }
                , calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        dialog.show();
    }
}
