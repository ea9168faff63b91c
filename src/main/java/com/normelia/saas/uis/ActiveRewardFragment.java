/*
 * Shows a filterable, paged list of activity-reward records and a summary line, acting as the MVP
 * view for ActiveRewardP. The fragment keeps the chosen filters as fields and text views, and the
 * presenter reads them back through the getters when it builds a query. Cached option lists for
 * agents, enums, activity types and periods are filled by presenter callbacks. A picker opens only
 * once its cache is filled; otherwise the tap starts the fetch and the user taps again. Picking a
 * product type or agent clears the selections that depend on it, and pageIndex ties list requests
 * to how their responses are applied.
 */
package com.normelia.saas.uis;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normelia.saas.LApplication;
import com.normelia.saas.R;
import com.normelia.saas.model.ActivePeriodBean;
import com.normelia.saas.model.ActiveRewardBean;
import com.normelia.saas.model.ActiveSummaryBean;
import com.normelia.saas.model.ActiveTaskDetailBean;
import com.normelia.saas.model.ActiveTypeBean;
import com.normelia.saas.model.AgentSimpleBean;
import com.normelia.saas.model.EnumBean;
import com.normelia.saas.present.ActiveRewardP;
import com.normelia.saas.utils.AppConstant;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.ActiveRewardV;
import com.normelia.saas.view.AgentSelectCall;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The presenter is created through newP, and layout views are bound before initData runs, since
 * initData uses them straight away.
 */
