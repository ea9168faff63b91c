/*
 * Connects AgentSettingExtraActivity to its layout. The constructor finds each required view by
 * id, assigns it to the matching activity field, and gives six views debouncing click listeners
 * that all call onViewClicked. unbind reverses this once: it nulls the fields and detaches the
 * listeners. A second call throws, because the target reference is cleared on the first.
 */
package com.normelia.saas.uis;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.hjq.bar.TitleBar;

/**
 * Holds the activity and the clicked views so unbind can later undo every assignment and listener.
 */
public class AgentSettingExtraActivity_ViewBinding implements Unbinder {
  private AgentSettingExtraActivity target;

  /**
   * Click views are kept in fields only so unbind can remove their listeners; the activity has no
   * fields for them.
   */
  private View linOneKeySettingView;

  private View tvDelView;

  private View tvAddView;

  private View btnSubmitView;

  private View linCloseDateActiveView;

  private View linCloseDateProfitView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout.
   */
  public AgentSettingExtraActivity_ViewBinding(AgentSettingExtraActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or has the wrong type; the field or method name in the
   * message identifies which binding failed.
   */
  public AgentSettingExtraActivity_ViewBinding(final AgentSettingExtraActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.rvActive = Utils.findRequiredViewAsType(source, R.id.rvActive, "field 'rvActive'", RecyclerView.class);
    target.rvProfit = Utils.findRequiredViewAsType(source, R.id.rvProfit, "field 'rvProfit'", RecyclerView.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.imgCheck, "field 'imgCheck'", AppCompatImageView.class);
    target.tvOneKeySetting = Utils.findRequiredViewAsType(source, R.id.tvOneKeySetting, "field 'tvOneKeySetting'", AppCompatTextView.class);
    target.linRoot = Utils.findRequiredViewAsType(source, R.id.linRoot, "field 'linRoot'", LinearLayoutCompat.class);
    // cbReward and cbSettle are bound here but not read by the activity code.
    target.cbReward = Utils.findRequiredViewAsType(source, R.id.cbReward, "field 'cbReward'", AppCompatCheckBox.class);
    target.cbSettle = Utils.findRequiredViewAsType(source, R.id.cbSettle, "field 'cbSettle'", AppCompatCheckBox.class);
    target.tvCloseDateActive = Utils.findRequiredViewAsType(source, R.id.tvCloseDateActive, "field 'tvCloseDateActive'", AppCompatTextView.class);
    target.tvCloseDateProfit = Utils.findRequiredViewAsType(source, R.id.tvCloseDateProfit, "field 'tvCloseDateProfit'", AppCompatTextView.class);
    target.linOperation = Utils.findRequiredViewAsType(source, R.id.linOperation, "field 'linOperation'", LinearLayoutCompat.class);
    target.linActive = Utils.findRequiredViewAsType(source, R.id.linActive, "field 'linActive'", LinearLayoutCompat.class);
    target.linProfit = Utils.findRequiredViewAsType(source, R.id.linProfit, "field 'linProfit'", LinearLayoutCompat.class);
    target.tvActiveRuleName = Utils.findRequiredViewAsType(source, R.id.tvActiveRuleName, "field 'tvActiveRuleName'", AppCompatTextView.class);
    target.tvProfitRuleName = Utils.findRequiredViewAsType(source, R.id.tvProfitRuleName, "field 'tvProfitRuleName'", AppCompatTextView.class);
    // All six click views share one handler; onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.linOneKeySetting, "method 'onViewClicked'");
    linOneKeySettingView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap on submit does not send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDel, "method 'onViewClicked'");
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'onViewClicked'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linCloseDateActive, "method 'onViewClicked'");
    linCloseDateActiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linCloseDateProfit, "method 'onViewClicked'");
    linCloseDateProfitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentSettingExtraActivity target = this.target;
    // Clearing target first makes unbind single use; a second call fails here before touching any
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops the activity from using views after unbinding.
    target.titleBar = null;
    target.rvActive = null;
    target.rvProfit = null;
    target.imgCheck = null;
    target.tvOneKeySetting = null;
    target.linRoot = null;
    target.cbReward = null;
    target.cbSettle = null;
    target.tvCloseDateActive = null;
    target.tvCloseDateProfit = null;
    target.linOperation = null;
    target.linActive = null;
    target.linProfit = null;
    target.tvActiveRuleName = null;
    target.tvProfitRuleName = null;

    // Each listener is removed before its field is cleared, so the view no longer holds a
    // reference to the activity.
    linOneKeySettingView.setOnClickListener(null);
    linOneKeySettingView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    linCloseDateActiveView.setOnClickListener(null);
    linCloseDateActiveView = null;
    linCloseDateProfitView.setOnClickListener(null);
    linCloseDateProfitView = null;
  }
}
