/*
 * Shows the user's profile page: their name, total and current-month income, a list of wallets and
 * a list of function modules, under a pull-to-refresh header. initData sets up the views and both
 * adapters once. After that, onResume and each pull-to-refresh ask the presenter for MineInfo. The
 * result comes back through onSuccess, which fills both adapters, or through onError, which stops
 * the refresh. Name changes arrive as bus events that call updateUI. Taps open other screens based
 * on the wallet type or the module type, and the wallet list also supplies the filter map for the
 * account-detail screen.
 */
package com.normelia.saas.uis;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.router.Router;

import com.blankj.rxbus.RxBus;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normelia.saas.LApplication;
import com.normelia.saas.R;
import com.normelia.saas.event.UpdateTitleEvent;
import com.normelia.saas.event.UserInfoEvent;
import com.normelia.saas.model.MineInfoBean;
import com.normelia.saas.model.WalletBean;
import com.normelia.saas.present.MineP;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.NestedScrollViewAPI21;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.MineV;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The presenter, of type MineP, is created by newP and reached through getP. Its results come back
 * to this fragment through the overridden onSuccess and onError callbacks.
 */
public class MineFragment extends XFragment<MineP> implements MineV {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tvName)
    AppCompatTextView tvName;
    @BindView(R.id.tvMineTotalIncomeTitle)
    AppCompatTextView tvMineTotalIncomeTitle;
    @BindView(R.id.tvMineMonthIncomeTitle)
    AppCompatTextView tvMineMonthIncomeTitle;
    @BindView(R.id.tvTotalIncome)
    AppCompatTextView tvTotalIncome;
    @BindView(R.id.tvCurrentMonthIncome)
    AppCompatTextView tvCurrentMonthIncome;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.recyclerFunc)
    RecyclerView recyclerFunc;
    @BindView(R.id.scrollView)
    NestedScrollViewAPI21 scrollView;

    /**
     * Holds the wallet rows. Its current data is also read when module type 6 is tapped, so that
     * map reflects whatever the last onSuccess delivered.
     */
    private BaseQuickAdapter<WalletBean, BaseViewHolder> adapter;
    /**
     * Holds the function module rows; each row's moduleType decides what a tap does in the item
     * click listener below.
     */
    private BaseQuickAdapter<MineInfoBean.ModulesBean, BaseViewHolder> adapterFunc;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentStatusBar()//透明状态栏，不写默认透明色
                .statusBarDarkFont(false, 0.2f)
                .titleBar(titleBar)
                .init();

        // Waits for the first layout so that titleBar.getHeight() returns the measured height;
        // before layout the height would be zero and the fade below divides by it.
        titleBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed straight away because global layout fires on every relayout, and the
                // scroll listener only needs to be installed once.
                titleBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final int titleHeight = titleBar.getHeight();
                // 标题栏背景随滚动距离逐渐变为不透明
                scrollView.setOnScrollListener(new NestedScrollViewAPI21.OnScrollListener() {
                    @Override
                    public void onScroll(int scrollY) {
                        // Fades the title bar from transparent to opaque over the first
                        // titleHeight pixels of scroll. For example, with titleHeight 100 and
                        // scrollY 50, scale is 0.5 and alpha is 127.5, which truncates to 127. At
                        // 100 or more the alpha stays at 255, and zero or negative scroll gives 0.
                        if (scrollY <= 0) {
                            titleBar.setBackgroundColor(Color.argb((int)0, 238, 40, 63));
                        } else if (scrollY > 0 && scrollY <= titleHeight) {
                            float scale = (float) scrollY / titleHeight;
                            float alpha = (255 * scale);
                            titleBar.setBackgroundColor(Color.argb((int) alpha, 238, 40, 63));
                        } else {
                            titleBar.setBackgroundColor(Color.argb((int)255, 238, 40, 63));
                        }
                    }
                });
            }
        });

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onRightClick(TitleBar titleBar) {
                Router.newIntent(getActivity())
                        .to(SettingActivity.class)
                        .launch();
            }
        });


        adapter = new BaseQuickAdapter<WalletBean, BaseViewHolder>(R.layout.item_mine_wallet1) {
            @Override
            protected void convert(BaseViewHolder holder, WalletBean bean) {
                holder.setText(R.id.tvWalletName, bean.getWalletName());
                holder.setText(R.id.tvTotalAmount, bean.getTotalAmountStr());

            }
        };

        // Only these two child views trigger onItemChildClick; taps elsewhere in a wallet row do
        // nothing.
        adapter.addChildClickViewIds(R.id.tvWalletDetail, R.id.tvWithdraw);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both wallet buttons stay blocked until the user info holds an ID card number.
                // The return stops the detail and withdrawal screens from opening without one, and
                // the real-name screen opens instead.
                if(TextUtils.isEmpty(LApplication.getInstance().getUserInfoBean().getIDCard())){
                    T.showShort(context, "请先完成实名认证");
                    Router.newIntent(getActivity()).to(RealNameActivity.class).launch();
                    return;
                }
                WalletBean walletBean = (WalletBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tvWalletDetail:
                        // Wallets of type 4 open the recharge record screen and every other type
                        // opens the wallet detail screen. Both screens receive the wallet name as
                        // title and the type as WalletType.
                        Router.newIntent(context)
                                .putString("title", walletBean.getWalletName())
                                .putInt("WalletType", walletBean.getType())
                                .to(4 == walletBean.getType() ? RechargeRecordActivity.class : WalletDetailActivity.class)
                                .launch();
                        break;
                    case R.id.tvWithdraw:
                        // The title is the wallet name with 提现 appended, so a wallet named X gives
                        // X提现.
                        Router.newIntent(context)
                                .putString("title", walletBean.getWalletName()+"提现")
                                .putInt("WalletType", walletBean.getType())
                                .to(WithdrawActivity.class)
                                .launch();
                        break;
                    default:
                        break;
                }

            }
        });

        recycler.setLayoutManager(new LinearLayoutManager(context));
        recycler.setAdapter(adapter);


        adapterFunc = new BaseQuickAdapter<MineInfoBean.ModulesBean, BaseViewHolder>(R.layout.item_mine_func) {
            @Override
            protected void convert(BaseViewHolder holder, MineInfoBean.ModulesBean bean) {
                ImageView imgLogo = holder.getView(R.id.imgLogo);
                // Module type 66 uses a local image whose resource id comes from getGroupId. All
                // other types load their icon URL through AppTools.getImgUrl, showing the bgColor
                // color while loading and on failure.
                if(66 != bean.getModuleType()){
                    // The cast requires context to be an Activity at this point.
                    Glide.with((Activity) context).load(AppTools.getImgUrl(bean.getIcon())).apply(new RequestOptions()
                            .error(R.color.bgColor)
                            .placeholder(R.color.bgColor)
                    ).into(imgLogo);
                }else {
                    imgLogo.setImageResource(bean.getGroupId());
                }

                holder.setText(R.id.tvName, bean.getName());
                holder.setText(R.id.tvRight, bean.getSubName());
            }
        };

        adapterFunc.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MineInfoBean.ModulesBean bean = (MineInfoBean.ModulesBean) adapter.getData().get(position);
                // Anything other than types 1, 2, 3, 6, 7 and 66 falls to default. There, a
                // non-empty url opens through AppTools.startH5Activity, and an empty one sends an
                // in-development message to T.showShort.
                switch (bean.getModuleType()) {
                    case 1:
                        Router.newIntent(context)
                                .putInt("AgentId", AppTools.getLoginBean().getUserId())
                                .to(AgentDetailActivity.class)
                                .launch();
                        break;
                    case 2:
                        Router.newIntent(context)
                                .putString("title", bean.getName())
                                .to(ProductRuleActivity.class)
                                .launch();
                        break;
                    case 3:
                        // The user id is appended directly to the module url with no separator, so
                        // the url must already end where the id belongs.
                        Router.newIntent(getActivity())
                                .putString("title", bean.getName())
                                .putString("url", bean.getUrl()+AppTools.getLoginBean().getUserId())
                                .to(H5TransActivity.class)
                                .launch();
                        break;
                    case 6:
                        // Builds a wallet-type-to-name map for the account detail screen, starting
                        // with -1 mapped to 全部. For example, wallets of types 1 and 4 give {-1:
                        // 全部, 1: name1, 4: name4}. A repeated type overwrites the earlier name,
                        // and a wallet of type -1 would replace the 全部 entry.
                        HashMap walletMap = new HashMap<>();
                        walletMap.put(-1, "全部");
                        if (MineFragment.this.adapter.getData() != null) {
                            walletMap.putAll(MineFragment.this.adapter.getData().stream().collect(HashMap::new, (m, c) -> m.put(c.getType(), c.getWalletName()), HashMap::putAll));
                        }
                        Router.newIntent(context)
                                .to(AccountDetailActivity.class)
                                .putString("title", bean.getName())
                                .putSerializable("wallets", walletMap)
                                .launch();
                        break;

                    case 7:
                        // Works like case 3 but also appends a t parameter holding the current
                        // milliseconds, so each launch produces a different URL.
                        Router.newIntent(getActivity())
                                .putString("title", bean.getName())
                                .putString("url", bean.getUrl()+AppTools.getLoginBean().getUserId()+"&t="+System.currentTimeMillis())
                                .to(H5TransActivity.class)
                                .launch();
                        break;

                    case 66:
                        // The version check is handed to the presenter together with the hosting
                        // activity.
                        getP().getVersion(getActivity());
                        break;

                    default:
                        if(!TextUtils.isEmpty(bean.getUrl())){
                            AppTools.startH5Activity(context, bean.getUrl(), bean.getName(), true);
                        }else {
                            T.showShort(context, "功能正在开发中..");
                        }

                        break;
                }
            }
        });

        recyclerFunc.setLayoutManager(new LinearLayoutManager(context));
        recyclerFunc.setAdapter(adapterFunc);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads through the presenter; the header stops spinning in
                // onSuccess or onError.
                getP().MineInfo();
            }
        });
        ClassicsHeader header = new ClassicsHeader(context);
        header.setBackgroundResource(R.color.colorAccent);
        refreshLayout.setRefreshHeader(header);
        // Load more is switched off, so only onRefresh is used from the listener above.
        refreshLayout.setEnableLoadMore(false);//是否开启上拉加载功能

        // The two income titles come from the template bean and are set only here, not on each
        // refresh.
        tvMineTotalIncomeTitle.setText(AppTools.getTemplateBean().MineTotalIncomeTitle);
        tvMineMonthIncomeTitle.setText(AppTools.getTemplateBean().MineMonthIncomeTitle);

        // Fills in the name immediately instead of waiting for the first bus event.
        updateUI();

    }

    @Override
    public MineP newP() {
        return new MineP();
    }

    @Override
    public void onSuccess(MineInfoBean bean) {
        // The refresh is finished first so the header stops even when bean is null. A null bean
        // empties both lists but leaves the two income texts as they were.
        refreshLayout.finishRefresh();
        if (bean != null) {
            tvTotalIncome.setText(bean.getTotalIncome());
            tvCurrentMonthIncome.setText(bean.getCurrentMonthIncome());
            adapter.setList(bean.getWallets());
            adapterFunc.setList(bean.getModules());
        } else {
            adapter.setList(new ArrayList<>());
            adapterFunc.setList(new ArrayList<>());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, so figures changed on other screens show up on
        // return.
        getP().MineInfo();
    }

    @Override
    public void bindEvent() {
        // User-info and title-update events both just refresh the name; both subscriptions are
        // registered with this fragment as the subscriber.
        BusProvider.getBus().subscribe(this, new RxBus.Callback<UserInfoEvent>() {
            @Override
            public void onEvent(UserInfoEvent bean) {
                updateUI();
            }
        });
        BusProvider.getBus().subscribe(this, new RxBus.Callback<UpdateTitleEvent>() {
            @Override
            public void onEvent(UpdateTitleEvent bean) {
                updateUI();
            }
        });
    }

    private void updateUI(){
        // Guards against an event arriving after unbind has set tvName to null.
        if(tvName != null){
            tvName.setText(LApplication.getInstance().getUserInfoBean().getRealName());
        }
    }

    @Override
    public void onError(String msg) {
        // Like onSuccess, this stops the refresh header before passing the message on.
        refreshLayout.finishRefresh();
        T.showShort(context, msg);
    }

    @OnClick({R.id.layTotalIncome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layTotalIncome:
                // Tapping the total-income block passes this fragment, its activity, the logged-in
                // user id and 1 to AppTools.HalfYearData.
                AppTools.HalfYearData(this,getActivity(), AppTools.getLoginBean().getUserId(), 1);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
