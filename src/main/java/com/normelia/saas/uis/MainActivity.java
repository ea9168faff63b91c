/*
 * Hosts the four main pages behind a bottom tab strip and keeps the shared user profile current.
 * initData builds the fragments, one tab per fragment and a ViewPager, ties tabs to pages, then
 * asks the presenter for titles and the version. Each onResume re-requests user info when logged
 * in, and the presenter answers through onSuccess, which stores the profile on the application
 * object and posts an event.
 */
package com.normelia.saas.uis;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.droidlover.xdroidmvp.base.XFragmentAdapter;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.normelia.saas.LApplication;
import com.normelia.saas.R;
import com.normelia.saas.event.UserInfoEvent;
import com.normelia.saas.model.UserInfoBean;
import com.normelia.saas.present.MainP;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.SpecialTab;
import com.normelia.saas.utils.SpecialTabRound;
import com.normelia.saas.view.MainV;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

public class MainActivity extends XActivity<MainP> implements MainV {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        PageNavigationView tab = findViewById(R.id.tab);
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(new IndexFragment());
        fragments.add(new DataFragment());
        fragments.add(new ShareFragment());
        fragments.add(new MineFragment());
        // Index i of titles, fragments and tab items must line up, because setupWithViewPager maps
        // tab i to page i.
        String[] titles = {"首页", "数据", "拓展", "账户"};
        NavigationController navigationController = tab.custom()
                .addItem(newItem(R.mipmap.ic_nav_index_nor, R.mipmap.ic_nav_index_selected, titles[0]))
                .addItem(newItem(R.mipmap.ic_nav_data_nor, R.mipmap.ic_nav_data_selected, titles[1]))
                .addItem(newItem(R.mipmap.ic_nav_share1_nor, R.mipmap.ic_nav_share1_selected, titles[2]))
                .addItem(newItem(R.mipmap.ic_nav_mine_nor, R.mipmap.ic_nav_mine_selected, titles[3]))
                .build();
        ViewPager viewPager = findViewById(R.id.viewPager);
        XFragmentAdapter adapter =
                new XFragmentAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // With four fragments the limit is 4, so every page stays attached and switching tabs
        // never rebuilds a fragment.
        viewPager.setOffscreenPageLimit(fragments.size());

        navigationController.setupWithViewPager(viewPager);
        //获取所有标题
        getP().GetAppTitles();
        //获取版本号
        getP().getVersion(context);
    }

    @Override
    public MainP newP() {
        return new MainP();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to this screen, so profile changes made elsewhere are reloaded; it
        // is skipped while logged out.
        if (AppTools.isLogined()) {
            getP().GetUserInfo();
        }
    }

    /**
     * Builds one tab from its unselected and selected icons, with pale pink text when idle and the
     * stronger red when checked.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        SpecialTab mainTab = new SpecialTab(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(0xffffb4bc);
        mainTab.setTextCheckedColor(0xffEE283F);
        return mainTab;
    }

    private BaseTabItem newRoundItem(int drawable, int checkedDrawable, String text) {
        SpecialTabRound mainTab = new SpecialTabRound(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(0xffffb4bc);
        mainTab.setTextCheckedColor(0xffEE283F);
        return mainTab;
    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onSuccess(UserInfoBean userInfoBean) {
        // A null bean leaves the stored profile unchanged and posts nothing.
        if (userInfoBean != null) {
            LApplication.getInstance().setUserInfoBean(userInfoBean);
            UserInfoEvent userInfo = new UserInfoEvent();
            // The event is posted with nothing set on it, so subscribers have to read the profile
            // stored just above; storing first keeps that order right.
            BusProvider.getBus().post(userInfo);
        }
    }
}
