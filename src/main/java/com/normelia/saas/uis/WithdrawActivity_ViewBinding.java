/*
 * Connects WithdrawActivity's view fields and click handling to its inflated layout, and undoes
 * the connection on request. The constructor looks up each view by id under a root view, assigns
 * it to the activity's field, and routes clicks on three views to the activity's single
 * onViewClicked method. unbind must then run at most once, clearing those fields and detaching the
 * listeners.
 */
package com.normelia.saas.uis;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * The three clickable views are kept in these fields only so that unbind can detach their
   * listeners.
   */
  private View view7f0803f7;

  private View view7f08009c;

  private View view7f080340;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs, or the required lookups fail.
   */
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source, and the typed variants also
    // throw if the view is not of the named class; the quoted text only feeds that error message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", AppCompatEditText.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", AppCompatTextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", AppCompatTextView.class);
    target.tvFreezeAmountStr = Utils.findRequiredViewAsType(source, R.id.tvFreezeAmountStr, "field 'tvFreezeAmountStr'", AppCompatTextView.class);
    target.tvTaxDesc = Utils.findRequiredViewAsType(source, R.id.tvTaxDesc, "field 'tvTaxDesc'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tvTaxLink, "field 'tvTaxLink' and method 'onViewClicked'");
    target.tvTaxLink = Utils.castView(view, R.id.tvTaxLink, "field 'tvTaxLink'", AppCompatTextView.class);
    view7f0803f7 = view;
    // All three listeners call the same handler with the clicked view, so the activity tells them
    // apart by the view's id; the debouncing base class drops clicks that come in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btnSubmit, "field 'btnSubmit'", AppCompatButton.class);
    view7f08009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", AppCompatTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewChannel = Utils.findRequiredViewAsType(source, R.id.recyclerViewChannel, "field 'recyclerViewChannel'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // tvAll has no field on the activity; it is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.tvAll, "method 'onViewClicked'");
    view7f080340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etAmount = null;
    target.tvBalance = null;
    target.tvRule = null;
    target.tvFreezeAmountStr = null;
    target.tvTaxDesc = null;
    target.tvTaxLink = null;
    target.btnSubmit = null;
    target.tvCount = null;
    target.recyclerView = null;
    target.recyclerViewChannel = null;
    target.refreshLayout = null;

    // Each anonymous listener holds the activity, so leaving them attached would let these views
    // keep it reachable after unbind.
    view7f0803f7.setOnClickListener(null);
    view7f0803f7 = null;
    view7f08009c.setOnClickListener(null);
    view7f08009c = null;
    view7f080340.setOnClickListener(null);
    view7f080340 = null;
  }
}
