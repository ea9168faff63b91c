/*
 * Connects MerchantDetailActivity's view fields to the views in its layout and later releases
 * them. A constructor looks up each id under a source view and assigns the cast result to the
 * matching field; unbind nulls those same fields and the held activity so the views can be
 * collected. Binding must happen after the layout is set, and unbind can run only once.
 */
package com.normelia.saas.uis;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.hjq.bar.TitleBar;

public class MerchantDetailActivity_ViewBinding implements Unbinder {
  private MerchantDetailActivity target;

  public MerchantDetailActivity_ViewBinding(MerchantDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantDetailActivity_ViewBinding(MerchantDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // or the view has another type, so a layout change fails here rather than later in initData.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvMerchantNo = Utils.findRequiredViewAsType(source, R.id.tvMerchantNo, "field 'tvMerchantNo'", AppCompatTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", AppCompatTextView.class);
    target.tvPosTypeName = Utils.findRequiredViewAsType(source, R.id.tvPosTypeName, "field 'tvPosTypeName'", AppCompatTextView.class);
    target.tvActiveType = Utils.findRequiredViewAsType(source, R.id.tvActiveType, "field 'tvActiveType'", AppCompatTextView.class);
    target.tvParentAgentName = Utils.findRequiredViewAsType(source, R.id.tvParentAgentName, "field 'tvParentAgentName'", AppCompatTextView.class);
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tvAgentName, "field 'tvAgentName'", AppCompatTextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", AppCompatTextView.class);
    target.tvIdCode = Utils.findRequiredViewAsType(source, R.id.tvIdCode, "field 'tvIdCode'", AppCompatTextView.class);
    target.tvNormalPosRate = Utils.findRequiredViewAsType(source, R.id.tvNormalPosRate, "field 'tvNormalPosRate'", AppCompatTextView.class);
    target.tvVipPosRate = Utils.findRequiredViewAsType(source, R.id.tvVipPosRate, "field 'tvVipPosRate'", AppCompatTextView.class);
    target.tvScanCodeRate = Utils.findRequiredViewAsType(source, R.id.tvScanCodeRate, "field 'tvScanCodeRate'", AppCompatTextView.class);
    target.tvServiceLimit = Utils.findRequiredViewAsType(source, R.id.tvServiceLimit, "field 'tvServiceLimit'", AppCompatTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MerchantDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so both lists must be kept in step when a
    // bound view is added or removed.
    target.titleBar = null;
    target.tvMerchantNo = null;
    target.tvPhone = null;
    target.tvPosTypeName = null;
    target.tvActiveType = null;
    target.tvParentAgentName = null;
    target.tvAgentName = null;
    target.tvRealName = null;
    target.tvIdCode = null;
    target.tvNormalPosRate = null;
    target.tvVipPosRate = null;
    target.tvScanCodeRate = null;
    target.tvServiceLimit = null;
    target.recyclerView = null;
  }
}
