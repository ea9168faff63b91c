/*
 * Presenter behind ActiveRewardFragment: it loads filter options (agents, enums, activity types,
 * periods) and the paged activity-reward list with its summary, and shows pop-up menus and date
 * pickers whose choices go back to the fragment through its on...Select callbacks. Each request
 * builds a parameter map starting with UserId and adds Sign from AppTools.getSignToken over that
 * map and the login token. Results go to an on...Success method on the view, and failures go to
 * onError. GetList reads every filter from getters on the fragment, so the fragment must hold the
 * chosen values before calling it. The menu methods take lists the fragment kept from earlier
 * loads.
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
import com.normelia.saas.model.ActivePeriodBean;
import com.normelia.saas.model.ActiveRewardBean;
import com.normelia.saas.model.ActiveSummaryBean;
import com.normelia.saas.model.ActiveTaskDetailBean;
import com.normelia.saas.model.ActiveTypeBean;
import com.normelia.saas.model.AgentSimpleBean;
import com.normelia.saas.model.EnumBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.ActiveRewardFragment;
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

    /**
     * Holds no state of its own: every method reads the login data from AppTools and the view from
     * getV() at call time, so calls may come in any order once the fragment is attached.
     */
    public class ActiveRewardP extends XPresent<ActiveRewardFragment> {

    /**
     * Loads the agents the logged-in user can pick from; onAgentSuccess gets the list that later
     * feeds showAgentDialog.
     */
    public void GetAgent(){
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        // Sign is put last because getSignToken receives the map as it stands, and it must already
        // hold every other parameter at that point.
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        // The same chain is used by every request here: the API transformer, then the scheduler,
        // then the view's lifecycle binding, then a BaseFlowAble built with the view's context.
        Api.getService().GetAgent(map).compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<List<AgentSimpleBean>>(getV().getContext()) {
                    @Override
                    protected void onSuccess(BaseEntity<List<AgentSimpleBean>> value) throws Exception {
                        getV().onAgentSuccess(value.getData());
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean isNetWorkError) throws Exception {
                        // The server's own message is shown only when the failure is not a network
                        // error and is an ErrorResponseCodeException; any other failure gets one
                        // fixed network-failure text.
                        String msg = "";
                        if (!isNetWorkError && error instanceof ErrorResponseCodeException) {
                            msg += ((ErrorResponseCodeException) error).getMsg();
                        } else {
                            msg = "网络不给力";
                        }
                        getV().onError(msg);
                    }
                });
    }

    /**
     * Fetches the enum groups in one EnumBean; its KV lists are what showPosType, showRepeatState
     * and showTargetState later display.
     */
    public void GetEnum(){
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService().GetEnum(map).compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<EnumBean>(getV().getContext()) {
                    @Override
                    protected void onSuccess(BaseEntity<EnumBean> value) throws Exception {
                        getV().onEnumSuccess(value.getData());
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean isNetWorkError) throws Exception {
                        String msg = "";
                        if (!isNetWorkError && error instanceof ErrorResponseCodeException) {
                            msg += ((ErrorResponseCodeException) error).getMsg();
                        } else {
                            msg = "网络不给力";
                        }
                        getV().onError(msg);
                    }
                });
    }

    /**
     * Activity types depend on the terminal type, so this should be called again whenever the
     * chosen posType changes.
     */
    public void GetActiveTypeEnum(int posType){
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("PosType", posType);
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService().GetActiveTypeEnum(map).compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<List<ActiveTypeBean>>(getV().getContext()) {
                    @Override
                    protected void onSuccess(BaseEntity<List<ActiveTypeBean>> value) throws Exception {
                        getV().onActiveTypeSuccess(value.getData());
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean isNetWorkError) throws Exception {
                        String msg = "";
                        if (!isNetWorkError && error instanceof ErrorResponseCodeException) {
                            msg += ((ErrorResponseCodeException) error).getMsg();
                        } else {
                            msg = "网络不给力";
                        }
                        getV().onError(msg);
                    }
                });
    }

    /**
     * Periods depend on both the agent and the terminal type, so a change of either needs a new
     * call.
     */
    public void GetActivePeriods(int agentId, int posType){
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("AgentId", agentId);
        map.put("PosType", posType);
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService().GetActivePeriods(map).compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<List<ActivePeriodBean>>(getV().getContext()) {
                    @Override
                    protected void onSuccess(BaseEntity<List<ActivePeriodBean>> value) throws Exception {
                        getV().onActivePeriodSuccess(value.getData());
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean isNetWorkError) throws Exception {
                        String msg = "";
                        if (!isNetWorkError && error instanceof ErrorResponseCodeException) {
                            msg += ((ErrorResponseCodeException) error).getMsg();
                        } else {
                            msg = "网络不给力";
                        }
                        getV().onError(msg);
                    }
                });
    }

    /**
     * Loads one page of reward tasks; index starts at 1, and page 1 also fires a separate summary
     * request with the same filters.
     */
    public void GetList(int index) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        // Every filter value comes from a getter on the fragment, so what is sent is whatever the
        // fragment holds when this runs.
        map.put("MerchantName", getV().getMerchantName());
        map.put("IsRepeat", getV().getRepeatState());
        map.put("AgentId", getV().getAgentId());
        map.put("IsContainSub", getV().getIsContainSub());
        map.put("TerminalId", getV().getTerminalId());
        map.put("ActiveType", getV().getActiveType());
        map.put("Period", getV().getPeriod());
        map.put("TargetState", getV().getTargetState());
        map.put("PosType", getV().getPosType());
        map.put("TargetSTime", getV().getTargetSTime());
        // Only the two end times go through getLastTimeSuffix; the two start times are sent as the
        // fragment returns them.
        map.put("TargetETime", AppTools.getLastTimeSuffix(getV().getTargetETime()));
        map.put("STime", getV().getStartTime());
        map.put("ETime", AppTools.getLastTimeSuffix(getV().getEndTime()));
        // GetListInfo is called here, before Index, Size and Sign are added, so its copy holds
        // only the filter fields; later pages skip the summary.
        if(1 == index){
            GetListInfo(map);
        }
        map.put("Index", index);
        // Page size is the shared constant AppConstant.PAGESIZE, so for example page 3 asks the
        // server for items from offset 2 × PAGESIZE onward.
        map.put("Size", AppConstant.PAGESIZE);
        // Sign is put once with an empty value and then replaced, so the map handed to
        // getSignToken already contains a Sign key.
        map.put("Sign", "");
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService().ActiveTask(map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<ActiveRewardBean>(getV().getContext(),"获取数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<ActiveRewardBean> value) throws Exception {
                        // The whole ActiveRewardBean for the page goes to onSuccess; joining pages
                        // together is left to the fragment.
                        getV().onSuccess(value.getData());
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean isNetWorkError) throws Exception {
                        String msg = "";
                        if (!isNetWorkError && error instanceof ErrorResponseCodeException) {
                            msg += ((ErrorResponseCodeException) error).getMsg();
                        } else {
                            msg = "网络不给力";
                        }
                        getV().onError(msg);
                    }
                });
    }

    /**
     * Requests totals for the current filters; the caller's map is only read, and all additions go
     * to a new map.
     */
    public void GetListInfo(Map<String, Object> map) {
        Map<String, Object> infoMap = new HashMap<>();
        // putAll copies the entries into a new HashMap, so putting Index, Size and Sign below
        // leaves the caller's map without these keys.
        infoMap.putAll(map);
        // Index and Size are set to 0 for the summary call, so it carries the same filters as the
        // list call but no paging.
        infoMap.put("Index", 0);
        infoMap.put("Size", 0);
        // The copy is signed on its own because it differs from the list map in Index and Size.
        infoMap.put("Sign", AppTools.getSignToken(infoMap, AppTools.getLoginBean().getToken()));

        Api.getService().ActiveTaskInfo(infoMap)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<ActiveSummaryBean>(getV().getContext()) {
                    @Override
                    protected void onSuccess(BaseEntity<ActiveSummaryBean> value) throws Exception {
                        // The summary arrives on its own and can reach onSummarySuccess before or
                        // after the page reaches onSuccess.
                        getV().onSummarySuccess(value.getData());
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean isNetWorkError) throws Exception {
                        String msg = "";
                        if (!isNetWorkError && error instanceof ErrorResponseCodeException) {
                            msg += ((ErrorResponseCodeException) error).getMsg();
                        } else {
                            msg = "网络不给力";
                        }
                        getV().onError(msg);
                    }
                });
    }

        /**
         * Fetches one task's detail by its Id; the result goes to onActiveDetailSuccess.
         */
        @Deprecated
    public void ActiveDetail(int id) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("Id", id);
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService().ActiveTaskDetail(map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<ActiveTaskDetailBean>(getV().getContext()) {
                    @Override
                    protected void onSuccess(BaseEntity<ActiveTaskDetailBean> value) throws Exception {
                        getV().onActiveDetailSuccess(value.getData());
                    }

                    @Override
                    protected void onFailure(Throwable error, boolean isNetWorkError) throws Exception {
                        String msg = "";
                        if (!isNetWorkError && error instanceof ErrorResponseCodeException) {
                            msg += ((ErrorResponseCodeException) error).getMsg();
                        } else {
                            msg = "网络不给力";
                        }
                        getV().onError(msg);
                    }
                });
    }


    /**
     * Shows the agent names in a pop-up menu; the tapped name is matched back to its agent.
     */
    public void showAgentDialog(final List<AgentSimpleBean> agents) {
        // With no agents loaded yet, this requests them through GetAgent and returns without
        // showing a menu; the menu appears only on a later call with a filled list.
        if (agents == null || agents.isEmpty()) {
            GetAgent();
            return;
        }

        // Menu labels are the agents' real names in list order.
        List<CharSequence> names = agents.stream()
                .map(item -> item.getRealName())
                .collect(Collectors.toList());

        PopMenu.build()
                .setMenuList(names)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
            @Override
            public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                // The agent is found by comparing names, not by index, so when two agents share a
                // name the first one in the list is always chosen.
                AgentSimpleBean agent = agents.stream()
                        .filter(item -> item.getRealName().equals(text))
                        .findFirst().get();
                if (agent != null) {
                    try {
                        // The view receives the result of agent.clone(); if clone throws
                        // CloneNotSupportedException the stack trace is printed and no selection
                        // reaches the view.
                        getV().onAgentSelect((AgentSimpleBean) agent.clone());
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        }).show();
    }

    /**
     * Menu of terminal types taken from the enum KV list; the choice is passed to onPosTypeSelect.
     */
    public void showPosType(final List<EnumBean.KVBean> posType) {
        // Unlike the agent menu, an empty or null list does not trigger a reload; a short toast is
        // shown instead.
        if (posType == null || posType.isEmpty()) {
            T.showShort(getV().getContext(), "没有数据");
            return;
        }

        List<CharSequence> names = posType.stream()
                .map(item -> item.getName())
                .collect(Collectors.toList());

        PopMenu.build()
                .setMenuList(names).setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
            @Override
            public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                // Matching is by display name, so duplicate names resolve to the first matching
                // entry.
                EnumBean.KVBean type = posType.stream()
                        .filter(item -> item.getName().equals(text))
                        .findFirst().get();
                if (type != null) {
                    getV().onPosTypeSelect(type);
                }
                return false;
            }
        }).show();
    }

    /**
     * Has no null check, so a null list throws NullPointerException at stream(); the match-by-name
     * rule is the same as in showPosType.
     */
    public void showRepeatState(final List<EnumBean.KVBean> posType) {
        List<CharSequence> names = posType.stream()
                .map(item -> item.getName())
                .collect(Collectors.toList());

        PopMenu.build()
                .setMenuList(names)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        EnumBean.KVBean type = posType.stream()
                                .filter(item -> item.getName().equals(text))
                                .findFirst().get();
                        if (type != null) {
                            getV().onRepeatStateSelect(type);
                        }
                        return false;
                    }
                }).show();
    }

    /**
     * Same pattern as showRepeatState, but the chosen entry goes to onTargetStateSelect.
     */
    public void showTargetState(final List<EnumBean.KVBean> posType) {
        List<CharSequence> names = posType.stream()
                .map(item -> item.getName())
                .collect(Collectors.toList());

        PopMenu.build()
                .setMenuList(names)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        EnumBean.KVBean type = posType.stream()
                                .filter(item -> item.getName().equals(text))
                                .findFirst().get();
                        if (type != null) {
                            getV().onTargetStateSelect(type);
                        }
                        return false;
                    }
                }).show();
    }

    /**
     * Labels are supplied by the caller; the tapped label is returned as a String with no lookup,
     * so the fragment must read its meaning from the text.
     */
    public void showContainDialog(List<CharSequence> list) {
        PopMenu.build().setMenuList(list).setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
            @Override
            public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                getV().onContainSelect(text.toString());
                return false;
            }
        }).show();
    }

    /**
     * Lists activity types by name; a null list throws at stream(), and the first entry with the
     * tapped name is selected.
     */
    public void showActiveType(final List<ActiveTypeBean> activeTypeBeans){
        List<CharSequence> names = activeTypeBeans.stream()
                .map(item -> item.getName())
                .collect(Collectors.toList());

        PopMenu.build().setMenuList(names).setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
            @Override
            public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                ActiveTypeBean activeTypeBean = activeTypeBeans.stream()
                        .filter(item -> item.getName().equals(text))
                        .findFirst().get();
                if (activeTypeBean != null) {
                    getV().onActiveTypeSelect(activeTypeBean);
                }
                return false;
            }
        }).show();
    }

    /**
     * Labels come from getPeriodName rather than getName; the tapped label is matched against the
     * same field.
     */
    public void showActivePeriod(final List<ActivePeriodBean> activeBeans){
        List<CharSequence> names = activeBeans.stream()
                .map(item -> item.getPeriodName())
                .collect(Collectors.toList());

        PopMenu.build().setMenuList(names).setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
            @Override
            public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                ActivePeriodBean activePeriodBean = activeBeans.stream()
                        .filter(item -> item.getPeriodName().equals(text))
                        .findFirst().get();
                if (activePeriodBean != null) {
                    getV().onActivePeriodSelect(activePeriodBean);
                }
                return false;
            }
        }).show();
    }

    /**
     * Opens a date picker starting at the date already in target, and writes the picked date back
     * into the same view.
     */
    public void showDate(AppCompatTextView target) {
        // The calendar starts at the current date and keeps it if the text is empty or cannot be
        // parsed.
        Calendar calendar = Calendar.getInstance();
        try {
            String tvDate = target.getText().toString().trim();
            if (!TextUtils.isEmpty(tvDate)) {
                // Text is expected as year-month-day split on "-"; for example "2000-07-15" splits
                // into 2000, 7, 15 and month 7 is set as 6 because Calendar months count from 0.
                String[] sp = tvDate.split("-");
                calendar.set(Integer.parseInt(sp[0]), Integer.parseInt(sp[1]) - 1, Integer.parseInt(sp[2]));
            }
        } catch (Exception e) {
            //ignore
        }

        // The callback's month counts from 0, so a picked month of 8 is written as 9; month and
        // day each go through StringUtil.fillLeft with width 2, giving the same year-month-day
        // shape that showDate parses.
        DatePickerDialog dpd = new DatePickerDialog(
                getV().getContext(),
                (view, year, month, dayOfMonth) -> target.setText(year+"-"+
                        StringUtil.fillLeft(String.valueOf(month + 1),2)+"-"+
                        StringUtil.fillLeft(String.valueOf(dayOfMonth), 2)),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        dpd.show();
    }

    /**
     * Shows a task's detail in a custom dialog built from the dialog_active_reward layout, with a
     * semi-transparent dark mask behind it.
     */
    @Deprecated
    public void showDetail(final ActiveTaskDetailBean item) {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_active_reward) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                // A tap anywhere on the dialog's root view closes it, since the listener is set on
                // v itself.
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
                // IsRepeat, RewardIsOpen and the amount fields are shown as their getters return
                // them; the app does not format them.
                AppTools.setViewText(v, R.id.tvIsRepeat, item.getIsRepeat());
                AppTools.setViewText(v, R.id.tvParentAgent, item.getParentAgent());
                AppTools.setViewText(v, R.id.tvPeriodName, item.getPeriodName());
                AppTools.setViewText(v, R.id.tvStateName, item.getStateName());
                AppTools.setViewText(v, R.id.tvRewardIsOpen, item.getRewardIsOpen());
                AppTools.setViewText(v, R.id.tvAddTime, item.getAddTime());
                AppTools.setViewText(v, R.id.tvPosTradeAmount, item.getPosTradeAmountStr());
                // The counts are joined to "" to turn them into text, so a count of 12 is shown as
                // "12".
                AppTools.setViewText(v, R.id.tvPosTradeCount, item.getPosTradeCount() +"");
                AppTools.setViewText(v, R.id.tvScanTradeAmount, item.getScanTradeAmount());
                AppTools.setViewText(v, R.id.tvScanTradeCount, item.getScanTradeCount() +"");
                AppTools.setViewText(v, R.id.tvTotalTradeAmount, item.getTotalTradeAmount());
                AppTools.setViewText(v, R.id.tvTotalTradeCount, item.getTotalTradeCount() +"");
                AppTools.setViewText(v, R.id.tvCheckContent, item.getCheckContent());
                // CheckEndTime is shown exactly as the bean returns it.
                AppTools.setViewText(v, R.id.tvCheckEndTime, item.getCheckEndTime());
            }
        }).setMaskColor(Color.parseColor("#AA000000"));
    }
}
