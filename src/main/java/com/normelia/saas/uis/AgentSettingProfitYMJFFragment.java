/*
 * Shows and edits the sub-agent profit rules for one trade type and show group, and turns them
 * into request parameters. initData reads the fragment arguments and takes the parent agent's
 * rules and the sub-agent's rules from the host activity. It then builds a row adapter in which
 * each rule row holds a nested list of merchant rates. initSubData merges the parent rules into
 * the sub-agent list. After that, value edits go through an input dialog that writes the rule
 * bean's string fields, and merchant selection is limited by the presenter's isMoreThanWellDone
 * check against the row's fee rate and single fee. getParams validates the edited rows and builds
 * one map per row.
 */
package com.normelia.saas.uis;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normelia.saas.R;
import com.normelia.saas.model.ProfitConfigBean;
import com.normelia.saas.present.AgentSettingProfitP;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.AgentSettingProfitV;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialogx.util.InputInfo;
import com.kongzue.dialogx.util.TextInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class AgentSettingProfitYMJFFragment extends XFragment<AgentSettingProfitP> implements AgentSettingProfitV, ProfitInteraction {

    @BindView(R.id.tvOneKeySetting)
    AppCompatTextView tvOneKeySetting;
    @BindView(R.id.recyclerViewComm)
    RecyclerView recyclerViewComm;
    @BindView(R.id.imgCheck)
    AppCompatImageView imgCheck;
    /**
     * The parent agent's rules, taken from the activity map under "userRules". initSubData uses
     * them as the template, and OneKeySetting copies them wholesale.
     */
    private List<ProfitConfigBean.UserRuleBean> userRules;
    /**
     * The rules shown and edited on screen, taken from the activity map under "subRules".
     * initSubData appends to this same list object, and OneKeySetting refills it in place before
     * it is passed to adapterComm.setList.
     */
    private List<ProfitConfigBean.UserRuleBean> subRules;
    /**
     * Only used as the ProfitRateStr of rules that initSubData creates. It is null if the argument
     * is absent.
     */
    private String DefaultRate;//分润比例
    private String title = "";
    private int AgentId = 0;
    private int PosType = 0;
    private int TradeType = 0;
    private int ShowGroup = 0;
    /**
     * Outer adapter with one row per rule bean. Its getData() is what getParams, the dialog and
     * the deprecated getters read.
     */
    private BaseQuickAdapter<ProfitConfigBean.UserRuleBean, BaseViewHolder> adapterComm;


    @Override
    public void initData(Bundle savedInstanceState) {
        DefaultRate = getArguments().getString("DefaultRate");
        title = getArguments().getString("title");
        AgentId = getArguments().getInt("AgentId", 0);
        PosType = getArguments().getInt("PosType", 0);
        TradeType = getArguments().getInt("TradeType", 0);
        ShowGroup = getArguments().getInt("ShowGroup", 0);
        // The host must be an AgentSettingProfitActivity, or the cast throws. A missing
        // "userRules" or "subRules" key leaves the field null, which would make initSubData fail
        // when it iterates.
        Map<String, List<ProfitConfigBean.UserRuleBean>> map = ((AgentSettingProfitActivity) getActivity()).getListFromTradeType(TradeType, ShowGroup);
        userRules = map.get("userRules");
        subRules = map.get("subRules");

        // convert runs on every bind and builds a fresh inner adapter and new listeners, so they
        // always capture the current bean and checkbox.
        adapterComm = new BaseQuickAdapter<ProfitConfigBean.UserRuleBean, BaseViewHolder>(R.layout.fragment_agent_setting_profit_comm) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, ProfitConfigBean.UserRuleBean bean) {
                baseViewHolder.setText(R.id.tvRateFieldName, bean.getRateFieldName());
                AppCompatTextView etFeeRate = baseViewHolder.getView(R.id.etFeeRate);
                AppCompatTextView etSingleFee = baseViewHolder.getView(R.id.etSingleFee);
                AppCompatTextView etSingleFeeRate = baseViewHolder.getView(R.id.etSingleFeeRate);
                AppCompatTextView etProfitRate = baseViewHolder.getView(R.id.etProfitRate);
                AppCompatTextView tvRateUnitNameL = baseViewHolder.getView(R.id.tvRateUnitNameL);
                AppCompatTextView tvRateUnitNameR = baseViewHolder.getView(R.id.tvRateUnitNameR);
                LinearLayoutCompat linSingleFee = baseViewHolder.getView(R.id.linSingleFee);
                baseViewHolder.setText(R.id.rateNameTitle, bean.getRateName());
                // The group title is hidden only when the list has exactly one row and that row's
                // TradeType equals its ShowGroup.
                baseViewHolder.setGone(R.id.rateNameTitle, (adapterComm.getData().size() == 1 && bean.getTradeType() == bean.getShowGroup()));
                etFeeRate.setHint("请输入" + bean.getRateFieldName());
                // An empty unit or "%" goes to the right of the value with the left-rounded
                // background. Any other unit goes to the left with the reversed background.
                if (TextUtils.isEmpty(bean.getRateUnitName())
                        || bean.getRateUnitName().equals("%")) {
                    tvRateUnitNameR.setVisibility(View.VISIBLE);
                    tvRateUnitNameL.setVisibility(View.GONE);
                    tvRateUnitNameR.setText(bean.getRateUnitName());
                    etFeeRate.setBackgroundResource(R.drawable.bg_input_left);
                } else {
                    tvRateUnitNameL.setVisibility(View.VISIBLE);
                    tvRateUnitNameR.setVisibility(View.GONE);
                    tvRateUnitNameL.setText(bean.getRateUnitName());
                    etFeeRate.setBackgroundResource(R.drawable.bg_input_left_reversal);
                }
                // The single-fee block is visible for any NeedShowSingleFee value other than 0.
                if (bean.getNeedShowSingleFee() == 0) {
                    linSingleFee.setVisibility(View.GONE);
                } else {
                    linSingleFee.setVisibility(View.VISIBLE);
                }
                etFeeRate.setText(bean.getFeeRateStr());
                etSingleFee.setText(bean.getSingleFeeStr());
                etSingleFeeRate.setText(bean.getSingleFeeRate());
                etProfitRate.setText(bean.getProfitRateStr());
                RecyclerView recyclerView = baseViewHolder.getView(R.id.recyclerView);
                BaseQuickAdapter<ProfitConfigBean.MerchantRatesBean, BaseViewHolder> adapterRate = new BaseQuickAdapter<ProfitConfigBean.MerchantRatesBean, BaseViewHolder>(R.layout.item_agent_setting_rule) {
                    @Override
                    public void onBindViewHolder(BaseViewHolder holder, int position) {
                        super.onBindViewHolder(holder, position);
                        if (position == 0) {
                            holder.setBackgroundResource(R.id.linRoot, R.drawable.bg_block_top);
                        } else if (position % 2 == 0) {
                            holder.setBackgroundResource(R.id.linRoot, R.color.grey_fa);
                        } else {
                            holder.setBackgroundResource(R.id.linRoot, R.color.white);
                        }
                    }

                    @Override
                    protected void convert(BaseViewHolder baseViewHolder, ProfitConfigBean.MerchantRatesBean bean) {
                        baseViewHolder.setImageResource(R.id.imgRight, bean.isSelected() ? R.mipmap.check_red : R.mipmap.check_grey);
                        baseViewHolder.setText(R.id.tvName, bean.getName());
                    }
                };
                recyclerView.setLayoutManager(new LinearLayoutManager(context));
                recyclerView.setAdapter(adapterRate);
                AppCompatCheckBox checkbox = baseViewHolder.getView(R.id.checkbox);
                checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The isPressed guard limits this to user taps. Calls to setChecked from
                        // onCheckBoxStateListener, which run during binding, are therefore ignored
                        // here.
                        if (buttonView.isPressed()) {
                            double feeRate = getFeeRate(bean);
                            double singleFee = getSingleFee(bean);
                            for (ProfitConfigBean.MerchantRatesBean ratesBean : bean.getMerchantRates()) {
                                if (isChecked) {//全选
                                    // Checking selects every merchant that isMoreThanWellDone does
                                    // not reject for this row's fee rate and single fee.
                                    // Unchecking clears them all.
                                    ratesBean.setSelected(!getP().isMoreThanWellDone(ratesBean, feeRate, singleFee));//商户费率不可低于成本费率
                                } else {//全不选
                                    ratesBean.setSelected(isChecked);
                                }
                            }
                            adapterRate.notifyDataSetChanged();
                        }
                    }
                });
                adapterRate.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        ProfitConfigBean.MerchantRatesBean ratesBean = (ProfitConfigBean.MerchantRatesBean) adapter.getData().get(position);
                        double feeRate = getFeeRate(bean);
                        double singleFee = getSingleFee(bean);
                        // A merchant that the check rejects cannot be toggled in either direction,
                        // and the user gets a message instead.
                        if (getP().isMoreThanWellDone(ratesBean, feeRate, singleFee)) {
                            T.showLong(context, "商户费率不可低于成本费率");//商户费率不可低于成本费率
                        } else {
                            ratesBean.setSelected(!ratesBean.isSelected());
                            adapter.notifyItemChanged(position);
                            // The header checkbox is recomputed after each toggle so it matches
                            // the new selection.
                            onCheckBoxStateListener(bean, bean.getMerchantRates(), checkbox);
                        }
                    }
                });
                adapterRate.setList(bean.getMerchantRates());
                // The merchant list container is hidden when the list is null or empty.
                baseViewHolder.setGone(R.id.layRateList, (bean.getMerchantRates() == null || bean.getMerchantRates().isEmpty()));
                // This runs last so that the checkbox reflects the selection just bound. Because
                // of the isPressed guard, this setChecked does not trigger the select-all loop.
                onCheckBoxStateListener(bean, bean.getMerchantRates(), checkbox);
            }
        };
        // The four value views act only as click targets. Their values change through
        // showInputDialog, not by direct typing.
        adapterComm.addChildClickViewIds(R.id.etFeeRate, R.id.etSingleFee, R.id.etSingleFeeRate, R.id.etProfitRate);
        recyclerViewComm.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewComm.setAdapter(adapterComm);
        adapterComm.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view instanceof AppCompatTextView) {
                    AppCompatTextView textView = (AppCompatTextView) view;
                    // The tapped view is passed along so that the dialog knows which of the four
                    // fields to write.
                    showInputDialog(position, "", textView);
                }
            }
        });

        tvOneKeySetting.setText(AppTools.getTemplateBean().AgentSettingProfitHint);
        // Must run after adapterComm exists, because it ends with setList.
        initSubData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_agent_setting_profit_ymjf;
    }


    @OnClick(R.id.linOneKeySetting)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linOneKeySetting:
                OneKeySetting();
                break;
        }
    }

    /**
     * For each parent rule, ensures there is a sub rule with the same ShowGroup and TradeType,
     * creating a zeroed one if none exists. It then rebuilds that sub rule's merchant list in the
     * parent's order. Example: parent rate ids 1,2,3 and sub ids 2,9 give clones of 1
     * (unselected), 2 (the sub's bean, selected) and 3 (unselected). Id 9 is dropped.
     */
    private void initSubData() {
        for (ProfitConfigBean.UserRuleBean bean : userRules) {//遍历父级列表
            // Only the first sub rule matching both keys is used. Any later duplicates are left
            // untouched.
            Optional<ProfitConfigBean.UserRuleBean> optionalAgentRule = subRules.stream().filter(p -> p.getShowGroup() == bean.getShowGroup() && p.getTradeType() == bean.getTradeType()).findFirst();
            if (!optionalAgentRule.isPresent()) {//如果当前子代理没有该代理信息，新增一个
                // The new rule gets zero fees, DefaultRate as its profit rate and an empty
                // merchant list, which the second stage below fills from the parent.
                ProfitConfigBean.UserRuleBean agentRule = new ProfitConfigBean.UserRuleBean();
                agentRule.setFeeRate(0);
                agentRule.setFeeRateStr("0");
                agentRule.setIsSettle(0);
                agentRule.setName(bean.getName());
                agentRule.setRateName(bean.getRateName());
                agentRule.setRateUnitName(bean.getRateUnitName());
                agentRule.setRateFieldName(bean.getRateFieldName());
                agentRule.setProfitRate(0);
                agentRule.setProfitRateStr(DefaultRate);
                agentRule.setSingleFee(0);
                agentRule.setSingleFeeStr("0");
                agentRule.setSingleFeeRate("0");
                agentRule.setNeedShowSingleFee(bean.getNeedShowSingleFee());
                agentRule.setTradeType(bean.getTradeType());
                agentRule.setShowGroup(bean.getShowGroup());
                agentRule.setMerchantRates(new ArrayList<>());
                subRules.add(agentRule);
            } else {//如果当前子代理包含该代理信息，直接设置是否显示提现费率与提现比例
                optionalAgentRule.get().setNeedShowSingleFee(bean.getNeedShowSingleFee());
            }
            // The search is repeated so that a rule added just above is also found.
            Optional<ProfitConfigBean.UserRuleBean> optional = subRules.stream().filter(p -> p.getShowGroup() == bean.getShowGroup() && p.getTradeType() == bean.getTradeType()).findFirst();
            if (optional.isPresent()) {
                ProfitConfigBean.UserRuleBean userRuleBean = bean;
                ProfitConfigBean.UserRuleBean userRule = optional.get();
                // If either merchant list is null, that rule keeps its current merchants and no
                // selection flags are set.
                if (userRuleBean == null || userRuleBean.getMerchantRates() == null || userRule == null || userRule.getMerchantRates() == null) {
                    continue;
                }
                List<ProfitConfigBean.MerchantRatesBean> ruleRates = new ArrayList<>();
                for (ProfitConfigBean.MerchantRatesBean merchantRatesBean : userRuleBean.getMerchantRates()) { //把user商户列表中存在的子代理没有的商户添加到子代理商户列表中
                    Optional<ProfitConfigBean.MerchantRatesBean> ratesBean = userRule.getMerchantRates().stream().filter(p -> p.getRateId() == merchantRatesBean.getRateId()).findFirst();
                    if (!ratesBean.isPresent()) {//如果ratesBean不存在，表示子代理没有这个商户，先把IsSelect设为false
                        // Works on clones, so selection flags are set on new objects rather than
                        // on the beans read from the parent or sub list.
                        ProfitConfigBean.MerchantRatesBean ratesBeans = merchantRatesBean.clone();
                        ratesBeans.setSelected(false);
                        ruleRates.add(ratesBeans);
                    } else {//把子代理商户商户列表中存在的商户信息保留下来，并设IsSelect为true
                        ProfitConfigBean.MerchantRatesBean ratesBeans = ratesBean.get().clone();
                        ratesBeans.setSelected(true);
                        ruleRates.add(ratesBeans);
                    }
                }
                // Clears and refills the existing list instead of replacing it, so any other
                // holder of that list sees the result.
                userRule.getMerchantRates().clear();
                userRule.getMerchantRates().addAll(ruleRates);
            }
        }
        adapterComm.setList(subRules);
    }


    /**
     * 一键设置规则
     */
    private void OneKeySetting() {
        // The Gson round trip produces new bean objects. Selecting merchants below therefore does
        // not change the beans in userRules.
        String json = new Gson().toJson(userRules);
        Type type = new TypeToken<List<ProfitConfigBean.UserRuleBean>>() {
        }.getType();
        List<ProfitConfigBean.UserRuleBean> ruleBeans = new Gson().fromJson(json, type);
        // Clearing and refilling keeps the same list object that came from the host activity's
        // map.
        this.subRules.clear();
        this.subRules.addAll(ruleBeans);
        if (this.subRules != null) {
            for (ProfitConfigBean.UserRuleBean userRuleBean : this.subRules) { //遍历子级费率规则
                double feeRate = getFeeRate(userRuleBean);
                double singleFee = getSingleFee(userRuleBean);
                if (userRuleBean.getMerchantRates() == null) continue; //商品列表可能为空
                for (ProfitConfigBean.MerchantRatesBean merchantRatesBean : userRuleBean.getMerchantRates()) { //遍历商品
                    // Every merchant that passes the isMoreThanWellDone check for its own row's
                    // fee rate and single fee is selected. Rejected ones are deselected.
                    merchantRatesBean.setSelected(!getP().isMoreThanWellDone(merchantRatesBean, feeRate, singleFee));
                }
            }
        }
        adapterComm.setList(this.subRules);
        // The image is only set here. Nothing in this class sets it back.
        imgCheck.setImageResource(R.mipmap.check_red);
    }

    @Override
    public AgentSettingProfitP newP() {
        return new AgentSettingProfitP(this, context);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSettingSuccess(String msg) {
        T.showShort(context, msg);
    }

    @Override
    public void onConfigSuccess(ProfitConfigBean profitConfig) {

    }

    @Override
    public void onError(String msg) {
        T.showShort(context, msg);
    }

    /**
     * 获取成本费率
     */
    @Override
    @Deprecated
    public double getFeeRate() {
        // Takes the largest FeeRateStr across all rows by String ordering. It falls back to 0 when
        // there are no rows or the winner is not a number per StringUtil.isDoubleNumber.
        Optional<String> optional = adapterComm.getData().stream().map(ProfitConfigBean.UserRuleBean::getFeeRateStr).max(Comparator.comparing(String::valueOf));
        return Double.parseDouble(optional.isPresent() ? (StringUtil.isDoubleNumber(optional.get()) ? optional.get() : "0") : "0");
    }

    @Override
    @Deprecated
    public double getSingleFee() {
        // Same as getFeeRate, but over SingleFeeStr.
        Optional<String> optional = adapterComm.getData().stream().map(ProfitConfigBean.UserRuleBean::getSingleFeeStr).max(Comparator.comparing(String::valueOf));
        return Double.parseDouble(optional.isPresent() ? (StringUtil.isDoubleNumber(optional.get()) ? optional.get() : "0") : "0");
    }

    /**
     * Validates the rows in order and stops at the first problem: it shows a message prefixed with
     * title and returns null. The checks run fee rate first, then profit rate, then single fee and
     * single fee rate, but the last two only when NeedShowSingleFee is exactly 1. When every row
     * passes, it returns one map per row.
     */
    @Override
    public List<Map> getParams() {
        List<Map> params = new ArrayList<>();
        for (ProfitConfigBean.UserRuleBean userRuleBean : adapterComm.getData()) {
            String AgentFeeRate = userRuleBean.getFeeRateStr();
            if (TextUtils.isEmpty(AgentFeeRate)) {
                T.showShort(context, title + "-请输入" + userRuleBean.getRateFieldName());
                return null;
            }
            if (!StringUtil.isDoubleNumber(AgentFeeRate)) {
                T.showShort(context, title + "-请输入正确的" + userRuleBean.getRateFieldName());
                return null;
            }
            String AgentRate = userRuleBean.getProfitRateStr();
            if (TextUtils.isEmpty(AgentRate)) {
                T.showShort(context, title + "-请输入分润比例");
                return null;
            }
            if (!StringUtil.isDoubleNumber(AgentRate)) {
                T.showShort(context, title + "-请输入正确的分润比例");
                return null;
            }
            String SingleFee = userRuleBean.getSingleFeeStr();
            String SingleFeeRate = userRuleBean.getSingleFeeRate();
            if (1 == userRuleBean.getNeedShowSingleFee()) {
                if (TextUtils.isEmpty(SingleFee)) {
                    T.showShort(context, title + "-请输入提现费");
                    return null;
                }
                if (!StringUtil.isDoubleNumber(SingleFee)) {
                    T.showShort(context, title + "-请输入正确的提现费");
                    return null;
                }
                if (TextUtils.isEmpty(SingleFeeRate)) {
                    T.showShort(context, title + "-请输入提现比例");
                    return null;
                }
                if (!StringUtil.isDoubleNumber(SingleFeeRate)) {
                    T.showShort(context, title + "-请输入正确的提现比例");
                    return null;
                }
            }


            Map<String, Object> param = new HashMap<>();
            param.put("TradeType", userRuleBean.getTradeType());
            param.put("FeeRate", AgentFeeRate);
            param.put("ProfitRate", AgentRate);
            // The single fee fields are put in as they are, even for rows where they were not
            // validated.
            param.put("SingleFee", SingleFee);
            param.put("SingleFeeRate", SingleFeeRate);
            // Comma-joined ids of the selected merchants, or an empty string.
            param.put("RateIds", getRateIds(userRuleBean.getMerchantRates()));
            params.add(param);
        }
        return params;
    }

    /**
     * Joins the ids of the selected merchants, in list order, with commas and strips the trailing
     * comma. Example: selected ids 3 and 7 give "3,7". A null list, or no selection, gives "".
     */
    private String getRateIds(List<ProfitConfigBean.MerchantRatesBean> merchantRates) {
        String rateIds = "";
        if (merchantRates != null) {
            for (ProfitConfigBean.MerchantRatesBean merchantRate : merchantRates) {
                if (merchantRate.isSelected()) {
                    rateIds += merchantRate.getRateId() + ",";
                }
            }
            if (rateIds.endsWith(",")) {
                rateIds = rateIds.substring(0, rateIds.length() - 1);
            }
        }
        return rateIds;
    }

    public void showInputDialog(int position, String msg, AppCompatTextView textView) {
        // The dialog title is the view's hint, and the input is prefilled with the view's current
        // text, trimmed.
        com.kongzue.dialogx.dialogs.InputDialog
                .show(textView.getHint().toString(), "", "确定", "取消", textView.getText().toString().trim())
                .setCancelable(true)
                .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#666666")))
                .setInputInfo(new InputInfo().setInputType(16).setMultipleLines(false))
                .setOkButton(new OnInputDialogButtonClickListener<com.kongzue.dialogx.dialogs.InputDialog>() {
                    @Override
                    public boolean onClick(com.kongzue.dialogx.dialogs.InputDialog baseDialog, View v, String inputStr) {
                        // Returns true for empty or non-numeric input and false once the value has
                        // been stored.
                        if (TextUtils.isEmpty(inputStr)) {
                            T.showShort(context, "请输入金额");
                            return true;
                        }
                        if (!StringUtil.isDoubleNumber(inputStr)) {
                            T.showShort(context, "请输入正确格式的数字");
                            return true;
                        }
                        // Uses the row position captured when the dialog opened.
                        ProfitConfigBean.UserRuleBean bean = adapterComm.getData().get(position);
                        switch (textView.getId()) {
                            case R.id.etFeeRate:
                                bean.setFeeRateStr(inputStr);
                                break;
                            case R.id.etSingleFee:
                                bean.setSingleFeeStr(inputStr);
                                break;
                            case R.id.etSingleFeeRate:
                                bean.setSingleFeeRate(inputStr);
                                break;
                            case R.id.etProfitRate:
                                bean.setProfitRateStr(inputStr);
                                break;
                        }
                        // After the edit, merchants that the new values make fail the check are
                        // deselected. No merchant is ever selected automatically here.
                        double feeRate = getFeeRate(bean);
                        double singleFee = getSingleFee(bean);
                        if (bean.getMerchantRates() != null) {
                            for (ProfitConfigBean.MerchantRatesBean ratesBean : bean.getMerchantRates()) {
                                if (ratesBean.isSelected() && getP().isMoreThanWellDone(ratesBean, feeRate, singleFee)) {
                                    ratesBean.setSelected(false);
                                }
                            }
                        }
                        // Rebinding the row runs convert again, which also recomputes the header
                        // checkbox.
                        adapterComm.notifyItemChanged(position);
                        return false;
                    }
                });
    }

    /**
     * Parses the row's FeeRateStr, using 0 when StringUtil.isDoubleNumber rejects it. For example,
     * "0.6" gives 0.6 and "abc" gives 0.0.
     */
    public double getFeeRate(ProfitConfigBean.UserRuleBean bean) {
        String inputStr = bean.getFeeRateStr();
        if (!StringUtil.isDoubleNumber(inputStr)) {
            inputStr = "0";
        }
        return Double.parseDouble(inputStr);
    }

    /**
     * Parses the row's SingleFeeStr, using 0 when StringUtil.isDoubleNumber rejects it.
     */
    public double getSingleFee(ProfitConfigBean.UserRuleBean bean) {
        String inputStr = bean.getSingleFeeStr();
        if (!StringUtil.isDoubleNumber(inputStr)) {
            inputStr = "0";
        }
        return Double.parseDouble(inputStr);
    }

    /**
     * Checks the box only when every merchant is either selected or rejected by
     * isMoreThanWellDone, and at least one is selected. Example: A selected and B rejected gives
     * checked. A selectable but unselected gives unchecked. All rejected and none selected gives i
     * = 0, so unchecked. A null list also gives unchecked.
     */
    private void onCheckBoxStateListener(ProfitConfigBean.UserRuleBean bean, List<ProfitConfigBean.MerchantRatesBean> merchantRateList, AppCompatCheckBox checkBox) {
        double feeRate = getFeeRate(bean);
        double singleFee = getSingleFee(bean);
        int i = 0;
        if (merchantRateList != null) {
            for (ProfitConfigBean.MerchantRatesBean bean2 : merchantRateList) {
                // Reaching the else branch means a merchant could be selected but is not, so
                // select-all is false right away.
                if (getP().isMoreThanWellDone(bean2, feeRate, singleFee) || bean2.isSelected()) { //可选商户未选中时取消全选
                    if (!bean2.isSelected()) continue;
                    i++;
                } else {
                    checkBox.setChecked(false);
                    return;
                }
            }
        }
        checkBox.setChecked(i > 0);
    }
}
