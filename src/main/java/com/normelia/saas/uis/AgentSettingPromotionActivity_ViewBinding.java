/*
 * Connects AgentSettingPromotionActivity's annotated fields to views in its layout and routes
 * three clicks to its onViewClicked. The constructor looks up each field by id through
 * findRequiredViewAsType, which fails if the view is missing or of another type. It then attaches
 * debouncing listeners to the one-key, submit and close-date views. unbind undoes this by nulling
 * every field and listener, and it may run only once.
 */
package com.normelia.saas.uis;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.hjq.bar.TitleBar;

public class AgentSettingPromotionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks this binding as already released.
   */
  private AgentSettingPromotionActivity target;

  /**
   * The three click-target views are kept only so unbind can detach their listeners; they have no
   * matching field on the activity.
   */
  private View linOneKeySettingView;

  private View btnSubmitView;

  private View linCloseDateView;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * activity layout.
   */
  @UiThread
  public AgentSettingPromotionActivity_ViewBinding(AgentSettingPromotionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentSettingPromotionActivity_ViewBinding(AgentSettingPromotionActivity target,
      View source) {
    this.target = target;

    // Each lookup names the field in its description string so a missing or mistyped view produces
    // an error naming the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.imgCheck, "field 'imgCheck'", AppCompatImageView.class);
    target.tvOneKeySetting = Utils.findRequiredViewAsType(source, R.id.tvOneKeySetting, "field 'tvOneKeySetting'", AppCompatTextView.class);
    target.linRoot = Utils.findRequiredViewAsType(source, R.id.linRoot, "field 'linRoot'", LinearLayoutCompat.class);
    target.cbSettle = Utils.findRequiredViewAsType(source, R.id.cbSettle, "field 'cbSettle'", AppCompatCheckBox.class);
    target.tvCloseDate = Utils.findRequiredViewAsType(source, R.id.tvCloseDate, "field 'tvCloseDate'", AppCompatTextView.class);
    target.tvNormalRate = Utils.findRequiredViewAsType(source, R.id.tvNormalRate, "field 'tvNormalRate'", AppCompatEditText.class);
    target.tvNormalProfitRate = Utils.findRequiredViewAsType(source, R.id.tvNormalProfitRate, "field 'tvNormalProfitRate'", AppCompatEditText.class);
    target.tvVipRate = Utils.findRequiredViewAsType(source, R.id.tvVipRate, "field 'tvVipRate'", AppCompatEditText.class);
    target.tvVipProfitRate = Utils.findRequiredViewAsType(source, R.id.tvVipProfitRate, "field 'tvVipProfitRate'", AppCompatEditText.class);
    target.tvScanCodeRate = Utils.findRequiredViewAsType(source, R.id.tvScanCodeRate, "field 'tvScanCodeRate'", AppCompatEditText.class);
    target.tvScanCodeProfitRate = Utils.findRequiredViewAsType(source, R.id.tvScanCodeProfitRate, "field 'tvScanCodeProfitRate'", AppCompatEditText.class);
    target.tvNormalRateFee = Utils.findRequiredViewAsType(source, R.id.tvNormalRateFee, "field 'tvNormalRateFee'", AppCompatEditText.class);
    target.tvVipRateFee = Utils.findRequiredViewAsType(source, R.id.tvVipRateFee, "field 'tvVipRateFee'", AppCompatEditText.class);
    target.tvScanCodeRateFee = Utils.findRequiredViewAsType(source, R.id.tvScanCodeRateFee, "field 'tvScanCodeRateFee'", AppCompatEditText.class);
    target.linNormalRate = Utils.findRequiredViewAsType(source, R.id.linNormalRate, "field 'linNormalRate'", LinearLayoutCompat.class);
    target.linVipRate = Utils.findRequiredViewAsType(source, R.id.linVipRate, "field 'linVipRate'", LinearLayoutCompat.class);
    target.linScanCodeRate = Utils.findRequiredViewAsType(source, R.id.linScanCodeRate, "field 'linScanCodeRate'", LinearLayoutCompat.class);
    target.linNormalProfitRate = Utils.findRequiredViewAsType(source, R.id.linNormalProfitRate, "field 'linNormalProfitRate'", LinearLayoutCompat.class);
    target.linVipProfitRate = Utils.findRequiredViewAsType(source, R.id.linVipProfitRate, "field 'linVipProfitRate'", LinearLayoutCompat.class);
    target.linScanCodeProfitRate = Utils.findRequiredViewAsType(source, R.id.linScanCodeProfitRate, "field 'linScanCodeProfitRate'", LinearLayoutCompat.class);
    // The click views are found without a type check because only setOnClickListener is needed on
    // them.
    linOneKeySettingView = Utils.findRequiredView(source, R.id.linOneKeySetting, "method 'onViewClicked'");
    // The debouncing listener drops a repeated click that arrives while one is still being
    // handled, so a fast double tap on submit triggers toSubmit once.
    linOneKeySettingView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    btnSubmitView = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    btnSubmitView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    linCloseDateView = Utils.findRequiredView(source, R.id.linCloseDate, "method 'onViewClicked'");
    linCloseDateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses overriding this must call super so these fields and listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    AgentSettingPromotionActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgCheck = null;
    target.tvOneKeySetting = null;
    target.linRoot = null;
    target.cbSettle = null;
    target.tvCloseDate = null;
    target.tvNormalRate = null;
    target.tvNormalProfitRate = null;
    target.tvVipRate = null;
    target.tvVipProfitRate = null;
    target.tvScanCodeRate = null;
    target.tvScanCodeProfitRate = null;
    target.tvNormalRateFee = null;
    target.tvVipRateFee = null;
    target.tvScanCodeRateFee = null;
    target.linNormalRate = null;
    target.linVipRate = null;
    target.linScanCodeRate = null;
    target.linNormalProfitRate = null;
    target.linVipProfitRate = null;
    target.linScanCodeProfitRate = null;

    // Removing the listeners drops their references to the activity, so the click views no longer
    // keep it reachable after unbind.
    linOneKeySettingView.setOnClickListener(null);
    linOneKeySettingView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    linCloseDateView.setOnClickListener(null);
    linCloseDateView = null;
  }
}
