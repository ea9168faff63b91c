/*
 * Binds an OrderGatherFragment's filters, three amount text views, count, list and refresh layout
 * from a root view the caller supplies. Thirteen views get a debouncing listener that calls the
 * fragment's onViewClicked. Eleven of them are also stored on the fragment, while btnQuery and
 * tvClear are only clickable. Lookups and listener setup run in a fixed order, and a missing or
 * mistyped view aborts construction with the earlier fields already set. unbind nulls the twenty
 * fields and thirteen listeners, and throws on a repeat call.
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

public class OrderGatherFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeat call is detected.
   */
  private OrderGatherFragment target;

  /**
   * This and the twelve View fields below keep each clickable view for unbind. Their names are
   * used as they stand.
   */
  private View view7f0b014c;

  private View view7f0b014b;

  private View view7f0b0124;

  private View view7f0b0125;

  private View view7f0b024f;

  private View view7f0b0250;

  private View view7f0b01a4;

  private View view7f0b0169;

  private View view7f0b0178;

  private View view7f0b01a0;

  private View view7f0b019a;

  private View view7f0b0127;

  private View view7f0b0126;

  /**
   * There is no window-based constructor. source must be the fragment's inflated root, and every
   * bound id must be found under it.
   */
  public OrderGatherFragment_ViewBinding(final OrderGatherFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup is cast into the field and reused for the listener, so the view is not
    // searched for twice.
    view = Utils.findRequiredView(source, R.id.tvContainSub, "field 'tvContainSub' and method 'onViewClicked'");
    target.tvContainSub = Utils.castView(view, R.id.tvContainSub, "field 'tvContainSub'", AppCompatTextView.class);
    view7f0b014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this binding calls this one method. onViewClicked has to tell the
        // thirteen views apart through p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgentName, "field 'tvAgentName' and method 'onViewClicked'");
    target.tvAgentName = Utils.castView(view, R.id.tvAgentName, "field 'tvAgentName'", AppCompatTextView.class);
    view7f0b014b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etMerchantNo is only stored, with no listener.
    target.etMerchantNo = Utils.findRequiredViewAsType(source, R.id.etMerchantNo, "field 'etMerchantNo'", AppCompatEditText.class);
    // tvStartDate and tvCloseDate are a clickable pair that both reach onViewClicked. The handler
    // must check which one p0 is.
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
    target.etTerminalId = Utils.findRequiredViewAsType(source, R.id.etTerminalId, "field 'etTerminalId'", AppCompatEditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", AppCompatTextView.class);
    // tvTotalAmount, tvScanAmount and tvPosAmount are only stored, with no click handling. The
    // fragment writes to them rather than reacting to them.
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", AppCompatTextView.class);
    target.tvScanAmount = Utils.findRequiredViewAsType(source, R.id.tvScanAmount, "field 'tvScanAmount'", AppCompatTextView.class);
    target.tvPosAmount = Utils.findRequiredViewAsType(source, R.id.tvPosAmount, "field 'tvPosAmount'", AppCompatTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The id smart_refresh_layout differs from the field name refreshLayout, so the two must be
    // kept in step when renaming.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // tvTradeSTime and tvTradeETime form a second clickable pair, separate from tvStartDate and
    // tvCloseDate above.
    view = Utils.findRequiredView(source, R.id.tvTradeSTime, "field 'tvTradeSTime' and method 'onViewClicked'");
    target.tvTradeSTime = Utils.castView(view, R.id.tvTradeSTime, "field 'tvTradeSTime'", AppCompatTextView.class);
    view7f0b024f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTradeETime, "field 'tvTradeETime' and method 'onViewClicked'");
    target.tvTradeETime = Utils.castView(view, R.id.tvTradeETime, "field 'tvTradeETime'", AppCompatTextView.class);
    view7f0b0250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView throws if the view under imgFold is not an AppCompatImageView.
    view = Utils.findRequiredView(source, R.id.imgFold, "field 'imgFold' and method 'onViewClicked'");
    target.imgFold = Utils.castView(view, R.id.imgFold, "field 'imgFold'", AppCompatImageView.class);
    view7f0b01a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // linFold is bound after imgFold here. The order of these lookups only decides which fields
    // are already set if a later one throws.
    target.linFold = Utils.findRequiredViewAsType(source, R.id.linFold, "field 'linFold'", LinearLayoutCompat.class);
    // tvTradeType, tvPayWay, tvPosTypeName and tvActiveType each become both an AppCompatTextView
    // field and a click source.
    view = Utils.findRequiredView(source, R.id.tvTradeType, "field 'tvTradeType' and method 'onViewClicked'");
    target.tvTradeType = Utils.castView(view, R.id.tvTradeType, "field 'tvTradeType'", AppCompatTextView.class);
    view7f0b0169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPayWay, "field 'tvPayWay' and method 'onViewClicked'");
    target.tvPayWay = Utils.castView(view, R.id.tvPayWay, "field 'tvPayWay'", AppCompatTextView.class);
    view7f0b0178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPosTypeName, "field 'tvPosTypeName' and method 'onViewClicked'");
    target.tvPosTypeName = Utils.castView(view, R.id.tvPosTypeName, "field 'tvPosTypeName'", AppCompatTextView.class);
    view7f0b01a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvActiveType, "field 'tvActiveType' and method 'onViewClicked'");
    target.tvActiveType = Utils.castView(view, R.id.tvActiveType, "field 'tvActiveType'", AppCompatTextView.class);
    view7f0b019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnQuery and tvClear get listeners but no fragment field, so the fragment can reach them
    // only through p0.
    view = Utils.findRequiredView(source, R.id.btnQuery, "method 'onViewClicked'");
    view7f0b0127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClear, "method 'onViewClicked'");
    view7f0b0126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderGatherFragment target = this.target;
    // this.target is nulled right after this check on the first call, so any second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing all twenty fields stops the fragment from holding views after they are released.
    target.tvContainSub = null;
    target.tvAgentName = null;
    target.etMerchantNo = null;
    target.tvStartDate = null;
    target.tvCloseDate = null;
    target.etTerminalId = null;
    target.tvCount = null;
    target.tvTotalAmount = null;
    target.tvScanAmount = null;
    target.tvPosAmount = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.tvTradeSTime = null;
    target.tvTradeETime = null;
    target.imgFold = null;
    target.linFold = null;
    target.tvTradeType = null;
    target.tvPayWay = null;
    target.tvPosTypeName = null;
    target.tvActiveType = null;

    // Each listener captured the fragment. Removing it stops a view that is still alive from
    // keeping the fragment reachable.
    view7f0b014c.setOnClickListener(null);
    view7f0b014c = null;
    view7f0b014b.setOnClickListener(null);
    view7f0b014b = null;
    view7f0b0124.setOnClickListener(null);
    view7f0b0124 = null;
    view7f0b0125.setOnClickListener(null);
    view7f0b0125 = null;
    view7f0b024f.setOnClickListener(null);
    view7f0b024f = null;
    view7f0b0250.setOnClickListener(null);
    view7f0b0250 = null;
    view7f0b01a4.setOnClickListener(null);
    view7f0b01a4 = null;
    view7f0b0169.setOnClickListener(null);
    view7f0b0169 = null;
    view7f0b0178.setOnClickListener(null);
    view7f0b0178 = null;
    view7f0b01a0.setOnClickListener(null);
    view7f0b01a0 = null;
    view7f0b019a.setOnClickListener(null);
    view7f0b019a = null;
    view7f0b0127.setOnClickListener(null);
    view7f0b0127 = null;
    // Clears the last held view, so after unbind this binding keeps no reference to any view or to
    // the fragment.
    view7f0b0126.setOnClickListener(null);
    view7f0b0126 = null;
  }
}
