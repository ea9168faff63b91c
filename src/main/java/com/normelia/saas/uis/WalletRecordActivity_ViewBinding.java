/*
 * Wires a WalletRecordActivity's views to its fields and its click handler, and later undoes that
 * wiring. The constructor looks up each view by id under a root view and casts it into the
 * activity's fields. Eight of these views also get a DebouncingOnClickListener that forwards to
 * target.onViewClicked, and those eight are kept in private fields here. unbind may run once after
 * construction. It clears the activity's fields, removes every listener it added and drops the
 * kept views, and a second call throws.
 */
package com.normelia.saas.uis;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WalletRecordActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private WalletRecordActivity target;

  /**
   * Each ...ClickView field keeps a view whose listener this binding set, so unbind can remove it.
   * tvClear and btnQuery have no activity field, so these fields are the only way to reach them.
   */
  private View tvDebitTypeClickView;

  private View tvPosTypeNameClickView;

  private View tvActiveTypeClickView;

  private View tvStartDateClickView;

  private View tvCloseDateClickView;

  private View imgFoldClickView;

  private View tvClearClickView;

  private View btnQueryClickView;

  public WalletRecordActivity_ViewBinding(WalletRecordActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set before
    // this runs; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public WalletRecordActivity_ViewBinding(final WalletRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view is of another type, and the
    // quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", AppCompatTextView.class);
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.etMerchantName, "field 'etMerchantName'", AppCompatEditText.class);
    target.etTerminalId = Utils.findRequiredViewAsType(source, R.id.etTerminalId, "field 'etTerminalId'", AppCompatEditText.class);
    // For views that are both fields and clickable, the view is found once, cast into the field,
    // kept for unbind, then given a listener. The local view is reused for each such block.
    view = Utils.findRequiredView(source, R.id.tvDebitType, "field 'tvDebitType' and method 'onViewClicked'");
    target.tvDebitType = Utils.castView(view, R.id.tvDebitType, "field 'tvDebitType'", AppCompatTextView.class);
    tvDebitTypeClickView = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick. All eight handlers
    // call the same onViewClicked, which must tell them apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPosTypeName, "field 'tvPosTypeName' and method 'onViewClicked'");
    target.tvPosTypeName = Utils.castView(view, R.id.tvPosTypeName, "field 'tvPosTypeName'", AppCompatTextView.class);
    tvPosTypeNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvActiveType, "field 'tvActiveType' and method 'onViewClicked'");
    target.tvActiveType = Utils.castView(view, R.id.tvActiveType, "field 'tvActiveType'", AppCompatTextView.class);
    tvActiveTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStartDate, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.tvStartDate, "field 'tvStartDate'", AppCompatTextView.class);
    tvStartDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCloseDate, "field 'tvCloseDate' and method 'onViewClicked'");
    target.tvCloseDate = Utils.castView(view, R.id.tvCloseDate, "field 'tvCloseDate'", AppCompatTextView.class);
    tvCloseDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgFold, "field 'imgFold' and method 'onViewClicked'");
    target.imgFold = Utils.castView(view, R.id.imgFold, "field 'imgFold'", AppCompatImageView.class);
    imgFoldClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linFold = Utils.findRequiredViewAsType(source, R.id.linFold, "field 'linFold'", LinearLayoutCompat.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Listener only: the activity holds no field for tvClear or btnQuery.
    view = Utils.findRequiredView(source, R.id.tvClear, "method 'onViewClicked'");
    tvClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQuery, "method 'onViewClicked'");
    btnQueryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletRecordActivity target = this.target;
    // A second unbind throws here instead of failing on the already-nulled click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binding no longer holds the activity.
    this.target = null;

    // Nulling the view references lets the view tree be released while the activity object still
    // exists.
    target.titleBar = null;
    target.tvCount = null;
    target.etMerchantName = null;
    target.etTerminalId = null;
    target.tvDebitType = null;
    target.tvPosTypeName = null;
    target.tvActiveType = null;
    target.tvStartDate = null;
    target.tvCloseDate = null;
    target.imgFold = null;
    target.linFold = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // The anonymous listeners capture target. Clearing them removes each view's link back to the
    // activity.
    tvDebitTypeClickView.setOnClickListener(null);
    tvDebitTypeClickView = null;
    tvPosTypeNameClickView.setOnClickListener(null);
    tvPosTypeNameClickView = null;
    tvActiveTypeClickView.setOnClickListener(null);
    tvActiveTypeClickView = null;
    tvStartDateClickView.setOnClickListener(null);
    tvStartDateClickView = null;
    tvCloseDateClickView.setOnClickListener(null);
    tvCloseDateClickView = null;
    imgFoldClickView.setOnClickListener(null);
    imgFoldClickView = null;
    tvClearClickView.setOnClickListener(null);
    tvClearClickView = null;
    btnQueryClickView.setOnClickListener(null);
    btnQueryClickView = null;
  }
}
