/*
 * Screen that searches merchants by name, phone, terminal ID and date range, and shows the results
 * as a paged list with a total count. initData wires the title bar, scanner shortcut, list adapter
 * and pull-to-refresh, then asks MerchantP for page 1. MerchantP reads the filters back through
 * the getter methods and answers through onSuccess or onError. pageIndex is the shared state:
 * load-more increments it, refresh, query and clear reset it to 1, and onSuccess uses it to choose
 * between replacing and appending rows.
 */
package com.normelia.saas.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGAOnNoDoubleClickListener;
import cn.droidlover.xdroidmvp.kit.Kits;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normelia.saas.R;
import com.normelia.saas.uis.BarCodeActivity;
import com.normelia.saas.uis.LoginedActivity;
import com.normelia.saas.utils.AppConstant;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.ScanEditText;
import com.normelia.saas.utils.T;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.king.zxing.CameraScan;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class MerchantActivity extends LoginedActivity<MerchantP> implements MerchantV{

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tvCount)
    AppCompatTextView tvCount;
    @BindView(R.id.etMerchantName)
    AppCompatEditText etMerchantName;
    @BindView(R.id.etMerchantPhone)
    AppCompatEditText etMerchantPhone;
    @BindView(R.id.etTerminalId)
    ScanEditText etTerminalId;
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
    private BaseQuickAdapter<MerchantBean.RecordsBean, BaseViewHolder> adapter;
    /**
     * One-based number of the page last requested; onSuccess compares it with 1 to replace or
     * append rows, and multiplies it by the page size to detect the last page.
     */
    private int pageIndex = 1;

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
        ImmersionBar.with(this)
                .statusBarDarkFont(false, 0.2f)
                .titleBar(titleBar)
                .init();
        // Tapping the right-side icon of the terminal field opens the barcode scanner; the
        // no-double-click listener keeps a quick second tap from launching it twice.
        etTerminalId.setOnRightClickListener(new BGAOnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                toScanBarCode();
            }
        });
        adapter = new BaseQuickAdapter<MerchantBean.RecordsBean, BaseViewHolder>(R.layout.recommend_item_merchant_manager) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, MerchantBean.RecordsBean item) {
                holder.setText(R.id.tvName, item.getMerchantName());
                // A row shows the terminal ID with its POS type name in brackets, so terminal T01
                // of type A reads T01(A); a null part prints as the text null.
                holder.setText(R.id.tvTerminalId, item.getTerminalId() + "(" + item.getPosTypeName() + ")");
                holder.setText(R.id.tvDate, item.getStartTime());
            }
        };
        // Only tvDetail is registered as a clickable child, so the listener below fires just for
        // it; the row's record is fetched by adapter position and shown in a detail dialog by the
        // presenter.
        adapter.addChildClickViewIds(R.id.tvDetail);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
             @Override
             public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                 MerchantBean.RecordsBean entity = (MerchantBean.RecordsBean) adapter.getItem(position);
                 if (view.getId() == R.id.tvDetail){
                     getP().showDetail(entity);
                 }
             }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more increments pageIndex before requesting, so after page 1 the next call
                // asks for page 2.
                getP().GetList(++pageIndex);
            }

            // Refresh turns load-more back on, since the last page may have switched it off, and
            // restarts at page 1; the outer field is reached through MerchantActivity.this because
            // the parameter shares its name.
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //重置分页
                MerchantActivity.this.refreshLayout.setEnableLoadMore(true);
                getP().GetList(pageIndex = 1);
            }
        });
        ClassicsHeader header = new ClassicsHeader(context);
        header.setBackgroundResource(R.color.colorAccent);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Load-more stays off until onSuccess learns from the total count whether another page
        // exists.
        refreshLayout.setEnableLoadMore(false);
        getP().GetList(pageIndex);
        //避免recyclerView获取焦点
        recyclerView.setFocusable(false);
    }
    @Override
    public MerchantP newP() {
        return new MerchantP();
    }

    @OnClick({R.id.btnQuery, R.id.tvStartDate, R.id.tvCloseDate, R.id.imgFold, R.id.tvClear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnQuery:
                // Query restarts at page 1, so onSuccess replaces the list instead of appending to
                // it.
                getP().GetList(pageIndex = 1);
                Kits.KeyBoard.hideKeyboard(context);
                break;
            case R.id.tvStartDate:
            case R.id.tvCloseDate:
                // Both date fields share one handler; the presenter opens a picker that is preset
                // from the tapped view and writes its choice back into it.
                getP().showDate((AppCompatTextView) view);
                break;
            case R.id.imgFold: {
                // Toggles the extra filter panel and switches the arrow icon to match its new
                // state.
                if (linFold.getVisibility() == View.VISIBLE) {
                    imgFold.setImageResource(R.mipmap.icon_down);
                    linFold.setVisibility(View.GONE);
                } else {
                    imgFold.setImageResource(R.mipmap.icon_up);
                    linFold.setVisibility(View.VISIBLE);
                }
                break;
            }
            case R.id.tvClear:
                // Clear empties every filter, the list and the summary before reloading page 1, so
                // old rows and counts are not shown while the unfiltered request is pending.
                etMerchantName.setText("");
                etMerchantPhone.setText("");
                etTerminalId.setText("");
                tvStartDate.setText("");
                tvCloseDate.setText("");
                adapter.setList(new ArrayList<>());
                setSummaryInfo(0);
                getP().GetList(pageIndex = 1);
                Kits.KeyBoard.hideKeyboard(context);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.recommend_merchant_manager;
    }

    @Override
    public void onSuccess(MerchantBean bean) {
        // Both indicators are stopped because the same callback serves refresh, query and
        // load-more responses.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null body or a null record list empties the list and leaves the load-more state as it
        // was.
        if (bean != null && bean.getRecords() != null){
            //返回数据
            if (pageIndex == 1) {
                adapter.setList(bean.getRecords());
            } else {
                adapter.addData(bean.getRecords());
            }
            //判断是否可以加载下一页
            if (pageIndex * AppConstant.PAGESIZE >= bean.getTotalCount()) {
                // Load-more is turned off once pageIndex times the page size reaches TotalCount:
                // with a page size of 10 and TotalCount 25, page 2 gives 20 < 25 and keeps it on,
                // while page 3 gives 30 >= 25 and turns it off.
                refreshLayout.setEnableLoadMore(false);//所有数据加载完毕，不可继续上拉加载
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
        }else {
            adapter.setList(new ArrayList<>());
        }
        // The summary shows the server's total, not the number of rows loaded; a null body shows
        // 0.
        setSummaryInfo(bean != null ? bean.getTotalCount() : 0);
    }

    @Override
    public void onError(String msg) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // pageIndex is stepped back only when the layout still reports loading past page 1, so a
        // following load-more asks for the same page again.
        if (refreshLayout.isLoading() && pageIndex > 1) {
            pageIndex--;
        }
        T.showShort(context , msg);
    }

    @Override
    public String getMerchantName() {
        // Name, phone and terminal ID are trimmed before MerchantP sends them as filter
        // parameters.
        return etMerchantName.getText().toString().trim();
    }

    @Override
    public String getPhone() {
        return etMerchantPhone.getText().toString().trim();
    }

    @Override
    public String getTerminalId() {
        return etTerminalId.getText().toString().trim();
    }

    @Override
    public String getStartTime() {
        // Date texts are passed as shown: picker output in year-month-day form, or nothing after
        // clear.
        return tvStartDate.getText().toString();
    }

    @Override
    public String getEndTime() {
        return tvCloseDate.getText().toString();
    }

    private void setSummaryInfo(int msg){
        // The count sits inside a red font tag, and AppTools.fromHtml turns the string into styled
        // text.
        String info = String.format("汇总商户数：<font color=\"#ff0000\"> %s </font>条", msg);
        tvCount.setText(AppTools.fromHtml(String.format(info)));
    }

    /**
     * Starts the scanner for a result under INTENT_NORMAL_REQUEST; the scanned text arrives in
     * onActivityResult.
     */
    public void toScanBarCode() {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeBasic();
        Intent intent = new Intent(context, BarCodeActivity.class);
        ActivityCompat.startActivityForResult(context, intent, AppConstant.INTENT_NORMAL_REQUEST, options.toBundle());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result carrying data for the scanner's request code is handled; an
        // empty scan shows a failure toast and leaves the terminal field unchanged.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == AppConstant.INTENT_NORMAL_REQUEST) {
                String scanResult = CameraScan.parseScanResult(data);
                if (TextUtils.isEmpty(scanResult)) {
                    T.showShort(context , "扫码失败");
                    return;
                }
                etTerminalId.setText(scanResult);
            }
        }
    }
}
