/*
 * Binds views of AgentSettingActiveActivity's layout to its fields and sends clicks on two of them
 * to its onViewClicked method. The constructor looks up five views by id under a root view and
 * assigns them to the activity. It then attaches a debouncing listener to the linOneKeySetting and
 * btnSubmit views. unbind clears those fields and listeners, and it may succeed only once per
 * binding.
 */
package com.normelia.saas.uis;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.hjq.bar.TitleBar;

public class AgentSettingActiveActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AgentSettingActiveActivity target;

  /**
   * Holds the linOneKeySetting view only so unbind can remove its click listener. That view is
   * never stored on the activity.
   */
  private View view7f0b014e;

  private View view7f0b0154;

  public AgentSettingActiveActivity_ViewBinding(AgentSettingActiveActivity target) {
    // With no root given, lookups search the window's decor view. The activity's content must
    // already be set, or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public AgentSettingActiveActivity_ViewBinding(final AgentSettingActiveActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup throws if source has no view with this id or the view is not of the given
    // class. The quoted text names the member in that error. Assignments run in order, so a
    // failure leaves the earlier fields set.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cbAll, "field 'cbAll'", AppCompatCheckBox.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.imgCheck, "field 'imgCheck'", AppCompatImageView.class);
    target.tvOneKeySetting = Utils.findRequiredViewAsType(source, R.id.tvOneKeySetting, "field 'tvOneKeySetting'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.linOneKeySetting, "method 'onViewClicked'");
    view7f0b014e = view;
    // The listener is an anonymous class that captures target, which is why the constructor
    // parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both bound views call the same onViewClicked, so the activity must tell them apart
        // itself, for example by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    view7f0b0154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentSettingActiveActivity target = this.target;
    // target is read once and then nulled, so a repeat call finds null here and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.cbAll = null;
    target.recyclerView = null;
    target.imgCheck = null;
    target.tvOneKeySetting = null;

    // Removing the listener releases the anonymous class's reference to the activity, so the view
    // no longer keeps it reachable.
    view7f0b014e.setOnClickListener(null);
    view7f0b014e = null;
    view7f0b0154.setOnClickListener(null);
    view7f0b0154 = null;
  }
}
