/*
 * Lets an agent pick and edit promotion rules and submit them. On start it reads AgentId and
 * PosType from the intent, builds a two-level list and asks the presenter for the config. Outer
 * rows are mode groups, and each holds an inner list of rule rows. onConfigSuccess merges the
 * user's rules into the config's sub-rule list, sorts it and hands it to the outer adapter. Taps
 * toggle selection or open presenter dialogs, whose results return through onInputCallBack and
 * onCloseDateSelect. Submit checks the selected rules and sends them with a safe code.
 */
package com.normelia.saas.uis;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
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
import com.normelia.saas.model.PromotionV3ConfigBean;
import com.normelia.saas.present.AgentSettingPromotionV3P;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.SafeCodeCallBack;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.AgentSettingPromotionV3V;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Also acts as the presenter's view, receiving config, input, success and error callbacks.
 */
public class AgentSettingPromotionV3Activity extends LoginedActivity<AgentSettingPromotionV3P>
        implements AgentSettingPromotionV3V {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btnSubmit)
    AppCompatButton btnSubmit;
    @BindView(R.id.tvOneKeySetting)
    AppCompatTextView tvOneKeySetting;
    @BindView(R.id.imgCheck)
    AppCompatImageView imgCheck;

    /**
     * Filled from intent extras, defaulting to 0. Both are sent when fetching the config and in
     * the submit params.
     */
    private int AgentId, PosType;
    /**
     * Stays null until onConfigSuccess runs. Its sub-rule list supplies the outer rows, and
     * onCloseDateSelect indexes it by adapter position, so both must stay in the same order.
     */
    private PromotionV3ConfigBean configBean;
    /**
     * Outer adapter whose rows are mode groups. toSubmit reads its data, not configBean, when
     * collecting rules.
     */
    private BaseQuickAdapter<PromotionV3ConfigBean.RulesBean, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_setting_promotionv3;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Dark status-bar icons, with the title bar padded below the status bar.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBar(titleBar).init();
        titleBar.setTitle(getIntent().getStringExtra("title"));
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });
        AgentId = getIntent().getIntExtra("AgentId", 0);
        PosType = getIntent().getIntExtra("PosType", 0);
        (adapter = new BaseQuickAdapter<PromotionV3ConfigBean.RulesBean, BaseViewHolder>(R.layout.item_agent_setting_promotionv3) {

            // A group's end date is taken from its first rule (see getRuleEndDate). The inner list
            // is rebuilt on every bind, so selection and entered values must live in the RuleBean
            // objects rather than in the inner adapter.
            @Override
            protected void convert(@NonNull BaseViewHolder holder, PromotionV3ConfigBean.RulesBean item) {
                holder.setText(R.id.tvModeName, item.getModeName());
                holder.setText(R.id.tvRuleEndDate, getRuleEndDate(item));
                // This local recyclerView and adapter shadow the activity fields. Everything
                // below, up to setList, targets only this row's inner list.
                RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                BaseQuickAdapter<PromotionV3ConfigBean.RulesBean.RuleBean, BaseViewHolder> adapter =
                        new BaseQuickAdapter<PromotionV3ConfigBean.RulesBean.RuleBean, BaseViewHolder>
                                (R.layout.item_agent_setting_promotionv3_item) {
                            @Override
                            protected void convert(@NonNull BaseViewHolder holder,
                                                   PromotionV3ConfigBean.RulesBean.RuleBean item) {
                                // When the type is selectable, the check icon sits on the gear
                                // label and the row background shows selection, while the type
                                // label's icon is cleared. Otherwise the check icon sits on the
                                // type label and the background stays white.
                                if (item.canTypeSelect()) {
                                    ViewUtils.setDrawable(AgentSettingPromotionV3Activity.this.context,
                                            (AppCompatTextView) holder.getView(R.id.tvTypeName), 3, R.mipmap.icon_null);
                                    holder.setBackgroundResource(R.id.linRoot,
                                            item.isSelected() ? R.drawable.bg_holl2_red : R.drawable.bg_holl2_grey);
                                    ViewUtils.setDrawable(AgentSettingPromotionV3Activity.this.context,
                                            (AppCompatTextView) holder.getView(R.id.tvGearName), 3,
                                            item.isSelected() ? R.mipmap.check_red : R.mipmap.check_grey);
                                } else {
                                    ViewUtils.setDrawable(AgentSettingPromotionV3Activity.this.context,
                                            (AppCompatTextView) holder.getView(R.id.tvTypeName), 3,
                                            item.isSelected() ? R.mipmap.check_red : R.mipmap.check_grey);
                                    holder.setBackgroundColor(R.id.linRoot, Color.WHITE);
                                }
                                holder.setText(R.id.tvTypeName, item.getTypeName());
                                // Empty type or gear names hide their labels, and those are the
                                // labels that toggle selection below.
                                holder.setGone(R.id.tvTypeName, TextUtils.isEmpty(item.getTypeName()));
                                holder.setText(R.id.tvGearName, item.getGearName());
                                holder.setGone(R.id.tvGearName, TextUtils.isEmpty(item.getGearName()));
                                holder.setText(R.id.tvDay, item.getDay());
                                holder.setText(R.id.tvStartTimeEndDate, item.getStartTimeEndDate());
                                holder.setText(R.id.tvAddValue, item.getAddValue());
                                holder.setText(R.id.tvRewardValue, item.getRewardValue());
                                holder.setText(R.id.etRewardRate, item.getRewardRate());
                                // Type 4 rows use withdrawal-fee wording with amounts in yuan.
                                // Every other type uses rate and profit-share-rate wording with
                                // percent signs.
                                if (4 == item.getType()) {
                                    holder.setText(R.id.tvSecondLeft, "提现费");
                                    holder.setText(R.id.tvSecondEnd, "元");
                                    holder.setText(R.id.tvThirdLeft, "提现奖励");
                                    holder.setText(R.id.tvThirdRight, "元");
                                    ((AppCompatTextView) holder.getView(R.id.tvAddValue)).setHint("输入提现费");
                                    ((AppCompatTextView) holder.getView(R.id.tvRewardValue)).setHint("输入提现奖励");
                                } else {
                                    holder.setText(R.id.tvSecondLeft, "费率");
                                    holder.setText(R.id.tvSecondEnd, "%");
                                    holder.setText(R.id.tvThirdLeft, "分润费率");
                                    holder.setText(R.id.tvThirdRight, "%");
                                    ((AppCompatTextView) holder.getView(R.id.tvAddValue)).setHint("输入费率");
                                    ((AppCompatTextView) holder.getView(R.id.tvRewardValue)).setHint("输入分润费率");
                                }
                                // Exactly one of the two blocks shows. A non-empty start/end
                                // string shows the range and hides the day block; an empty one
                                // shows the day block instead.
                                holder.setGone(R.id.linStartTimeEndDate, TextUtils.isEmpty(item.getStartTimeEndDate()));
                                holder.setGone(R.id.linDay, !TextUtils.isEmpty(item.getStartTimeEndDate()));
                            }
                        };
                // Only these four child views pass taps to the listener below.
                adapter.addChildClickViewIds(R.id.tvTypeName, R.id.tvGearName,
                        R.id.tvRewardValue, R.id.etRewardRate);
                adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        PromotionV3ConfigBean.RulesBean.RuleBean item =
                                (PromotionV3ConfigBean.RulesBean.RuleBean) adapter.getData().get(position);
                        switch (view.getId()) {
                            case R.id.tvTypeName:
                                // Only one label per row toggles selection: the type label when
                                // there is no gear name, the gear label when there is one. For
                                // example, with gear name "A", tapping the type label does
                                // nothing.
                                if (TextUtils.isEmpty(item.getGearName())) {
                                    item.setSelected(!item.isSelected());
                                    adapter.notifyItemChanged(position);
                                }
                                break;
                            case R.id.tvGearName:
                                if (!TextUtils.isEmpty(item.getGearName())) {
                                    item.setSelected(!item.isSelected());
                                    adapter.notifyItemChanged(position);
                                }
                                break;
                            // The tapped view is passed into the dialog. onInputCallBack later
                            // uses that view's id to decide which bean field receives the typed
                            // text.
                            case R.id.tvRewardValue:
                                getP().showInputDialog(item, position, 4 == item.getType()
                                        ? "请输入提现奖励" : "请输入分润费率", (AppCompatTextView) view);
                                break;
                            case R.id.etRewardRate:
                                getP().showInputDialog(item, position, "请输入奖励比例", (AppCompatTextView) view);
                                break;
                        }
                    }
                });
                recyclerView.setLayoutManager(new LinearLayoutManager(AgentSettingPromotionV3Activity.this.context));
                recyclerView.setAdapter(adapter);
                // Shows this group's own rules list, so toggles and inputs modify the group's
                // beans directly.
                adapter.setList(item.getRules());
            }
        }).addChildClickViewIds(R.id.linRuleEndDate);
        // Tapping a group's end-date area opens the presenter's date picker, seeded with the
        // group's current date. The same position comes back in onCloseDateSelect.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                PromotionV3ConfigBean.RulesBean item = (PromotionV3ConfigBean.RulesBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.linRuleEndDate:
                        getP().showCloseDate(position, getRuleEndDate(item));
                        break;
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        tvOneKeySetting.setText(AppTools.getTemplateBean().AgentSettingPromotionHint);
        // The list stays empty until the presenter calls onConfigSuccess.
        getP().GetConfig(AgentId, PosType);
    }

    @Override
    public AgentSettingPromotionV3P newP() {
        return new AgentSettingPromotionV3P();
    }

    /**
     * Walks every group and rule in the adapter data; unselected rules are skipped. For the first
     * selected rule missing a value, it checks in order: end date, add value, reward value, then
     * reward rate. It shows a toast naming the rule and returns without sending. For example, a
     * selected type-4 rule with gear "B" and an empty reward value gives "B-请输入提现奖励".
     */
    private void toSubmit() {
        List<PromotionV3ConfigBean.RulesBean.RuleBean> list = new ArrayList<>();
        for (PromotionV3ConfigBean.RulesBean item : adapter.getData()) {
            for (PromotionV3ConfigBean.RulesBean.RuleBean ruleBean : item.getRules()) {
                if (ruleBean.isSelected()) {
                    if (TextUtils.isEmpty(ruleBean.getRuleEndDate())) {
                        T.showShort(context, item.getModeName() + "-请选择活动截止时间");
                        return;
                    } else if (TextUtils.isEmpty(ruleBean.getAddValue())) {
                        // The rule is named by its gear name when present, otherwise by its type
                        // name.
                        T.showShort(context, (TextUtils.isEmpty(ruleBean.getGearName())
                                ? ruleBean.getTypeName() : ruleBean.getGearName())
                                + "-请输入" + (4 == ruleBean.getType() ? "提现费" : "费率"));
                        return;
                    } else if (TextUtils.isEmpty(ruleBean.getRewardValue())) {
                        T.showShort(context, (TextUtils.isEmpty(ruleBean.getGearName())
                                ? ruleBean.getTypeName() : ruleBean.getGearName())
                                + "-请输入" + (4 == ruleBean.getType() ? "提现奖励" : "分润费率"));
                        return;
                    } else if (TextUtils.isEmpty(ruleBean.getRewardRate())) {
                        T.showShort(context, (TextUtils.isEmpty(ruleBean.getGearName())
                                ? ruleBean.getTypeName() : ruleBean.getGearName())
                                + "-请输入奖励比例");
                        return;
                    } else {
                        list.add(ruleBean);
                    }
                }
            }
        }
        // Rules pass validation, but none is selected, so the user is prompted to choose first.
        if (list.isEmpty()) {
            T.showShort(context, "请先选择");
            return;
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("AgentId", AgentId);
            params.put("PosType", PosType);
            // AgentId and PosType go into the map as ints, but the rules go in as one JSON string.
            params.put("Rules", new Gson().toJson(list));
            // The safe code is added only after the dialog returns a code. The presenter then
            // submits, and success ends in onSettingSuccess, which closes the screen.
            AppTools.showSafeCodeDialog(context, configBean.getIsUpdate(), new SafeCodeCallBack() {
                @Override
                public void onCodeCall(String code) {
                    params.put("SafeCode", code);
                    getP().SettingConfig(params);
                }
            });
        }
    }

    @OnClick({R.id.btnSubmit, R.id.linOneKeySetting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                toSubmit();
                break;
            case R.id.linOneKeySetting:
                // One-key setting needs the loaded config, so before it arrives a tap refetches
                // instead of applying.
                if (configBean == null) {
                    getP().GetConfig(AgentId, PosType);
                } else {
                    OneKeySetting();
                }
                break;
        }
    }

    /**
     * Replaces every displayed group with clone() copies of the user's own rule groups. If cloning
     * fails, the original group object is used, so it is then shared between both lists. The check
     * icon is then shown as red.
     */
    private void OneKeySetting() {
        configBean.getSubRule().clear();
        configBean.getSubRule().addAll(configBean.getUserRule().stream()
                .map(s -> {
                    try {
                        return (PromotionV3ConfigBean.RulesBean) s.clone();
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                        return s;
                    }
                })
                .collect(Collectors.toList()));
        adapter.setList(configBean.getSubRule());
        onCheckChangeListener();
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
    public void onConfigSuccess(PromotionV3ConfigBean configBean) {
        // Stored even when null. In that case nothing else changes and the list keeps what it
        // showed.
        this.configBean = configBean;
        if (configBean != null) {
            AppTools.setSettingSubmitText(this, configBean.getIsUpdate());
            // Created when absent, so getSubParent and the merge below can append to it.
            if (this.configBean.getSubRule() == null)
                this.configBean.setSubRule(new ArrayList<>());
            // For each user group, getSubParent finds or creates the matching sub group by mode
            // name and marks its existing rules selected. The first sub rule's end date is reused
            // for newly added rules. For example, if user group X has types 1 and 4 and sub group
            // X has only type 1, a type 4 bean is added unselected, with X's end date, an empty
            // reward value and the default rate.
            for (PromotionV3ConfigBean.RulesBean rulesBean : this.configBean.getUserRule()) {
                PromotionV3ConfigBean.RulesBean subRules = getSubParent(rulesBean);
                String ruleEndDate = "";
                if (!subRules.getRules().isEmpty())
                    ruleEndDate = subRules.getRules().get(0).getRuleEndDate();
                for (PromotionV3ConfigBean.RulesBean.RuleBean ruleBean : rulesBean.getRules()) {
                    // The lookup spans all groups, not just this mode's group. A rule with the
                    // same mode, type and gear anywhere in the sub-rule list is not added again.
                    if (!isExist(ruleBean.getMode(), ruleBean.getType(), ruleBean.getGear())) {
                        PromotionV3ConfigBean.RulesBean.RuleBean bean = new PromotionV3ConfigBean.RulesBean.RuleBean();
                        bean.setType(ruleBean.getType());
                        bean.setMode(ruleBean.getMode());
                        bean.setGear(ruleBean.getGear());
                        bean.setGearName(ruleBean.getGearName());
                        bean.setTypeName(ruleBean.getTypeName());
                        bean.setRuleEndDate(ruleEndDate);
                        bean.setStartTimeEndDate(ruleBean.getStartTimeEndDate());
                        bean.setDay(ruleBean.getDay());
                        bean.setAddValue(ruleBean.getAddValue());
                        bean.setRewardValue("");
                        bean.setRewardRate(this.configBean.getDefaultRate());
                        bean.setSelected(false);
                        subRules.getRules().add(bean);
                    }
                }
            }
            // Groups are sorted by mode, and each group's rules by type and then gear. Contents
            // are replaced in place, so configBean keeps the same list objects.
            if (!(this.configBean.getSubRule().isEmpty())) {
                List<PromotionV3ConfigBean.RulesBean> tempList = this.configBean.getSubRule().stream()
                        .sorted(Comparator.comparing(PromotionV3ConfigBean.RulesBean::getMode))
                        .collect(Collectors.toList());
                this.configBean.getSubRule().clear();
                this.configBean.getSubRule().addAll(tempList);
                for (PromotionV3ConfigBean.RulesBean item : this.configBean.getSubRule()) {
                    if (item.getRules() != null && !(item.getRules().isEmpty())) {
                        List<PromotionV3ConfigBean.RulesBean.RuleBean> childTempList = item.getRules().stream()
                                .sorted(Comparator.comparing(PromotionV3ConfigBean.RulesBean.RuleBean::getType)
                                        .thenComparing(PromotionV3ConfigBean.RulesBean.RuleBean::getGear))
                                .collect(Collectors.toList());
                        item.getRules().clear();
                        item.getRules().addAll(childTempList);
                    }
                }
            }
            // After this, adapter rows follow sub-rule order, which onCloseDateSelect relies on.
            adapter.setList(this.configBean.getSubRule());
        }
    }

    @Override
    public void onInputCallBack(PromotionV3ConfigBean.RulesBean.RuleBean ruleBean,
                                int position, String content, AppCompatTextView tv) {
        // The text goes into the bean field chosen by the view's id and is written straight into
        // that view, with no adapter refresh. The position is not used here.
        switch (tv.getId()) {
            case R.id.tvAddValue:
                ruleBean.setAddValue(content);
                tv.setText(content);
                break;
            case R.id.tvRewardValue:
                ruleBean.setRewardValue(content);
                tv.setText(content);
                break;
            case R.id.etRewardRate:
                ruleBean.setRewardRate(content);
                tv.setText(content);
                break;
        }
    }

    /**
     * Returns true when any group in the sub-rule list holds a rule equal in mode, type and gear.
     * Groups with a null rules list are skipped, and a missing sub-rule list gives false.
     */
    private boolean isExist(int ModeType, int RateType, int GearType) {
        if (configBean.getSubRule() == null) return false;
        return configBean.getSubRule().stream()
                .anyMatch(s -> s.getRules() != null && s.getRules().stream()
                        .anyMatch(item -> item.getMode() == ModeType
                                && item.getType() == RateType
                                && item.getGear() == GearType));
    }

    private PromotionV3ConfigBean.RulesBean.RuleBean isSubExist(int ModeType, int RateType, int GearType) {
        if (configBean.getSubRule() == null) return null;
        for (PromotionV3ConfigBean.RulesBean bean : configBean.getSubRule()) {
            if (bean.getRules() != null) {
                PromotionV3ConfigBean.RulesBean.RuleBean ruleBean = bean.getRules().stream()
                        .filter(item -> item.getMode() == ModeType
                                && item.getType() == RateType
                                && item.getGear() == GearType)
                        .findFirst().get();
                if (ruleBean != null) {
                    return ruleBean;
                }
            }
        }
        return null;
    }

    /**
     * Matches groups by mode name. If a match is found, every rule already in it is marked
     * selected and copies the add value from the user group's rule with the same type, mode and
     * gear. This makes rules the agent already has appear selected. If no match is found, a new
     * group with only the mode name and an empty rules list is appended and returned, so the merge
     * fills it.
     */
    private PromotionV3ConfigBean.RulesBean getSubParent(PromotionV3ConfigBean.RulesBean bean) {
        Optional<PromotionV3ConfigBean.RulesBean> external = configBean.getSubRule().stream()
                .filter(s -> bean.getModeName().equals(s.getModeName())).findFirst();
        if (external.isPresent()) {
            PromotionV3ConfigBean.RulesBean rulesBean = external.get();
            if (!rulesBean.getRules().isEmpty()) {
                for (PromotionV3ConfigBean.RulesBean.RuleBean item : rulesBean.getRules()) {
                    item.setSelected(true);
                    for (PromotionV3ConfigBean.RulesBean.RuleBean s : bean.getRules()) {
                        if (s.getType() == item.getType() && s.getMode() == item.getMode()
                                && s.getGear() == item.getGear()) {
                            item.setAddValue(s.getAddValue());
                            break;
                        }
                    }
                }
            }
            return rulesBean;
        } else {
            PromotionV3ConfigBean.RulesBean rulesBean = new PromotionV3ConfigBean.RulesBean();
            rulesBean.setModeName(bean.getModeName());
            rulesBean.setRules(new ArrayList<>());
            configBean.getSubRule().add(rulesBean);
            return rulesBean;
        }
    }

    private void onCheckChangeListener() {
    }

    /**
     * Sets the date on every rule in the group, because the group's date is read from its first
     * rule. The model is updated before the view lookup. If the row view is not currently bound
     * and the lookup fails, the exception is ignored and the data keeps the new date.
     */
    public void onCloseDateSelect(int position, String date) {
        try {
            configBean.getSubRule().get(position).getRules()
                    .stream().forEach(s -> s.setRuleEndDate(date));
            AppCompatTextView textView = (AppCompatTextView) adapter.getViewByPosition(position, R.id.tvRuleEndDate);
            textView.setText(date);
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns the first rule's end date. It gives "" when the group has no rules or the lookup
     * throws.
     */
    private String getRuleEndDate(PromotionV3ConfigBean.RulesBean bean) {
        String ContentStr = "";
        try {
            ContentStr = bean.getRules().get(0).getRuleEndDate();
        } catch (Exception ignored) {
        }
        return ContentStr;
    }
}
