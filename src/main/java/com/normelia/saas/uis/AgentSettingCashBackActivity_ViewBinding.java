/*
 * Connects AgentSettingCashBackActivity's fields to views in its layout and forwards clicks from
 * three views to its onViewClicked. Lookups run by id under one root view. btnSubmit is both
 * stored on the activity and made clickable. linCondition and linOneKeySetting are only made
 * clickable. unbind nulls the seven fields, detaches the three listeners, and throws if called
 * again.
 */
package com.normelia.saas.uis;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.hjq.bar.TitleBar;

public class AgentSettingCashBackActivity_ViewBinding implements Unbinder {
  private AgentSettingCashBackActivity target;

  /**
   * This and the two fields below keep the clickable views so unbind can reach them. Their names
   * are used as they stand.
   */
  private View view7f0b0154;

  private View view7f0b0155;

  private View view7f0b014e;

  public AgentSettingCashBackActivity_ViewBinding(AgentSettingCashBackActivity target) {
    // Searches the whole window's decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AgentSettingCashBackActivity_ViewBinding(final AgentSettingCashBackActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tvCondition, "field 'tvCondition'", AppCompatTextView.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cbAll, "field 'cbAll'", AppCompatCheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The single lookup result serves two purposes. It is cast into the btnSubmit field and also
    // receives the listener, so the view is not searched for twice.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    // castView throws if the found view is not an AppCompatButton, even though the lookup itself
    // succeeded.
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", AppCompatButton.class);
    view7f0b0154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here routes to this one method. onViewClicked receives the tapped
        // view in p0 and has to branch on it.
        target.onViewClicked(p0);
      }
    });
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.imgCheck, "field 'imgCheck'", AppCompatImageView.class);
    target.tvOneKeySetting = Utils.findRequiredViewAsType(source, R.id.tvOneKeySetting, "field 'tvOneKeySetting'", AppCompatTextView.class);
    // linCondition and linOneKeySetting get listeners but no activity field, so the activity
    // cannot reach them except through p0.
    view = Utils.findRequiredView(source, R.id.linCondition, "method 'onViewClicked'");
    view7f0b0155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linOneKeySetting, "method 'onViewClicked'");
    view7f0b014e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentSettingCashBackActivity target = this.target;
    // A second call fails here because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even while the activity object
    // itself is still referenced.
    target.titleBar = null;
    target.tvCondition = null;
    target.cbAll = null;
    target.recyclerView = null;
    target.btnSubmit = null;
    target.imgCheck = null;
    target.tvOneKeySetting = null;

    // Without this, the listeners would keep their captured reference to the activity for as long
    // as the views live.
    view7f0b0154.setOnClickListener(null);
    view7f0b0154 = null;
    view7f0b0155.setOnClickListener(null);
    view7f0b0155 = null;
    view7f0b014e.setOnClickListener(null);
    view7f0b014e = null;
  }
}
