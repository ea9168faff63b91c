/*
 * Shows a filterable, paged list of records, each with product type, merchant number, terminal id,
 * date, agent and a back amount, plus a running total line. The presenter is reached through
 * getP() for list, enum, agent and active-type requests, and the view-interface getters expose the
 * current filter values. Results come back through the implemented callbacks, which store enum,
 * agent and active-type data or fill the adapter. The shared pageIndex ties together refresh,
 * load-more, onSuccess and onError. Terminal-id fields can be filled by scanning: toScanBarCode
 * remembers the target field, and the result callback writes into it.
 */
package com.normelia.saas.uis;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGAOnNoDoubleClickListener;
import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normelia.saas.LApplication;
import com.normelia.saas.R;
import com.normelia.saas.model.ActiveCashbackBean;
import com.normelia.saas.model.ActiveSummaryBean;
import com.normelia.saas.model.ActiveTypeBean;
import com.normelia.saas.model.AgentSimpleBean;
import com.normelia.saas.model.EnumBean;
import com.normelia.saas.present.ActiveCashbackP;
import com.normelia.saas.utils.AppConstant;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.ScanEditText;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.ActiveCashbackV;
import com.normelia.saas.view.AgentSelectCall;
import com.king.zxing.CameraScan;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves both as the list view for ActiveCashbackP and as the AgentSelectCall target that the
 * agent dialog reports back to.
 */
