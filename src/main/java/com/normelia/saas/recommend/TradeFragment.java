/*
 * Shows a searchable, paged list of trade records, with a summary line giving the total amount and
 * the record count. The presenter reads the filter values typed or picked into the views through
 * the getters below, and it answers through onSuccess, onError and onSummarySuccess. The field
 * pageIndex is shared by the refresh and load-more callbacks, the query and clear buttons, and the
 * result handlers. Callers set or bump it before they ask the presenter for a page. The handlers
 * then read it to decide whether to replace or append rows and whether more pages remain.
 */
package com.normelia.saas.recommend;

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
import com.normelia.saas.R;
import com.normelia.saas.utils.AppConstant;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.T;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class TradeFragment extends XFragment<TradeP> implements TradeV {


    @BindView(R.id.tvCount)
    AppCompatTextView tvCount;
    @BindView(R.id.etMerchantNo)
    AppCompatEditText etMerchantNo;
    @BindView(R.id.etTerminalId)
    AppCompatEditText etTerminalId;
    @BindView(R.id.etOrderNo)
    AppCompatEditText etOrderNo;
    @BindView(R.id.tvTradeSTime)
    AppCompatTextView tvTradeSTime;
    @BindView(R.id.tvTradeETime)
    AppCompatTextView tvTradeETime;
    @BindView(R.id.tvStartDate)
    AppCompatTextView tvStartDate;
    @BindView(R.id.tvCloseDate)
    AppCompatTextView tvCloseDate;
    @BindView(R.id.imgFold)
    AppCompatImageView imgFold;
    @BindView(R.id.linFold)
    LinearLayoutCompat linFold;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Number of the page most recently requested. It starts at 1 and is reset to 1 for every fresh
     * query. It is raised before a load-more request and lowered again in onError if that request
     * fails.
     */
    private int pageIndex = 1;

    /**
     * Row adapter. onSuccess replaces its list on page 1 and appends to it on later pages.
     */
    private BaseQuickAdapter<TradeBean.RecordsBean, BaseViewHolder> adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Each row shows fields of one record. The tvDetail child view is clickable and opens that
        // record's details through the presenter.
        adapter = new BaseQuickAdapter<TradeBean.RecordsBean, BaseViewHolder>(R.layout.recommend_item_order_order) {

            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, TradeBean.RecordsBean bean) {
                baseViewHolder.setText(R.id.tvMerchantName, bean.getMerchantName());
                baseViewHolder.setText(R.id.tvPosTypeName, bean.getPosTypeName());
                // Keeps only the text before the first space, so a value "D T" is shown as "D".
                // The value must contain a space: otherwise indexOf returns -1 and substring(0,
                // -1) throws.
                baseViewHolder.setText(R.id.tvTradeTime, bean.getTradeTime().substring(0, bean.getTradeTime().indexOf(" ")));
                baseViewHolder.setText(R.id.tvAmount, bean.getAmountStr());
                baseViewHolder.setText(R.id.tvOrderNo, bean.getOrderNo());
                baseViewHolder.setText(R.id.tvTerminalId, bean.getTerminalId());
            }

        };
        // The detail view must be registered here, or the child-click listener below never
        // receives its taps.
        adapter.addChildClickViewIds(R.id.tvDetail);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // The position comes from the adapter, so the record is the one bound to the
                // tapped row.
                TradeBean.RecordsBean item = (TradeBean.RecordsBean) baseQuickAdapter.getItem(i);
                if (view.getId() == R.id.tvDetail) {
                    getP().showDetail(item);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // An earlier last page may have switched load-more off. A pull-down starts over at
                // page 1, so it is switched back on before the request.
                refreshLayout.setEnableLoadMore(true);
                getP().GetList(pageIndex = 1);
            }

            @Override
            public void onLoadMore(RefreshLayout layout) {
                // The page number is raised before the request so onSuccess sees the page it is
                // handling. If the request fails, onError lowers it again.
                getP().GetList(++pageIndex);

            }

        });
        ClassicsHeader mClassicsHeader = new ClassicsHeader(context);
        mClassicsHeader.setBackgroundResource(R.color.colorAccent);
        refreshLayout.setRefreshHeader(mClassicsHeader);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Load-more stays off until onSuccess learns the total count and decides whether another
        // page exists.
        refreshLayout.setEnableLoadMore(false);
        // pageIndex is still 1 here, so the first result replaces the empty list.
        getP().GetList(pageIndex);
        recyclerView.setFocusable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.recommend_fragment_order_order;
    }

    @Override
    public TradeP newP() {
        return new TradeP();
    }

    @OnClick({R.id.tvClear, R.id.btnQuery, R.id.imgFold, R.id.tvTradeSTime, R.id.tvTradeETime, R.id.tvStartDate, R.id.tvCloseDate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvClear:
                etMerchantNo.setText("");
                etTerminalId.setText("");
                etOrderNo.setText("");
                tvTradeSTime.setText("");
                tvTradeETime.setText("");
                tvStartDate.setText("");
                tvCloseDate.setText("");
                // Rows and totals are emptied at once, so stale results do not stay on screen
                // while page 1 reloads with the cleared filters.
                adapter.setList(new ArrayList<>());
                setSummaryInfo("0", 0);
                getP().GetList(pageIndex = 1);
                Kits.KeyBoard.hideKeyboard(context);
                break;
            case R.id.btnQuery:
                // Resetting to page 1 makes onSuccess replace the list instead of appending the
                // new query's rows to the old ones.
                getP().GetList(pageIndex = 1);
                Kits.KeyBoard.hideKeyboard(context);
                break;
            case R.id.imgFold:
                // The arrow icon and the visibility of the folding panel flip together, so the
                // icon always matches the panel's state.
                if (linFold.getVisibility() == View.VISIBLE) {
                    imgFold.setImageResource(R.mipmap.icon_down);
                    linFold.setVisibility(View.GONE);
                } else {
                    imgFold.setImageResource(R.mipmap.icon_up);
                    linFold.setVisibility(View.VISIBLE);
                }

                break;
            case R.id.tvCloseDate:
            case R.id.tvTradeSTime:
            case R.id.tvTradeETime:
            case R.id.tvStartDate:
                // The four date and time views share one picker in the presenter. The tapped view
                // itself is passed along.
                getP().showDate((AppCompatTextView) view);
                break;
        }
    }


    @Override
    public void onSuccess(TradeBean bean) {
        // Both are finished because one response handler serves refresh and load-more alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A missing body or record list empties the rows. The load-more setting is left as it was.
        if (bean == null || bean.getRecords() == null) {
            adapter.setList(new ArrayList<>());

        } else {
            if (pageIndex == 1) {
                adapter.setList(bean.getRecords());
            } else {
                adapter.addData(bean.getRecords());
            }
            // With a page size of 10 and 25 records in total, page 2 gives 20 < 25, so load-more
            // stays on. Page 3 gives 30 >= 25, so it turns off.
            if (pageIndex * AppConstant.PAGESIZE >= bean.getTotalCount()) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
        }
    }

    @Override
    public void onError(String msg) {
        // isLoading is true only during a load-more. A failed load-more steps the page back, so
        // the next load-more asks for the same page again. A failed refresh leaves pageIndex
        // unchanged.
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

    public String getTradeSTime() {
        return tvTradeSTime.getText().toString().trim();
    }

    public String getTradeETime() {
        return tvTradeETime.getText().toString().trim();
    }

    /**
     * Unlike the other filter getters, the start and end dates are returned untrimmed.
     */
    @Override
    public String getStartTime() {
        return tvStartDate.getText().toString();
    }

    @Override
    public String getEndTime() {
        return tvCloseDate.getText().toString();
    }

    @Override
    public void onSummarySuccess(TradeSummaryBean data) {
        // A null summary leaves the summary line as it was.
        if (data != null)
            setSummaryInfo(data.getTotalAmountStr(), data.getTotalCount());
    }

    private void setSummaryInfo(String amount, int count) {
        // fromHtml renders the font tags, so the amount (%s) and the count (%d) appear in red
        // inside the fixed text.
        tvCount.setText(AppTools.fromHtml(String.format("累计金额：<font color=\"#ff0000\"> %s </font>元  &emsp;   总条数：<font color=\"#ff0000\"> %d </font>条", amount, count)));
    }


    public String getTerminalId() {
        return etTerminalId.getText().toString().trim();
    }

    public String getOrderNo() {
        return etOrderNo.getText().toString().trim();
    }

}
