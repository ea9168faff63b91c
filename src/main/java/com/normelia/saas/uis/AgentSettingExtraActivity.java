/*
 * Shows and edits an agent's extra reward settings for one agent and POS type, both read from the
 * launching intent. The presenter loads the config, and onConfigSuccess stores it in configBean
 * and fills two lists: active rules, one row per period, and profit rules, one row per trade type.
 * Row taps open presenter input dialogs, and onInputCallBack writes the entered value back into
 * the row bean. Adding a period, deleting a period and submitting all depend on configBean being
 * loaded. Submit validates both lists, builds a parameter map with the rules serialized as JSON,
 * asks for a safe code, and then calls SettingConfig.
 */
package com.normelia.saas.uis;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normelia.saas.R;
import com.normelia.saas.model.ExtraConfigBean;
import com.normelia.saas.present.AgentSettingExtraP;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.SafeCodeCallBack;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.view.AgentSettingExtraV;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.util.TextInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 代理商附加设置
 */
public class AgentSettingExtraActivity extends LoginedActivity<AgentSettingExtraP> implements AgentSettingExtraV {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.rvActive)
    RecyclerView rvActive;
    @BindView(R.id.rvProfit)
    RecyclerView rvProfit;
    @BindView(R.id.imgCheck)
    AppCompatImageView imgCheck;
    @BindView(R.id.tvOneKeySetting)
    AppCompatTextView tvOneKeySetting;
    @BindView(R.id.linRoot)
    LinearLayoutCompat linRoot;
    @BindView(R.id.cbReward)
    AppCompatCheckBox cbReward;
    @BindView(R.id.cbSettle)
    AppCompatCheckBox cbSettle;
    @BindView(R.id.tvCloseDateActive)
    AppCompatTextView tvCloseDateActive;
    @BindView(R.id.tvCloseDateProfit)
    AppCompatTextView tvCloseDateProfit;
    @BindView(R.id.linOperation)
    LinearLayoutCompat linOperation;
    @BindView(R.id.linActive)
    LinearLayoutCompat linActive;
    @BindView(R.id.linProfit)
    LinearLayoutCompat linProfit;
    @BindView(R.id.tvActiveRuleName)
    AppCompatTextView tvActiveRuleName;
    @BindView(R.id.tvProfitRuleName)
    AppCompatTextView tvProfitRuleName;

    /**
     * Adapter for the active-rule rows; its data list is what addPeriod, delPeriod, toSubmit and
     * onInputCallBack read and change.
     */
    private BaseQuickAdapter<ExtraConfigBean.ActiveRuleBean, BaseViewHolder> adapterActive;
    private BaseQuickAdapter<ExtraConfigBean.ProfitRuleBean, BaseViewHolder> adapterProfit;
    /**
     * Not read anywhere in this class; the submitted Type comes from configBean instead.
     */
    private int Type = 0;
    /**
     * Agent and POS type from the launching intent, defaulting to 0 when missing; both are sent
     * with every config request and with the submit.
     */
    private int AgentId;
    private int PosType;
    /**
     * Starts at 0 and becomes 1 after the one-key setting is tapped; nothing here sets it back. It
     * is sent with each config request and decides the imgCheck icon.
     */
    private int IsCopy = 0;
    /**
     * Null until the first onConfigSuccess, and null again if that callback gets null; addPeriod
     * and delPeriod reload the config instead of acting while it is null.
     */
    private ExtraConfigBean configBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_setting_extra;
    }

    @Override
    public AgentSettingExtraP newP() {
        return new AgentSettingExtraP();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Uses resize keyboard mode so the window shrinks when the soft keyboard opens.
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
        // Both adapters are created before GetConfig is called, because onConfigSuccess calls
        // setList on them.
        initActive();
        initProfit();
        // The content stays hidden until onConfigSuccess receives a non-null config.
        linRoot.setVisibility(View.GONE);
        tvOneKeySetting.setText(AppTools.getTemplateBean().AgentSettingExtraSubsidyHint);
        getP().GetConfig(AgentId, PosType, IsCopy);
    }

    private void initActive() {
        (adapterActive = new BaseQuickAdapter<ExtraConfigBean.ActiveRuleBean, BaseViewHolder>(R.layout.item_agent_setting_extra) {

            @Override
            protected void convert(BaseViewHolder helper, ExtraConfigBean.ActiveRuleBean item) {
                // Shows the red check icon when isSelected is 1 and the grey one for any other
                // value.
                ViewUtils.setDrawable(AgentSettingExtraActivity.this.context, (AppCompatTextView) helper.getView(R.id.tvName), 3, 1 == item.getIsSelected() ? R.mipmap.check_red : R.mipmap.check_grey);
                helper.setText(R.id.tvName, "  " + item.getPeriodName());
                helper.setText(R.id.tvRewardAmount, item.getRewardAmount());
                helper.setText(R.id.tvRewardRate, item.getRewardRate());
            }
        }).addChildClickViewIds(R.id.tvName, R.id.tvRewardAmount, R.id.tvRewardRate);

        adapterActive.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ExtraConfigBean.ActiveRuleBean item = (ExtraConfigBean.ActiveRuleBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tvName:
                        // Toggles between 0 and 1. Any value other than 0 becomes 0, so 2 becomes
                        // 0, not 1.
                        item.setIsSelected(0 == item.getIsSelected() ? 1 : 0);
                        adapter.notifyItemChanged(position);
                        break;
                    case R.id.tvRewardAmount:
                        // Passes true, the row position and the tapped view; onInputCallBack takes
                        // the same flag, position and view to decide which bean and field to
                        // update.
                        getP().showInputDialog(true, position, "请输入金额", (AppCompatTextView) view);
                        break;
                    case R.id.tvRewardRate:
                        getP().showInputDialog(true, position, "请输入比例", (AppCompatTextView) view);
                        break;
                }
            }
        });

        rvActive.setLayoutManager(new LinearLayoutManager(context));
        rvActive.setAdapter(adapterActive);
    }

    private void initProfit() {
        (adapterProfit = new BaseQuickAdapter<ExtraConfigBean.ProfitRuleBean, BaseViewHolder>(R.layout.item_agent_setting_extra_profit) {

            @Override
            protected void convert(BaseViewHolder helper, ExtraConfigBean.ProfitRuleBean item) {
                helper.setText(R.id.tvRateName, item.getRateName());
                helper.setText(R.id.tvRate, item.getRate());
                helper.setText(R.id.tvRateRatioName, item.getRateRatioName());
                helper.setText(R.id.tvRateRatio, item.getRateRatio());
            }
        }).addChildClickViewIds(R.id.tvRate, R.id.tvRateRatio);

        adapterProfit.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tvRate:
                        getP().showInputDialog(false, position, "请输入费率", (AppCompatTextView) view);
                        break;
                    case R.id.tvRateRatio:
                        getP().showInputDialog(false, position, "请输入比例", (AppCompatTextView) view);
                        break;
                }
            }
        });

        rvProfit.setLayoutManager(new LinearLayoutManager(context));
        rvProfit.setAdapter(adapterProfit);
    }

    @OnClick({R.id.btnSubmit, R.id.linCloseDateActive, R.id.linCloseDateProfit,
            R.id.linOneKeySetting, R.id.tvDel, R.id.tvAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAdd:
                addPeriod();
                break;
            case R.id.tvDel:
                delPeriod();
                break;
            case R.id.linOneKeySetting:
                // Sets the flag before reloading so the request and the imgCheck icon in
                // onConfigSuccess both use the new value.
                IsCopy = 1;
                getP().GetConfig(AgentId, PosType, IsCopy);
                break;
            case R.id.linCloseDateActive:
                getP().showCloseDate(tvCloseDateActive);
                break;
            case R.id.linCloseDateProfit:
                getP().showCloseDate(tvCloseDateProfit);
                break;
            case R.id.btnSubmit:
                toSubmit();
                break;
        }
    }

    private void addPeriod() {
        // With no config loaded, the tap only triggers a reload; the user has to tap again once it
        // arrives.
        if (null == configBean) {
            getP().GetConfig(AgentId, PosType, IsCopy);
            return;
        }
        // Periods can be added only when the server allows it, which is the same flag that shows
        // linOperation.
        if (1 != configBean.getCanAddPeriod()) {
            return;
        }
        ExtraConfigBean.ActiveRuleBean bean = new ExtraConfigBean.ActiveRuleBean();
        // The presenter derives the next period from the current rows, and the label from that
        // period. The new row starts with amount "0", rate "0.0" and isSelected at its default.
        bean.setPeriod(getP().getNextPeriod(adapterActive.getData()));
        bean.setPeriodName(getP().getNextPeriodName(bean.getPeriod()));
        bean.setIsReward(0);
        bean.setRewardAmount("0");
        bean.setRewardRate("0.0");
        adapterActive.addData(bean);
        // Scrolls to the new last row; with four rows after the add, that is position 3.
        rvActive.smoothScrollToPosition(adapterActive.getData().size() - 1);
    }

    private void delPeriod() {
        if (null == configBean) {
            getP().GetConfig(AgentId, PosType, IsCopy);
            return;
        }
        // Deleting is gated by the same can-add flag as adding.
        if (1 != configBean.getCanAddPeriod()) {
            return;
        }
        if (adapterActive.getData().size() <= 0) {
            return;
        }

        // Only the last row can be deleted, and only when its period is not found in configBean's
        // active rule list; otherwise the tap does nothing.
        ExtraConfigBean.ActiveRuleBean bean = adapterActive.getData().get(adapterActive.getData().size() - 1);
        if (!isExistInUser(bean.getPeriod())) {
            MessageDialog.show("提示", "是否删除最后一项？", "确定", "取消")
                    .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#666666")))
                    .setOkButtonClickListener((baseDialog, v) -> {
                        // Removes whichever row is last when OK is pressed, not a row captured
                        // when the dialog opened.
                        adapterActive.remove(adapterActive.getData().size() - 1);
                        return false;
                    });
        }


    }

    /**
     * Validates and collects both lists, then defers the request until a safe code is entered.
     * Each failed check shows a toast and returns with nothing sent.
     */
    private void toSubmit() {
        Map<String, Object> params = new HashMap<>();

        //验证活动
        String text;
        List<Map<String, Object>> ruleList = new ArrayList<>();
        // Only rows with isSelected equal to 1 are sent. For example, three rows with two selected
        // give two rule maps, each with IsReward 1.
        for (ExtraConfigBean.ActiveRuleBean bean : adapterActive.getData()) {
            if (1 == bean.getIsSelected()) {
                // A blank amount or rate is written back into the row bean as "0" before the
                // number check, so the change stays even if a later check fails.
                if (TextUtils.isEmpty(bean.getRewardAmount())) {
                    bean.setRewardAmount("0");
                }
                if (!StringUtil.isDoubleNumber(bean.getRewardAmount())) {
                    com.normelia.saas.utils.T.showShort(context, String.format("请输入正确的%s奖励金额", bean.getPeriodName()));
                    return;
                }
                if (TextUtils.isEmpty(bean.getRewardRate())) {
                    bean.setRewardRate("0");
                }
                if (!StringUtil.isDoubleNumber(bean.getRewardRate())) {
                    com.normelia.saas.utils.T.showShort(context, String.format("请输入正确的%s奖励比例", bean.getPeriodName()));
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("Period", bean.getPeriod());
                map.put("RewardAmount", bean.getRewardAmount());
                map.put("RewardRate", bean.getRewardRate());
                map.put("IsReward", 1);
                ruleList.add(map);
            }
        }
        // With no selected rows, ActiveRules is sent as an empty string, ActiveCloseDate is left
        // out, and no close date is required.
        if (ruleList.isEmpty()) {
            params.put("ActiveRules", "");
        } else {
            // A close date is required only when there is at least one rule to send; its message
            // uses the rule name from configBean.
            text = tvCloseDateActive.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                com.normelia.saas.utils.T.showShort(context, String.format("请选择%s截止日期", configBean.getActiveRuleName()));
                return;
            }
            params.put("ActiveCloseDate", text);
            // The rules go out as a JSON array string, not as a nested map.
            params.put("ActiveRules", new Gson().toJson(ruleList));
        }

        //验证返利
        List<Map<String, Object>> ruleList1 = new ArrayList<>();
        // Every profit row is validated and sent, so ProfitRules is an empty string only when the
        // profit list itself is empty.
        for (ExtraConfigBean.ProfitRuleBean bean : adapterProfit.getData()) {
            if (TextUtils.isEmpty(bean.getRate())) {
                bean.setRate("0");
            }
            if (!StringUtil.isDoubleNumber(bean.getRate())) {
                com.normelia.saas.utils.T.showShort(context, String.format("请输入正确的%s费率", bean.getRateName()));
                return;
            }
            if (TextUtils.isEmpty(bean.getRateRatio())) {
                bean.setRateRatio("0");
            }
            if (!StringUtil.isDoubleNumber(bean.getRateRatio())) {
                com.normelia.saas.utils.T.showShort(context, String.format("请输入正确的%s奖励比例", bean.getRateRatioName()));
                return;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("TradeType", bean.getTradeType());
            map.put("Rate", bean.getRate());
            map.put("RateRatio", bean.getRateRatio());
            map.put("IsReward", 1);
            ruleList1.add(map);
        }
        if (ruleList1.isEmpty()) {
            params.put("ProfitRules", "");
        } else {
            text = tvCloseDateProfit.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                com.normelia.saas.utils.T.showShort(context, String.format("请选择%s截止日期", configBean.getProfitRuleName()));
                return;
            }
            params.put("ProfitCloseDate", text);
            params.put("ProfitRules", new Gson().toJson(ruleList1));
        }

        params.put("AgentId", AgentId);
        params.put("PosType", PosType);
        // Type and the safe-code dialog's update flag both come from the loaded configBean.
        params.put("Type", configBean.getType());
        AppTools.showSafeCodeDialog(context, configBean.getIsUpdate(), new SafeCodeCallBack() {
            @Override
            public void onCodeCall(String safeCode) {
                // The params map is captured by the callback, so SafeCode is added and
                // SettingConfig called only when the dialog delivers a code.
                params.put("SafeCode", safeCode);
                getP().SettingConfig(params);
            }
        });
    }

    @Override
    public void onSettingSuccess(String msg) {
        com.normelia.saas.utils.T.showShort(context, msg);
        finish();
    }

    @Override
    public void onError(String msg) {
        com.normelia.saas.utils.T.showShort(context, msg);
    }

    @Override
    public void onConfigSuccess(ExtraConfigBean bean) {
        this.configBean = bean;
        if (null != bean) {
            tvActiveRuleName.setText(bean.getActiveRuleName());
            tvCloseDateActive.setText(bean.getActiveCloseDate());

            tvProfitRuleName.setText(bean.getProfitRuleName());
            tvCloseDateProfit.setText(bean.getProfitCloseDate());

            // Add and delete controls appear only when the server allows adding periods.
            linOperation.setVisibility(1 == this.configBean.getCanAddPeriod() ? View.VISIBLE : View.GONE);
            linRoot.setVisibility(View.VISIBLE);
            AppTools.setSettingSubmitText(this, bean.getIsUpdate());
            // A null or empty rule list empties the adapter and hides that section, so a previous
            // load's rows are not left showing.
            if (null != this.configBean.getActiveRule() && !this.configBean.getActiveRule().isEmpty()) {
                adapterActive.setList(this.configBean.getActiveRule());
                linActive.setVisibility(View.VISIBLE);
            } else {
                adapterActive.setList(new ArrayList<>());
                linActive.setVisibility(View.GONE);
            }
            if (null != this.configBean.getProfitRule() && !this.configBean.getProfitRule().isEmpty()) {
                adapterProfit.setList(this.configBean.getProfitRule());
                linProfit.setVisibility(View.VISIBLE);
            } else {
                adapterProfit.setList(new ArrayList<>());
                linProfit.setVisibility(View.GONE);
            }

            // Reflects whether this load was a copy request (IsCopy is 1).
            imgCheck.setImageResource(1 == IsCopy ? R.mipmap.check_red : R.mipmap.check_grey);
        }
    }

    private boolean isSelected(int period) {
        // True when any rule in configBean's active list has the given period.
        return configBean.getActiveRule().stream().anyMatch(n -> n.getPeriod() == period);
    }

    /**
     * Uses the same period match as isSelected; delPeriod calls it to decide whether the last row
     * may be removed.
     */
    private boolean isExistInUser(int period) {
        return configBean.getActiveRule().stream().anyMatch(n -> n.getPeriod() == period);
    }

    /**
     * Writes an entered value into the bean at position. isActive picks the list, and the view id
     * picks the field. An id that matches no case changes nothing, but the row is still redrawn.
     */
    public void onInputCallBack(boolean isActive, int position, String Amount, AppCompatTextView textView) {

        if (isActive) {
            ExtraConfigBean.ActiveRuleBean item = (ExtraConfigBean.ActiveRuleBean) adapterActive.getData().get(position);
            switch (textView.getId()) {
                case R.id.tvRewardAmount:
                    item.setRewardAmount(Amount);
                    break;
                case R.id.tvRewardRate:
                    item.setRewardRate(Amount);
                    break;
            }
            // Redraws only the edited row so the new text comes from the bean.
            adapterActive.notifyItemChanged(position);
        } else {
            ExtraConfigBean.ProfitRuleBean item = (ExtraConfigBean.ProfitRuleBean) adapterProfit.getData().get(position);
            switch (textView.getId()) {
                case R.id.tvRate:
                    item.setRate(Amount);
                    break;
                case R.id.tvRateRatio:
                    item.setRateRatio(Amount);
                    break;
            }
            adapterProfit.notifyItemChanged(position);
        }
    }
}
