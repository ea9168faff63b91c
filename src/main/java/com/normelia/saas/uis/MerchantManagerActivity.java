/*
 * A searchable, paged list of merchants with a collapsible filter form, where the user can tick
 * several rows and open a batch rate change for them. MerchantManagerP does the loading, and the
 * filter values are exposed to it through the MerchantManagerV getters below. Results come back to
 * onSuccess, onEnumSuccess, onAgentSuccess and onActiveTypeSuccess, and failures come back to
 * onError. Several lists load lazily: the merchant state, product type and active type pickers
 * need enumBean first, and the active type picker also needs a product type to be chosen.
 * pageIndex is shared by refresh, load-more, onSuccess and onError, and it drives whether results
 * replace or append.
 */
package com.normelia.saas.uis;

import android.os.Bundle;
import android.text.TextUtils;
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
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normelia.saas.LApplication;
import com.normelia.saas.R;
import com.normelia.saas.model.ActiveTypeBean;
import com.normelia.saas.model.AgentSimpleBean;
import com.normelia.saas.model.EnumBean;
import com.normelia.saas.model.MerchantBean;
import com.normelia.saas.present.MerchantManagerP;
import com.normelia.saas.utils.AppConstant;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.AgentSelectCall;
import com.normelia.saas.view.MerchantManagerV;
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

