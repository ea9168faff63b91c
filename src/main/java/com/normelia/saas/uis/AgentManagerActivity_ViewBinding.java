/*
 * Finds AgentManagerActivity's annotated views under a root view and fills its fields. Taps on the
 * agent label, the sub-agent flag and Query go to onViewClicked through debouncing listeners.
 * Those three clickable views are stored here so unbind can detach them. unbind clears every bound
 * field and throws if it is called twice.
 */
package com.normelia.saas.uis;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AgentManagerActivity_ViewBinding implements Unbinder {
  private AgentManagerActivity target;

  /**
   * This and the next two fields keep the clickable views only for removing their listeners in
   * unbind.
   */
  private View view7f0b014b;

  private View view7f0b014c;

  private View view7f0b0127;

  public AgentManagerActivity_ViewBinding(AgentManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AgentManagerActivity_ViewBinding(final AgentManagerActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // The keyword field has no listener, because its text is only read when a request is built.
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.etKeyword, "field 'etKeyword'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tvAgentName, "field 'tvAgentName' and method 'onViewClicked'");
    target.tvAgentName = Utils.castView(view, R.id.tvAgentName, "field 'tvAgentName'", AppCompatTextView.class);
    view7f0b014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvContainSub, "field 'tvContainSub' and method 'onViewClicked'");
    target.tvContainSub = Utils.castView(view, R.id.tvContainSub, "field 'tvContainSub'", AppCompatTextView.class);
    view7f0b014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Query has no field in the activity, so only its view is stored for unbinding.
    view = Utils.findRequiredView(source, R.id.btnQuery, "method 'onViewClicked'");
    view7f0b0127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentManagerActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etKeyword = null;
    target.tvAgentName = null;
    target.tvContainSub = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing each listener drops the views' reference to the activity before the stored views
    // are cleared.
    view7f0b014b.setOnClickListener(null);
    view7f0b014b = null;
    view7f0b014c.setOnClickListener(null);
    view7f0b014c = null;
    view7f0b0127.setOnClickListener(null);
    view7f0b0127 = null;
  }
}
