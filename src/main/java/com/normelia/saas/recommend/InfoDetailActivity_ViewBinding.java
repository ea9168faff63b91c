/*
 * Connects InfoDetailActivity's annotated fields to the views in its layout. A constructor looks
 * up each id under a root view and assigns it after a type check. unbind later nulls those fields
 * so the activity stops holding the views, and it may run only once per instance.
 */
package com.normelia.saas.recommend;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.hjq.bar.TitleBar;

public class InfoDetailActivity_ViewBinding implements Unbinder {
  private InfoDetailActivity target;

  public InfoDetailActivity_ViewBinding(InfoDetailActivity target) {
    // With no root given, the window's decor view is searched, which contains the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public InfoDetailActivity_ViewBinding(InfoDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so a
    // layout change shows up when binding rather than on first use.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.etAgentName = Utils.findRequiredViewAsType(source, R.id.etAgentName, "field 'etAgentName'", AppCompatTextView.class);
    target.etAgentPhone = Utils.findRequiredViewAsType(source, R.id.etAgentPhone, "field 'etAgentPhone'", AppCompatTextView.class);
    target.tvAgentAddress = Utils.findRequiredViewAsType(source, R.id.tvAgentAddress, "field 'tvAgentAddress'", AppCompatTextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", AppCompatTextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", AppCompatTextView.class);
    target.etSalesman = Utils.findRequiredViewAsType(source, R.id.etSalesman, "field 'etSalesman'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    InfoDetailActivity target = this.target;
    // target doubles as a bound flag: a second unbind finds null and throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etAgentName = null;
    target.etAgentPhone = null;
    target.tvAgentAddress = null;
    target.etAddress = null;
    target.etEmail = null;
    target.etSalesman = null;
  }
}
