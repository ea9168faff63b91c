/*
 * Screen for editing an agent's per-period activation reward rules for one POS type: it loads a
 * rule config and the trade-type and check-mode choice lists through the presenter, shows one
 * editable row per period, and submits the edited rows. The presenter reports back through the
 * view callbacks: config, enums, text input, type choice, success and error. All of these mutate
 * the adapter's row list, which is the shared state. When CanAddPeriod is 1, the user appends new
 * periods and only the last added row can be deleted. When it is 0, rows are ticked instead, and
 * ticks cascade across periods. Submit validates every row that will be sent, serializes them to
 * JSON and sends them after a safe-code prompt.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.normelia.saas.R;
import com.normelia.saas.model.ActiveConfigBean;
import com.normelia.saas.model.EnumBean;
import com.normelia.saas.present.AgentSettingActiveP;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.SafeCodeCallBack;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.AgentSettingActiveV;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.util.TextInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class AgentSettingActiveActivity extends LoginedActivity<AgentSettingActiveP>
    implements AgentSettingActiveV {

  @BindView(R.id.titleBar)
  TitleBar titleBar;
  @BindView(R.id.cbAll)
  AppCompatCheckBox cbAll;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.imgCheck)
  AppCompatImageView imgCheck;
  @BindView(R.id.tvOneKeySetting)
  AppCompatTextView tvOneKeySetting;

  /**
   * Holds the last loaded config and stays null until onConfigSuccess runs. Adding, submitting and
   * one-key setting all do nothing (or refetch) while it is null.
   */
  private ActiveConfigBean configBean;
  /**
   * Its data list is the live row list that every handler reads and edits by position; for most of
   * the screen it is the config's SubRules list.
   */
  private BaseQuickAdapter<ActiveConfigBean.RulesBean, BaseViewHolder> adapter;
  /**
   * Trade-type and check-mode choices; they stay null until an enum response arrives, and a tap on
   * either row then triggers a refetch instead of opening a dialog.
   */
  private List<EnumBean.KVBean> trades;
  private List<EnumBean.KVBean> checkModes;
  /**
   * Both come from intent extras (default 0); they are passed to GetConfig and to the submit body.
   */
  private int AgentId;
  private int PosType;

  @Override
  public void initData(Bundle savedInstanceState) {
    ImmersionBar.with(this)
        .statusBarDarkFont(true, 0.2f)
        .titleBar(titleBar)
        .init();
    titleBar.setTitle(getIntent().getStringExtra("title"));
    titleBar.setRightTitleColor(Color.BLACK);
    titleBar.setOnTitleBarListener(new OnTitleBarListener() {
      @Override
      public void onLeftClick(TitleBar titleBar) {
        finish();
      }

      @Override
      public void onRightClick(TitleBar titleBar) {
        // Without a config it is not known whether periods may be added, so the tap only retries
        // the config request.
        if (configBean == null) {
          getP().GetConfig(AgentId, PosType);
          return;
        }

        // Only in add mode: the new row takes the next period number and name from the presenter,
        // starts with blank amounts and the config's default rate, and is editable (isAdd) and
        // deletable (isLastDel).
        if (1 == configBean.getCanAddPeriod()) {
          ActiveConfigBean.RulesBean rulesBean = new ActiveConfigBean.RulesBean();
          rulesBean.setPeriod(getP().getNextPeriod(adapter.getData()));
          rulesBean.setPeriodName(getP().getNextPeriodName(rulesBean.getPeriod()));
          rulesBean.setIsReward(0);
          rulesBean.setStartDays(0);
          rulesBean.setEndDays(0);
          rulesBean.setTradeAmount(0);
          rulesBean.setTradeAmountStr("");
          rulesBean.setRewardAmount(0);
          rulesBean.setRewardAmountStr("");
          rulesBean.setReRewardAmount(0);
          rulesBean.setReRewardAmountStr("");
          rulesBean.setRewardRate(0.0);
          rulesBean.setRewardRateStr(configBean.getDefaultRate());
          rulesBean.setAdd(true);
          rulesBean.setLastDel(true);

          // Deletion is allowed on the last row only, so the previous last row loses its delete
          // flag before the new row is appended.
          int size = adapter.getData().size();
          if (size > 0) {
            if (adapter.getData().get(size - 1).isLastDel()) {
              adapter.getData().get(size - 1).setLastDel(false);
              adapter.notifyItemChanged(size - 1);
            }
          }
          adapter.addData(rulesBean);
          recyclerView.smoothScrollToPosition(adapter.getData().size() - 1);
        }
      }
    });
    AgentId = getIntent().getIntExtra("AgentId", 0);
    PosType = getIntent().getIntExtra("PosType", 0);
    adapter = new BaseQuickAdapter<ActiveConfigBean.RulesBean, BaseViewHolder>(
        R.layout.item_agent_setting_active) {
      @Override
      protected void convert(BaseViewHolder helper, ActiveConfigBean.RulesBean item) {
        // In select mode the period name carries a red or grey check icon reflecting the row's
        // selection; the two leading spaces pad the text away from that icon.
        if (configBean.getCanAddPeriod() == 0) {
          ViewUtils.setDrawable(AgentSettingActiveActivity.this.context,
              (AppCompatTextView) helper.getView(R.id.tvName),
              3,
              item.isSelected() ? R.mipmap.check_red : R.mipmap.check_grey);
          helper.setText(R.id.tvName, "  " + item.getPeriodName());
        } else {
          helper.setText(R.id.tvName, item.getPeriodName());
        }

        helper.setText(R.id.tvStartDays, "" + item.getStartDays());
        helper.setText(R.id.tvEndDays, "" + item.getEndDays());

        helper.setText(R.id.tvTradeAmount, item.getTradeAmountStr());
        helper.setText(R.id.tvTradeType, item.getTradeTypeName());
        helper.setText(R.id.tvCheckMode, item.getCheckModeName());
        helper.setText(R.id.tvRewardAmount, item.getRewardAmountStr());
        helper.setText(R.id.tvReRewardAmount, item.getReRewardAmountStr());
        helper.setText(R.id.tvRewardRate, item.getRewardRateStr());

        // Both arrows are drawn black only for rows the user added, matching the rule that only
        // those rows open the type dialogs.
        ViewUtils.setDrawable(AgentSettingActiveActivity.this.context,
            (AppCompatTextView) helper.getView(R.id.tvTradeTypeArrow),
            3,
            item.isAdd() ? R.mipmap.icon_right_black : R.mipmap.icon_right_white);
        ViewUtils.setDrawable(AgentSettingActiveActivity.this.context,
            (AppCompatTextView) helper.getView(R.id.tvCheckModeArrow),
            3,
            item.isAdd() ? R.mipmap.icon_right_black : R.mipmap.icon_right_white);
        helper.setGone(R.id.tvDel, !item.isLastDel());
        AppCompatCheckBox cb = helper.getView(R.id.cbReward);
        // The listener is detached before setting the checked state, because holders are recycled;
        // otherwise the old row's listener would write this row's state into the previous item.
        cb.setOnCheckedChangeListener(null);
        cb.setChecked(1 == item.getIsReward());
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            item.setIsReward(isChecked ? 1 : 0);
          }
        });
      }
    };
    // Each listed child id is routed to the switch below; the row object is fetched by adapter
    // position at click time.
    adapter.addChildClickViewIds(R.id.tvName, R.id.tvStartDays, R.id.tvEndDays, R.id.tvTradeAmount,
        R.id.tvRewardAmount, R.id.tvReRewardAmount, R.id.tvRewardRate, R.id.linTradeType,
        R.id.linCheckMode, R.id.tvDel);
    adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        ActiveConfigBean.RulesBean rulesBean =
            (ActiveConfigBean.RulesBean) adapter.getData().get(position);
        switch (view.getId()) {
          case R.id.tvName:
            // Name taps matter only in select mode. Selecting a period also selects every earlier
            // period, and deselecting it clears its reward flag and deselects every later period.
            // Example: with periods 1 to 4 all selected, untapping 2 leaves only 1 selected.
            if (configBean.getCanAddPeriod() == 0) {
              rulesBean.setSelected(!rulesBean.isSelected());
              if (!rulesBean.isSelected()) {
                rulesBean.setIsReward(0);
              }

              if (rulesBean.isSelected()) {
                for (ActiveConfigBean.RulesBean bean : AgentSettingActiveActivity.this.adapter.getData()) {
                  if (bean.getPeriod() < rulesBean.getPeriod()) {
                    bean.setSelected(true);
                  }
                }
              } else {
                for (ActiveConfigBean.RulesBean bean : AgentSettingActiveActivity.this.adapter.getData()) {
                  if (bean.getPeriod() > rulesBean.getPeriod()) {
                    bean.setSelected(false);
                  }
                }
              }
              onCheckChangeListener();
              adapter.notifyDataSetChanged();
            }
            break;
          case R.id.tvStartDays: {
            // Day ranges are editable only on rows the user added; existing periods keep their
            // days.
            if (rulesBean.isAdd()) {
              getP().showInputDialog(position, "请输入开始天数", true, (AppCompatTextView) view);
            }
            break;
          }
          case R.id.tvEndDays: {
            if (rulesBean.isAdd()) {
              getP().showInputDialog(position, "请输入结束天数", true, (AppCompatTextView) view);
            }
            break;
          }
          // Amount and rate fields open the input dialog on every row; the values come back
          // through onInputCallBack.
          case R.id.tvTradeAmount:
            getP().showInputDialog(position, "请输入完成交易金额", false, (AppCompatTextView) view);
            break;
          case R.id.tvRewardAmount:
            getP().showInputDialog(position, "请输入奖励金额", false, (AppCompatTextView) view);
            break;
          case R.id.tvReRewardAmount:
            getP().showInputDialog(position, "输入重复注册奖励金额", false, (AppCompatTextView) view);
            break;
          case R.id.tvRewardRate:
            getP().showInputDialog(position, "输入奖励比例", false, (AppCompatTextView) view);
            break;
          case R.id.linTradeType: {
            // If the choice lists have not loaded yet, they are requested again and the tap is
            // dropped; the user must tap again once they arrive.
            if (trades == null) {
              getP().GetEnum();
              return;
            }

            if (rulesBean.isAdd()) {
              getP().showTypeSelectDialog(trades, true, position);
            }
            break;
          }
          case R.id.linCheckMode: {
            if (checkModes == null) {
              getP().GetEnum();
              return;
            }

            if (rulesBean.isAdd()) {
              getP().showTypeSelectDialog(checkModes, false, position);
            }
            break;
          }
          case R.id.tvDel: {
            // The confirmation is offered only on the row flagged as last-deletable; after
            // removal, onListChange moves the flag to the new last row if that row is also
            // user-added.
            if (rulesBean.isLastDel()) {
              MessageDialog.show("提示", "是否删除此项？", "确定", "取消")
                  .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#666666")))
                  .setOkButtonClickListener((baseDialog, v) -> {
                    adapter.remove(position);
                    onListChange();
                    return false;
                  });
            }
            break;
          }
        }
      }
    });
    recyclerView.setLayoutManager(new LinearLayoutManager(context));
    recyclerView.setAdapter(adapter);

    cbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed limits the bulk change to real user taps, so the programmatic setChecked in
        // onCheckChangeListener does not select or clear every row.
        if (buttonView.isPressed()) {
          for (ActiveConfigBean.RulesBean bean : adapter.getData()) {
            bean.setSelected(isChecked);
            // Unticking all also clears every reward flag, matching the single-row deselect
            // behaviour.
            if (!isChecked) {
              bean.setIsReward(0);
            }
          }
          adapter.notifyDataSetChanged();
        }
      }
    });

    tvOneKeySetting.setText(AppTools.getTemplateBean().AgentSettingActiveRewardHint);
    // Config and enums are requested in parallel; the screen stays empty and inert until
    // onConfigSuccess fills the list.
    getP().GetConfig(AgentId, PosType);
    getP().GetEnum();
  }

  @OnClick({R.id.linOneKeySetting, R.id.btnSubmit})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.linOneKeySetting:
        OneKeySetting();
        break;
      case R.id.btnSubmit:
        toSubmit();
        break;
    }
  }

  /**
   * Builds one map per row to send, checking fields in a fixed order. The first missing or
   * non-numeric field shows a toast naming the period and aborts the whole submit, so nothing is
   * sent partially.
   */
  private void toSubmit() {
    if (configBean == null) {
      return;
    }
    List<Map<String, Object>> maps = new ArrayList<>();
    for (ActiveConfigBean.RulesBean bean : adapter.getData()) {
      // In select mode unselected rows are left out; in add mode every row is sent.
      if (configBean.getCanAddPeriod() == 0 && !bean.isSelected()) {
        continue;
      }

      Map<String, Object> map = new HashMap<>();
      map.put("Period", bean.getPeriod());
      if (bean.isAdd()) {
        // User-added rows must have a day range; 0 and 0 means it was never entered. Rows from the
        // config send their days unchanged.
        if (bean.getStartDays() == 0 && bean.getEndDays() == 0) {
          T.showShort(context, bean.getPeriodName() + "-请输入天数");
          return;
        }
        map.put("StartDays", bean.getStartDays());
        map.put("EndDays", bean.getEndDays());
      } else {
        map.put("StartDays", bean.getStartDays());
        map.put("EndDays", bean.getEndDays());
      }

      if (TextUtils.isEmpty(bean.getTradeAmountStr())) {
        T.showShort(context, bean.getPeriodName() + "-请输入交易金额");
        return;
      } else {
        if (!StringUtil.isDoubleNumber(bean.getTradeAmountStr())) {
          T.showShort(context, bean.getPeriodName() + "-请输入正确的交易金额");
          return;
        }
      }
      // Amounts and rate are sent as the entered strings, after StringUtil.isDoubleNumber has
      // accepted them; the numeric fields on the row are not used here.
      map.put("TradeAmount", bean.getTradeAmountStr());
      if (TextUtils.isEmpty(bean.getTradeTypeName())) {
        T.showShort(context, bean.getPeriodName() + "-请选择交易类型");
        return;
      }
      map.put("TradeType", bean.getTradeType());

      if (TextUtils.isEmpty(bean.getCheckModeName())) {
        T.showShort(context, bean.getPeriodName() + "-请选择考核方式");
        return;
      }
      map.put("CheckMode", bean.getCheckMode());

      if (TextUtils.isEmpty(bean.getRewardAmountStr())) {
        T.showShort(context, bean.getPeriodName() + "-请输入奖励金额");
        return;
      } else {
        if (!StringUtil.isDoubleNumber(bean.getRewardAmountStr())) {
          T.showShort(context, bean.getPeriodName() + "-请输入正确的奖励金额");
          return;
        }
      }
      map.put("RewardAmount", bean.getRewardAmountStr());

      if (TextUtils.isEmpty(bean.getReRewardAmountStr())) {
        T.showShort(context, bean.getPeriodName() + "-请输入重复注册金额");
        return;
      } else {
        if (!StringUtil.isDoubleNumber(bean.getReRewardAmountStr())) {
          T.showShort(context, bean.getPeriodName() + "-请输入正确的重复注册金额");
          return;
        }
      }
      map.put("ReRewardAmount", bean.getReRewardAmountStr());
      if (TextUtils.isEmpty(bean.getRewardRateStr())) {
        T.showShort(context, bean.getPeriodName() + "-请输入奖励比例");
        return;
      }
      if(!StringUtil.isDoubleNumber(bean.getRewardRateStr())){
        T.showShort(context, bean.getPeriodName() + "-请输入正确的奖励比例");
        return;
      }
      map.put("RewardRate", bean.getRewardRateStr());
      map.put("IsReward", bean.getIsReward());
      maps.add(map);
    }

    // Only select mode demands at least one row; in add mode an empty list can be submitted.
    if (configBean.getCanAddPeriod() == 0 && maps.isEmpty()) {
      T.showShort(context, "请先选择");
      return;
    }

    Map<String, Object> bodys = new HashMap<>();
    bodys.put("AgentId", AgentId);
    bodys.put("PosType", PosType);
    // Rules goes in as a JSON string nested inside the body map, not as a nested structure.
    bodys.put("Rules", new Gson().toJson(maps));
    // The safe-code dialog receives the config's IsUpdate flag. The request is sent only from its
    // callback, with the entered code added to the same body map.
    AppTools.showSafeCodeDialog(context, configBean.getIsUpdate(), new SafeCodeCallBack() {
      @Override
      public void onCodeCall(String SafeCode) {
        bodys.put("SafeCode", SafeCode);
        getP().SettingConfig(bodys);
      }
    });
  }

  /**
   * Replaces the row list with copies of the user's total rules, values included. If cloning
   * fails, the original object itself goes into the list, so edits would then reach the user rules
   * too.
   */
  private void OneKeySetting() {
    if (configBean == null) {
      return;
    }
    configBean.getSubRules().clear();
    configBean.getSubRules().addAll(configBean.getUserTotalRules().stream()
        .map(bean -> {
          try {
            return (ActiveConfigBean.RulesBean) bean.clone();
          } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return bean;
          }
        }).collect(Collectors.toList()));
    adapter.setList(configBean.getSubRules());
    onCheckChangeListener();
    // The check image is set to red once and never reset by this screen.
    imgCheck.setImageResource(R.mipmap.check_red);
  }

  @Override
  public void onSettingSuccess(String msg) {
    T.showShort(context, msg);
    // Closes the screen after a successful save so the caller sees the new state.
    finish();
  }

  @Override
  public void onError(String msg) {
    T.showShort(context, msg);
  }

  @Override
  public void onConfigSuccess(ActiveConfigBean bean) {
    // Stored even when null, which sends later taps back through the refetch paths.
    configBean = bean;
    if (bean != null) {
      // The config's IsUpdate flag is handed to AppTools.setSettingSubmitText for the submit
      // button.
      AppTools.setSettingSubmitText(this, configBean.getIsUpdate());
      if (1 == bean.getCanAddPeriod()) {
        titleBar.setRightTitle("添加");
        cbAll.setVisibility(View.GONE);
      } else {
        cbAll.setVisibility(View.VISIBLE);
      }

      if (configBean.getSubRules() == null) {
        configBean.setSubRules(new ArrayList<>());
      }
      // Every user total rule whose period is not already among SubRules is added as a blank
      // clone: amounts cleared, default rate applied, unselected. A clone failure skips that
      // period. Example: SubRules for periods 1 and 2 and user rules for 1 to 3 give a third blank
      // row for period 3.
      for (ActiveConfigBean.RulesBean bean1 : configBean.getUserTotalRules()) {
        if (!isSelected(bean1.getPeriod())) {
          try {
            ActiveConfigBean.RulesBean rulesBean = (ActiveConfigBean.RulesBean) bean1.clone();
            rulesBean.setIsReward(0);
            rulesBean.setTradeAmount(0);
            rulesBean.setTradeAmountStr("");
            rulesBean.setRewardAmount(0);
            rulesBean.setRewardAmountStr("");
            rulesBean.setReRewardAmount(0);
            rulesBean.setReRewardAmountStr("");
            rulesBean.setRewardRate(0.0);
            rulesBean.setRewardRateStr(configBean.getDefaultRate());
            rulesBean.setSelected(false);
            configBean.getSubRules().add(rulesBean);
          } catch (CloneNotSupportedException e) {
            e.printStackTrace();
          }
        }
      }
      // Rows are ordered by ascending period, which the cascade ticking and the last-row delete
      // rule rely on.
      Collections.sort(configBean.getSubRules(), new Comparator<ActiveConfigBean.RulesBean>() {
        @Override
        public int compare(ActiveConfigBean.RulesBean o1, ActiveConfigBean.RulesBean o2) {
          return o1.getPeriod() > o2.getPeriod() ? 1 : -1;
        }
      });

      // In add mode, any row whose period is not among the user's total rules is treated as
      // user-added: its days and types become editable, and it can be the deletable last row.
      if (1 == bean.getCanAddPeriod()) {
        for (ActiveConfigBean.RulesBean item : configBean.getSubRules()) {
          if (!isExistInUser(item.getPeriod())) {
            item.setAdd(true);
          }
        }
      }

      adapter.setList(configBean.getSubRules());
      onListChange();

      // In select mode the select-all box is synced with the loaded selection.
      if (configBean.getCanAddPeriod() == 0) {
        onCheckChangeListener();
      }
    }
  }

  @Override
  public void onInputCallBack(int position, String value, AppCompatTextView textView) {
    ActiveConfigBean.RulesBean rulesBean =
        (ActiveConfigBean.RulesBean) adapter.getData().get(position);
    switch (textView.getId()) {
      case R.id.tvStartDays:
        if (!StringUtil.isNumber(value)) {
          T.showShort(context, "请输入整数开始天数");
          return;
        }
        // An end of 0 counts as unset, so no range check is made. Example: with end 30, a start of
        // 40 is rejected, while a start of 30 is accepted.
        if (rulesBean.getEndDays() > 0) {
          if (Integer.parseInt(value) > rulesBean.getEndDays()) {
            T.showShort(context, "开始天数不能大于结束天数");
            return;
          }
        }
        rulesBean.setStartDays(Integer.parseInt(value));
        break;
      case R.id.tvEndDays:
        if (!StringUtil.isNumber(value)) {
          T.showShort(context, "请输入整数结束天数");
          return;
        }

        if (rulesBean.getStartDays() > 0) {
          if (rulesBean.getStartDays() > Integer.parseInt(value)) {
            T.showShort(context, "开始天数不能大于结束天数");
            return;
          }
        }
        rulesBean.setEndDays(Integer.parseInt(value));
        break;
      // Amounts and rate are stored as raw text here; they are checked for being numeric only at
      // submit.
      case R.id.tvTradeAmount:
        rulesBean.setTradeAmountStr(value);
        break;
      case R.id.tvRewardAmount:
        rulesBean.setRewardAmountStr(value);
        break;
      case R.id.tvReRewardAmount:
        rulesBean.setReRewardAmountStr(value);
        break;
      case R.id.tvRewardRate:
        rulesBean.setRewardRateStr(value);
        break;
    }
    adapter.notifyItemChanged(position);
  }

  @Override
  public void onEnumSuccess(EnumBean bean) {
    // Both lists are refilled only when the response and its trade-type list are non-null. The
    // lists are created on first use and then cleared and reused.
    if (bean != null && bean.getTradeType() != null) {
      if (trades == null) {
        trades = new ArrayList<>();
      }
      trades.clear();
      trades.addAll(bean.getRuleTradeType());
    }

    if (bean != null && bean.getTradeType() != null) {
      if (checkModes == null) {
        checkModes = new ArrayList<>();
      }
      checkModes.clear();
      checkModes.addAll(bean.getCheckMode());
    }
  }

  @Override
  public void onTypeSelect(EnumBean.KVBean value, boolean isTrade, int position) {
    // isTrade says which dialog produced the choice, and so which id and name pair on the row is
    // overwritten.
    if (isTrade) {
      adapter.getData().get(position).setTradeType(value.getId());
      adapter.getData().get(position).setTradeTypeName(value.getName());
    } else {
      adapter.getData().get(position).setCheckMode(value.getId());
      adapter.getData().get(position).setCheckModeName(value.getName());
    }

    adapter.notifyItemChanged(position);
  }

  /**
   * True when the period already has a row in the config's SubRules, whether or not that row is
   * ticked.
   */
  private boolean isSelected(int period) {
    return configBean.getSubRules().stream().anyMatch(item -> item.getPeriod() == period);
  }

  private void onCheckChangeListener() {
    // True when no row is unselected, so an empty list also ticks the box.
    boolean isCheck = !adapter.getData().stream().anyMatch(item -> !item.isSelected());
    cbAll.setChecked(isCheck);
  }

  /**
   * True when the period belongs to the user's total rules; such rows are treated as existing, not
   * user-added.
   */
  private boolean isExistInUser(int period) {
    return configBean.getUserTotalRules().stream().anyMatch(item -> item.getPeriod() == period);
  }

  @Override
  public AgentSettingActiveP newP() {
    return new AgentSettingActiveP();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_agent_setting_active;
  }

  /**
   * 集合变化
   */
  private void onListChange() {
    // When the last row is user-added, it becomes the only row with the delete flag. When it is an
    // existing period, the flags are left as they are.
    int size = adapter.getData().size();
    if (size > 0) {
      if (!isExistInUser(adapter.getData().get(size - 1).getPeriod())) {
        for (ActiveConfigBean.RulesBean bean : adapter.getData()) {
          bean.setLastDel(false);
        }
        adapter.getData().get(size - 1).setLastDel(true);
        adapter.notifyDataSetChanged();
      }
    }
  }
}
