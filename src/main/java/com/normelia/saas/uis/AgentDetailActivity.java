/*
 * Shows a read-only profile for one agent: contact and address fields, bank account details and
 * three document images. initData reads the agent id from the intent and makes one GetAgentInfo
 * request; onSuccess fills each view from the returned bean, and onError passes the message to
 * T.showShort. Nothing reloads after that first request, and a null bean leaves the layout
 * unchanged.
 */
package com.normelia.saas.uis;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.normelia.saas.R;
import com.normelia.saas.model.AgentInfoBean;
import com.normelia.saas.present.AgentDetailP;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.AgentDetailV;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

public class AgentDetailActivity extends LoginedActivity<AgentDetailP> implements AgentDetailV {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    /**
     * Despite the et prefix these fields are declared as AppCompatTextView, so values are shown
     * and not edited on this screen.
     */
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
    @BindView(R.id.etBankRealName)
    AppCompatTextView etBankRealName;
    @BindView(R.id.etBankIDCard)
    AppCompatTextView etBankIDCard;
    @BindView(R.id.etBankNo)
    AppCompatTextView etBankNo;
    @BindView(R.id.tvBankCity)
    AppCompatTextView tvBankCity;
    @BindView(R.id.tvBankName)
    AppCompatTextView tvBankName;
    @BindView(R.id.etDeposit)
    AppCompatTextView etDeposit;
    @BindView(R.id.etBankPhone)
    AppCompatTextView etBankPhone;
    @BindView(R.id.imgIDFront)
    AppCompatImageView imgIDFront;
    @BindView(R.id.imgIDBack)
    AppCompatImageView imgIDBack;
    @BindView(R.id.imgBankFront)
    AppCompatImageView imgBankFront;

    /**
     * Taken from the "AgentId" extra, 0 when absent, and used only for the single info request.
     */
    private int AgentId;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Passing true gives dark status-bar text over this title bar.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).titleBar(titleBar).init();
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });

        AgentId = getIntent().getIntExtra("AgentId", 0);
        getP().GetAgentInfo(AgentId);
    }

    @Override
    public AgentDetailP newP() {
        return new AgentDetailP();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_detail;
    }

    @Override
    public void onSuccess(AgentInfoBean bean) {
        if (bean != null) {
            etAgentName.setText(bean.getRealName());
            etAgentPhone.setText(bean.getAccount());
            // Province, city and area are joined with no separator; a null part shows up as the
            // text "null", since Java string concatenation turns null into that word.
            tvAgentAddress.setText(bean.getProvince() + bean.getCity() + bean.getArea());
            etAddress.setText(bean.getAddress());
            etEmail.setText(bean.getEmail());
            etSalesman.setText(bean.getSalesman());
            etBankRealName.setText(bean.getAccountName());
            etBankIDCard.setText(bean.getIDCard());
            etBankNo.setText(bean.getBankCardNo());
            // Bank province and city are joined the same way, so the same null rule applies.
            tvBankCity.setText(bean.getDProvince() + bean.getDCity());
            tvBankName.setText(bean.getBankName());
            etDeposit.setText(bean.getDeposit());
            etBankPhone.setText(bean.getAcctTelephone());
            // Each stored path goes through AppTools.getImgUrl before loading; bgColor is shown
            // both while loading and when the load fails, so a missing image becomes a plain
            // colored block.
            Glide.with(context).load(AppTools.getImgUrl(bean.getIdCardFrontPath()))
                    .apply(new RequestOptions().error(R.color.bgColor).placeholder(R.color.bgColor))
                    .into(imgIDFront);
            Glide.with(context).load(AppTools.getImgUrl(bean.getIdCardBackPath()))
                    .apply(new RequestOptions().error(R.color.bgColor).placeholder(R.color.bgColor))
                    .into(imgIDBack);
            Glide.with(context).load(AppTools.getImgUrl(bean.getBankCardFrontPath()))
                    .apply(new RequestOptions().error(R.color.bgColor).placeholder(R.color.bgColor))
                    .into(imgBankFront);
        }
    }

    @Override
    public void onError(String message) {
        T.showShort(context, message);
    }

}
