/*
 * Fills H5TransActivity's titleBar and webView fields from the views with ids R.id.titleBar and
 * R.id.webView, with findRequiredViewAsType rejecting a missing or wrongly typed view, and clears
 * both again in unbind.
 */
package com.normelia.saas.uis;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.normelia.saas.utils.HTMLWebView;
import com.hjq.bar.TitleBar;

public class H5TransActivity_ViewBinding implements Unbinder {
  private H5TransActivity target;

  public H5TransActivity_ViewBinding(H5TransActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public H5TransActivity_ViewBinding(H5TransActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", HTMLWebView.class);
  }

  @Override
  public void unbind() {
    H5TransActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.webView = null;
  }
}
