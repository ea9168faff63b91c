/*
 * Builds the account tab, which shows the user's name and the app version and fades the title bar
 * in as the page scrolls. Each menu tap goes to another screen, an in-app web page or an InfoP
 * action. initData waits for the title bar's first layout to learn its height before it installs
 * the scroll listener. The name is read from the user record cached on the application singleton.
 * useEventBus returns true, and bindEvent subscribes to UserInfoEvent so the name is re-read
 * whenever that event arrives.
 */
package com.normelia.saas.recommend;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.router.Router;

import com.blankj.rxbus.RxBus;
import com.normelia.saas.LApplication;
import com.normelia.saas.R;
import com.normelia.saas.event.UserInfoEvent;
import com.normelia.saas.uis.PasswordActivity;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.NestedScrollViewAPI21;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

public class InfoFragment extends XFragment<InfoP> {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tvVersion)
    AppCompatTextView tvVersion;
    @BindView(R.id.imgAvatar)
    AppCompatImageView imgAvatar;
    @BindView(R.id.tvName)
    AppCompatTextView tvName;
    @BindView(R.id.scrollView)
    NestedScrollViewAPI21 scrollView;

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.2f).titleBar(titleBar).init();
        titleBar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout pass, so the height is read
                // once, after the bar has been measured; before layout the height would be zero.
                titleBar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final int titleHeight = titleBar.getHeight();

                //设置Scroll View滚动监听
                scrollView.setOnScrollListener(new NestedScrollViewAPI21.OnScrollListener() {
                    @Override
                    public void onScroll(int scrollY) {
                        // Background alpha follows scroll distance: clear at or above the top,
                        // rising linearly within one title height, and opaque past it. Example:
                        // with a title height of 100, scrollY 50 gives scale 0.5 and alpha 127.5,
                        // which is cast to 127.
                        if (scrollY <= 0) {
                            titleBar.setBackgroundColor(Color.argb(0, 238, 40, 63));
                        } else if (scrollY > 0 && scrollY <= titleHeight) {
                            float scale = (float) scrollY / titleHeight;
                            float alpha = scale * 255;

                            titleBar.setBackgroundColor(Color.argb((int) alpha, 238, 40, 63));
                        } else {
                            //title background is fully opaque once scrolled past the title bar height
                            titleBar.setBackgroundColor(Color.argb(255, 238, 40, 63));
                        }
                    }
                });
            }
        });
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onRightClick(TitleBar titleBar) {
                // The right title button opens the account-deletion confirmation that the
                // presenter owns.
                getP().showCancellation();
            }
        });


        // The version name gets a V prefix, so 1.2.0 shows as V1.2.0.
        tvVersion.setText("V" + AppTools.getVersionName(context));

        updateUI();

    }

    @Override
    public InfoP newP() {
        return new InfoP();
    }

    /**
     * 是否使用eventBus
     */
    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void bindEvent() {
        // Each UserInfoEvent re-reads the cached record, which keeps the name in sync after other
        // screens replace the record.
        BusProvider.getBus().subscribe(this, new RxBus.Callback<UserInfoEvent>() {
            @Override
            public void onEvent(UserInfoEvent event) {
                updateUI();
            }
        });
    }

    private void updateUI() {
        // Reads the singleton on every call rather than keeping a copy, so the most recently
        // stored record is the one shown.
        tvName.setText(LApplication.getInstance().getUserInfoBean().getRealName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.recommend_info;
    }

    @OnClick({R.id.tvSetting, R.id.tvStore, R.id.tvMineInfo, R.id.tvTrade, R.id.tvAbout, R.id.tvAgreement, R.id.linUpgrade, R.id.tvExist})
    public void onViewClicked(View view) {
        // One handler serves all eight bound ids. Most cases open a screen through Router with a
        // title extra, and the password screen also gets SendType 1. The two web pages open in an
        // in-app H5 screen, while the upgrade check and logout are delegated to InfoP.
        switch (view.getId()) {
            case R.id.tvSetting:
                Router.newIntent(context).putString("title", "修改密码").putInt("SendType", 1).to(PasswordActivity.class).launch();
                break;
            case R.id.tvStore:
                Router.newIntent(getActivity()).to(StoreActivity.class).launch();
                break;
            case R.id.tvMineInfo:
                Router.newIntent(context).putString("title", "我的信息").to(InfoDetailActivity.class).launch();
                break;
            case R.id.tvTrade:
                Router.newIntent(context).putString("title", "我的订单").to(TradeManagerActivity.class).launch();
                break;
            case R.id.tvAbout:
                AppTools.startH5Activity(context, "https://cs.app.example/sabout/index", "关于我们", true);
                break;
            case R.id.tvAgreement:
                AppTools.startH5Activity(context, "https://cs.app.example/about/index?id=5", "隐私政策&用户协议", true);
                break;
            case R.id.linUpgrade:
                getP().getVersion(getActivity());
                break;
            case R.id.tvExist:
                getP().showExit();
                break;
        }
    }

}
