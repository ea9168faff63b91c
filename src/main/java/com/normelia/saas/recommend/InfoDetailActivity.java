/*
 * Shows the signed-in user's profile as read-only text. initData styles the status bar, makes the
 * title bar's left button close the screen, then fills the views through onSuccess from the user
 * record cached on the application singleton. No presenter is created, so this screen makes no
 * request and shows whatever record was cached when it opened.
 */
package com.normelia.saas.recommend;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.normelia.saas.LApplication;
import com.normelia.saas.R;
import com.normelia.saas.model.UserInfoBean;
import com.normelia.saas.uis.LoginedActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

public class InfoDetailActivity extends LoginedActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.etAgentName)
    AppCompatTextView etAgentName;
    @BindView(R.id.etAgentPhone)
    AppCompatTextView etAgentPhone;
    @BindView(R.id.tvAgentAddress)
    AppCompatTextView tvAgentAddress;
    @BindView(R.id.etAddress)
    AppCompatTextView etAddress;
    @BindView(R.id.etEmail)
    AppCompatTextView etEmail;
    @BindView(R.id.etSalesman)
    AppCompatTextView etSalesman;

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true,0.2f).titleBar(titleBar).init();
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });

        // Runs after the bound views exist. The fields are filled once here and are not refreshed
        // if the cached record changes later.
        onSuccess(LApplication.getInstance().getUserInfoBean());
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recommend_info_detail;
    }
    public void onSuccess(UserInfoBean bean) {
        // A null record leaves every field with its layout text. The address line joins province,
        // city and area with no separator, so parts A, B and C display as ABC.
        if(bean!=null){
            etAgentName.setText(bean.getRealName());
            etAgentPhone.setText(bean.getAccount());
            tvAgentAddress.setText(bean.getProvince()+bean.getCity()+bean.getArea());
            etAddress.setText(bean.getAddress());
            etEmail.setText(bean.getEmail());
            etSalesman.setText(bean.getSalesman());
        }

    }

}
