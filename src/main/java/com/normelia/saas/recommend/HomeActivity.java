/*
 * Puts three tab fragments into a ViewPager linked to a bottom navigation bar, with the middle tab
 * drawn in the round style. On every resume, if the user is logged in, the presenter fetches the
 * user profile again. onSuccess stores the profile as JSON, caches it on the application object,
 * and posts an event so other screens can update.
 */
package com.normelia.saas.recommend;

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
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.SpecialTab;
import com.normelia.saas.utils.SpecialTabRound;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * 名称：HomeActivity<br>
 *
 */
public class HomeActivity extends XActivity<HomeP> implements HomeV {
    @Override
    public void initData(Bundle savedInstanceState) {
        PageNavigationView tab = (PageNavigationView) findViewById(R.id.tab);
        // The titles, the fragments, and the addItem calls share one index order, so they have to
        // be changed together.
        String[] fragmentTitles = new String[]{"首页", "分享", "账户中心" };
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FirstFragment());
        fragments.add(new QRCodeFragment());
        fragments.add(new InfoFragment());

        NavigationController navigationController = tab.custom()
                .addItem(newItem(R.mipmap.ic_nav_index_nor, R.mipmap.ic_nav_index_selected, fragmentTitles[0]))
                .addItem(newRoundItem(R.mipmap.ic_nav_share_nor, R.mipmap.ic_nav_share_selected, fragmentTitles[1]))
                .addItem(newItem(R.mipmap.ic_nav_mine_nor, R.mipmap.ic_nav_mine_selected, fragmentTitles[2]))
                .build();

        //viewPage
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        XFragmentAdapter xFragmentAdapter = new XFragmentAdapter(getSupportFragmentManager(), fragments, fragmentTitles);
        viewPager.setAdapter(xFragmentAdapter);
        // Setting the limit to the page count keeps all three fragments alive, so moving between
        // tabs does not rebuild them or repeat their loading.
        viewPager.setOffscreenPageLimit(fragments.size());
        navigationController.setupWithViewPager(viewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The profile is refreshed on every resume, not only on first launch, but only when a
        // login exists.
        if(AppTools.isLogined()){
            getP().GetUserInfo();
        }
    }

    @Override
    public HomeP newP() {
        return new HomeP();
    }

    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        SpecialTab mainTabItem = new SpecialTab(this);
        mainTabItem.initialize(drawable, checkedDrawable, text);
        // Both tab factories give unchecked labels a light pink and checked labels the title bar's
        // red.
        mainTabItem.setTextDefaultColor(0xFFFFB4BC);
        mainTabItem.setTextCheckedColor(0xFFEE283F);
        return mainTabItem;
    }

    private BaseTabItem newRoundItem(int drawable, int checkedDrawable, String text) {
        SpecialTabRound mainTabItem = new SpecialTabRound(this);
        mainTabItem.initialize(drawable, checkedDrawable, text);
        mainTabItem.setTextDefaultColor(0xFFFFB4BC);
        mainTabItem.setTextCheckedColor(0xFFEE283F);
        return mainTabItem;
    }

    @Override
    public void onSuccess(UserInfoBean data) {
        // The profile is saved before the null check, so a null result is stored as the JSON text
        // "null".
        String json = new Gson().toJson(data);
        AppTools.saveUserBean(context, json);
        if(data != null){
            LApplication.getInstance().setUserInfoBean(data);
            // The cache is filled before the event is posted, so listeners that read it get the
            // new profile.
            BusProvider.getBus().post(new UserInfoEvent());
        }
    }

    /**
     * Errors while refreshing the profile are ignored, and the earlier cached profile stays in
     * place.
     */
    @Override
    public void onError(String msg) {

    }
}
