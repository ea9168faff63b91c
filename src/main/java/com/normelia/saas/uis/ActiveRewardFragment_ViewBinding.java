/*
 * Binds the views of an active-reward screen layout to an ActiveRewardFragment and wires fourteen
 * clickable views to that fragment's single onViewClicked handler, following the Butter Knife
 * generated-binding pattern. The constructor looks up every required view under a root view,
 * stores it in the fragment's fields and attaches debouncing click listeners. unbind() undoes this
 * exactly once: it clears the fragment's view fields, then detaches each listener and drops the
 * views this binding kept.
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

public class ActiveRewardFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It stays non-null from construction until unbind(), and its null
   * value is the marker that bindings were already cleared.
   */
  private ActiveRewardFragment target;

  /**
   * Each of these View fields holds a clickable view only so unbind() can remove its listener
   * later. The fragment's typed field cannot be used for this, because unbind() nulls those first.
   */
  private View tvContainSubView;

  private View tvIsRepeatView;

  private View tvAgentNameView;

  private View tvPosTypeNameView;

  private View tvActiveTypeView;

  private View tvTargetSTimeView;

  private View tvTargetETimeView;

  private View tvStartDateView;

  private View tvCloseDateView;

  private View tvTargetStateView;

  private View tvPeriodView;

  private View imgFoldView;

  /**
   * tvClear and btnQuery have no matching field on the fragment, so these two fields are the
   * binding's only references to those views.
   */
  private View tvClearView;

  private View btnQueryView;

  /**
   * Every lookup below searches under source and throws if the id is absent or the view cannot be
   * cast to the requested class. The layout must therefore contain all listed ids with compatible
   * widget types, and a mismatch fails here rather than when the fragment first uses the field.
   */
  public ActiveRewardFragment_ViewBinding(final ActiveRewardFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description is only used to build the error message when the lookup fails. It
    // names both the field and the handler because this view serves both.
    view = Utils.findRequiredView(source, R.id.tvContainSub, "field 'tvContainSub' and method 'onViewClicked'");
    target.tvContainSub = Utils.castView(view, R.id.tvContainSub, "field 'tvContainSub'", AppCompatTextView.class);
    tvContainSubView = view;
    // All fourteen listeners forward to the same onViewClicked(v) and pass the clicked view. The
    // fragment has to tell the views apart by the view it receives. The debouncing base class
    // filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the final target parameter, so each view holds a
        // reference to the fragment until unbind() detaches the listener.
        target.onViewClicked(v);
      }
    });
    // tvCount, etMerchantName and tvTerminalId are bound as plain fields with no click handling.
    // tvTerminalId is cast to an edit text, not a text view.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", AppCompatTextView.class);
    target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.etMerchantName, "field 'etMerchantName'", AppCompatEditText.class);
    target.tvTerminalId = Utils.findRequiredViewAsType(source, R.id.tvTerminalId, "field 'tvTerminalId'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tvIsRepeat, "field 'tvIsRepeat' and method 'onViewClicked'");
    target.tvIsRepeat = Utils.castView(view, R.id.tvIsRepeat, "field 'tvIsRepeat'", AppCompatTextView.class);
    tvIsRepeatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgentName, "field 'tvAgentName' and method 'onViewClicked'");
    target.tvAgentName = Utils.castView(view, R.id.tvAgentName, "field 'tvAgentName'", AppCompatTextView.class);
    tvAgentNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPosTypeName, "field 'tvPosTypeName' and method 'onViewClicked'");
    target.tvPosTypeName = Utils.castView(view, R.id.tvPosTypeName, "field 'tvPosTypeName'", AppCompatTextView.class);
    tvPosTypeNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvActiveType, "field 'tvActiveType' and method 'onViewClicked'");
    target.tvActiveType = Utils.castView(view, R.id.tvActiveType, "field 'tvActiveType'", AppCompatTextView.class);
    tvActiveTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTargetSTime, "field 'tvTargetSTime' and method 'onViewClicked'");
    target.tvTargetSTime = Utils.castView(view, R.id.tvTargetSTime, "field 'tvTargetSTime'", AppCompatTextView.class);
    tvTargetSTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTargetETime, "field 'tvTargetETime' and method 'onViewClicked'");
    target.tvTargetETime = Utils.castView(view, R.id.tvTargetETime, "field 'tvTargetETime'", AppCompatTextView.class);
    tvTargetETimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStartDate, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.tvStartDate, "field 'tvStartDate'", AppCompatTextView.class);
    tvStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCloseDate, "field 'tvCloseDate' and method 'onViewClicked'");
    target.tvCloseDate = Utils.castView(view, R.id.tvCloseDate, "field 'tvCloseDate'", AppCompatTextView.class);
    tvCloseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTargetState, "field 'tvTargetState' and method 'onViewClicked'");
    target.tvTargetState = Utils.castView(view, R.id.tvTargetState, "field 'tvTargetState'", AppCompatTextView.class);
    tvTargetStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPeriod, "field 'tvPeriod' and method 'onViewClicked'");
    target.tvPeriod = Utils.castView(view, R.id.tvPeriod, "field 'tvPeriod'", AppCompatTextView.class);
    tvPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // imgFold is an image view that receives clicks. The linFold container bound below gets no
    // listener of its own.
    view = Utils.findRequiredView(source, R.id.imgFold, "field 'imgFold' and method 'onViewClicked'");
    target.imgFold = Utils.castView(view, R.id.imgFold, "field 'imgFold'", AppCompatImageView.class);
    imgFoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.linFold = Utils.findRequiredViewAsType(source, R.id.linFold, "field 'linFold'", LinearLayoutCompat.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The field name refreshLayout and the layout id smart_refresh_layout differ. Renaming either
    // one requires updating this mapping.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The description mentions only the method because no fragment field is assigned here. The
    // view is reachable only through tvClearView.
    view = Utils.findRequiredView(source, R.id.tvClear, "method 'onViewClicked'");
    tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like tvClear, btnQuery is click-only, with its view kept solely in btnQueryView.
    view = Utils.findRequiredView(source, R.id.btnQuery, "method 'onViewClicked'");
    btnQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is nulled before any clearing. A second
    // unbind() call then finds null and throws instead of dereferencing the View fields it already
    // cleared.
    ActiveRewardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view hierarchy be released while the fragment
    // object lives on. Fragment code that reads these fields after unbind() will get null.
    target.tvContainSub = null;
    target.tvCount = null;
    target.etMerchantName = null;
    target.tvTerminalId = null;
    target.tvIsRepeat = null;
    target.tvAgentName = null;
    target.tvPosTypeName = null;
    target.tvActiveType = null;
    target.tvTargetSTime = null;
    target.tvTargetETime = null;
    target.tvStartDate = null;
    target.tvCloseDate = null;
    target.tvTargetState = null;
    target.tvPeriod = null;
    target.imgFold = null;
    target.linFold = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Removing each listener drops the anonymous object that captured the fragment. The View
    // fields are used without null checks, which relies on the constructor having completed, since
    // a failed lookup throws before this binding is ever returned.
    tvContainSubView.setOnClickListener(null);
    tvContainSubView = null;
    tvIsRepeatView.setOnClickListener(null);
    tvIsRepeatView = null;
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
    tvStartDateView.setOnClickListener(null);
    tvStartDateView = null;
    tvCloseDateView.setOnClickListener(null);
    tvCloseDateView = null;
    tvTargetStateView.setOnClickListener(null);
    tvTargetStateView = null;
    tvPeriodView.setOnClickListener(null);
    tvPeriodView = null;
    imgFoldView.setOnClickListener(null);
    imgFoldView = null;
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    // btnQuery is detached last, which completes the fourteen listener removals that mirror the
    // fourteen setOnClickListener calls in the constructor.
    btnQueryView.setOnClickListener(null);
    btnQueryView = null;
  }
}
