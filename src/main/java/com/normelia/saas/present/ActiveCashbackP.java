/*
 * Drives the activation cashback screen: it fetches the agents, the enumerations and the
 * activation types that fill the filter menus, then fetches paged cashback records plus a summary.
 * Each request signs a map built from the login session and sends its result to a matching
 * callback on the fragment, with all failures going to onError. The menu methods show a list of
 * names, map the tapped name back to its object and hand it to the fragment, which stores the
 * filters that GetList later reads through its getters. Loading the first page also fires the
 * summary request with the same filter values.
 */
package com.normelia.saas.present;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.R;
import com.normelia.saas.model.ActiveCashbackBean;
import com.normelia.saas.model.ActiveSummaryBean;
import com.normelia.saas.model.ActiveTypeBean;
import com.normelia.saas.model.AgentSimpleBean;
import com.normelia.saas.model.EnumBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.ActiveCashbackFragment;
import com.normelia.saas.utils.AppConstant;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.utils.T;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.PopMenu;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.takisoft.datetimepicker.DatePickerDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class ActiveCashbackP extends XPresent<ActiveCashbackFragment> {

    /**
     * Fetches the agents for the agent filter, sending only the user id and its signature; the
     * result goes to onAgentSuccess.
     */
    public void GetAgent() {
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        // Sign is added last because it is computed from the map as it stands at this point.
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));

        Api.getService()
                .GetAgent(map)
                .compose(XApi.<BaseEntity<List<AgentSimpleBean>>>getApiTransformer())
                .compose(XApi.<BaseEntity<List<AgentSimpleBean>>>getScheduler())
                .compose(getV().<BaseEntity<List<AgentSimpleBean>>>bindToLifecycle())
                .subscribe(new BaseFlowAble<List<AgentSimpleBean>>(getV().getContext()) {
                    @Override
                    protected void onSuccess(BaseEntity<List<AgentSimpleBean>> t) throws Exception {
                        getV().onAgentSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean netWork) throws Exception {
                        // Only a server error code outside the network layer shows the server
                        // message; anything else shows the fixed network message.
                        String msg = "";
                        if (!netWork && e instanceof ErrorResponseCodeException) {
                            msg += ((ErrorResponseCodeException) e).getMsg();
                        } else {
                            msg = "网络不给力";
                        }
                        getV().onError(msg);
                    }
                });
    }

    /**
     * Fetches the enumeration lists used by the filter menus and passes the whole result to
     * onEnumSuccess.
     */
    public void GetEnum() {
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));

        Api.getService()
                .GetEnum(map)
                .compose(XApi.<BaseEntity<EnumBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<EnumBean>>getScheduler())
                .compose(getV().<BaseEntity<EnumBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<EnumBean>(getV().getContext()) {
                    @Override
                    protected void onSuccess(BaseEntity<EnumBean> t) throws Exception {
                        getV().onEnumSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean netWork) throws Exception {
                        String msg = "";
                        if (!netWork && e instanceof ErrorResponseCodeException) {
                            msg += ((ErrorResponseCodeException) e).getMsg();
                        } else {
                            msg = "网络不给力";
                        }
                        getV().onError(msg);
                    }
                });
    }

    /**
     * Fetches the activation types for one device type code, so the list has to be reloaded
     * whenever the selected device type changes.
     */
    public void GetActiveTypeEnum(int posCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("PosType", posCode);
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));

        Api.getService()
                .GetActiveTypeEnum(map)
                .compose(XApi.<BaseEntity<List<ActiveTypeBean>>>getApiTransformer())
                .compose(XApi.<BaseEntity<List<ActiveTypeBean>>>getScheduler())
                .compose(getV().<BaseEntity<List<ActiveTypeBean>>>bindToLifecycle())
                .subscribe(new BaseFlowAble<List<ActiveTypeBean>>(getV().getContext()) {
                    @Override
                    protected void onSuccess(BaseEntity<List<ActiveTypeBean>> t) throws Exception {
                        getV().onActiveTypeSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean netWork) throws Exception {
                        String msg = "";
                        if (!netWork && e instanceof ErrorResponseCodeException) {
                            msg += ((ErrorResponseCodeException) e).getMsg();
                        } else {
                            msg = "网络不给力";
                        }
                        getV().onError(msg);
                    }
                });
    }

    /**
     * Collects every filter the fragment holds, then requests one page of records. Both end times
     * go through getLastTimeSuffix, while start times are sent as the fragment returns them.
     */
    public void GetList(int index) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("MerchantName", getV().getMerchantName());
        map.put("IsRepeat", getV().getRepeatState());
        map.put("AgentId", getV().getAgentId());
        map.put("IsContainSub", getV().getIsContainSub());
        map.put("StartTerminalId", getV().getStartTerminalId());
        map.put("EndTerminalId", getV().getEndTerminalId());
        map.put("ActiveType", getV().getActiveType());
        map.put("PosType", getV().getPosType());
        map.put("TargetSTime", getV().getTargetSTime());
        map.put("TargetETime", AppTools.getLastTimeSuffix(getV().getTargetETime()));
        map.put("STime", getV().getStartTime());
        map.put("ETime", AppTools.getLastTimeSuffix(getV().getEndTime()));
        // The summary request is sent only for page one, so later pages keep the totals from the
        // first load. The map passed here still lacks Index, Size and Sign, because those are
        // added after this call.
        if (index == 1) {
            GetListInfo(map);
        }
        map.put("Index", index);
        map.put("Size", AppConstant.PAGESIZE);
        map.put("Sign", "");
        // The signature is computed after all other parameters, including paging, are in the map.
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));

        Api.getService()
                .ServiceList(map)
                .compose(XApi.<BaseEntity<ActiveCashbackBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<ActiveCashbackBean>>getScheduler())
                .compose(getV().<BaseEntity<ActiveCashbackBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<ActiveCashbackBean>(getV().getContext(), "获取数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<ActiveCashbackBean> t) throws Exception {
                        getV().onSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean netWork) throws Exception {
                        String msg = "";
                        if (!netWork && e instanceof ErrorResponseCodeException) {
                            msg += ((ErrorResponseCodeException) e).getMsg();
                        } else {
                            msg = "网络不给力";
                        }
                        getV().onError(msg);
                    }
                });
    }

    /**
     * Requests totals for the same filters as the list. putAll copies the entries into a new map,
     * so the paging and signature keys that GetList adds afterwards do not reach this request.
     */
    public void GetListInfo(Map<String, Object> prevMap) {
        Map<String, Object> map = new HashMap<>();
        map.putAll(prevMap);
        // Index and Size are both set to zero here, and the signature is computed after them so it
        // covers these values.
        map.put("Index", 0);
        map.put("Size", 0);
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService()
                .ServiceListInfo(map)
                .compose(XApi.<BaseEntity<ActiveSummaryBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<ActiveSummaryBean>>getScheduler())
                .compose(getV().<BaseEntity<ActiveSummaryBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<ActiveSummaryBean>(getV().getContext()) {
                    @Override
                    protected void onSuccess(BaseEntity<ActiveSummaryBean> t) throws Exception {
                        getV().onSummarySuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean netWork) throws Exception {
                        String msg = "";
                        if (!netWork && e instanceof ErrorResponseCodeException) {
                            msg += ((ErrorResponseCodeException) e).getMsg();
                        } else {
                            msg = "网络不给力";
                        }
                        getV().onError(msg);
                    }
                });
    }


    public void showAgentDialog(List<AgentSimpleBean> agents) {
        // With no agents loaded yet, no menu is shown; the agents are fetched instead, and the
        // user has to open the menu again after onAgentSuccess has stored them.
        if (agents == null || agents.isEmpty()) {
            GetAgent();
            return;
        }

        // Agents are listed by real name, in list order.
        List<CharSequence> names = agents.stream().map(e -> e.getRealName()).collect(Collectors.toList());
        PopMenu.build().setMenuList(names)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        // The tapped name is matched back to an agent, so when two agents share a
                        // name the first one in the list is chosen.
                        AgentSimpleBean bean = agents.stream().filter(e -> e.getRealName().equals(text)).findFirst().get();
                        if (bean != null) {
                            try {
                                // The fragment receives a clone rather than the list element
                                // itself; if cloning is refused, the stack trace is printed and no
                                // selection is reported.
                                getV().onAgentSelect((AgentSimpleBean) bean.clone());
                            } catch (CloneNotSupportedException e) {
                                e.printStackTrace();
                            }
                        }
                        return false;
                    }
                }).show();
    }

    public void showPosType(List<EnumBean.KVBean> posType) {
        // An empty or missing device type list shows a short toast instead of a menu.
        if (posType == null || posType.isEmpty()) {
            T.showShort(getV().getContext(), "没有数据");
            return;
        }

        List<CharSequence> names = posType.stream().map(e -> e.getName()).collect(Collectors.toList());
        PopMenu.build()
                .setMenuList(names)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        // Matching is by display name, so duplicate names always resolve to the
                        // first entry.
                        EnumBean.KVBean bean = posType.stream()
                                .filter(e -> e.getName().equals(text))
                                .findFirst()
                                .get();
                        if (bean != null) {
                            getV().onPosTypeSelect(bean);
                        }
                        return false;
                    }
                })
                .show();
    }


    /**
     * Shows the repeat-state options by name and reports the first entry whose name equals the
     * tapped text.
     */
    public void showRepeatState(List<EnumBean.KVBean> posType) {
        List<CharSequence> names = posType.stream().map(e -> e.getName()).collect(Collectors.toList());
        PopMenu.build()
                .setMenuList(names)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        EnumBean.KVBean bean = posType.stream()
                                .filter(e -> e.getName().equals(text))
                                .findFirst()
                                .get();
                        if (bean != null) {
                            getV().onRepeatStateSelect(bean);
                        }
                        return false;
                    }
                })
                .show();
    }

    /**
     * The menu entries are passed through as they are, and the fragment receives only the tapped
     * text as a String, not an index or an object.
     */
    public void showContainDialog(List<CharSequence> names) {
        PopMenu.build()
                .setMenuList(names)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        getV().onContainSelect(text.toString());
                        return false;
                    }
                })
                .show();
    }


    /**
     * Lists the activation types loaded by GetActiveTypeEnum and reports the first type whose name
     * matches the tapped text.
     */
    public void showActiveType(List<ActiveTypeBean> activeTypeBeans) {
        List<CharSequence> names = activeTypeBeans.stream().map(e -> e.getName()).collect(Collectors.toList());
        PopMenu.build()
                .setMenuList(names)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        ActiveTypeBean bean = activeTypeBeans.stream()
                                .filter(e -> e.getName().equals(text))
                                .findFirst()
                                .get();
                        if (bean != null) {
                            getV().onActiveTypeSelect(bean);
                        }
                        return false;
                    }
                })
                .show();
    }

    /**
     * Reads the year-month-day text from the view to set the picker's starting date, falling back
     * to today when the text is empty or cannot be parsed.
     */
    public void showDate(AppCompatTextView textView) {
        Calendar calendar = Calendar.getInstance();
        try {
            String d = textView.getText().toString().trim();
            if (!TextUtils.isEmpty(d)) {
                String[] dArr = d.split("-");
                // The month is reduced by one because Calendar months start at zero. Any parse
                // failure throws before set, so the calendar keeps the current date.
                calendar.set(Integer.parseInt(dArr[0]),
                        Integer.parseInt(dArr[1]) - 1,
                        Integer.parseInt(dArr[2]));
            }
        } catch (Exception ex) {
            // unparsable text: start the picker at today's date
        }

        // The chosen date is written back into the same view with the month shifted back up by one
        // and month and day padded to two digits, so the next open parses it again.
        DatePickerDialog dialog = new DatePickerDialog(getV().getContext(), (view, year, month, dayOfMonth) -> {
            textView.setText("" + year + "-" + StringUtil.fillLeft(String.valueOf(month + 1), 2) + "-" +
                    StringUtil.fillLeft(String.valueOf(dayOfMonth), 2));
        }
                , calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        dialog.show();
    }

    /**
     * Shows the fields of one record in a custom dialog built from the dialog_active_cashback
     * layout.
     */
    @Deprecated
    public void showDetail(ActiveCashbackBean.RecordsBean item) {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_active_cashback) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                // A tap anywhere on the dialog's root view closes it.
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                AppTools.setViewText(v, R.id.tvMerchantNo, item.getMerchantNo());
                AppTools.setViewText(v, R.id.tvMerchantName, item.getMerchantName());
                AppTools.setViewText(v, R.id.tvAgentName, item.getAgentName());
                AppTools.setViewText(v, R.id.tvPosType, item.getPosTypeName());
                AppTools.setViewText(v, R.id.tvActiveType, item.getActiveTypeName());
                AppTools.setViewText(v, R.id.tvIsRepeat, item.getIsRepeat());
                AppTools.setViewText(v, R.id.tvParentAgent, item.getParentAgent());
                AppTools.setViewText(v, R.id.tvBackAmount, item.getBackAmountStr());
                AppTools.setViewText(v, R.id.tvDepositStr, item.getDepositStr());
                AppTools.setViewText(v, R.id.tvRewardIsOpen, item.getRewardIsOpen());
                AppTools.setViewText(v, R.id.tvStartTime, item.getStartTime());
                AppTools.setViewText(v, R.id.tvPosTradeAmount, item.getPosTradeAmountStr());
                // The numeric trade counts are joined onto an empty string so they are set as
                // text.
                AppTools.setViewText(v, R.id.tvPosTradeCount, "" + item.getPosTradeCount());
                AppTools.setViewText(v, R.id.tvScanTradeAmount, item.getScanTradeAmount());
                AppTools.setViewText(v, R.id.tvScanTradeCount, "" + item.getScanTradeCount());
                AppTools.setViewText(v, R.id.tvTotalTradeAmount, item.getTotalTradeAmount());
                AppTools.setViewText(v, R.id.tvTotalTradeCount, "" + item.getTotalTradeCount());
            }
        }).setMaskColor(Color.parseColor("#AA000000"));
    }

}
