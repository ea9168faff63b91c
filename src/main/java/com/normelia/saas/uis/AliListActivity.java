/*
 * Lists account entries from the presenter and lets the user pick, add or delete one. The list is
 * fetched on every onResume and on pull to refresh, and onSuccess or onError ends the refresh
 * indicator. Tapping a row returns that entry as the "aliBean" extra with INTENT_ALI_RESULT and
 * closes the screen. A long press asks the presenter for a delete dialog by id. The right title
 * button opens AliModifyActivity.
 */
package com.normelia.saas.uis;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normelia.saas.R;
import com.normelia.saas.model.AliBean;
import com.normelia.saas.present.AliListP;
import com.normelia.saas.utils.AppConstant;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.AliListV;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class AliListActivity extends LoginedActivity<AliListP> implements AliListV {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;

    private BaseQuickAdapter<AliBean, BaseViewHolder> adapter;

    @Override
    public AliListP newP() {
        return new AliListP();
    }

    @Override
    public int getLayoutId() {
        // The layout must contain the titleBar, recyclerView and smart_refresh_layout ids bound
        // above.
        return R.layout.activity_banklist;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBar(titleBar)
                .init();

        titleBar.setTitle(getIntent().getStringExtra("title"));
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }

            @Override
            public void onRightClick(TitleBar titleBar) {
                // A new entry appears after returning because onResume fetches the list again.
                Router.newIntent(context).to(AliModifyActivity.class).requestCode(AppConstant.INTENT_NORMAL_REQUEST).launch();
            }
        });

        adapter = new BaseQuickAdapter<AliBean, BaseViewHolder>(R.layout.item_ali) {

            @Override
            protected void convert(BaseViewHolder baseViewHolder, AliBean bean) {
                baseViewHolder.setText(R.id.tvName, bean.getName());
                baseViewHolder.setText(R.id.tvAccount, bean.getAccount());
            }
        };

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the adapter's current data. The bean travels as an intent
                // extra, so AliBean must be Serializable or Parcelable.
                AliBean aliBean = (AliBean)adapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("aliBean", aliBean);
                AliListActivity.this.setResult(AppConstant.INTENT_ALI_RESULT, intent);
                AliListActivity.this.finish();
            }
        });

        adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                AliBean aliBean = (AliBean)adapter.getData().get(position);
                // Only the id is passed; the outcome returns through onDelSuccess or onError.
                getP().showDelDialog(aliBean.getId());
                return true;
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getP().GetList();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
        ClassicsHeader header = new ClassicsHeader(context);
        refreshLayout.setRefreshHeader(header);
        // Load more is disabled and onLoadMore is empty, so each refresh replaces the whole list.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetching here covers the first display, since onResume follows creation, and also every
        // return from the add screen.
        getP().GetList();
    }

    @Override
    public void onSuccess(List<AliBean> res) {
        // The refresh is finished on both success and error, so the indicator never stays
        // spinning.
        refreshLayout.finishRefresh();
        adapter.setList(res);
    }

    @Override
    public void onError(String message) {
        refreshLayout.finishRefresh();
        T.showShort(context, message);
    }

    @Override
    public void onDelSuccess(int id, String message) {
        T.showShort(context, message);

        // Sets a result carrying the deleted id but keeps the screen open. Backing out delivers
        // this id, while a later row tap replaces it with the aliBean result.
        Intent intent = new Intent();
        intent.putExtra("Id", id);
        setResult(AppConstant.INTENT_ALI_RESULT, intent);

        getP().GetList();
    }
}
