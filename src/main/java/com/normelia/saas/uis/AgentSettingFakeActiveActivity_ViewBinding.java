/*
 * Connects the fields and click handler of AgentSettingFakeActiveActivity to the views of its
 * layout. The constructor looks up each bound view by id, stores it in the activity's field, and
 * routes clicks on the one-key row and the submit button to onViewClicked. unbind reverses all of
 * it, once.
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

public class AgentSettingFakeActiveActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private AgentSettingFakeActiveActivity target;

  /**
   * Kept so unbind can remove the click listener set on this view.
   */
  private View linOneKeySettingView;

  private View btnSubmitView;

  public AgentSettingFakeActiveActivity_ViewBinding(AgentSettingFakeActiveActivity target) {
    // The window's decor view is the root, so ids are searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AgentSettingFakeActiveActivity_ViewBinding(final AgentSettingFakeActiveActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the field name
    // goes into the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.imgCheck, "field 'imgCheck'", AppCompatImageView.class);
    target.tvOneKeySetting = Utils.findRequiredViewAsType(source, R.id.tvOneKeySetting, "field 'tvOneKeySetting'", AppCompatTextView.class);
    target.linCustomize = Utils.findRequiredViewAsType(source, R.id.linCustomize, "field 'linCustomize'", LinearLayoutCompat.class);
    target.tvNextMon = Utils.findRequiredViewAsType(source, R.id.tvNextMon, "field 'tvNextMon'", AppCompatTextView.class);
    target.tvStartDays = Utils.findRequiredViewAsType(source, R.id.tvStartDays, "field 'tvStartDays'", AppCompatEditText.class);
    target.tvEndDays = Utils.findRequiredViewAsType(source, R.id.tvEndDays, "field 'tvEndDays'", AppCompatEditText.class);
    target.tvTargetAmount = Utils.findRequiredViewAsType(source, R.id.tvTargetAmount, "field 'tvTargetAmount'", AppCompatEditText.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tvAmount, "field 'tvAmount'", AppCompatEditText.class);
    target.tvTradeType = Utils.findRequiredViewAsType(source, R.id.tvTradeType, "field 'tvTradeType'", AppCompatTextView.class);
    target.tvCheckMode = Utils.findRequiredViewAsType(source, R.id.tvCheckMode, "field 'tvCheckMode'", AppCompatTextView.class);
    target.linRoot = Utils.findRequiredViewAsType(source, R.id.linRoot, "field 'linRoot'", LinearLayoutCompat.class);
    View view;
    view = Utils.findRequiredView(source, R.id.linOneKeySetting, "method 'onViewClicked'");
    linOneKeySettingView = view;
    // The debouncing listener ignores further clicks until the current one has been handled on the
    // main thread, so a quick double tap reaches onViewClicked once.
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
    AgentSettingFakeActiveActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgCheck = null;
    target.tvOneKeySetting = null;
    target.linCustomize = null;
    target.tvNextMon = null;
    target.tvStartDays = null;
    target.tvEndDays = null;
    target.tvTargetAmount = null;
    target.tvAmount = null;
    target.tvTradeType = null;
    target.tvCheckMode = null;
    target.linRoot = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the activity.
    linOneKeySettingView.setOnClickListener(null);
    linOneKeySettingView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
