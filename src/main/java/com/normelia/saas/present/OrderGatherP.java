/*
 * Presenter for an order-summary screen. Each request method builds a parameter map from the login
 * state and, for the list, from the fragment's filter getters, signs it with the login token, and
 * sends it through the service. Results and error texts go back to the fragment through its
 * callback methods. The show methods open pop-up menus or date pickers, and each one reports the
 * user's pick back to the view or writes it into a given text view. Loading the first page of the
 * list also starts a separate summary request with the same filters.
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
import com.normelia.saas.model.ActiveTypeBean;
import com.normelia.saas.model.AgentSimpleBean;
import com.normelia.saas.model.EnumBean;
import com.normelia.saas.model.GatherSummaryBean;
import com.normelia.saas.model.OrderGatherBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.OrderGatherFragment;
import com.normelia.saas.utils.AppConstant;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.utils.T;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.PopMenu;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.takisoft.datetimepicker.DatePickerDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Every request is composed with the view's bindToLifecycle, so its callbacks are tied to the
 * fragment's lifecycle. The presenter keeps no state of its own; the filter values are read fresh
 * from the view on each call.
 */
public class OrderGatherP extends XPresent<OrderGatherFragment> {


    /**
     * Loads the agent list for the logged-in user and passes it to onAgentSuccess. Sign is
     * computed from the map as it stands after UserId is set, so any key meant to be part of its
     * input must be put in before that call.
     */
    public void GetAgent() {
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", AppTools.getLoginBean().getUserId());
        params.put("Sign", AppTools.getSignToken(params, AppTools.getLoginBean().getToken()));

        Api.getService().GetAgent(params).compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler()).compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<List<AgentSimpleBean>>(getV().getContext()) {
                    @Override
                    protected void onSuccess(BaseEntity<List<AgentSimpleBean>> t) throws Exception {
                        getV().onAgentSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // When the failure is not a network error and carries a server error code,
                        // the server's message is shown; in every other case the fixed
                        // network-failure text is shown.
                        String msg = (!isNetWorkError && e instanceof ErrorResponseCodeException) ? "" + ((ErrorResponseCodeException) e).getMsg() : "网络不给力";
                        getV().onError(msg);
                    }
                });
    }

    /**
     * Loads the enumeration data the view needs, signed with only UserId, and passes it to
     * onEnumSuccess.
     */
    public void GetEnum() {
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", AppTools.getLoginBean().getUserId());
        params.put("Sign", AppTools.getSignToken(params, AppTools.getLoginBean().getToken()));

        Api.getService().GetEnum(params).compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler()).compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<EnumBean>(getV().getContext()) {
                    @Override
                    protected void onSuccess(BaseEntity<EnumBean> t) throws Exception {
                        getV().onEnumSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String msg = (!isNetWorkError && e instanceof ErrorResponseCodeException) ? "" + ((ErrorResponseCodeException) e).getMsg() : "网络不给力";
                        getV().onError(msg);
                    }
                });
    }

    /**
     * PosType is put in before signing, so it is part of the signature's input; the active types
     * returned depend on the chosen terminal type.
     */
    public void GetActiveTypeEnum(int posType) {
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", AppTools.getLoginBean().getUserId());
        params.put("PosType", posType);
        params.put("Sign", AppTools.getSignToken(params, AppTools.getLoginBean().getToken()));

        Api.getService().GetActiveTypeEnum(params).compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler()).compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<List<ActiveTypeBean>>(getV().getContext()) {
                    @Override
                    protected void onSuccess(BaseEntity<List<ActiveTypeBean>> t) throws Exception {
                        getV().onActiveTypeSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String msg = (!isNetWorkError && e instanceof ErrorResponseCodeException) ? "" + ((ErrorResponseCodeException) e).getMsg() : "网络不给力";
                        getV().onError(msg);
                    }
                });
    }

    /**
     * Queries one page of gathered orders, using the filters the fragment currently holds. Both
     * end times go through getLastTimeSuffix before they are sent; the start times are sent as the
     * view returns them.
     */
    public void GetList(int page) {

        Map<String, Object> params = new HashMap<>();
        params.put("UserId", AppTools.getLoginBean().getUserId());
        params.put("MerchantNo", getV().getMerchantNo());
        params.put("TerminalId",  getV().getTerminalId());
        params.put("TradeType", getV().getTradeType());
        params.put("PayWay", getV().getPayWay());
        params.put("AgentId", getV().getAgentId());
        params.put("IsContainSub", getV().getIsContainSub());
        params.put("PosType", getV().getPosType());
        params.put("ActiveType", getV().getActiveType());
        params.put("TradeSTime", getV().getTradeSTime());
        params.put("TradeETime", AppTools.getLastTimeSuffix(getV().getTradeETime()));
        params.put("ActiveSTime", getV().getStartTime());
        params.put("ActiveETime",   AppTools.getLastTimeSuffix( getV().getEndTime()));

        // For the first page only, the summary is requested as well. It is called before Index,
        // Size and Sign are added, and GetListInfo copies the map at once, so the summary request
        // gets only the filter keys.
        if(1==page){
            GetListInfo(params);
        }

        params.put("Index", page);
        params.put("Size", AppConstant.PAGESIZE);
        params.put("Sign", "");

        // put replaces the empty placeholder, so the map that is sent holds a single Sign entry.
        // That token was computed from the filters, Index and Size while the placeholder was still
        // in the map.
        params.put("Sign", AppTools.getSignToken(params, AppTools.getLoginBean().getToken()));

        Api.getService().OrdersGather(params).compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler()).compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<OrderGatherBean>(getV().getContext(), "获取数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<OrderGatherBean> t) throws Exception {

                        getV().onSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String msg = (!isNetWorkError && e instanceof ErrorResponseCodeException) ? "" + ((ErrorResponseCodeException) e).getMsg() : "网络不给力";
                        getV().onError(msg);
                    }
                });
    }

    /**
     * Requests totals for the given filters. The copy leaves the caller's map untouched. Index and
     * Size are fixed at 0, and a new Sign is computed from this map.
     */
    public void GetListInfo(Map<String, Object> params) {


        Map<String, Object> params2 = new HashMap<>();
        params2.putAll(params);
        params2.put("Index", 0);
        params2.put("Size", 0);
        params2.put("Sign", AppTools.getSignToken(params2, AppTools.getLoginBean().getToken()));

        Api.getService().OrdersGatherInfo(params2).compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler()).compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<GatherSummaryBean>(getV().getContext()) {
                    @Override
                    protected void onSuccess(BaseEntity<GatherSummaryBean> t) throws Exception {

                        getV().onSummarySuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String msg = (!isNetWorkError && e instanceof ErrorResponseCodeException) ? "" + ((ErrorResponseCodeException) e).getMsg() : "网络不给力";
                        getV().onError(msg);
                    }
                });
    }


    /**
     * If no agents are loaded yet, this fetches them and shows no menu. The caller has to open the
     * dialog again after onAgentSuccess delivers the list.
     */
    public void showAgentDialog(List<AgentSimpleBean> agents) {
        if (agents == null || agents.isEmpty()) {
            GetAgent();
            return;
        }

        // Menu labels are the agents' real names. A pick is mapped back to its agent by comparing
        // names, so when two agents share a name, the first one in the list is selected.
        List<CharSequence> list = agents.stream().map(bean -> bean.getRealName()).collect(Collectors.toList());

        PopMenu.build()
                .setMenuList(list)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        // findFirst().get() throws if no agent's name equals the picked text.
                        // Because the labels were built from this same list, a match is expected.
                        AgentSimpleBean agent = agents.stream().filter(bean -> bean.getRealName().equals(text)).findFirst().get();
                        if (agent != null)
                            try {
                                // The view receives the result of clone(). If cloning throws, the
                                // stack trace is printed and no selection is reported.
                                getV().onAgentSelect((AgentSimpleBean) agent.clone());
                            } catch (CloneNotSupportedException e) {
                                e.printStackTrace();
                            }

                        return false;
                    }
                })
                .show();
    }

    /**
     * Unlike the other menus, an empty or null list shows a short "no data" toast instead of
     * opening the menu.
     */
    public void showPosType(List<EnumBean.KVBean> posType) {
        if (posType == null || posType.isEmpty()) {
            T.showShort(getV().getContext(), "没有数据");
            return;
        }
        List<CharSequence> list = posType.stream().map(bean -> bean.getName()).collect(Collectors.toList());

        PopMenu.build()
                .setMenuList(list)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        // The pick is matched back by its display name, so the first entry with an
                        // equal name wins.
                        EnumBean.KVBean kvb = posType.stream().filter(bean -> bean.getName().equals(text)).findFirst().get();
                        if (kvb != null) getV().onPosTypeSelect(kvb);
                        return false;
                    }
                })
                .show();
    }

    /**
     * Has no empty check. A null list throws at stream(), and an empty list opens an empty menu.
     * The pick is matched back by name as in showPosType.
     */
    public void showTradeType(List<EnumBean.KVBean> posType) {
        List<CharSequence> list = posType.stream().map(bean -> bean.getName()).collect(Collectors.toList());

        PopMenu.build()
                .setMenuList(list)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        EnumBean.KVBean kvb = posType.stream().filter(bean -> bean.getName().equals(text)).findFirst().get();
                        if (kvb != null) getV().onTradeTypeSelect(kvb);
                        return false;
                    }
                })
                .show();
    }


    /**
     * Same pattern as showTradeType, but the result goes to onPayWaySelect.
     */
    public void showPayWay(List<EnumBean.KVBean> posType) {
        List<CharSequence> list = posType.stream().map(bean -> bean.getName()).collect(Collectors.toList());

        PopMenu.build()
                .setMenuList(list)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        EnumBean.KVBean kvb = posType.stream().filter(bean -> bean.getName().equals(text)).findFirst().get();
                        if (kvb != null) getV().onPayWaySelect(kvb);
                        return false;
                    }
                })
                .show();
    }

    /**
     * The chosen label's text goes straight to onContainSelect. No lookup is done, so the view has
     * to interpret the label string itself.
     */
    public void showContainDialog(List<CharSequence> list) {
        PopMenu.build()
                .setMenuList(list)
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
     * Menu of active types built from the list that GetActiveTypeEnum delivered. The pick is
     * matched back by name.
     */
    public void showActiveType(List<ActiveTypeBean> activeTypeBeans) {
        List<CharSequence> list = activeTypeBeans.stream().map(bean -> bean.getName()).collect(Collectors.toList());

        PopMenu.build()
                .setMenuList(list)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        ActiveTypeBean kvb = activeTypeBeans.stream().filter(bean -> bean.getName().equals(text)).findFirst().get();
                        if (kvb != null) getV().onActiveTypeSelect(kvb);
                        return false;
                    }
                })
                .show();
    }


    /**
     * Opens a calendar picker that starts at the date already in the text view, if that date can
     * be read. Otherwise it starts at today.
     */
    public void showDate(AppCompatTextView tv) {

        Calendar c = Calendar.getInstance();
        try {

            String strTime = tv.getText().toString().trim();
            if (!TextUtils.isEmpty(strTime)) {

                // The text is split on "-" into year, month and day. Calendar months count from 0,
                // so month text "03" becomes month index 2. A text that is too short or not
                // numeric throws, and the empty catch keeps today's date.
                String[] time = strTime.split("-");
                c.set(Integer.parseInt(time[0]), Integer.parseInt(time[1]) - 1, Integer.parseInt(time[2]));
            }
        } catch (Exception e) {

        }

        DatePickerDialog dateDialog = new DatePickerDialog(getV().getContext(), (view, year, month, dayOfMonth) -> {
            // The picker gives a 0-based month, so 1 is added. Month and day are padded to two
            // digits, which gives the yyyy-MM-dd form that showTradeDate parses.
            tv.setText(year + "-" + StringUtil.fillLeft(String.valueOf(month + 1), 2) + "-" + StringUtil.fillLeft(String.valueOf(dayOfMonth), 2));
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));


        dateDialog.show();
    }

    public void showTradeDate(AppCompatTextView tv, boolean isStart) {
        // With no configured month window (empty, "0" or not a number), the free calendar picker
        // is used. Otherwise the user picks from a fixed list of days.
        if (TextUtils.isEmpty(AppTools.getTemplateBean().OrderGatherQueryMonthRecently) || "0".equals(AppTools.getTemplateBean().OrderGatherQueryMonthRecently) || !StringUtil.isNumber(AppTools.getTemplateBean().OrderGatherQueryMonthRecently))
            showDate(tv);
        else {

            // Only the configured number of recent months can be picked
            DateTimeFormatter dtf = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            // The window starts N months before today. For N = 3, it starts three calendar months
            // back on the same day of the month.
            LocalDate start = LocalDate.now().plusMonths(-Integer.parseInt(AppTools.getTemplateBean().OrderGatherQueryMonthRecently));
            LocalDate end = LocalDate.now();

            // For the start date the list runs from the window start to the chosen end. For the
            // end date it runs from the chosen start to today. The text must be zero-padded
            // yyyy-MM-dd or parse throws.
            if (isStart) {
                String endTime = getV().getTradeETime();
                if (!TextUtils.isEmpty(endTime)) end = LocalDate.parse(endTime, dtf);
            } else {
                String startTime = getV().getTradeSTime();
                if (!TextUtils.isEmpty(startTime)) start = LocalDate.parse(startTime, dtf);
            }

            List<CharSequence> list = new ArrayList<>();

            // Lists every day from start up to the day before end. For start and end three days
            // apart, this adds three entries. If the chosen start is on or after end, the loop
            // adds nothing.
            while (end.isAfter(start)) {
                list.add(start.format(dtf));
                start = start.plusDays(1);
            }

            // end is added after the loop, so the last day is included and the menu always has at
            // least one entry. A span of three days therefore lists four dates.
            list.add(end.format(dtf));

            PopMenu.build()
                    .setMenuList(list)
                    .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                        @Override
                        public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                            // The picked string is already in yyyy-MM-dd form, so it is written
                            // into the text view as it is.
                            tv.setText(text);
                            return false;
                        }
                    })
                    .show();

        }
    }


    /**
     * Shows one record's fields in a custom dialog. A tap anywhere on the dialog's root view
     * closes it.
     */
    public void showDetail(OrderGatherBean.RecordsBean item) {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_order_gather) {
            @Override
            public void onBind(CustomDialog dialog, View v) {

                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                // Each value is written into the view with the matching id inside the inflated
                // dialog layout.
                AppTools.setViewText(v, R.id.tvTerminalId, item.getTerminalId());
                AppTools.setViewText(v, R.id.tvMerchantNo, item.getMerchantNo());
                AppTools.setViewText(v, R.id.tvMerchantName, item.getMerchantName());
                AppTools.setViewText(v, R.id.tvActiveType, item.getActiveTypeStr());
                AppTools.setViewText(v, R.id.tvParentAgent, item.getParentAgentName());
                AppTools.setViewText(v, R.id.tvAgentName, item.getAgentName());
                AppTools.setViewText(v, R.id.tvPhone, item.getPhone());
                AppTools.setViewText(v, R.id.tvRate, item.getRate());

            }
        })
                .setMaskColor(Color.parseColor("#AA000000"));
    }
}
