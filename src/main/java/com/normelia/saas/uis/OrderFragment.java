/*
 * Shows a filterable, paged list of orders, and sends queries and most pickers through the OrderP
 * presenter. initData wires up the list adapter and pull-to-refresh, and it sets both trade dates
 * to today and the agent to the logged-in user. It then asks for agents, enums and page one.
 * Filter state lives in the bound views and the selected beans, and the public getters turn it
 * into query values, using 0 or -1 when nothing is chosen. pageIndex is shared by refresh,
 * load-more, query, onSuccess and onError, so each of them must keep it in step with the page last
 * asked for.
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
import com.normelia.saas.model.ActiveSummaryBean;
import com.normelia.saas.model.ActiveTypeBean;
import com.normelia.saas.model.AgentSimpleBean;
import com.normelia.saas.model.EnumBean;
import com.normelia.saas.model.OrderBean;
import com.normelia.saas.present.OrderP;
import com.normelia.saas.utils.AppConstant;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.AgentSelectCall;
import com.normelia.saas.view.OrderV;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as both the OrderV view and the AgentSelectCall target, so a picked agent arrives through
 * onAgentSelect or onAgentSelectCall, which have the same effect.
 */
public class OrderFragment extends XFragment<OrderP> implements OrderV, AgentSelectCall {


