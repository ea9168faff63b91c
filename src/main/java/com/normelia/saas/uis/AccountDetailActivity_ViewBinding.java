/*
 * Finds AccountDetailActivity's annotated views under a root view and stores them in its fields.
 * Taps on the wallet type, the two dates, Clear and Query all go to onViewClicked through
 * debouncing listeners. The clickable views are also kept in this object so unbind can detach
 * their listeners. unbind then clears the activity's fields and works only once.
 */
package com.normelia.saas.uis;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AccountDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private AccountDetailActivity target;

  /**
   * This and the next four fields hold the clickable views only so unbind can remove their
   * listeners.
   */
  private View view7f0b0123;

  private View view7f0b0124;

  private View view7f0b0125;

  private View view7f0b0126;

  private View view7f0b0127;

  public AccountDetailActivity_ViewBinding(AccountDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AccountDetailActivity_ViewBinding(final AccountDetailActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing or the view is not a TitleBar. The quoted text names the field in
    // that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // tvWalletType is both a bound field and a click source, so it is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.tvWalletType, "field 'tvWalletType' and method 'onViewClicked'");
    target.tvWalletType = Utils.castView(view, R.id.tvWalletType, "field 'tvWalletType'", AppCompatTextView.class);
    view7f0b0123 = view;
    // The debouncing listener collapses rapid repeat taps, so onViewClicked does not send the same
    // query twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStartDate, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.tvStartDate, "field 'tvStartDate'", AppCompatTextView.class);
    view7f0b0124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCloseDate, "field 'tvCloseDate' and method 'onViewClicked'");
    target.tvCloseDate = Utils.castView(view, R.id.tvCloseDate, "field 'tvCloseDate'", AppCompatTextView.class);
    view7f0b0125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Clear and Query have no field in the activity. Only their listeners are set, and the views
    // are kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tvClear, "method 'onViewClicked'");
    view7f0b0126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    AccountDetailActivity target = this.target;
    // A second unbind throws instead of failing silently on the fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    target.titleBar = null;
    target.tvWalletType = null;
    target.tvStartDate = null;
    target.tvCloseDate = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing each listener drops the views' reference to the activity before the stored views
    // are released.
    view7f0b0123.setOnClickListener(null);
    view7f0b0123 = null;
    view7f0b0124.setOnClickListener(null);
    view7f0b0124 = null;
    view7f0b0125.setOnClickListener(null);
    view7f0b0125 = null;
    view7f0b0126.setOnClickListener(null);
    view7f0b0126 = null;
    view7f0b0127.setOnClickListener(null);
    view7f0b0127 = null;
  }
}
