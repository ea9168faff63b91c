/*
 * Shows editable reward rules as groups, each holding a nested list of periods that can be
 * selected and given a reward amount and rate. On start it reads AgentId, PosType and the title
 * from the intent and asks the presenter for the config. onConfigSuccess stores the config in
 * configBean and fills the outer adapter. Amount and rate edits go out through the presenter's
 * input dialog and return in onInputCallBack, which writes them into the period object. Submitting
 * checks every selected period, turns them into JSON, waits for a safe code and then hands the
 * parameters to the presenter.
 */
package com.normelia.saas.uis;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.normelia.saas.model.ActiveConfigYMPFBean;
import com.normelia.saas.present.AgentSettingActiveYMPFP;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.SafeCodeCallBack;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.AgentSettingActiveYMPFV;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgentSettingActiveYMPFActivity extends LoginedActivity<AgentSettingActiveYMPFP> implements AgentSettingActiveYMPFV {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cbAll)
    AppCompatCheckBox cbAll;
    @BindView(R.id.tvOneKeySetting)
    AppCompatTextView tvOneKeySetting;
    @BindView(R.id.imgCheck)
    AppCompatImageView imgCheck;

    /**
     * AgentId and PosType default to 0 when the intent lacks them. They are sent with every config
     * fetch and with the submit parameters.
     */
    private int AgentId;
    private int PosType;
    /**
     * Its data is the list of RulesBean objects from configBean. Selection and input change these
     * objects in place, and toSubmit reads them back from here.
     */
    private BaseQuickAdapter<ActiveConfigYMPFBean.RulesBean, BaseViewHolder> adapter;
    /**
     * Null until onConfigSuccess runs, or again if the presenter delivers null. toSubmit treats
     * null as a reason to refetch rather than submit.
     */
    private ActiveConfigYMPFBean configBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_setting_active_ympf;
    }

    @Override
    public AgentSettingActiveYMPFP newP() {
        return new AgentSettingActiveYMPFP();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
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
        // Each bind of a group row builds a fresh child adapter over parentItem.getList(). Because
        // the children are the same objects that were edited, rebinding the row redraws their
        // current values.
        adapter = new BaseQuickAdapter<ActiveConfigYMPFBean.RulesBean, BaseViewHolder>(R.layout.item_agent_setting_active_ympf) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, ActiveConfigYMPFBean.RulesBean parentItem) {
                holder.setText(R.id.tvName, parentItem.getName());

                RecyclerView recyclerView1 = holder.getView(R.id.recyclerView);

                BaseQuickAdapter<ActiveConfigYMPFBean.RulesItemBean, BaseViewHolder> childChildAdapter = new BaseQuickAdapter<ActiveConfigYMPFBean.RulesItemBean, BaseViewHolder>(R.layout.item_agent_setting_active_ympf_item) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder holder, ActiveConfigYMPFBean.RulesItemBean childItem) {
                        // The check icon mirrors isSelected, and the leading spaces in the name
                        // keep the text off the drawable.
                        ViewUtils.setDrawable(AgentSettingActiveYMPFActivity.this.context, (AppCompatTextView) holder.getView(R.id.tvName), 3, childItem.isSelected() ? R.mipmap.check_red : R.mipmap.check_grey);
                        holder.setText(R.id.tvName, "  " + childItem.getPeriodName());
                        holder.setText(R.id.tvRewardAmount, childItem.getRewardAmount());
                        holder.setText(R.id.tvRewardRate, childItem.getRewardRate());
                    }
                };
                childChildAdapter.addChildClickViewIds(R.id.tvName, R.id.tvRewardAmount, R.id.tvRewardRate);
                // Inside this listener, `adapter` is the child adapter parameter, which shadows
                // the field. Its notifyDataSetChanged therefore redraws only this group's periods.
                childChildAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                        ActiveConfigYMPFBean.RulesItemBean childItem = (ActiveConfigYMPFBean.RulesItemBean) adapter.getData().get(position);
                        List<ActiveConfigYMPFBean.RulesItemBean> list = adapter.getData();
                        switch (view.getId()) {
                            case R.id.tvName:
                                // Selecting a period also selects all earlier ones; deselecting clears all later ones
                                childItem.setIsSelected(!childItem.isSelected() ? 1 : 0);
                                // Periods are compared by getPeriod, not by list position. With
                                // periods 1, 2 and 3, selecting 3 also turns on 1 and 2. Then
                                // deselecting 2 turns off 3 and leaves only 1 selected.
                                if (childItem.isSelected()) {
                                    for (ActiveConfigYMPFBean.RulesItemBean bean : list) {
                                        if (bean.getPeriod() < childItem.getPeriod()) {
                                            bean.setIsSelected(1);
                                        }
                                    }
                                } else {
                                    for (ActiveConfigYMPFBean.RulesItemBean bean : list) {
                                        if (bean.getPeriod() > childItem.getPeriod()) {
                                            bean.setIsSelected(0);
                                        }
                                    }
                                }
                                // Every toggle can change whether all periods are selected, so the
                                // master checkbox is recomputed.
                                onCheckChangeListener();
                                adapter.notifyDataSetChanged();
                                break;
                            case R.id.tvRewardAmount:
                                // The parent and child index are passed instead of the child
                                // object. onInputCallBack finds the child with
                                // parentItem.getList().get(position) and uses the passed view's id
                                // to choose which field to set.
                                getP().showInputDialog(parentItem, position, "请输入奖励金额", false, (AppCompatTextView) view);
                                break;
                            case R.id.tvRewardRate:
                                getP().showInputDialog(parentItem, position, "输入奖励比例", false, (AppCompatTextView) view);
                                break;
                        }

                    }
                });
                recyclerView1.setLayoutManager(new LinearLayoutManager(AgentSettingActiveYMPFActivity.this.context));
                recyclerView1.setAdapter(childChildAdapter);

                childChildAdapter.setList(parentItem.getList());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The isPressed check lets only real taps act. setChecked from
                // onCheckChangeListener also fires this listener, and without the check it would
                // overwrite every period's selection.
                if (buttonView.isPressed()) {
                    for (ActiveConfigYMPFBean.RulesBean bean : adapter.getData()) {
                        for (ActiveConfigYMPFBean.RulesItemBean rulesItemBean : bean.getList()) {
                            rulesItemBean.setIsSelected(isChecked ? 1 : 0);
                            // Unchecking clears IsReward on every period as well, while checking
                            // leaves IsReward unchanged.
                            if (!isChecked) {
                                rulesItemBean.setIsReward(0);
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });

        tvOneKeySetting.setText(AppTools.getTemplateBean().AgentSettingCodeRewardHint);
        // Passes 0 here and 1 from linOneKeySetting. onConfigSuccess shows the red check icon only
        // when its oneKeySetting argument is 1.
        getP().GetConfig(AgentId, PosType, 0);
    }

    @OnClick({R.id.linOneKeySetting, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linOneKeySetting:
                // Reloads the config with flag 1. A successful reply replaces the shown rows with
                // the returned rules.
                getP().GetConfig(AgentId, PosType, 1);
                break;
            case R.id.btnSubmit:
                toSubmit();
                break;
        }

    }

    private void toSubmit() {
        // With no config loaded, the code fetches one and stops, so the user has to tap submit
        // again.
        if (configBean == null) {
            getP().GetConfig(AgentId, PosType, 0);
            return;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        List<ActiveConfigYMPFBean.RulesBean> dataList = adapter.getData();
        // Only selected periods are sent. For each, the amount is checked before the rate. The
        // first empty or non-numeric value shows a toast naming that period and aborts the whole
        // submission, so nothing is sent.
        for (ActiveConfigYMPFBean.RulesBean parentItem : dataList) {
            for (ActiveConfigYMPFBean.RulesItemBean childItem : parentItem.getList()) {
                if (childItem.isSelected()) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("Period", childItem.getPeriod());
                    map.put("StartDays", childItem.getStartDays());
                    map.put("EndDays", childItem.getEndDays());
                    map.put("IsCloudBox", childItem.getIsCloudBox());

                    if (TextUtils.isEmpty(childItem.getRewardAmount())) {
                        T.showShort(context, childItem.getPeriodName() + "-请输入奖励金额");
                        return;
                    }
                    if (!StringUtil.isDoubleNumber(childItem.getRewardAmount())) {
                        T.showShort(context, childItem.getPeriodName() + "-请输入正确的奖励金额");
                        return;
                    }

                    map.put("RewardAmount", childItem.getRewardAmount());

                    if (TextUtils.isEmpty(childItem.getRewardRate())) {
                        T.showShort(context, childItem.getPeriodName() + "-请输入奖励比例");
                        return;
                    }
                    if (!StringUtil.isDoubleNumber(childItem.getRewardRate())) {
                        T.showShort(context, childItem.getPeriodName() + "-请输入正确的奖励比例");
                        return;
                    }

                    map.put("RewardRate", childItem.getRewardRate());

                    // Every submitted period gets IsReward 1, whatever that period's own IsReward
                    // value is.
                    map.put("IsReward", 1);
                    list.add(map);
                }
            }
        }

        Map<String, Object> params = new HashMap<>();
        params.put("AgentId", AgentId);
        params.put("PosType", PosType);
        // With no selected periods, Rules is an empty string rather than an empty JSON array. One
        // selected period gives a one-element array whose object holds Period, StartDays, EndDays,
        // IsCloudBox, RewardAmount, RewardRate and IsReward.
        params.put("Rules", list.isEmpty() ? "" : new Gson().toJson(list));

        // params is captured by the callback. SafeCode is added, and SettingConfig called, only
        // when onCodeCall runs.
        AppTools.showSafeCodeDialog(context, configBean.getIsUpdate(), new SafeCodeCallBack() {
            @Override
            public void onCodeCall(String safeCode) {
                params.put("SafeCode", safeCode);
                getP().SettingConfig(params);
            }
        });

    }

    @Override
    public void onSettingSuccess(String msg) {
        T.showShort(context, msg);
        finish();
    }

    @Override
    public void onError(String message) {
        T.showShort(context, message);
    }

    @Override
    public void onConfigSuccess(ActiveConfigYMPFBean data, int oneKeySetting) {
        this.configBean = data;
        // A null result clears configBean but leaves the previously shown rows in place.
        if (configBean != null) {
            AppTools.setSettingSubmitText(this, configBean.getIsUpdate());

            // setList replaces the rows. cbAll is then synced to the new selection state.
            adapter.setList(configBean.getRules());
            onCheckChangeListener();
            imgCheck.setImageResource(1 == oneKeySetting ? R.mipmap.check_red : R.mipmap.check_grey);
        }

    }

    @Override
    public void onInputCallBack(ActiveConfigYMPFBean.RulesBean parentItem, int position, String content, AppCompatTextView tvAction) {
        ActiveConfigYMPFBean.RulesItemBean childItem = parentItem.getList().get(position);
        switch (tvAction.getId()) {
            case R.id.tvRewardAmount:
                childItem.setRewardAmount(content);
                break;
            case R.id.tvRewardRate:
                childItem.setRewardRate(content);
                break;
        }
        // Notifying the parent row rebinds it, which rebuilds its child adapter so the new text
        // appears. getItemPosition finds the row by the parentItem object.
        adapter.notifyItemChanged(adapter.getItemPosition(parentItem));
    }

    /**
     * Checked only when every period in every group is selected. With no groups, allMatch returns
     * true, so cbAll ends up checked.
     */
    private void onCheckChangeListener() {
        cbAll.setChecked(adapter.getData().stream().allMatch(parentItem -> parentItem.getList().stream().allMatch(ActiveConfigYMPFBean.RulesItemBean::isSelected)));
    }

}
