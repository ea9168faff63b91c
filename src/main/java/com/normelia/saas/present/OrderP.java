/*
 * Presenter for the order list screen. It builds signed request maps from the login session and
 * the OrderFragment's filter getters, sends them through Api on the XApi transformer, scheduler
 * and lifecycle binding, and passes results or error text back to the view. It also builds DialogX
 * pick menus whose choices go back to the view, such as agent, card type, trade type, pay way,
 * activation type and dates. GetList(1) also fires the summary request alongside the first page.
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
import com.normelia.saas.model.ActiveSummaryBean;
import com.normelia.saas.model.ActiveTypeBean;
import com.normelia.saas.model.AgentSimpleBean;
import com.normelia.saas.model.EnumBean;
import com.normelia.saas.model.OrderBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.OrderFragment;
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
 * Has no fields; all state comes from AppTools (login, template) or from the OrderFragment getters
 * at call time, so each call reflects the view's current filters.
 */
public class OrderP extends XPresent<OrderFragment> {

    /**
     * Fetches the agents visible to the logged-in user and gives the list to the view's
     * onAgentSuccess. showAgentDialog also calls it when it has no agents to show.
     */
    public void GetAgent() {
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        // Sign is computed after the other entries are in the map and keyed with the login token,
        // so any parameter added after this line would not be covered by it.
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
                    protected void onFailure(Throwable ex, boolean networkError) throws Exception {
                        // A server error code with a message shows that message; any network
                        // error, or any other exception type, shows the fixed fallback text
                        // instead.
                        String msg = "";
                        if (!networkError && ex instanceof ErrorResponseCodeException)
                            msg += ((ErrorResponseCodeException) ex).getMsg();
                        else
                            msg = "网络不给力";
                        getV().onError(msg);
                    }
                });
    }

    /**
     * Loads the enum lists that feed the card type, trade type and pay way menus, delivered
     * through onEnumSuccess.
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
                    protected void onFailure(Throwable ex, boolean networkError) throws Exception {
                        String msg = "";
                        if (!networkError && ex instanceof ErrorResponseCodeException)
                            msg += ((ErrorResponseCodeException) ex).getMsg();
                        else
                            msg = "网络不给力";
                        getV().onError(msg);
                    }
                });
    }

    /**
     * Activation types depend on the chosen card type, so PosType is part of both the request and
     * the signature.
     */
    public void GetActiveTypeEnum(int PosType) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("PosType", PosType);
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
                    protected void onFailure(Throwable ex, boolean networkError) throws Exception {
                        String msg = "";
                        if (!networkError && ex instanceof ErrorResponseCodeException)
                            msg += ((ErrorResponseCodeException) ex).getMsg();
                        else
                            msg = "网络不给力";
                        getV().onError(msg);
                    }
                });
    }

    /**
     * Requests page index of orders using every filter the view currently holds; index 1 also
     * triggers a summary request for the same filters.
     */
    public void GetList(int index) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("MerchantNo", getV().getMerchantNo());
        map.put("TerminalId", getV().getTerminalId());
        map.put("OrderNo", getV().getOrderNo());
        map.put("TradeType", getV().getTradeType());
        map.put("AgentId", getV().getAgentId());
        map.put("IsContainSub", getV().getIsContainSub());
        map.put("PayWay", getV().getPayWay());
        map.put("PosType", getV().getPosType());
        map.put("ActiveType", getV().getActiveType());
        map.put("TradeSTime", getV().getTradeSTime());
        // getLastTimeSuffix is applied only to the end bounds (trade and activation), so they
        // reach the end of the chosen day while the start bounds are sent as entered.
        map.put("TradeETime", AppTools.getLastTimeSuffix(getV().getTradeETime()));
        map.put("ActiveSTime", getV().getStartTime());
        map.put("ActiveETime", AppTools.getLastTimeSuffix(getV().getEndTime()));

        //1的时候获取汇总数据
        if (1 == index) {
            // Runs before Index, Size and Sign are added; GetListInfo copies the map immediately,
            // so the later entries here never reach the summary request, and the two requests run
            // concurrently.
            GetListInfo(map);
        }
        map.put("Index", index);
        map.put("Size", AppConstant.PAGESIZE);
        // An empty Sign entry is present in the map when getSignToken reads it, then replaced by
        // the real signature on the next line.
        map.put("Sign", "");
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));

        Api.getService()
                .Orders(map)
                .compose(XApi.<BaseEntity<OrderBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<OrderBean>>getScheduler())
                .compose(getV().<BaseEntity<OrderBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<OrderBean>(getV().getContext(), "获取数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<OrderBean> t) throws Exception {
                        getV().onSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable ex, boolean networkError) throws Exception {
                        String msg = "";
                        if (!networkError && ex instanceof ErrorResponseCodeException)
                            msg += ((ErrorResponseCodeException) ex).getMsg();
                        else
                            msg = "网络不给力";
                        getV().onError(msg);
                    }
                });
    }

    /**
     * Sends the filter set as a summary query with Index and Size both 0 and its own signature,
     * and gives the result to onSummarySuccess. Errors go to the same onError as the page request.
     */
    public void GetListInfo(Map<String, Object> map) {
        Map<String, Object> rMap = new HashMap<>();
        // Copying keeps the caller's map unchanged, so the Index, Size and Sign set here do not
        // leak into the page request GetList is still building.
        rMap.putAll(map);

        rMap.put("Index", 0);
        rMap.put("Size", 0);
        rMap.put("Sign", AppTools.getSignToken(rMap, AppTools.getLoginBean().getToken()));

        Api.getService()
                .GetOrdersInfo(rMap)
                .compose(XApi.<BaseEntity<ActiveSummaryBean>>getApiTransformer())
                .compose(XApi.<BaseEntity<ActiveSummaryBean>>getScheduler())
                .compose(getV().<BaseEntity<ActiveSummaryBean>>bindToLifecycle())
                .subscribe(new BaseFlowAble<ActiveSummaryBean>(getV().getContext()) {
                    @Override
                    protected void onSuccess(BaseEntity<ActiveSummaryBean> t) throws Exception {
                        getV().onSummarySuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable ex, boolean networkError) throws Exception {
                        String msg = "";
                        if (!networkError && ex instanceof ErrorResponseCodeException)
                            msg += ((ErrorResponseCodeException) ex).getMsg();
                        else
                            msg = "网络不给力";
                        getV().onError(msg);
                    }
                });
    }


    /**
     * 代理选择
     *
     */
    public void showAgentDialog(List<AgentSimpleBean> agents) {
        // With no agents yet, no menu is shown; the agent list is requested instead, and a later
        // call with the loaded list is needed to open the menu.
        if (agents == null || agents.isEmpty()) {
            GetAgent();
            return;
        }

        // Menu entries are the real names, and a tap is mapped back by matching the name, so two
        // agents with the same name always resolve to the first one in the list.
        List<CharSequence> list = agents.stream().map(s -> s.getRealName()).collect(Collectors.toList());

        PopMenu.build().setMenuList(list)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        AgentSimpleBean item = agents.stream().filter(s -> s.getRealName().equals(text)).findFirst().get();
                        //调用接口
                        if (item != null) {
                            try {
                                // The view receives the result of clone() rather than the list
                                // element; if cloning throws, the trace is printed and no
                                // selection is delivered.
                                getV().onAgentSelect((AgentSimpleBean) item.clone());
                            } catch (CloneNotSupportedException e) {
                                e.printStackTrace();
                            }
                        }
                        return false;
                    }
                })
                .show();
    }

    /**
     * 刷卡方式
     *
     */
    public void showPosType(List<EnumBean.KVBean> posType) {
        // An empty or missing card type list shows a short toast and no menu, unlike the trade
        // type and pay way menus below, which have no such check.
        if (posType == null || posType.isEmpty()) {
            T.showShort(getV().getContext(), "没有数据");
            return;
        }
        List<CharSequence> list = posType.stream().map(s -> s.getName()).collect(Collectors.toList());

        PopMenu.build().setMenuList(list)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        // Matches the tapped text back to the first KVBean with that name; the
                        // same lookup is used by the other enum menus below.
                        EnumBean.KVBean item = posType.stream().filter(s -> s.getName().equals(text)).findFirst().get();
                        if (item != null) {
                            getV().onPosTypeSelect(item);
                        }
                        return false;
                    }
                })
                .show();
    }

    /**
     * 支付类型
     *
     */
    public void showTradeType(List<EnumBean.KVBean> posType) {
        // Shows the trade type names and passes the chosen KVBean to onTradeTypeSelect.
        List<CharSequence> list = posType.stream().map(s -> s.getName()).collect(Collectors.toList());

        PopMenu.build().setMenuList(list)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        EnumBean.KVBean item = posType.stream().filter(s -> s.getName().equals(text)).findFirst().get();
                        if (item != null) {
                            getV().onTradeTypeSelect(item);
                        }
                        return false;
                    }
                })
                .show();
    }

    /**
     * 交易方式
     *
     */
    public void showPayWay(List<EnumBean.KVBean> posType) {
        // Shows the pay way names and passes the chosen KVBean to onPayWaySelect.
        List<CharSequence> list = posType.stream().map(s -> s.getName()).collect(Collectors.toList());

        PopMenu.build().setMenuList(list)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        EnumBean.KVBean item = posType.stream().filter(s -> s.getName().equals(text)).findFirst().get();
                        if (item != null) {
                            getV().onPayWaySelect(item);
                        }
                        return false;
                    }
                })
                .show();
    }

    /**
     * 是否包含
     *
     */
    public void showContainDialog(List<CharSequence> list) {
        // The caller supplies the menu text, and the view gets the tapped text as a String rather
        // than an index.
        PopMenu.build().setMenuList(list)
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
     * Activation type menu, fed by the list from GetActiveTypeEnum; the choice goes to
     * onActiveTypeSelect.
     */
    public void showActiveType(List<ActiveTypeBean> activeTypeBeans) {
        List<CharSequence> list = activeTypeBeans.stream().map(s -> s.getName()).collect(Collectors.toList());

        PopMenu.build().setMenuList(list)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        ActiveTypeBean item = activeTypeBeans.stream().filter(s -> s.getName().equals(text)).findFirst().get();
                        if (item != null) {
                            getV().onActiveTypeSelect(item);
                        }
                        return false;
                    }
                })
                .show();
    }

    /**
     * Opens a calendar picker starting on the date already in textView, or today if it is empty or
     * unreadable, and writes the picked date back into it as year-month-day.
     */
    public void showDate(AppCompatTextView textView) {
        Calendar calendar = Calendar.getInstance();
        try {
            String timeStr = textView.getText().toString().trim();
            // Text is split on "-" into year, month and day; a month part of "03" becomes Calendar
            // month 2, because Calendar months start at 0. Any parse or index failure is swallowed
            // and the picker opens on today.
            if(!TextUtils.isEmpty(timeStr)) {
                String[] strings = timeStr.split("-");
                calendar.set(Integer.parseInt(strings[0]), Integer.parseInt(strings[1]) - 1, Integer.parseInt(strings[2]));
            }
        }catch (Exception e){}
        // The picker reports a 0-based month, so 1 is added back before the month and day are
        // left-padded to two digits.
        DatePickerDialog dialog=new DatePickerDialog(getV().getContext(), (dialog1, year, month, dayOfMonth) -> {
            textView.setText(year+"-"+ StringUtil.fillLeft(String.valueOf(month+1),2)+"-"+StringUtil.fillLeft(String.valueOf(dayOfMonth),2));
        },calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    /**
     * 选择日期
     *
     */
    public void showTradeDate(AppCompatTextView textView, boolean isStartTime) {
        // Without a usable template, meaning both month values are present, non-zero and numeric,
        // a free calendar pick is offered instead of the bounded day list.
        if(TextUtils.isEmpty(AppTools.getTemplateBean().OrderDetailQueryMonthSpan)||
                "0".equals(AppTools.getTemplateBean().OrderDetailQueryMonthSpan)||
                TextUtils.isEmpty(AppTools.getTemplateBean().OrderDetailQueryMonthRecently)||
                "0".equals(AppTools.getTemplateBean().OrderDetailQueryMonthRecently)||
                !StringUtil.isNumber(AppTools.getTemplateBean().OrderDetailQueryMonthSpan)||
                !StringUtil.isNumber(AppTools.getTemplateBean().OrderDetailQueryMonthRecently)) {
            showDate(textView);
            return;
        }
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        //起始时间
        LocalDate startTime = LocalDate.now().plusMonths(-Integer.parseInt(AppTools.getTemplateBean().OrderDetailQueryMonthRecently));
        ///结束时间
        LocalDate endTime = LocalDate.now();
        //结束时间要选择比起始时间晚的时间
        if(isStartTime){
            // When picking a start date and an end date is set, the list runs from the later of
            // (today minus Recently months) and (end minus Span months) up to that end. For
            // example, Recently 3 and Span 1 limit it to the month before the chosen end.
            String tradeTime = getV().getTradeETime();
            if(!TextUtils.isEmpty(tradeTime)){
                // The stored end text must be in yyyy-MM-dd form for LocalDate.parse to accept it.
                endTime=LocalDate.parse(tradeTime, formatter);
                //结束时间尽可能小的设置给时间范围.
                LocalDate spanStart=endTime.plusMonths(-Integer.parseInt(AppTools.getTemplateBean().OrderDetailQueryMonthSpan));
                if(spanStart.isAfter(startTime)){
                    startTime = spanStart;
                }
            }
        }
        else{
            // When picking an end date and a start is set, the list runs from that start to the
            // earlier of today and (start plus Span months).
            String tradeTime = getV().getTradeSTime();
            if(!TextUtils.isEmpty(tradeTime)){
                startTime=LocalDate.parse(tradeTime, formatter);
                LocalDate spanEnd=startTime.plusMonths(Integer.parseInt(AppTools.getTemplateBean().OrderDetailQueryMonthSpan));
                if(endTime.isAfter(spanEnd)){
                    endTime = spanEnd;
                }
            }
        }
        // Lists every day from startTime up to, but not including, endTime, then adds endTime, so
        // the range is inclusive. If the start is on or after the end, only the end date is
        // offered.
        List<CharSequence> list = new ArrayList<>();
        while (endTime.isAfter(startTime)) {
            list.add(startTime.format(formatter));
            startTime = startTime.plusDays(1);
        }
        list.add(endTime.format(formatter));

        PopMenu.build().setMenuList(list)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        // The chosen text is written as-is, in the yyyy-MM-dd form that this
                        // method and GetList read back from the view.
                        textView.setText(text);
                        return false;
                    }
                })
                .show();
    }


    /**
     * Shows one order's fields in a custom dialog over a translucent black mask; the dialog has no
     * buttons.
     */
    public void showDetail(OrderBean.RecordsBean item) {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_order_order) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                // The listener sits on the dialog's root view, so a tap anywhere on the content
                // closes it.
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
                AppTools.setViewText(v, R.id.tvParentAgent, item.getParentAgentName());

                AppTools.setViewText(v, R.id.tvAgentName, item.getAgentName());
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
