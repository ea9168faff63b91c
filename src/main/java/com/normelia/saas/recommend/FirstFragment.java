/*
 * Shows the home tab: a fading title bar, a pull-to-refresh scroll view, a three-column shortcut
 * grid, a slide banner with a dot row, and a short bottom list, all filled from one payload that
 * the presenter fetches. initData wires each widget first and then starts the fetch, and
 * pull-to-refresh runs the same fetch again. Both onSuccess and onError stop the refresh
 * animation. onSuccess fills each part whose list is present and leaves any absent part as it was.
 * Shortcut taps are routed by id first and then by module type, while banner slides and bottom
 * items open a web page.
 */
package com.normelia.saas.recommend;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normelia.saas.R;
import com.normelia.saas.uis.ActiveManagerActivity;
import com.normelia.saas.uis.AgentAddSimpleActivity;
import com.normelia.saas.uis.AgentManagerActivity;
import com.normelia.saas.uis.AgentSettingActivity;
import com.normelia.saas.uis.MerchantManagerActivity;
import com.normelia.saas.uis.OrderManagerActivity;
import com.normelia.saas.uis.TerminalManagerActivity;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.NestedScrollViewAPI21;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view callback and as the module-type router that shortcut taps fall back
 * to when their id is not 1 to 3.
 */
public class FirstFragment extends XFragment<FirstP> implements FirstV, OnItemClickListener {

    @BindView(R.id.spaceTop)
    View spaceTop;
    @BindView(R.id.linTitle)
    LinearLayoutCompat linTitle;
    @BindView(R.id.tvTitle)
    AppCompatTextView tvTitle;
    @BindView(R.id.recyclerAgent)
    RecyclerView recyclerAgent;
    @BindView(R.id.recyclerFunc)
    RecyclerView recyclerFunc;
    @BindView(R.id.banner_view)
    BGABanner bannerView;
    @BindView(R.id.scrollView)
    NestedScrollViewAPI21 scrollView;
    @BindView(R.id.recyclerViewIndicator)
    RecyclerView recyclerViewIndicator;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;

    private BaseQuickAdapter<AppIndexBean.BottomSlideadsDataBean, BaseViewHolder> adapterAgent;
    private BaseQuickAdapter<AppIndexBean.BottomSlideadsDataBean, BaseViewHolder> adapterFunc;
    /**
     * Holds one drawable resource id per banner slide; the entry for the current page uses the
     * selected drawable and every other entry uses the normal one.
     */
    private BaseQuickAdapter<Integer, BaseViewHolder> adapterIndicator;

