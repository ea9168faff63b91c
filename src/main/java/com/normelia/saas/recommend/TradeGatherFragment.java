/*
 * Shows a paged list of trade records with filter fields and a totals header, driven by
 * TradeGatherP. initData builds the adapter and the pull-to-refresh wiring, then asks the
 * presenter for page 1. The presenter reads the filter views back through this fragment's getters
 * and answers through onSuccess, onSummarySuccess or onError. The field pageIndex is shared state:
 * each request path sets it before calling GetList, and onSuccess reads it to choose between
 * replacing and appending rows and to decide whether more pages remain. A page-1 request also
 * refreshes the totals header.
 */
package com.normelia.saas.recommend;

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
import com.normelia.saas.R;
import com.normelia.saas.utils.AppConstant;
import com.normelia.saas.utils.T;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class TradeGatherFragment extends XFragment<TradeGatherP> implements TradeGatherV {
    @BindView(R.id.tvCount)
    AppCompatTextView tvCount;
    @BindView(R.id.tvTotalAmount)
    AppCompatTextView tvTotalAmount;
    @BindView(R.id.tvScanAmount)
    AppCompatTextView tvScanAmount;
    @BindView(R.id.tvPosAmount)
    AppCompatTextView tvPosAmount;
    @BindView(R.id.etMerchantNo)
    AppCompatEditText etMerchantNo;
    @BindView(R.id.etTerminalId)
    AppCompatEditText etTerminalId;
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

    private BaseQuickAdapter<TradeGatherBean.RecordsBean, BaseViewHolder> adapter;
    /**
     * 1-based number of the page last requested. Refresh, query and clear reset it to 1, and
     * load-more increments it before sending the request.
     */
    private int pageIndex = 1;

    @Override
    public void initData(Bundle savedInstanceState) {
        (adapter = new BaseQuickAdapter<TradeGatherBean.RecordsBean, BaseViewHolder>(R.layout.recommend_item_order_ordergather) {

            @Override
            protected void convert(BaseViewHolder holder, TradeGatherBean.RecordsBean item) {
                holder.setText(R.id.tvMerchantName, item.getMerchantName());
                holder.setText(R.id.tvPosTypeName, item.getPosTypeName());
                // Keeps only the text before the first space, so "A B" shows "A". An empty or null
                // start time shows an empty string.
                holder.setText(R.id.tvTradeTime, TextUtils.isEmpty(item.getStartTime())?"":item.getStartTime().split(" ")[0]);
                holder.setText(R.id.tvAmount, item.getAmountStr());
                holder.setText(R.id.tvTradeType, item.getPayWayStr());
                holder.setText(R.id.tvTerminalId, item.getTerminalId());
            }
        }).addChildClickViewIds(R.id.tvDetail);
        // Only the tvDetail child is registered for clicks, and tapping it opens the presenter's
        // detail dialog for that row's record.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TradeGatherBean.RecordsBean item = (TradeGatherBean.RecordsBean) adapter.getItem(position);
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
                // Incrementing before the call lets onSuccess see a page above 1 and append rows
                // instead of replacing them.
                getP().GetList(++pageIndex);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-enabled here because onSuccess may have turned it off at the last page. It is
                // recomputed when page 1 arrives.
                refreshLayout.setEnableLoadMore(true);
                getP().GetList(pageIndex = 1);
            }
        });
        ClassicsHeader header = new ClassicsHeader(context);
        header.setBackgroundResource(R.color.colorAccent);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Load more stays off until onSuccess finds that the total count exceeds the rows loaded
        // so far.
        refreshLayout.setEnableLoadMore(false);

        // The first request is for page 1, which makes the presenter also fetch the totals.
        getP().GetList(pageIndex);

        recyclerView.setFocusable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.recommend_fragment_order_ordergather;
    }

    @Override
    public TradeGatherP newP() {
        return new TradeGatherP();
    }

    @OnClick({R.id.btnQuery, R.id.tvClear, R.id.tvStartDate, R.id.tvCloseDate,
            R.id.tvTradeSTime, R.id.tvTradeETime, R.id.imgFold})
    public void onViewClicked(View view) {
        // The four date fields share one picker, which writes the chosen date back into the tapped
        // view. Later queries read the date from that view.
        switch (view.getId()) {
            case R.id.tvTradeETime:
            case R.id.tvCloseDate:
            case R.id.tvStartDate:
            case R.id.tvTradeSTime:
                getP().showDate((AppCompatTextView) view);
                break;
            case R.id.imgFold:
                // Toggles the extra filter panel and swaps the arrow icon to match its new state.
                if (linFold.getVisibility() == View.VISIBLE) {
                    imgFold.setImageResource(R.mipmap.icon_down);
                    linFold.setVisibility(View.GONE);
                } else {
                    imgFold.setImageResource(R.mipmap.icon_up);
                    linFold.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvClear:
                // Filters are emptied before the request, so GetList reads blank values. The list
                // and totals are blanked first, so old rows do not stay on screen until the reply
                // arrives.
                etMerchantNo.setText("");
                etTerminalId.setText("");
                tvTradeSTime.setText("");
                tvTradeETime.setText("");
                tvStartDate.setText("");
                tvCloseDate.setText("");

                adapter.setList(new ArrayList<>());
                setSummaryInfo(null);
                getP().GetList(pageIndex = 1);

                Kits.KeyBoard.hideKeyboard(context);
                break;
            case R.id.btnQuery:
                // A query always restarts from page 1 with whatever the filter views hold now.
                getP().GetList(pageIndex = 1);
                Kits.KeyBoard.hideKeyboard(context);
                break;
        }
    }

    @Override
    public void onSuccess(TradeGatherBean data) {
        // Both indicators are finished because the reply may answer either a refresh or a
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null reply or a null record list empties the table and leaves the load-more setting
        // unchanged.
        if (data != null && data.getRecords() != null) {
            if (pageIndex == 1) {
                adapter.setList(data.getRecords());
            } else {
                adapter.addData(data.getRecords());
            }
            // If PAGESIZE were 10 and the total were 25, page 2 gives 20 < 25, so load more stays
            // on. Page 3 gives 30 ≥ 25, so load more is turned off.
            if (pageIndex * AppConstant.PAGESIZE >= data.getTotalCount())
                refreshLayout.setEnableLoadMore(false);
            else
                refreshLayout.setEnableLoadMore(true);
        } else
            adapter.setList(new ArrayList<>());

    }

    @Override
    public void onError(String message) {
        // The presenter also calls this when a totals request fails, so that failure stops the
        // indicators and shows its message too.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A failed later page is requested again on the next pull-up.
        if (refreshLayout.isLoading() && pageIndex > 1)
            pageIndex--;
        T.showShort(context, message);
    }

    /**
     * The presenter calls these getters while building each request, so values are read at send
     * time.
     */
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
     * Date texts are returned untrimmed, unlike the merchant, terminal and trade-time getters.
     */
    @Override
    public String getStartTime() {
        return tvStartDate.getText().toString();
    }

    @Override
    public String getEndTime() {
        return tvCloseDate.getText().toString();
    }

    /**
     * A null summary is ignored, which leaves the previous totals on screen.
     */
    @Override
    public void onSummarySuccess(TradeGatherSummaryBean data) {
       if (data!=null)
           setSummaryInfo(data);
    }

    /**
     * Null sets all four totals to "0", as clear does. Otherwise each value becomes text by string
     * concatenation, so the int count turns into its decimal string.
     */
    private void setSummaryInfo(TradeGatherSummaryBean data) {
        tvCount.setText(data == null ? "0" : "" + data.getTotalCount());
        tvTotalAmount.setText(data == null ? "0" : "" + data.getTotalAmountStr());
        tvScanAmount.setText(data == null ? "0" : "" + data.getScanAmountStr());
        tvPosAmount.setText(data == null ? "0" : "" + data.getPosAmountStr());
    }

    /**
     * Not declared in TradeGatherV. The presenter can still call it because its view type is this
     * fragment.
     */
    public String getTerminalId() {
        return etTerminalId.getText().toString().trim();
    }
}
