/*
 * Fills H5Activity's titleBar and webView fields from the views with ids R.id.titleBar and
 * R.id.webView, with findRequiredViewAsType rejecting a missing or wrongly typed view, and clears
 * both fields again in unbind.
 */
package com.normelia.saas.uis;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.normelia.saas.utils.HTMLWebView;
import com.hjq.bar.TitleBar;

public class H5Activity_ViewBinding implements Unbinder {
  private H5Activity target;

  public H5Activity_ViewBinding(H5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public H5Activity_ViewBinding(H5Activity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", HTMLWebView.class);
  }

  @Override
  public void unbind() {
    H5Activity target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.webView = null;
  }
}
