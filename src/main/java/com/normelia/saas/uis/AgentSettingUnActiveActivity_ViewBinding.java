/*
 * Attaches the activity's view fields and click handlers to a root view, using the window's decor
 * view when none is given. Each field is looked up by id with a required-view check. The three
 * clickable views forward to onViewClicked through debouncing listeners. unbind clears the fields
 * and listeners, and calling it a second time throws.
 */
package com.normelia.saas.uis;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.hjq.bar.TitleBar;

public class AgentSettingUnActiveActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private AgentSettingUnActiveActivity target;

  /**
   * These views are kept only so unbind can detach their click listeners.
   */
  private View tvUnActiveDaysView;

  private View linOneKeySettingView;

  private View btnSubmitView;

  public AgentSettingUnActiveActivity_ViewBinding(AgentSettingUnActiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentSettingUnActiveActivity_ViewBinding(final AgentSettingUnActiveActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.imgCheck, "field 'imgCheck'", AppCompatImageView.class);
    target.tvOneKeySetting = Utils.findRequiredViewAsType(source, R.id.tvOneKeySetting, "field 'tvOneKeySetting'", AppCompatTextView.class);
    target.linRoot = Utils.findRequiredViewAsType(source, R.id.linRoot, "field 'linRoot'", LinearLayoutCompat.class);
    // This view is both a field and a click target, so it is found once, cast for the field, and
    // the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.tvUnActiveDays, "field 'tvUnActiveDays' and method 'onViewClicked'");
    target.tvUnActiveDays = Utils.castView(view, R.id.tvUnActiveDays, "field 'tvUnActiveDays'", AppCompatTextView.class);
    tvUnActiveDaysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAmountStr = Utils.findRequiredViewAsType(source, R.id.tvAmountStr, "field 'tvAmountStr'", AppCompatEditText.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", AppCompatTextView.class);
    target.tvStandardHint = Utils.findRequiredViewAsType(source, R.id.tvStandardHint, "field 'tvStandardHint'", AppCompatTextView.class);
    // No field is bound for this view or the submit button; only the view reference is kept, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.linOneKeySetting, "method 'onViewClicked'");
    linOneKeySettingView = view;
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
  }

  @Override
  public void unbind() {
    AgentSettingUnActiveActivity target = this.target;
    // Guards against a double unbind, which would otherwise call methods on the views already set
    // to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgCheck = null;
    target.tvOneKeySetting = null;
    target.linRoot = null;
    target.tvUnActiveDays = null;
    target.tvAmountStr = null;
    target.tvTotalAmount = null;
    target.tvStandardHint = null;

    // Detaching the listeners removes the views' references to the activity held by the anonymous
    // listeners.
    tvUnActiveDaysView.setOnClickListener(null);
    tvUnActiveDaysView = null;
    linOneKeySettingView.setOnClickListener(null);
    linOneKeySettingView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
