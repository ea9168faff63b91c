/*
 * Shows a paged list of wallet records filtered by a wallet type and a start and close date,
 * loading each page through AccountDetailP. initData reads the title and wallet map from the
 * intent, builds the list adapter, wires pull-to-refresh and load-more, then requests page 1. The
 * walletType and pageIndex fields are shared by every request path. Load-more advances the page
 * before it asks, while refresh, Query and Clear reset it to 1. onSuccess replaces the list for
 * page 1 and appends for later pages, and onError steps the page back after a failed load-more.
 */
package com.normelia.saas.uis;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normelia.saas.R;
import com.normelia.saas.model.AccountDetailBean;
import com.normelia.saas.present.AccountDetailP;
import com.normelia.saas.utils.AppConstant;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.AccountDetailV;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// Account details: queries wallet income and expense records by wallet type and date
public class AccountDetailActivity extends LoginedActivity<AccountDetailP> implements AccountDetailV {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tvWalletType)
    AppCompatTextView tvWalletType;
    @BindView(R.id.tvStartDate)
    AppCompatTextView tvStartDate;
    @BindView(R.id.tvCloseDate)
    AppCompatTextView tvCloseDate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;

    private BaseQuickAdapter<AccountDetailBean.RecordsBean, BaseViewHolder> adapter;
    /**
     * One-based number of the page most recently requested. onSuccess reads it to choose between
     * replacing and appending, so it must already hold the new value when the request is sent.
     */
    private int pageIndex = 1;
    /**
     * Wallet type -> name, as MineFragment passes it; key -1 is "全部".
     */
    private HashMap<Integer, String> wallets;
    /**
     * Starts at -1 so the first query and the label cover every wallet. It changes only through
     * onWalletTypeSelect and is reset by Clear.
     */
    private int walletType = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_detail;
    }

    @Override
    public AccountDetailP newP() {
        return new AccountDetailP();
    }

    @SuppressWarnings("unchecked")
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

        // The caller must put a HashMap under "wallets" that has an entry for -1. If the extra is
        // missing the map is null and the next line throws a NullPointerException.
        wallets = (HashMap<Integer, String>) getIntent().getSerializableExtra("wallets");
        tvWalletType.setText(wallets.get(walletType));

        // Each row shows one record's wallet name, debit type name, amount string, remark and add
        // time.
        adapter = new BaseQuickAdapter<AccountDetailBean.RecordsBean, BaseViewHolder>(R.layout.item_account_detail) {
            @Override
            protected void convert(BaseViewHolder helper, AccountDetailBean.RecordsBean item) {
                helper.setText(R.id.tvWalletName, item.getWalletName());
                helper.setText(R.id.tvDebitTypeName, item.getDebitTypeName());
                helper.setText(R.id.tvAmount, item.getAmountStr());
                helper.setText(R.id.tvRemark, item.getRemark());
                helper.setText(R.id.tvDate, item.getAddTime());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The pre-increment sends the next page number and leaves pageIndex on it, so
                // onSuccess appends. For example, after page 1 this requests page 2.
                getP().GetList(walletType, ++pageIndex);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // onSuccess may have turned load-more off at the last page, so it is switched back
                // on here. The next response decides its state again.
                refreshLayout.setEnableLoadMore(true);
                // The assignment resets pageIndex to 1 and passes that 1 in the same expression,
                // so onSuccess replaces the list.
                getP().GetList(walletType, pageIndex = 1);
            }
        });
        ClassicsHeader header = new ClassicsHeader(context);
        header.setBackgroundResource(R.color.colorAccent);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Load-more stays off until the first response shows whether more rows exist.
        refreshLayout.setEnableLoadMore(false);
        getP().GetList(walletType, pageIndex);
    }

    @OnClick({R.id.tvWalletType, R.id.tvStartDate, R.id.tvCloseDate, R.id.tvClear, R.id.btnQuery})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvWalletType:
                // The presenter shows the choices, and the pick comes back through
                // onWalletTypeSelect.
                getP().showWalletType(wallets);
                break;
            case R.id.tvStartDate:
            case R.id.tvCloseDate:
                // One branch serves both date fields, and the presenter gets the tapped view to
                // write the chosen date into.
                getP().showDate((AppCompatTextView) view);
                break;
            case R.id.tvClear:
                // Clear restores the "all" wallet type and empty dates, empties the list at once,
                // and then asks for page 1 with the cleared filters. After it, getSTime and
                // getETime return empty strings.
                walletType = -1;
                tvWalletType.setText(wallets.get(walletType));
                tvStartDate.setText("");
                tvCloseDate.setText("");
                adapter.setList(new ArrayList<>());
                getP().GetList(walletType, pageIndex = 1);
                break;
            case R.id.btnQuery:
                // Query keeps the current filters and restarts at page 1, so the response replaces
                // the list.
                getP().GetList(walletType, pageIndex = 1);
                break;
        }
    }

    @Override
    public void onWalletTypeSelect(Map.Entry<Integer, String> entry) {
        // A pick only changes the filter. No request is sent until Query, Clear or a refresh.
        walletType = entry.getKey();
        tvWalletType.setText(entry.getValue());
    }

    @Override
    public String getSTime() {
        return tvStartDate.getText().toString();
    }

    @Override
    public String getETime() {
        return tvCloseDate.getText().toString();
    }

    @Override
    public void onSuccess(AccountDetailBean bean) {
        // Both finish calls run because the response may answer either a refresh or a load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (bean != null && bean.getRecords() != null) {
            if (pageIndex == 1) {
                adapter.setList(bean.getRecords());
            } else {
                adapter.addData(bean.getRecords());
            }
            // Pages hold 20 rows, the Size the presenter sends.
            if (pageIndex * AppConstant.PAGESIZE >= bean.getTotalCount()) {
                // Worked example with a TotalCount of 45: page 2 covers 2 × PAGESIZE = 40 rows,
                // which is below 45, so load-more stays on. Page 3 covers 60 rows, which reaches
                // 45, so load-more ends here.
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
        } else {
            // A null bean or null records empty the list even on a later page and leave the
            // load-more state as it was.
            adapter.setList(new ArrayList<>());
        }
    }

    @Override
    public void onError(String msg) {
        // The page is stepped back only when a load-more failed, so the next pull asks for the
        // same page again. For example, a failed page 3 resets pageIndex to 2. A failed refresh
        // keeps page 1.
        if (refreshLayout.isLoading() && pageIndex > 1) {
            pageIndex--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        T.showShort(context, msg);
    }
}
