/*
 * Base activity for screens needing a login: on every resume it asks AppTools whether the user is
 * logged in and finishes the screen if not.
 */
package com.normelia.saas.uis;

import cn.droidlover.xdroidmvp.mvp.IPresent;
import cn.droidlover.xdroidmvp.mvp.IView;
import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.normelia.saas.utils.AppTools;

/**
 * Activity父类（进行登录状态的判定）
 */
public abstract class LoginedActivity<P extends IPresent> extends XActivity<P> implements IView<P> {

    @Override
    protected void onResume() {
        super.onResume();
        //判断用户登录状态，如果已退出登录，关闭当前页面
        if(!AppTools.isLogined()){
            finish();
        }
    }
}
