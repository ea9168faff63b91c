/*
 * Shows one wallet's paged list of incoming entries, chosen by the WalletType intent extra, with a
 * foldable filter panel and a total-income line. initData picks the row layout from WalletType,
 * wires pull-to-refresh and load-more, then asks WalletDetailP for agents, enums and the first
 * page. Filter picks come back from presenter dialogs through the WalletDetailV callbacks and are
 * kept in the selection fields; the getters read them out as query values. pageIndex is shared by
 * refresh, load-more, onSuccess and onError, and each request must be issued with it already set
 * to the page being fetched.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normelia.saas.LApplication;
import com.normelia.saas.R;
import com.normelia.saas.model.ActiveSummaryBean;
import com.normelia.saas.model.ActiveTypeBean;
import com.normelia.saas.model.AgentSimpleBean;
import com.normelia.saas.model.EnumBean;
import com.normelia.saas.model.WalletDetailBean;
import com.normelia.saas.present.WalletDetailP;
import com.normelia.saas.utils.AppConstant;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.WalletDetailV;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WalletDetailActivity extends LoginedActivity<WalletDetailP> implements WalletDetailV {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvContainSub)
    AppCompatTextView tvContainSub;
    @BindView(R.id.etMerchantNo)
    AppCompatEditText etMerchantNo;
    @BindView(R.id.tvTradeType)
    AppCompatTextView tvTradeType;
    @BindView(R.id.tvPosTypeName)
    AppCompatTextView tvPosTypeName;
    @BindView(R.id.tvActiveType)
    AppCompatTextView tvActiveType;
    @BindView(R.id.tvTargetSTime)
    AppCompatTextView tvTargetSTime;
    @BindView(R.id.tvTargetETime)
    AppCompatTextView tvTargetETime;
    @BindView(R.id.tvSTime)
    AppCompatTextView tvSTime;
    @BindView(R.id.tvETime)
    AppCompatTextView tvETime;
    @BindView(R.id.tvAgentName)
    AppCompatTextView tvAgentName;
    @BindView(R.id.tvTargetTime)
    AppCompatTextView tvTargetTime;
    @BindView(R.id.tvCount)
    AppCompatTextView tvCount;
    @BindView(R.id.etOrderNo)
    AppCompatEditText etOrderNo;
    @BindView(R.id.linCreateTime)
    LinearLayoutCompat linCreateTime;
    @BindView(R.id.etMerchantPhone)
    AppCompatEditText etMerchantPhone;
    @BindView(R.id.imgFold)
    AppCompatImageView imgFold;
    @BindView(R.id.linFold)
    LinearLayoutCompat linFold;
    @BindView(R.id.etTerminalId)
    AppCompatEditText etTerminalId;
    @BindView(R.id.linTargetTime)
    LinearLayoutCompat linTargetTime;

    private BaseQuickAdapter<WalletDetailBean.RecordsBean, BaseViewHolder> adapter;
    /**
     * Page currently requested or shown, 1-based; load-more increments it before the request and
     * onError rolls it back.
     */
    private int pageIndex = 1;
    /**
     * Choices for the include-subordinates filter; getIsContainSub treats a match with the first
     * entry as 1 and anything else as 0.
     */
    private List<CharSequence> containList = Arrays.asList("是", "否");
    /**
     * Stays null until onEnumSuccess; the trade-type, product-type and active-type clicks fetch it
     * instead of opening a dialog while it is null.
     */
    private EnumBean enumBean;
    /**
     * Agent used as the query filter; setDefaultAgent replaces it with the logged-in user, and
     * onAgentSelect replaces it with the picked agent.
     */
    private AgentSimpleBean agentSimpleBean = new AgentSimpleBean();
    private List<AgentSimpleBean> agentSimpleBeanList = new ArrayList<>();
    private EnumBean.KVBean tradeType;
    private EnumBean.KVBean posTypeBean;
    /**
     * Cached active types for the selected product type, filled by onActiveTypeSuccess; the
     * active-type click fetches when this is empty and shows the dialog otherwise.
     */
    private List<ActiveTypeBean> activeTypeBeans = new ArrayList<>();
    private ActiveTypeBean activeTypeBean;
    /**
     * Wallet kind from the intent; only 1, 2, 3 and 5 map to a row layout, and the same values
     * drive binding, item clicks and filter differences.
     */
    private int WalletType = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        //设置title样式
        titleBar.setTitle(getIntent().getStringExtra("title").concat("入账明细"));
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                Kits.KeyBoard.hideKeyboard(context);
                finish();
            }
        });
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).titleBar(titleBar).init();
        WalletType = getIntent().getIntExtra("WalletType", 0);
        // res stays 0 for any other WalletType, which the check below turns into a toast and
        // finish before the adapter is built.
        int res = 0;
        switch (WalletType) {
            case 1:
                res = R.layout.item_wallet_cashback;
                break;
            case 2:
                res = R.layout.item_wallet_profit;
                break;
            case 3:
                res = R.layout.item_wallet_subsidy;
                break;
            case 5:
                res = R.layout.item_wallet_reward;
                break;
        }
        if (res == 0) {
            T.showShort(context, "钱包类型异常");
            finish();
            return;
        }
        // Every view id bound here must exist in the layout chosen above for the same WalletType,
        // because binding and layout are switched on the same value.
        adapter = new BaseQuickAdapter<WalletDetailBean.RecordsBean, BaseViewHolder>(res) {
            @Override
            protected void convert(BaseViewHolder holder, WalletDetailBean.RecordsBean recordsBean) {
                switch (WalletType) {
                    case 1:
                        holder.setText(R.id.tvPosTypeName, recordsBean.getPosTypeName());
                        holder.setText(R.id.tvAmountStr, recordsBean.getAmountStr());
                        holder.setText(R.id.tvMerchantNo, recordsBean.getMerchantNo());
                        holder.setText(R.id.tvTerminalId, recordsBean.getTerminalId());
                        holder.setText(R.id.tvAddTime, recordsBean.getAddTime());
                        holder.setText(R.id.tvActiveTypeName, recordsBean.getActiveTypeName());
                        holder.setText(R.id.tvStateName, recordsBean.getStateName());
                        break;
                    case 2:
                        holder.setText(R.id.tvTradeAmount, recordsBean.getTradeAmountStr());
                        holder.setText(R.id.tvProfitAmount, recordsBean.getProfitAmountStr());
                        holder.setText(R.id.tvOrderNo, recordsBean.getOrderNo());
                        holder.setText(R.id.tvDate, recordsBean.getAddTime());
                        holder.setText(R.id.tvStateName, recordsBean.getStateName());
                        break;
                    case 3:
                        holder.setText(R.id.tvDebitType, recordsBean.getRemark());
                        holder.setText(R.id.tvAmount, recordsBean.getAmountStr());
                        holder.setText(R.id.tvOrderNo, recordsBean.getOrderNo());
                        holder.setText(R.id.tvMerchantNo, recordsBean.getMerchantNo());
                        holder.setText(R.id.tvDate, recordsBean.getAddTime());
                        break;
                    case 5:
                        holder.setText(R.id.tvPosType, recordsBean.getPosTypeName());
                        holder.setText(R.id.tvAmount, recordsBean.getAmountStr());
                        holder.setText(R.id.tvMerchantNo, recordsBean.getMerchantNo());
                        holder.setText(R.id.tvTerminalId, recordsBean.getTerminalId());
                        holder.setText(R.id.tvDate, recordsBean.getAddTime());
                        holder.setText(R.id.tvDebitType, recordsBean.getRemark());
                        holder.setText(R.id.tvActiveType, recordsBean.getActiveTypeName());
                        holder.setText(R.id.tvStateName, recordsBean.getStateName());
                        break;
                }
            }
        };
        // Types 1, 2 and 5 open a detail dialog by record id with a different code each; type 3
        // lets the presenter show the subsidy detail from the record itself.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int i) {
                WalletDetailBean.RecordsBean recordsBean = (WalletDetailBean.RecordsBean) quickAdapter.getItem(i);
                switch (WalletType) {
                    case 1:
                        AppTools.GetDialogDetail(WalletDetailActivity.this, context, recordsBean.getId(), 4);
                        break;
                    case 2:
                        AppTools.GetDialogDetail(WalletDetailActivity.this, context, recordsBean.getId(), 5);
                        break;
                    case 3:
                        getP().showSubsidyDetail(recordsBean);
                        break;
                    case 5:
                        AppTools.GetDialogDetail(WalletDetailActivity.this, context, recordsBean.getId(), 6);
                        break;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Both callbacks set pageIndex before calling GetList, so onSuccess can tell a first page
        // (replace the list) from a later one (append).
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Pre-increment makes the request fetch the next page; if it fails, onError steps
                // pageIndex back so a retry asks for the same page.
                getP().GetList(WalletType, ++pageIndex);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is turned back on before a refresh, since onSuccess may have turned it
                // off after reaching the last page.
                WalletDetailActivity.this.refreshLayout.setEnableLoadMore(true);
                getP().GetList(WalletType, pageIndex = 1);
            }
        });
        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        classicsHeader.setBackgroundResource(R.color.colorAccent);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Load-more stays off until the first response shows whether more pages exist.
        refreshLayout.setEnableLoadMore(false);
        // The subsidy wallet hides the creation-time row, and the profit wallet relabels the
        // target-time header as trade time.
        if (3 == WalletType) linCreateTime.setVisibility(View.GONE);
        if (2 == WalletType) tvTargetTime.setText("交易时间");
        // The agent filter starts as the logged-in user, so the first GetList is already scoped to
        // that agent.
        setDefaultAgent();
        getP().GetAgent();
        getP().GetEnum();
        getP().GetList(WalletType, pageIndex);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_detail;
    }

    @Override
    public WalletDetailP newP() {
        return new WalletDetailP();
    }

    /**
     * Single click handler for the filter panel; each dialog-opening branch hands the result back
     * through a WalletDetailV callback rather than returning it here.
     */
    @OnClick({R.id.tvTradeType, R.id.tvContainSub, R.id.tvActiveType, R.id.tvPosTypeName, R.id.tvClear, R.id.tvSTime, R.id.tvETime, R.id.tvTargetSTime, R.id.tvTargetETime, R.id.tvAgentName, R.id.btnQuery, R.id.imgFold})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTradeType:
                if (null == enumBean) {
                    getP().GetEnum();
                    return;
                }
                getP().showTradeType(enumBean.getTradeType());
                break;
            case R.id.tvContainSub:
                getP().showContainDialog(containList);
                break;
            case R.id.tvAgentName:
                getP().showAgentDialog(agentSimpleBeanList);
                break;
            case R.id.tvTargetSTime:
            case R.id.tvTargetETime:
            case R.id.tvSTime:
            case R.id.tvETime:
                // The profit wallet uses the presenter's limited date picker and the others use
                // the plain one; either writes into the tapped text view, which the time getters
                // read.
                if (2 == WalletType)
                    getP().showLimitDate((AppCompatTextView) view);
                else getP().showDate((AppCompatTextView) view);
                break;
            case R.id.tvPosTypeName:
                if (null == enumBean) {
                    getP().GetEnum();
                    return;
                }
                getP().showPosType(enumBean.getPosType());
                break;
            case R.id.tvActiveType:
                if (null == enumBean) {
                    getP().GetEnum();
                    return;
                }
                // Active types depend on a product type, so the dialog needs a non-empty
                // product-type list and a chosen product type first.
                if (null == enumBean.getPosType() || enumBean.getPosType().isEmpty()) {
                    T.showShort(context, "没有数据");
                    return;
                }
                if (null == posTypeBean) {
                    T.showShort(context, "请先选择产品类型");
                    return;
                }
                // An empty cache only starts a fetch; onActiveTypeSuccess just stores the result,
                // so the user taps again to see the dialog.
                if (activeTypeBeans.isEmpty())
                    getP().GetActiveTypeEnum(posTypeBean.getId());
                else {
                    getP().showActiveType(activeTypeBeans);

                }
                break;
            // Resets every filter to its start state (own agent, first include-subordinates
            // choice, no type picks, blank dates), empties the list and total, then reloads page
            // 1.
            case R.id.tvClear:
                etMerchantNo.setText("");
                etOrderNo.setText("");
                etMerchantPhone.setText("");
                etTerminalId.setText("");
                setDefaultAgent();
                tvContainSub.setText(containList.get(0));
                tradeType = null;
                tvTradeType.setText("");
                posTypeBean = null;
                tvPosTypeName.setText("");
                activeTypeBean = null;
                tvActiveType.setText("");
                tvTargetSTime.setText("");
                tvTargetETime.setText("");
                tvSTime.setText("");
                tvETime.setText("");
                adapter.setList(new ArrayList<>());
                setSummaryInfo("0", 0);
                getP().GetList(WalletType, pageIndex = 1);
                Kits.KeyBoard.hideKeyboard(context);
                break;
            case R.id.btnQuery:
                // Assigning pageIndex = 1 inside the call makes a new query replace the list
                // instead of appending to it.
                getP().GetList(WalletType, pageIndex = 1);
                Kits.KeyBoard.hideKeyboard(context);
                break;
            case R.id.imgFold:
                // Toggles the extra filter rows and swaps the arrow icon to match.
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
     * Ends whichever refresh or load-more is running, then replaces the list on page 1 and appends
     * on later pages.
     */
    @Override
    public void onSuccess(WalletDetailBean walletDetailBean) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (null != walletDetailBean && null != walletDetailBean.getRecords()) {
            if (pageIndex == 1) adapter.setList(walletDetailBean.getRecords());
            else adapter.addData(walletDetailBean.getRecords());
            // Load-more stays on while fewer rows than the total have been covered; with a page
            // size of 20 and 45 records, page 2 gives 40 < 45 and keeps it on, page 3 gives 60 ≥
            // 45 and turns it off.
            if (pageIndex * AppConstant.PAGESIZE >= walletDetailBean.getTotalCount())
                refreshLayout.setEnableLoadMore(false);
            else refreshLayout.setEnableLoadMore(true);
        } else adapter.setList(new ArrayList<>());

    }

    @Override
    public void onContainSelect(String contain) {
        // Choosing the value already shown does nothing.
        if (contain.equals(tvContainSub.getText().toString()))
            return;
        tvContainSub.setText(contain);
    }

    @Override
    public void onError(String msg) {
        // Only a failed load-more past page 1 undoes the increment made in onLoadMore; refresh and
        // query requests already set pageIndex to 1.
        if (refreshLayout.isLoading() && pageIndex > 1) pageIndex--;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        T.showShort(context, msg);
    }

    public String getMerchantNo() {
        return etMerchantNo.getText().toString().trim();
    }

    public String getOrderNo() {
        return etOrderNo.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return etMerchantPhone.getText().toString().trim();
    }

    @Override
    public int getAgentId() {
        return agentSimpleBean.getId();
    }

    @Override
    public int getIsContainSub() {
        // Returns 1 when the shown text equals the first choice and 0 otherwise, including when
        // the text matches neither choice.
        return containList.get(0).toString().equals(tvContainSub.getText().toString()) ? 1 : 0;
    }

    public int getTradeType() {
        // Returns 0 when no trade type is picked, while getActiveType and getPosType return -1 for
        // no pick.
        if (null != tradeType)
            return tradeType.getId();
        return 0;
    }

    @Override
    public String getTerminalId() {
        return etTerminalId.getText().toString().trim();
    }

    @Override
    public int getActiveType() {
        if (null != activeTypeBean)
            return activeTypeBean.getId();
        return -1;
    }

    @Override
    public String getTargetSTime() {
        return tvTargetSTime.getText().toString();
    }

    @Override
    public String getTargetETime() {
        return tvTargetETime.getText().toString();
    }

    public String getSTime() {
        return tvSTime.getText().toString();
    }

    public String getETime() {
        return tvETime.getText().toString();
    }


    /**
     * Rebuilds the agent list: AppTools.AddCurrent2AgentList works on the emptied list before the
     * fetched agents are appended after it.
     */
    @Override
    public void onAgentSuccess(List<AgentSimpleBean> agentSimpleBeans) {
        agentSimpleBeanList.clear();
        AppTools.AddCurrent2AgentList(agentSimpleBeanList);
        agentSimpleBeanList.addAll(agentSimpleBeans);
    }

    @Override
    public int getPosType() {
        if (null != posTypeBean)
            return posTypeBean.getId();
        return -1;
    }

    @Override
    public void onActiveTypeSuccess(List<ActiveTypeBean> activeTypeBeanList) {
        activeTypeBeans.clear();
        activeTypeBeans.addAll(activeTypeBeanList);
    }

    /**
     * A new product type clears the chosen active type, because it belongs to the old product, and
     * fetches that product's active types into the cache.
     */
    @Override
    public void onPosTypeSelect(EnumBean.KVBean type) {
        tvPosTypeName.setText((posTypeBean = type).getName());
        activeTypeBean = null;
        tvActiveType.setText("");
        adapter.notifyDataSetChanged();
        getP().GetActiveTypeEnum(posTypeBean.getId());

    }

    public void onTradeTypeSelect(EnumBean.KVBean type) {
        tvTradeType.setText((tradeType = type).getName());

    }

    @Override
    public void onActiveTypeSelect(ActiveTypeBean activeTypeBean) {
        tvActiveType.setText((this.activeTypeBean = activeTypeBean).getName());

    }

    @Override
    public void onAgentSelect(AgentSimpleBean agentSimpleBean) {
        tvAgentName.setText((this.agentSimpleBean = agentSimpleBean).getRealName());
    }

    /**
     * A null summary leaves the total line unchanged.
     */
    @Override
    public void onSummarySuccess(ActiveSummaryBean activeSummaryBean) {
        if (null != activeSummaryBean)
            setSummaryInfo(activeSummaryBean.getTotalAmountStr(), activeSummaryBean.getTotalCount());
    }

    /**
     * Renders the total as HTML with the amount in red; the count argument is not shown.
     */
    private void setSummaryInfo(String totalAmount, int count) {
        tvCount.setText(AppTools.fromHtml(String.format(String.format("累计收益：<font color=\"#ff0000\"> %s </font>元", totalAmount))));
    }

    /**
     * Builds a fresh agent from the login user id and the application's user real name, then shows
     * that name in the agent field.
     */
    private void setDefaultAgent() {
        agentSimpleBean = new AgentSimpleBean();
        agentSimpleBean.setId(AppTools.getLoginBean().getUserId());
        agentSimpleBean.setRealName(LApplication.getInstance().getUserInfoBean().getRealName());
        tvAgentName.setText(agentSimpleBean.getRealName());
    }
}
