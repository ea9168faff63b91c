/*
 * Shows the user's bank cards in a pull-to-refresh list and hands a tapped card back to the
 * calling screen. initData sets up the title bar, the row binding, the click and long-click
 * handlers and the refresh layout. The list is fetched through getP().GetList() on every onResume
 * and on every pull. The replies arrive in onSuccess and onError, which stop the refresh animation
 * and either replace the adapter data or show the message. After a deletion, onDelSuccess puts the
 * deleted Id in the result intent and reloads the list.
 */
package com.normelia.saas.uis;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normelia.saas.R;
import com.normelia.saas.model.BankCardBean;
import com.normelia.saas.present.BankListP;
import com.normelia.saas.utils.AppConstant;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.BankListV;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class BankListActivity extends LoginedActivity<BankListP> implements BankListV {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    private BaseQuickAdapter<BankCardBean, BaseViewHolder> adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Dark status-bar icons, with titleBar registered with ImmersionBar so the bar's height is
        // allowed for at the top.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).titleBar(titleBar).init();
        // The title comes from the launching intent's "title" extra, so callers choose the
        // heading; without that extra the title is null.
        titleBar.setTitle(getIntent().getStringExtra("title"));
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

            @Override
            public void onRightClick(TitleBar titleBar) {
                // Opens the add-card screen. The new card appears when this activity resumes and
                // onResume calls GetList again, not through an activity-result handler here.
                Router.newIntent(context).to(BankModifyActivity.class).requestCode(AppConstant.INTENT_NORMAL_REQUEST).launch();
            }
        });

        adapter = new BaseQuickAdapter<BankCardBean, BaseViewHolder>(R.layout.item_bank) {
            @Override
            protected void convert(BaseViewHolder helper, BankCardBean item) {
                CardView layRoot = helper.getView(R.id.layRoot);
                ImageView imgLogo = helper.getView(R.id.imgLogo);
                ImageView imgWaterMark = helper.getView(R.id.imgWaterMark);

                // Every row gets the same fixed type label, whatever the item holds.
                helper.setText(R.id.tvType, "结算卡");
                helper.setText(R.id.tvName, item.getBankName());
                helper.setText(R.id.tvNum, StringUtil.getBankCardNoLast(item.getBankCardNo()));
                // The card colour comes from the item's bgColor string, so that string must be in
                // a form Color.parseColor accepts, such as "#RRGGBB". Otherwise parseColor throws
                // while the row is bound.
                layRoot.setCardBackgroundColor(Color.parseColor(item.getBgColor()));
                // Glide is tied to this activity's lifecycle, and a failed logo or watermark load
                // shows the bgColor resource instead.
                Glide.with((Activity) BankListActivity.this.context).load(AppTools.getImgUrl(item.getLogo())).apply(new RequestOptions().error(R.color.bgColor)).into(imgLogo);
                Glide.with((Activity) BankListActivity.this.context).load(AppTools.getImgUrl(item.getWatermark())).apply(new RequestOptions().error(R.color.bgColor)).into(imgWaterMark);
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's current data, which is the list last passed to
                // setList in onSuccess.
                BankCardBean bean = (BankCardBean) adapter.getData().get(position);

                Intent intent = new Intent();
                intent.putExtra("bankCard", bean);
                // The chosen card goes back under the "bankCard" extra with INTENT_BANK_RESULT,
                // and the screen closes at once.
                setResult(AppConstant.INTENT_BANK_RESULT, intent);
                finish();
            }
        });
        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                BankCardBean bean = (BankCardBean) adapter.getData().get(position);
                getP().showDelDialog(bean.getId());
                // Returning true consumes the long press, so it does not also count as a click
                // that would return the card.
                return true;
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull reloads exactly as onResume does. The spinner is stopped in onSuccess or
                // onError.
                getP().GetList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }
        });
        ClassicsHeader header = new ClassicsHeader(context);
        refreshLayout.setRefreshHeader(header);
        // Load-more is turned off, so onLoadMore is never reached and one GetList reply holds the
        // whole list.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume covers both the first display and the return from
        // BankModifyActivity.
        getP().GetList();
    }

    @Override
    public BankListP newP() {
        return new BankListP();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_banklist;
    }

    @Override
    public void onSuccess(List<BankCardBean> list) {
        // Also called after loads started by onResume, when no pull is in progress.
        refreshLayout.finishRefresh();
        adapter.setList(list);
    }

    @Override
    public void onError(String msg) {
        refreshLayout.finishRefresh();
        T.showShort(context, msg);
    }

    @Override
    public void onDelSuccess(int Id, String msg) {
        T.showShort(context, msg);
        Intent intent = new Intent();
        intent.putExtra("Id", Id);
        // The result is set but the screen stays open. If the user then taps a card, that click's
        // setResult replaces this one, so the caller sees only the last result.
        setResult(AppConstant.INTENT_BANK_RESULT, intent);
        getP().GetList();
    }

}
