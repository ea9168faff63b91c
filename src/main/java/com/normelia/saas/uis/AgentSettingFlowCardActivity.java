/*
 * Edits per-channel flow card reward settings for the agent and pos type from the intent. The
 * outer list shows one row per channel, and each row holds its own inner list of rules. Tapping a
 * rule's amount or rate asks the presenter for an input dialog. Its result comes back through
 * onInputCallBack and is written into that rule object. GetConfig fills the list through
 * onConfigSuccess, and the one-key row requests it again with flag 1. Submitting turns every rule
 * into JSON and, after the safe-code dialog, sends it through the presenter.
 */
package com.normelia.saas.uis;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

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
import com.normelia.saas.model.FlowCardConfigBean;
import com.normelia.saas.present.AgentSettingFlowCardP;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.SafeCodeCallBack;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.AgentSettingFlowCardV;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.zyf.unicom.utils.MyItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 流量卡配置
 */

public class AgentSettingFlowCardActivity extends LoginedActivity<AgentSettingFlowCardP> implements AgentSettingFlowCardV {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Outer list with one row per channel; toSubmit reads every rule straight from its data.
     */
    private BaseQuickAdapter<FlowCardConfigBean.ChannelsBean, BaseViewHolder> adapter;
    private int AgentId;
    private int PosType;
    /**
     * Set only by a non-null config response. The row binder reads it, and onConfigSuccess assigns
     * it before filling the list.
     */
    private FlowCardConfigBean configBean;

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_setting_flowcard;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Adjust-resize makes the window shrink above the soft keyboard instead of being covered
        // by it.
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

