/*
 * Edits one trade type's profit rule for a sub-agent. initData reads the fragment arguments, takes
 * the superior's rule (userRuleBean) and the sub-agent's rule (subRuleBean) from the host
 * AgentSettingProfitActivity, fills the input fields and builds a selectable list of merchant
 * rates. Edits to the fee rate or single fee wait 800 ms and then deselect rates that the
 * presenter's isMoreThanWellDone check rejects; the select-all checkbox is kept in step after each
 * change. The one-key setting copies the superior's values to the sub-agent. getParams validates
 * the fields and builds the submission map, and it depends on initData having run first.
 */
package com.normelia.saas.uis;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normelia.saas.R;
import com.normelia.saas.model.ProfitConfigBean;
import com.normelia.saas.present.AgentSettingProfitP;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.AgentSettingProfitV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

@Deprecated
public class AgentSettingProfitFragment extends XFragment<AgentSettingProfitP> implements ProfitInteraction, AgentSettingProfitV {
    /**
     * Profit rate text given to a newly created sub-agent rule in initSubData.
     */
    private String DefaultRate;
    private String title = "";
    private int AgentId = 0;

    @BindView(R.id.tvRateFieldName)
    AppCompatTextView tvRateFieldName;
    @BindView(R.id.tvRateUnitNameL)
    AppCompatTextView tvRateUnitNameL;
    @BindView(R.id.tvRateUnitNameR)
    AppCompatTextView tvRateUnitNameR;
    @BindView(R.id.etFeeRate)
    AppCompatEditText etFeeRate;
    @BindView(R.id.linSingleFee)
    LinearLayoutCompat linSingleFee;
    @BindView(R.id.etSingleFee)
    AppCompatEditText etSingleFee;
    @BindView(R.id.etSingleFeeRate)
    AppCompatEditText etSingleFeeRate;
    @BindView(R.id.etProfitRate)
    AppCompatEditText etProfitRate;
    @BindView(R.id.tvOneKeySetting)
    AppCompatTextView tvOneKeySetting;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.checkbox)
    AppCompatCheckBox checkbox;
    @BindView(R.id.imgCheck)
    AppCompatImageView imgCheck;
    @BindView(R.id.layRateList)
    LinearLayoutCompat layRateList;
    private BaseQuickAdapter<ProfitConfigBean.MerchantRatesBean, BaseViewHolder> adapter;
    /**
     * TradeType picks the rule pair from the host activity and is sent back as the "TradeType"
     * parameter.
     */
    private int PosType = 0;
    private int TradeType = 0;

    private ProfitConfigBean.UserRuleBean userRuleBean;        //上级的规则(必有)
    private ProfitConfigBean.UserRuleBean subRuleBean;         //代理的规则(可能为null)

    /**
     * One shared handler and runnable debounce both watched fields, so only the last edit within
     * 800 ms triggers onInputChange; onDestroyView removes the pending run.
     */
    private Handler handler = new Handler();
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            onInputChange();
        }
    };

    @Override
    public AgentSettingProfitP newP() {
        return new AgentSettingProfitP(this, context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_agent_setting_profit;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle.
        DefaultRate = getArguments().getString("DefaultRate");
        title = getArguments().getString("title");
        AgentId = getArguments().getInt("AgentId", 0);
        PosType = getArguments().getInt("PosType", 0);
        TradeType = getArguments().getInt("TradeType", 0);

        // The host must be AgentSettingProfitActivity; the returned map is read under the keys
        // "userRuleBean" (dereferenced below, so it must be present) and "subRuleBean" (may be
        // absent).
        Map<String, ProfitConfigBean.UserRuleBean> maps = ((AgentSettingProfitActivity) getActivity()).getDataFromTradeType(TradeType);
        userRuleBean = maps.get("userRuleBean");
        subRuleBean = maps.get("subRuleBean");

        tvRateFieldName.setText(userRuleBean.getRateFieldName());
        etFeeRate.setHint("请输入" + userRuleBean.getRateFieldName());


        // A non-empty unit other than "%" is shown on the left, with the mirrored input
        // background; "%" or an empty unit goes on the right, where an empty unit shows as blank
        // text.
        if (!TextUtils.isEmpty(userRuleBean.getRateUnitName()) && !userRuleBean.getRateUnitName().equals("%")) {
            tvRateUnitNameL.setVisibility(View.VISIBLE);
            tvRateUnitNameR.setVisibility(View.GONE);
            tvRateUnitNameL.setText(userRuleBean.getRateUnitName());
            etFeeRate.setBackgroundResource(R.drawable.bg_input_left_reversal);
        } else {
            tvRateUnitNameR.setVisibility(View.VISIBLE);
            tvRateUnitNameL.setVisibility(View.GONE);
            tvRateUnitNameR.setText(userRuleBean.getRateUnitName());
            etFeeRate.setBackgroundResource(R.drawable.bg_input_left);
        }

        adapter = new BaseQuickAdapter<ProfitConfigBean.MerchantRatesBean, BaseViewHolder>(R.layout.item_agent_setting_rule) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Row 0 gets the top-block background, and later rows alternate by parity: rows 1,
                // 2 and 3 come out white, grey and white.
                if (position == 0) {
                    holder.setBackgroundResource(R.id.linRoot, R.drawable.bg_block_top);
                } else {
                    if (position % 2 == 0) {
                        holder.setBackgroundResource(R.id.linRoot, R.color.grey_fa);
                    } else {
                        holder.setBackgroundResource(R.id.linRoot, R.color.white);
                    }
                }
            }

            @Override
            protected void convert(BaseViewHolder baseViewHolder, ProfitConfigBean.MerchantRatesBean bean) {
                baseViewHolder.setImageResource(R.id.imgRight, bean.isSelected() ? R.mipmap.check_red : R.mipmap.check_grey);
                baseViewHolder.setText(R.id.tvName, bean.getName());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                ProfitConfigBean.MerchantRatesBean bean = (ProfitConfigBean.MerchantRatesBean) baseQuickAdapter.getData().get(position);
                // A rate the presenter's single-argument check rejects cannot be toggled on or
                // off; the toast says the merchant rate may not be below the cost rate.
                if (getP().isMoreThanWellDone(bean)) {
                    T.showLong(context, "商户费率不可低于成本费率");
                    return;
                }
                bean.setSelected(!bean.isSelected());
                baseQuickAdapter.notifyItemChanged(position);
                // A tap can complete or break a full selection, so the select-all box is
                // re-evaluated after each toggle.
                onCheckBoxStateListener();
            }
        });

        etFeeRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Text that StringUtil.isDoubleNumber rejects, such as an emptied field, schedules
                // no check, so the selections stay as they were until the next numeric edit.
                if (StringUtil.isDoubleNumber(editable.toString())) {
                    if (delayRun != null) {
                        handler.removeCallbacks(delayRun);
                    }
                    handler.postDelayed(delayRun, 800);
                }
            }
        });


        etSingleFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (StringUtil.isDoubleNumber(editable.toString())) {
                    if (delayRun != null) {
                        handler.removeCallbacks(delayRun);
                    }
                    handler.postDelayed(delayRun, 800);
                }
            }
        });


        etProfitRate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton checkboxView, boolean newState) {
                // isPressed limits this to real taps; the setChecked calls in
                // onCheckBoxStateListener change the state without a press and so don't set off a
                // bulk reselection.
                if (checkboxView.isPressed()) {
                    double feeRate = getFeeRate();
                    double singleFee = getSingleFee();
                    for (ProfitConfigBean.MerchantRatesBean bean : adapter.getData()) {
                        // Checking the box selects only the rates that pass the check against the
                        // current inputs; unchecking clears every rate.
                        if (newState) {
                            bean.setSelected(!getP().isMoreThanWellDone(bean, feeRate, singleFee));
                        } else {
                            bean.setSelected(newState);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });


        tvOneKeySetting.setText(AppTools.getTemplateBean().AgentSettingProfitHint);
        initSubData();
    }

    /**
     * 公共的列表子数据设定
     */
    private void initSubData() {

        // With no sub-agent rule from the activity, a default one is built: zero fees, profit rate
        // DefaultRate, and the name and trade type from the superior.
        if (subRuleBean == null) {
            subRuleBean = new ProfitConfigBean.UserRuleBean();
            subRuleBean.setFeeRate(0);
            subRuleBean.setFeeRateStr("0");
            subRuleBean.setIsSettle(0);
            subRuleBean.setName(userRuleBean.getName());
            subRuleBean.setProfitRate(0);
            subRuleBean.setProfitRateStr(DefaultRate);
            subRuleBean.setSingleFee(0);
            subRuleBean.setSingleFeeStr("0");
            subRuleBean.setSingleFeeRate("0");
            subRuleBean.setTradeType(userRuleBean.getTradeType());
            subRuleBean.setMerchantRates(new ArrayList<>());
        }
        if (userRuleBean.getMerchantRates() != null) {
            List<ProfitConfigBean.MerchantRatesBean> temps = new ArrayList<>();
            // The list follows the superior's order. Each superior rate is matched by rateId in
            // the sub-agent's rates: a match becomes a selected clone of the sub-agent's entry,
            // and no match becomes an unselected clone of the superior's. Example: superior ids 1,
            // 2, 3 and sub-agent id 2 give [1 off, 2 on, 3 off]. Sub-agent rates missing from the
            // superior are dropped, and a rate whose clone throws is skipped.
            for (ProfitConfigBean.MerchantRatesBean bean : userRuleBean.getMerchantRates()) {
                try {
                    Optional<ProfitConfigBean.MerchantRatesBean> tempBean = subRuleBean.getMerchantRates().stream().filter(item -> item.getRateId() == bean.getRateId()).findFirst();
                    ProfitConfigBean.MerchantRatesBean temp;
                    if (!tempBean.isPresent()) {
                        temp = bean.clone();
                        temp.setSelected(false);
                    } else {
                        temp = tempBean.get().clone();
                        temp.setSelected(true);
                    }
                    temps.add(temp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The sub-agent's own list is refilled in place, so the adapter and getRateIds both
            // read this one list.
            subRuleBean.getMerchantRates().clear();
            subRuleBean.getMerchantRates().addAll(temps);
            if (userRuleBean.getNeedShowSingleFee() == 0) {
                linSingleFee.setVisibility(View.GONE);
            } else {
                linSingleFee.setVisibility(View.VISIBLE);
            }
        }
        adapter.setList(subRuleBean.getMerchantRates());
        // The rate list block is hidden when there is nothing to choose.
        if (subRuleBean.getMerchantRates() == null || subRuleBean.getMerchantRates().isEmpty()) {
            layRateList.setVisibility(View.GONE);
        }
        // Setting the field texts also fires the watchers, so a numeric fee value schedules an
        // onInputChange pass 800 ms later.
        updateUI();
    }

    @OnClick({R.id.linOneKeySetting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linOneKeySetting:
                OneKeySetting();
                break;
        }
    }

    /**
     * 一键设置给所有的数据给下级
     */
    private void OneKeySetting() {
        // SingleFee is carried over only as its string form; the numeric field is left as it was.
        subRuleBean.setFeeRate(userRuleBean.getFeeRate());
        subRuleBean.setFeeRateStr(userRuleBean.getFeeRateStr());
        subRuleBean.setProfitRate(userRuleBean.getProfitRate());
        subRuleBean.setProfitRateStr(userRuleBean.getProfitRateStr());
        subRuleBean.setIsSettle(userRuleBean.getIsSettle());
        subRuleBean.setName(userRuleBean.getName());
        subRuleBean.setSingleFeeStr(userRuleBean.getSingleFeeStr());
        subRuleBean.setSingleFeeRate(userRuleBean.getSingleFeeRate());
        subRuleBean.setTradeType(userRuleBean.getTradeType());
        subRuleBean.getMerchantRates().clear();
        // The copied values must be in the fields before getFeeRate and getSingleFee are read
        // below, because both parse the field text.
        updateUI();

        //对比判断费率是否低于自己的成本费率
        double feeRate = getFeeRate();
        double singleFee = getSingleFee();
        if (userRuleBean.getMerchantRates() != null) {
            subRuleBean.getMerchantRates().addAll(userRuleBean.getMerchantRates().stream().map(bean -> {
                try {
                    ProfitConfigBean.MerchantRatesBean temp = bean.clone();
                    // If cloning fails, the superior's own bean is added and its selected flag is
                    // not set here.
                    temp.setSelected(!getP().isMoreThanWellDone(temp, feeRate, singleFee));           //不低于成本费率的默认选中
                    return temp;
                } catch (Exception e) {
                    e.printStackTrace();
                    return bean;
                }
            }).collect(Collectors.toList()));
        }
        adapter.setList(subRuleBean.getMerchantRates());
        onCheckBoxStateListener();
        imgCheck.setImageResource(R.mipmap.check_red);
        ((AgentSettingProfitActivity) getActivity()).oneKeySettingCall(1 == userRuleBean.getIsSettle());
    }

    private void updateUI() {
        // Each setText fires the fee and single-fee watchers, which schedule a debounced
        // onInputChange.
        etFeeRate.setText(subRuleBean.getFeeRateStr());
        etSingleFee.setText(subRuleBean.getSingleFeeStr());
        etSingleFeeRate.setText(subRuleBean.getSingleFeeRate());
        etProfitRate.setText(subRuleBean.getProfitRateStr());
    }

    /**
     * 判断用户自己选择的单笔费率，单笔免费费率是否低于上级设置的成本费率
     */
    private void onInputChange() {
        // canChange batches the refresh, so at most one full notify follows however many rates get
        // deselected.
        boolean canChange = false;
        double feeRate = getFeeRate();
        double singleFee = getSingleFee();
        for (ProfitConfigBean.MerchantRatesBean bean : adapter.getData()) {
            if (bean.isSelected()) {
                if (getP().isMoreThanWellDone(bean, feeRate, singleFee)) {
                    bean.setSelected(false);
                    canChange = true;
                }
            }
        }
        if (canChange) {
            adapter.notifyDataSetChanged();
        }
        // The checkbox is re-evaluated even when nothing was deselected, because the changed
        // inputs can alter which rates count as eligible.
        onCheckBoxStateListener();
    }

    /**
     * 判断全选按钮是否选中
     */
    private void onCheckBoxStateListener() {
        // The box is checked only when every rate that passes the check is selected and at least
        // one rate is selected. Example: A passes and is selected, B fails and is not, so the box
        // is checked; if A were unselected it would be cleared. An empty list leaves checkCount at
        // 0, so the box is unchecked.
        boolean hasCheck = false;
        double feeRate = getFeeRate();
        double singleFee = getSingleFee();
        int checkCount = 0;
        for (ProfitConfigBean.MerchantRatesBean bean : adapter.getData()) {
            if (getP().isMoreThanWellDone(bean, feeRate, singleFee) || bean.isSelected()) {
                if (bean.isSelected()) {
                    checkCount++;
                }
            } else {
                checkbox.setChecked(false);
                hasCheck = true;
                break;
            }
        }

        if (!hasCheck) {
            checkbox.setChecked(checkCount > 0);
        }
    }

    @Override
    public void onConfigSuccess(ProfitConfigBean profitConfigBean) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        handler.removeCallbacks(delayRun);
        super.onDestroyView();
    }

    @Override
    public void onSettingSuccess(String message) {
        T.showShort(context, message);
    }

    @Override
    public void onError(String msg) {
        T.showShort(context, msg);
    }

    @Override
    public double getFeeRate() {
        // Text that isDoubleNumber rejects, empty text included, counts as 0, so "abc" yields 0.0.
        String feeRate = etFeeRate.getText().toString().trim();
        if (!StringUtil.isDoubleNumber(feeRate)) {
            feeRate = "0";
        }
        return Double.parseDouble(feeRate);
    }

    @Override
    public double getSingleFee() {
        String singleFee = etSingleFee.getText().toString().trim();
        if (!StringUtil.isDoubleNumber(singleFee)) {
            singleFee = "0";
        }
        return Double.parseDouble(singleFee);
    }

    private boolean isSelect(int rateId) {
        // True when the sub-agent's list holds an entry with this rateId; selection flags are not
        // consulted, and a missing rule or list gives false.
        if (subRuleBean == null || subRuleBean.getMerchantRates() == null) {
            return false;
        }
        return subRuleBean.getMerchantRates().stream().anyMatch(bean -> bean.getRateId() == rateId);
    }

    /**
     * 判断是否有值有改动
     */
    private boolean isAllParamsChange() {
        // The comparison is on text: the superior's value goes through format2Decimal and is
        // compared with the raw field text, so the same number written differently from that
        // format still counts as a change.
        String srcFeeRate = StringUtil.format2Decimal(userRuleBean.getFeeRate());
        String presentFeeRate = etFeeRate.getText().toString();
        if (!srcFeeRate.equals(presentFeeRate)) {
            return true;
        }

        String srcSingleFee = StringUtil.format2Decimal(userRuleBean.getSingleFee());
        String presentSingleFee = etSingleFee.getText().toString();
        if (!srcSingleFee.equals(presentSingleFee)) {
            return true;
        }

        String srcProfitRate = StringUtil.format2Decimal(userRuleBean.getProfitRate());
        String presentProfitRate = etProfitRate.getText().toString();

        if (!srcProfitRate.equals(presentProfitRate)) {
            return true;
        }
        return false;
    }

    @Override
    public Map getParams() {
        // After the view binding's unbind has nulled the fields, the map is built from the
        // superior's stored strings and has no SingleFeeRate key.
        if (etFeeRate == null) {
            //直接从源数据拿取
            Map params = new HashMap();
            params.put("TradeType", TradeType);
            params.put("FeeRate", userRuleBean.getFeeRateStr());
            params.put("SingleFee", userRuleBean.getSingleFeeStr());
            params.put("ProfitRate", userRuleBean.getProfitRateStr());
            params.put("RateIds", getRateIds());
            return params;
        } else {
            String feeRate = etFeeRate.getText().toString().trim();
            if (TextUtils.isEmpty(feeRate)) {
                T.showShort(context, title + "-请输入" + userRuleBean.getRateFieldName());
                // A null return means validation failed and a toast prefixed with the page title
                // has been shown; callers must treat null as "don't submit".
                return null;
            } else if (!StringUtil.isDoubleNumber(feeRate)) {
                T.showShort(context, title + "-请输入正确的" + userRuleBean.getRateFieldName());
                return null;
            }

            String profitRate = etProfitRate.getText().toString().trim();
            if (TextUtils.isEmpty(profitRate)) {
                T.showShort(context, title + "-请输入分润比例");
                return null;
            } else if (!StringUtil.isDoubleNumber(profitRate)) {
                T.showShort(context, title + "-请输入正确的分润比例");
                return null;
            }

            String singleFee = etSingleFee.getText().toString().trim();
            String singleFeeRate = etSingleFeeRate.getText().toString().trim();
            // The withdrawal fee and ratio fields are checked only when the superior's rule
            // requires them; otherwise their text, possibly empty, is sent unchecked.
            if (1 == userRuleBean.getNeedShowSingleFee()) {             //需要输入单笔费率
                if (TextUtils.isEmpty(singleFee)) {
                    T.showShort(context, title + "-请输入提现费");
                    return null;
                } else if (!StringUtil.isDoubleNumber(singleFee)) {
                    T.showShort(context, title + "-请输入正确的提现费");
                    return null;
                }

                if (TextUtils.isEmpty(singleFeeRate)) {
                    T.showShort(context, title + "-请输入提现比例");
                    return null;
                } else if (!StringUtil.isDoubleNumber(singleFeeRate)) {
                    T.showShort(context, title + "-请输入正确的提现比例");
                    return null;
                }
            }

            Map params = new HashMap();
            params.put("TradeType", TradeType);
            params.put("FeeRate", feeRate);
            params.put("ProfitRate", profitRate);
            params.put("SingleFee", singleFee);
            params.put("SingleFeeRate", singleFeeRate);
            params.put("RateIds", getRateIds());
            return params;
        }
    }

    private String getRateIds() {
        // Selected ids are joined in list order with the trailing comma removed: ids 3 and 7
        // selected give "3,7", and none selected gives "".
        List<ProfitConfigBean.MerchantRatesBean> beans = subRuleBean.getMerchantRates();
        String rateStr = "";
        if (beans != null) {
            for (ProfitConfigBean.MerchantRatesBean bean : subRuleBean.getMerchantRates()) {
                if (bean.isSelected()) {
                    rateStr += bean.getRateId() + ",";
                }
            }
            if (rateStr.endsWith(",")) {
                rateStr = rateStr.substring(0, rateStr.length() - 1);
            }
        }
        return rateStr;
    }
}
