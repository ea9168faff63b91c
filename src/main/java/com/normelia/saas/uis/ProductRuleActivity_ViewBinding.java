/*
 * Assigns ProductRuleActivity's annotated view fields from views looked up by id in a source view,
 * and nulls them again on unbind. Each lookup is required, so a missing id or a view of the wrong
 * type fails right away with the field name in the message. The one-argument constructor searches
 * the window's decor view, so it works only after the activity's content view is set. unbind may
 * run once per binding.
 */
package com.normelia.saas.uis;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.hjq.bar.TitleBar;

public class ProductRuleActivity_ViewBinding implements Unbinder {
  private ProductRuleActivity target;

  @UiThread
  public ProductRuleActivity_ViewBinding(ProductRuleActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductRuleActivity_ViewBinding(ProductRuleActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvPosTypeName = Utils.findRequiredViewAsType(source, R.id.tvPosTypeName, "field 'tvPosTypeName'", AppCompatTextView.class);
    target.tvSupplyPrice = Utils.findRequiredViewAsType(source, R.id.tvSupplyPrice, "field 'tvSupplyPrice'", AppCompatTextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tvPayWay, "field 'tvPayWay'", AppCompatTextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tvPeriod, "field 'tvPeriod'", AppCompatTextView.class);
    target.tvFirstAmount = Utils.findRequiredViewAsType(source, R.id.tvFirstAmount, "field 'tvFirstAmount'", AppCompatTextView.class);
    target.tvOtherAmount = Utils.findRequiredViewAsType(source, R.id.tvOtherAmount, "field 'tvOtherAmount'", AppCompatTextView.class);
    target.tvCloseDate = Utils.findRequiredViewAsType(source, R.id.tvCloseDate, "field 'tvCloseDate'", AppCompatTextView.class);
    target.linPeriod = Utils.findRequiredViewAsType(source, R.id.linPeriod, "field 'linPeriod'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductRuleActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call reaches the throw above.
    this.target = null;

    target.titleBar = null;
    target.tvPosTypeName = null;
    target.tvSupplyPrice = null;
    target.tvPayWay = null;
    target.tvPeriod = null;
    target.tvFirstAmount = null;
    target.tvOtherAmount = null;
    target.tvCloseDate = null;
    target.linPeriod = null;
  }
}
