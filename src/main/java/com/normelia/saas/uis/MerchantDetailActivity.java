/*
 * Shows one merchant's details and its per-trade-type limit table, and, through LoginedActivity,
 * closes itself on resume once the login is gone. initData wires the back button and status bar,
 * reads the merchant id from the intent, sets up the limit list adapter, fills the service-limit
 * text from the stored template, then asks the presenter for the detail. The presenter replies
 * through onSuccess, which fills the text views and hands the limit rows to the adapter, or
 * through onError, which passes the message to T.showShort.
 */
package com.normelia.saas.uis;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normelia.saas.R;
import com.normelia.saas.model.MerchantDetailBean;
import com.normelia.saas.present.MerchantDetailP;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.MerchantDetailV;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * 商户详情页
 */
public class MerchantDetailActivity extends LoginedActivity<MerchantDetailP> implements MerchantDetailV {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tvMerchantNo)
    AppCompatTextView tvMerchantNo;
    @BindView(R.id.tvPhone)
    AppCompatTextView tvPhone;
    @BindView(R.id.tvPosTypeName)
    AppCompatTextView tvPosTypeName;
    @BindView(R.id.tvActiveType)
    AppCompatTextView tvActiveType;
    @BindView(R.id.tvParentAgentName)
    AppCompatTextView tvParentAgentName;
    @BindView(R.id.tvAgentName)
    AppCompatTextView tvAgentName;
    @BindView(R.id.tvRealName)
    AppCompatTextView tvRealName;
    @BindView(R.id.tvIdCode)
    AppCompatTextView tvIdCode;
    @BindView(R.id.tvNormalPosRate)
    AppCompatTextView tvNormalPosRate;
    @BindView(R.id.tvVipPosRate)
    AppCompatTextView tvVipPosRate;
    @BindView(R.id.tvScanCodeRate)
    AppCompatTextView tvScanCodeRate;
    @BindView(R.id.tvServiceLimit)
    AppCompatTextView tvServiceLimit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Id sent with the detail request; 0 when the starting intent carried no "MerchantId" extra.
     */
    private int MerchantId;
    /**
     * Created in initData before the request goes out, so onSuccess always finds it set.
     */
    private BaseQuickAdapter<MerchantDetailBean.AppLimitListBean, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //绑定动作监听器
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        //初始化沉浸式
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBar(titleBar)
                .init();

        MerchantId = getIntent().getIntExtra("MerchantId", 0);
        adapter = new BaseQuickAdapter<MerchantDetailBean.AppLimitListBean, BaseViewHolder>(R.layout.item_merchant_detail) {
            @Override
            protected void convert(BaseViewHolder holder, MerchantDetailBean.AppLimitListBean item) {
                holder.setText(R.id.tvTradeTypeStr, item.getTradeTypeStr());
                holder.setText(R.id.tvDayMaxTradeAmount, item.getDayMaxTradeAmount());
                holder.setText(R.id.tvSingleMinTradeAmount, item.getSingleMinTradeAmount());
                holder.setText(R.id.tvSingleMaxTradeAmount, item.getSingleMaxTradeAmount());
                holder.setText(R.id.tvDaySingleCardMaxTradeAmount, item.getDaySingleCardMaxTradeAmount());
                holder.setText(R.id.tvDaySingleCardMaxTradeCount, item.getDaySingleCardMaxTradeCount());
            }
        };
        // Vertical list, each row inflated from item_merchant_detail.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        //加载模板内容
        tvServiceLimit.setText(AppTools.getTemplateBean().MerchantDetailServiceLimit);
        //呼出商户详情接口
        getP().Detail(MerchantId);
    }

    @Override
    public void onError(String msg) {
        T.showShort(context, msg);
    }

    @Override
    public void onSuccess(MerchantDetailBean merchantDetailBean) {
        // A null bean leaves every field and the list as initData left them.
        if (merchantDetailBean != null) {
            tvMerchantNo.setText(merchantDetailBean.getMerchantNo());
            tvPhone.setText(merchantDetailBean.getPhone());
            tvPosTypeName.setText(merchantDetailBean.getPosTypeName());
            tvActiveType.setText(merchantDetailBean.getActiveTypeName());
            tvParentAgentName.setText(merchantDetailBean.getParentAgentName());
            tvAgentName.setText(merchantDetailBean.getAgentName());
            tvRealName.setText(merchantDetailBean.getRealName());
            tvIdCode.setText(merchantDetailBean.getIdCode());

            // The three rates are shown exactly as the bean returns them, with no formatting here.
            tvNormalPosRate.setText(merchantDetailBean.getNormalPosRate());
            tvVipPosRate.setText(merchantDetailBean.getVipPosRate());
            tvScanCodeRate.setText(merchantDetailBean.getScanCodeRate());

            // Replaces the adapter's rows with this merchant's limit list, one row per entry.
            adapter.setList(merchantDetailBean.getAppLimitList());
        }
    }

    @Override
    public MerchantDetailP newP() {
        return new MerchantDetailP();
    }

}
