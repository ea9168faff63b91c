/*
 * Settings screen for a signed-in user: it shows the app version and turns taps on ten rows into
 * navigation or presenter actions. The password, safe code and safe phone rows open their editing
 * screens with a title and a SendType value, which those screens read from the intent. The details
 * row passes the logged-in user's id, and the about and agreement rows open web pages. The name,
 * upgrade, cancellation and logout rows hand off to the SettingP presenter, which reports failures
 * through onError.
 */
package com.normelia.saas.uis;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.normelia.saas.R;
import com.normelia.saas.present.SettingP;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.SettingV;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * 设置页面
 */
public class SettingActivity extends LoginedActivity<SettingP> implements SettingV {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tvVersion)
    AppCompatTextView tvVersion;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The status bar gets dark icons and is padded for the title bar before the back arrow is
        // wired to close the screen.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).titleBar(titleBar).init();
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        // The version text comes from AppTools and is set once each time the screen is created.
        tvVersion.setText(AppTools.getVersionName(context));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public SettingP newP() {
        return new SettingP();
    }

    /**
     * These ids must match the ones the view binding attaches listeners to; each case below
     * handles exactly one of them.
     */
    @OnClick({R.id.linName, R.id.linLoginPwd, R.id.linSafePwd, R.id.linSafePhone, R.id.tvDetail, R.id.tvAbout, R.id.tvAgreement, R.id.linUpgrade, R.id.tvCancellation, R.id.tvExist})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //查看详情
            case R.id.tvDetail:
                // The user id is read from the stored login data at tap time, not when the screen
                // opens.
                Router.newIntent(context)
                        .putInt("AgentId", AppTools.getLoginBean().getUserId())
                        .to(AgentDetailActivity.class)
                        .launch();
                break;
            //关于我们
            case R.id.tvAbout:
                AppTools.startH5Activity(context, "https://cs.app.example/about/index?id=3", "关于我们", true);
                break;
            //隐私政策&用户协议
            case R.id.tvAgreement:
                AppTools.startH5Activity(context, "https://cs.app.example/about/index?id=5", "隐私政策&用户协议", true);
                break;
            //修改昵称
            case R.id.linName:
                getP().showModifyNameDialog();
                break;
            //修改登陆密码
            case R.id.linLoginPwd:
                Router.newIntent(context)
                        .putString("title", "修改密码")
                        .putInt("SendType", 1)
                        .to(PasswordActivity.class)
                        .launch();
                break;
            //修改安全密码
            case R.id.linSafePwd:
                Router.newIntent(context).putString("title", "修改安全码").putInt("SendType", 2).to(SafeModifyActivity.class).launch();
                break;
            //修改安全手机号
            case R.id.linSafePhone:
                // SafePhoneReBindActivity reads this SendType and sends it with each code request,
                // and it uses the title for its title bar.
                Router.newIntent(context).putString("title", "修改安全手机号").putInt("SendType", 4).to(SafePhoneReBindActivity.class).launch();
                break;
            //版本更新
            case R.id.linUpgrade:
                getP().getVersion(this);
                break;
            //账户注销
            case R.id.tvCancellation:
                getP().showCancellation();
                break;
            //退出登陆
            case R.id.tvExist:
                getP().showExit();
                break;
            // Taps on any other id are ignored.
            default:
                break;
        }
    }

    @Override
    public void onError(String Msg) {
        T.showShort(context, Msg);
    }

}