    int itemWidth = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false, 0.2f)
                .titleBar(linTitle)
                .init();
        // The title bar has no height until it has been laid out, so the scroll listener is only
        // set up on the first layout pass, and the layout listener then removes itself so this
        // setup runs once.
        linTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                linTitle.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                //获取到标题栏的高度
                final int sHeight = linTitle.getHeight();
                scrollView.setOnScrollListener(new NestedScrollViewAPI21.OnScrollListener() {
                    @Override
                    public void onScroll(int oY) {
                        // Maps scroll offset to title background alpha: with sHeight 150 and oY
                        // 75, scale is 0.5 and alpha is 127; any offset past sHeight is fully
                        // opaque. If sHeight is 0, every positive offset falls into the opaque
                        // branch, so there is no division by zero.
                        if (oY <= 0) {
                            //设置标题的背景颜色
                            linTitle.setBackgroundColor(Color.argb((int) 0, 0xEE, 0x28, 0X3F));
                        } else if (oY > 0 && oY <= sHeight) {
                            //滑动距离小于标题栏的高度时，背景颜色透明度渐变
                            float scale = (float) oY / sHeight;
                            float alpha = (255 * scale);
                            linTitle.setBackgroundColor(Color.argb((int) alpha, 0xEE, 0x28, 0X3F));
                        } else {
                            linTitle.setBackgroundColor(Color.argb((int) 255, 0xEE, 0x28, 0X3F));
                        }
                    }
                });
            }
        });

        // Half of the screen width after 48dp is taken off; for example, a 1080px screen at
        // density 3 loses 144px, leaving (1080 - 144) / 2 = 468.
        itemWidth = (Kits.Densities.getDisplayWidth(context) - Kits.Dimens.dpToPxInt(context, 48)) / 2;

        // All adapters have to exist before the fetch below returns, because onSuccess writes
        // straight into them; the indicator adapter is created inside initBanner.
        initRefresh();
        initTop();
        initBanner();
        initFunc();

        getP().GetAppModule();
    }


    /**
     * Pull-to-refresh repeats the initial fetch. Load-more is switched off, so onLoadMore stays
     * empty.
     */
    private void initRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getP().GetAppModule();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }
        });

        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        classicsHeader.setBackgroundResource(R.color.colorAccent);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * 顶部快捷入口
     */
    private void initTop() {
        adapterAgent = new BaseQuickAdapter<AppIndexBean.BottomSlideadsDataBean, BaseViewHolder>(R.layout.recommend_item_index_agent) {

            @Override
            protected void convert(@NonNull BaseViewHolder holder, AppIndexBean.BottomSlideadsDataBean bean) {
                ImageView imageView = holder.getView(R.id.imgLogo);
                Glide.with(((Activity) context)).load(AppTools.getImgUrl(bean.getIcon()))
                        .apply(new RequestOptions().error(R.color.bgColor).placeholder(R.color.bgColor))
                        .into(imageView);
                holder.setText(R.id.tvTitle,bean.getName());
            }
        };

        recyclerAgent.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerAgent.setAdapter(adapterAgent);
        adapterAgent.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                AppIndexBean.BottomSlideadsDataBean bean = (AppIndexBean.BottomSlideadsDataBean) adapter.getData().get(position);
                // Ids 1 to 3 each open a page with the item name as title; any other id is
                // routed by module type (onItemClick).
                switch (bean.getId()) {
                    case 1:
                        Router.newIntent(FirstFragment.this.context).putString("title", bean.getName()).to(MerchantActivity.class).launch();
                        break;
                    case 2:
                        Router.newIntent(FirstFragment.this.context).putString("title", bean.getName()).to(TradeManagerActivity.class).launch();
                        break;
                    case 3:
                        Router.newIntent(FirstFragment.this.context).putString("title", bean.getName()).to(InformationActivity.class).launch();
                        break;
                    default:
                        // Any other id falls through to the module-type switch; if the module type
                        // is also outside 1 to 7, the tap does nothing.
                        FirstFragment.this.onItemClick(adapter, view, position);
                }
            }
        });
    }

    /**
     * 顶部广告条
     */
    private void initBanner() {
        bannerView.setAdapter(new BGABanner.Adapter<LinearLayout, AppIndexBean.SlideadsDataBean>() {

            @Override
            public void fillBannerItem(BGABanner banner, LinearLayout itemView, AppIndexBean.SlideadsDataBean bean, int position) {
                // A null slide leaves the item view with whatever image it already has.
                if (bean != null) {
                    ImageView imageView = itemView.findViewById(R.id.image);
                    Glide.with((Activity) context).load(AppTools.getImgUrl(bean.getImageUrl())).into(imageView);
                }
            }
        });
        bannerView.setDelegate(new BGABanner.Delegate<LinearLayout, AppIndexBean.SlideadsDataBean>() {

            @Override
            public void onBannerItemClick(BGABanner banner, LinearLayout itemView, AppIndexBean.SlideadsDataBean bean, int position) {
                // A slide with a null or empty url ignores taps.
                if (bean != null && !TextUtils.isEmpty(bean.getUrl())) {
                    AppTools.startH5Activity(context, bean.getUrl(), bean.getDescription(), true);
                }
            }
        });

        //添加滑动事件
        bannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Rewrites every entry so that only the entry at the selected position is marked.
                // If the position is past the end of the list, no entry is marked, and an empty
                // list is left alone.
                try {
                    List<Integer> dataList = adapterIndicator.getData();
                    if (dataList == null || dataList.isEmpty()) return;
                    for (int i = 0; i < dataList.size(); i++) {
                        dataList.set(i, position == i ? R.drawable.bg_indicator_select : R.drawable.bg_indicator_nor);
                    }
                    adapterIndicator.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // This adapter is created after the page listener above is registered; the listener reads
        // the field when a page is selected, so the order only works if no page is selected before
        // this line runs.
        adapterIndicator = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_home_indicator) {

            @Override
            protected void convert(@NonNull BaseViewHolder holder, Integer bean) {
                holder.setBackgroundResource(R.id.imgIndicator, bean);
            }
        };
        recyclerViewIndicator.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerViewIndicator.setAdapter(adapterIndicator);
    }

    /**
     * 底部功能和资讯
     */
    private void initFunc() {
        adapterFunc = new BaseQuickAdapter<AppIndexBean.BottomSlideadsDataBean, BaseViewHolder>(R.layout.recommend_item_index_func) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, AppIndexBean.BottomSlideadsDataBean bean) {
                ImageView imgCover = holder.getView(R.id.imgCover);
                RequestBuilder<Drawable> builder = Glide.with(((Activity) context)).load(AppTools.getImgUrl(bean.getIcon()));
                // RoundedCorners takes its radius in pixels, so the 25 gives a sharper look on
                // screens with higher density.
                builder.apply(RequestOptions.bitmapTransform(new RoundedCorners(25))
                                .error(R.color.bgColor)
                                .placeholder(R.color.bgColor))
                        .into(imgCover);
                holder.setText(R.id.tvTitle, bean.getName());
                holder.setText(R.id.tvTime, bean.getTime());
            }
        };

        recyclerFunc.setLayoutManager(new LinearLayoutManager(context));
        recyclerFunc.setAdapter(adapterFunc);

        adapterFunc.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                AppIndexBean.BottomSlideadsDataBean bean = (AppIndexBean.BottomSlideadsDataBean) adapter.getData().get(position);
                // Every bottom item opens its url in a web page titled with the item name; there
                // is no module-type routing here.
                AppTools.startH5Activity(context, bean.getUrl(), bean.getName(), true);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.recommend_index;
    }

    @Override
    public FirstP newP() {
        return new FirstP();
    }

    /**
     * 首页接口返回成功
     */
    @Override
    public void onSuccess(AppIndexBean dataBean) {
        // The refresh stops first, so the spinner also ends when the payload or some of its lists
        // are null.
        refreshLayout.finishRefresh();
        if (dataBean != null) {
            //填充顶部快捷入口
            if (dataBean.getAppModuleData() != null) {
                adapterAgent.setList(dataBean.getAppModuleData());
            }

            //填充顶部广告条
            if (dataBean.getSlideadsData() != null) {
                bannerView.setData(R.layout.item_banner, dataBean.getSlideadsData(), null);
                // Builds one indicator entry per slide, with the first one selected to match the
                // banner's first page; 3 slides give [select, nor, nor].
                List<Integer> dataList = new ArrayList<>();
                for (int i = 0; i < dataBean.getSlideadsData().size(); i++) {
                    dataList.add(i == 0 ? R.drawable.bg_indicator_select : R.drawable.bg_indicator_nor);
                }
                adapterIndicator.setList(dataList);
            }
            //填充底部功能和资讯，最多3条
            if (dataBean.getBottomSlideadsData() != null) {
                // Shows at most three items: 5 items become the first 3 through a subList view of
                // the server list, while 2 items are shown as they are.
                adapterFunc.setList(dataBean.getBottomSlideadsData().size() > 3 ?
                        dataBean.getBottomSlideadsData().subList(0, 3)
                        : dataBean.getBottomSlideadsData());
            }
        }
    }

    @Override
    public void onError(String msg) {
        // Only stops the refresh; the message is not shown, and the content from the last
        // successful load stays on screen.
        refreshLayout.finishRefresh();
    }

    /**
     * 列表项点击，按模块类型跳转
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Opens the page for module type 1 to 7, with the item name passed as its title; any other
        // module type does nothing.
        AppIndexBean.BottomSlideadsDataBean bean = (AppIndexBean.BottomSlideadsDataBean) adapter.getData().get(position);
        switch (bean.getModuleType()){
            case 1:
                Router.newIntent(getActivity()).putString("title", bean.getName()).to(AgentAddSimpleActivity.class).launch();
                break;
            case 2:
                Router.newIntent(getActivity()).putString("title", bean.getName()).to(AgentSettingActivity.class).launch();
                break;
            case 3:
                Router.newIntent(getActivity()).putString("title", bean.getName()).to(AgentManagerActivity.class).launch();
                break;
            case 4:
                Router.newIntent(getActivity()).putString("title", bean.getName()).to(MerchantManagerActivity.class).launch();
                break;
            case 5:
                Router.newIntent(getActivity()).putString("title", bean.getName()).to(ActiveManagerActivity.class).launch();
                break;
            case 6:
                Router.newIntent(getActivity()).putString("title", bean.getName()).to(TerminalManagerActivity.class).launch();
                break;
            case 7:
                Router.newIntent(getActivity()).putString("title", bean.getName()).to(OrderManagerActivity.class).launch();
                break;
        }
    }
}
