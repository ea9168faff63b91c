/*
 * Binds WalletDetailActivity's widget fields to views found in a layout, using ButterKnife's
 * lookup helpers, and sends clicks on twelve of those views to the activity's single onViewClicked
 * handler. The constructor looks up each required view by id, casts it to the field's type and
 * stores it on the target. Views that take clicks are also kept in this class's own fields so that
 * unbind can detach their listeners later. unbind is meant to run once: it nulls the target's view
 * fields and the kept listeners, and a second call throws because target has already been cleared.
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

public class WalletDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private WalletDetailActivity target;

  /**
   * Click-bound views are held here, apart from the target's fields, so unbind can still remove
   * their listeners after it has nulled those fields; tvClear and btnQuery exist only in these
   * holders because the target has no field for them.
   */
  private View tvContainSubView;

  private View tvTradeTypeView;

  private View tvAgentNameView;

  private View tvPosTypeNameView;

  private View tvActiveTypeView;

  private View tvTargetSTimeView;

  private View tvTargetETimeView;

  private View tvSTimeView;

  private View tvETimeView;

  private View imgFoldView;

  private View tvClearView;

  private View btnQueryView;

  /**
   * Uses the window's decor view as the root, so lookups search the activity's whole view tree;
   * the content view must already be set, or the required lookups fail.
   */
  public WalletDetailActivity_ViewBinding(WalletDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is not under source, and castView throws if the view
   * is not of the given class; the quoted string names the field or method in that error. target
   * is final so the anonymous listeners can capture it.
   */
  public WalletDetailActivity_ViewBinding(final WalletDetailActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    View view;
    // view is reused for each clickable widget in the same four steps: look up, cast into the
    // target field, remember in a holder, attach the listener.
    view = Utils.findRequiredView(source, R.id.tvContainSub, "field 'tvContainSub' and method 'onViewClicked'");
    target.tvContainSub = Utils.castView(view, R.id.tvContainSub, "field 'tvContainSub'", AppCompatTextView.class);
    tvContainSubView = view;
    // DebouncingOnClickListener drops a repeat click that arrives before it re-enables itself, so
    // a double tap reaches onViewClicked once; p0 is the clicked view, which lets one handler
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", AppCompatTextView.class);
    target.etMerchantNo = Utils.findRequiredViewAsType(source, R.id.etMerchantNo, "field 'etMerchantNo'", AppCompatEditText.class);
    target.etOrderNo = Utils.findRequiredViewAsType(source, R.id.etOrderNo, "field 'etOrderNo'", AppCompatEditText.class);
    target.etMerchantPhone = Utils.findRequiredViewAsType(source, R.id.etMerchantPhone, "field 'etMerchantPhone'", AppCompatEditText.class);
    target.etTerminalId = Utils.findRequiredViewAsType(source, R.id.etTerminalId, "field 'etTerminalId'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tvTradeType, "field 'tvTradeType' and method 'onViewClicked'");
    target.tvTradeType = Utils.castView(view, R.id.tvTradeType, "field 'tvTradeType'", AppCompatTextView.class);
    tvTradeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgentName, "field 'tvAgentName' and method 'onViewClicked'");
    target.tvAgentName = Utils.castView(view, R.id.tvAgentName, "field 'tvAgentName'", AppCompatTextView.class);
    tvAgentNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPosTypeName, "field 'tvPosTypeName' and method 'onViewClicked'");
    target.tvPosTypeName = Utils.castView(view, R.id.tvPosTypeName, "field 'tvPosTypeName'", AppCompatTextView.class);
    tvPosTypeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvActiveType, "field 'tvActiveType' and method 'onViewClicked'");
    target.tvActiveType = Utils.castView(view, R.id.tvActiveType, "field 'tvActiveType'", AppCompatTextView.class);
    tvActiveTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTargetTime = Utils.findRequiredViewAsType(source, R.id.tvTargetTime, "field 'tvTargetTime'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tvTargetSTime, "field 'tvTargetSTime' and method 'onViewClicked'");
    target.tvTargetSTime = Utils.castView(view, R.id.tvTargetSTime, "field 'tvTargetSTime'", AppCompatTextView.class);
    tvTargetSTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTargetETime, "field 'tvTargetETime' and method 'onViewClicked'");
    target.tvTargetETime = Utils.castView(view, R.id.tvTargetETime, "field 'tvTargetETime'", AppCompatTextView.class);
    tvTargetETimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSTime, "field 'tvSTime' and method 'onViewClicked'");
    target.tvSTime = Utils.castView(view, R.id.tvSTime, "field 'tvSTime'", AppCompatTextView.class);
    tvSTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvETime, "field 'tvETime' and method 'onViewClicked'");
    target.tvETime = Utils.castView(view, R.id.tvETime, "field 'tvETime'", AppCompatTextView.class);
    tvETimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linTargetTime = Utils.findRequiredViewAsType(source, R.id.linTargetTime, "field 'linTargetTime'", LinearLayoutCompat.class);
    target.linCreateTime = Utils.findRequiredViewAsType(source, R.id.linCreateTime, "field 'linCreateTime'", LinearLayoutCompat.class);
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
    // tvClear and btnQuery only get a click handler; the target keeps no reference to them.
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
    // Takes the target into a local first, so the null check and all the clearing work on one
    // snapshot; once this.target is null the binding is spent and a second call throws
    // IllegalStateException.
    WalletDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view references lets the views be collected even if the activity
    // instance outlives its layout.
    target.titleBar = null;
    target.tvContainSub = null;
    target.tvCount = null;
    target.etMerchantNo = null;
    target.etOrderNo = null;
    target.etMerchantPhone = null;
    target.etTerminalId = null;
    target.tvTradeType = null;
    target.tvAgentName = null;
    target.tvPosTypeName = null;
    target.tvActiveType = null;
    target.tvTargetTime = null;
    target.tvTargetSTime = null;
    target.tvTargetETime = null;
    target.tvSTime = null;
    target.tvETime = null;
    target.linTargetTime = null;
    target.linCreateTime = null;
    target.imgFold = null;
    target.linFold = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Listeners come off before the holders are dropped, because each anonymous listener captures
    // the activity and would keep it reachable through the view.
    tvContainSubView.setOnClickListener(null);
    tvContainSubView = null;
    tvTradeTypeView.setOnClickListener(null);
    tvTradeTypeView = null;
    tvAgentNameView.setOnClickListener(null);
    tvAgentNameView = null;
    tvPosTypeNameView.setOnClickListener(null);
    tvPosTypeNameView = null;
    tvActiveTypeView.setOnClickListener(null);
    tvActiveTypeView = null;
    tvTargetSTimeView.setOnClickListener(null);
    tvTargetSTimeView = null;
    tvTargetETimeView.setOnClickListener(null);
    tvTargetETimeView = null;
    tvSTimeView.setOnClickListener(null);
    tvSTimeView = null;
    tvETimeView.setOnClickListener(null);
    tvETimeView = null;
    imgFoldView.setOnClickListener(null);
    imgFoldView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
  }
}
