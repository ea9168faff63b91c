/*
 * Shows a filterable, paged list of order records with summary totals, and lets the user pick an
 * agency, trade type, pay way, product type, activity and date ranges. initData sets up the list,
 * the pull-to-refresh and load-more handlers and the default filters, then asks the presenter for
 * agents, enum lists and page 1. Taps either open a picker through the presenter or, when the data
 * it needs has not arrived, request that data and stop. Picks come back through the on...Select
 * callbacks, which store beans in fields that the getters turn into ids, with 0 or -1 when nothing
 * is picked. pageIndex is shared by refresh, load-more, query, clear, onSuccess and onError.
 */
package com.normelia.saas.uis;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.normelia.saas.model.ActiveTypeBean;
import com.normelia.saas.model.AgentSimpleBean;
import com.normelia.saas.model.EnumBean;
import com.normelia.saas.model.GatherSummaryBean;
import com.normelia.saas.model.OrderGatherBean;
import com.normelia.saas.present.OrderGatherP;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.AgentSelectCall;
import com.normelia.saas.view.OrderGatherV;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderGatherFragment extends XFragment<OrderGatherP> implements OrderGatherV, AgentSelectCall {
    @BindView(R.id.tvContainSub)
    AppCompatTextView tvContainSub;
    @BindView(R.id.tvAgentName)
    AppCompatTextView tvAgentName;
    @BindView(R.id.etMerchantNo)
    AppCompatEditText etMerchantNo;
    @BindView(R.id.tvStartDate)
    AppCompatTextView tvStartDate;
    @BindView(R.id.tvCloseDate)
    AppCompatTextView tvCloseDate;
    @BindView(R.id.etTerminalId)
    AppCompatEditText etTerminalId;
    @BindView(R.id.tvCount)
    AppCompatTextView tvCount;
    @BindView(R.id.tvTotalAmount)
    AppCompatTextView tvTotalAmount;
    @BindView(R.id.tvScanAmount)
    AppCompatTextView tvScanAmount;
    @BindView(R.id.tvPosAmount)
    AppCompatTextView tvPosAmount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvTradeSTime)
    AppCompatTextView tvTradeSTime;
    @BindView(R.id.tvTradeETime)
    AppCompatTextView tvTradeETime;
    /**
     * Row adapter built in initData; onSuccess either replaces its list (page 1) or appends to it
     * (later pages).
     */
    private BaseQuickAdapter<OrderGatherBean.RecordsBean, BaseViewHolder> adapter;
    @BindView(R.id.imgFold)
    AppCompatImageView imgFold;
    @BindView(R.id.linFold)
    LinearLayoutCompat linFold;

    @BindView(R.id.tvTradeType)
    AppCompatTextView tvTradeType;
    @BindView(R.id.tvPayWay)
    AppCompatTextView tvPayWay;
    @BindView(R.id.tvPosTypeName)
    AppCompatTextView tvPosTypeName;
    @BindView(R.id.tvActiveType)
    AppCompatTextView tvActiveType;

    /**
     * One-based page number; reset to 1 by refresh, query and clear, raised only by load-more and
     * lowered again by onError when a load-more fails.
     */
    private int pageIndex = 1;
    private EnumBean enumBean; // 枚举列表
    private EnumBean.KVBean tradeType; // 交易类型
    private EnumBean.KVBean payWay; // 交易途径
    private EnumBean.KVBean posTypeBean; // 产品类型
    private ActiveTypeBean activeTypeBean; //  活动名称
    /**
     * The first entry is the "include sub-agents" answer: getIsContainSub returns 1 only when the
     * label equals it, and tvClear puts it back on the label.
     */
    private List<CharSequence> containList = Arrays.asList("是", "否");
    /**
     * Agency filter sent through getAgentId; setDefaultAgent replaces it with the logged-in user,
     * and either agent-select callback replaces it with the picked agency.
     */
    private AgentSimpleBean agentSimpleBean = new AgentSimpleBean(); // 机构
    /**
     * Choices for the agency dialog, rebuilt by onAgentSuccess; while it is empty, tapping the
     * agency label only requests it again.
     */
    private List<AgentSimpleBean> agentSimpleBeanList = new ArrayList<>();
    /**
     * Activity choices for the current product type, replaced in full by onActiveTypeSuccess.
     */
    private List<ActiveTypeBean> activeTypeBeans = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        (adapter = new BaseQuickAdapter<OrderGatherBean.RecordsBean, BaseViewHolder>(R.layout.item_order_ordergather) {

            @Override
            protected void convert(BaseViewHolder holder, OrderGatherBean.RecordsBean item) {
                holder.setText(R.id.tvMerchantName, item.getMerchantName());
                holder.setText(R.id.tvPosTypeName, item.getPosTypeName());
                // Keeps only the text before the first space of the start time, so "D T" shows as
                // "D"; a null or empty time shows as an empty cell instead of failing on split.
                holder.setText(R.id.tvTradeTime, TextUtils.isEmpty(item.getStartTime()) ? "" : item.getStartTime().split(" ")[0]);
                holder.setText(R.id.tvAmount, item.getAmountStr());
                holder.setText(R.id.tvTradeType, item.getPayWayStr());
                holder.setText(R.id.tvTerminalId, item.getTerminalId());
            }
        }).addChildClickViewIds(R.id.tvDetail);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                OrderGatherBean.RecordsBean item = (OrderGatherBean.RecordsBean) adapter.getItem(position);
                if (view.getId() == R.id.tvDetail) {
                    getP().showDetail(item);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Pre-increment, so the request is for the next page and pageIndex already holds
                // it when onSuccess decides between replacing and appending.
                getP().GetList(++pageIndex);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // onSuccess may have switched load-more off on a short last page, so a refresh
                // switches it back on before reloading page 1.
                OrderGatherFragment.this.refreshLayout.setEnableLoadMore(true);
                pageIndex = 1;
                getP().GetList(pageIndex);
            }
        });
        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        classicsHeader.setBackgroundResource(R.color.colorAccent);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Load-more stays off until the first onSuccess compares the loaded rows with the total
        // count.
        refreshLayout.setEnableLoadMore(false);
        // Both trade-time filters start at today's date as yyyy-MM-dd; tvClear empties them
        // instead of going back to today.
        tvTradeSTime.setText(StringUtil.getDataTime("yyyy-MM-dd"));
        tvTradeETime.setText(StringUtil.getDataTime("yyyy-MM-dd"));
        // Sets the agency filter to the logged-in user before the first GetList call below.
        setDefaultAgent();

        getP().GetAgent();
        getP().GetEnum();
        getP().GetList(pageIndex);
        recyclerView.setFocusable(false);
    }

    @Override
    public OrderGatherP newP() {
        return new OrderGatherP();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_ordergather;
    }

    @OnClick({R.id.btnQuery, R.id.tvStartDate, R.id.tvCloseDate, R.id.tvAgentName, R.id.tvContainSub, R.id.tvTradeSTime, R.id.tvTradeETime, R.id.tvClear, R.id.tvTradeType,
            R.id.tvPayWay, R.id.tvPosTypeName, R.id.imgFold, R.id.tvActiveType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAgentName:
                // 机构
                if (agentSimpleBeanList == null || agentSimpleBeanList.isEmpty()) {
                    getP().GetAgent();
                    return;
                }

                AppTools.showAgentDialog(context, agentSimpleBeanList, this::onAgentSelectCall);
                break;
            case R.id.imgFold:
                // Toggles the folded filter panel and swaps the arrow icon to match its new state.
                if (linFold.getVisibility() == View.VISIBLE) {
                    imgFold.setImageResource(R.mipmap.icon_down);
                    linFold.setVisibility(View.GONE);
                } else {
                    imgFold.setImageResource(R.mipmap.icon_up);
                    linFold.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvPayWay: {
                // Same lazy pattern as the agency picker: with no enum lists yet, the tap just
                // requests them.
                if (enumBean == null) {
                    getP().GetEnum();
                    return;
                }
                getP().showPayWay(enumBean.getPayWay());
                break;
            }

            case R.id.tvTradeType: {
                if (enumBean == null) {
                    getP().GetEnum();
                    return;
                }
                getP().showTradeType(enumBean.getTradeType());
                break;
            }

            //是否包含二级代理
            case R.id.tvContainSub: {
                getP().showContainDialog(containList);
                break;
            }

            case R.id.btnQuery: {
                // Back to page 1 so onSuccess replaces the rows rather than appending the new
                // query's results to the old ones.
                pageIndex = 1;
                getP().GetList(pageIndex);
                Kits.KeyBoard.hideKeyboard(context);
                break;
            }
            case R.id.tvStartDate:
            case R.id.tvCloseDate: {
                // Both date labels share one picker; the tapped view is passed so the picked date
                // lands on that label.
                getP().showDate((AppCompatTextView) view);
                break;
            }

            case R.id.tvTradeSTime:
                // true marks the start of the trade-time range; the end label below passes false.
                getP().showTradeDate((AppCompatTextView) view, true);
                break;
            case R.id.tvTradeETime:
                getP().showTradeDate((AppCompatTextView) view, false);
                break;

            case R.id.tvClear: {
                // Resets every filter to its empty state: getTradeType and getPayWay then return
                // 0, getPosType and getActiveType return -1, and the agency goes back to the
                // logged-in user.
                etMerchantNo.setText("");
                etTerminalId.setText("");
                tvTradeSTime.setText("");
                tvTradeETime.setText("");
                setDefaultAgent();
                tvContainSub.setText(containList.get(0));

                // 交易类型
                tradeType = null;
                tvTradeType.setText("全部");

                // 交易途径
                payWay = null;
                tvPayWay.setText("全部");

                // 产品类型
                posTypeBean = null;
                tvPosTypeName.setText("");

                //活动名称
                activeTypeBean = null;
                tvActiveType.setText("");

                // 开始时间
                tvStartDate.setText("");
                // 结束时间
                tvCloseDate.setText("");

                // Empties the rows and zeroes the totals at once, so old results are not shown
                // while page 1 is reloaded.
                adapter.setList(new ArrayList<>());
                setSummaryInfo(null);
                pageIndex = 1;
                getP().GetList(pageIndex);
                Kits.KeyBoard.hideKeyboard(context);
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
                // 活动名称
                if (enumBean == null) {
                    getP().GetEnum();
                    return;
                }
                // An activity can only be picked after a product type, because the activity list
                // is requested per product-type id.
                if (enumBean.getPosType() == null || enumBean.getPosType().isEmpty()) {
                    T.showShort(context, "没有数据");
                    return;
                }
                if (posTypeBean == null) {
                    T.showShort(context, "请先选择产品类型");
                    return;
                }
                // With no activities loaded yet, the tap requests them for the chosen product type
                // and returns; the picker opens on a later tap.
                if (activeTypeBeans.isEmpty()) {
                    getP().GetActiveTypeEnum(posTypeBean.getId());
                    return;
                }
                getP().showActiveType(activeTypeBeans);
                break;
            }
        }
    }


    // 绑定枚举列表
    @Override
    public void onEnumSuccess(EnumBean bean) {
        enumBean = bean;

    }

    @Override
    public void onActiveTypeSuccess(List<ActiveTypeBean> beans) {
        // Replaces rather than merges, so activities of an earlier product type do not stay in the
        // picker.
        activeTypeBeans.clear();
        activeTypeBeans.addAll(beans);
    }

    @Override
    public void onSuccess(OrderGatherBean bean) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null result or null records empties the list whatever page was requested.
        if (bean == null || bean.getRecords() == null) {
            adapter.setList(new ArrayList<>());
            return;
        }

        if (pageIndex == 1) {
            adapter.setList(bean.getRecords());
        } else {
            adapter.addData(bean.getRecords());
        }

        // 每页 20 条
        int count = pageIndex * 20;
        if (count >= bean.getTotalCount()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }

    }


    @Override
    public void onContainSelect(String subTwo) {
        // Picking the answer already shown leaves the label as it is.
        if (subTwo.equals(tvContainSub.getText().toString())) {
            return;
        }
        tvContainSub.setText(subTwo);
    }

    @Override
    public void onError(String msg) {
        // Rolls back a failed load-more so that the next one asks for the same page again: if page
        // 3 fails, pageIndex goes back to 2 and the next load-more requests 3.
        if (refreshLayout.isLoading() && pageIndex > 1) {
            pageIndex--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        T.showShort(context, msg);
    }

    @Override
    public String getMerchantNo() {
        return etMerchantNo.getText().toString().trim();
    }

    @Override
    public int getAgentId() {
        return agentSimpleBean.getId();
    }

    @Override
    public int getIsContainSub() {
        // 1 when the label shows containList's first entry, 0 for any other text.
        return containList.get(0).toString().equals(tvContainSub.getText().toString()) ? 1 : 0;
    }

    public int getTradeType() {
        // 0 means no trade type is picked; getPosType and getActiveType use -1 for the same case.
        return tradeType != null ? tradeType.getId() : 0;
    }

    public int getPayWay() {
        return payWay != null ? payWay.getId() : 0;
    }

    public String getTradeSTime() {
        return tvTradeSTime.getText().toString().trim();
    }

    public String getTradeETime() {
        return tvTradeETime.getText().toString().trim();
    }

    @Override
    public int getActiveType() {
        return activeTypeBean != null ? activeTypeBean.getId() : -1;

    }

    @Override
    public String getStartTime() {
        // Returned as shown, not trimmed, unlike the trade-time, merchant and terminal getters.
        return tvStartDate.getText().toString();
    }

    @Override
    public String getEndTime() {
        return tvCloseDate.getText().toString();
    }

    @Override
    public void onAgentSuccess(List<AgentSimpleBean> beans) {
        // Clears the list, passes it to AppTools.AddCurrent2AgentList, then appends the agents
        // from the server after whatever that call added.
        agentSimpleBeanList.clear();
        AppTools.AddCurrent2AgentList(agentSimpleBeanList);
        agentSimpleBeanList.addAll(beans);
    }

    @Override
    public int getPosType() {
        return posTypeBean != null ? posTypeBean.getId() : -1;
    }

    @Override
    public void onPosTypeSelect(EnumBean.KVBean kvBean) {
        // A new product type makes the chosen activity stale, so the activity is cleared and the
        // activities for the new type are requested.
        posTypeBean = kvBean;
        tvPosTypeName.setText(kvBean.getName());
        activeTypeBean = null;
        tvActiveType.setText("");
        adapter.notifyDataSetChanged();
        getP().GetActiveTypeEnum(posTypeBean.getId());
    }

    @Override
    public void onTradeTypeSelect(EnumBean.KVBean kvBean) {
        tradeType = kvBean;
        tvTradeType.setText(kvBean.getName());
    }

    @Override
    public void onPayWaySelect(EnumBean.KVBean kvBean) {
        payWay = kvBean;
        tvPayWay.setText(kvBean.getName());
    }

    @Override
    public void onActiveTypeSelect(ActiveTypeBean activeTypeBean) {
        this.activeTypeBean = activeTypeBean;
        tvActiveType.setText(activeTypeBean.getName());
    }

    @Override
    public void onAgentSelect(AgentSimpleBean agentSimpleBean) {
        // Same effect as onAgentSelectCall; the two callbacks come from the view interface and the
        // dialog callback.
        this.agentSimpleBean = agentSimpleBean;
        tvAgentName.setText(agentSimpleBean.getRealName());
    }

    @Override
    public void onAgentSelectCall(AgentSimpleBean agentSimpleBean) {
        this.agentSimpleBean = agentSimpleBean;
        tvAgentName.setText(agentSimpleBean.getRealName());
    }

    @Override
    public void onSummarySuccess(GatherSummaryBean bean) {
        // A null summary leaves the totals already shown; zeros are shown only when tvClear calls
        // setSummaryInfo(null).
        if (bean != null) {
            setSummaryInfo(bean);
        }
    }

    private void setSummaryInfo(GatherSummaryBean bean) {
        // A null bean shows "0" in all four totals; otherwise each value is turned into text by
        // concatenating it with an empty string.
        tvCount.setText(bean == null ? "0" : bean.getTotalCount() + "");
        tvTotalAmount.setText(bean == null ? "0" : bean.getTotalAmountStr() + "");
        tvScanAmount.setText(bean == null ? "0" : bean.getScanAmountStr() + "");
        tvPosAmount.setText(bean == null ? "0" : bean.getPosAmountStr() + "");
    }

    private void setDefaultAgent() {
        // Rebuilds the agency from the login id and the user's real name and shows that name, so
        // the default holds no field left from an earlier pick.
        agentSimpleBean = new AgentSimpleBean();
        agentSimpleBean.setId(AppTools.getLoginBean().getUserId());
        agentSimpleBean.setRealName(LApplication.getInstance().getUserInfoBean().getRealName());
        tvAgentName.setText(agentSimpleBean.getRealName());
    }

    public String getTerminalId() {
        return etTerminalId.getText().toString().trim();
    }


}
