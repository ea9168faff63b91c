/*
 * Home screen fragment showing a title bar that fades in as the page scrolls, three summary
 * figures, a grid of agent modules, a banner carousel with a dot indicator and a two-column grid
 * of function tiles. initData sets up every view, then calls GetWinning and GetAppModule on the
 * IndexP presenter; the module result comes back through onSuccess or onError, which fill the
 * lists and end any pull-to-refresh. Pull-to-refresh repeats only GetAppModule. Taps on both grids
 * share onItemClick, which opens a screen by module type, and an UpdateTitleEvent on the bus
 * rewrites the title. The static loginHint flag, set by LoginActivity before login, shows a
 * change-password prompt once.
 */
package com.normelia.saas.uis;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.router.Router;

import com.blankj.rxbus.RxBus;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normelia.saas.LApplication;
import com.normelia.saas.R;
import com.normelia.saas.event.UpdateTitleEvent;
import com.normelia.saas.model.AppModuleBean;
import com.normelia.saas.present.IndexP;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.NestedScrollViewAPI21;
import com.normelia.saas.view.IndexV;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.util.TextInfo;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 ：首页
 */

public class IndexFragment extends XFragment<IndexP> implements IndexV, OnItemClickListener {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.spaceTop)
    View spaceTop;
    @BindView(R.id.tvIndexTradeAmountTitle)
    AppCompatTextView tvIndexTradeAmountTitle;
    @BindView(R.id.tvIndexIncomeTitle)
    AppCompatTextView tvIndexIncomeTitle;
    @BindView(R.id.tvIndexActivePosCountTitle)
    AppCompatTextView tvIndexActivePosCountTitle;
    @BindView(R.id.recyclerAgent)
    RecyclerView recyclerAgent;
    @BindView(R.id.recyclerFunc)
    RecyclerView recyclerFunc;
    @BindView(R.id.tvCurrentTradeAmount)
    AppCompatTextView tvCurrentTradeAmount;
    @BindView(R.id.tvCurrentIncome)
    AppCompatTextView tvCurrentIncome;
    @BindView(R.id.tvCurrentActivePosCount)
    AppCompatTextView tvCurrentActivePosCount;
    @BindView(R.id.banner_view)
    BGABanner bannerView;
    @BindView(R.id.scrollView)
    NestedScrollViewAPI21 scrollView;
    @BindView(R.id.recyclerViewIndicator)
    RecyclerView recyclerViewIndicator;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Holds one drawable id per banner page; onSuccess builds it and onPageSelected rewrites it,
     * so its size must match the banner's page count.
     */
    private BaseQuickAdapter<Integer, BaseViewHolder> adapterIndicator;
    private BaseQuickAdapter<AppModuleBean.BottomSlideadsDataBean, BaseViewHolder> adapterAgent;
    private BaseQuickAdapter<AppModuleBean.BottomSlideadsDataBean, BaseViewHolder> adapterFunc;
    /**
     * Width in pixels of one function tile, computed in initData before initFunc; onBindViewHolder
     * derives the cover height from it, so it must be set before the first bind.
     */
    int itemWidth = 0;
    /**
     * Static so LoginActivity can set it before this fragment exists; initData reads it and resets
     * it to false so the prompt appears only once per login.
     */
    public static boolean loginHint = false;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    public IndexP newP() {
        return new IndexP();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    /**
     * Order matters: the title texts and adapters are set up before the presenter requests are
     * sent, because onSuccess writes straight into the adapters and banner.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false, 0.2f)
                .titleBar(titleBar)
                .init();

        // The title bar's height is zero until layout, so the scroll listener is installed from
        // the first global layout pass, when the real height can be read.
        ViewTreeObserver vto = titleBar.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run only once; otherwise every layout
                // pass would replace the scroll listener again.
                titleBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int titleHeight = titleBar.getHeight();//标题栏的高度
                scrollView.setOnScrollListener(new NestedScrollViewAPI21.OnScrollListener() {
                    @Override
                    public void onScroll(int scrollY) {
                        // The background keeps one RGB color and only its alpha changes: fully
                        // clear at the top, rising linearly over the title bar's height, opaque
                        // beyond it.
                        if (scrollY <= 0) {   //设置标题的背景颜色
                            titleBar.setBackgroundColor(Color.argb((int) 0, 238, 40, 63));
                        } else if (scrollY > 0 && scrollY <= titleHeight) { //滑动距离小于标题栏的高度时，背景颜色透明度渐变
                            // Example: titleHeight 200 and scrollY 50 give scale 0.25, alpha
                            // 63.75, cast down to 63.
                            float scale = (float) scrollY / titleHeight;
                            float alpha = (255 * scale);
                            titleBar.setBackgroundColor(Color.argb((int) alpha, 238, 40, 63));
                        } else {    //滑过标题栏高度后设置不透明颜色
                            titleBar.setBackgroundColor(Color.argb((int) 255, 238, 40, 63));
                        }
                    }
                });
            }
        });

        // Screen width minus 48dp of gaps (16dp times three: two edges and the middle), split over
        // two columns. Example: 1080px wide at density 3 gives (1080 - 144) / 2 = 468.
        itemWidth = (Kits.Densities.getDisplayWidth(context) - Kits.Dimens.dpToPxInt(context, 16 * 3)) / 2;
        tvIndexTradeAmountTitle.setText(AppTools.getTemplateBean().IndexTradeAmountTitle);
        tvIndexIncomeTitle.setText(AppTools.getTemplateBean().IndexIncomeTitle);
        tvIndexActivePosCountTitle.setText(AppTools.getTemplateBean().IndexActivePosCountTitle);

        // Also run again by the UpdateTitleEvent handler in bindEvent, so both places read the
        // name from the same user info.
        titleBar.setTitle(LApplication.getInstance().getUserInfoBean().getRealName());
        initRefresh();
        initAgent();
        initBanner();
        initFunc();
        getP().GetWinning();
        getP().GetAppModule();

        // Clicking the OK button opens PasswordActivity with the same title and SendType 1 extras
        // used by the forgot-password path in LoginActivity; returning false from the listener
        // lets the dialog close as usual.
        if (loginHint) {
            loginHint = false;
            MessageDialog.show("温馨提示", "您的登录密码强度较弱，为了保障您的信息安全，请先修改密码。",
                    "前去修改", "取消").setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#666666")))
                    .setOkButtonClickListener((baseDialog, v) -> {
                        Router.newIntent(context)
                                .putString("title", "修改密码")
                                .putInt("SendType", 1)
                                .to(PasswordActivity.class)
                                .launch();
                        return false;
                    });
        }


    }


    /**
     * Only refresh is used: load-more is turned off, and a refresh repeats GetAppModule alone;
     * onSuccess and onError both call finishRefresh so the header never stays spinning.
     */
    private void initRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getP().GetAppModule();
            }
        });
        ClassicsHeader classicsHeader = new ClassicsHeader(context);
        classicsHeader.setBackgroundResource(R.color.colorAccent);
        refreshLayout.setRefreshHeader(classicsHeader);
        refreshLayout.setEnableLoadMore(false);
    }


    /**
     * Agent modules are laid out three per row; each cell loads the icon through
     * AppTools.getImgUrl and shows the module name, and clicks go to onItemClick.
     */
    private void initAgent() {
        adapterAgent = new BaseQuickAdapter<AppModuleBean.BottomSlideadsDataBean, BaseViewHolder>(R.layout.item_index_agent) {
            @Override
            protected void convert(BaseViewHolder helper, AppModuleBean.BottomSlideadsDataBean item) {
                ImageView imgLogo = helper.getView(R.id.imgLogo);
                // The cast to Activity assumes the fragment's context is an Activity.
                Glide.with((Activity) context)
                        .load(AppTools.getImgUrl(item.getIcon()))
                        .apply(new RequestOptions().error(R.color.bgColor).placeholder(R.color.bgColor))
                        .into(imgLogo);
                helper.setText(R.id.tvTitle, item.getName());
            }
        };
        recyclerAgent.setLayoutManager(new GridLayoutManager(context, 3));
        recyclerAgent.setAdapter(adapterAgent);
        adapterAgent.setOnItemClickListener(this);
    }

    /**
     * Sets up the carousel (image per slide), its click routing by ad type, and the indicator row,
     * which follows the selected page.
     */
    private void initBanner() {
        bannerView.setAdapter(new BGABanner.Adapter<LinearLayout, AppModuleBean.SlideadsDataBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, LinearLayout itemView, AppModuleBean.SlideadsDataBean model, int position) {
                if (model != null) {
                    ImageView image = itemView.findViewById(R.id.image);
                    Glide.with((Activity) context)
                            .load(AppTools.getImgUrl(model.getImageUrl())).into(image);
                }
            }
        });

        bannerView.setDelegate(new BGABanner.Delegate<LinearLayout, AppModuleBean.SlideadsDataBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, LinearLayout itemView, AppModuleBean.SlideadsDataBean model, int position) {
                // Ad type 2 opens the URL only when it is not empty; types 3, 4 and 5 do nothing;
                // 99 hands the URL to AppTools.callExWebClient; any other type opens a non-empty
                // URL the same way as type 2.
                if (null != model) {
                    if (2 == model.getAdsType() && !TextUtils.isEmpty(model.getUrl())) {
                        AppTools.startH5Activity(context, model.getUrl(), model.getDescription(), true);
                    } else if (3 == model.getAdsType() || 4 == model.getAdsType()) {

                    } else if (99 == model.getAdsType()) {
                        AppTools.callExWebClient(context, model.getUrl());
                    } else if (5 == model.getAdsType()) {

                    } else {
                        if (!TextUtils.isEmpty(model.getUrl())) {
                            AppTools.startH5Activity(context, model.getUrl(), model.getDescription(), true);
                        }
                    }
                }
            }
        });

        bannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each entry is set to the selected drawable if its index equals the new page,
                // otherwise to the normal one, then the whole row is redrawn; an empty list (no
                // slides yet) is skipped.
                try {
                    List<Integer> list = adapterIndicator.getData();
                    if (null != list && !list.isEmpty()) {
                        for (int i = 0; i < list.size(); i++) {
                            list.set(i, position == i ? R.drawable.bg_indicator_select : R.drawable.bg_indicator_nor);
                        }
                        adapterIndicator.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        adapterIndicator = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.item_home_indicator) {
            @Override
            protected void convert(BaseViewHolder helper, Integer item) {
                // The list items are drawable ids, so each dot is drawn by setting its background.
                helper.setBackgroundResource(R.id.imgIndicator, item);
            }
        };
        recyclerViewIndicator.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerViewIndicator.setAdapter(adapterIndicator);
    }


    /**
     * Function tiles are laid out two per row; onBindViewHolder sets the cover height before the
     * base bind runs convert, so the image is loaded into a view that already has its size.
     */
    private void initFunc() {
        adapterFunc = new BaseQuickAdapter<AppModuleBean.BottomSlideadsDataBean, BaseViewHolder>(R.layout.item_index_func) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                ImageView imgCover = holder.getView(R.id.imgCover);
                ViewGroup.LayoutParams params = imgCover.getLayoutParams();
                // Keeps a fixed 157:83 width-to-height ratio in integer math. Example: itemWidth
                // 468 gives 468 * 83 / 157 = 247.
                int height = itemWidth * 83 / 157;
                params.height = height;
                super.onBindViewHolder(holder, position);
            }

            @Override
            protected void convert(BaseViewHolder helper, AppModuleBean.BottomSlideadsDataBean item) {
                ImageView imgCover = helper.getView(R.id.imgCover);
                Glide.with((Activity) context)
                        .load(AppTools.getImgUrl(item.getIcon()))
                        .apply(new RequestOptions().error(R.color.bgColor).placeholder(R.color.bgColor))
                        .into(imgCover);
            }
        };
        recyclerFunc.setLayoutManager(new GridLayoutManager(context, 2));
        recyclerFunc.setAdapter(adapterFunc);
        adapterFunc.setOnItemClickListener(this);
    }


    /**
     * Each block is applied only when its list is not null, so a partial response keeps the
     * previous contents of the missing sections.
     */
    @Override
    public void onSuccess(AppModuleBean data) {
        refreshLayout.finishRefresh();
        if (null != data) {
            tvCurrentTradeAmount.setText(data.getCurrentTradeAmount());
            tvCurrentIncome.setText(data.getCurrentIncome());
            tvCurrentActivePosCount.setText(data.getCurrentActivePosCount());
            if (null != data.getAppModuleData()) {
                adapterAgent.setList(data.getAppModuleData());
            }

            if (null != data.getSlideadsData()) {
                bannerView.setData(R.layout.item_banner, data.getSlideadsData(), null);
                // One indicator per slide, the first marked selected to match the banner's first
                // page. Example: three slides give select, normal, normal.
                List<Integer> integerList = new ArrayList<>();
                for (int i = 0; i < data.getSlideadsData().size(); i++) {
                    integerList.add(i == 0 ? R.drawable.bg_indicator_select : R.drawable.bg_indicator_nor);
                }
                adapterIndicator.setList(integerList);
            }

            if (null != data.getBottomSlideadsData()) {
                adapterFunc.setList(data.getBottomSlideadsData());
            }
        }
    }

    @Override
    public void onError(String s) {
        refreshLayout.finishRefresh();
    }

    /**
     * Both grids hold BottomSlideadsDataBean items, so the cast works for either adapter. Module
     * types 1 to 7 each open their own screen with the module name as its title; any other type is
     * ignored.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        AppModuleBean.BottomSlideadsDataBean bean = (AppModuleBean.BottomSlideadsDataBean) adapter.getData().get(position);
        switch (bean.getModuleType()) {
            case 1:
                Router.newIntent(getActivity())
                        .putString("title", bean.getName())
                        .to(AgentAddSimpleActivity.class)
                        .launch();
                break;
            case 2:
                Router.newIntent(getActivity())
                        .putString("title", bean.getName())
                        .to(AgentSettingActivity.class)
                        .launch();
                break;
            case 3:
                Router.newIntent(getActivity())
                        .putString("title", bean.getName())
                        .to(AgentManagerActivity.class)
                        .launch();
                break;
            case 4:
                Router.newIntent(getActivity())
                        .putString("title", bean.getName())
                        .to(MerchantManagerActivity.class)
                        .launch();
                break;
            case 5:
                Router.newIntent(getActivity())
                        .putString("title", bean.getName())
                        .to(ActiveManagerActivity.class)
                        .launch();
                break;
            case 6:
                Router.newIntent(getActivity())
                        .putString("title", bean.getName())
                        .to(TerminalManagerActivity.class)
                        .launch();
                break;
            case 7:
                Router.newIntent(getActivity())
                        .putString("title", bean.getName())
                        .to(OrderManagerActivity.class)
                        .launch();
                break;
        }
    }


    @Override
    public void bindEvent() {
        // Subscribes this fragment to UpdateTitleEvent; the null check guards against events
        // arriving after the views were unbound.
        BusProvider.getBus().subscribe(this, new RxBus.Callback<UpdateTitleEvent>() {
            @Override
            public void onEvent(UpdateTitleEvent event) {
                if (titleBar != null) {
                    titleBar.setTitle(LApplication.getInstance().getUserInfoBean().getRealName());
                }
            }
        });
    }

}
