/*
 * Edits one agent's promotion rules for one POS type and submits them behind a safe-code dialog.
 * Each trade type has a rate, a withdrawal fee and a profit ratio, and the form also holds a close
 * date and a settle flag. initData hides the form and asks the presenter for the config.
 * onConfigSuccess stores it in configBean, shows only the rows whose trade type is in the user
 * rules, and fills them. One-key setting copies the user rules into the sub rules, and toSubmit
 * validates the visible rows and sends them. Answers come back through onSettingSuccess or
 * onError, and most paths read configBean, so the config must load first.
 */
package com.normelia.saas.uis;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.normelia.saas.R;
import com.normelia.saas.model.PromotionConfigBean;
import com.normelia.saas.present.AgentSettingPromotionP;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.SafeCodeCallBack;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.AgentSettingPromotionV;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改推广费率
 */
public class AgentSettingPromotionActivity extends LoginedActivity<AgentSettingPromotionP> implements AgentSettingPromotionV {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.imgCheck)
    AppCompatImageView imgCheck;
    /**
     * Root container of the form, hidden in initData and shown only once a non-null config
     * arrives.
     */
    @BindView(R.id.linRoot)
    LinearLayoutCompat linRoot;
    /**
     * Filled from each sub rule's IsSettle and read by toSubmit.
     */
    @BindView(R.id.cbSettle)
    AppCompatCheckBox cbSettle;
    /**
     * Set by the presenter's date picker and by setItemData; an empty value stops toSubmit before
     * any rate is checked.
     */
    @BindView(R.id.tvCloseDate)
    AppCompatTextView tvCloseDate;
    @BindView(R.id.tvNormalRate)
    AppCompatEditText tvNormalRate;
    @BindView(R.id.tvNormalProfitRate)
    AppCompatEditText tvNormalProfitRate;
    @BindView(R.id.tvVipRate)
    AppCompatEditText tvVipRate;
    @BindView(R.id.tvVipProfitRate)
    AppCompatEditText tvVipProfitRate;
    @BindView(R.id.tvScanCodeRate)
    AppCompatEditText tvScanCodeRate;
    @BindView(R.id.tvScanCodeProfitRate)
    AppCompatEditText tvScanCodeProfitRate;
    @BindView(R.id.tvNormalRateFee)
    AppCompatEditText tvNormalRateFee;
    @BindView(R.id.tvVipRateFee)
    AppCompatEditText tvVipRateFee;
    @BindView(R.id.tvScanCodeRateFee)
    AppCompatEditText tvScanCodeRateFee;
    @BindView(R.id.tvOneKeySetting)
    AppCompatTextView tvOneKeySetting;
    /**
     * The six row containers below are shown or hidden in pairs by onConfigSuccess, according to
     * whether the user rules contain the matching trade type.
     */
    @BindView(R.id.linNormalRate)
    LinearLayoutCompat linNormalRate;
    @BindView(R.id.linVipRate)
    LinearLayoutCompat linVipRate;
    @BindView(R.id.linScanCodeRate)
    LinearLayoutCompat linScanCodeRate;
    @BindView(R.id.linNormalProfitRate)
    LinearLayoutCompat linNormalProfitRate;
    @BindView(R.id.linVipProfitRate)
    LinearLayoutCompat linVipProfitRate;
    @BindView(R.id.linScanCodeProfitRate)
    LinearLayoutCompat linScanCodeProfitRate;
    /**
     * Read from the intent with a default of 0 and sent unchanged in both the config request and
     * the submit params.
     */
    private int AgentId;//代理商ID
    private int PosType;
    /**
     * Null until onConfigSuccess runs; it may also be set back to null if the presenter delivers a
     * null bean.
     */
    private PromotionConfigBean configBean;
    private int TradeType_Nor = 1;//交易类型 1:普通刷卡 2:VIP刷卡 3:扫码交易
    private int TradeType_Vip = 2;//交易类型 1:普通刷卡 2:VIP刷卡 3:扫码交易
    private int TradeType_Scan = 3;//交易类型 1:普通刷卡 2:VIP刷卡 3:扫码交易

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_setting_promotion;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBar(titleBar)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        titleBar.setTitle(getIntent().getStringExtra("title"));
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        AgentId = getIntent().getIntExtra("AgentId", 0);
        PosType = getIntent().getIntExtra("PosType", 0);
        linRoot.setVisibility(View.GONE);
        tvOneKeySetting.setText(AppTools.getTemplateBean().AgentSettingPromotionHint);
        getP().GetConfig(AgentId, PosType);
    }

    @Override
    public AgentSettingPromotionP newP() {
        return new AgentSettingPromotionP();
    }

    /**
     * Clicks reach this method through the binding class's debouncing listeners.
     */
    @OnClick({R.id.linOneKeySetting, R.id.btnSubmit, R.id.linCloseDate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linOneKeySetting:
                //一键设置
                if (configBean == null) {
                    getP().GetConfig(AgentId, PosType);
                    return;
                }
                OneKeySetting();
                break;
            case R.id.btnSubmit:
                //提 交
                toSubmit();
                break;
            case R.id.linCloseDate:
                //选择日期
                getP().showCloseDate(tvCloseDate);
                break;
        }
    }

    /**
     * Validation runs in a fixed order: close date, then for each trade type present its rate, fee
     * and profit ratio. The first empty or non-numeric value shows a toast and returns, so nothing
     * is sent. Values go out as the trimmed strings typed, not as parsed numbers, and rows for
     * absent trade types are skipped entirely.
     */
    private void toSubmit() {
        String CloseDate = tvCloseDate.getText().toString().trim();
        if (TextUtils.isEmpty(CloseDate)) {
            T.showShort(context, "请选择截止日期");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        List<Map<String, Object>> list = new ArrayList<>();
        // Example: user rules with types 1 and 3 only give a list of two maps, normal first and
        // scan second; VIP fields are ignored even if they hold text.
        if (hasType(TradeType_Nor)) {
            String NormalRate = tvNormalRate.getText().toString().trim();
            if (TextUtils.isEmpty(NormalRate)) {
                T.showShort(context, String.format("请输入%s费率", "普通刷卡"));
                return;
            } else if (!StringUtil.isDoubleNumber(NormalRate)) {
                T.showShort(context, String.format("请输入正确的%s费率", "普通刷卡"));
                return;
            }
            String NormalRateFee = tvNormalRateFee.getText().toString().trim();
            if (TextUtils.isEmpty(NormalRateFee)) {
                T.showShort(context, String.format("请输入%s提现费", "普通刷卡"));
                return;
            } else if (!StringUtil.isDoubleNumber(NormalRateFee)) {
                T.showShort(context, String.format("请输入正确的%s提现费", "普通刷卡"));
                return;
            }

            String NormalProfitRate = tvNormalProfitRate.getText().toString().trim();
            if (TextUtils.isEmpty(NormalProfitRate)) {
                T.showShort(context, String.format("请输入%s比例", "普通刷卡"));
                return;
            } else if (!StringUtil.isDoubleNumber(NormalProfitRate)) {
                T.showShort(context, String.format("请输入正确的%s比例", "普通刷卡"));
                return;
            }
            Map<String, Object> itemNor = new HashMap<>();
            itemNor.put("TradeType", TradeType_Nor);
            itemNor.put("Rate", NormalRate);
            itemNor.put("SingleFee", NormalRateFee);
            itemNor.put("ProfitRate", NormalProfitRate);
            list.add(itemNor);
        }
        if (hasType(TradeType_Vip)) {
            String VipRate = tvVipRate.getText().toString().trim();
            if (TextUtils.isEmpty(VipRate)) {
                T.showShort(context, String.format("请输入%s费率", "VIP刷卡"));
                return;
            } else if (!StringUtil.isDoubleNumber(VipRate)) {
                T.showShort(context, String.format("请输入正确的%s费率", "VIP刷卡"));
                return;
            }
            String VipRateFee = tvVipRateFee.getText().toString().trim();
            if (TextUtils.isEmpty(VipRateFee)) {
                T.showShort(context, String.format("请输入%s提现费", "VIP刷卡"));
                return;
            } else if (!StringUtil.isDoubleNumber(VipRateFee)) {
                T.showShort(context, String.format("请输入正确的%s提现费", "VIP刷卡"));
                return;
            }
            String VipProfitRate = tvVipProfitRate.getText().toString().trim();
            if (TextUtils.isEmpty(VipProfitRate)) {
                T.showShort(context, String.format("请输入%s比例", "VIP刷卡"));
                return;
            } else if (!StringUtil.isDoubleNumber(VipProfitRate)) {
                T.showShort(context, String.format("请输入正确的%s比例", "VIP刷卡"));
                return;
            }
            Map<String, Object> itemVip = new HashMap<>();
            itemVip.put("TradeType", TradeType_Vip);
            itemVip.put("Rate", VipRate);
            itemVip.put("SingleFee", VipRateFee);
            itemVip.put("ProfitRate", VipProfitRate);
            list.add(itemVip);
        }
        if (hasType(TradeType_Scan)) {
            String ScanRate = tvScanCodeRate.getText().toString().trim();
            if (TextUtils.isEmpty(ScanRate)) {
                T.showShort(context, String.format("请输入%s费率", "扫码交易"));
                return;
            } else if (!StringUtil.isDoubleNumber(ScanRate)) {
                T.showShort(context, String.format("请输入正确的%s费率", "扫码交易"));
                return;
            }
            String ScanRateFee = tvScanCodeRateFee.getText().toString().trim();
            if (TextUtils.isEmpty(ScanRateFee)) {
                T.showShort(context, String.format("请输入%s提现费", "扫码交易"));
                return;
            } else if (!StringUtil.isDoubleNumber(ScanRateFee)) {
                T.showShort(context, String.format("请输入正确的%s提现费", "扫码交易"));
                return;
            }
            String ScanProfitRate = tvScanCodeProfitRate.getText().toString().trim();
            if (TextUtils.isEmpty(ScanProfitRate)) {
                T.showShort(context, String.format("请输入%s比例", "扫码交易"));
                return;
            } else if (!StringUtil.isDoubleNumber(ScanProfitRate)) {
                T.showShort(context, String.format("请输入正确的%s比例", "扫码交易"));
                return;
            }
            Map<String, Object> itemScan = new HashMap<>();
            itemScan.put("TradeType", TradeType_Scan);
            itemScan.put("Rate", ScanRate);
            itemScan.put("SingleFee", ScanRateFee);
            itemScan.put("ProfitRate", ScanProfitRate);
            list.add(itemScan);
        }
        params.put("CloseDate", CloseDate);
        params.put("AgentId", AgentId);
        params.put("PosType", PosType);
        // IsSettle is sent as 1 when the settle box is checked, otherwise 0.
        params.put("IsSettle", cbSettle.isChecked() ? 1 : 0);
        // The rules are embedded as one JSON string rather than as a nested list in the map.
        params.put("RateRules", new Gson().toJson(list));
        // The request is only sent from the dialog callback, which adds SafeCode to the same
        // params map before handing it to the presenter. getIsUpdate is passed through to the
        // dialog.
        AppTools.showSafeCodeDialog(context, configBean.getIsUpdate(), new SafeCodeCallBack() {
            @Override
            public void onCodeCall(String code) {
                params.put("SafeCode", code);
                getP().SettingConfig(params);
            }
        });
    }

    /**
     * Adds clone() of every user rule into a temporary list first, then clears and refills
     * SubRule, creating the list if it was null. If any clone throws, the exception happens inside
     * the loop before the clear, so SubRule keeps its previous contents. updateUI and the red
     * check still run either way.
     */
    private void OneKeySetting() {
        try {
            List<PromotionConfigBean.RuleBean> temp = new ArrayList<>();
            for (PromotionConfigBean.RuleBean bean : configBean.getUserRule()) {
                temp.add((PromotionConfigBean.RuleBean) bean.clone());
            }
            if (configBean.getSubRule() == null) {
                configBean.setSubRule(new ArrayList<>());
            }
            configBean.getSubRule().clear();
            configBean.getSubRule().addAll(temp);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        updateUI();
        imgCheck.setImageResource(R.mipmap.check_red);
    }

    @Override
    public void onSettingSuccess(String msg) {
        T.showShort(context, msg);
        finish();
    }

    @Override
    public void onError(String msg) {
        T.showShort(context, msg);
    }

    @Override
    public void onConfigSuccess(PromotionConfigBean bean) {
        this.configBean = bean;
        if (bean != null) {
            linRoot.setVisibility(View.VISIBLE);
            AppTools.setSettingSubmitText(this, bean.getIsUpdate());
            boolean hasNormalType = hasType(TradeType_Nor);
            linNormalRate.setVisibility(hasNormalType ? View.VISIBLE : View.GONE);
            linNormalProfitRate.setVisibility(hasNormalType ? View.VISIBLE : View.GONE);
            boolean hasVipType = hasType(TradeType_Vip);
            linVipRate.setVisibility(hasVipType ? View.VISIBLE : View.GONE);
            linVipProfitRate.setVisibility(hasVipType ? View.VISIBLE : View.GONE);
            boolean hasScanCodeType = hasType(TradeType_Scan);
            linScanCodeRate.setVisibility(hasScanCodeType ? View.VISIBLE : View.GONE);
            linScanCodeProfitRate.setVisibility(hasScanCodeType ? View.VISIBLE : View.GONE);
            updateUI();
        }
    }

    /**
     * True when any user rule carries the given trade type; dereferences configBean, so it must be
     * called only after a non-null config is stored.
     */
    private boolean hasType(int tradeType) {
        return configBean.getUserRule().stream().anyMatch(rule -> tradeType == rule.getTradeType());
    }

    /**
     * With no sub rules, only the three profit-ratio fields get the default rate; rate, fee, close
     * date and settle keep whatever they held. Otherwise every field is filled from the sub rules.
     */
    private void updateUI() {
        if (configBean.getSubRule() == null || configBean.getSubRule().isEmpty()) {
            tvNormalProfitRate.setText(configBean.getDefaultRate());
            tvVipProfitRate.setText(configBean.getDefaultRate());
            tvScanCodeProfitRate.setText(configBean.getDefaultRate());
        } else {
            setItemData(configBean.getSubRule());
        }
    }

    private void setItemData(List<PromotionConfigBean.RuleBean> subRule) {
        if (subRule == null) return;
        // Every rule overwrites the close date and settle checkbox, so the last rule in the list
        // wins. Example: rules [type 1 with date A, type 2 with date B] leave B shown. A rule with
        // an unknown trade type still sets those two but no rate fields.
        for (PromotionConfigBean.RuleBean rule : subRule) {
            tvCloseDate.setText(rule.getCloseDate());
            cbSettle.setChecked(1 == rule.getIsSettle());
            if (TradeType_Nor == rule.getTradeType()) {
                tvNormalRate.setText(rule.getRate());
                tvNormalRateFee.setText(rule.getSingleFee());
                tvNormalProfitRate.setText(rule.getProfitRate());
            } else if (TradeType_Vip == rule.getTradeType()) {
                tvVipRate.setText(rule.getRate());
                tvVipRateFee.setText(rule.getSingleFee());
                tvVipProfitRate.setText(rule.getProfitRate());
            } else if (TradeType_Scan == rule.getTradeType()) {
                tvScanCodeRate.setText(rule.getRate());
                tvScanCodeRateFee.setText(rule.getSingleFee());
                tvScanCodeProfitRate.setText(rule.getProfitRate());
            }
        }
    }
}