public class MerchantManagerActivity extends LoginedActivity<MerchantManagerP> implements
        MerchantManagerV,
        AgentSelectCall {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.etMerchantName)
    AppCompatEditText etMerchantName;
    @BindView(R.id.etMerchantPhone)
    AppCompatEditText etMerchantPhone;
    @BindView(R.id.tvAgentName)
    AppCompatTextView tvAgentName;
    @BindView(R.id.tvContainSub)
    AppCompatTextView tvContainSub;
    @BindView(R.id.tvMerchantState)
    AppCompatTextView tvMerchantState;
    @BindView(R.id.etTerminalId)
    AppCompatEditText etTerminalId;
    @BindView(R.id.tvPosTypeName)
    AppCompatTextView tvPosTypeName;
    @BindView(R.id.tvActiveType)
    AppCompatTextView tvActiveType;
    @BindView(R.id.tvStartDate)
    AppCompatTextView tvStartDate;
    @BindView(R.id.tvCloseDate)
    AppCompatTextView tvCloseDate;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvCount)
    AppCompatTextView tvCount;
    /**
     * The block of advanced filters that imgFold shows and hides.
     */
    @BindView(R.id.linFold)
    LinearLayoutCompat linFold;
    @BindView(R.id.imgFold)
    AppCompatImageView imgFold;

    /**
     * Holds every page loaded so far. Each record's select flag is the multi-select state that
     * btnSubmit reads.
     */
    private BaseQuickAdapter<MerchantBean.RecordsBean, BaseViewHolder> adapter;

    /**
     * One-based page number. onLoadMore increments it before requesting, onError rolls it back
     * after a failed load-more, and onSuccess uses it to choose between replacing and appending.
     */
    private int pageIndex = 1;
    /**
     * Null until onEnumSuccess runs. While it is null, tapping a picker that needs it requests the
     * enums instead of opening.
     */
    private EnumBean enumBean;
    /**
     * When null, getMerchantState reports 1.
     */
    private EnumBean.KVBean merchantState;
    private ActiveTypeBean activeTypeBean;
    /**
     * The first entry means "include subordinates". getIsContainSub compares the displayed text
     * against it.
     */
    private List<CharSequence> containList = Arrays.asList("是", "否");
    private EnumBean.KVBean posTypeBean;

    /**
     * setDefaultAgent replaces this with the logged-in user before the first query.
     */
    private AgentSimpleBean agentSimpleBean = new AgentSimpleBean();
    /**
     * Emptied and refilled by onAgentSuccess. While it is empty, tapping the agent field fetches
     * instead of opening the dialog.
     */
    private List<AgentSimpleBean> agentSimpleBeanList = new ArrayList<>();
    /**
     * Active types for the currently chosen product type, filled by onActiveTypeSuccess.
     */
    private List<ActiveTypeBean> activeTypeBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_manager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setTitle(getIntent().getStringExtra("title"));
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                // Hides the keyboard before closing, since a filter field may still have focus.
                Kits.KeyBoard.hideKeyboard(context);
                finish();
            }

        });
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .titleBar(titleBar)
                .init();
        (adapter = new BaseQuickAdapter<MerchantBean.RecordsBean, BaseViewHolder>(R.layout.item_merchant_manager) {
            // Binds one merchant row. The modify link is hidden when the record is not modifiable,
            // and only direct records get the selected or unselected background and check icon.
            @Override
            protected void convert(BaseViewHolder helper, MerchantBean.RecordsBean item) {
                helper.setText(R.id.tvName, item.getMerchantName());
                helper.setText(R.id.tvAgentName, item.getAgentName());
                helper.setText(R.id.tvTerminalId, item.getTerminalId());
                helper.setText(R.id.tvDate, item.getAddDate());
                helper.setGone(R.id.tvModify, !item.isModify());

                if (item.isDirect()) {
                    helper.setBackgroundResource(R.id.linRoot, item.isSelect() ? R.drawable.bg_module_select : R.drawable.bg_module);
                    helper.setImageResource(R.id.imgCheck, item.isSelect() ? R.mipmap.check_red : R.mipmap.check_grey);
                }

            }
        }).addChildClickViewIds(R.id.imgCheck, R.id.tvDetail, R.id.tvTrade, R.id.tvModify);
        // Row buttons: the check icon toggles selection, and the other three open the detail
        // screen, the trade data view or the single-terminal rate change.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                MerchantBean.RecordsBean item = (MerchantBean.RecordsBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.imgCheck:
                        // The flag lives on the bean itself, so a selection stays across redraws
                        // until a product type change or a data replacement clears it.
                        item.setSelect(!item.isSelect());
                        adapter.notifyItemChanged(position);
                        break;
                    case R.id.tvDetail:
                        Router.newIntent(context)
                                .putInt("MerchantId", item.getId())
                                .to(MerchantDetailActivity.class)
                                .launch();
                        break;
                    case R.id.tvModify:
                        Router.newIntent(context)
                                .putString("TerminalId", item.getTerminalId())
                                .to(MerchantRateModifyActivity.class)
                                .launch();
                        break;
                    case R.id.tvTrade:
                        AppTools.HalfYearData(MerchantManagerActivity.this, MerchantManagerActivity.this, item.getId(), 2);
                        break;
                    default:
                        break;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // A refresh always restarts at page 1. A load-more asks for the next page.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getP().GetList(++pageIndex);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Turns load-more back on, because a previous last page may have turned it off.
                refreshLayout.setEnableLoadMore(true);
                getP().GetList(pageIndex = 1);
            }
        });
        ClassicsHeader header = new ClassicsHeader(context);
        header.setBackgroundResource(R.color.colorAccent);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Stays off until onSuccess finds that more records remain.
        refreshLayout.setEnableLoadMore(false);
        // The default agent must be set before the first GetList so that getAgentId already
        // returns the logged-in user's id.
        setDefaultAgent();
        getP().GetAgent();
        getP().GetEnum();
        getP().GetList(pageIndex);
        recyclerView.setFocusable(false);
    }

    @Override
    public MerchantManagerP newP() {
        return new MerchantManagerP();
    }

    @OnClick({R.id.tvMerchantState, R.id.tvPosTypeName, R.id.tvActiveType, R.id.tvContainSub, R.id.tvAgentName, R.id.tvStartDate, R.id.tvCloseDate, R.id.tvClear, R.id.btnQuery, R.id.btnSubmit, R.id.imgFold})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvMerchantState:
                // With no enums yet, the tap only starts the fetch and returns. The user has to
                // tap again once onEnumSuccess has stored the result.
                if (enumBean == null) {
                    getP().GetEnum();
                    return;
                }
                getP().showMerchantState(enumBean.getMerchantState());
                break;
            case R.id.tvPosTypeName:
                if (enumBean == null) {
                    getP().GetEnum();
                    return;
                }
                getP().showPosType(enumBean.getPosType());
                break;
            case R.id.tvActiveType:
                if (enumBean == null) {
                    getP().GetEnum();
                    return;
                }
                // An active type is tied to a product type, so the picker needs product types to
                // exist and one of them to be chosen.
                if (enumBean.getPosType() == null || enumBean.getPosType().isEmpty()) {
                    T.showShort(context, "没有数据");
                    return;
                }
                if (posTypeBean == null) {
                    T.showShort(context, "请先选择产品类型");
                    return;
                }
                // The fetched list is only stored by onActiveTypeSuccess and not shown, so here
                // too a second tap opens the picker.
                if (activeTypeBeans.isEmpty()) {
                    getP().GetActiveTypeEnum(posTypeBean.getId());
                    return;
                }
                getP().showActiveType(activeTypeBeans);
                break;
            case R.id.tvContainSub:
                getP().showContainDialog(containList);
                break;
            case R.id.tvAgentName:
                if (agentSimpleBeanList == null || agentSimpleBeanList.isEmpty()) {
                    getP().GetAgent();
                    return;
                }
                // The dialog reports the choice through onAgentSelectCall, which sets the agent
                // and its label.
                AppTools.showAgentDialog(context, agentSimpleBeanList, this::onAgentSelectCall);
                break;
            case R.id.tvStartDate:
            case R.id.tvCloseDate:
                // Both date fields share one picker. The tapped view is passed along so the chosen
                // date can go into the right field.
                getP().showDate((AppCompatTextView) view);
                break;
            // Puts every filter back to its default: the logged-in agent, the first "include
            // subordinates" entry (so getIsContainSub gives 1) and empty selections and dates. It
            // then empties the list, zeroes the summary and reloads from page 1.
            case R.id.tvClear:
                etMerchantName.setText("");
                etMerchantPhone.setText("");
                etTerminalId.setText("");
                setDefaultAgent();
                tvContainSub.setText(containList.get(0));
                merchantState = null;
                tvMerchantState.setText("");
                posTypeBean = null;
                tvPosTypeName.setText("");
                activeTypeBean = null;
                tvActiveType.setText("");
                tvStartDate.setText("");
                tvCloseDate.setText("");
                adapter.setList(new ArrayList<>());
                setSummaryInfo(0);
                getP().GetList(pageIndex = 1);
                Kits.KeyBoard.hideKeyboard(context);
                break;
            case R.id.btnQuery:
                getP().GetList(pageIndex = 1);
                Kits.KeyBoard.hideKeyboard(context);
                break;
            // Builds a comma-joined terminal id list from the selected rows on the pages loaded so
            // far, and every selected row must share one product type. For example, selecting T1
            // and T2, both with type 3, opens the rate change with PosType 3 and "T1,T2". Adding a
            // row of type 5 stops with a warning instead.
            case R.id.btnSubmit:
                //判断时候选择了同一个产品类型，
                String terminalIds = "";
                int posType = 0;
                for (MerchantBean.RecordsBean recordsBean : adapter.getData()) {
                    if (recordsBean.isSelect()) {
                        if (posType == 0) {
                            posType = recordsBean.getPosType();
                        } else {
                            if (posType != recordsBean.getPosType()) {
                                T.showLong(context, "不能选择多个产品类型，请重新选择");
                                return;
                            }
                        }
                        terminalIds += recordsBean.getTerminalId() + ",";
                    }
                }
                if (TextUtils.isEmpty(terminalIds)) {
                    T.showLong(context, "请选择");
                    return;
                }
                // Drops the trailing comma, for example "T1,T2," becomes "T1,T2". The empty check
                // above guarantees at least one character is there to remove.
                terminalIds = terminalIds.substring(0, terminalIds.length() - 1);
                Router.newIntent(context)
                        .putInt("PosType", posType)
                        .putString("TerminalId", terminalIds)
                        .to(MerchantRateModifyActivity.class)
                        .launch();
                break;
            case R.id.imgFold:
                // Switches between the collapsed and expanded filter panel and swaps the arrow
                // icon to match.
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

    @Override
    public String getMerchantName() {
        return etMerchantName.getText().toString().trim();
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
        // Returns 1 only when the label equals the first list entry, and 0 for any other text.
        return containList.get(0).toString().equals(tvContainSub.getText().toString()) ? 1 : 0;
    }

    @Override
    public int getMerchantState() {
        if (merchantState != null)
            return merchantState.getId();
        // With no state chosen, the default sent is 1.
        return 1;
    }

    @Override
    public String getTerminalId() {
        return etTerminalId.getText().toString().trim();
    }

    @Override
    public int getActiveType() {
        if (activeTypeBean != null)
            return activeTypeBean.getId();
        // -1 stands for no active type chosen. getPosType uses the same convention.
        return -1;
    }

    @Override
    public String getStartTime() {
        // The raw label text, which is empty when no date has been picked or after Clear.
        return tvStartDate.getText().toString();
    }

    @Override
    public String getEndTime() {
        return tvCloseDate.getText().toString();
    }

    @Override
    public void onAgentSuccess(List<AgentSimpleBean> data) {
        // Clears first so repeated fetches do not pile up duplicates. AddCurrent2AgentList runs
        // before the server data is added, so whatever it inserts comes ahead of the fetched
        // agents.
        agentSimpleBeanList.clear();
        AppTools.AddCurrent2AgentList(agentSimpleBeanList);
        agentSimpleBeanList.addAll(data);
    }

    @Override
    public int getPosType() {
        if (posTypeBean != null)
            return posTypeBean.getId();
        return -1;
    }

    @Override
    public void onActiveTypeSuccess(List<ActiveTypeBean> data) {
        activeTypeBeans.clear();
        activeTypeBeans.addAll(data);
    }

    @Override
    public void onSuccess(MerchantBean merchantBean) {
        // Both indicators are finished because this callback does not know whether a refresh or a
        // load-more started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (merchantBean != null && merchantBean.getRecords() != null) {
            // Page 1 replaces the list, which also drops any earlier selections. Later pages are
            // appended.
            if (pageIndex == 1) {
                adapter.setList(merchantBean.getRecords());
            } else {
                adapter.addData(merchantBean.getRecords());
            }
            // Load-more stays on only while the pages fetched so far cover fewer than the total.
            // For example, with a page size of 20 and a total of 45, page 2 covers 40 and leaves
            // it on, while page 3 covers 60 and turns it off.
            if (pageIndex * AppConstant.PAGESIZE >= merchantBean.getTotalCount()) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
        } else {
            // A missing body or missing records empties the list but leaves the load-more setting
            // as it was.
            adapter.setList(new ArrayList<>());
        }
        // The summary shows the server total, not the number of rows loaded, and 0 when there is
        // no response.
        setSummaryInfo(merchantBean == null ? 0 : merchantBean.getTotalCount());
    }

    @Override
    public void onPosTypeSelect(EnumBean.KVBean kvBean) {
        // Changing the product type clears the chosen active type and every row selection, because
        // a batch submit needs one shared type. It then fetches the active types for the new
        // choice.
        posTypeBean = kvBean;
        tvPosTypeName.setText(kvBean.getName());
        activeTypeBean = null;
        tvActiveType.setText("");
        for (MerchantBean.RecordsBean recordsBean : adapter.getData()) {
            recordsBean.setSelect(false);
        }
        adapter.notifyDataSetChanged();
        getP().GetActiveTypeEnum(posTypeBean.getId());
    }

    @Override
    public void onMerchantStateSelect(EnumBean.KVBean kvBean) {
        merchantState = kvBean;
        tvMerchantState.setText(kvBean.getName());
    }

    @Override
    public void onActiveTypeSelect(ActiveTypeBean activeTypeBean) {
        this.activeTypeBean = activeTypeBean;
        tvActiveType.setText(activeTypeBean.getName());
    }

    @Override
    public void onAgentSelect(AgentSimpleBean agentSimpleBean) {
        this.agentSimpleBean = agentSimpleBean;
        tvAgentName.setText(agentSimpleBean.getRealName());
    }

    @Override
    public void onAgentSelectCall(AgentSimpleBean agentSimpleBean) {
        this.agentSimpleBean = agentSimpleBean;
        tvAgentName.setText(agentSimpleBean.getRealName());
    }

    @Override
    public void onContainSelect(String content) {
        // Choosing the value already shown changes nothing.
        if (content.equals(tvContainSub.getText().toString()))
            return;
        tvContainSub.setText(content);
    }

    @Override
    public void onError(String msg) {
        // Undoes the increment from onLoadMore only for a failed load-more beyond page 1, so that
        // the next attempt asks for the same page again.
        if (refreshLayout.isLoading() && pageIndex > 1)
            pageIndex--;
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        T.showShort(context, msg);
    }

    private void setSummaryInfo(int count) {
        // Wraps the count in a red font tag, and fromHtml turns it into styled text.
        String html = String.format("汇总商户数：<font color=\"#ff0000\"> %s </font>条", count);
        tvCount.setText(AppTools.fromHtml(String.format(html)));
    }

    /**
     * The default agent is the logged-in user: the id comes from the login data and the display
     * name from the application's user info.
     */
    private void setDefaultAgent() {
        agentSimpleBean = new AgentSimpleBean();
        agentSimpleBean.setId(AppTools.getLoginBean().getUserId());
        agentSimpleBean.setRealName(LApplication.getInstance().getUserInfoBean().getRealName());
        tvAgentName.setText(agentSimpleBean.getRealName());
    }
}
