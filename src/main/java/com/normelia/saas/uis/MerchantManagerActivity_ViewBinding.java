/*
 * Connects the merchant manager screen's layout to its MerchantManagerActivity. The constructor
 * looks up each view by id under a root view, stores it in the activity's fields and routes clicks
 * from eleven views to the single onViewClicked method. unbind reverses this, clearing the
 * activity's view fields and then detaching every listener it set. Construction must happen after
 * the layout exists, and unbind may run only once, since a second call throws. The click views are
 * kept in this object's own fields only so unbind can reach them later.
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

public class MerchantManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and reset to null by unbind; a null value is how unbind detects that it
   * already ran.
   */
  private MerchantManagerActivity target;

  /**
   * Views that received a click listener, held so unbind can remove it; three of them (tvClear,
   * btnSubmit, btnQuery) have no matching field on the activity.
   */
  private View tvContainSubClick;
  private View tvMerchantStateClick;
  private View tvAgentNameClick;
  private View tvPosTypeNameClick;
  private View tvActiveTypeClick;
  private View tvStartDateClick;
  private View tvCloseDateClick;
  private View imgFoldClick;
  private View tvClearClick;
  private View btnSubmitClick;
  private View btnQueryClick;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup below fails.
   */
  public MerchantManagerActivity_ViewBinding(MerchantManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MerchantManagerActivity_ViewBinding(final MerchantManagerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException quoting the description string when the
    // id is absent, and the typed variant also throws when the view has a different class.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // Fetched untyped first so the same View can both be cast into the activity field and kept for
    // the listener.
    view = Utils.findRequiredView(source, R.id.tvContainSub, "field 'tvContainSub' and method 'onViewClicked'");
    target.tvContainSub = Utils.castView(view, R.id.tvContainSub, "field 'tvContainSub'", AppCompatTextView.class);
    tvContainSubClick = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap reaches onViewClicked once; the clicked view is passed on so the activity
    // can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only stored; they get no listener, so unbind only has to reset their fields.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", AppCompatTextView.class);
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.etMerchantName, "field 'etMerchantName'", AppCompatEditText.class);
    target.etMerchantPhone = Utils.findRequiredViewAsType(source, R.id.etMerchantPhone, "field 'etMerchantPhone'", AppCompatEditText.class);
    target.etTerminalId = Utils.findRequiredViewAsType(source, R.id.etTerminalId, "field 'etTerminalId'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tvMerchantState, "field 'tvMerchantState' and method 'onViewClicked'");
    target.tvMerchantState = Utils.castView(view, R.id.tvMerchantState, "field 'tvMerchantState'", AppCompatTextView.class);
    tvMerchantStateClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // The field name differs from the layout id here, so renaming either side has to update this
    // line.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Bound for clicks only: the activity has no field for tvClear, btnSubmit or btnQuery, hence
    // the shorter description string.
    view = Utils.findRequiredView(source, R.id.tvClear, "method 'onViewClicked'");
    tvClearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    btnSubmitClick = view;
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
    MerchantManagerActivity target = this.target;
    // A second call finds target already null and throws instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below so the guard trips on any later call, even if this one stops
    // partway.
    this.target = null;

    // Nulling the fields drops the activity's references to the inflated views.
    target.titleBar = null;
    target.tvContainSub = null;
    target.tvCount = null;
    target.etMerchantName = null;
    target.etMerchantPhone = null;
    target.etTerminalId = null;
    target.tvMerchantState = null;
    target.tvAgentName = null;
    target.tvPosTypeName = null;
    target.tvActiveType = null;
    target.tvStartDate = null;
    target.tvCloseDate = null;
    target.imgFold = null;
    target.linFold = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Each anonymous listener captures the activity, so removing it from its view breaks the
    // view-to-activity reference; the saved view is then dropped too.
    tvContainSubClick.setOnClickListener(null);
    tvContainSubClick = null;
    tvMerchantStateClick.setOnClickListener(null);
    tvMerchantStateClick = null;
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
    btnSubmitClick.setOnClickListener(null);
    btnSubmitClick = null;
    btnQueryClick.setOnClickListener(null);
    btnQueryClick = null;
  }
}
