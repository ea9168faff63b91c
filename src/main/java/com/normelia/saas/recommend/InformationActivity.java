/*
 * Shows a pull-to-refresh list of items. initData sets up the title, the adapter and the refresh
 * layout, then asks InformationP for data. The presenter answers through the InformationV
 * callbacks onSuccess and onError, and both of them end the refresh animation. Each row shows a
 * rounded cover, a name and a time, and tapping it opens the row's URL in an in-app web screen.
 * Load-more is switched off, so each successful load with data replaces the whole list.
 */
package com.normelia.saas.recommend;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normelia.saas.R;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.T;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class InformationActivity extends XActivity<InformationP> implements InformationV {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BaseQuickAdapter<AppIndexBean.BottomSlideadsDataBean, BaseViewHolder> adapter;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title comes from the title extra of the launching intent.
        titleBar.setTitle(getIntent().getStringExtra("title"));
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                // Hides the keyboard before closing so it does not stay over the previous screen.
                Kits.KeyBoard.hideKeyboard(context);
                finish();
            }
        });
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).titleBar(titleBar).init();

        adapter = new BaseQuickAdapter<AppIndexBean.BottomSlideadsDataBean, BaseViewHolder>(R.layout.recommend_item_index_func) {
            @Override
            protected void convert(BaseViewHolder helper, AppIndexBean.BottomSlideadsDataBean item) {
                ImageView cover = helper.getView(R.id.imgCover);
                // AppTools turns the icon path into a full URL before loading. The cast to
                // Activity holds here because the context is this activity.
                RequestBuilder<Drawable> builder = Glide.with((Activity) context).load(AppTools.getImgUrl((item.getIcon())));
                // Corners are rounded with radius 25. The background colour fills the view while
                // the image loads and if the load fails.
                builder.apply(RequestOptions.bitmapTransform(new RoundedCorners(25)).error(R.color.bgColor).placeholder(R.color.bgColor)).into(cover);
                helper.setText(R.id.tvTitle, item.getName());

                helper.setText(R.id.tvTime, item.getTime());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the row from the adapter's own data list, so the position matches what is
                // on screen.
                AppIndexBean.BottomSlideadsDataBean data = (AppIndexBean.BottomSlideadsDataBean) adapter.getData().get(position);
                AppTools.startH5Activity(context, data.getUrl(), data.getName(), true);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pulling down repeats the request made on first load, and its result arrives
                // through onSuccess or onError.
                getP().GetAppModule();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }
        });

        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        classicsHeader.setBackgroundResource(R.color.colorAccent);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setRefreshFooter(new ClassicsFooter(context));
        // With load-more disabled, pulling up does not trigger paging, which is why onLoadMore is
        // empty.
        refreshLayout.setEnableLoadMore(false);

        getP().GetAppModule();
    }

    @Override
    public InformationP newP() {
        return new InformationP();
    }

    @Override
    public int getLayoutId() {
        return R.layout.recommend_information;
    }

    @Override
    public void onSuccess(AppIndexBean bean) {
        // The refresh is ended first, so the header stops even when the data is null. A null list
        // keeps the old rows, and a non-null list replaces them.
        refreshLayout.finishRefresh();
        if (bean.getBottomSlideadsData() != null) {
            adapter.setList(bean.getBottomSlideadsData());
        }
    }

    @Override
    public void onError(String msg) {
        // A failure also stops the header, then shows the message as a short toast.
        refreshLayout.finishRefresh();
        T.showShort(context, msg);
    }
}
