/*
 * An Android screen for setting cash-back rules for one agent and POS type. On start it reads
 * AgentId, PosType and a title from the intent, then asks the presenter for the reward condition
 * list and the current config. Those results come back through onConditionSuccess and
 * onConfigSuccess, which fill the rule list and the condition label. Tapping a rule name toggles
 * that rule's selection, and tapping a value opens an input dialog whose text returns through
 * onInputCallBack. Submit validates the selected rules, packs them as JSON, asks for a safe code
 * and passes everything to the presenter.
 */
package com.normelia.saas.uis;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normelia.saas.R;
import com.normelia.saas.model.CashBackConfigBean;
import com.normelia.saas.model.ConditionBean;
import com.normelia.saas.present.AgentSettingCashBackP;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.SafeCodeCallBack;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.AgentSettingCashBackV;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter built by newP is reached through getP(), and the overridden AgentSettingCashBackV
 * methods below are where its results arrive.
 */
public class AgentSettingCashBackActivity extends LoginedActivity<AgentSettingCashBackP>
        implements AgentSettingCashBackV {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tvCondition)
    AppCompatTextView tvCondition;
    @BindView(R.id.cbAll)
    AppCompatCheckBox cbAll;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnSubmit)
    AppCompatButton btnSubmit;
    @BindView(R.id.imgCheck)
    AppCompatImageView imgCheck;
    @BindView(R.id.tvOneKeySetting)
    AppCompatTextView tvOneKeySetting;

    /**
     * Holds the rules from the last config. Row objects are changed in place by selection and
     * input, and toSubmit reads them back from here.
     */
    private BaseQuickAdapter<CashBackConfigBean.RulesBean, BaseViewHolder> adapter;

    /**
     * Both ids default to 0 when the intent lacks them and are sent with every config, condition
     * and save request.
     */
    private int AgentId;
    private int PosType;

    /**
     * Null until onConfigSuccess sets it, and toSubmit does nothing while it is null.
     */
    private CashBackConfigBean configBean;

    /**
     * Kept as the same non-null list instance; an empty list makes the condition row refetch
     * instead of opening the dialog.
     */
    private List<ConditionBean> conditionBeans = new ArrayList<>();
    /**
     * 0 means no condition is chosen, and submit refuses it; it is set from the config (only when
     * positive) or from the condition dialog.
     */
    private int ConditionId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_setting_cashback;
    }

    @Override
    public AgentSettingCashBackP newP() {
        return new AgentSettingCashBackP();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).titleBar(titleBar).init();
        titleBar.setTitle(getIntent().getStringExtra("title"));
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        AgentId = getIntent().getIntExtra("AgentId", 0);
        PosType = getIntent().getIntExtra("PosType", 0);

        (adapter = new BaseQuickAdapter<CashBackConfigBean.RulesBean, BaseViewHolder>(R.layout.item_agent_setting_cashback) {
            @Override
            protected void convert(BaseViewHolder holder, CashBackConfigBean.RulesBean item) {
                // Selected rows get the highlighted background and the red check icon on the name;
                // unselected rows get the plain ones.
                holder.setBackgroundResource(R.id.linRoot, item.isSelected() ? R.drawable.bg_module_select : R.drawable.bg_module);
                AppCompatTextView tvName = holder.getView(R.id.tvName);
                ViewUtils.setDrawable(AgentSettingCashBackActivity.this.context, tvName, 3, item.isSelected() ? R.mipmap.check_red : R.mipmap.check_grey);
                holder.setText(R.id.tvName, item.getName());

                // The three values are shown as plain text; they change only through the input
                // dialog opened from the child click listener.
                holder.setText(R.id.tvBackAmountKey, item.getBackAmountKey());
                holder.setText(R.id.etBackAmount, item.getBackAmountStr());

                holder.setText(R.id.tvReBackAmountKey, item.getReBackAmountKey());
                holder.setText(R.id.etReBackAmount, item.getReBackAmountStr());

                holder.setText(R.id.tvBackRateKey, item.getBackRateKey());
                holder.setText(R.id.etBackRate, item.getBackRateStr());
            }
        }).addChildClickViewIds(R.id.tvName, R.id.etBackAmount, R.id.etReBackAmount, R.id.etBackRate);
        // Only views registered with addChildClickViewIds above reach this listener.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CashBackConfigBean.RulesBean data = (CashBackConfigBean.RulesBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.etBackAmount:
                        // The tapped view is passed along so that onInputCallBack can tell by its
                        // id which field the entered text belongs to.
                        getP().showInputDialog(position, "请输入返现金额", (AppCompatTextView) view);
                        break;
                    case R.id.etReBackAmount:
                        getP().showInputDialog(position, "请输入重复注册金额", (AppCompatTextView) view);
                        break;
                    case R.id.etBackRate:
                        getP().showInputDialog(position, "请输入返现比例", (AppCompatTextView) view);
                        break;
                    case R.id.tvName:
                        // Deselecting a row clears its back amount and re-back amount, but its
                        // back rate is kept; the select-all box is then recomputed.
                        data.setIsSelected(!data.isSelected() ? 1 : 0);
                        if (!data.isSelected()) clearItemInputText(position);
                        adapter.notifyItemChanged(position);
                        onCheckChangeListener();
                        break;
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // onCheckChangeListener sets this box from code, which also fires this listener;
                // the pressed check keeps those calls from selecting or clearing every row.
                if (buttonView.isPressed()) {//按下操作
                    for (int i = 0; i < adapter.getItemCount(); i++) {
                        adapter.getData().get(i).setIsSelected(isChecked ? 1 : 0);
                        // Unchecking select-all clears the amount inputs of every row, not only
                        // the visible ones.
                        if (!isChecked) clearItemInputText(i);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        tvOneKeySetting.setText(AppTools.getTemplateBean().AgentSettingActiveHint);
        getP().GetServiceCondition(PosType);//条件列表
        // The third argument is 0 here and 1 for the one-key button below; onConfigSuccess shows
        // the red check on imgCheck only when it gets IsOneKey 1.
        getP().GetConfig(AgentId, PosType, 0);//获取配置
    }

    @OnClick({R.id.linCondition, R.id.btnSubmit, R.id.linOneKeySetting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linCondition:
                // With no conditions cached, this tap only refetches them, so the user has to tap
                // again once they arrive.
                if (conditionBeans == null || conditionBeans.isEmpty()) {
                    getP().GetServiceCondition(PosType);//条件列表
                    return;
                }
                getP().showConditionDialog(conditionBeans);
                break;
            case R.id.btnSubmit:
                toSubmit();
                break;
            case R.id.linOneKeySetting:
                getP().GetConfig(AgentId, PosType, 1);//一键设置
                break;
        }
    }

    /**
     * 最终提交
     */
    private void toSubmit() {
        if (configBean == null) {
            return;
        }
        List<Map<String, Object>> Services = new ArrayList<>();
        // When HasFy is 1, a fixed entry with ActiveType 0 and zero amounts goes first, so
        // Services is never empty and the empty-selection check below cannot trigger.
        if (1 == configBean.getHasFy()) {
            Map<String, Object> fy = new HashMap<>();
            fy.put("ActiveType", 0);
            fy.put("BackAmount", "0");
            fy.put("ReBackAmount", "0");
            fy.put("BackRate", "0");
            fy.put("IsReward", 1);
            Services.add(fy);
        }
        // Each selected row needs all three strings present and numeric. The first failure aborts
        // the whole submit with a toast, e.g. a row named A with an empty back amount shows
        // "A-请输入" plus that field's label.
        for (CashBackConfigBean.RulesBean datum : adapter.getData()) {
            if (datum.isSelected()) {
                Map<String, Object> map = new HashMap<>();
                map.put("ActiveType", datum.getActiveType());
                if (TextUtils.isEmpty(datum.getBackAmountStr())) {
                    T.showShort(context, datum.getName() + "-请输入" + datum.getBackAmountKey());
                    return;
                }
                if (!StringUtil.isDoubleNumber(datum.getBackAmountStr())) {
                    T.showShort(context, datum.getName() + "-请输入正确的" + datum.getBackAmountKey());
                    return;
                }
                map.put("BackAmount", datum.getBackAmountStr());
                if (TextUtils.isEmpty(datum.getReBackAmountStr())) {
                    T.showShort(context, datum.getName() + "-请输入" + datum.getReBackAmountKey());
                    return;
                }
                if (!StringUtil.isDoubleNumber(datum.getReBackAmountStr())) {
                    T.showShort(context, datum.getName() + "-请输入正确的" + datum.getReBackAmountKey());
                    return;
                }
                map.put("ReBackAmount", datum.getReBackAmountStr());

                if (TextUtils.isEmpty(datum.getBackRateStr())) {
                    T.showShort(context, datum.getName() + "-请输入" + datum.getBackRateKey());
                    return;
                }
                if (!StringUtil.isDoubleNumber(datum.getBackRateStr())) {
                    T.showShort(context, datum.getName() + "-请输入正确的" + datum.getBackRateKey());
                    return;
                }
                map.put("BackRate", datum.getBackRateStr());
                map.put("IsReward", 1);
                Services.add(map);
            }
        }
        if (Services.isEmpty()) {
            T.showShort(context, "请先选择");
            return;
        }
        if (ConditionId == 0) {
            T.showShort(context, "请选择奖励条件");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("AgentId", AgentId);
        params.put("PosType", PosType);
        // Services goes in as a JSON string, not as a nested list.
        params.put("Services", new Gson().toJson(Services));
        params.put("ConditionId", ConditionId);
        // The callback captures params and adds the entered SafeCode before the save request is
        // sent.
        AppTools.showSafeCodeDialog(context, configBean.getIsUpdate(), new SafeCodeCallBack() {
            @Override
            public void onCodeCall(String SafeCode) {
                params.put("SafeCode", SafeCode);
                getP().SettingConfig(params);
            }
        });

    }

    @Override
    public void onSettingSuccess(String tip) {
        T.showShort(context, tip);
        // A successful save closes the screen, so the user is not left editing a config that was
        // already saved.
        finish();
    }

    @Override
    public void onError(String msg) {
        T.showShort(context, msg);
    }

    @Override
    public void onConfigSuccess(CashBackConfigBean cashBackConfigBean, int IsOneKey) {
        // A null config is stored but leaves the list and labels as they were.
        configBean = cashBackConfigBean;
        if (configBean != null) {
            AppTools.setSettingSubmitText(this, configBean.getIsUpdate());
            // This replaces every row, so a one-key load discards any unsaved selections and
            // inputs.
            adapter.setList(configBean.getRules());
            // A config without a condition leaves the current choice and label in place.
            if (configBean.getConditionId() > 0) {
                tvCondition.setText(configBean.getConditionName());
                ConditionId = configBean.getConditionId();
            }
            onCheckChangeListener();
            imgCheck.setImageResource(1 == IsOneKey ? R.mipmap.check_red : R.mipmap.check_grey);
        }
    }

    @Override
    public void onConditionSuccess(List<ConditionBean> conditionBeans) {
        // The incoming list is copied into the existing field list rather than replacing it.
        this.conditionBeans.clear();
        this.conditionBeans.addAll(conditionBeans);
    }

    @Override
    public void onConditionSelect(ConditionBean conditionBean) {
        ConditionId = conditionBean.getId();
        tvCondition.setText(conditionBean.getRewardName());
    }

    @Override
    public void onInputCallBack(int posititon, String text, AppCompatTextView view) {
        // Entering either amount also selects the row, while entering a back rate does not.
        CashBackConfigBean.RulesBean data = adapter.getData().get(posititon);
        switch (view.getId()) {
            case R.id.etBackAmount:
                data.setBackAmountStr(text);
                setSelectedAfterInput(posititon);
                break;
            case R.id.etReBackAmount:
                data.setReBackAmountStr(text);
                setSelectedAfterInput(posititon);
                break;
            case R.id.etBackRate:
                data.setBackRateStr(text);
                break;
        }
        adapter.notifyItemChanged(posititon);
    }

    /**
     * 全选
     */
    private void onCheckChangeListener() {
        // Checked only when no row is unselected; e.g. three rows with one unselected give false,
        // and an empty list gives true.
        cbAll.setChecked(!adapter.getData().stream().anyMatch(f -> !f.isSelected()));
    }

    /**
     * 输入后选中
     */
    private void setSelectedAfterInput(int i) {
        // Used after an amount is entered, so typing a value also selects its row without a
        // separate tap on the name.
        adapter.getData().get(i).setIsSelected(1);
        adapter.notifyItemChanged(i);
    }

    /**
     * 清空项子控件内容
     */
    private void clearItemInputText(int i) {
        // Leaves the back rate untouched, so a deselected row keeps its rate when it is selected
        // again.
        CashBackConfigBean.RulesBean data = adapter.getData().get(i);
        data.setIsSelected(0);
        data.setBackAmountStr("");
        data.setReBackAmountStr("");
    }
}
