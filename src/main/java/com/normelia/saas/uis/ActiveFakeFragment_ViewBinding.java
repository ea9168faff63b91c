/*
 * Binds the views of ActiveFakeFragment's layout to the fragment's fields and sends clicks from
 * nine of them to one handler, onViewClicked, which must tell them apart by the view it is given.
 * The constructor finds each view by id in the source root, casts it and stores it in the
 * fragment. It keeps each clickable view in a field of its own so that unbind can later remove
 * that view's listener. unbind reverses all of this and may be called only once.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActiveFakeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private ActiveFakeFragment target;

  /**
   * Each of these holds a view that was given a click listener, so unbind can detach it. Views
   * that are bound only as fields need no entry here.
   */
  private View tvContainSubClick;
  private View tvAgentNameClick;
  private View tvPosTypeNameClick;
  private View tvActiveTypeClick;
  private View tvStartDateClick;
  private View tvCloseDateClick;
  private View imgFoldClick;
  private View tvClearClick;
  private View btnQueryClick;

  /**
   * source is the root view to search. Each lookup throws IllegalStateException, with the quoted
   * description, if the id is missing from the layout. castView throws if the view has the wrong
   * class, so a layout mismatch fails at bind time and not later as a null.
   */
  public ActiveFakeFragment_ViewBinding(final ActiveFakeFragment target, View source) {
    this.target = target;

    View view;
    // view is reused for every lookup that also needs a listener, so the field, the saved click
    // view and the listener must all be set before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.tvContainSub, "field 'tvContainSub' and method 'onViewClicked'");
    target.tvContainSub = Utils.castView(view, R.id.tvContainSub, "field 'tvContainSub'", AppCompatTextView.class);
    tvContainSubClick = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // handled within the same frame, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", AppCompatTextView.class);
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.etMerchantName, "field 'etMerchantName'", AppCompatEditText.class);
    // Despite the tv prefix, this view must be an AppCompatEditText in the layout, the same as
    // etMerchantName.
    target.tvTerminalId = Utils.findRequiredViewAsType(source, R.id.tvTerminalId, "field 'tvTerminalId'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tvAgentName, "field 'tvAgentName' and method 'onViewClicked'");
    target.tvAgentName = Utils.castView(view, R.id.tvAgentName, "field 'tvAgentName'", AppCompatTextView.class);
    tvAgentNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPosTypeName, "field 'tvPosTypeName' and method 'onViewClicked'");
    target.tvPosTypeName = Utils.castView(view, R.id.tvPosTypeName, "field 'tvPosTypeName'", AppCompatTextView.class);
    tvPosTypeNameClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvActiveType, "field 'tvActiveType' and method 'onViewClicked'");
    target.tvActiveType = Utils.castView(view, R.id.tvActiveType, "field 'tvActiveType'", AppCompatTextView.class);
    tvActiveTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStartDate, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.tvStartDate, "field 'tvStartDate'", AppCompatTextView.class);
    tvStartDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCloseDate, "field 'tvCloseDate' and method 'onViewClicked'");
    target.tvCloseDate = Utils.castView(view, R.id.tvCloseDate, "field 'tvCloseDate'", AppCompatTextView.class);
    tvCloseDateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgFold, "field 'imgFold' and method 'onViewClicked'");
    target.imgFold = Utils.castView(view, R.id.imgFold, "field 'imgFold'", AppCompatImageView.class);
    imgFoldClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linFold = Utils.findRequiredViewAsType(source, R.id.linFold, "field 'linFold'", LinearLayoutCompat.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The layout id smart_refresh_layout does not match the field name refreshLayout. Renaming
    // either one must keep this pairing.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // tvClear and btnQuery have no field in the fragment. They are looked up only to attach the
    // shared click handler.
    view = Utils.findRequiredView(source, R.id.tvClear, "method 'onViewClicked'");
    tvClearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQuery, "method 'onViewClicked'");
    btnQueryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second call throw below rather
    // than clear everything twice.
    ActiveFakeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the fragment's view references lets the old view tree be collected even if the
    // fragment instance lives on.
    target.tvContainSub = null;
    target.tvCount = null;
    target.etMerchantName = null;
    target.tvTerminalId = null;
    target.tvAgentName = null;
    target.tvPosTypeName = null;
    target.tvActiveType = null;
    target.tvStartDate = null;
    target.tvCloseDate = null;
    target.imgFold = null;
    target.linFold = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Each anonymous listener holds the target fragment, so removing the listeners keeps these
    // views from keeping the fragment reachable.
    tvContainSubClick.setOnClickListener(null);
    tvContainSubClick = null;
    tvAgentNameClick.setOnClickListener(null);
    tvAgentNameClick = null;
    tvPosTypeNameClick.setOnClickListener(null);
    tvPosTypeNameClick = null;
    tvActiveTypeClick.setOnClickListener(null);
    tvActiveTypeClick = null;
    tvStartDateClick.setOnClickListener(null);
    tvStartDateClick = null;
    tvCloseDateClick.setOnClickListener(null);
    tvCloseDateClick = null;
    imgFoldClick.setOnClickListener(null);
    imgFoldClick = null;
    tvClearClick.setOnClickListener(null);
    tvClearClick = null;
    btnQueryClick.setOnClickListener(null);
    btnQueryClick = null;
  }
}
