/*
 * Connects RechargeRecordActivity's annotated fields and its onViewClicked handler to the views in
 * the layout. The constructor looks up each view by id, casts it to the field's type and stores it
 * on the activity. Four clickable views also get a debouncing listener that forwards the click to
 * onViewClicked, and they are kept in private fields so unbind can remove those listeners. unbind
 * may run once: it clears the target first, then nulls each bound field and listener.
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

public class RechargeRecordActivity_ViewBinding implements Unbinder {
  private RechargeRecordActivity target;

  private View view7f0803e5;

  private View view7f080358;

  private View view7f080357;

  private View view7f080099;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups throw.
   */
  public RechargeRecordActivity_ViewBinding(RechargeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeRecordActivity_ViewBinding(final RechargeRecordActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type. The string only names the field in
    // that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", AppCompatTextView.class);
    // tvStartDate is both a bound field and a click source, so it is looked up once, cast, kept
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.tvStartDate, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.tvStartDate, "field 'tvStartDate'", AppCompatTextView.class);
    view7f0803e5 = view;
    // Forwards to onViewClicked, which branches on the view id. Rapid repeat clicks are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCloseDate, "field 'tvCloseDate' and method 'onViewClicked'");
    target.tvCloseDate = Utils.castView(view, R.id.tvCloseDate, "field 'tvCloseDate'", AppCompatTextView.class);
    view7f080358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // tvClear and btnQuery have no field on the activity. They are held here only so unbind can
    // detach their listeners.
    view = Utils.findRequiredView(source, R.id.tvClear, "method 'onViewClicked'");
    view7f080357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQuery, "method 'onViewClicked'");
    view7f080099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeRecordActivity target = this.target;
    // A second unbind throws instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvCount = null;
    target.tvStartDate = null;
    target.tvCloseDate = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Detaching the listeners drops the views' references to the activity, which each anonymous
    // listener captured.
    view7f0803e5.setOnClickListener(null);
    view7f0803e5 = null;
    view7f080358.setOnClickListener(null);
    view7f080358 = null;
    view7f080357.setOnClickListener(null);
    view7f080357 = null;
    view7f080099.setOnClickListener(null);
    view7f080099 = null;
  }
}