public class ActiveCashbackFragment extends XFragment<ActiveCashbackP> implements ActiveCashbackV, AgentSelectCall {

    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Built in initData, so any callback that touches it must not run before initData has
     * completed.
     */
    private BaseQuickAdapter<ActiveCashbackBean.RecordsBean, BaseViewHolder> adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.etMerchantName)
    AppCompatEditText etMerchantName;
    @BindView(R.id.tvStartTerminalId)
    ScanEditText tvStartTerminalId;

    @BindView(R.id.tvEndTerminalId)
    ScanEditText tvEndTerminalId;

    @BindView(R.id.tvTargetSTime)
    AppCompatTextView tvTargetSTime;

    @BindView(R.id.tvTargetETime)
    AppCompatTextView tvTargetETime;

    @BindView(R.id.tvContainSub)
    AppCompatTextView tvContainSub;
    @BindView(R.id.tvIsRepeat)
    AppCompatTextView tvIsRepeat;

    @BindView(R.id.tvPosTypeName)
    AppCompatTextView tvPosTypeName;
    @BindView(R.id.tvActiveType)
    AppCompatTextView tvActiveType;

    @BindView(R.id.tvStartDate)
    AppCompatTextView tvStartDate;
    @BindView(R.id.tvCloseDate)
    AppCompatTextView tvCloseDate;

    @BindView(R.id.tvAgentName)
    AppCompatTextView tvAgentName;
    @BindView(R.id.tvCount)
    AppCompatTextView tvCount;

    @BindView(R.id.imgFold)
    AppCompatImageView imgFold;

    /**
     * One-based page number of the last page requested. Load-more pre-increments it, and refresh,
     * query and clear reset it to 1. onError rolls back a failed load-more, so a failed request
     * for page 3 leaves it at 2 and the next swipe asks for page 3 again.
     */
    private int pageIndex = 1;
    /**
     * Field that the next scan result is written into; it stays null until toScanBarCode is first
     * called.
     */
    private AppCompatEditText etBarCodeTemp;
    /**
     * Index 0 is the option that getIsContainSub maps to 1, and clearing the form restores the
     * field to that option.
     */
    private List<CharSequence> containList = Arrays.asList("是", "否");

    /**
     * Null means no repeat-state filter, which getRepeatState reports as 2.
     */
    private EnumBean.KVBean repeatState;
    private EnumBean.KVBean posTypeBean;
    private ActiveTypeBean activeTypeBean;

    /**
     * Replaced by setDefaultAgent during initData and on clear, so the agent filter starts as the
     * logged-in user.
     */
    private AgentSimpleBean agentSimpleBean = new AgentSimpleBean();

    /**
     * Filled only by onAgentSuccess; while it is empty, tapping the agent field triggers a fetch
     * instead of opening the dialog.
     */
    private List<AgentSimpleBean> agentSimpleBeanList = new ArrayList<>();
    private List<ActiveTypeBean> activeTypeBeans = new ArrayList<>();
    /**
     * Null until onEnumSuccess runs; the product-type, active-type and repeat-state fields refetch
     * rather than open a picker while it is null.
     */
    private EnumBean enumBean;

    @BindView(R.id.linFold)
    LinearLayoutCompat linFold;
    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to be
     * called before the fragment is created.
     */
    ActivityResultLauncher<Intent> mStartForResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled or failed scan activity is ignored silently; only an OK result
                    // with empty content produces the toast.
                    if (Activity.RESULT_OK == result.getResultCode()) {
                        String content = CameraScan.parseScanResult(result.getData());
                        if (!TextUtils.isEmpty(content)) {
                            // Guards against a result arriving before any field was chosen through
                            // toScanBarCode.
                            if (etBarCodeTemp != null) {
                                etBarCodeTemp.setText(content);
                            }
                        } else {
                            T.showShort(context, "扫码失败");
                        }
                    }
                }
            });

    @Override
    public int getLayoutId() {
        return R.layout.fragment_active_cashback;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new BaseQuickAdapter<ActiveCashbackBean.RecordsBean, BaseViewHolder>(R.layout.item_active_cashback) {

            @Override
            protected void convert(BaseViewHolder holder, ActiveCashbackBean.RecordsBean item) {
                holder.setText(R.id.tvPosType, item.getPosTypeName())
                        .setText(R.id.tvMerchantNo, item.getMerchantNo())
                        .setText(R.id.tvTerminalId, item.getTerminalId())
                        .setText(R.id.tvDate, item.getStartTime())
                        .setText(R.id.tvAgentName, item.getAgentName())
                        .setText(R.id.tvBackAmount, item.getBackAmountStr());
            }
        };
        // tvDetail is the only registered child view, so the listener's switch has a single case.
        adapter.addChildClickViewIds(R.id.tvDetail);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ActiveCashbackBean.RecordsBean item = (ActiveCashbackBean.RecordsBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tvDetail:
                        // Opens the detail dialog for this record's id, with the fragment and
                        // context passed through to AppTools.
                        AppTools.GetDialogDetail(ActiveCashbackFragment.this, getContext(), item.getId(), 1);
                        break;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Increments before the request, so onSuccess sees the page just asked for when
                // choosing between append and replace.
                getP().GetList(++pageIndex);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-enabled here because onSuccess may have switched load-more off after reaching
                // the last page.
                ActiveCashbackFragment.this.refreshLayout.setEnableLoadMore(true);
                getP().GetList(pageIndex = 1);
            }
        });
        ClassicsHeader ball = new ClassicsHeader(context);
        ball.setBackgroundResource(R.color.colorAccent);
        refreshLayout.setRefreshHeader(ball);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Load-more stays off until the first onSuccess decides whether more pages exist.
        refreshLayout.setEnableLoadMore(false);

        tvStartTerminalId.setOnRightClickListener(new BGAOnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toScanBarCode(tvStartTerminalId);
            }
        });

        tvEndTerminalId.setOnRightClickListener(new BGAOnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                toScanBarCode(tvEndTerminalId);
            }
        });
        // Both target dates start as today, so the first request is limited to the current day.
        tvTargetSTime.setText(StringUtil.getDataTime("yyyy-MM-dd"));
        tvTargetETime.setText(StringUtil.getDataTime("yyyy-MM-dd"));
        // Runs before the first GetList, so the initial query already carries the logged-in user
        // as agent.
        setDefaultAgent();
        getP().GetAgent();
        getP().GetEnum();
        getP().GetList(pageIndex);
        recyclerView.setFocusable(false);
    }

    @OnClick({R.id.btnQuery, R.id.tvTargetSTime, R.id.tvTargetETime, R.id.tvClear
            , R.id.tvStartDate, R.id.tvCloseDate, R.id.tvContainSub, R.id.tvIsRepeat, R.id.tvAgentName, R.id.tvPosTypeName, R.id.tvActiveType, R.id.imgFold})
    public void onViewClicked(View view) {
        // Single handler for every annotated view. Picker-backed fields fetch missing data and
        // return without opening a picker, so the user must tap again once the data arrives.
        switch (view.getId()) {
            case R.id.tvTargetSTime:
            case R.id.tvTargetETime:
            case R.id.tvStartDate:
            case R.id.tvCloseDate:
                // The tapped view itself is passed, so one call serves all four date fields.
                getP().showDate((AppCompatTextView) view);
                break;
            // Unlike the initial state, clearing blanks all four dates instead of setting today.
            // The list and total are emptied before the reload so stale rows do not show while the
            // request runs.
            case R.id.tvClear:
                etMerchantName.setText("");
                tvStartTerminalId.setText("");
                tvEndTerminalId.setText("");
                setDefaultAgent();
                tvContainSub.setText(containList.get(0));
                repeatState = null;
                tvIsRepeat.setText("全部");
                posTypeBean = null;
                tvPosTypeName.setText("");
                activeTypeBean = null;
                tvActiveType.setText("");
                tvTargetSTime.setText("");
                tvTargetETime.setText("");
                tvStartDate.setText("");
                tvCloseDate.setText("");
                adapter.setList(new ArrayList<>());
                setSummaryInfo("0", 0);
                getP().GetList(pageIndex = 1);
                Kits.KeyBoard.hideKeyboard(context);
                break;
            case R.id.btnQuery:
                getP().GetList(pageIndex = 1);
                Kits.KeyBoard.hideKeyboard(context);
                break;
            case R.id.tvAgentName:
                if (agentSimpleBeanList == null || agentSimpleBeanList.isEmpty()) {
                    getP().GetAgent();
                    return;
                }
                AppTools.showAgentDialog(context, agentSimpleBeanList, this::onAgentSelectCall);
                break;
            case R.id.tvContainSub:
                getP().showContainDialog(containList);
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
                // Active types depend on a chosen product type, so selection is refused until enum
                // product types exist and one is selected. The type list is fetched on demand if
                // it is still empty.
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
                    return;
                }
                getP().showActiveType(activeTypeBeans);
                break;
            case R.id.tvIsRepeat:
                if (enumBean == null) {
                    getP().GetEnum();
                    return;
                }
                getP().showRepeatState(enumBean.getRepeatState());
                break;
            case R.id.imgFold:
                // Toggles the collapsible filter panel and swaps the arrow icon to match.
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
    public void onEnumSuccess(EnumBean bean) {
        enumBean = bean;
    }

    @Override
    public void onSuccess(ActiveCashbackBean bean) {
        // Both indicators are finished whichever action started the request, because only one of
        // them is active.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // A null response or null record list empties the list, even on a later page.
        if (bean == null || bean.getRecords() == null) {
            adapter.setList(new ArrayList<>());
            return;
        }
        if (pageIndex == 1) {
            adapter.setList(bean.getRecords());
        } else {
            adapter.addData(bean.getRecords());
        }
        // Load-more is switched off once the pages fetched cover the total. With a page size of 20
        // and a total of 45, page 2 gives 40 < 45 and keeps it on, while page 3 gives 60 >= 45 and
        // turns it off.
        if (pageIndex * AppConstant.PAGESIZE >= bean.getTotalCount()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
    }

    @Override
    public void onContainSelect(String status) {
        // The text is only rewritten when the chosen option differs from what is shown.
        if (!status.equals(tvContainSub.getText().toString())) {
            tvContainSub.setText(status);
        }
    }

    @Override
    public void onError(String err) {
        // Only a failed load-more past page 1 undoes the increment made in onLoadMore; refresh and
        // query already set page 1.
        if (refreshLayout.isLoading() && pageIndex > 1) {
            pageIndex--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        T.showShort(context, err);
    }

    @Override
    public ActiveCashbackP newP() {
        return new ActiveCashbackP();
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
        // Returns 1 when the field shows the first option and 0 for anything else, including text
        // that matches neither option.
        return containList.get(0).toString().equals(tvContainSub.getText().toString()) ? 1 : 0;
    }

    @Override
    public int getRepeatState() {
        if (repeatState != null) {
            return repeatState.getId();
        }
        // 2 is the value sent when no repeat state has been chosen.
        return 2;
    }

    @Override
    public String getStartTerminalId() {
        return tvStartTerminalId.getText().toString().trim();
    }

    @Override
    public String getEndTerminalId() {
        return tvEndTerminalId.getText().toString().trim();
    }

    @Override
    public int getActiveType() {
        if (activeTypeBean != null) {
            return activeTypeBean.getId();
        }
        // -1 stands for no active type selected; getPosType uses the same value.
        return -1;
    }

    public String getTargetSTime() {
        // Returns the raw label text, which is empty after clearing.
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
    public void onAgentSuccess(List<AgentSimpleBean> list) {
        // The list is cleared, then AppTools.AddCurrent2AgentList runs on it before the fetched
        // agents are appended, so whatever it adds comes first.
        agentSimpleBeanList.clear();
        AppTools.AddCurrent2AgentList(agentSimpleBeanList);
        agentSimpleBeanList.addAll(list);
    }

    @Override
    public int getPosType() {
        if (posTypeBean != null) {
            return posTypeBean.getId();
        }
        return -1;
    }

    @Override
    public void onActiveTypeSuccess(List<ActiveTypeBean> list) {
        activeTypeBeans.clear();
        activeTypeBeans.addAll(list);
    }

    @Override
    public void onPosTypeSelect(EnumBean.KVBean posTypeBean) {
        // Changing the product type invalidates the chosen active type, so it is cleared and the
        // active types are fetched again for the new type.
        this.posTypeBean = posTypeBean;
        tvPosTypeName.setText(posTypeBean.getName());
        activeTypeBean = null;
        tvActiveType.setText("");
        adapter.notifyDataSetChanged();
        getP().GetActiveTypeEnum(this.posTypeBean.getId());
    }

    @Override
    public void onRepeatStateSelect(EnumBean.KVBean repeatState) {
        this.repeatState = repeatState;
        tvIsRepeat.setText(repeatState.getName());
    }

    @Override
    public void onActiveTypeSelect(ActiveTypeBean activeTypeBean) {
        this.activeTypeBean = activeTypeBean;
        tvActiveType.setText(activeTypeBean.getName());
    }

    @Override
    public void onAgentSelect(AgentSimpleBean agentSimpleBean) {
        // Same effect as onAgentSelectCall; both set the agent filter and show the agent's real
        // name.
        this.agentSimpleBean = agentSimpleBean;
        tvAgentName.setText(agentSimpleBean.getRealName());
    }

    @Override
    public void onAgentSelectCall(AgentSimpleBean agentSimpleBean) {
        this.agentSimpleBean = agentSimpleBean;
        tvAgentName.setText(agentSimpleBean.getRealName());
    }

    @Override
    public void onSummarySuccess(ActiveSummaryBean bean) {
        // A null summary leaves the previous totals on screen.
        if (bean != null) {
            setSummaryInfo(bean.getTotalAmountStr(), bean.getTotalCount());
        }
    }

    private void setSummaryInfo(String totalAmount, int totalCount) {
        // Builds an HTML line with the amount and the count in red and renders it through
        // AppTools.fromHtml.
        tvCount.setText(AppTools.fromHtml(String.format(String.format("累计金额：<font color=\"#ff0000\"> %s </font>元  &emsp;   总条数：<font color=\"#ff0000\"> %d </font>条", totalAmount, totalCount))));
    }

    /**
     * Shared by initData and the clear action, so both start from the logged-in user as the agent
     * filter.
     */
    private void setDefaultAgent() {
        // A new agent object is filled from the logged-in user's id and real name.
        agentSimpleBean = new AgentSimpleBean();
        agentSimpleBean.setId(AppTools.getLoginBean().getUserId());
        agentSimpleBean.setRealName(LApplication.getInstance().getUserInfoBean().getRealName());
        tvAgentName.setText(agentSimpleBean.getRealName());
    }

    public void toScanBarCode(AppCompatEditText etContent) {
        // The target is stored before launching, because the result callback writes into whichever
        // field was set most recently.
        this.etBarCodeTemp = etContent;
        Intent intent = new Intent(getContext(), BarCodeActivity.class);
        mStartForResult.launch(intent);
    }
}
