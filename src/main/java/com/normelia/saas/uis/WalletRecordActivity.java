/*
 * Shows a paged list of wallet records for the wallet type passed in the intent, with filter
 * controls whose values are exposed through the WalletRecordV getters. initData sets up the title
 * bar, row adapter and refresh layout, then asks the presenter for the filter enums and for page
 * 1. WalletRecordP's replies come back through onEnumSuccess, onSuccess, onError,
 * onActiveTypeSuccess and the select callbacks. pageIndex is shared state: refresh, query and
 * clear reset it to 1, load-more raises it before requesting, and onSuccess uses it to choose
 * between replacing and appending. Active-type choices depend on the chosen product type, so
 * picking a product type clears them and fetches them again.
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
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normelia.saas.R;
import com.normelia.saas.model.ActiveTypeBean;
import com.normelia.saas.model.EnumBean;
import com.normelia.saas.model.WalletRecordBean;
import com.normelia.saas.present.WalletRecordP;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.WalletRecordV;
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

public class WalletRecordActivity extends LoginedActivity<WalletRecordP> implements WalletRecordV {
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Read once from the "WalletType" intent extra (0 if absent) and sent with every GetList call.
     */
    private int WalletType;
    @BindView(R.id.tvDebitType)
    AppCompatTextView tvDebitType;
    @BindView(R.id.tvPosTypeName)
    AppCompatTextView tvPosTypeName;
    @BindView(R.id.tvActiveType)
    AppCompatTextView tvActiveType;
    @BindView(R.id.tvStartDate)
    AppCompatTextView tvStartDate;
    @BindView(R.id.tvCloseDate)
    AppCompatTextView tvCloseDate;
    @BindView(R.id.linFold)
    LinearLayoutCompat linFold;

    @BindView(R.id.tvCount)
    AppCompatTextView tvCount;
    /**
     * 1-based number of the page last requested; onSuccess assumes 20 records per page.
     */
    private int pageIndex = 1;
    private List<CharSequence> containList = Arrays.asList("是", "否");
    private BaseQuickAdapter<WalletRecordBean.RecordsBean, BaseViewHolder> adapter;
    @BindView(R.id.etMerchantName)
    AppCompatEditText etMerchantName;
    @BindView(R.id.etTerminalId)
    AppCompatEditText etTerminalId;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.imgFold)
    AppCompatImageView imgFold;
    /**
     * Null until onEnumSuccess runs; the debit, product and active-type pickers request it again
     * and stop while it is still null.
     */
    private EnumBean enumBean;
    // 借贷类型
    private EnumBean.KVBean DebitType;
    // 激活类型
    private ActiveTypeBean activeTypeBean;
    /**
     * Kept as one list instance and refilled in place; empty means the active types for the
     * current product type have not been loaded.
     */
    private List<ActiveTypeBean> activeTypeBeans = new ArrayList<>();
    // 产品类型
    private EnumBean.KVBean posTypeBean;



    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setTitle(getIntent().getStringExtra("title"));
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                // Hides the soft keyboard before finishing, so it does not stay open from a filter
                // field.
                Kits.KeyBoard.hideKeyboard(context);
                finish();
            }
        });
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f)
                .titleBar(titleBar).init();


        // 钱包类型
        WalletType = getIntent().getIntExtra("WalletType", 0);


        //适配器
        adapter = new BaseQuickAdapter<WalletRecordBean.RecordsBean, BaseViewHolder>(R.layout.item_wallet_record) {

            // Fills one row from a record; each text comes straight from the bean's getter.
            @Override
            protected void convert(BaseViewHolder helper, WalletRecordBean.RecordsBean item) {
                helper.setText(R.id.tvPosType, item.getPosTypeName())
                        .setText(R.id.tvAmount, item.getAmountStr())
                        .setText(R.id.tvTerminalId, item.getTerminalId())// 终端号
                        .setText(R.id.tvMerchantNo, item.getMerchantNo())// 商户编号
                        .setText(R.id.tvDate, item.getAddTime())
                        .setText(R.id.tvActiveType, item.getActiveType())
                        .setText(R.id.tvDebitType, item.getDebitTypeName())
                        .setText(R.id.tvState, item.getState());
            }

        };

        //列表绑定
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        //刷新和加载
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Increments first so the request asks for the next page; if it fails, onError
                // steps pageIndex back.
                getP().GetList(WalletType, ++pageIndex);
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                // Re-enables load-more, which onSuccess may have turned off on the last page, and
                // resets to page 1 so the reply replaces the list.
                refreshLayout.setEnableLoadMore(true);
                getP().GetList(WalletType, pageIndex = 1);
            }
        });
        //下拉刷新样式
        ClassicsHeader header = new ClassicsHeader(context);
        header.setBackgroundResource(R.color.colorAccent);
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Load-more starts off; onSuccess turns it on only when more records remain.
        refreshLayout.setEnableLoadMore(false);
        //请求
        getP().GetEnum();
        getP().GetList(WalletType, pageIndex);
    }

    @Override
    public WalletRecordP newP() {
        return new WalletRecordP();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_record;
    }

    @OnClick({R.id.btnQuery, R.id.tvStartDate, R.id.tvCloseDate, R.id.tvDebitType, R.id.tvPosTypeName, R.id.imgFold,
            R.id.tvActiveType, R.id.tvClear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnQuery:
                // Resetting to page 1 makes the filtered result replace the current rows instead
                // of being appended.
                getP().GetList(WalletType, pageIndex = 1);
                Kits.KeyBoard.hideKeyboard(context);
                break;
            case R.id.tvDebitType:
                // If the enum reply has not arrived, this tap only requests it again; the user
                // must tap once more to open the picker.
                if (enumBean == null) {
                    getP().GetEnum();
                    return;
                }
                getP().showDebitType(enumBean.getDebitType());
                break;
            case R.id.tvStartDate:
            case R.id.tvCloseDate:
                // The tapped text view itself is passed to showDate; getStartTime and getEndTime
                // read their values from these two views' text.
                getP().showDate((AppCompatTextView) view);
                break;
            case R.id.imgFold:
                // Toggles the folded filter panel; icon_down while it is hidden, icon_up while it
                // is shown.
                if (linFold.getVisibility() == View.VISIBLE) {
                    imgFold.setImageResource(R.mipmap.icon_down);
                    linFold.setVisibility(View.GONE);
                } else {
                    imgFold.setImageResource(R.mipmap.icon_up);
                    linFold.setVisibility(View.VISIBLE);
                }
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
                // Opening the active-type picker needs, in order, loaded enums, a non-empty
                // product list, a chosen product type and loaded active types; if only the last is
                // missing, GetActiveTypeEnum is called and the user taps again.
                if (enumBean.getPosType()==null||enumBean.getPosType().isEmpty()) {
                    T.showShort(context,"没有数据");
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
            case R.id.tvClear:
                // Resets every filter to its unset state (empty text, null bean, so the getters
                // return "" or -1), empties the rows and count at once, then reloads page 1.
                etMerchantName.setText("");
                etTerminalId.setText("");
                DebitType = null;
                tvDebitType.setText("");
                posTypeBean = null;
                tvPosTypeName.setText("");
                activeTypeBean = null;
                tvActiveType.setText("");
                tvStartDate.setText("");
                tvCloseDate.setText("");
                adapter.setList(new ArrayList<>());
                setSummaryInfo(0);
                getP().GetList(WalletType, pageIndex = 1);
                Kits.KeyBoard.hideKeyboard(context);
                break;

        }
    }

    @Override
    public void onEnumSuccess(EnumBean enumBean) {
        this.enumBean = enumBean;
    }

    @Override
    public void onSuccess(WalletRecordBean walletDetailBean) {
        // Both finish calls run whatever the request was, since this one callback serves refresh,
        // load-more and query replies.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (walletDetailBean == null || walletDetailBean.getRecords() == null) {
            adapter.setList(new ArrayList<>());
        } else {
            // Page 1 replaces the rows; any later page is appended to them.
            if (pageIndex == 1) {
                adapter.setList(walletDetailBean.getRecords());
            } else {
                adapter.addData(walletDetailBean.getRecords());
            }
            //判断是否需要加载更多
            if ((pageIndex * 20) >= walletDetailBean.getTotalCount()) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
        }
        // The summary shows the server's total count, not the number of rows loaded so far.
        setSummaryInfo(walletDetailBean == null ? 0 : walletDetailBean.getTotalCount());
    }

    private void setSummaryInfo(int count) {
        // The count is put inside an HTML font tag, and AppTools.fromHtml turns that into the text
        // shown, with the number in red.
        tvCount.setText(AppTools.fromHtml(String.format("钱包明细共<font color=\"#ff0000\"> %s </font>条", count)));
    }

    // 错误提示
    @Override
    public void onError(String msg) {
        // Only a failed load-more steps pageIndex back, so the next load-more asks for the same
        // page again; a failed refresh or query stays on page 1.
        if (refreshLayout.isLoading() && pageIndex > 1) {
            pageIndex--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        T.showShort(context, msg);
    }

    // 获取商户名称
    @Override
    public String getMerchantName() {
        return etMerchantName.getText().toString().trim();
    }

    // 获取借贷卡类型
    public int getDebitType() {
        // -1 means no debit type chosen; getActiveType and getPosType use the same value.
        if (DebitType == null) {
            return -1;
        }
        return DebitType.getId();
    }

    @Override
    public String getTerminalId() {
        return etTerminalId.getText().toString().trim();
    }

    @Override
    public int getActiveType() {
        if (activeTypeBean == null) {
            return -1;
        }
        return activeTypeBean.getId();
    }

    @Override
    public String getStartTime() {
        // Returns the text as shown, which is empty when no date has been picked or after clear.
        return tvStartDate.getText().toString();
    }

    @Override
    public String getEndTime() {
        return tvCloseDate.getText().toString();
    }

    @Override
    public int getPosType() {
        if (posTypeBean == null) {
            return -1;
        }
        return posTypeBean.getId();
    }

    @Override
    public void onActiveTypeSuccess(List<ActiveTypeBean> activeTypeBeans) {
        // Copies into the kept list instead of swapping the reference, so the emptiness check and
        // the picker use the same instance.
        this.activeTypeBeans.clear();
        this.activeTypeBeans.addAll(activeTypeBeans);
    }

    @Override
    public void onPosTypeSelect(EnumBean.KVBean kvBean) {
        // 产品类型
        posTypeBean = kvBean;
        tvPosTypeName.setText(posTypeBean.getName());
        // The old active type belongs to the previous product type, so it is cleared along with
        // the cached list; until the new GetActiveTypeEnum reply arrives, tapping active type
        // fetches again.
        activeTypeBean = null;
        tvActiveType.setText("");
        activeTypeBeans.clear();
        adapter.notifyDataSetChanged();
        // 选择产品类型后，重新获取对应激活类型
        getP().GetActiveTypeEnum(posTypeBean.getId());
    }

    public void onDebitTypeSelect(EnumBean.KVBean kvBean) {
        // Stores the chosen debit type, whose id getDebitType returns, and shows its name.
        DebitType = kvBean;
        tvDebitType.setText(kvBean.getName());
    }

    @Override
    public void onActiveTypeSelect(ActiveTypeBean activeTypeBean) {
        // Stores the choice so getActiveType returns its id.
        this.activeTypeBean = activeTypeBean;
        tvActiveType.setText(activeTypeBean.getName());
    }
}
