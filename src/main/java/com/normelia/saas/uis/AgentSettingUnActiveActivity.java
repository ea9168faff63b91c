/*
 * Loads, shows and submits an agent configuration made of an end date and an amount. The agent id
 * and POS type from the launching intent drive a presenter fetch. Its result arrives in
 * onConfigSuccess, is kept in configBean and fills the form. Editing the amount recomputes a total
 * from the bean's POS count, and a one-key action copies the bean's user rule into its sub rule.
 * Submitting validates the fields, builds a parameter map and asks for a safe code through a
 * dialog; only that callback sends the map to the presenter, and success closes the screen.
 */
package com.normelia.saas.uis;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.normelia.saas.R;
import com.normelia.saas.model.UnActiveConfigBean;
import com.normelia.saas.present.AgentSettingUnActiveP;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.SafeCodeCallBack;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.AgentSettingUnActiveV;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.HashMap;
import java.util.Map;

public class AgentSettingUnActiveActivity extends LoginedActivity<AgentSettingUnActiveP> implements AgentSettingUnActiveV {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.imgCheck)
    AppCompatImageView imgCheck;
    @BindView(R.id.tvOneKeySetting)
    AppCompatTextView tvOneKeySetting;
    @BindView(R.id.linRoot)
    LinearLayoutCompat linRoot;
    @BindView(R.id.tvUnActiveDays)
    AppCompatTextView tvUnActiveDays;
    @BindView(R.id.tvAmountStr)
    AppCompatEditText tvAmountStr;
    @BindView(R.id.tvTotalAmount)
    AppCompatTextView tvTotalAmount;

    /**
     * Stays null until onConfigSuccess receives a non-null bean. The amount watcher and the
     * one-key click both check for null; the click fetches the config again instead of acting.
     */
    private UnActiveConfigBean configBean;

    /**
     * Read from the intent, defaulting to 0 when the extra is absent, and sent with every config
     * fetch and with the submit map.
     */
    private int AgentId;
    private int PosType;

    @Override
    public AgentSettingUnActiveP newP() {
        return new AgentSettingUnActiveP();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_setting_unactive;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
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

        tvAmountStr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Only the post-edit hook does work; the other two callbacks are empty.
            @Override
            public void afterTextChanged(Editable s) {
                String amountStr = s.toString().trim();
                // Skips the recompute while no config is loaded or the text is not a number, so
                // the total keeps its previous text. Example: a POS count of 5 and an amount of
                // "2.5" give 12.5, which format2Decimal formats for display.
                if (configBean != null && StringUtil.isDoubleNumber(amountStr)) {
                    double amount = Double.parseDouble(amountStr);
                    double totalAmount = configBean.getPosCount() * amount;
                    tvTotalAmount.setText(StringUtil.format2Decimal(totalAmount));
                }
            }
        });

        // The form stays hidden until onConfigSuccess gets a non-null bean.
        linRoot.setVisibility(View.GONE);
        tvOneKeySetting.setText(AppTools.getTemplateBean().AgentSettingUnActiveHint);
        tvStandardHint.setText(AppTools.getTemplateBean().AgentSettingUnActiveStandardHint);

        // Asynchronous; the outcome comes back through onConfigSuccess or onError.
        getP().GetConfig(AgentId, PosType);
    }

    @OnClick({R.id.linOneKeySetting, R.id.tvUnActiveDays, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linOneKeySetting:
                if (configBean == null) {
                    getP().GetConfig(AgentId, PosType);
                    return;
                }
                OneKeySetting();
                break;
            case R.id.tvUnActiveDays:
                showCloseDate();
                break;
            case R.id.btnSubmit:
                toSubmit();
                break;
        }
    }

    @BindView(R.id.tvStandardHint)
    AppCompatTextView tvStandardHint;

    /**
     * The current field text goes to the presenter, and a chosen date returns through
     * onCloseDateSelect.
     */
    private void showCloseDate() {
        String endDateStr = tvUnActiveDays.getText().toString().trim();
        getP().showCloseDate(endDateStr);
    }

    /**
     * Checks run in order (end date present, amount present, amount numeric), and the first
     * failure shows a toast and stops.
     */
    private void toSubmit() {
        String endDateStr = tvUnActiveDays.getText().toString().trim();
        if (TextUtils.isEmpty(endDateStr)) {
            T.showShort(context, "请选择截止时间");
            return;
        }
        String amountStr = tvAmountStr.getText().toString().trim();
        if (TextUtils.isEmpty(amountStr)) {
            T.showShort(context, "请输入扣款金额");
            return;
        }
        if (!StringUtil.isDoubleNumber(amountStr)) {
            T.showShort(context, "请输入正确的扣款金额");
            return;
        }

        // The amount is sent as the trimmed string, not as the parsed double.
        Map<String, Object> params = new HashMap<>();
        params.put("AgentId", AgentId);
        params.put("PosType", PosType);
        params.put("Amount", amountStr);
        params.put("EndDate", endDateStr);

        // SafeCode is added only inside the callback, so SettingConfig runs only after the dialog
        // yields a code; the bean's update flag is passed to the dialog.
        AppTools.showSafeCodeDialog(context, configBean.getIsUpdate(), new SafeCodeCallBack() {
            @Override
            public void onCodeCall(String code) {
                params.put("SafeCode", code);
                getP().SettingConfig(params);
            }
        });
    }

    /**
     * Replaces the sub rule with a clone of the user rule. If cloning throws, the sub rule is left
     * as it was, but the fields are still refreshed and the check image is still set.
     */
    private void OneKeySetting() {
        try {
            configBean.setSubRule((UnActiveConfigBean.RuleBean) configBean.getUserRule().clone());
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        updateUI();
        imgCheck.setImageResource(R.mipmap.check_red);
    }


    @Override
    public void onSettingSuccess(String message) {
        T.showShort(context, message);
        finish();
    }

    @Override
    public void onError(String message) {
        T.showShort(context, message);
    }

    /**
     * A null bean leaves configBean null and the form hidden.
     */
    @Override
    public void onConfigSuccess(UnActiveConfigBean bean) {
        configBean = bean;
        if (configBean != null) {
            linRoot.setVisibility(View.VISIBLE);
            AppTools.setSettingSubmitText(this, configBean.getIsUpdate());
            updateUI();
        }
    }

    /**
     * Writing the amount text fires the amount watcher, so the total is recomputed from the sub
     * rule's amount. The + "" turns each value into a String for setText.
     */
    private void updateUI() {
        if (configBean.getSubRule() != null) {
            tvUnActiveDays.setText(configBean.getSubRule().getEndDate() + "");
            tvAmountStr.setText(configBean.getSubRule().getAmountStr() + "");
        }
    }

    /**
     * The picked date replaces the field text, which toSubmit reads back as EndDate.
     */
    @Override
    public void onCloseDateSelect(String date) {
        tvUnActiveDays.setText(date);
    }
}
