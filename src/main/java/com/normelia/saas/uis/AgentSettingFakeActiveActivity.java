/*
 * Edits one agent's rule for the agent and pos type taken from the intent: a day range, a target
 * amount, a trade type, a check mode and an amount. initData hides the form and asks the presenter
 * for the config. onConfigSuccess stores it, builds an editable sub-rule from the user rule when
 * none exists, and fills the form through updateUI. The one-key row copies the user rule over the
 * sub-rule. Submitting validates the inputs, then opens a safe-code dialog, and only its callback
 * sends the settings. Success closes the screen.
 */
package com.normelia.saas.uis;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.normelia.saas.R;
import com.normelia.saas.model.FakeActiveConfigBean;
import com.normelia.saas.present.AgentSettingFakeActiveP;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.SafeCodeCallBack;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.AgentSettingFakeActiveV;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.HashMap;
import java.util.Map;

public class AgentSettingFakeActiveActivity extends LoginedActivity<AgentSettingFakeActiveP> implements AgentSettingFakeActiveV {

    private int AgentId;
    private int PosType;
    /**
     * Null until a config response arrives. Its user rule supplies the rule type, trade type,
     * check mode and one-key values, and its sub-rule holds the values shown in the form.
     */
    private FakeActiveConfigBean configBean;

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.imgCheck)
    AppCompatImageView imgCheck;
    @BindView(R.id.tvOneKeySetting)
    AppCompatTextView tvOneKeySetting;
    @BindView(R.id.linCustomize)
    LinearLayoutCompat linCustomize;
    @BindView(R.id.tvNextMon)
    AppCompatTextView tvNextMon;
    @BindView(R.id.tvStartDays)
    AppCompatEditText tvStartDays;
    @BindView(R.id.tvEndDays)
    AppCompatEditText tvEndDays;
    @BindView(R.id.tvTargetAmount)
    AppCompatEditText tvTargetAmount;
    @BindView(R.id.tvAmount)
    AppCompatEditText tvAmount;
    @BindView(R.id.tvTradeType)
    AppCompatTextView tvTradeType;
    @BindView(R.id.tvCheckMode)
    AppCompatTextView tvCheckMode;
    @BindView(R.id.linRoot)
    LinearLayoutCompat linRoot;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_setting_fakeactive;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBar(titleBar)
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

        // The form stays hidden until onConfigSuccess gets a non-null config and shows it.
        linRoot.setVisibility(View.GONE);
        tvOneKeySetting.setText(AppTools.getTemplateBean().AgentSettingFakeActiveHint);
        getP().GetConfig(AgentId, PosType);
    }

    @Override
    public void onInputCallBack(int position, String text, AppCompatTextView tvView) {

    }

    @Override
    public AgentSettingFakeActiveP newP() {
        return new AgentSettingFakeActiveP();
    }

    @OnClick({R.id.btnSubmit, R.id.linOneKeySetting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                toSubmit();
                break;
            case R.id.linOneKeySetting:
                // With no config loaded, the one-key row requests the config again instead of
                // copying, since OneKeySetting reads configBean's user rule.
                if (configBean == null) {
                    getP().GetConfig(AgentId, PosType);
                } else {
                    OneKeySetting();
                }
                break;
        }
    }

    /**
     * Checks the fields in screen order and stops at the first failure with a toast, so nothing is
     * sent. Example: start "3" and end "0" pass for rule type 2 but stop at the end-days check for
     * rule type 1.
     */
    private void toSubmit() {
        String startDays = tvStartDays.getText().toString().trim();
        if (TextUtils.isEmpty(startDays)) {
            T.showShort(context, "请输入开始天数");
            return;
        }

        if (!StringUtil.isNumber(startDays)) {
            T.showShort(context, "请输入整数天数");
            return;
        }
        String endDays = tvEndDays.getText().toString().trim();
        if (TextUtils.isEmpty(endDays)) {
            T.showShort(context, "请输入结束天数");
            return;
        }

        if (!StringUtil.isNumber(endDays)) {
            T.showShort(context, "请输入整数天数");
            return;
        }
        // Only rule type 1 needs an end day above zero; other rule types accept 0.
        if (1 == configBean.getUserRule().getRuleType() && Integer.parseInt(endDays) <= 0) {
            T.showShort(context, "请输入大于0的结束天数");
            return;
        }

        String targetAmount = tvTargetAmount.getText().toString().trim();
        if (TextUtils.isEmpty(targetAmount)) {
            T.showShort(context, "请输入交易未满金额");
            return;
        }

        if (!StringUtil.isDoubleNumber(targetAmount)) {
            T.showShort(context, "请输入正确的交易未满金额");
            return;
        }

        String amount = tvAmount.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            T.showShort(context, "请输入扣款金");
            return;
        }

        if (!StringUtil.isDoubleNumber(amount)) {
            T.showShort(context, "请输入正确的扣款金");
            return;
        }

        // Day counts go out as ints and both amounts as the trimmed strings. RuleType comes from
        // the sub-rule, while TradeType and CheckMode come from the user rule.
        final Map<String, Object> params = new HashMap<>();
        params.put("AgentId", AgentId);
        params.put("PosType", PosType);
        params.put("RuleType", configBean.getSubRule().getRuleType());
        params.put("StartDays", Integer.parseInt(startDays));
        params.put("EndDays", Integer.parseInt(endDays));
        params.put("TargetAmount", targetAmount);
        params.put("TradeType", configBean.getUserRule().getTradeType());
        params.put("CheckMode", configBean.getUserRule().getCheckMode());
        params.put("Amount", amount);
        // The map is final so the dialog callback can add SafeCode to it. SettingConfig runs only
        // from onCodeCall, and getIsUpdate is handed to the dialog.
        AppTools.showSafeCodeDialog(context, configBean.getIsUpdate(), new SafeCodeCallBack() {
            @Override
            public void onCodeCall(String code) {
                params.put("SafeCode", code);
                getP().SettingConfig(params);
            }
        });
    }

    /**************一键设置*************/
    private void OneKeySetting() {
        try {
            // The clone makes the sub-rule a separate object from the user rule. If cloning fails,
            // the stack trace is printed and the form and icon keep their state.
            FakeActiveConfigBean.RuleBean subRule = (FakeActiveConfigBean.RuleBean) configBean.getUserRule().clone();
            configBean.setSubRule(subRule);
            updateUI();
            imgCheck.setImageResource(R.mipmap.check_red);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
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
    public void onConfigSuccess(FakeActiveConfigBean data) {
        // A null result is stored too, which makes the one-key row request the config again on its
        // next tap.
        configBean = data;
        if (configBean != null) {
            linRoot.setVisibility(View.VISIBLE);
            AppTools.setSettingSubmitText(this, configBean.getIsUpdate());
            // A missing sub-rule is built from the user rule's check mode, trade type and rule
            // type, with their names, so updateUI and toSubmit can read it. Its days and amounts
            // stay whatever a new RuleBean holds.
            if (configBean.getSubRule() == null) {
                configBean.setSubRule(new FakeActiveConfigBean.RuleBean());
                configBean.getSubRule().setCheckMode(configBean.getUserRule().getCheckMode());
                configBean.getSubRule().setCheckModeName(configBean.getUserRule().getCheckModeName());
                configBean.getSubRule().setTradeType(configBean.getUserRule().getTradeType());
                configBean.getSubRule().setTradeTypeName(configBean.getUserRule().getTradeTypeName());
                configBean.getSubRule().setRuleType(configBean.getUserRule().getRuleType());
            }
            updateUI();
        }
    }

    /**
     * Rule type 1 fills the day fields from the sub-rule and hides the next-month label. Rule type
     * 2 hides the custom day block instead, and any other type changes neither. No view hidden
     * here is shown again by this method.
     */
    private void updateUI() {
        if (1 == configBean.getUserRule().getRuleType()) {
            tvNextMon.setVisibility(View.GONE);
            // String concatenation turns the int day counts into text for the edit fields.
            tvStartDays.setText("" + configBean.getSubRule().getStartDays());
            tvEndDays.setText("" + configBean.getSubRule().getEndDays());
        } else if (2 == configBean.getUserRule().getRuleType()) {
            linCustomize.setVisibility(View.GONE);
        }
        tvTargetAmount.setText(configBean.getSubRule().getTargetAmountStr());
        tvTradeType.setText(configBean.getSubRule().getTradeTypeName());
        tvCheckMode.setText(configBean.getSubRule().getCheckModeName());
        tvAmount.setText(configBean.getSubRule().getAmountStr());
    }
}
