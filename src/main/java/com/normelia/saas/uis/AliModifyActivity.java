/*
 * Adds an account for the logged-in user after a phone code check. The captcha button sends a code
 * to the user's safe phone through the presenter. onSendPhoneSuccess then starts a CaptchaTime on
 * that button and shows the number. Submit requires a non-empty account and code and passes them,
 * with the default flag as 1 or 0, to AddAlipayAccount. Success sets INTENT_NORMAL_RESULT and
 * closes the screen.
 */
package com.normelia.saas.uis;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;
import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.normelia.saas.LApplication;
import com.normelia.saas.R;
import com.normelia.saas.present.ChannelAliP;
import com.normelia.saas.utils.AppConstant;
import com.normelia.saas.utils.CaptchaTime;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.ChannelAliV;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

public class AliModifyActivity extends XActivity<ChannelAliP> implements ChannelAliV {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tvCaptcha)
    AppCompatTextView tvCaptcha;
    @BindView(R.id.tvRealName)
    AppCompatTextView tvRealName;
    @BindView(R.id.etCode)
    AppCompatEditText etCode;
    @BindView(R.id.etAccount)
    AppCompatEditText etAccount;
    @BindView(R.id.cbIsDefault)
    AppCompatCheckBox cbIsDefault;

    private CaptchaTime timeCount;
    // 验证码发送类型，设置支付宝时为 4
    private int SendType = 0;

    @Override
    public ChannelAliP newP() {
        return new ChannelAliP();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_channel_ali;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBar(titleBar)
                .init();

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                // The keyboard is hidden before finishing so it does not stay open over the
                // previous screen.
                Kits.KeyBoard.hideKeyboard(context);
                finish();
            }
        });

        SendType = 4;
        // The name comes from the cached user info and is only displayed, not sent on submit.
        tvRealName.setText(LApplication.getInstance().getUserInfoBean().getAccountName());
    }

    @OnClick({R.id.tvCaptcha, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvCaptcha:
                // With no safe phone, no request is made and the user is told to bind a phone
                // first.
                String PhoneNum = LApplication.getInstance().getUserInfoBean().getSafePhone();
                if (TextUtils.isEmpty(PhoneNum)) {
                    T.showLong(context, "用户手机号为空,请先绑定手机号");
                } else {
                    getP().SendPhoneCode(PhoneNum, SendType);
                }
                break;
            case R.id.btnSubmit:
                String account = etAccount.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    T.showShort(context, "请输入账号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    T.showShort(context, "请输入验证码");
                    return;
                }
                // The code is only checked for being non-empty here; it is sent along with the
                // account for the presenter call to use.
                getP().AddAlipayAccount(account, code, cbIsDefault.isChecked() ? 1 : 0);
                break;
        }
    }

    @Override
    public void onSuccess(String message) {
        T.showShort(context, message);
        setResult(AppConstant.INTENT_NORMAL_RESULT);
        finish();
    }

    @Override
    public void onError(String message) {
        T.showShort(context, message);
    }

    @Override
    public void onSendPhoneSuccess() {
        // A new CaptchaTime over the captcha button, with 60L, is created on each successful send
        // and kept in timeCount.
        timeCount = new CaptchaTime(tvCaptcha, 60L);
        String phoneNum = LApplication.getInstance().getUserInfoBean().getSafePhone();
        // The number goes through StringUtil.hideMiddleString before being shown in the toast.
        T.showLong(context, "短信已发送到" + StringUtil.hideMiddleString(phoneNum));
    }
}