        adapter = new BaseQuickAdapter<FlowCardConfigBean.ChannelsBean, BaseViewHolder>(R.layout.item_agent_setting_flowcard) {
            @Override
            protected void convert(BaseViewHolder holder, FlowCardConfigBean.ChannelsBean item) {
                holder.setText(R.id.tvName, item.getChannelName());
                // The channel name is hidden when the config has at most one channel.
                holder.setGone(R.id.tvName, configBean.getChannels().size() <= 1);
                RecyclerView rvChannel = holder.getView(R.id.rvChannel);
                // A new inner adapter is built each time a channel row is bound, so its rules and
                // click listener belong to the channel shown now.
                BaseQuickAdapter<FlowCardConfigBean.ChannelsBean.RulesBean, BaseViewHolder> adapter = new BaseQuickAdapter<FlowCardConfigBean.ChannelsBean.RulesBean, BaseViewHolder>(R.layout.item_agent_setting_flowcard_sub) {
                    @Override
                    protected void convert(BaseViewHolder holder, FlowCardConfigBean.ChannelsBean.RulesBean item) {
                        holder.setText(R.id.tvName, item.getName());
                        holder.setText(R.id.tvRewardAmount, item.getRewardAmount());
                        holder.setText(R.id.tvRewardRate, item.getRewardRate());
                    }
                };
                adapter.addChildClickViewIds(R.id.tvRewardAmount, R.id.tvRewardRate);
                adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                        switch (v.getId()) {
                            case R.id.tvRewardAmount:
                                // The presenter gets the inner adapter, the position and the
                                // tapped view, and passes them back to onInputCallBack so the
                                // value lands in that rule.
                                getP().showInputDialog(adapter, position, "请输入奖励金额", (AppCompatTextView) v);
                                break;
                            case R.id.tvRewardRate:
                                getP().showInputDialog(adapter, position, "输入奖励比例", (AppCompatTextView) v);
                                break;
                        }
                    }
                });
                // Recycled rows keep their decorations, so the divider is added only when none is
                // present; otherwise a new divider would stack on each rebind.
                if (rvChannel.getItemDecorationCount() == 0) rvChannel.addItemDecoration(new MyItemDecoration(AgentSettingFlowCardActivity.this.context, 1, R.drawable.divider_gray, false));
                rvChannel.setLayoutManager(new LinearLayoutManager(AgentSettingFlowCardActivity.this.context));
                rvChannel.setAdapter(adapter);

                adapter.setList(item.getRules());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        tvOneKeySetting.setText(AppTools.getTemplateBean().AgentSettingFlowCardHint);
        // Flag 0 on first load; the one-key row sends 1.
        getP().GetConfig(AgentId, PosType, 0);
    }

    @Override
    public void onInputCallBack(BaseQuickAdapter baseQuickAdapter, int position, String input, AppCompatTextView tvInput) {
        // The id of the tapped view decides which field gets the input, and no check is done here.
        // The row is then redrawn to show the stored value.
        FlowCardConfigBean.ChannelsBean.RulesBean item = (FlowCardConfigBean.ChannelsBean.RulesBean) baseQuickAdapter.getData().get(position);
        switch (tvInput.getId()) {
            case R.id.tvRewardAmount:
                item.setRewardAmount(input);
                break;
            case R.id.tvRewardRate:
                item.setRewardRate(input);
                break;
        }
        baseQuickAdapter.notifyItemChanged(position);
    }

    @Override
    public AgentSettingFlowCardP newP() {
        return new AgentSettingFlowCardP();
    }

    @BindView(R.id.tvOneKeySetting)
    AppCompatTextView tvOneKeySetting;
    @BindView(R.id.imgCheck)
    AppCompatImageView imgCheck;
    @BindView(R.id.tvFlowCardHint)
    AppCompatTextView tvFlowCardHint;

    @OnClick({R.id.btnSubmit, R.id.linOneKeySetting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                toSubmit();
                break;
            case R.id.linOneKeySetting:
                getP().GetConfig(AgentId, PosType, 1);
                break;
        }
    }

    /**
     * Walks every channel and rule in list order and builds one map per rule. Blank amounts and
     * rates are written back into the rule as "0" before checking, so an untouched rule goes out
     * with zeros. The first non-numeric value stops the whole submit with a toast and nothing is
     * sent, but rules checked before it keep their "0".
     */
    private void toSubmit() {
        List<Map<String, Object>> cards = new ArrayList<>();
        for (FlowCardConfigBean.ChannelsBean itemBean : adapter.getData()) {
            for (FlowCardConfigBean.ChannelsBean.RulesBean subItem : itemBean.getRules()) {
                Map<String, Object> params = new HashMap<>();
                params.put("ChannelType", itemBean.getChannelType());
                params.put("FlowCardType", subItem.getFlowCardType());

                if (TextUtils.isEmpty(subItem.getRewardAmount())) {
                    subItem.setRewardAmount("0");
                }
                if (!StringUtil.isDoubleNumber(subItem.getRewardAmount())) {
                    T.showShort(context, "请输入正确的奖励金额");
                    return;
                }
                params.put("RewardAmount", subItem.getRewardAmount());

                if (TextUtils.isEmpty(subItem.getRewardRate())) {
                    subItem.setRewardRate("0");
                }
                if (!StringUtil.isDoubleNumber(subItem.getRewardRate())) {
                    T.showShort(context, "请输入正确的奖励比例");
                    return;
                }
                params.put("RewardRate", subItem.getRewardRate());
                params.put("ChangeTime", subItem.getChangeTime());
                // Every rule is sent with IsReward 1; none is skipped.
                params.put("IsReward", 1);
                cards.add(params);
            }
        }
        // Reached only when no channel holds any rule, for example when the config list is empty.
        if (cards.isEmpty()) {
            T.showShort(context, "请先选择");
            return;
        }
        final Map<String, Object> params = new HashMap<>();
        params.put("AgentId", AgentId);
        params.put("PosType", PosType);
        // Cards travels as one JSON string of the list of maps. Example: two channels with three
        // rules in all give a JSON array of three objects.
        params.put("Cards", (new Gson()).toJson(cards));
        // SettingConfig runs only from the safe-code callback, which adds SafeCode to this same
        // map.
        AppTools.showSafeCodeDialog(context, configBean.getIsUpdate(), new SafeCodeCallBack() {
            @Override
            public void onCodeCall(String code) {
                params.put("SafeCode", code);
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
    public void onError(String msg) {
        T.showShort(context, msg);
    }

    @Override
    public void onConfigSuccess(FlowCardConfigBean data, int checkState) {
        // A null result leaves configBean, the list, hint and icon with their previous content.
        if (data != null) {
            configBean = data;
            AppTools.setSettingSubmitText(this, configBean.getIsUpdate());
            adapter.setList(configBean.getChannels());
            tvFlowCardHint.setText(data.getFlowCardHint());
            // checkState 1 shows the red check icon; any other value shows the grey one.
            imgCheck.setImageResource(1 == checkState ? R.mipmap.check_red : R.mipmap.check_grey);
        }
    }
}
