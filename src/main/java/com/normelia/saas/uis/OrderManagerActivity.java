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

// Trade management: trade details / trade summary
public class OrderManagerActivity extends LoginedActivity {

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
                Kits.KeyBoard.hideKeyboard(context);
                finish();
            }
        });
        // The fragments hold input fields; ADJUST_RESIZE keeps them above the keyboard.
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).titleBar(titleBar).
                keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();

        // Tab titles come from the template bean, in tab order.
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add(AppTools.getTemplateBean().OrderLeftHint, OrderFragment.class)
                .add(AppTools.getTemplateBean().OrderRightHint, OrderGatherFragment.class).create());

        // Both pages stay alive, so entered filters survive tab switches.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        // After setAdapter: the tab strip builds its tabs from the pager's adapter.
        smartTabLayout.setViewPager(viewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_manager;
    }

    @Override
    public Object newP() {
        return null;
    }
}
