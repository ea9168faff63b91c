/*
 * Lets the user configure a chosen subordinate agent's rules for a chosen product type. The screen
 * holds two selections, agentSimpleBean and posTypeBean. The agent can come from intent extras or
 * from onAgentSelect; the product type comes only from onPosTypeSelect. Rule modules are requested
 * only when both selections are set, and again after each change, after a one-key copy and on
 * every resume. The modules fill a list whose rows open a settings screen chosen by module type,
 * each screen receiving the agent id and product type id. Presenter results arrive through the
 * AgentSettingV callbacks, which update the fields and views here.
 */
package com.normelia.saas.uis;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normelia.saas.R;
import com.normelia.saas.model.AgentSimpleBean;
import com.normelia.saas.model.EnumBean;
import com.normelia.saas.model.RuleModuleBean;
import com.normelia.saas.present.AgentSettingP;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.SafeCodeCallBack;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.AgentSettingV;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.util.TextInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：代理商设置
 */
public class AgentSettingActivity extends LoginedActivity<AgentSettingP> implements AgentSettingV {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.tvAgentName)
    AppCompatTextView tvAgentName;
    @BindView(R.id.tvOneKeySetting)
    AppCompatTextView tvOneKeySetting;
    @BindView(R.id.tvAgentSettingTopHint)
    AppCompatTextView tvAgentSettingTopHint;
    @BindView(R.id.tvAgentProduct)
    AppCompatTextView tvAgentProduct;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.imgCheck)
    AppCompatImageView imgCheck;

    /**
     * Rows are RuleModuleBean items; onRuleSuccess replaces the whole list, and it is cleared
     * whenever the agent or product type changes.
     */
    private BaseQuickAdapter<RuleModuleBean, BaseViewHolder> adapter;
    /**
     * Currently selected agent; null until the AgentName extra or onAgentSelect sets it. Item
     * clicks, one-key copy and resume all read its id.
     */
    private AgentSimpleBean agentSimpleBean;
    /**
     * Agents offered by the agent chooser; the same list instance is handed to showAgentDialog,
     * and onSuccess refills it in place rather than replacing it.
     */
    private List<AgentSimpleBean> agents = new ArrayList<>();
    /**
     * Enum data from GetEnum; its PosType entries feed the product-type chooser, and the whole
     * object is forwarded to the type 1 settings screen.
     */
    private EnumBean enumBean;
    /**
     * Selected product type; its id goes with every rule request and to every settings screen.
     */
    private EnumBean.KVBean posTypeBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_setting;
    }

    @Override
    public AgentSettingP newP() {
        return new AgentSettingP();
    }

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
                .statusBarDarkFont(false, 0.2f)
                .titleBar(titleBar)
                .init();
        // An agent is preselected only when a non-empty name is passed; its id then defaults to 0
        // if AgentId is absent. Without a name the agent stays null until the user picks one.
        String agentName = getIntent().getStringExtra("AgentName");
        if (!TextUtils.isEmpty(agentName)) {
            int agentId = getIntent().getIntExtra("AgentId", 0);
            agentSimpleBean = new AgentSimpleBean();
            agentSimpleBean.setId(agentId);
            agentSimpleBean.setRealName(agentName);
            tvAgentName.setText(agentSimpleBean.getRealName());
        }

        adapter = new BaseQuickAdapter<RuleModuleBean, BaseViewHolder>(R.layout.item_agent_setting) {
            @Override
            protected void convert(BaseViewHolder helper, RuleModuleBean item) {
                ImageView imgLogo = helper.getView(R.id.imgLogo);
                // Placeholder and error share the background color, so a missing or failing icon
                // shows as a plain block.
                Glide.with((Activity) AgentSettingActivity.this.context)
                        .load(AppTools.getImgUrl(item.getIcon()))
                        .apply(new RequestOptions().error(R.color.bgColor).placeholder(R.color.bgColor))
                        .into(imgLogo);

                // isConfig 0 marks an unconfigured module (unset background, pink arrow); any
                // other value, such as 1, gets the configured background and red arrow.
                if (item.getIsConfig() == 0) {
                    helper.setBackgroundResource(R.id.linRoot, R.drawable.bg_agent_unsetting);
                    helper.setImageResource(R.id.imgRight, R.mipmap.icon_right_pink);
                } else {
                    helper.setBackgroundResource(R.id.linRoot, R.drawable.bg_agent_settinged);
                    helper.setImageResource(R.id.imgRight, R.mipmap.icon_right_red);
                }
                helper.setText(R.id.tvName, item.getName());
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Rows come from onRuleSuccess after a GetRuleModule request, which this class
                // sends only with agent and product type both set; every branch below reads both
                // ids.
                RuleModuleBean moduleBean = (RuleModuleBean) adapter.getData().get(position);

                // A non-empty parentIsConfig is a message shown instead of opening the module;
                // null or empty lets navigation proceed.
                if (!TextUtils.isEmpty(moduleBean.getParentIsConfig())) {
                    MessageDialog.show("提示", moduleBean.getParentIsConfig(), "确定").show();
                    return;
                }


                // Module type picks the target screen; every branch passes the module name as
                // title plus AgentId and PosType.
                int type = moduleBean.getModuleType();
                switch (type) {
                    case 1:
                        Router.newIntent(context)
                                .putString("title", moduleBean.getName())
                                .putInt("AgentId", agentSimpleBean.getId())
                                .putInt("PosType", posTypeBean.getId())
                                .putParcelable("enumBean", enumBean)
                                .to(AgentSettingProductActivity.class)
                                .launch();
                        break;
                    case 2://代理商分润比例
                        Router.newIntent(context)
                                .putString("title", moduleBean.getName())
                                .putInt("AgentId", agentSimpleBean.getId())
                                .putInt("PosType", posTypeBean.getId())
                                .to(AgentSettingProfitActivity.class)
                                .launch();
                        break;
                    case 3://刷卡交易返现
                        Router.newIntent(context)
                                .putString("title", moduleBean.getName())
                                .putInt("AgentId", agentSimpleBean.getId())
                                .putInt("PosType", posTypeBean.getId())
                                .to(AgentSettingCashBackActivity.class)
                                .launch();
                        break;
                    case 4://激活返现
                        Router.newIntent(context)
                                .putString("title", moduleBean.getName())
                                .putInt("AgentId", agentSimpleBean.getId())
                                .putInt("PosType", posTypeBean.getId())
                                .to(AgentSettingActiveActivity.class)
                                .launch();
                        break;
                    case 5:
                        Router.newIntent(context)
                                .putString("title", moduleBean.getName())
                                .putInt("AgentId", agentSimpleBean.getId())
                                .putInt("PosType", posTypeBean.getId())
                                .to(AgentSettingFakeActiveActivity.class)
                                .launch();
                        break;
                    case 6://额外奖励
                        Router.newIntent(context)
                                .putString("title", moduleBean.getName())
                                .putInt("AgentId", agentSimpleBean.getId())
                                .putInt("PosType", posTypeBean.getId())
                                .to(AgentSettingExtraActivity.class)
                                .launch();
                        break;
                    case 7://产品促销
                        // Within promotions, getIsV3Pos() equal to exactly 1 selects the V3
                        // screen; any other value, including 0, uses the non-V3 screen.
                        if (1 == moduleBean.getIsV3Pos()) {
                            Router.newIntent(context)
                                    .putString("title", moduleBean.getName())
                                    .putInt("AgentId", agentSimpleBean.getId())
                                    .putInt("PosType", posTypeBean.getId())
                                    .to(AgentSettingPromotionV3Activity.class)
                                    .launch();
                        } else {

                            Router.newIntent(context)
                                    .putString("title", moduleBean.getName())
                                    .putInt("AgentId", agentSimpleBean.getId())
                                    .putInt("PosType", posTypeBean.getId())
                                    .to(AgentSettingPromotionActivity.class)
                                    .launch();
                        }

                        break;
                    case 12:
                        Router.newIntent(context)
                                .putString("title", moduleBean.getName())
                                .putInt("AgentId", agentSimpleBean.getId())
                                .putInt("PosType", posTypeBean.getId())
                                .to(AgentSettingActiveYMPFActivity.class)
                                .launch();
                        break;

                    case 8:
                        Router.newIntent(context)
                                .putString("title", moduleBean.getName())
                                .putInt("AgentId", agentSimpleBean.getId())
                                .putInt("PosType", posTypeBean.getId())
                                .to(AgentSettingFlowCardActivity.class)
                                .launch();
                        break;

                    case 9:
                        Router.newIntent(context)
                                .putString("title", moduleBean.getName())
                                .putInt("AgentId", agentSimpleBean.getId())
                                .putInt("PosType", posTypeBean.getId())
                                .to(AgentSettingUnActiveActivity.class)
                                .launch();
                        break;

                    // Types not listed, such as 10 or 11, only show a toast and open nothing.
                    default:
                        T.showShort(context, "功能正在开发中..");
                        break;

                }
            }
        });

        // Both hint texts come from the shared template bean rather than from string resources.
        tvOneKeySetting.setText(AppTools.getTemplateBean().AgentSettingHint);
        tvAgentSettingTopHint.setText(AppTools.getTemplateBean().AgentSettingTopHint);
        // Agent list and enum data are requested up front so both choosers have data when first
        // tapped.
        getP().GetAgent();
        getP().GetEnum();

    }

    @OnClick({R.id.tvAgentName, R.id.tvAgentProduct, R.id.linOneKeySetting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvAgentName:
                // Opens the agent chooser with whatever list onSuccess last stored, which is still
                // empty if that request has not returned.
                getP().showAgentDialog(agents);
                break;
            case R.id.tvAgentProduct:
                // Without enum data the tap only re-requests it and returns, so the user must tap
                // again after onEnumSuccess has run.
                if (enumBean == null) {
                    getP().GetEnum();
                    return;
                }
                getP().showPosType(enumBean.getPosType());
                break;
            case R.id.linOneKeySetting:
                // One-key setting needs both selections because the copy request takes both ids;
                // otherwise the tap does nothing.
                if (agentSimpleBean == null || posTypeBean == null) {
                    return;
                }
                MessageDialog.show("温馨提示", "是否将参数设置为当前级别最高值？", "确定", "取消")
                        .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#666666")))
                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog dialog, View v) {
                                // After confirming, a safe-code dialog in mode 1 collects a code,
                                // and only its callback sends CopyAllRule with the agent id,
                                // product type id and the entered code.
                                AppTools.showSafeCodeDialog(context, 1, new SafeCodeCallBack() {
                                    @Override
                                    public void onCodeCall(String input) {
                                        getP().CopyAllRule(agentSimpleBean.getId(), posTypeBean.getId(), input);
                                    }
                                });
                                return false;
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(List<AgentSimpleBean> agents) {
        // Only a non-empty result replaces the stored agents, in place; null or empty keeps the
        // previous list and tells the user there are no subordinate agents.
        if (agents != null && !agents.isEmpty()) {
            this.agents.clear();
            this.agents.addAll(agents);
        } else {
            T.showShort(context, "没有下级代理商");
        }
    }

    @Override
    public void onEnumSuccess(EnumBean enumBean) {
        // Stored for the product chooser; a tap before this arrives only triggers a new request.
        this.enumBean = enumBean;
    }

    @Override
    public void onRuleSuccess(List<RuleModuleBean> modules) {
        adapter.setList(modules);
    }

    @Override
    public void onAgentSelect(AgentSimpleBean agent) {
        this.agentSimpleBean = agent;
        tvAgentName.setText(agent.getRealName());
        // Rules load only when a product type is also chosen; old rows are cleared first so the
        // list never shows the previous agent's modules while the request is pending, and the
        // check icon resets to grey.
        if (posTypeBean != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            getP().GetRuleModule(this.agentSimpleBean.getId(), posTypeBean.getId());
            imgCheck.setImageResource(R.mipmap.check_grey);
        }
    }

    @Override
    public void onPosTypeSelect(EnumBean.KVBean kvBean) {
        this.posTypeBean = kvBean;
        tvAgentProduct.setText(kvBean.getName());
        // Mirrors onAgentSelect: reload only when an agent is already chosen, clearing rows and
        // resetting the check icon first.
        if (agentSimpleBean != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            getP().GetRuleModule(agentSimpleBean.getId(), this.posTypeBean.getId());
            imgCheck.setImageResource(R.mipmap.check_grey);
        }
    }

    @Override
    public void onError(String error) {
        T.showShort(context, error);
    }

    @Override
    public void onCopySuccess(String msg) {
        T.showShort(context, msg);
        // The red check marks a completed one-key copy until the next agent or product change
        // turns it grey; the list is reloaded to show the new isConfig states.
        imgCheck.setImageResource(R.mipmap.check_red);
        getP().GetRuleModule(agentSimpleBean.getId(), posTypeBean.getId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from a module settings screen refreshes its
        // configured state; skipped until both selections exist.
        if (agentSimpleBean != null && posTypeBean != null) {
            getP().GetRuleModule(agentSimpleBean.getId(), posTypeBean.getId());
        }
    }
}
