/*
 * Lets the user edit an agent's product settings for one POS type: supply price, payment way,
 * optional instalment amounts, a close date and a set of selectable usage rules. initData reads
 * the agent id, POS type and payment-way options from the intent, builds the rule list adapter and
 * asks the presenter for the current config. onConfigSuccess stores that config in configBean and
 * fills the form. The pay-way and close-date pickers write their choices back into configBean's
 * rule. toSubmit validates the form, gathers a parameter map, asks for a safe code and hands the
 * map to the presenter.
 */
package com.normelia.saas.uis;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normelia.saas.R;
import com.normelia.saas.model.EnumBean;
import com.normelia.saas.model.ProductConfigBean;
import com.normelia.saas.present.AgentSettingProductP;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.SafeCodeCallBack;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.AgentSettingProductV;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.HashMap;
import java.util.Map;

public class AgentSettingProductActivity extends LoginedActivity<AgentSettingProductP> implements AgentSettingProductV {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.etSupplyPrice)
    AppCompatEditText etSupplyPrice;
    @BindView(R.id.tvPayWay)
    AppCompatTextView tvPayWay;
    @BindView(R.id.etPeriod)
    AppCompatEditText etPeriod;
    @BindView(R.id.etFirstAmount)
    AppCompatEditText etFirstAmount;
    @BindView(R.id.etOtherAmount)
    AppCompatEditText etOtherAmount;
    @BindView(R.id.tvCloseDate)
    AppCompatTextView tvCloseDate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.linInstalments)
    LinearLayoutCompat linInstalments;
    @BindView(R.id.linCloseDateRoot)
    LinearLayoutCompat linCloseDateRoot;

    /**
     * Read from the intent with a default of 0 when absent; sent as-is in the submit parameters.
     */
    private int AgentId;// 代理商id
    private int PosType;
    /**
     * Supplies the payment-way options shown by the pay-way picker; without it the screen closes
     * at once.
     */
    private EnumBean enumBean;
    /**
     * Stays null until onConfigSuccess runs; the close-date picker and toSubmit both check for
     * that. After that call its rule is never null, because an empty RuleBean replaces a missing
     * one.
     */
    private ProductConfigBean configBean;

    private BaseQuickAdapter<ProductConfigBean.UserRuleModuleBean, BaseViewHolder> adapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        titleBar.setTitle(getIntent().getStringExtra("title"));
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBar(titleBar)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();
        // Both ids default to 0 when the extra is missing, and that 0 is what GetConfig and the
        // submit map then carry.
        AgentId = getIntent().getIntExtra("AgentId", 0);
        PosType = getIntent().getIntExtra("PosType", 0);
        enumBean = getIntent().getParcelableExtra("enumBean");
        // Returning here skips the adapter setup and the config request, so nothing else on the
        // screen is initialised.
        if (enumBean == null) {
            T.showShort(context, "数据异常");
            finish();
            return;
        }
        adapter = new BaseQuickAdapter<ProductConfigBean.UserRuleModuleBean, BaseViewHolder>(R.layout.item_agent_setting_rule) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Striped rows: position 0 gets the rounded top block, then odd positions white
                // and even ones grey, e.g. rows 0,1,2,3 become top, white, grey, white. Calling
                // super first keeps convert running before the background is set.
                if (position == 0)
                    holder.setBackgroundResource(R.id.linRoot, R.drawable.bg_block_top);
                else {
                    if (position % 2 == 0) {
                        holder.setBackgroundResource(R.id.linRoot, R.color.grey_fa);
                    } else {
                        holder.setBackgroundResource(R.id.linRoot, R.color.white);
                    }
                }
            }

            @Override
            protected void convert(BaseViewHolder helper, ProductConfigBean.UserRuleModuleBean item) {
                // The check icon reflects the item's own selected flag, which the click listener
                // toggles and toSubmit later reads.
                helper.setImageResource(R.id.imgRight, item.isSelected() ? R.mipmap.check_red : R.mipmap.check_grey);
                helper.setText(R.id.tvName, item.getName());
            }

        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The flag is flipped in place on the adapter's data object and only that row is
                // redrawn, so the selection lives in the list items, not in a separate set.
                ProductConfigBean.UserRuleModuleBean item =
                        ((BaseQuickAdapter<ProductConfigBean.UserRuleModuleBean, ?>) adapter).getData().get(position);
                item.setSelected(!item.isSelected());
                adapter.notifyItemChanged(position);
            }
        });
        StringUtil.inputmoney(etSupplyPrice);
        StringUtil.inputmoney(etFirstAmount);
        StringUtil.inputmoney(etOtherAmount);

        // Loads the existing config for this agent and POS type; onConfigSuccess is the view
        // callback that takes the resulting ProductConfigBean.
        getP().GetConfig(AgentId, PosType);
    }

    @Override
    public AgentSettingProductP newP() {
        return new AgentSettingProductP();
    }

    @OnClick({R.id.btnSubmit, R.id.linPayWay, R.id.linCloseDate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                toSubmit();
                break;
            case R.id.linPayWay:
                getP().showPayWayDialog(enumBean.getProductPayWay());
                break;
            case R.id.linCloseDate:
                // Taps before the config has loaded are ignored, because the current close date
                // comes from configBean's rule.
                if (configBean != null)
                    getP().showCloseDate(configBean.getRule().getCloseDate());
                break;
        }
    }

    /**
     * Checks run in a fixed order and each failure shows one toast and stops. The supply price is
     * checked before configBean, so an empty price is reported even while the config is still
     * loading.
     */
    private void toSubmit() {
        String supplyPriceStr = etSupplyPrice.getText().toString().trim();
        if (TextUtils.isEmpty(supplyPriceStr)) {
            T.showShort(context, "请输入供货价格");
            return;
        }
        if (!StringUtil.isDoubleNumber(supplyPriceStr)) {
            T.showShort(context, "请输入正确的供货价格");
            return;
        }

        if (configBean == null) {
            T.showShort(context, "数据异常");
            return;
        }
        // A pay way of 0 means none has been chosen yet.
        if (configBean.getRule().getPayWay() == 0) {
            T.showShort(context, "请选择付款方式");
            return;
        }
        // When the pay way is not 2 (no instalments), the period and both amounts are sent as "0"
        // and the hidden fields are not read.
        String periodStr = "0", firstAmountStr = "0", otherAmountStr = "0";
        if (2 == configBean.getRule().getPayWay()) {
            periodStr = etPeriod.getText().toString().trim();
            if (TextUtils.isEmpty(periodStr)) {
                T.showShort(context, "请输入分期期数");
                return;
            }
            // The period must pass the integer check, while both amounts only need the decimal
            // check.
            if (!StringUtil.isNumber(periodStr)) {
                T.showShort(context, "请输入正确的分期期数");
                return;
            }

            firstAmountStr = etFirstAmount.getText().toString().trim();
            if (TextUtils.isEmpty(firstAmountStr)) {
                T.showShort(context, "请输入首期金额");
                return;
            }
            if (!StringUtil.isDoubleNumber(firstAmountStr)) {
                T.showShort(context, "请输入正确的首期金额");
                return;
            }

            otherAmountStr = etOtherAmount.getText().toString().trim();
            if (TextUtils.isEmpty(otherAmountStr)) {
                T.showShort(context, "请输入剩余每期付款金额");
                return;
            }
            if (!StringUtil.isDoubleNumber(otherAmountStr)) {
                T.showShort(context, "请输入正确的剩余每期付款金额");
                return;
            }
        }
        // The close date is read from the rule, not from the text view, because onCloseDateSelect
        // and onConfigSuccess write it there.
        if (TextUtils.isEmpty(configBean.getRule().getCloseDate())) {
            T.showShort(context, "选择活动截止时间");
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("AgentId", AgentId);
        params.put("PosType", PosType);
        params.put("SupplyPrice", supplyPriceStr);
        params.put("PayWay", configBean.getRule().getPayWay());
        // 0表示不分期
        params.put("Period", periodStr);
        params.put("FirstAmount", firstAmountStr);
        params.put("OtherAmount", otherAmountStr);

        // Joins the ids of the selected rules with commas; for example, with ids 3 and 7 selected
        // the loop builds "3,7," and the trim below leaves "3,7". With no selection the result is
        // an empty string.
        String useRule = "";
        for (ProductConfigBean.UserRuleModuleBean item : adapter.getData()) {
            if (item.isSelected()) {
                useRule += (item.getId() + ",");
            }
        }
        useRule = useRule.endsWith(",") ? useRule.substring(0, useRule.length() - 1) : useRule;
        params.put("UseRule", useRule);
        params.put("CloseDate", configBean.getRule().getCloseDate());
        // The map is only sent once the safe-code dialog returns a code. The anonymous callback
        // can use params because it is never reassigned.
        AppTools.showSafeCodeDialog(context, configBean.getIsUpdate(), new SafeCodeCallBack() {
            @Override
            public void onCodeCall(String SafeCode) {
                params.put("SafeCode", SafeCode);
                getP().SettingConfig(params);
            }
        });
    }

    /**
     * On success the screen closes; onError below only shows the message and keeps the form open
     * for another try.
     */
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
    public void onConfigSuccess(ProductConfigBean configBean) {
        this.configBean = configBean;

        // The submit button's text depends on whether this is an update of an existing config.
        AppTools.setSettingSubmitText(this, configBean.getIsUpdate());

        if (configBean.getRule() != null) {
            etSupplyPrice.setText(configBean.getRule().getSupplyPriceStr());

            etFirstAmount.setText(configBean.getRule().getFirstAmountStr());
            etOtherAmount.setText(configBean.getRule().getOtherAmountStr());

            tvPayWay.setText(configBean.getRule().getPayWayStr());
            // String concatenation makes sure a CharSequence reaches setText whatever type
            // getPeriod returns.
            etPeriod.setText(configBean.getRule().getPeriod() + "");

            tvCloseDate.setText(configBean.getRule().getCloseDate());
            // Shows the instalment fields only when the stored pay way is 2. In the else branch
            // the visibility stays as laid out.
            onInstalmentChange(2 == configBean.getRule().getPayWay());
        } else {
            // A missing rule is replaced with an empty one, so later getRule() calls in toSubmit
            // and the picker callbacks have an object to read and write.
            ProductConfigBean.RuleBean bean = new ProductConfigBean.RuleBean();
            this.configBean.setRule(bean);
        }

        if (configBean.getUserRuleModule() != null) {
            for (ProductConfigBean.UserRuleModuleBean item : configBean.getUserRuleModule()) {
                // Each rule's selected state is rebuilt from the stored UseRule string before the
                // list is shown, so this must run after the rule is set above.
                item.setSelected(getRuleUsed(item.getId()));
            }
            adapter.setList(configBean.getUserRuleModule());
        }
    }

    @Override
    public void onProductPayWaySelect(EnumBean.KVBean item) {
        // Writes the choice into the rule, which toSubmit reads, and then toggles the instalment
        // section to match.
        configBean.getRule().setPayWay(item.getId());
        configBean.getRule().setPayWayStr(item.getName());
        tvPayWay.setText(item.getName());

        onInstalmentChange(2 == item.getId());
    }

    /**
     * When shown, the close-date row turns white; when hidden, it gets the fixed colour #F9F7F7.
     */
    private void onInstalmentChange(boolean isShow) {
        linInstalments.setVisibility(isShow ? View.VISIBLE : View.GONE);
        linCloseDateRoot.setBackgroundColor(isShow ? Color.WHITE : Color.parseColor("#F9F7F7"));
    }

    /**
     * Splits the comma-separated UseRule string and compares each piece with the id as text. With
     * "3,7", id 7 matches and id 17 does not, because the comparison is exact. If the split
     * throws, for example because UseRule is null, the catch reports the rule as unused.
     */
    private boolean getRuleUsed(int id) {
        try {
            String[] rules = configBean.getRule().getUseRule().split(",");
            for (String code : rules) {
                if (code.equals(String.valueOf(id))) {
                    return true;
                }
            }
        } catch (Exception ex) {
            return false;
        }
        return false;
    }

    /**
     * Stores the chosen date in the rule for submission and shows it in the row.
     */
    public void onCloseDateSelect(String date) {
        configBean.getRule().setCloseDate(date);
        tvCloseDate.setText(date);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_setting_product;
    }
}
