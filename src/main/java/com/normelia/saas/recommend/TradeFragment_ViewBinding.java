/*
 * Connects a TradeFragment to the views of its layout and sends taps to the fragment's
 * onViewClicked handler, then undoes all of that on unbind. The constructor looks up each required
 * view by id, casts it to the field's type and assigns it to the fragment. For the seven clickable
 * views it also installs a debouncing click listener and keeps the view in a field of its own.
 * unbind may run only once: it clears the fragment's fields, removes the listeners and drops the
 * kept views.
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

public class TradeFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private TradeFragment target;

  /**
   * Clickable views are kept only so unbind can remove their listeners. tvClear and btnQuery have
   * no fragment field and are held only here.
   */
  private View tvTradeSTimeView;
  private View tvTradeETimeView;
  private View tvStartDateView;
  private View tvCloseDateView;
  private View imgFoldView;
  private View tvClearView;
  private View btnQueryView;

  public TradeFragment_ViewBinding(final TradeFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when the view is missing or has another
    // type.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", AppCompatTextView.class);
    target.etMerchantNo = Utils.findRequiredViewAsType(source, R.id.etMerchantNo, "field 'etMerchantNo'", AppCompatEditText.class);
    target.etTerminalId = Utils.findRequiredViewAsType(source, R.id.etTerminalId, "field 'etTerminalId'", AppCompatEditText.class);
    target.etOrderNo = Utils.findRequiredViewAsType(source, R.id.etOrderNo, "field 'etOrderNo'", AppCompatEditText.class);
    // The view is found as a plain View first, so one reference can be kept for unbind and given a
    // listener, and it is then cast for the fragment field.
    view = Utils.findRequiredView(source, R.id.tvTradeSTime, "field 'tvTradeSTime' and method 'onViewClicked'");
    target.tvTradeSTime = Utils.castView(view, R.id.tvTradeSTime, "field 'tvTradeSTime'", AppCompatTextView.class);
    tvTradeSTimeView = view;
    // Taps that follow another too closely are ignored, so a double tap does not run onViewClicked
    // twice.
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
    target.linFold = Utils.findRequiredViewAsType(source, R.id.linFold, "field 'linFold'", LinearLayoutCompat.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Only the click is wired here, because the fragment declares no field for these two views.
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
    TradeFragment target = this.target;
    // A second call fails here instead of dereferencing the views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.etMerchantNo = null;
    target.etTerminalId = null;
    target.etOrderNo = null;
    target.tvTradeSTime = null;
    target.tvTradeETime = null;
    target.tvStartDate = null;
    target.tvCloseDate = null;
    target.imgFold = null;
    target.linFold = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing each listener releases the anonymous listener that holds a reference to the
    // fragment.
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
