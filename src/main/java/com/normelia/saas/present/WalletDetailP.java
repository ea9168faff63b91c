/*
 * Drives a wallet transaction-detail screen: it loads the filter choices (sub-agents, enum lists,
 * activity types), builds the paged detail query from the view's current filter getters, and shows
 * menus, date pickers and record dialogs whose results go back to the view through its callbacks.
 * Every request runs the same way: build a map with UserId and the request fields, add Sign, then
 * call the Api service through the API transformer, the scheduler and the view's lifecycle
 * binding. On success the data goes to a view callback; on failure a message goes to onError.
 * Loading page 1 of the detail list also loads the summary with the same filters. Date fields hold
 * year-month-day text split on "-"; the limited picker also checks start/end order and a one-month
 * span.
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
import com.normelia.saas.model.WalletDetailBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.WalletDetailActivity;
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
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * @Description 流水明细
 */

public class WalletDetailP extends XPresent<WalletDetailActivity> {

    /**
     * 获取下级
     */
    public void GetAgent() {
        // The only request field is the logged-in user's id.
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        // Sign is put last, after every other entry, so getSignToken receives the map with all
        // request fields already in it; each request in this class keeps that order.
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        // bindToLifecycle is composed last, so the subscription is tied to the activity's
        // lifecycle after the transformer and scheduler have been applied.
        Api.getService()
                .GetAgent(map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<List<AgentSimpleBean>>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<List<AgentSimpleBean>> t) throws Exception {
                        // The sub-agent list goes to the view; showAgentDialog later needs it to
                        // build its menu.
                        getV().onAgentSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        // The failure message starts empty; with += the result is just the
                        // server's message text.
                        String message = "";
                        // The server's own message is used only for a non-network error that
                        // arrived as ErrorResponseCodeException; a network error or any other
                        // exception gets the fixed fallback text instead.
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            message += ((ErrorResponseCodeException) e).getMsg();
                        } else {
                            message = "网络不给力";
                        }
                        getV().onError(message);
                    }
                });
    }

    /**
     * 获取枚举列表
     */
    public void GetEnum() {
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService()
                .GetEnum(map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<EnumBean>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<EnumBean> t) throws Exception {
                        // The whole enum payload goes to the view in one callback, and the view
                        // passes its KV lists to showPosType and showTradeType.
                        getV().onEnumSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String message = "";
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            // Same error-message rule as GetAgent: the server text only for a
                            // response-code error that is not a network error.
                            message += ((ErrorResponseCodeException) e).getMsg();
                        } else {
                            message = "网络不给力";
                        }
                        getV().onError(message);
                    }
                });
    }

    /**
     * 获取活动列表
     */
    public void GetActiveTypeEnum(int posType) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        // PosType narrows the returned activity types; it is part of the signed map, so it has to
        // be added before Sign.
        map.put("PosType", posType);
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService()
                .GetActiveTypeEnum(map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<List<ActiveTypeBean>>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<List<ActiveTypeBean>> t) throws Exception {
                        // The activity type list is what showActiveType later turns into a menu.
                        getV().onActiveTypeSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String message = "";
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            message += ((ErrorResponseCodeException) e).getMsg();
                        } else {
                            message = "网络不给力";
                        }
                        getV().onError(message);
                    }
                });
    }

    /**
     * 钱包明细
     *
     * @param WalletType 钱包类型
     * @param Index      页码
     */
    public void GetList(int WalletType, int Index) {
        // Every filter is read from the view when the call is made, so the query always reflects
        // the fields' current contents, including empty ones.
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("WalletType", WalletType);
        map.put("MerchantNo", getV().getMerchantNo());
        map.put("OrderNo", getV().getOrderNo());
        map.put("Phone", getV().getPhone());
        map.put("AgentId", getV().getAgentId());
        map.put("IsContainSub", getV().getIsContainSub());
        map.put("TradeType", getV().getTradeType());
        map.put("TerminalId", getV().getTerminalId());
        map.put("ActiveType", getV().getActiveType());
        map.put("PosType", getV().getPosType());
        map.put("TargetSTime", getV().getTargetSTime());
        // Only the two end dates go through getLastTimeSuffix; the start dates are sent exactly as
        // the view returns them.
        map.put("TargetETime", AppTools.getLastTimeSuffix(getV().getTargetETime()));
        map.put("STime", getV().getSTime());
        map.put("ETime", AppTools.getLastTimeSuffix(getV().getETime()));
        //第一页时同时获取汇总
        if (1 == Index) {
            // The summary request receives the map before Index, Size and Sign are added.
            // GetListInfo copies it into its own map before returning, so the puts below never
            // reach the summary request.
            GetListInfo(map);
        }

        // Index is the page number passed in, and Size always comes from AppConstant.PAGESIZE, so
        // every page has the same length.
        map.put("Index", Index);
        map.put("Size", AppConstant.PAGESIZE);
        // This Sign covers the paging fields too, so it differs from the summary request's
        // signature even when the filters are the same.
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService()
                .WalletDetail(map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<WalletDetailBean>(getV(), "获取数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<WalletDetailBean> t) throws Exception {
                        // The view gets the page data; which page it was is not passed back, so
                        // the caller has to remember the Index it asked for.
                        getV().onSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String message = "";
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            message += ((ErrorResponseCodeException) e).getMsg();
                        } else {
                            message = "网络不给力";
                        }
                        // A failed detail load and a failed summary load both end in onError, so
                        // the view cannot tell which of the two requests failed.
                        getV().onError(message);
                    }
                });
    }

    /**
     * 流水汇总
     */
    public void GetListInfo(Map<String, Object> temp) {
        // The filters are copied into a new map, so the caller's map is not changed by the entries
        // added below.
        Map<String, Object> map = new HashMap<>();
        map.putAll(temp);
        // Index and Size are fixed at 0 here instead of the page values GetList uses.
        map.put("Index", 0);
        map.put("Size", 0);
        // The signature is computed over this copy, including the zero Index and Size.
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService()
                .WalletTotalInfo(map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<ActiveSummaryBean>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<ActiveSummaryBean> t) throws Exception {
                        // The summary data arrives separately from the list data, and either may
                        // reach the view first.
                        getV().onSummarySuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        String message = "";
                        if (!isNetWorkError && e instanceof ErrorResponseCodeException) {
                            message += ((ErrorResponseCodeException) e).getMsg();
                        } else {
                            message = "网络不给力";
                        }
                        getV().onError(message);
                    }
                });
    }

    /**
     * With no agents loaded, this method only starts GetAgent and returns without showing a menu;
     * the agents reach the view through onAgentSuccess, and this method has to be called again to
     * open the menu.
     */
    public void showAgentDialog(List<AgentSimpleBean> agents) {
        if (agents == null || agents.isEmpty()) {
            GetAgent();
            return;
        }
        // Menu entries are the agents' real names in list order.
        List<String> list = agents.stream().map(d -> d.getRealName()).collect(Collectors.toList());
        PopMenu.build()
                .setMenuList((List) list).setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
            @Override
            public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                // The clicked text is matched against real names, and findFirst picks the first
                // match, so when two agents share a name the earlier one is always chosen.
                AgentSimpleBean agentSimpleBean = agents.stream().filter(d -> d.getRealName().equals(text)).findFirst().get();
                if (agentSimpleBean != null) {
                    try {
                        // The view receives the object returned by clone(), not the list element
                        // itself.
                        getV().onAgentSelect((AgentSimpleBean) agentSimpleBean.clone());
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        }).show();
    }

    /**
     * Unlike showAgentDialog, an empty or null list starts no request; it only shows a short "no
     * data" toast.
     */
    public void showPosType(List<EnumBean.KVBean> posType) {
        if (posType == null || posType.isEmpty()) {
            T.showShort(getV(), "没有数据");
            return;
        }
        List<String> list = posType.stream().map(d -> d.getName()).collect(Collectors.toList());
        PopMenu.build()
                .setMenuList((List) list).setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
            @Override
            public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                // The lookup is by display name, so when names repeat the first matching KV entry
                // is always the one selected.
                EnumBean.KVBean bean = posType.stream().filter(d -> d.getName().equals(text)).findFirst().get();
                if (bean != null) {
                    getV().onPosTypeSelect(bean);
                }
                return false;
            }
        }).show();
    }

    /**
     * There is no empty check here, so an empty list opens a menu with no entries.
     */
    public void showTradeType(List<EnumBean.KVBean> posType) {
        List<String> list = posType.stream().map(d -> d.getName()).collect(Collectors.toList());
        PopMenu.build()
                .setMenuList((List) list).setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
            @Override
            public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                EnumBean.KVBean bean = posType.stream().filter(d -> d.getName().equals(text)).findFirst().get();
                if (bean != null) {
                    getV().onTradeTypeSelect(bean);
                }
                return false;
            }
        }).show();
    }

    /**
     * The entries are already CharSequence, so they go to the menu as given, and the clicked text
     * is passed back as a plain string with no lookup.
     */
    public void showContainDialog(List<CharSequence> list) {
        PopMenu.build()
                .setMenuList(list).setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
            @Override
            public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                getV().onContainSelect(text.toString());
                return false;
            }
        }).show();
    }

    /**
     * The lookup works the same as showPosType: the clicked name selects the first ActiveTypeBean
     * with an equal name.
     */
    public void showActiveType(List<ActiveTypeBean> activeTypeBeans) {
        List<String> list = activeTypeBeans.stream().map(d -> d.getName()).collect(Collectors.toList());
        PopMenu.build()
                .setMenuList((List) list).setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
            @Override
            public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                ActiveTypeBean activeTypeBean = activeTypeBeans.stream().filter(d -> d.getName().equals(text)).findFirst().get();
                if (activeTypeBean != null) {
                    getV().onActiveTypeSelect(activeTypeBean);
                }
                return false;
            }
        }).show();
    }

    public void showDate(final AppCompatTextView v) {
        // The picker opens on today unless the field already holds a date.
        Calendar c = Calendar.getInstance();
        try {
            String date = v.getText().toString().trim();
            if (!TextUtils.isEmpty(date)) {
                // The text is split on "-" into year, month and day; Calendar months start at 0,
                // so month 3 becomes 2.
                String[] s = date.split("-");
                c.set(Integer.parseInt(s[0]), Integer.parseInt(s[1]) - 1, Integer.parseInt(s[2]));
            }
        } catch (Exception e) {
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(getV(),
                (view, year, month, dayOfMonth) -> {
                    // The picker reports a 0-based month, so 1 is added back; month index 2
                    // becomes "3", and fillLeft brings month and day to width 2 to match the form
                    // the field is read in.
                    StringBuilder date = new StringBuilder();
                    date.append(year)
                            .append("-")
                            .append(StringUtil.fillLeft(String.valueOf((month + 1)), 2))
                            .append("-")
                            .append(StringUtil.fillLeft(String.valueOf(dayOfMonth), 2));
                    v.setText(date.toString());
                },
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }

    public void showLimitDate(final AppCompatTextView v) {
        // If the template's month-span setting is empty, not a number, or "0", the plain unchecked
        // picker is used instead.
        if (TextUtils.isEmpty(AppTools.getTemplateBean().OrderDetailQueryMonthSpan) ||
                !StringUtil.isNumber(AppTools.getTemplateBean().OrderDetailQueryMonthSpan) ||
                "0".equals(AppTools.getTemplateBean().OrderDetailQueryMonthSpan)) {
            showDate(v);
            return;
        }

        Calendar c = Calendar.getInstance();
        try {
            String date = v.getText().toString().trim();
            if (!TextUtils.isEmpty(date)) {
                String[] s = date.split("-");
                // The initial date is taken from the field the same way as in showDate.
                c.set(Integer.parseInt(s[0]), Integer.parseInt(s[1]) - 1, Integer.parseInt(s[2]));
            }
        } catch (Exception e) {
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(getV(),
                (view, year, month, dayOfMonth) -> {
                    StringBuilder d = new StringBuilder();
                    d.append(year)
                            .append("-")
                            .append(StringUtil.fillLeft(String.valueOf((month + 1)), 2))
                            .append("-")
                            .append(StringUtil.fillLeft(String.valueOf(dayOfMonth), 2));
                    String date = d.toString();
                    // The field is found by view id; the new date takes the start or end role from
                    // that id, and the stored opposite date from the view fills the other role.
                    if (v.getId() == R.id.tvTargetSTime) {
                        String TargetETime = getV().getTargetETime();
                        // With no end date chosen yet there is nothing to compare against, so the
                        // start date is written as is.
                        if (TextUtils.isEmpty(TargetETime)) {
                            v.setText(date);
                        } else {
                            // The argument order is start, end, and then the text to write if the
                            // pair passes the checks.
                            checkChoiceDate(v, date, TargetETime, date);
                        }
                    } else if (v.getId() == R.id.tvTargetETime) {
                        String TargetSTime = getV().getTargetSTime();
                        if (TextUtils.isEmpty(TargetSTime)) {
                            v.setText(date);
                        } else {
                            // For an end field the stored start comes first and the new date
                            // second.
                            checkChoiceDate(v, TargetSTime, date, date);
                        }
                    } else if (v.getId() == R.id.tvSTime) {
                        String ETime = getV().getETime();
                        if (TextUtils.isEmpty(ETime)) {
                            v.setText(date);
                        } else {
                            checkChoiceDate(v, date, ETime, date);
                        }
                    } else if (v.getId() == R.id.tvETime) {
                        String STime = getV().getSTime();
                        if (TextUtils.isEmpty(STime)) {
                            v.setText(date);
                        } else {
                            // Any view id other than these four writes nothing back, even after a
                            // date is picked.
                            checkChoiceDate(v, STime, date, date);
                        }
                    }
                },
                c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }

    /**
     * Both strings are parsed as ISO year-month-day dates, so they must already be in the padded
     * form the pickers write. On a failed check the field keeps its old text and only a toast is
     * shown.
     */
    private void checkChoiceDate(AppCompatTextView v, String timeS, String timeE, String date) {
        LocalDate start = LocalDate.parse(timeS);
        LocalDate end = LocalDate.parse(timeE);
        if (start.isAfter(end)) {
            T.showLong(getV(), "开始日期不能在结束日期之后");
        } else {
            //最多一个月
            if (start.plusMonths(1).isBefore(end)) {
                T.showLong(getV(), "日期查询跨度不能超过一个月");
            } else {
                v.setText(date);
            }
        }
    }

    /**
     * Shows one record's cashback fields in a custom dialog; a tap anywhere on the dialog's root
     * view closes it.
     */
    public void showCashbackDetail(WalletDetailBean.RecordsBean item) {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_wallet_cashback) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                // The listener is set on the whole inflated layout, so a tap on any part of the
                // dialog that doesn't handle clicks itself closes it.
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                AppTools.setViewText(v, R.id.tvMerchantName, item.getMerchantName());
                AppTools.setViewText(v, R.id.tvMerchantNo, item.getMerchantNo());
                AppTools.setViewText(v, R.id.tvStartDate, item.getStartTime());
                AppTools.setViewText(v, R.id.tvPosType, item.getPosTypeName());
                AppTools.setViewText(v, R.id.tvActiveType, item.getActiveTypeName());

                AppTools.setViewText(v, R.id.tvIsRepeat, item.getIsRepeat());
                AppTools.setViewText(v, R.id.tvParentAgentName, item.getParentAgentName());
                AppTools.setViewText(v, R.id.tvAgentName, item.getAgentName());
                // The frozen amount and the amount are shown as the record's preformatted strings,
                // not as raw numbers.
                AppTools.setViewText(v, R.id.tvFreezeAmount, item.getFreezeAmountStr());
                AppTools.setViewText(v, R.id.tvAmount, item.getAmountStr());
            }
        }).setMaskColor(Color.parseColor("#AA000000"));
    }

    /**
     * Shows one record's profit breakdown with the same tap-to-close behavior as the cashback
     * dialog.
     */
    public void showProfitDetail(WalletDetailBean.RecordsBean item) {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_wallet_profit) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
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

                // The trade-type label is filled from the record's pay-way name, not from a
                // trade-type field.
                AppTools.setViewText(v, R.id.tvTradeType, item.getPayWayName());
                AppTools.setViewText(v, R.id.tvParentAgentName, item.getParentAgentName());
                AppTools.setViewText(v, R.id.tvAgentName, item.getAgentName());
                AppTools.setViewText(v, R.id.tvPhone, item.getPhone());
                AppTools.setViewText(v, R.id.tvAmount, item.getTradeAmountStr());

                AppTools.setViewText(v, R.id.tvRate, item.getRate());
                // Trade, diff and draw profit each use their preformatted string getter.
                AppTools.setViewText(v, R.id.tvTradeProfit, item.getTradeProfitStr());
                AppTools.setViewText(v, R.id.tvDiffProfit, item.getDiffProfitStr());
                AppTools.setViewText(v, R.id.tvDrawProfit, item.getDrawProfitStr());

                AppTools.setViewText(v, R.id.tvTradeState, item.getTradeStateName());
                AppTools.setViewText(v, R.id.tvDfState, item.getDfState());
                // tvDate shows the record's add time, while tvCreateTime shows its start time.
                AppTools.setViewText(v, R.id.tvDate, item.getAddTime());
                AppTools.setViewText(v, R.id.tvCreateTime, item.getStartTime());
            }
        }).setMaskColor(Color.parseColor("#AA000000"));
    }

    /**
     * Shows one record's subsidy fields, closed by a tap on the dialog as in the other record
     * dialogs.
     */
    public void showSubsidyDetail(WalletDetailBean.RecordsBean item) {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_wallet_subsidy) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                AppTools.setViewText(v, R.id.tvOrderNo, item.getOrderNo());
                AppTools.setViewText(v, R.id.tvMerchantNo, item.getMerchantNo());
                AppTools.setViewText(v, R.id.tvPhone, item.getPhone());
                AppTools.setViewText(v, R.id.tvTerminalId, item.getTerminalId());
                AppTools.setViewText(v, R.id.tvPosType, item.getPosTypeName());

                AppTools.setViewText(v, R.id.tvActiveType, item.getActiveTypeName());
                AppTools.setViewText(v, R.id.tvRemark, item.getRemark());
                // As in the profit dialog, tvTradeType shows the pay-way name.
                AppTools.setViewText(v, R.id.tvTradeType, item.getPayWayName());
                AppTools.setViewText(v, R.id.tvAmount, item.getAmountStr());
                AppTools.setViewText(v, R.id.tvDate, item.getAddTime());
            }
        }).setMaskColor(Color.parseColor("#AA000000"));
    }
}
