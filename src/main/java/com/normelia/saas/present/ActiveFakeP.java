/*
 * Presenter for a fragment that queries terminal activity records and shows pickers for the
 * filters. Each request method builds a parameter map from the logged-in user's id, signs it with
 * the user's token, and calls an Api service method through the shared transformer, scheduler and
 * lifecycle binding. Results go back to the view through its on...Success callbacks, and failures
 * go to onError. The picker methods show menus built from lists the view already holds and report
 * the chosen bean back to the view. The list filters are read from the view at call time, and
 * loading page 1 also triggers the summary request with the same filters.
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
import com.normelia.saas.model.ActiveFakeBean;
import com.normelia.saas.model.ActiveTypeBean;
import com.normelia.saas.model.AgentSimpleBean;
import com.normelia.saas.model.EnumBean;
import com.normelia.saas.model.FakeActiveDetailBean;
import com.normelia.saas.model.FakeActiveSummaryBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.ActiveFakeFragment;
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
 * Every method calls getV() to reach the fragment, so calls are only valid while a view is
 * attached.
 */
public class ActiveFakeP extends XPresent<ActiveFakeFragment> {

    /** 获取代理商列表 */
    public void GetAgent() {
        // The map holds only the user id before signing, so the signature covers just that field.
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        // Sign is added after every other field so that getSignToken sees the complete parameter
        // set; a field put in after this line would not be covered by the signature.
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        // The lifecycle transformer ties the subscription to the fragment, so a response that
        // arrives after the view is gone is not delivered to it.
        Api.getService().GetAgent(map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<List<AgentSimpleBean>>(getV().getContext()) {
                    @Override
                    protected void onSuccess(BaseEntity<List<AgentSimpleBean>> type) throws Exception {
                        getV().onAgentSuccess(type.getData());
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        // A network error yields the fixed network message. A server error code
                        // yields its message appended to an empty string. Any other exception
                        // falls into the else branch and also shows the network message.
                        String msg = isNetWorkError ? "网络不给力" : "";
                        if (!isNetWorkError && t instanceof ErrorResponseCodeException) {
                            msg += ((ErrorResponseCodeException) t).getMsg();
                        } else msg = "网络不给力";
                        getV().onError(msg);
                    }
                });
    }

    /** 获取枚举列表 */
    public void GetEnum() {
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService().GetEnum(map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<EnumBean>(getV().getContext()) {
                    @Override
                    protected void onSuccess(BaseEntity<EnumBean> type) throws Exception {
                        getV().onEnumSuccess(type.getData());
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        String msg = isNetWorkError ? "网络不给力" : "";
                        if (!isNetWorkError && t instanceof ErrorResponseCodeException) {
                            msg += ((ErrorResponseCodeException) t).getMsg();
                        } else msg = "网络不给力";
                        getV().onError(msg);
                    }
                });
    }

