/*
 * Sets a safe code for the current account, verified by a code sent to a phone number. initData
 * reads SendType from the intent. It also fills and locks the account and phone fields when the
 * logged-in user already has them. A tap on tvCaptcha validates the phone and asks the SafeModifyP
 * presenter to send a code, and the presenter reports back through onSendPhoneSuccess. A tap on
 * submit validates every field and calls UpdatePassword. onSuccess then updates the cached user
 * info in LApplication and closes the screen, while onError only shows the message.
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
import com.normelia.saas.present.SafeModifyP;
import com.normelia.saas.utils.CaptchaTime;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.SafeModifyV;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

public class SafeModifyActivity extends XActivity<SafeModifyP> implements SafeModifyV{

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
     * A new CaptchaTime is created on each successful send, built from tvCaptcha and 60L.
     */
    private CaptchaTime timeCount;
    /**
     * Taken from the intent extra in initData, with 0 as the default, and passed with every code
     * request.
     */
    private int SendType =0 ;

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).titleBar(titleBar).init();
        titleBar.setTitle(getIntent().getStringExtra("title"));
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                Kits.KeyBoard.hideKeyboard(context);
                finish();
            }
        });

        SendType = getIntent().getIntExtra("SendType",0);

        // Relies on the application already holding a user info bean. An empty account leaves the
        // field editable.
        String userName =  LApplication.getInstance().getUserInfoBean().getAccount();
        if (!TextUtils.isEmpty(userName)) {
            etAccount.setText(userName);
            // Focus is disabled as well as input, so the prefilled value cannot be changed.
            etAccount.setEnabled(false);
            etAccount.setFocusable(false);
            etAccount.setFocusableInTouchMode(false);
        }

        String phone =  LApplication.getInstance().getUserInfoBean().getSafePhone();
        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(phone);
            etPhone.setEnabled(false);
            etPhone.setFocusable(false);
            etPhone.setFocusableInTouchMode(false);
        }
    }

    @Override
    public SafeModifyP newP() {
        return new SafeModifyP();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_safemodify;
    }

    @OnClick({R.id.tvCaptcha, R.id.btnSubmit})
    public void onViewClicked(View view) {
        String account;
        String phone;
        String code;
        String newPwd;
        String confirm;
        switch (view.getId()) {
            case R.id.tvCaptcha:    //发送验证码
                phone = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    T.showShort(context, "请输入手机号");
                    return;
                }

                // StringUtil.isMobileNO decides the format, while the message refers to 11 digits.
                if (!StringUtil.isMobileNO(phone)) {
                    T.showShort(context, "请输入11位手机号");
                    return;
                }

                getP().SendPhoneCode(phone,SendType);
                break;

            case R.id.btnSubmit:
                account = etAccount.getText().toString().trim();
                phone = etPhone.getText().toString().trim();
                code = etCode.getText().toString().trim();
                newPwd = etNewPwd.getText().toString().trim();
                confirm = etConfirm.getText().toString().trim();

                // The checks run in this order and stop at the first failure, so the verification
                // code is checked only after the safe code and its confirmation match.
                if (TextUtils.isEmpty(account)) {
                    T.showShort(context, "请输入账号");
                    return;
                }

                if (TextUtils.isEmpty(phone)) {
                    T.showShort(context, "请输入手机号");
                    return;
                }

                if (!StringUtil.isMobileNO(phone)) {
                    T.showShort(context, "请输入11位手机号");
                    return;
                }

                if (TextUtils.isEmpty(newPwd)) {
                    T.showShort(context, "请输入安全码");
                    return;
                }

                if (TextUtils.isEmpty(confirm)) {
                    T.showShort(context, "请输入确认安全码");
                    return;
                }

                // Both values are compared after trimming, so surrounding spaces do not cause a
                // mismatch.
                if (!newPwd.equals(confirm)) {
                    T.showShort(context, "两次输入不一致");
                    return;
                }

                if (TextUtils.isEmpty(code)) {
                    T.showShort(context, "请输入验证码");
                    return;
                }
                getP().UpdatePassword(account, phone,newPwd, code);

                break;
        }
    }


    @Override
    public void onSuccess(String msg) {
        T.showShort(context, msg);
        // Marks the cached user as having a safe code without fetching the user again.
        LApplication.getInstance().getUserInfoBean().setHasSafeCode(1);
        // A phone already on record is kept. The entered phone is stored only when none is on
        // record and the entry is not empty.
        if (TextUtils.isEmpty(LApplication.getInstance().getUserInfoBean().getSafePhone())) {
            String phone =  etPhone.getText().toString().trim();
            if (!TextUtils.isEmpty(phone)) {
                LApplication.getInstance().getUserInfoBean().setSafePhone(phone);
            }
        }
        finish();
    }

    @Override
    public void onError(String msg) {
        T.showShort(context, msg);
    }

    @Override
    public void onSendPhoneSuccess() {
        // Replaces timeCount with a new CaptchaTime on tvCaptcha each time a code is sent.
        timeCount = new CaptchaTime(tvCaptcha, 60L);
    }
}
