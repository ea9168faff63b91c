/*
 * Lets the user edit an agent's profit-rate rules. initData reads AgentId and PosType from the
 * intent and asks the presenter for the config. onConfigSuccess stores the returned
 * ProfitConfigBean and builds one tab page for each rule whose trade type equals its show group.
 * toSubmit then gathers every page's parameters into one request. The stored configBean is shared
 * state that the lookup methods and the submit step read, and the request is only sent after a
 * safe code is entered in a dialog.
 */
package com.normelia.saas.uis;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.normelia.saas.R;
import com.normelia.saas.model.ProfitConfigBean;
import com.normelia.saas.present.AgentSettingProfitP;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.SafeCodeCallBack;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.AgentSettingProfitV;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgentSettingProfitActivity extends LoginedActivity<AgentSettingProfitP> implements AgentSettingProfitV {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.smartTabLayout)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.cbSettle)
    AppCompatCheckBox cbSettle;

    /**
     * Both identifiers default to 0 when the intent lacks them, and they are copied into every
     * page bundle and into the submit parameters.
     */
    private int AgentId;
    private int PosType;
    /**
     * Set only in onConfigSuccess; the lookup methods below read their rules from it.
     */
    private ProfitConfigBean configBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_setting_profit;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        //标题
        titleBar.setTitle(getIntent().getStringExtra("title"));
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {

            @Override
            public void onLeftClick(TitleBar titleBar) {
                finish();
            }
        });

        //沉浸式状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBar(titleBar).keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();

        AgentId = getIntent().getIntExtra("AgentId", 0);
        PosType = getIntent().getIntExtra("PosType", 0);

        smartTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Only this request fills the pager: until the presenter calls onConfigSuccess the pager
        // has no adapter, so toSubmit returns at once.
        getP().GetConfig(AgentId, PosType);
    }

    @Override
    public AgentSettingProfitP newP() {
        return new AgentSettingProfitP(this, this);
    }

    @OnClick({R.id.btnSubmit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btnSubmit) {
            toSubmit();
        }
    }

    /**
     * Builds the request from all pages. A Map from a page is added as one rule and a List is
     * flattened into the rule list, so two pages returning one map and a list of three give four
     * entries. A null from any page stops the whole submit.
     */
    private void toSubmit() {
        if (null == viewPager.getAdapter()) {
            return;
        }
        List<Map<String, Object>> resultList = new ArrayList<>();
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            // Pages are fetched from the adapter by index and cast to ProfitInteraction; the
            // offscreen limit set in onConfigSuccess keeps every page created so each one can
            // answer here.
            Fragment fragment = ((FragmentPagerItemAdapter) viewPager.getAdapter()).getPage(i);
            fragment.getArguments().getInt("TradeType", 0);
            Object data = ((ProfitInteraction) fragment).getParams();
            if (null == data) {
                return;
            }

            if (data instanceof Map) {
                resultList.add((Map<String, Object>) data);
            } else if (data instanceof List){
                resultList.addAll((List<Map<String, Object>>)data);
            }
        }
        final Map<String, Object> params = new HashMap<>();
        params.put("AgentId", AgentId);
        params.put("PosType", PosType);
        params.put("IsSettle", cbSettle.isChecked() ? 1 : 0);
        // All rules are sent as a single JSON string rather than as nested parameters.
        params.put("RateRules", new Gson().toJson(resultList));
        // The request is only sent from the dialog callback, once a code has been entered; the
        // callback adds it as SafeCode to the parameters built above.
        AppTools.showSafeCodeDialog(context, configBean.getIsUpdate(), new SafeCodeCallBack() {
            @Override
            public void onCodeCall(String pwd) {
                params.put("SafeCode", pwd);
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
    public void onConfigSuccess(ProfitConfigBean configBean) {
        this.configBean = configBean;

        // The submit button's text follows getIsUpdate from the loaded config.
        AppTools.setSettingSubmitText(this, configBean.getIsUpdate());

        FragmentPagerItems pages = new FragmentPagerItems(context);

        if (null != this.configBean) {
            for (ProfitConfigBean.UserRuleBean userRule : this.configBean.getUserRule()) {
                // Only rules whose trade type equals their show group get a tab. For example,
                // rules (type 1, group 1), (2, 1) and (3, 3) give tabs for types 1 and 3, while
                // rule 2 belongs to group 1 and can be collected with getListFromTradeType.
                if (userRule.getTradeType() != userRule.getShowGroup()) continue;

                Bundle bundle = new Bundle();
                bundle.putInt("TradeType", userRule.getTradeType());
                bundle.putInt("ShowGroup", userRule.getShowGroup());
                bundle.putInt("AgentId", AgentId);
                bundle.putInt("PosType", PosType);
                bundle.putString("DefaultRate", configBean.getDefaultRate());
                bundle.putString("title", userRule.getRateName());
                pages.add(FragmentPagerItem.of(userRule.getRateName(), AgentSettingProfitYMJFFragment.class, bundle));
            }
        }
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        // The limit is the full rule count, which is never below the number of tabs, so every page
        // stays alive for toSubmit to read.
        viewPager.setOffscreenPageLimit(this.configBean.getUserRule().size());
        viewPager.setAdapter(adapter);
        // Tabs share the width evenly only when there are four or fewer; with more, each tab keeps
        // its own width.
        smartTabLayout.setDistributeEvenly(pages.size() <= 4);
        smartTabLayout.setViewPager(viewPager);

        // Only the first sub rule sets the settle checkbox, and an empty list leaves it unchanged.
        for (ProfitConfigBean.UserRuleBean subRule : configBean.getSubRule()) {
            cbSettle.setChecked(1 == subRule.getIsSettle());
            break;
        }

    }

    /**
     * Returns true when a rule of a different trade type has the given show group. For example,
     * type 2 and group 1 with rules (1, 1) and (2, 1) skips (2, 1), matches (1, 1) and returns
     * true. It needs configBean to be set.
     */
    private boolean hasShadowBean(int type, int group) {
        if (configBean.getUserRule() == null || configBean.getUserRule().isEmpty()) return false;
        for (ProfitConfigBean.UserRuleBean userRule : configBean.getUserRule()) {
            if (type == userRule.getTradeType()) continue;
            if (group == userRule.getShowGroup()) return true;
        }

        return false;
    }

    /**
     * Carries only the identifiers and the trade type, with no rule data.
     */
    public Bundle getSubDataByTradeType(int TradeType) {
        Bundle bundle = new Bundle();
        bundle.putInt("TradeType", TradeType);
        bundle.putInt("AgentId", AgentId);
        bundle.putInt("PosType", PosType);
        return bundle;
    }

    /**
     * Returns at most two entries, under "userRuleBean" and "subRuleBean". Each holds the first
     * rule with a matching trade type, and a key is absent when nothing matches. The map is empty
     * before the config loads.
     */
    public Map<String, ProfitConfigBean.UserRuleBean> getDataFromTradeType(int TradeType) {
        Map<String, ProfitConfigBean.UserRuleBean> beanMap = new ArrayMap<>();
        if (configBean == null){
            return beanMap;
        }
        for (ProfitConfigBean.UserRuleBean userRule : configBean.getUserRule()) {
            if (userRule.getTradeType() == TradeType) {
                beanMap .put("userRuleBean",userRule);
                break;
            }
        }

        for (ProfitConfigBean.UserRuleBean subRule : configBean.getSubRule()) {
            if (subRule.getTradeType() == TradeType) {
                beanMap .put("subRuleBean",subRule);
                break;
            }
        }

        return beanMap;
    }

    /***
     * Collects the user rules and sub rules of the given show group.
     *
     * @return map with the lists under "userRules" and "subRules"
     */

    public Map<String, List<ProfitConfigBean.UserRuleBean>> getListFromTradeType(int TradeType, int showGroup) {
        // Before the config loads, both keys still map to empty lists, so callers can read them
        // without null checks.
        Map<String, List<ProfitConfigBean.UserRuleBean>> beanMap = new ArrayMap<>();
        if (configBean==null){
            beanMap.put("userRules", new ArrayList<>());
            beanMap.put("subRules", new ArrayList<>());
            return beanMap;
        }

        // Rules are kept in config order, and the filter compares the show group only.
        List<ProfitConfigBean.UserRuleBean> userRules = new ArrayList<>();
        for (ProfitConfigBean.UserRuleBean userRule : configBean.getUserRule()) {
            if (userRule.getShowGroup() == showGroup) {
                userRules.add(userRule);
            }
        }

        beanMap .put("userRules",userRules);

        List<ProfitConfigBean.UserRuleBean> subRules = new ArrayList<>();
        for (ProfitConfigBean.UserRuleBean subRule : configBean.getSubRule()) {
            if (subRule.getShowGroup() == showGroup) {
                subRules.add(subRule);
            }
        }
        beanMap .put("subRules",subRules);

        return beanMap;
    }

    /**
     * Public setter for the settle checkbox, whose state toSubmit sends as IsSettle, 1 or 0.
     */
    public void oneKeySettingCall(boolean cbChecked) {
        cbSettle.setChecked(cbChecked);
    }

    /**
     * Both fee getters required by the view interface return 0 on this screen.
     */
    @Override
    public double getFeeRate() {
        return 0;
    }

    @Override
    public double getSingleFee() {
        return 0;
    }
}
