/*
 * Connects AgentSettingActivity's annotated fields and click handler to the views of its layout.
 * The constructor finds each required view by id under a root view and stores it on the target. It
 * wires three views to onViewClicked through debouncing listeners. unbind reverses all of this,
 * nulling the fields and removing the listeners.
 */
package com.normelia.saas.uis;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.hjq.bar.TitleBar;

public class AgentSettingActivity_ViewBinding implements Unbinder {
  private AgentSettingActivity target;

  /**
   * Click views are kept so unbind can detach their listeners.
   */
  private View tvAgentNameClickView;

  private View tvAgentProductClickView;

  private View linOneKeySettingClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public AgentSettingActivity_ViewBinding(AgentSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentSettingActivity_ViewBinding(final AgentSettingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view has the wrong
    // type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tvAgentName, "field 'tvAgentName' and method 'onViewClicked'");
    target.tvAgentName = Utils.castView(view, R.id.tvAgentName, "field 'tvAgentName'", AppCompatTextView.class);
    tvAgentNameClickView = view;
    // The debouncing listener suppresses a second tap delivered before the main thread re-enables
    // clicks. It forwards the view to onViewClicked, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOneKeySetting = Utils.findRequiredViewAsType(source, R.id.tvOneKeySetting, "field 'tvOneKeySetting'", AppCompatTextView.class);
    target.tvAgentSettingTopHint = Utils.findRequiredViewAsType(source, R.id.tvAgentSettingTopHint, "field 'tvAgentSettingTopHint'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tvAgentProduct, "field 'tvAgentProduct' and method 'onViewClicked'");
    target.tvAgentProduct = Utils.castView(view, R.id.tvAgentProduct, "field 'tvAgentProduct'", AppCompatTextView.class);
    tvAgentProductClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.imgCheck, "field 'imgCheck'", AppCompatImageView.class);
    // linOneKeySetting has no field; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.linOneKeySetting, "method 'onViewClicked'");
    linOneKeySettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentSettingActivity target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvAgentName = null;
    target.tvOneKeySetting = null;
    target.tvAgentSettingTopHint = null;
    target.tvAgentProduct = null;
    target.recyclerView = null;
    target.imgCheck = null;

    // Listeners are removed so the views no longer hold the activity through their handlers.
    tvAgentNameClickView.setOnClickListener(null);
    tvAgentNameClickView = null;
    tvAgentProductClickView.setOnClickListener(null);
    tvAgentProductClickView = null;
    linOneKeySettingClickView.setOnClickListener(null);
    linOneKeySettingClickView = null;
  }
}