public class ActiveRewardFragment extends XFragment<ActiveRewardP> implements ActiveRewardV,AgentSelectCall {
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.etMerchantName)
    AppCompatEditText etMerchantName;
    @BindView(R.id.tvAgentName)
    AppCompatTextView tvAgentName;
    @BindView(R.id.tvContainSub)
    AppCompatTextView tvContainSub;
    @BindView(R.id.tvIsRepeat)
    AppCompatTextView tvIsRepeat;
    @BindView(R.id.tvTerminalId)
    AppCompatEditText tvTerminalId;
    @BindView(R.id.tvPosTypeName)
    AppCompatTextView tvPosTypeName;
    @BindView(R.id.tvTargetState)
    AppCompatTextView tvTargetState;
    @BindView(R.id.linFold)
    LinearLayoutCompat linFold;
    @BindView(R.id.imgFold)
    AppCompatImageView imgFold;
    @BindView(R.id.tvActiveType)//活动类型 根据产品类型请求
    AppCompatTextView tvActiveType;
    @BindView(R.id.tvPeriod)//届数 根据代理、产品类型请求
    AppCompatTextView tvPeriod;
    @BindView(R.id.tvTargetSTime)
    AppCompatTextView tvTargetSTime;
    @BindView(R.id.tvTargetETime)
    AppCompatTextView tvTargetETime;
    @BindView(R.id.tvStartDate)
    AppCompatTextView tvStartDate;
    @BindView(R.id.tvCloseDate)
    AppCompatTextView tvCloseDate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvCount)
    AppCompatTextView tvCount;


    /**
     * Shared by the refresh, load-more, success and error paths: onSuccess replaces the list only
     * when it is 1, and appends otherwise.
     */
    private int pageIndex = 1;
    private EnumBean enumBean;
    private EnumBean.KVBean repeatState;
    /**
     * A fixed-size list whose first entry counts as "include sub-agents"; getIsContainSub compares
     * the shown text against it.
     */
    private List<CharSequence> containList = Arrays.asList("是", "否");

    private EnumBean.KVBean posTypeBean;//选择的机具类型
    private EnumBean.KVBean targetState;//选择的达标状态
    private List<ActiveTypeBean> activeTypeBeans = new ArrayList<>();
    private ActiveTypeBean activeTypeBean;//选择的活动类型
    private List<ActivePeriodBean> activePeriodBeans = new ArrayList<>();
    private ActivePeriodBean activePeriodBean;//选择的届数
    /**
     * Always holds an agent, either the default built by setDefaultAgent or one picked from the
     * dialog, so getAgentId never meets a null field.
     */
    private AgentSimpleBean agentSimpleBean = new AgentSimpleBean();
    /**
     * Empty until onAgentSuccess fills it; an empty list makes the agent tap fetch again instead
     * of opening the dialog.
     */
    private List<AgentSimpleBean> agentSimpleBeanList = new ArrayList<>();
    private BaseQuickAdapter<ActiveRewardBean.RecordsBean, BaseViewHolder> adapter;//列表适配器

    @Override
    public void initData(Bundle savedInstanceState) {
        (adapter = new BaseQuickAdapter<ActiveRewardBean.RecordsBean, BaseViewHolder>(R.layout.item_active_reward) {

            @Override
            protected void convert(BaseViewHolder helper, ActiveRewardBean.RecordsBean item) {
                helper.setText(R.id.tvPosType, item.getPosTypeName());
                helper.setText(R.id.tvMerchantNo, item.getMerchantNo());
                helper.setText(R.id.tvTerminalId, item.getTerminalId());
                helper.setText(R.id.tvAddTime, item.getAddTime());
                helper.setText(R.id.tvPeriod, item.getPeriodName() + "(" + item.getStateName() + ")");
                helper.setText(R.id.tvTaskAmount, item.getTaskAmountStr());
            }
        }).addChildClickViewIds(R.id.tvDetail);
        // Only tvDetail is registered as a child click view, so the id check is a guard; the
        // record id is passed on to load its detail dialog.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ActiveRewardBean.RecordsBean bean = (ActiveRewardBean.RecordsBean) adapter.getItem(position);
                if (view.getId() == R.id.tvDetail) {
                    AppTools.GetDialogDetail(ActiveRewardFragment.this, getContext(), bean.getId(), 2);
                }

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // The page number is raised before the request; onError lowers it again if this
                // load fails.
                getP().GetList(++pageIndex);
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                // Load-more is switched back on because the previous last page may have switched
                // it off.
                refreshLayout.setEnableLoadMore(true);
                getP().GetList(pageIndex = 1);
            }
        });
        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        classicsHeader.setBackgroundResource(R.color.colorAccent);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Stays off until the first onSuccess shows whether more pages exist.
        refreshLayout.setEnableLoadMore(false);
        tvTargetSTime.setText(StringUtil.getDataTime("yyyy-MM-dd"));
        tvTargetETime.setText(StringUtil.getDataTime("yyyy-MM-dd"));
        // Runs before the first GetList, so getAgentId already returns the logged-in user's id,
        // and both target dates already hold today's date.
        setDefaultAgent();
        getP().GetAgent();
        getP().GetEnum();
        getP().GetList(pageIndex);
        recyclerView.setFocusable(false);
    }


    @Override
    public ActiveRewardP newP() {
        return new ActiveRewardP();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_active_reward;
    }

    @OnClick({R.id.tvTargetSTime, R.id.tvTargetETime, R.id.tvStartDate, R.id.tvCloseDate,
            R.id.tvContainSub, R.id.tvIsRepeat, R.id.tvTargetState, R.id.tvPeriod, R.id.imgFold,
            R.id.btnQuery, R.id.tvClear, R.id.tvAgentName, R.id.tvPosTypeName, R.id.tvActiveType})
    public void onViewClicked(View view) {
        // Each picker case either shows its dialog from a cached list or, when the list is
        // missing, starts a fetch and returns; the callback only stores the data, so a second tap
        // opens the dialog.
        switch (view.getId()) {
            case R.id.tvTargetSTime:
            case R.id.tvTargetETime:
            case R.id.tvStartDate:
            case R.id.tvCloseDate:
                // All four date fields share one picker, which is given the tapped view to write
                // into.
                getP().showDate((AppCompatTextView) view);
                break;
            case R.id.tvPeriod://查询届数
                // Periods are requested per agent and product type, so a product type must be
                // chosen first.
                if (posTypeBean == null) {
                    T.showShort(context, "请先选择产品类型");
                    return;
                }
                if (activePeriodBeans.isEmpty()) {
                    getP().GetActivePeriods(agentSimpleBean.getId(), posTypeBean.getId());
                    return;
                } else {
                    getP().showActivePeriod(activePeriodBeans);
                    return;
                }
            case R.id.tvContainSub:
                getP().showContainDialog(containList);
                break;
            case R.id.tvIsRepeat:
                // The repeat state, product type and target state pickers all read from the same
                // enum bean, so any of them can trigger the shared enum fetch.
                if (enumBean == null) {
                    getP().GetEnum();
                    return;
                } else {
                    getP().showRepeatState(enumBean.getRepeatState());
                    return;
                }
            case R.id.tvPosTypeName:
                if (enumBean == null) {
                    getP().GetEnum();
                    return;
                } else {
                    getP().showPosType(enumBean.getPosType());
                    return;
                }
            case R.id.tvTargetState:
                if (enumBean == null) {
                    getP().GetEnum();
                    return;
                } else {
                    getP().showTargetState(enumBean.getTargetState());
                    return;
                }
            case R.id.tvAgentName:
                // An empty list is refetched here; the dialog reports its choice to
                // onAgentSelectCall.
                if (agentSimpleBeanList == null || agentSimpleBeanList.isEmpty()) {
                    getP().GetAgent();
                    return;
                } else {
                    AppTools.showAgentDialog(context, agentSimpleBeanList, this::onAgentSelectCall);
                }
                break;
            case R.id.tvActiveType://查询活动类型
                if (enumBean == null) {
                    getP().GetEnum();
                    return;
                }
                // The checks run in order: enums loaded, a non-empty product-type list, a chosen
                // product type, and then the cached activity types or a fetch for that type.
                if (enumBean.getPosType() == null || enumBean.getPosType().isEmpty()) {
                    T.showShort(context, "没有数据");
                    return;
                }
                if (posTypeBean == null) {
                    T.showShort(context, "请先选择产品类型");
                    return;
                }
                if (activeTypeBeans.isEmpty()) {
                    getP().GetActiveTypeEnum(posTypeBean.getId());
                } else {
                    getP().showActiveType(activeTypeBeans);
                }
                break;
            // Resets every filter and cached selection, empties the list and summary, then reloads
            // from page 1 with the cleared filters.
            case R.id.tvClear:
                etMerchantName.setText("");
                tvTerminalId.setText("");
                setDefaultAgent();
                // Puts the first entry back, so getIsContainSub returns 1 after a clear.
                tvContainSub.setText(containList.get(0));
                repeatState = null;
                tvIsRepeat.setText("全部");
                posTypeBean = null;
                tvPosTypeName.setText("");
                targetState = null;
                tvTargetState.setText("全部");
                activeTypeBean = null;
                tvActiveType.setText("");
                activePeriodBeans.clear();
                activePeriodBean = null;
                tvPeriod.setText("");
                // Unlike initData, the clear leaves all four dates empty, so the getters then
                // return empty strings.
                tvTargetSTime.setText("");
                tvTargetETime.setText("");
                tvStartDate.setText("");
                tvCloseDate.setText("");
                // The old rows are dropped at once, so they do not show while the page 1 request
                // is pending.
                adapter.setList(new ArrayList<>());
                setSummaryInfo("0", 0);
                getP().GetList(pageIndex = 1);
                Kits.KeyBoard.hideKeyboard(context);
                break;
            // A query always starts again from page 1, so onSuccess replaces the list instead of
            // appending to it.
            case R.id.btnQuery:
                getP().GetList(pageIndex = 1);
                Kits.KeyBoard.hideKeyboard(context);
                break;
            case R.id.imgFold:
                // Toggles the extra filter panel and swaps the arrow icon to match.
                if (linFold.getVisibility() == View.VISIBLE) {
                    imgFold.setImageResource(R.mipmap.icon_down);
                    linFold.setVisibility(View.GONE);

                } else {
                    imgFold.setImageResource(R.mipmap.icon_up);
                    linFold.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onEnumSuccess(EnumBean enumBean) {
        this.enumBean = enumBean;
    }
    /**
     * Only stores the enum bean; no picker opens until the user taps again.
     */
    @Override
    public void onSuccess(ActiveRewardBean bean) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null bean or null records empties the list and leaves the load-more state as it was.
        if (bean != null && bean.getRecords() != null) {
            if (pageIndex == 1) {
                adapter.setList(bean.getRecords());
            } else {
                adapter.addData(bean.getRecords());
            }
            // With a page size of 10 and a total of 25, page 2 gives 20 < 25, so load-more stays
            // on; page 3 gives 30 >= 25, so it turns off.
            if (pageIndex * AppConstant.PAGESIZE >= bean.getTotalCount()) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
        } else {
            adapter.setList(new ArrayList<>());
        }

    }

    @Override
    public void onContainSelect(String containSub) {
        // Picking the value already shown changes nothing.
        if (containSub.equals(tvContainSub.getText().toString())) {
            return;
        }
        tvContainSub.setText(containSub);
    }

    @Override
    public void onError(String msg) {
        // Rolls back the increment made in onLoadMore. For example, if loading page 3 fails,
        // pageIndex returns to 2 and the next load-more asks for page 3 again; a failed refresh
        // keeps page 1.
        if (refreshLayout.isLoading() && pageIndex > 1) {
            pageIndex--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        T.showShort(context, msg);
    }


    @Override
    public String getMerchantName() {
        return etMerchantName.getText().toString().trim();
    }

    @Override
    public int getAgentId() {
        return agentSimpleBean.getId();
    }

    @Override
    public int getIsContainSub() {
        // Returns 1 when the shown text equals the first list entry and 0 for any other text.
        return containList.get(0).toString().equals(tvContainSub.getText().toString()) ? 1 : 0;
    }

    @Override
    public int getRepeatState() {
        if (repeatState != null) {
            return repeatState.getId();
        } else {
            // Returns 2 when no repeat state has been picked, which is the case at start and after
            // a clear.
            return 2;
        }
    }

    @Override
    public String getTerminalId() {
        return tvTerminalId.getText().toString().trim();
    }

    @Override
    public int getActiveType() {
        // Returns -1 when no activity type has been chosen; the product type, period and target
        // state getters use the same -1 fallback.
        return activeTypeBean != null ? activeTypeBean.getId() : -1;
    }

    public String getTargetSTime() {
        return tvTargetSTime.getText().toString();
    }

    public String getTargetETime() {
        return tvTargetETime.getText().toString();
    }


    @Override
    public String getStartTime() {
        return tvStartDate.getText().toString();
    }

    @Override
    public String getEndTime() {
        return tvCloseDate.getText().toString();
    }

    @Override
    public void onAgentSuccess(List<AgentSimpleBean> agentSimpleBeanList) {
        this.agentSimpleBeanList.clear();
        // The list is emptied and handed to AppTools.AddCurrent2AgentList before the fetched
        // agents are appended, so anything that call adds comes first.
        AppTools.AddCurrent2AgentList(this.agentSimpleBeanList);
        this.agentSimpleBeanList.addAll(agentSimpleBeanList);
    }

    @Override
    public int getPosType() {
        if (posTypeBean != null) {
            return posTypeBean.getId();
        } else {
            return -1;
        }
    }

    public int getPeriod() {
        if (activePeriodBean != null) {
            return activePeriodBean.getPeriod();
        } else {
            return -1;
        }
    }

    /**
     * Reads the stored enum entry's id and not the label, so the text shown does not affect the
     * query value.
     */
    public int getTargetState() {
        if (targetState != null) {
            return targetState.getId();
        } else {
            return -1;
        }
    }

    @Override
    public void onActiveTypeSuccess(List<ActiveTypeBean> activeTypeBeans) {
        // Replaces the cache rather than merging, so the list holds only the latest response.
        this.activeTypeBeans.clear();
        this.activeTypeBeans.addAll(activeTypeBeans);
    }

    @Override
    public void onPosTypeSelect(EnumBean.KVBean bean) {
        // A new product type invalidates the activity type and period chosen under the old one, so
        // both are cleared, and activity types for the new type are requested at once.
        posTypeBean = bean;
        tvPosTypeName.setText(bean.getName());
        activeTypeBean = null;
        tvActiveType.setText("");
        adapter.notifyDataSetChanged();
        getP().GetActiveTypeEnum(posTypeBean.getId());
        // Clearing the period cache makes the next period tap fetch periods for the new product
        // type.
        activePeriodBeans.clear();
        activePeriodBean = null;
        tvPeriod.setText("");
    }

    @Override
    public void onRepeatStateSelect(EnumBean.KVBean bean) {
        repeatState = bean;
        tvIsRepeat.setText(bean.getName());
    }

    public void onTargetStateSelect(EnumBean.KVBean bean) {
        targetState = bean;
        tvTargetState.setText(bean.getName());
    }

    @Override
    public void onActiveTypeSelect(ActiveTypeBean bean) {
        activeTypeBean = bean;
        tvActiveType.setText(bean.getName());
    }

    @Override
    public void onActivePeriodSelect(ActivePeriodBean bean) {
        activePeriodBean = bean;
        tvPeriod.setText(bean.getPeriodName());
    }

    @Override
    public void onActiveDetailSuccess(ActiveTaskDetailBean activeTaskDetailBean) {
        getP().showDetail(activeTaskDetailBean);
    }

    @Override
    public void onAgentSelect(AgentSimpleBean bean) {
        // Periods depend on the agent, so choosing an agent clears the period cache and selection,
        // and the next period tap fetches again.
        agentSimpleBean = bean;
        tvAgentName.setText(bean.getRealName());
        activePeriodBeans.clear();
        activePeriodBean = null;
        tvPeriod.setText("");
    }
    /**
     * The agent dialog calls this method; it applies the same updates as onAgentSelect.
     */
    @Override
    public void onAgentSelectCall(AgentSimpleBean bean) {
        agentSimpleBean = bean;
        tvAgentName.setText(bean.getRealName());
        activePeriodBeans.clear();
        activePeriodBean = null;
        tvPeriod.setText("");
    }

    @Override
    public void onSummarySuccess(ActiveSummaryBean activeSummaryBean) {
        // A null summary leaves the current totals on screen.
        if (activeSummaryBean != null) {
            setSummaryInfo(activeSummaryBean.getTotalMoneyStr(), activeSummaryBean.getTotalCount());
        }
    }

    @Override
    public void onActivePeriodSuccess(List<ActivePeriodBean> activePeriodBeans) {
        // Only stores the periods; the user taps the period field again to choose one.
        this.activePeriodBeans.clear();
        this.activePeriodBeans.addAll(activePeriodBeans);
    }

    /**
     * 设置底部统计金额、条数
     */
    private void setSummaryInfo(String money, int count) {
        // Builds an HTML string with the amount and the count shown in red, then converts it to
        // styled text for the summary view.
        String temp = String.format("累计金额：<font color=\"#ff0000\"> %s </font>元   &emsp;  总条数：<font color=\"#ff0000\"> %d </font>条", money, count);
        temp = String.format(temp);
        tvCount.setText(AppTools.fromHtml(temp));
    }


    /**
     * 设置默认代理信息
     */
    private void setDefaultAgent() {
        // A new bean is created each time, so a clear drops any agent picked earlier and goes back
        // to the logged-in user's id and real name.
        agentSimpleBean = new AgentSimpleBean();
        agentSimpleBean.setId(AppTools.getLoginBean().getUserId());
        agentSimpleBean.setRealName(LApplication.getInstance().getUserInfoBean().getRealName());
        tvAgentName.setText(agentSimpleBean.getRealName());
    }


}