    @BindView(R.id.tvAgentName)
    AppCompatTextView tvAgentName;
    @BindView(R.id.linFold)
    LinearLayoutCompat linFold;
    @BindView(R.id.etMerchantNo)
    AppCompatEditText etMerchantNo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.imgFold)
    AppCompatImageView imgFold;
    @BindView(R.id.tvContainSub)
    AppCompatTextView tvContainSub;
    @BindView(R.id.tvTradeType)
    AppCompatTextView tvTradeType;
    @BindView(R.id.tvPayWay)
    AppCompatTextView tvPayWay;
    @BindView(R.id.tvTradeSTime)
    AppCompatTextView tvTradeSTime;
    @BindView(R.id.tvTradeETime)
    AppCompatTextView tvTradeETime;
    @BindView(R.id.tvPosTypeName)
    AppCompatTextView tvPosTypeName;

    @BindView(R.id.tvActiveType)
    AppCompatTextView tvActiveType;
    @BindView(R.id.tvStartDate)
    AppCompatTextView tvStartDate;
    @BindView(R.id.tvCloseDate)
    AppCompatTextView tvCloseDate;
    @BindView(R.id.etOrderNo)
    AppCompatEditText etOrderNo;
    @BindView(R.id.etTerminalId)
    AppCompatEditText etTerminalId;

    /**
     * Holds the rows shown: onSuccess replaces its list for page one and appends for later pages.
     */
    private BaseQuickAdapter<OrderBean.RecordsBean, BaseViewHolder> adapter;
    /**
     * The 1-based page last requested; load-more increments it first, and refresh, query and Clear
     * reset it to 1.
     */
    private int pageIndex = 1;
    /**
     * Null until onEnumSuccess runs; until then the trade type, pay way, product type and active
     * type pickers fetch enums instead of opening.
     */
    private EnumBean enumBean;
    /**
     * The first entry is the label getIsContainSub maps to 1 and the one Clear restores; any other
     * label maps to 0.
     */
    private List<CharSequence> containList = Arrays.asList("是", "否");
    /**
     * Selected picker entries, where null means no filter; the getters turn null into 0 for trade
     * type and pay way and into -1 for product type.
     */
    private EnumBean.KVBean tradeType,  payWay,posTypeBean;
    /**
     * setDefaultAgent replaces this in initData before any list request, so getAgentId gives the
     * logged-in user's id until another agent is picked.
     */
    private AgentSimpleBean agentSimpleBean = new AgentSimpleBean();
    private List<AgentSimpleBean> agentSimpleBeanList = new ArrayList<>();
    /**
     * Filled in place by onActiveTypeSuccess and cleared when the product type changes, so the
     * reference stays the same; empty means the active types for the current product type have not
     * loaded.
     */
    private @NonNull
    List<ActiveTypeBean> activeTypeBeans = new ArrayList<>();
    /**
     * Null until picked, and reset when the product type changes or Clear runs, so a chosen active
     * type never outlives its product type.
     */
    private ActiveTypeBean activeTypeBean;
    @BindView(R.id.tvCount)
    AppCompatTextView tvCount;

    @Override
    public void initData(Bundle savedInstanceState) {

        (adapter = new BaseQuickAdapter<OrderBean.RecordsBean, BaseViewHolder>(R.layout.item_order_order) {
            @Override
            protected void convert(BaseViewHolder holder, OrderBean.RecordsBean bean) {
                holder.setText(R.id.tvMerchantName, bean.getMerchantName());
                holder.setText(R.id.tvPosTypeName, bean.getPosTypeName());
                // Shows only the part of the trade time before its first space, so a date followed
                // by a time shows just the date.
                holder.setText(R.id.tvTradeTime, bean.getTradeTime().substring(0, bean.getTradeTime().indexOf(" ")));
                holder.setText(R.id.tvAmount, bean.getAmountStr());
                holder.setText(R.id.tvOrderNo, bean.getOrderNo());
                holder.setText(R.id.tvTerminalId, bean.getTerminalId());
            }
        }).addChildClickViewIds(R.id.tvDetail);
        // Only the detail view is registered as a child click, and it hands that row's record to
        // the presenter.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                OrderBean.RecordsBean item = (OrderBean.RecordsBean) adapter.getItem(position);
                if (view.getId() == R.id.tvDetail) {
                    getP().showDetail(item);
                }

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Increments first so the request asks for the next page; if that request fails,
                // onError steps the page back.
                getP().GetList(++pageIndex);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Turns load-more back on in case the last result reached the end; onSuccess
                // decides again from the new total.
                refreshLayout.setEnableLoadMore(true);
                getP().GetList(pageIndex = 1);
            }
        });
        ClassicsHeader mClassicsHeader = new ClassicsHeader(context);
        mClassicsHeader.setBackgroundResource(R.color.colorAccent);
        refreshLayout.setRefreshHeader(mClassicsHeader);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Load-more stays off until a result shows that more pages exist.
        refreshLayout.setEnableLoadMore(false);
        tvTradeSTime.setText(StringUtil.getDataTime("yyyy-MM-dd"));
        tvTradeETime.setText(StringUtil.getDataTime("yyyy-MM-dd"));

        // Sets the agent before the first list request so that getAgentId already reports the
        // logged-in user.
        setDefaultAgent();
        getP().GetAgent();
        getP().GetEnum();
        getP().GetList(pageIndex);
        recyclerView.setFocusable(false);
    }


    @Override
    public OrderP newP() {
        return new OrderP();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_order;
    }

    @OnClick({R.id.tvAgentName, R.id.tvCloseDate, R.id.tvStartDate, R.id.tvContainSub, R.id.tvTradeType,R.id.tvActiveType, R.id.tvTradeETime, R.id.tvPayWay,R.id.tvPosTypeName, R.id.tvTradeSTime, R.id.tvClear, R.id.btnQuery, R.id.imgFold})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAgentName:
                // If agents have not arrived yet, this tap only fetches them again; the user must
                // tap again to open the dialog.
                if (agentSimpleBeanList == null || agentSimpleBeanList.isEmpty()) {
                    getP().GetAgent();
                    return;
                }
                AppTools.showAgentDialog(context, agentSimpleBeanList, this::onAgentSelectCall);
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
            case R.id.tvClear:
                etMerchantNo.setText("");
                etOrderNo.setText("");
                etTerminalId.setText("");
                // Unlike initData, Clear leaves both trade dates empty instead of setting them to
                // today.
                tvTradeSTime.setText("");
                tvTradeETime.setText("");
                setDefaultAgent();
                tvContainSub.setText(containList.get(0));
                tradeType = null;
                tvTradeType.setText("全部");
                payWay = null;
                tvPayWay.setText("全部");
                posTypeBean=null;
                tvPosTypeName.setText("");
                activeTypeBean = null;
                tvActiveType.setText("");
                tvStartDate.setText("");
                tvCloseDate.setText("");
                // Empties the list and zeroes the totals right away, so old rows don't show while
                // the reload runs.
                adapter.setList(new ArrayList<>());
                setSummaryInfo("0", 0);
                // falls through: reload the first page after clearing the filters
            case R.id.btnQuery:
                // Setting the page to 1 first makes onSuccess replace the list instead of
                // appending to it.
                getP().GetList(pageIndex = 1);
                Kits.KeyBoard.hideKeyboard(context);
                break;
            case R.id.tvTradeSTime:
                // true marks the start date and false the end date; the presenter gets the view it
                // writes into.
                getP().showTradeDate((AppCompatTextView) view, true);
                break;
            case R.id.tvTradeETime:
                getP().showTradeDate((AppCompatTextView) view, false);
                break;
            case R.id.tvTradeType:
                if (enumBean == null) {
                    getP().GetEnum();
                    return;
                }
                getP().showTradeType(enumBean.getTradeType());
                break;
            case R.id.tvPayWay:
                if (enumBean == null) {
                    getP().GetEnum();
                    return;
                }
                getP().showPayWay(enumBean.getPayWay());
                break;

            case R.id.tvPosTypeName:
                if (enumBean == null) {
                    getP().GetEnum();
                    return;
                }
                getP().showPosType(enumBean.getPosType());
                break;
            case R.id.tvStartDate:
            // Both dates share one picker, told apart by the view passed in.
            case R.id.tvCloseDate:
                getP().showDate((AppCompatTextView) view);
                break;
            case R.id.tvActiveType:
                if (enumBean == null) {
                    getP().GetEnum();
                    return;
                }
                // The checks run in order: enums loaded, product types present, product type
                // chosen, active types loaded. The dialog opens only when all of them pass.
                if (enumBean.getPosType() == null || enumBean.getPosType().isEmpty()) {
                    T.showShort(context, "没有数据");
                    return;
                }
                if (posTypeBean == null) {
                    T.showShort(context, "请先选择产品类型");
                    return;
                }
                if (activeTypeBeans.isEmpty()) {
                    // Fetches active types for the chosen product type; the dialog opens on a
                    // later tap, once onActiveTypeSuccess has filled the list.
                    getP().GetActiveTypeEnum(posTypeBean.getId());
                    return;
                }
                getP().showActiveType(activeTypeBeans);
                break;
            case R.id.tvContainSub:
                getP().showContainDialog(containList);
                break;
        }
    }

    @Override
    public void onEnumSuccess(EnumBean enumBean) {
        this.enumBean = enumBean;

    }

    @Override
    public void onSuccess(OrderBean entity) {
        // Both finish calls run whichever action started the request, so neither indicator keeps
        // spinning.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null result or null records clears the list, whatever the page.
        if (entity == null || entity.getRecords() == null) {
            adapter.setList(new ArrayList<>());
        } else {
            if (pageIndex == 1) {
                adapter.setList(entity.getRecords());
            } else {
                adapter.addData(entity.getRecords());
            }

            // For example, with a page size of 20, page 3 and 55 total, 60 >= 55 turns load-more
            // off; with 61 total it stays on.
            if (pageIndex * AppConstant.PAGESIZE >= entity.getTotalCount()) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void onContainSelect(String containSubName) {
        // Skips setting the text when the label is unchanged.
        if (containSubName.equals(tvContainSub.getText().toString())) {
            return;
        }
        tvContainSub.setText(containSubName);
    }

    @Override
    public void onTradeTypeSelect(EnumBean.KVBean tradeBean) {
        tradeType = tradeBean;
        tvTradeType.setText(tradeBean.getName());

    }

    @Override
    public int getPosType() {
        // -1 means no product type has been chosen.
        return posTypeBean!=null?posTypeBean.getId():-1;
    }

    @Override
    public void onActiveTypeSelect(ActiveTypeBean bean) {
        activeTypeBean = bean;
        tvActiveType.setText(bean.getName());
    }

    @Override
    public void onPayWaySelect(EnumBean.KVBean kvBean) {
        payWay = kvBean;
        tvPayWay.setText(payWay.getName());
    }



    @Override
    public void onPosTypeSelect(EnumBean.KVBean kvBean) {
        posTypeBean=kvBean;
        tvPosTypeName.setText(posTypeBean.getName());
        // A new product type makes the chosen active type and its list stale, so both are reset
        // before fetching again.
        activeTypeBean = null;
        tvActiveType.setText("");
        activeTypeBeans.clear();
        adapter.notifyDataSetChanged();
        getP().GetActiveTypeEnum(posTypeBean.getId());
    }

    @Override
    public void onError(String message) {
        // Rolls back only a failed load-more. For example, page 3 fails and pageIndex returns to
        // 2, so the next load-more asks for page 3 again.
        if (refreshLayout.isLoading() && pageIndex > 1) {
            pageIndex--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        T.showShort(context, message);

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
        // A label equal to the first containList entry gives 1; anything else, including an empty
        // label, gives 0.
        return containList.get(0).toString().equals(tvContainSub.getText().toString())? 1:0;
    }

    public int getTradeType() {
        // 0 means no trade type, which matches the state Clear leaves.
        return tradeType !=null? tradeType.getId() : 0;
    }

    public int getPayWay() {
        return payWay !=null? payWay.getId() : 0;
    }

    public String getTradeSTime() {
        return tvTradeSTime.getText().toString().trim();
    }

    public String getTradeETime() {
        return tvTradeETime.getText().toString().trim();
    }

    @Override
    public int getActiveType() {
        // -1 means no active type, unlike the 0 used for trade type and pay way.
        return activeTypeBean != null ? activeTypeBean.getId() : -1;
    }

    @Override
    public String getStartTime() {
        // Not trimmed, unlike the trade dates; empty after Clear.
        return tvStartDate.getText().toString();
    }

    @Override
    public String getEndTime() {
        return tvCloseDate.getText().toString();
    }

    @Override
    public void onAgentSelect(AgentSimpleBean agentSimpleBean) {
        this.agentSimpleBean = agentSimpleBean;
        tvAgentName.setText(this.agentSimpleBean.getRealName());
    }

    /**
     * Has the same effect as onAgentSelect; this is the AgentSelectCall entry passed to the agent
     * dialog.
     */
    @Override
    public void onAgentSelectCall(AgentSimpleBean agentSimpleBean) {
        this.agentSimpleBean = agentSimpleBean;
        tvAgentName.setText(this.agentSimpleBean.getRealName());
    }

    @Override
    public void onAgentSuccess(List<AgentSimpleBean> entity) {
        // Rebuilt from scratch on each success: the entries AppTools adds go first, followed by
        // the agents received.
        agentSimpleBeanList.clear();
        AppTools.AddCurrent2AgentList(agentSimpleBeanList);
        agentSimpleBeanList.addAll(entity);
    }

    @Override
    public void onActiveTypeSuccess(@NonNull List<ActiveTypeBean> activeTypeBeans) {
        // Copies into the existing list instead of keeping the argument, so the field keeps its
        // reference.
        this.activeTypeBeans.clear();
        this.activeTypeBeans.addAll(activeTypeBeans);
    }

    @Override
    public void onSummarySuccess(ActiveSummaryBean activeSummaryBean) {
        // A null summary leaves the previous totals on screen.
        if (activeSummaryBean != null) {
            setSummaryInfo(activeSummaryBean.getTotalAmountStr(), activeSummaryBean.getTotalCount());
        }
    }

    private void setSummaryInfo(String amount, int count) {
        // Renders the amount and count in red through HTML; Clear passes "0" and 0.
        tvCount.setText(AppTools.fromHtml(String.format("累计金额：<font color=\"#ff0000\"> %s </font>元" + "  &emsp;   " + "总条数：<font color=\"#ff0000\"> %d </font>条", amount, count)));
    }

    private void setDefaultAgent() {
        // The default agent is the logged-in user, and Clear restores it. This writes into
        // a new bean, so list entries are left untouched.
        agentSimpleBean = new AgentSimpleBean();
        // The id comes from the login data and the shown name from the application's user info.
        agentSimpleBean.setId(AppTools.getLoginBean().getUserId());
        agentSimpleBean.setRealName(LApplication.getInstance().getUserInfoBean().getRealName());
        tvAgentName.setText(agentSimpleBean.getRealName());
    }

    public String getTerminalId() {
        return etTerminalId.getText().toString().trim();
    }

    public String getOrderNo() {
        return etOrderNo.getText().toString().trim();
    }
}
