/*
 * Registers a new account from an account name and a password, and opens a single web page for the
 * privacy policy and the user agreement. onViewClicked checks the inputs and the consent checkbox
 * in order, then GetRegInfo sends the request through Api.getService. There is no presenter, so
 * the request runs inside the activity and is tied to its lifecycle. A successful reply is saved
 * as the login and closes the screen; a failure only shows a toast.
 */
package com.normelia.saas.uis;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.normelia.saas.R;
import com.normelia.saas.model.LoginBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.utils.T;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends XActivity {


    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.etAccount)
    AppCompatEditText etAccount;
    @BindView(R.id.etPassword)
    AppCompatEditText etPassword;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).titleBar(titleBar).init();
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    /**
     * Returning null leaves the activity without a presenter, so GetRegInfo makes the request
     * instead.
     */
    @Override
    public Object newP() {
        return null;
    }

    @OnClick({R.id.tvRegister,R.id.tvYS, R.id.tvXY})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvRegister://注册
                // Both inputs are trimmed, so input made only of whitespace counts as empty.
                String account = etAccount.getText().toString().trim();
                String pwd = etPassword.getText().toString().trim();

                if (TextUtils.isEmpty(account)) {
                    T.showShort(context, "请输入账号");
                    return;
                }

                if (TextUtils.isEmpty(pwd)) {
                    T.showShort(context, "请输入密码");
                    return;
                }

                // Consent is checked last, once both fields are known to be filled.
                if (!checkbox.isChecked()) {
                    T.showShort(context, "请先勾选同意后再进行注册");
                    return;
                }
                GetRegInfo(account, pwd);
                break;

            case R.id.tvYS://隐私政策
            // Both links fall through to the same page and title.
            case R.id.tvXY://用户协议
                // 用户隐私
                AppTools.startH5Activity(context,
                         "https://cs.portal.example/about/index?id=5", "隐私政策&用户协议", true);

                break;
        }
    }

    public void GetRegInfo(String account, String passord) {
        // The password is passed through StringUtil.md5 before it is put in the map.
        Map<String, Object> map = new HashMap<>();
        map.put("Account", account);
        map.put("Password", StringUtil.md5(passord));
        // The transformers apply in order, and the last one ties the subscription to the
        // activity's lifecycle.
        Api.getService()
                .GetRegInfo(map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(bindToLifecycle())
                .subscribe(new BaseFlowAble<LoginBean>(context, "注册中..") {
                    @Override
                    protected void onSuccess(BaseEntity<LoginBean> response) throws Exception {
                        T.showShort(RegisterActivity.this.context, response.getMsg());
                        // The reply data is serialized with Gson and saved as the login bean
                        // before the screen closes.
                        AppTools.saveLoginBean(RegisterActivity.this.context, new Gson().toJson(response.getData()));
                        RegisterActivity.this.finish();
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        // Network errors show this default text. Other failures show the server
                        // message only when they are an ErrorResponseCodeException; otherwise they
                        // also show the default.
                        String str = "网络不给力";
                        if (!isNetWorkError) {
                            if (t instanceof ErrorResponseCodeException) {
                                ErrorResponseCodeException x = (ErrorResponseCodeException) t;
                                str = "" + x.getMsg();
                            }
                        }
                        T.showShort(RegisterActivity.this.context, str);
                    }
                });
    }

}
