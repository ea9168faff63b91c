/*
 * Shows a filterable, paged list of records and a summary line of amounts and counts. initData
 * sets up the list adapter and pull-to-refresh, fills both date fields with today's date, puts the
 * logged-in user in the agent filter, and requests agents, enum data and the first page. The
 * getter methods expose the current filter values through the view interface. Results come back
 * through the success callbacks and onError, which fill the adapter, cache the lookup lists and
 * manage paging. pageIndex is shared by the refresh listener, the query and clear buttons and
 * those callbacks, so every path sets it before calling GetList.
 */
package com.normelia.saas.uis;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.normelia.saas.model.ActiveFakeBean;
import com.normelia.saas.model.ActiveTypeBean;
import com.normelia.saas.model.AgentSimpleBean;
import com.normelia.saas.model.EnumBean;
import com.normelia.saas.model.FakeActiveDetailBean;
import com.normelia.saas.model.FakeActiveSummaryBean;
import com.normelia.saas.present.ActiveFakeP;
import com.normelia.saas.utils.AppConstant;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.ActiveFakeV;
import com.normelia.saas.view.AgentSelectCall;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActiveFakeFragment extends XFragment<ActiveFakeP> implements ActiveFakeV, AgentSelectCall {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.etMerchantName)
    AppCompatEditText etMerchantName;
    @BindView(R.id.tvContainSub)
    AppCompatTextView tvContainSub;
    @BindView(R.id.tvAgentName)
    AppCompatTextView tvAgentName;
    @BindView(R.id.tvPosTypeName)
    AppCompatTextView tvPosTypeName;
    @BindView(R.id.tvActiveType)
    AppCompatTextView tvActiveType;

    @BindView(R.id.tvStartDate)
    AppCompatTextView tvStartDate;
    @BindView(R.id.tvCloseDate)
    AppCompatTextView tvCloseDate;
    @BindView(R.id.imgFold)
    AppCompatImageView imgFold;
    @BindView(R.id.linFold)
    LinearLayoutCompat linFold;
    @BindView(R.id.tvTerminalId)
    AppCompatEditText tvTerminalId;
    @BindView(R.id.tvCount)
    AppCompatTextView tvCount;

    private BaseQuickAdapter<ActiveFakeBean.RecordsBean, BaseViewHolder> adapter;
    /**
     * 1-based page of the last list request. Load-more increments it before requesting, and
     * onError rolls it back if that load fails.
     */
    private int pageIndex = 1;

    /**
     * The two choices for the contain-sub filter. When the first one is shown, getIsContainSub
     * returns 1; any other text gives 0.
     */
    private List<CharSequence> containList = Arrays.asList("是", "否");
    /**
     * Agent filter read by getAgentId. setDefaultAgent replaces it in initData and on clear, and
     * the agent callbacks replace it when one is picked.
     */
    private AgentSimpleBean agentSimpleBean = new AgentSimpleBean();
    /**
     * Selected product type. null means none is chosen, which getPosType reports as -1.
     */
    private EnumBean.KVBean posTypeBean;
    private ActiveTypeBean activeTypeBean;
    private List<AgentSimpleBean> agentSimpleBeanList = new ArrayList<>();
    /**
     * Active types cached for the current product type. onActiveTypeSuccess replaces the whole
     * content.
     */
    private List<ActiveTypeBean> activeTypeBeans = new ArrayList<>();

    /**
     * Enum data from GetEnum. While it is null, the product type and active type pickers request
     * it again instead of opening.
     */
    private EnumBean enumBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_active_fake;
    }

    @Override
    public ActiveFakeP newP() {
        return new ActiveFakeP();
    }

    /**
     * Order matters here: the adapter and refresh layout must exist, and the date and agent
     * filters must be filled, before the first GetList is sent.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        (adapter = new BaseQuickAdapter<ActiveFakeBean.RecordsBean, BaseViewHolder>(R.layout.item_active_fake) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, ActiveFakeBean.RecordsBean item) {
                // Each row shows the record's product type, terminal id, agent name, debit amount
                // and debit state as text.
                holder.setText(R.id.tvPosType, item.getPosTypeName());
                holder.setText(R.id.tvTerminalId, item.getTerminalId());
                holder.setText(R.id.tvAgentName, item.getAgentName());
                holder.setText(R.id.tvDebitAmount, item.getDebitAmountStr());
                holder.setText(R.id.tvDebitStateName, item.getDebitStateName());
            }
        }).addChildClickViewIds(R.id.tvDetail);
        // Only tvDetail is registered as a child click view, so the switch handles just that id.
        // The record at the clicked position supplies the id passed to the detail dialog.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                ActiveFakeBean.RecordsBean bean = (ActiveFakeBean.RecordsBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tvDetail: {
                        AppTools.GetDialogDetail(ActiveFakeFragment.this, getContext(), bean.getId(), 3);
                        break;
                    }
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is incremented before the request, so pageIndex already points
                // to the page being loaded.
                getP().GetList(++pageIndex);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is turned back on because the previous last page may have turned it
                // off. pageIndex goes back to 1, so onSuccess replaces the list instead of
                // appending.
                ActiveFakeFragment.this.refreshLayout.setEnableLoadMore(true);
                getP().GetList(pageIndex = 1);
            }
        });
        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        classicsHeader.setBackgroundResource(R.color.colorAccent);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Load-more stays off until onSuccess finds that more records exist than the pages loaded
        // so far.
        refreshLayout.setEnableLoadMore(false);

        tvStartDate.setText(StringUtil.getDataTime("yyyy-MM-dd"));
        tvCloseDate.setText(StringUtil.getDataTime("yyyy-MM-dd"));

        // The default agent is set before GetAgent and GetList, so the first query already carries
        // a valid agent id.
        setDefaultAgent();
        getP().GetAgent();
        getP().GetEnum();

        getP().GetList(pageIndex);

        recyclerView.setFocusable(false);
    }

    /**
     * One handler serves every bound click. On the first tap, a picker whose data has not arrived
     * only requests it, so the user has to tap again once it is loaded.
     */
    @OnClick({R.id.tvContainSub, R.id.tvPosTypeName, R.id.tvAgentName, R.id.tvActiveType
            , R.id.tvStartDate, R.id.tvCloseDate
            , R.id.imgFold
            , R.id.tvClear, R.id.btnQuery})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvContainSub: {
                getP().showContainDialog(containList);
                break;
            }
            case R.id.tvPosTypeName: {
                if (enumBean == null) {
                    getP().GetEnum();
                    return;
                }
                getP().showPosType(enumBean.getPosType());
                break;
            }
            case R.id.tvActiveType: {
                if (enumBean == null) {
                    getP().GetEnum();
                    return;
                }
                // Opening active types needs the enum's product type list to be non-empty and a
                // product type to be selected, because active types are fetched per product type.
                if (enumBean.getPosType() == null || enumBean.getPosType().isEmpty()) {
                    T.showShort(context, "没有数据");
                    return;
                }

                if (posTypeBean == null) {
                    T.showShort(context, "请先选择产品类型");
                    return;
                }
                // The cached list is shown if present. Otherwise it is fetched, and
                // onActiveTypeSuccess only stores the result, so a second tap opens the picker.
                if (activeTypeBeans.isEmpty()) {
                    getP().GetActiveTypeEnum(posTypeBean.getId());
                } else {
                    getP().showActiveType(activeTypeBeans);
                }
                break;
            }
            case R.id.tvAgentName: {
                if (agentSimpleBeanList == null || agentSimpleBeanList.isEmpty()) {
                    getP().GetAgent();
                } else {
                    AppTools.showAgentDialog(context, agentSimpleBeanList, this);
                }
                break;
            }
            // Toggles the extra filter panel, and the arrow icon shows which way the next tap will
            // go.
            case R.id.imgFold: {
                if (linFold.getVisibility() == View.VISIBLE) {
                    imgFold.setImageResource(R.mipmap.icon_down);
                    linFold.setVisibility(View.GONE);
                } else {
                    imgFold.setImageResource(R.mipmap.icon_up);
                    linFold.setVisibility(View.VISIBLE);
                }
                break;
            }

            case R.id.tvStartDate:
            case R.id.tvCloseDate: {
                getP().showDate((AppCompatTextView) view);
                break;
            }

            // Resets every filter to its default. Unlike initData, the dates are left empty here
            // rather than set to today. The list and summary are emptied before page 1 is
            // requested, so old rows are not shown while the new request loads.
            case R.id.tvClear: {
                etMerchantName.setText("");
                tvTerminalId.setText("");
                setDefaultAgent();
                tvContainSub.setText(containList.get(0));
                posTypeBean = null;
                tvPosTypeName.setText("");
                activeTypeBean = null;
                tvActiveType.setText("");
                tvStartDate.setText("");
                tvCloseDate.setText("");

                adapter.setList(new ArrayList<>());
                setSummaryInfo("0",0,"0",0,"0",0);
                getP().GetList(pageIndex = 1);
                Kits.KeyBoard.hideKeyboard(context);
                break;
            }
            case R.id.btnQuery: {
                // Each query restarts at page 1 with the current filter values.
                getP().GetList(pageIndex = 1);
                Kits.KeyBoard.hideKeyboard(context);
                break;
            }
        }
    }

    @Override
    public void onEnumSuccess(EnumBean bean) {
        enumBean = bean;
    }

    /**
     * Ends whichever refresh or load-more is running. Page 1 replaces the list; any later page
     * appends to it.
     */
    @Override
    public void onSuccess(ActiveFakeBean fake) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        if (fake == null || fake.getRecords() == null) {
            adapter.setList(new ArrayList<>());
            return;
        }
        if (pageIndex == 1)
            adapter.setList(fake.getRecords());
        else
            adapter.addData(fake.getRecords());
        // For a page size of 10 and a total of 25, page 2 gives 20, which is below the total, so
        // load-more stays on. Page 3 gives 30, which is at least 25, so load-more is turned off.
        if (pageIndex * AppConstant.PAGESIZE >= fake.getTotalCount())
            refreshLayout.setEnableLoadMore(false);
        else
            refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void onContainSelect(String str) {
        // Picking the option already shown does nothing.
        if (str.equals(tvContainSub.getText().toString())) return;
        tvContainSub.setText(str);
    }

    @Override
    public void onError(String error) {
        // Only a failed load-more rolls the page back. For example, if page 3 fails, pageIndex
        // returns to 2 and the next load-more asks for page 3 again.
        if (refreshLayout.isLoading() && pageIndex > 1) pageIndex--;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        T.showShort(context, error);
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
        // Compares the displayed text with the first option, so this works only while the dialog
        // sets exactly those strings.
        return containList.get(0).toString().equals(tvContainSub.getText().toString()) ? 1 : 0;
    }

    @Override
    public String getTerminalId() {
        return tvTerminalId.getText().toString().trim();
    }

    @Override
    public int getActiveType() {
        // -1 means no active type is selected.
        return activeTypeBean != null ? activeTypeBean.getId() : -1;
    }

    @Override
    public String getStartTime() {
        // Returns the displayed text as is, which is an empty string after clear.
        return tvStartDate.getText().toString();
    }

    @Override
    public String getEndTime() {
        return tvCloseDate.getText().toString();
    }

    @Override
    public void onAgentSuccess(List<AgentSimpleBean> agentSimpleBeans) {
        // The list is rebuilt on each fetch: AppTools adds its entries first, then the fetched
        // agents are appended after them.
        agentSimpleBeanList.clear();
        AppTools.AddCurrent2AgentList(agentSimpleBeanList);
        agentSimpleBeanList.addAll(agentSimpleBeans);
    }

    @Override
    public int getPosType() {
        // -1 means no product type is selected.
        return posTypeBean != null ? posTypeBean.getId() : -1;
    }

    @Override
    public void onActiveTypeSuccess(List<ActiveTypeBean> activeTypeBeans) {
        this.activeTypeBeans.clear();
        this.activeTypeBeans.addAll(activeTypeBeans);
    }

    /**
     * Changing the product type clears the chosen active type, because active types belong to one
     * product type. It then fetches the new type's list, which replaces the cache when it arrives.
     */
    @Override
    public void onPosTypeSelect(EnumBean.KVBean kvBean) {
        posTypeBean = kvBean;
        tvPosTypeName.setText(kvBean.getName());
        activeTypeBean = null;
        tvActiveType.setText("");
        adapter.notifyDataSetChanged();
        getP().GetActiveTypeEnum(posTypeBean.getId());
    }

    @Override
    public void onActiveTypeSelect(ActiveTypeBean activeTypeBean) {
        this.activeTypeBean = activeTypeBean;
        tvActiveType.setText(activeTypeBean.getName());
    }

    @Override
    public void onActiveDetailSuccess(FakeActiveDetailBean fakeActiveDetailBean) {
        getP().showDetail(fakeActiveDetailBean);
    }

    @Override
    public void onAgentSelect(AgentSimpleBean agentSimpleBean) {
        // Both agent callbacks do the same thing: store the chosen agent, so the next query uses
        // its id, and show its real name.
        this.agentSimpleBean = agentSimpleBean;
        tvAgentName.setText(agentSimpleBean.getRealName());
    }

    @Override
    public void onAgentSelectCall(AgentSimpleBean agentSimpleBean) {
        this.agentSimpleBean = agentSimpleBean;
        tvAgentName.setText(agentSimpleBean.getRealName());
    }

    @Override
    public void onSummarySuccess(FakeActiveSummaryBean bean) {
        // A null summary leaves the previous figures on screen.
        if (bean != null) {
            setSummaryInfo(bean.getNotDeductedAmountStr(),bean.getNotDeductedCount(),bean.getDeductedAmountStr(),bean.getDeductedCount(),bean.getTotalAmountStr(),bean.getTotalCount());
        }
    }

    /**
     * Builds one HTML line in which each amount string and each integer count is wrapped in a red
     * font tag, then shows it through AppTools.fromHtml. Clear passes zeros, so the line shows
     * empty totals.
     */
    private void setSummaryInfo(String op1,int op2,String op3,int op4,String op5,int op6){
        String countStr = String.format("待扣款金额: <font color=\"#ff0000\">%s</font> 元, &nbsp; 待扣款条数: <font color=\"#ff0000\">%d</font> 条, &nbsp; 已扣款金额: <font color=\"#ff0000\">%s</font> 元,&nbsp; 已扣款条数: <font color=\"#ff0000\">%d</font> 条, &nbsp;总金额: <font color=\"#ff0000\">%s</font> 元,&nbsp; 总条数: <font color=\"#ff0000\">%d</font> 条"
                , op1
                , op2
                , op3
                , op4
                , op5
                , op6
        );
        tvCount.setText(AppTools.fromHtml(String.format(countStr)));
    }

    private void setDefaultAgent() {
        // Resets the agent filter to the logged-in user's id and real name in a new bean, so
        // the agent list's entries are left untouched.
        agentSimpleBean = new AgentSimpleBean();
        agentSimpleBean.setId(AppTools.getLoginBean().getUserId());
        agentSimpleBean.setRealName(LApplication.getInstance().getUserInfoBean().getRealName());
        tvAgentName.setText(agentSimpleBean.getRealName());
    }
}
