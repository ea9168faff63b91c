/*
 * Connects IndexFragment's view fields to the views in its inflated layout and clears them again.
 * The constructor looks up each id in the source view and assigns it to the matching field,
 * checked against the field's type. unbind must be called once: it drops the fragment reference
 * and sets every bound field back to null.
 */
package com.normelia.saas.uis;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.normelia.saas.R;
import com.normelia.saas.utils.NestedScrollViewAPI21;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  public IndexFragment_ViewBinding(IndexFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing or the
    // view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.spaceTop = Utils.findRequiredView(source, R.id.spaceTop, "field 'spaceTop'");
    target.tvIndexTradeAmountTitle = Utils.findRequiredViewAsType(source, R.id.tvIndexTradeAmountTitle, "field 'tvIndexTradeAmountTitle'", AppCompatTextView.class);
    target.tvIndexIncomeTitle = Utils.findRequiredViewAsType(source, R.id.tvIndexIncomeTitle, "field 'tvIndexIncomeTitle'", AppCompatTextView.class);
    target.tvIndexActivePosCountTitle = Utils.findRequiredViewAsType(source, R.id.tvIndexActivePosCountTitle, "field 'tvIndexActivePosCountTitle'", AppCompatTextView.class);
    target.tvCurrentTradeAmount = Utils.findRequiredViewAsType(source, R.id.tvCurrentTradeAmount, "field 'tvCurrentTradeAmount'", AppCompatTextView.class);
    target.tvCurrentIncome = Utils.findRequiredViewAsType(source, R.id.tvCurrentIncome, "field 'tvCurrentIncome'", AppCompatTextView.class);
    target.tvCurrentActivePosCount = Utils.findRequiredViewAsType(source, R.id.tvCurrentActivePosCount, "field 'tvCurrentActivePosCount'", AppCompatTextView.class);
    target.recyclerAgent = Utils.findRequiredViewAsType(source, R.id.recyclerAgent, "field 'recyclerAgent'", RecyclerView.class);
    target.recyclerFunc = Utils.findRequiredViewAsType(source, R.id.recyclerFunc, "field 'recyclerFunc'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BGABanner.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollViewAPI21.class);
    target.recyclerViewIndicator = Utils.findRequiredViewAsType(source, R.id.recyclerViewIndicator, "field 'recyclerViewIndicator'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IndexFragment target = this.target;
    // A second unbind call throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from keeping the destroyed view tree alive.
    target.titleBar = null;
    target.spaceTop = null;
    target.tvIndexTradeAmountTitle = null;
    target.tvIndexIncomeTitle = null;
    target.tvIndexActivePosCountTitle = null;
    target.tvCurrentTradeAmount = null;
    target.tvCurrentIncome = null;
    target.tvCurrentActivePosCount = null;
    target.recyclerAgent = null;
    target.recyclerFunc = null;
    target.bannerView = null;
    target.scrollView = null;
    target.recyclerViewIndicator = null;
    target.refreshLayout = null;
  }
}
