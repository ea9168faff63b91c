/*
 * Presenter for the merchant list screen. It loads the filter choices (agents, enums and
 * activation types), runs the paged, filtered list query, and shows the pick menus and the date
 * picker that feed choices back to MerchantManagerActivity. Each request adds the stored user id,
 * signs the map with the stored token, and reports to a matching success callback or to onError.
 * GetList reads every filter from the view at call time, so the view's getters are the state
 * shared between the pickers and the query. The menus map a tapped label back to its bean by name,
 * and the date picker writes its choice straight into the given text view.
 */
package com.normelia.saas.present;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.model.ActiveTypeBean;
import com.normelia.saas.model.AgentSimpleBean;
import com.normelia.saas.model.EnumBean;
import com.normelia.saas.model.MerchantBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.MerchantManagerActivity;
import com.normelia.saas.utils.AppConstant;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.utils.T;
import com.kongzue.dialogx.dialogs.PopMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.takisoft.datetimepicker.DatePickerDialog;
import com.takisoft.datetimepicker.widget.DatePicker;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class MerchantManagerP extends XPresent<MerchantManagerActivity> {

    /**
     * Loads the agent list for the filter and sends it to onAgentSuccess; showAgentDialog also
     * calls this when it has no list to show.
     */
    public void GetAgent() {
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", AppTools.getLoginBean().getUserId());
        params.put("Sign", AppTools.getSignToken(params, AppTools.getLoginBean().getToken()));
        Api.getService().GetAgent(params)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<List<AgentSimpleBean>>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<List<AgentSimpleBean>> t) throws Exception {
                        getV().onAgentSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean select) throws Exception {
                        String message = !select && e instanceof ErrorResponseCodeException
                                ? "" + ((ErrorResponseCodeException) e).getMsg() : "网络不给力";
                        getV().onError(message);
                    }
                });
    }

    public void GetEnum() {
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", AppTools.getLoginBean().getUserId());
        params.put("Sign", AppTools.getSignToken(params, AppTools.getLoginBean().getToken()));
        // The enum payload goes to onEnumSuccess; showPosType and showMerchantState are later
        // given lists of its KVBean entries.
        Api.getService().GetEnum(params)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<EnumBean>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<EnumBean> t) throws Exception {
                        getV().onEnumSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean select) throws Exception {
                        String message = !select && e instanceof ErrorResponseCodeException
                                ? "" + ((ErrorResponseCodeException) e).getMsg() : "网络不给力";
                        getV().onError(message);
                    }
                });
    }

    public void GetActiveTypeEnum(int posType) {
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", AppTools.getLoginBean().getUserId());
        params.put("PosType", posType);
        // PosType is put before Sign, so the chosen type is inside the map that is signed, and the
        // returned activation types are those for that type.
        params.put("Sign", AppTools.getSignToken(params, AppTools.getLoginBean().getToken()));
        Api.getService().GetActiveTypeEnum(params)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<List<ActiveTypeBean>>(getV()) {
                    @Override
                    protected void onSuccess(BaseEntity<List<ActiveTypeBean>> t) throws Exception {
                        getV().onActiveTypeSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean select) throws Exception {
                        String message = !select && e instanceof ErrorResponseCodeException
                                ? "" + ((ErrorResponseCodeException) e).getMsg() : "网络不给力";
                        getV().onError(message);
                    }
                });
    }

    /**
     * page is sent as Index with the fixed AppConstant.PAGESIZE as Size. Every filter is read from
     * the view at the moment of the call, so a picker choice made after a request starts applies
     * only to the next call.
     */
    public void GetList(int page) {
        Map<String, Object> params = new HashMap<>();
        params.put("UserId", AppTools.getLoginBean().getUserId());
        params.put("MerchantName", getV().getMerchantName());
        params.put("Phone", getV().getPhone());
        params.put("AgentId", getV().getAgentId());
        params.put("IsContainSub", getV().getIsContainSub());
        params.put("MerchantState", getV().getMerchantState());
        params.put("TerminalId", getV().getTerminalId());
        params.put("ActiveType", getV().getActiveType());
        params.put("PosType", getV().getPosType());
        params.put("StartTime", getV().getStartTime());
        // The end time passes through AppTools.getLastTimeSuffix before it is sent, while
        // StartTime is sent exactly as the view returns it.
        params.put("EndTime", AppTools.getLastTimeSuffix(getV().getEndTime()));

        params.put("Index", page);
        params.put("Size", AppConstant.PAGESIZE);
        // Sign is added last, so every filter plus Index and Size are in the map when it is
        // computed.
        params.put("Sign", AppTools.getSignToken(params, AppTools.getLoginBean().getToken()));
        Api.getService().MerchantList(params)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<MerchantBean>(getV(), "获取数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<MerchantBean> t) throws Exception {
                        // The view gets the whole page result; the presenter keeps no page
                        // counter, so the caller chooses the page on every call.
                        getV().onSuccess(t.getData());
                    }

                    @Override
                    protected void onFailure(Throwable e, boolean select) throws Exception {
                        String message = !select && e instanceof ErrorResponseCodeException
                                ? "" + ((ErrorResponseCodeException) e).getMsg() : "网络不给力";
                        getV().onError(message);
                    }
                });
    }


    @Deprecated
    public void showAgentDialog(List<AgentSimpleBean> agentSimpleBeanList) {
        // A null or empty list starts a fetch instead of showing a menu, and the fetched list
        // arrives through onAgentSuccess.
        if (agentSimpleBeanList == null || agentSimpleBeanList.isEmpty()) {
            GetAgent();
        } else {
            // Menu entries are the agents' real names, in list order.
            List<CharSequence> agents = agentSimpleBeanList.stream().map(agentSimpleBean -> {
                return agentSimpleBean.getRealName();
            }).collect(Collectors.toList());

            PopMenu.build().setMenuList(agents)
                    .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                        @Override
                        public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                            // The tapped label is matched back by real name and the first match is
                            // taken, so two agents with the same name both resolve to the earlier
                            // one.
                            AgentSimpleBean agentSimpleBean = agentSimpleBeanList.stream().filter(agentBean -> agentBean.getRealName().equals(text)).findFirst().get();
                            if (agentSimpleBean != null) {
                                try {
                                    // The view receives the result of clone() rather than the list
                                    // entry itself; a CloneNotSupportedException is printed and no
                                    // selection is sent.
                                    getV().onAgentSelect((AgentSimpleBean) agentSimpleBean.clone());
                                } catch (CloneNotSupportedException e) {
                                    e.printStackTrace();
                                }
                            }
                            return false;
                        }
                    }).show();
        }
    }

    public void showPosType(List<EnumBean.KVBean> posType) {
        // A null or empty list shows a short toast instead of a menu.
        if (posType == null || posType.isEmpty()) {
            T.showShort(getV(), "没有数据");
        } else {
            List<CharSequence> agents = posType.stream().map(kvBean -> {
                return kvBean.getName();
            }).collect(Collectors.toList());

            PopMenu.build().setMenuList(agents)
                    .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                        @Override
                        public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                            // The tapped label is matched back to its KVBean by name; with
                            // duplicate names the first entry wins.
                            EnumBean.KVBean kvBean = posType.stream().filter(agentBean -> agentBean.getName().equals(text)).findFirst().get();
                            if (kvBean != null) {
                                getV().onPosTypeSelect(kvBean);
                            }
                            return false;
                        }
                    }).show();
        }
    }

    public void showMerchantState(List<EnumBean.KVBean> posType) {
        // Labels come from each KVBean's getName, in list order.
        List<CharSequence> agents = posType.stream().map(kvBean -> {
            return kvBean.getName();
        }).collect(Collectors.toList());

        PopMenu.build().setMenuList(agents)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        // As in showPosType, the tapped label is matched back by name, and the
                        // first match is passed to onMerchantStateSelect.
                        EnumBean.KVBean kvBean = posType.stream().filter(agentBean -> agentBean.getName().equals(text)).findFirst().get();
                        if (kvBean != null) {
                            getV().onMerchantStateSelect(kvBean);
                        }
                        return false;
                    }
                }).show();
    }

    /**
     * The labels are given ready-made, so no lookup is needed; the view receives the tapped text
     * converted to a String.
     */
    public void showContainDialog(List<CharSequence> containBeans) {
        PopMenu.build().setMenuList(containBeans)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        getV().onContainSelect(text.toString());
                        return false;
                    }
                }).show();
    }

    public void showActiveType(List<ActiveTypeBean> activeTypeBeans) {
        // Labels come from each ActiveTypeBean's getName, in list order.
        List<CharSequence> activeTypes = activeTypeBeans.stream().map(activeTypeBean -> {
            return activeTypeBean.getName();
        }).collect(Collectors.toList());

        PopMenu.build().setMenuList(activeTypes)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        // The tapped label is matched back by name, and the first matching bean
                        // goes to onActiveTypeSelect.
                        ActiveTypeBean activeTypeBean = activeTypeBeans.stream().filter(agentBean -> agentBean.getName().equals(text)).findFirst().get();
                        if (activeTypeBean != null) {
                            getV().onActiveTypeSelect(activeTypeBean);
                        }
                        return false;
                    }
                }).show();
    }

    /**
     * Opens a date picker that starts on the date already in tv, or on the current date, and
     * writes the picked date back into tv.
     */
    public void showDate(AppCompatTextView tv) {
        Calendar calendar = Calendar.getInstance();
        try {
            // Preselect the date already shown as yyyy-MM-dd, if it parses
            String time = tv.getText().toString().trim();
            if (!TextUtils.isEmpty(time)) {
                // A text such as Y-3-5 splits into three parts, and the month part 3 becomes
                // Calendar index 2 because Calendar months count from 0. Fewer than three parts,
                // or a part that is not a number, throws; the empty catch then leaves the calendar
                // on the current date.
                String[] times = time.split("-");
                calendar.set(Integer.parseInt(times[0]), Integer.parseInt(times[1]) - 1, Integer.parseInt(times[2]));
            }
        } catch (Exception e) {

        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(getV(), (DatePicker view, int year, int month, int dayOfMonth) -> {
            // The picker reports a 0-based month, so index 2 is written back as 3. Month and day
            // are each padded to two characters by StringUtil.fillLeft, which keeps the
            // year-month-day form that the parsing above reads.
            tv.setText(year + "-" + StringUtil.fillLeft(String.valueOf(month + 1), 2) + "-" + StringUtil.fillLeft(String.valueOf(dayOfMonth), 2));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

}
