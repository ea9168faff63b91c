/*
 * Password reset screen: the captcha link asks PasswordP to send an SMS code to the entered phone,
 * and the submit button validates all five fields before asking PasswordP to change the password.
 * PasswordP answers through the PasswordV callbacks. A sent code hands the captcha view to a
 * CaptchaTime, success shows the message and closes the screen, and an error only shows the
 * message. initData must run before any click, since it reads SendType from the launching intent.
 */
package com.normelia.saas.uis;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.normelia.saas.R;
import com.normelia.saas.present.PasswordP;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.CaptchaTime;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.PasswordV;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * Changes or recovers the login password: account, safe phone number, SMS code, new password and its confirmation.
 * Opened from the login screen (after a logout), so it is an XActivity, not a LoginedActivity.
 */
public class PasswordActivity extends XActivity<PasswordP> implements PasswordV {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.etAccount)
    AppCompatEditText etAccount;
    @BindView(R.id.etPhone)
    AppCompatEditText etPhone;
    @BindView(R.id.etCode)
    AppCompatEditText etCode;
    @BindView(R.id.tvCaptcha)
    AppCompatTextView tvCaptcha;
    @BindView(R.id.etNewPwd)
    AppCompatEditText etNewPwd;
    @BindView(R.id.etConfirm)
    AppCompatEditText etConfirm;

    /**
     * Replaced with a new CaptchaTime on each successful send.
     */
    private CaptchaTime timeCount;
    /**
     * Stays 0 when the launching intent has no SendType extra.
     */
    private int SendType = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Dark status bar text; titleBar is passed so ImmersionBar fits it below the status bar.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).titleBar(titleBar).init();
        titleBar.setTitle(getIntent().getStringExtra("title"));
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                Kits.KeyBoard.hideKeyboard(context);
                finish();
            }
        });
        // Only forwarded with the code request.
        SendType = getIntent().getIntExtra("SendType", 0);
    }

    @Override
    public PasswordP newP() {
        // The XActivity base keeps this presenter and returns it from getP().
        return new PasswordP();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_password;
    }

    /**
     * Both ids land here, and the switch tells them apart by view id; the binding wraps both in
     * debouncing listeners, so repeat clicks arriving together trigger once.
     */
    @OnClick({R.id.tvCaptcha, R.id.btnSubmit})
    public void onViewClicked(View view) {
        String account;
        String phone;
        String code;
        String newPwd;
        String confirm;
        switch (view.getId()) {
            case R.id.tvCaptcha:    //发送验证码
                // Only the phone is needed for a code, and account is not checked on this path;
                // trim() makes spaces-only input count as empty.
                phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    T.showShort(context, "请输入手机号");
                    return;
                }
                // SendType is passed along exactly as read from the intent.
                getP().SendPhoneCode(phone, SendType);
                break;

            case R.id.btnSubmit:
                // Passwords are trimmed too, so leading or trailing spaces never become part of
                // the new password.
                account = etAccount.getText().toString().trim();
                phone = etPhone.getText().toString().trim();
                code = etCode.getText().toString().trim();
                newPwd = etNewPwd.getText().toString().trim();
                confirm = etConfirm.getText().toString().trim();

                // Checks run in field order and stop at the first failure, so each tap shows at
                // most one toast.
                if (TextUtils.isEmpty(account)) {
                    T.showShort(context, "请输入账号");
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    T.showShort(context, "请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    T.showShort(context, "请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(newPwd)) {
                    T.showShort(context, "请输入新密码");
                    return;
                }
                if (TextUtils.isEmpty(confirm)) {
                    T.showShort(context, "请输入确认密码");
                    return;
                }
                // Exact, case-sensitive comparison of the trimmed values.
                if (!newPwd.equals(confirm)) {
                    T.showShort(context, "两次输入不一致");
                    return;
                }
                // The rule is the template's regex; an empty rule checks nothing.
                String pwdRule = AppTools.getTemplateBean().CheckPwdZZ;
                // matches() needs the whole password to fit the regex; for example, with [0-9]{6},
                // 123456 passes while 12345a fails and shows CheckPwdMsg.
                if (!TextUtils.isEmpty(pwdRule) && !newPwd.matches(pwdRule)) {
                    T.showShort(context, AppTools.getTemplateBean().CheckPwdMsg);
                    return;
                }
                Kits.KeyBoard.hideKeyboard(context);
                // Argument order is account, phone, new password, then code.
                getP().UpdatePassword(account, phone, newPwd, code);
                break;
        }
    }

    @Override
    public void onSendPhoneSuccess() {
        // Called by PasswordP after the code was sent; the captcha view and 60L go to CaptchaTime.
        timeCount = new CaptchaTime(tvCaptcha, 60L);
    }

    @Override
    public void onSuccess(String msg) {
        T.showShort(context, msg);
        // The screen closes only on success; onError below keeps it open so the user can correct
        // the input.
        finish();
    }

    @Override
    public void onError(String msg) {
        T.showShort(context, msg);
    }
}
