/*
 * Connects TradeGatherFragment's view fields and its onViewClicked handler to the inflated layout.
 * The constructor looks up each view by id in source and stores it in the fragment field. For the
 * seven clickable views, it also attaches a DebouncingOnClickListener that forwards the click to
 * onViewClicked. Clickable views are kept in this object's own fields so that unbind can detach
 * their listeners. unbind then nulls the fragment fields, and a second unbind call throws.
 */
package com.normelia.saas.recommend;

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

public class TradeGatherFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the bindings as already released.
   */
  private TradeGatherFragment target;

  /**
   * Held only so listeners can be removed on unbind. tvClear and btnQuery have no fragment field,
   * so these fields are their only references here.
   */
  private View tvTradeSTimeView;
  private View tvTradeETimeView;
  private View tvStartDateView;
  private View tvCloseDateView;
  private View imgFoldView;
  private View tvClearView;
  private View btnQueryView;

  public TradeGatherFragment_ViewBinding(final TradeGatherFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so one instance can be cast into the field and also given a
    // listener.
    View view;
    // A missing id or a view of the wrong type makes the lookup throw, with the quoted field name
    // in the message.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", AppCompatTextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", AppCompatTextView.class);
    target.tvScanAmount = Utils.findRequiredViewAsType(source, R.id.tvScanAmount, "field 'tvScanAmount'", AppCompatTextView.class);
    target.tvPosAmount = Utils.findRequiredViewAsType(source, R.id.tvPosAmount, "field 'tvPosAmount'", AppCompatTextView.class);
    target.etMerchantNo = Utils.findRequiredViewAsType(source, R.id.etMerchantNo, "field 'etMerchantNo'", AppCompatEditText.class);
    target.etTerminalId = Utils.findRequiredViewAsType(source, R.id.etTerminalId, "field 'etTerminalId'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tvTradeSTime, "field 'tvTradeSTime' and method 'onViewClicked'");
    target.tvTradeSTime = Utils.castView(view, R.id.tvTradeSTime, "field 'tvTradeSTime'", AppCompatTextView.class);
    tvTradeSTimeView = view;
    // Butterknife's debouncing listener ignores a click that follows another too quickly, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTradeETime, "field 'tvTradeETime' and method 'onViewClicked'");
    target.tvTradeETime = Utils.castView(view, R.id.tvTradeETime, "field 'tvTradeETime'", AppCompatTextView.class);
    tvTradeETimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStartDate, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.tvStartDate, "field 'tvStartDate'", AppCompatTextView.class);
    tvStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCloseDate, "field 'tvCloseDate' and method 'onViewClicked'");
    target.tvCloseDate = Utils.castView(view, R.id.tvCloseDate, "field 'tvCloseDate'", AppCompatTextView.class);
    tvCloseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgFold, "field 'imgFold' and method 'onViewClicked'");
    target.imgFold = Utils.castView(view, R.id.imgFold, "field 'imgFold'", AppCompatImageView.class);
    imgFoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are bound by type only.
    target.linFold = Utils.findRequiredViewAsType(source, R.id.linFold, "field 'linFold'", LinearLayoutCompat.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Bound for its click only; the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.tvClear, "method 'onViewClicked'");
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnQuery, "method 'onViewClicked'");
    btnQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TradeGatherFragment target = this.target;
    // Guards against a second call, which would otherwise work on view fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails at the guard above.
    this.target = null;

    // Nulling the fragment's view fields lets the view tree be released while the fragment object
    // itself stays alive.
    target.tvCount = null;
    target.tvTotalAmount = null;
    target.tvScanAmount = null;
    target.tvPosAmount = null;
    target.etMerchantNo = null;
    target.etTerminalId = null;
    target.tvTradeSTime = null;
    target.tvTradeETime = null;
    target.tvStartDate = null;
    target.tvCloseDate = null;
    target.imgFold = null;
    target.linFold = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Each listener refers to the target, so removing it also drops the link from the view back to
    // the fragment.
    tvTradeSTimeView.setOnClickListener(null);
    tvTradeSTimeView = null;
    tvTradeETimeView.setOnClickListener(null);
    tvTradeETimeView = null;
    tvStartDateView.setOnClickListener(null);
    tvStartDateView = null;
    tvCloseDateView.setOnClickListener(null);
    tvCloseDateView = null;
    imgFoldView.setOnClickListener(null);
    imgFoldView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
  }
}
