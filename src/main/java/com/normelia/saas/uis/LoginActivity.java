/*
 * Login screen: it validates the account and password, asks LoginP to log in, and on the user-info
 * callback stores the user and opens the main screen. The account field is prefilled from the last
 * saved value. If the agreement has not been accepted, the agreement dialog is shown. onResume
 * skips the screen when a login already exists. A password made only of digits sets
 * IndexFragment.loginHint so the home screen asks for a new password.
 */
package com.normelia.saas.uis;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.normelia.saas.LApplication;
import com.normelia.saas.R;
import com.normelia.saas.model.LoginBean;
import com.normelia.saas.model.UserInfoBean;
import com.normelia.saas.present.LoginP;
import com.normelia.saas.recommend.HomeActivity;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.LoginV;
import com.gyf.immersionbar.ImmersionBar;

public class LoginActivity extends XActivity<LoginP> implements LoginV {


    @BindView(R.id.etAccount)
    AppCompatEditText etAccount;
    @BindView(R.id.etPassword)
    AppCompatEditText etPassword;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tvAgreement)
    TextView tvAgreement;
    @BindView(R.id.tvRegister)
    AppCompatTextView tvRegister;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public LoginP newP() {
        return new LoginP();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishes right away when the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, so
        // this extra launch does not stay on top.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                .init();

        // Uses the value stored by AppTools.saveLastPhone in onInfoSuccess.
        etAccount.setText(AppTools.getLastPhone());

        if (!AppTools.hasAgreementAgree()) {
            getP().showAgreementDialog();
        }
        tvAgreement.setText(Html.fromHtml("同意 <font color='#D21F18'>" + "示例平台隐私权政策与用户协议" + "</font>"));
    }


    @OnClick({R.id.btnSubmit, R.id.tvForgot, R.id.tvRegister, R.id.tvAgreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                toLogin();
                break;
            case R.id.tvRegister:
                Router.newIntent(context)
                        .to(RegisterActivity.class)
                        .launch();
                break;
            case R.id.tvAgreement:
                AppTools.startH5Activity(context, "https://agreement.example/about/index?id=5", "隐私政策&用户协议", true);
                break;
            // Clears any stored login and user info before opening PasswordActivity, so onResume
            // will not send the user on to the main screen.
            case R.id.tvForgot:
                AppTools.exitLogin(context);
                LApplication.getInstance().setUserInfoBean(null);
                Router.newIntent(context)
                        .putString("title", "找回密码")
                        .putInt("SendType", 1)
                        .to(PasswordActivity.class)
                        .launch();
                break;
        }
    }

    /**
     * The checks run in this order: agreement checkbox, then empty account, then empty password
     * (both trimmed); the first failure shows a toast and stops.
     */
    private void toLogin() {
        if (!checkbox.isChecked()) {
            T.showShort(context, "请先勾选同意后再进行登录");
            return;
        }
        String account = etAccount.getText().toString().trim();
        String password = etPassword.getText().toString().trim();

        if (TextUtils.isEmpty(account)) {
            T.showShort(context, "请输入账号");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            T.showShort(context, "请输入密码");
            return;
        }

        try {
            // "[0-9]*" must match the whole string; the empty case was rejected above, so only a
            // non-empty all-digit password sets the flag, e.g. "123456" is true and "abc123" is
            // false.
            IndexFragment.loginHint = password.matches("[0-9]*");
        } catch (Exception e) {
            e.printStackTrace();
        }
        getP().Login(account, password);
    }

    @Override
    public void onSuccess(LoginBean data) {

    }

    /**
     * Login completes here rather than in onSuccess: the account is saved for the next prefill,
     * the user info is stored app-wide, then toMain runs.
     */
    @Override
    public void onInfoSuccess(UserInfoBean data) {
        AppTools.saveLastPhone(context, etAccount.getText().toString().trim());
        LApplication.getInstance().setUserInfoBean(data);
        toMain();
    }

    @Override
    public void onError(String s) {
        T.showShort(context, s);
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (AppTools.isLogined()) {
            toMain();
        }
    }

    /**
     * A LoginBean state of 100 opens HomeActivity and any other state opens MainActivity; finish
     * removes the login screen so Back does not return to it.
     */
    private void toMain() {
        if (100 == AppTools.getLoginBean().getState()) {
            Router.newIntent(context)
                    .to(HomeActivity.class)
                    .launch();

        } else {
            Router.newIntent(context)
                    .to(MainActivity.class)
                    .launch();
        }
        finish();
    }

    @Override
    public void onRegSuccess(LoginBean data) {

    }
}
