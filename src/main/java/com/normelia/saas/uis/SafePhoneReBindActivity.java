/*
 * Lets a signed-in user move the account's safe phone to a new number in two steps. First a
 * verification code is requested for the new number, then the old number, new number and code are
 * checked and the change is handed to the SafePhoneP presenter. The presenter answers through the
 * SafePhoneV callbacks: onSendPhoneSuccess starts a countdown on the captcha text, onSuccess
 * stores the new number on the cached user info and closes the screen, and onError shows the
 * message.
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

import com.normelia.saas.LApplication;
import com.normelia.saas.R;
import com.normelia.saas.present.SafePhoneP;
import com.normelia.saas.utils.CaptchaTime;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.SafePhoneV;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

public class SafePhoneReBindActivity extends XActivity<SafePhoneP> implements SafePhoneV {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tvCaptcha)
    AppCompatTextView tvCaptcha;
    @BindView(R.id.etNewPhone)
    AppCompatEditText etNewPhone;
    @BindView(R.id.etPhone)
    AppCompatEditText etPhone;
    @BindView(R.id.etCode)
    AppCompatEditText etCode;
    /**
     * Request mode read from the launching intent, 0 when absent, and passed unchanged with every
     * code request.
     */
    private int SendType = 0;
    /**
     * Countdown created anew after each successful code send.
     */
    private CaptchaTime timeCount;

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).titleBar(titleBar).init();
        titleBar.setTitle(getIntent().getStringExtra("title"));
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                Kits.KeyBoard.hideKeyboard(context);//关闭软键盘
                finish();
            }
        });
        SendType = getIntent().getIntExtra("SendType", 0);
        String Phone =LApplication.getInstance().getUserInfoBean().getSafePhone();
        // When a safe phone is already stored, the old-number field is filled with it and can be
        // neither edited nor focused; otherwise the user types it.
        if(!TextUtils.isEmpty(Phone)){
            etPhone.setText(Phone);
            etPhone.setEnabled(false);
            etPhone.setFocusable(false);
            etPhone.setFocusableInTouchMode(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rebindphone;
    }

    @Override
    public SafePhoneP newP() {
        return new SafePhoneP();
    }


    @OnClick({R.id.tvCaptcha, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //获取验证码
            case R.id.tvCaptcha:
                // Only the new number receives a code, so the old number is not checked on this
                // path.
                String NewPhone = etNewPhone.getText().toString().trim();
                if (TextUtils.isEmpty(NewPhone)) {
                    T.showShort(context, "请输入手机号");
                    return;
                }
                if (!StringUtil.isMobileNO(NewPhone)) {
                    T.showShort(context, "请输入11位手机号");
                    return;
                }
                getP().SendPhoneCode(NewPhone, SendType);
                break;
            //提交操作
            case R.id.btnSubmit:
               // Fields are checked in order and the first failure shows a toast and stops. The
               // old number is validated, but only the new number and the code reach the
               // presenter.
               String Phone = etPhone.getText().toString().trim();
               String newPhone = etNewPhone.getText().toString().trim();
               String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(Phone)) {
                    T.showShort(context, "请输入手机号");
                    return;
                }
                if (!StringUtil.isMobileNO(Phone)) {
                    T.showShort(context, "请输入11位手机号");
                    return;
                }
                if (TextUtils.isEmpty(newPhone)) {
                    T.showShort(context, "请输入手机号");
                    return;
                }
                if (!StringUtil.isMobileNO(newPhone)) {
                    T.showShort(context, "请输入11位手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    T.showShort(context, "请输入验证码");
                    return;
                }
                getP().UpdateSafePhone( newPhone,  code);
                break;
        }
    }

    @Override
    public void onSuccess(String Msg) {
        T.showShort(context, Msg);
        // The new number is read back from the field and saved on the in-memory user info, so
        // reopening this screen prefills and locks it.
        String Phone =etNewPhone.getText().toString().trim();
        if(!TextUtils.isEmpty(Phone)){
            LApplication.getInstance().getUserInfoBean().setSafePhone(Phone);}
        finish();
    }

    @Override
    public void onError(String msg) {
        T.showShort(context, msg);
    }

    @Override
    public void onSendPhoneSuccess() {
        // Starts the captcha countdown on tvCaptcha with the value 60; each successful send
        // creates a fresh one.
        timeCount = new CaptchaTime(tvCaptcha, 60L);
    }
}
