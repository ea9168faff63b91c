/*
 * Shows a three-tab pager screen whose title comes from the launching intent's "title" extra.
 * initData first sets up the title bar with a back action and applies ImmersionBar styling. It
 * then builds a FragmentPagerItemAdapter with ActiveCashbackFragment, ActiveRewardFragment and
 * ActiveFakeFragment, using tab labels read from AppTools.getTemplateBean(). Finally it attaches
 * that adapter to the ViewPager and links the SmartTabLayout to the pager. No presenter is
 * created.
 */
package com.normelia.saas.uis;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.kit.Kits;

import com.normelia.saas.R;
import com.normelia.saas.utils.AppTools;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

// 活跃户管理
public class ActiveManagerActivity extends LoginedActivity {

    /**
     * ButterKnife fills these from activity_active_manager, and initData uses them.
     */
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.smartTabLayout)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setTitle(getIntent().getStringExtra("title"));
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                // The soft keyboard is hidden first so it does not stay on screen after the
                // activity closes.
                Kits.KeyBoard.hideKeyboard(context);
                finish();
            }
        });
        // Status bar text is light, and the title bar is padded below the status bar. The keyboard
        // starts hidden, and the window resizes when the keyboard opens, so input fields inside
        // the tabs stay visible.
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).titleBar(titleBar).
                keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(AppTools.getTemplateBean().ActiveActive, ActiveCashbackFragment.class)
                .add(AppTools.getTemplateBean().ActiveReward, ActiveRewardFragment.class)
                .add(AppTools.getTemplateBean().ActiveFakeActive, ActiveFakeFragment.class).create());

        // With only three pages, a limit of 3 keeps every fragment alive, so switching tabs never
        // recreates one and its views and loaded data stay in memory.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);

        // Every callback is empty, so page changes cause no extra work in this activity.
        smartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // This must come after setAdapter because the tab strip is built from the pager's adapter
        // and its page titles.
        smartTabLayout.setViewPager(viewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_active_manager;
    }

    @Override
    public Object newP() {
        // Returning null means this screen runs without a presenter.
        return null;
    }
}
