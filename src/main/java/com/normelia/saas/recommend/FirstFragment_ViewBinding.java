/*
 * Binds each annotated view field of the home fragment by its id from the inflated root and throws
 * if a required view is missing or has the wrong type. unbind sets every field back to null and
 * can only run once.
 */
package com.normelia.saas.recommend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.normelia.saas.R;
import com.normelia.saas.utils.NestedScrollViewAPI21;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FirstFragment_ViewBinding implements Unbinder {
  private FirstFragment target;

  @UiThread
  public FirstFragment_ViewBinding(FirstFragment target, View source) {
    this.target = target;

    // spaceTop is declared as a plain View, so it is looked up without a type check.
    target.spaceTop = Utils.findRequiredView(source, R.id.spaceTop, "field 'spaceTop'");
    target.linTitle = Utils.findRequiredViewAsType(source, R.id.linTitle, "field 'linTitle'", LinearLayoutCompat.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.recyclerAgent = Utils.findRequiredViewAsType(source, R.id.recyclerAgent, "field 'recyclerAgent'", RecyclerView.class);
    target.recyclerFunc = Utils.findRequiredViewAsType(source, R.id.recyclerFunc, "field 'recyclerFunc'", RecyclerView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BGABanner.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollViewAPI21.class);
    target.recyclerViewIndicator = Utils.findRequiredViewAsType(source, R.id.recyclerViewIndicator, "field 'recyclerViewIndicator'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstFragment target = this.target;
    // A second unbind call fails here, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call throws rather than clearing the fields
    // again.
    this.target = null;

    target.spaceTop = null;
    target.linTitle = null;
    target.tvTitle = null;
    target.recyclerAgent = null;
    target.recyclerFunc = null;
    target.bannerView = null;
    target.scrollView = null;
    target.recyclerViewIndicator = null;
    target.refreshLayout = null;
  }
}