    /** 获取活动类型 */
    public void GetActiveTypeEnum(int postype) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        // PosType is put in before Sign so that the terminal type is part of the signed
        // parameters.
        map.put("PosType", postype);
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService()
                .GetActiveTypeEnum(map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<List<ActiveTypeBean>>(getV().getContext()) {
                    @Override
                    protected void onSuccess(BaseEntity<List<ActiveTypeBean>> type) throws Exception {
                        getV().onActiveTypeSuccess(type.getData());
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        String msg = isNetWorkError ? "网络不给力" : "";
                        if (!isNetWorkError && t instanceof ErrorResponseCodeException) {
                            msg += ((ErrorResponseCodeException) t).getMsg();
                        } else msg = "网络不给力";
                        getV().onError(msg);
                    }
                });
    }

    /** 获取活动机具列表 */
    public void GetList(int index) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        // The filter values are taken from the fragment's current inputs each time a page is
        // requested, so changing a filter takes effect on the next call.
        map.put("MerchantName", getV().getMerchantName());
        map.put("AgentId", getV().getAgentId());
        map.put("IsContainSub", getV().getIsContainSub());
        map.put("TerminalId", getV().getTerminalId());
        map.put("ActiveType", getV().getActiveType());
        map.put("PosType", getV().getPosType());
        map.put("STime", getV().getStartTime());
        // The end time is passed through getLastTimeSuffix, while the start time is sent exactly
        // as the view returns it.
        map.put("ETime", AppTools.getLastTimeSuffix(getV().getEndTime()));
        // Only the first page triggers the summary. At this point the map holds just the filters,
        // and GetListInfo copies it before the paging and Sign fields are added below.
        if (1 == index) {
            GetListInfo(map);
        }
        map.put("Index", index);
        map.put("Size", AppConstant.PAGESIZE);
        // Sign already exists as a key when getSignToken reads the map. The next put replaces that
        // value with the computed token.
        map.put("Sign", "");
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService()
                .FakeActiveList(map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<ActiveFakeBean>(getV().getContext(), "获取数据中..") {
                    @Override
                    protected void onSuccess(BaseEntity<ActiveFakeBean> type) throws Exception {
                        getV().onSuccess(type.getData());
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        String msg = isNetWorkError ? "网络不给力" : "";
                        if (!isNetWorkError && t instanceof ErrorResponseCodeException) {
                            msg += ((ErrorResponseCodeException) t).getMsg();
                        } else msg = "网络不给力";
                        getV().onError(msg);
                    }
                });
    }

    /** 获取活动机具汇总 */
    public void GetListInfo(Map<String, Object> map0) {
        // Copying keeps the caller's map untouched. Index and Size are then set to 0 and a fresh
        // Sign is computed over this copy, which overrides any Sign that was copied in.
        Map<String, Object> map = new HashMap<>();
        map.putAll(map0);
        map.put("Index", 0);
        map.put("Size", 0);
        // The copy is signed with the same token as the list request but carries different Index
        // and Size values, so it gets its own signature.
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService()
                .FakeActiveInfo(map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<FakeActiveSummaryBean>(getV().getContext()) {
                    @Override
                    protected void onSuccess(BaseEntity<FakeActiveSummaryBean> type) throws Exception {
                        getV().onSummarySuccess(type.getData());
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        String msg = isNetWorkError ? "网络不给力" : "";
                        if (!isNetWorkError && t instanceof ErrorResponseCodeException) {
                            msg += ((ErrorResponseCodeException) t).getMsg();
                        } else msg = "网络不给力";
                        getV().onError(msg);
                    }
                });
    }

    /** 获取活动机具详情 */
    @Deprecated
    public void ActiveDetail(int id) {
        // Only the record id and the user id are sent. The detail comes back through
        // onActiveDetailSuccess, and showDetail can then display it.
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", AppTools.getLoginBean().getUserId());
        map.put("Id", id);
        map.put("Sign", AppTools.getSignToken(map, AppTools.getLoginBean().getToken()));
        Api.getService()
                .FakeActiveDetail(map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new BaseFlowAble<FakeActiveDetailBean>(getV().getContext()) {
                    @Override
                    protected void onSuccess(BaseEntity<FakeActiveDetailBean> type) throws Exception {
                        getV().onActiveDetailSuccess(type.getData());
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        String msg = isNetWorkError ? "网络不给力" : "";
                        if (!isNetWorkError && t instanceof ErrorResponseCodeException) {
                            msg += ((ErrorResponseCodeException) t).getMsg();
                        } else msg = "网络不给力";
                        getV().onError(msg);
                    }
                });
    }

    public void showAgentDialog(final List<AgentSimpleBean> agents) {
        // With no agents loaded, this call starts a fetch instead of showing a menu. The view
        // receives the list through onAgentSuccess and must call this method again to see the
        // menu.
        if (agents == null || agents.isEmpty()) {
            GetAgent();
            return;
        }
        // Menu entries are the agents' real names. A click is mapped back by comparing the clicked
        // text with each real name, so if two agents share a name the first one in the list is
        // chosen.
        final List list = agents.stream().map(p -> p.getRealName()).collect(Collectors.toList());
        PopMenu.build()
                .setMenuList(list)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        AgentSimpleBean bean = agents.stream().filter(n -> n.getRealName().equals(text)).findFirst()
                                .get();
                        if (bean != null) {
                            try {
                                // The view receives the result of clone() rather than the list
                                // element itself. If clone throws CloneNotSupportedException, the
                                // stack trace is printed and no selection reaches the view.
                                getV().onAgentSelect((AgentSimpleBean) (bean.clone()));
                            } catch (CloneNotSupportedException e) {
                                e.printStackTrace();
                            }
                        }
                        return false;
                    }
                })
                .show();

    }

    public void showPosType(final List<EnumBean.KVBean> posType) {
        // Unlike the agent picker, an empty terminal type list shows a short toast and requests
        // nothing.
        if (posType == null || posType.isEmpty()) {
            T.showShort(getV().getContext(), "没有数据");
            return;
        }
        // The labels come from getName, and a click is matched back to the first bean with that
        // name.
        final List list = posType.stream().map(p -> p.getName()).collect(Collectors.toList());
        PopMenu.build()
                .setMenuList(list)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        EnumBean.KVBean bean = posType.stream().filter(n -> n.getName().equals(text)).findFirst()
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
     * The choices are shown exactly as given, and the clicked label is forwarded as a String. The
     * view must work out the meaning of the choice from its text.
     */
    public void showContainDialog(final List<CharSequence> list) {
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

    public void showActiveType(final List<ActiveTypeBean> activeTypeBeans) {
        // Unlike the two pickers above, there is no null or empty check here, so the caller must
        // pass a loaded list.
        final List list = activeTypeBeans.stream().map(p -> p.getName()).collect(Collectors.toList());
        PopMenu.build()
                .setMenuList(list)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        ActiveTypeBean bean = activeTypeBeans.stream().filter(n -> n.getName().equals(text))
                                .findFirst().get();
                        if (bean != null) {
                            getV().onActiveTypeSelect(bean);
                        }
                        return false;
                    }
                })
                .show();
    }

    public void showDate(final AppCompatTextView appCompatTextView) {
        // The picker opens on today's date unless the text view already holds a date in
        // year-month-day form split by '-'.
        Calendar today = Calendar.getInstance();
        try {
            String from = appCompatTextView.getText().toString().trim();
            if (!TextUtils.isEmpty(from)) {
                String[] dd = from.split("-");
                // Calendar months are zero-based, so a displayed month of "05" becomes month 4
                // here.
                today.set(Integer.parseInt(dd[0]), Integer.parseInt(dd[1]) - 1, Integer.parseInt(dd[2]));
            }
        } catch (Exception ex) {

        }

        DatePickerDialog d = new DatePickerDialog(getV().getContext(), (view, year, month, dayOfMonth) -> {
            // The picker's zero-based month gets 1 added back. Month and day are padded to two
            // characters by fillLeft, and the parts are joined with '-', the same separator the
            // parser above splits on. For example, month index 4 and day 9 become "05" and "09".
            String dateStr = year + "-" + StringUtil.fillLeft(String.valueOf(month + 1), 2) + "-"
                    + StringUtil.fillLeft(String.valueOf(dayOfMonth), 2);
            appCompatTextView.setText(dateStr);
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        d.show();
    }

    /** 机具活动详情 */
    @Deprecated
    public void showDetail(FakeActiveDetailBean item) {
        // The dialog inflates dialog_active_fake and fills it from the given detail bean. A tap
        // anywhere on the root view closes it.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_active_fake) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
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
                AppTools.setViewText(v, R.id.tvParentAgent, item.getParentAgent());
                AppTools.setViewText(v, R.id.tvStartTime, item.getStartTime());

                AppTools.setViewText(v, R.id.tvPosTradeAmount, item.getPosTradeAmountStr());
                // The trade counts are turned into text with + "", while the amounts use the
                // bean's preformatted string getters.
                AppTools.setViewText(v, R.id.tvPosTradeCount, item.getPosTradeCount() + "");
                AppTools.setViewText(v, R.id.tvScanTradeAmount, item.getScanTradeAmountStr());
                AppTools.setViewText(v, R.id.tvScanTradeCount, item.getScanTradeCount() + "");
                AppTools.setViewText(v, R.id.tvTotalTradeAmount, item.getTotalTradeAmountStr());
                AppTools.setViewText(v, R.id.tvTotalTradeCount, item.getTotalTradeCount() + "");
            }
        }).setMaskColor(Color.parseColor("#AA000000"));
    }
}
