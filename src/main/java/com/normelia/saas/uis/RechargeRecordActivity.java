/*
 * Shows a paged list of recharge records for one wallet type, with a summary line giving the total
 * amount and the record count. initData reads the title and WalletType extras, builds the list
 * adapter and the refresh listeners, then asks the RechargeRecordP presenter for page 1. The
 * presenter answers through onSuccess, onError and onSummarySuccess. It can read the filter back
 * through getStartTime, getEndTime and getWalletType. pageIndex is the state these calls share:
 * refresh, query and clear reset it to 1, load-more increments it before each request, and onError
 * rolls a failed increment back.
 */
package com.normelia.saas.uis;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normelia.saas.R;
import com.normelia.saas.model.ActiveSummaryBean;
import com.normelia.saas.model.RechargeRecordBean;
import com.normelia.saas.present.RechargeRecordP;
import com.normelia.saas.utils.AppConstant;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.RechargeRecordV;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class RechargeRecordActivity extends LoginedActivity<RechargeRecordP> implements RechargeRecordV {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tvCount)
    AppCompatTextView tvCount;
    @BindView(R.id.tvStartDate)
    AppCompatTextView tvStartDate;
    @BindView(R.id.tvCloseDate)
    AppCompatTextView tvCloseDate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Each row shows only the add time and the amount string of a RechargeRecordBean.RecordsBean.
     */
    private BaseQuickAdapter<RechargeRecordBean.RecordsBean, BaseViewHolder> adapter;
    /**
     * The 1-based number of the page last requested. onSuccess reads it to decide whether to
     * replace the rows (page 1) or append them (later pages).
     */
    private int pageIndex = 1;
    /**
     * Read once from the intent in initData, with 0 as the default, and exposed through
     * getWalletType.
     */
    private int WalletType = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setTitle(getIntent().getStringExtra("title"));
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                Kits.KeyBoard.hideKeyboard(context);
                finish();
            }
        });
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).titleBar(titleBar).init();
        WalletType = getIntent().getIntExtra("WalletType", 0);
        adapter = new BaseQuickAdapter<RechargeRecordBean.RecordsBean, BaseViewHolder>(R.layout.item_recharge_record) {
            @Override
            protected void convert(BaseViewHolder helper, RechargeRecordBean.RecordsBean item) {
                helper.setText(R.id.tvDate, item.getAddTime());
                helper.setText(R.id.tvAmount,item.getAmountStr());
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is incremented before the call, so it is already advanced when
                // onSuccess runs. onError steps it back if this load fails.
                getP().GetList(++pageIndex);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Load-more may have been switched off when the last page arrived, so a refresh
                // turns it back on before reloading page 1.
                refreshLayout.setEnableLoadMore(true);
                getP().GetList(pageIndex = 1);
            }
        });

        ClassicsHeader header = new ClassicsHeader(context);
        header.setBackgroundResource(R.color.colorAccent);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Load-more stays off until onSuccess learns from totalCount that more pages exist.
        refreshLayout.setEnableLoadMore(false);
        // pageIndex is still 1 here, so the first response replaces the list rather than appending
        // to it.
        getP().GetList(pageIndex);
    }

    @Override
    public RechargeRecordP newP() {
        return new RechargeRecordP();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_record;
    }

    @OnClick({R.id.btnQuery, R.id.tvClear, R.id.tvStartDate, R.id.tvCloseDate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnQuery: //查询
                // Resetting to page 1 makes the reply replace the list. The dates currently shown
                // stay available through getStartTime and getEndTime.
                getP().GetList(pageIndex = 1);
                Kits.KeyBoard.hideKeyboard(context);
                break;
            case R.id.tvClear:
                // After clearing, getStartTime and getEndTime return empty strings. The rows and
                // the summary are blanked before page 1 is requested again.
                tvStartDate.setText("");
                tvCloseDate.setText("");
                adapter.setList(new ArrayList<>());
                setSummaryInfo("0", 0);
                getP().GetList(pageIndex = 1);
                Kits.KeyBoard.hideKeyboard(context);
                break;
            case R.id.tvStartDate:
            case R.id.tvCloseDate:
                // Both date fields share this branch, and the presenter receives the tapped view
                // itself.
                getP().showDate((AppCompatTextView) view);
                break;
        }
    }

    @Override
    public void onSuccess(RechargeRecordBean bean) {
        // Both spinners are finished whichever gesture started the request, so neither is left
        // running.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (bean != null && bean.getRecords() != null) {
            if (pageIndex == 1) {
                adapter.setList(bean.getRecords());
            } else {
                adapter.addData( bean.getRecords());
            }
            // If PAGESIZE were 10 and totalCount 25, page 2 gives 20 < 25 and load-more stays on.
            // Page 3 gives 30 ≥ 25 and turns it off.
            if (pageIndex * AppConstant.PAGESIZE >= bean.getTotalCount()) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }

        } else {
            // A null body or a null record list empties the list and leaves load-more as it was.
            adapter.setList(new ArrayList<>());
        }
    }

    /**
     * Fills tvCount with HTML text that shows the total amount and the record count in red.
     */
    private void setSummaryInfo(String totalAmountStr, int totalCount) {
        tvCount.setText(AppTools.fromHtml(String.format(String.format(
                "累计金额：<font color=\"#ff0000\"> %s </font>元     总条数：<font color=\"#ff0000\"> %d </font>条",
                totalAmountStr, totalCount))));
    }

    @Override
    public void onError(String msg) {
        // Only a failed load-more has advanced pageIndex, so only that case steps it back. A
        // failed refresh on page 1 leaves it unchanged.
        if (refreshLayout.isLoading() && pageIndex > 1) {
            pageIndex--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        T.showShort(context, msg);
    }

    @Override
    public void onSummarySuccess(ActiveSummaryBean bean) {
        // A null summary leaves the previous summary text in place.
        if (bean != null) {
            setSummaryInfo(bean.getTotalAmountStr(), bean.getTotalCount());
        }
    }

    /**
     * Returns the displayed start date text, which is empty after a clear.
     */
    public String getStartTime() {
        return tvStartDate.getText().toString();
    }

    public String getEndTime() {
        return tvCloseDate.getText().toString();
    }

    public int getWalletType() {
        return WalletType;
    }
}
