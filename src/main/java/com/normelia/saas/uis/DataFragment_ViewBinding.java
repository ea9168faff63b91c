/*
 * Assigns ten DataFragment fields from views found under the given root, and sets them back to
 * null on unbind. No listeners are attached, so there is nothing else to detach. Any missing or
 * wrongly typed view makes the constructor throw, with a message naming the field. A second unbind
 * throws.
 */
package com.normelia.saas.uis;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.normelia.saas.utils.HTMLWebView;
import com.normelia.saas.utils.NestedScrollViewAPI21;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DataFragment_ViewBinding implements Unbinder {
  private DataFragment target;
  
  /**
   * Source is the root view the lookups search. Every id must be present under it, because each of
   * these lookups is a required one.
   */
  public DataFragment_ViewBinding(DataFragment target, View source) {
    this.target = target;
    
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvMonthTradeAmount = Utils.findRequiredViewAsType(source, R.id.tvMonthTradeAmount, "field 'tvMonthTradeAmount'", AppCompatTextView.class);
    target.tvDataMonthTradeAmountTitle = Utils.findRequiredViewAsType(source, R.id.tvDataMonthTradeAmountTitle, "field 'tvDataMonthTradeAmountTitle'", AppCompatTextView.class);
    target.tvTotalActivePosCount = Utils.findRequiredViewAsType(source, R.id.tvTotalActivePosCount, "field 'tvTotalActivePosCount'", AppCompatTextView.class);
    target.tvDataTotalActivePosCountTitle = Utils.findRequiredViewAsType(source, R.id.tvDataTotalActivePosCountTitle, "field 'tvDataTotalActivePosCountTitle'", AppCompatTextView.class);
    target.tvMonthActivePosCount = Utils.findRequiredViewAsType(source, R.id.tvMonthActivePosCount, "field 'tvMonthActivePosCount'", AppCompatTextView.class);
    target.tvDataMonthActivePosCountTitle = Utils.findRequiredViewAsType(source, R.id.tvDataMonthActivePosCountTitle, "field 'tvDataMonthActivePosCountTitle'", AppCompatTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollViewAPI21.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", HTMLWebView.class);
    // The lookup goes by id, so the id smart_refresh_layout fills a field with a different name,
    // refreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }
  
  @Override
  public void unbind() {
    DataFragment target = this.target;
    // Stops a repeated unbind with an exception instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference first, so the guard above catches any later call.
    this.target = null;
    
    // After this point the fragment's view fields are null, so fragment code that still runs
    // later, such as onSaveInstanceState, must check them first.
    target.titleBar = null;
    target.tvMonthTradeAmount = null;
    target.tvDataMonthTradeAmountTitle = null;
    target.tvTotalActivePosCount = null;
    target.tvDataTotalActivePosCountTitle = null;
    target.tvMonthActivePosCount = null;
    target.tvDataMonthActivePosCountTitle = null;
    target.scrollView = null;
    target.webView = null;
    target.refreshLayout = null;
  }
}
