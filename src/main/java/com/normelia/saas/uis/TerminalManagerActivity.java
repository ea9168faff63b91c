/*
 * Lists the user's terminals in a paged, pull-to-refresh list and lets them pick rows to
 * distribute, recall, inspect, rebind or export as QR codes. Most actions are handed to the
 * presenter from getP(), which calls back through the TerminalManagerV methods here. `pageIndex`
 * is shared by the refresh listener, the success and error callbacks, and onRefreshCall. It
 * decides whether a response replaces the list or is appended to it. Each successful change runs
 * autoRefresh, which reloads the list from page 1.
 */
package com.normelia.saas.uis;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.PermissionKit;
import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normelia.saas.R;
import com.normelia.saas.model.TerminalBean;
import com.normelia.saas.model.TerminalSummaryBean;
import com.normelia.saas.present.TerminalManagerP;
import com.normelia.saas.utils.AppConstant;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.TerminalManagerV;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.king.zxing.CameraScan;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.util.TextInfo;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class TerminalManagerActivity extends LoginedActivity<TerminalManagerP> implements TerminalManagerV {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvTotalHint)
    AppCompatTextView tvTotalHint;
    @BindView(R.id.tvActivePosCount)
    AppCompatTextView tvActivePosCount;
    @BindView(R.id.tvUnActivePosCount)
    AppCompatTextView tvUnActivePosCount;
    @BindView(R.id.tvUnDistributePosCount)
    AppCompatTextView tvUnDistributePosCount;
    @BindView(R.id.tvDistributePosCount)
    AppCompatTextView tvDistributePosCount;
    @BindView(R.id.tvActivated)
    AppCompatTextView tvActivated;
    @BindView(R.id.tvUnActivate)
    AppCompatTextView tvUnActivate;
    @BindView(R.id.tvUnDistributeHint)
    AppCompatTextView tvUnDistributeHint;
    @BindView(R.id.tvDistributeHint)
    AppCompatTextView tvDistributeHint;
    @BindView(R.id.tvCount)
    AppCompatTextView tvCount;
    @BindView(R.id.tvFilter)
    AppCompatTextView tvFilter;


    /**
     * Row model for the list. A row's selected flag lives on its RecordsBean, so the button
     * handlers read the selection by filtering getData().
     */
    private BaseQuickAdapter<TerminalBean.RecordsBean, BaseViewHolder> adapter;
    /**
     * 1-based page last requested. onLoadMore increments it before the request, and onError rolls
     * it back if that request fails.
     */
    private int pageIndex = 1;
    /**
     * Field that toScanBarCode last stored. onActivityResult writes the scanned code into it, so
     * only the most recent field receives a result.
     */
    private AppCompatEditText etBarCodeTemp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_terminal_manager;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setTitle(getIntent().getStringExtra("title"));
        titleBar.setRightTitle("导出二维码");
        titleBar.setRightTitleColor(Color.WHITE);
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

            @Override
            public void onRightClick(TitleBar titleBar) {
                // Asks for READ_MEDIA_IMAGES under the IMG_SAVE usage before the batch QR save
                // dialog is shown. A partial grant stops here with a toast instead of opening the
                // dialog.
                getRxPermissions(PermissionKit.UsageType.IMG_SAVE).permission(Permission.READ_MEDIA_IMAGES).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (!all) {
                            T.showShort(context, "部分授权");
                            return;
                        }
                        getP().showBatchSaveDialog();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        String msg = "授权拒绝";
                        if (never) {
                            // When the denial is permanent, the app settings screen is opened so
                            // the user can grant the permission by hand.
                            XXPermissions.startPermissionActivity(context, permissions);
                            msg = "授权拒绝，请手动开启权限";
                        }
                        T.showShort(context, msg);
                    }
                });
            }
        });
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).titleBar(titleBar).init();
        (adapter = new BaseQuickAdapter<TerminalBean.RecordsBean, BaseViewHolder>(R.layout.item_terminal_manager) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, TerminalBean.RecordsBean item) {
                // The background and the check icon both follow the row's selected flag, so
                // toggling it and calling notifyItemChanged redraws both.
                helper.setBackgroundResource(R.id.linRoot, item.isSelected() ? R.drawable.bg_module_select : R.drawable.bg_module);
                helper.setImageResource(R.id.imgCheck, item.isSelected() ? R.mipmap.check_red : R.mipmap.check_grey);
                helper.setText(R.id.tvTerminalId, item.getTerminalId());
                helper.setText(R.id.tvState, item.getStateName());
                helper.setText(R.id.tvAgentName, item.getAgentName());
                // setGone(id, true) hides a view, so each action button is shown only when its
                // flag on the record is true.
                helper.setGone(R.id.tvModify, !item.isModify());
                helper.setGone(R.id.tvChangeRate, !item.isChangeRate());
                helper.setGone(R.id.tvUnBind, !item.isUnbind());
                helper.setGone(R.id.tvReBind, !item.isRebind());
                // The QR button is hidden only when the value is 0. Any other value shows it, but
                // the click handler below acts only on 1.
                helper.setGone(R.id.tvQRCode, 0 == item.getIsShowQrcode());
            }
        }).addChildClickViewIds(R.id.imgCheck, R.id.tvUnBind, R.id.tvReBind, R.id.tvDetail, R.id.tvModify, R.id.tvChangeRate, R.id.tvTerminalId, R.id.tvAgentName, R.id.tvQRCode);
        ((BaseQuickAdapter<TerminalBean.RecordsBean, BaseViewHolder>) adapter).setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                TerminalBean.RecordsBean item = (TerminalBean.RecordsBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.imgCheck:
                        // Selection is stored on the item itself. It stays selected until toggled
                        // again or the list is replaced.
                        item.setSelected(!item.isSelected());
                        adapter.notifyItemChanged(position);
                        break;
                    case R.id.tvTerminalId:
                        AppTools.copyToClipBoard(context, item.getTerminalId());
                        break;
                    case R.id.tvAgentName:
                        AppTools.copyToClipBoard(context, item.getAgentName());
                        break;
                    case R.id.tvDetail:
                        getP().showDetail(item);
                        break;
                    case R.id.tvModify:
                        // Passes the row position so the presenter can report it back through
                        // onChangeActiveTypeSuccess, which updates that same row.
                        getP().GetServiceList(position, item.getTerminalId(), item.getPosType(), true);
                        break;
                    case R.id.tvChangeRate:
                        Router.newIntent(context).putString("TerminalId", item.getTerminalId()).to(MerchantRateModifyActivity.class).launch();
                        break;
                    case R.id.tvUnBind:
                        getP().showUnBindDialog(item.getTerminalId());
                        break;
                    case R.id.tvReBind:
                        getP().showReBindDialog(item.getTerminalId());
                        break;
                    case R.id.tvQRCode:
                        // Only the exact value 1 starts the permission request. Other non-zero
                        // values leave the visible button doing nothing.
                        if (1 == item.getIsShowQrcode()) {
                            getRxPermissions(PermissionKit.UsageType.IMG_SAVE).permission(Permission.READ_MEDIA_IMAGES).request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    if (!all) {
                                        T.showShort(context, "部分授权");
                                        return;
                                    }
                                    // Sends the same terminal id as both arguments, with null as
                                    // the third, so a single terminal's QR code is produced.
                                    getP().GetCodeTerminalIds(item.getTerminalId(), item.getTerminalId(), null);
                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    String msg = "授权拒绝";
                                    if (never) {
                                        XXPermissions.startPermissionActivity(context, permissions);
                                        msg = "授权拒绝，请手动开启权限";
                                    }
                                    T.showShort(context, msg);
                                }
                            });
                        }

                        break;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Pre-increments, so after page 2 has loaded this requests page 3. onError undoes
                // the increment if the request fails.
                getP().GetList(++pageIndex);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load more is switched back on here because onSuccess turns it off once the last
                // page is reached.
                TerminalManagerActivity.this.refreshLayout.setEnableLoadMore(true);
                // Resets the page to 1 before the request, so onSuccess replaces the list instead
                // of appending to it.
                getP().GetList(pageIndex = 1);
            }
        });
        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        classicsHeader.setBackgroundResource(R.color.colorAccent);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // Load more stays off until the first response shows that more records exist than one page
        // holds.
        refreshLayout.setEnableLoadMore(false);
        tvTotalHint.setText(AppTools.getTemplateBean().TerminalManagerTotalHint);
        tvFilter.setText(AppTools.getTemplateBean().TerminalManagerSearchHint);
        tvActivated.setText(AppTools.getTemplateBean().TerminalManagerActivated);
        tvUnActivate.setText(AppTools.getTemplateBean().TerminalManagerUnActivate);
        tvUnDistributeHint.setText(AppTools.getTemplateBean().TerminalManagerUnDistribute);
        tvDistributeHint.setText(AppTools.getTemplateBean().TerminalManagerDistribute);
        // The filter dialog is prepared before the first page is requested.
        getP().initFilterDialog();
        getP().GetList(pageIndex);
    }

    @Override
    public TerminalManagerP newP() {
        return new TerminalManagerP();
    }

    @OnClick({R.id.tvDistributes, R.id.tvDistribute, R.id.tvModifyActives, R.id.tvCallBackBatch, R.id.tvCallBack, R.id.tvFilter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDistributes:
                getP().showBatchDistribute();
                break;
            case R.id.tvDistribute:
                // Selected rows with isSelfPos 0 block the whole action, even if other selected
                // rows would be valid.
                if(adapter.getData().stream().filter(f -> f.isSelected()).anyMatch(f -> 0 == f.getIsSelfPos())){
                    T.showShort(context, "已下发机具不能再下发");
                    return;
                }
                // Builds a comma-joined id string from the selected rows that have isSelfPos 1. An
                // empty string means nothing usable was selected.
                String cardSNStrList = adapter.getData().stream().filter(f -> f.isSelected()).filter(f -> 1 == f.getIsSelfPos()).map(m -> m.getTerminalId()).collect(Collectors.joining(","));
                if (TextUtils.isEmpty(cardSNStrList)) {
                    T.showShort(context, "请选择机具");
                    return;
                }
                List<String> temps = Arrays.asList(cardSNStrList.split(","));
                // With more than one id, every row whose id is in the list must share one posType.
                // For example, ids A (posType 1) and B (posType 2): type is set to 1 at A, then B
                // differs, so a toast is shown and the action stops.
                if (null != temps && temps.size() > 1) {
                    int type = -1;
                    for (TerminalBean.RecordsBean item : adapter.getData()) {
                        if (temps.contains(item.getTerminalId())) {
                            // -1 marks that no type has been seen yet, so the first matching row
                            // only records its posType.
                            if (-1 == type) {
                                type = item.getPosType();
                                continue;
                            }
                            if (type != item.getPosType()) {
                                T.showLong(context, "请选择相同类型的产品");
                                return;
                            }
                        }
                    }
                }
                getP().showDistribute(cardSNStrList);
                break;
            case R.id.tvModifyActives:
                getP().showBatchModifyActive();
                break;
            case R.id.tvCallBackBatch:
                getP().showBatchCallBack();
                break;
            case R.id.tvCallBack:
                // Unlike distribute, recall takes every selected row whatever its isSelfPos value.
                String CardSnList = adapter.getData().stream().filter(f -> f.isSelected()).map(TerminalBean.RecordsBean::getTerminalId).collect(Collectors.joining(","));
                if (TextUtils.isEmpty(CardSnList)) {
                    T.showShort(context, "请选择机具");
                    return;
                }
                MessageDialog.show("提示", "是否回收选中机具?", "确定", "取消").setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#666666"))).setOkButtonClickListener((baseDialog, v) -> {
                    getP().CallBack(CardSnList);
                    // Returning false from the OK listener lets the dialog close as usual once the
                    // recall is requested.
                    return false;
                });
                break;
            case R.id.tvFilter:
                getP().showFilter();
                break;
        }
    }

    @Override
    public void onSuccess(TerminalBean result) {
        // Both spinners are finished whichever gesture started the request, because this callback
        // serves refresh and load more alike.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (null != result && null != result.getRecords()) {
            // Page 1 replaces the list and later pages append, so a refresh never keeps rows from
            // the previous list.
            if (1 == pageIndex) {
                adapter.setList(result.getRecords());
            } else {
                adapter.addData(result.getRecords());
            }
            // Treats each page as holding 20 records. Example: page 3 with a total of 55 gives 60
            // >= 55, so load more is turned off; page 2 gives 40 < 55, so it stays on.
            if ((pageIndex * 20) >= result.getTotalCount()) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
            setSummaryInfo(result.getTotalCount());
        } else {
            adapter.setList(new ArrayList<>());
            setSummaryInfo(0);
        }
    }

    @Override
    public void onError(String error) {
        // Only a failed load more rolls back the page. Example: page 3 fails and pageIndex returns
        // to 2, so the next pull asks for 3 again. A failed refresh leaves pageIndex unchanged.
        if (refreshLayout.isLoading() && pageIndex > 1) {
            pageIndex--;
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        T.showShort(context, error);
    }

    @Override
    public void onSummarySuccess(TerminalSummaryBean result) {
        if (null != result) {
            // The counts are turned into strings first, because TextView.setText(int) would treat
            // a bare int as a string resource id.
            tvActivePosCount.setText("" + result.getActivePosCount());
            tvUnActivePosCount.setText("" + result.getUnActivePosCount());
            tvUnDistributePosCount.setText("" + result.getUnDistributePosCount());
            tvDistributePosCount.setText("" + result.getDistributePosCount());
        }
    };

    @Override
    public void onChangeActiveTypeSuccess(int position, String posTypeName, String msg) {
        T.showShort(context, msg);
        // Only the model is changed here. The row is not redrawn by this call.
        adapter.getData().get(position).setActiveTypeName(posTypeName);
    }

    /**
     * Clears the rows at once and reloads from the given page. The filter button background shows
     * bg_query_nor when code is true and bg_query_select otherwise.
     */
    public void onRefreshCall(boolean code, int pageIndex) {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        tvFilter.setBackgroundResource(code ? R.mipmap.bg_query_nor : R.mipmap.bg_query_select);
        this.pageIndex = pageIndex;
        getP().GetList(this.pageIndex);
    }

    @Override
    public void onBatchChangeActiveTypeSuccess(String msg) {
        T.showShort(context, msg);
        // autoRefresh fires onRefresh, which re-enables load more and reloads page 1 so the
        // changed terminals show their new state.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onCallBackSuccess(String msg) {
        T.showShort(context, msg);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDistributeSuccess(String msg) {
        T.showShort(context, msg);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onBatchDistributeSuccess(String msg) {
        T.showLong(context, msg);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onBatchCallBackSuccess(String msg) {
        T.showLong(context, msg);
        refreshLayout.autoRefresh();
    }

    /**
     * The target field is kept so the scan result can be placed in it after BarCodeActivity
     * returns.
     */
    public void toScanBarCode(AppCompatEditText editText) {
        this.etBarCodeTemp = editText;
        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeBasic();
        Intent intent = new Intent(context, BarCodeActivity.class);
        ActivityCompat.startActivityForResult(context, intent, AppConstant.INTENT_NORMAL_REQUEST, activityOptionsCompat.toBundle());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request code 99 with a result code of -1, which is Activity.RESULT_OK, and
        // non-null data. Other results are ignored without a message.
        if (-1 == resultCode && null != data && 99 == requestCode) {
            String result = CameraScan.parseScanResult(data);
            // An empty scan gives a "扫码失败" toast and leaves the field unchanged.
            if (TextUtils.isEmpty(result)) {
                T.showShort(context, "扫码失败");
                return;
            }
            if (null != etBarCodeTemp) {
                etBarCodeTemp.setText(result);
            }
        }
    }

    /**
     * Puts the total into a red font span inside the HTML template and renders it with
     * AppTools.fromHtml. For example, 55 shows as "查询记录：55 条" with 55 in red.
     */
    private void setSummaryInfo(int total) {
        String html = "查询记录：<font color=\"#ff0000\">%s</font> 条";
        html = String.format(html, total);
        tvCount.setText(AppTools.fromHtml(String.format(html)));
    }
}
