/*
 * Connects RegisterActivity's four fields and its onViewClicked handler to the views in the
 * layout. The constructor finds and casts the title bar, both inputs and the checkbox. It then
 * attaches debouncing click listeners to the register, privacy and agreement views, keeping those
 * three views so unbind can detach them. unbind clears the target, each bound field and each
 * listener, and throws if called a second time.
 */
package com.normelia.saas.uis;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.hjq.bar.TitleBar;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view7f0803c9;

  private View view7f080428;

  private View view7f080427;

  /**
   * Searches from the window's decor view, so the content view must already be set or the required
   * lookups throw.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", AppCompatEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", AppCompatEditText.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    // The register, privacy and agreement views have no activity field; each is held here only for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onViewClicked'");
    view7f0803c9 = view;
    // Each click goes to onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvYS, "method 'onViewClicked'");
    view7f080428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvXY, "method 'onViewClicked'");
    view7f080427 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Guards against a second unbind, since the fields are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etAccount = null;
    target.etPassword = null;
    target.checkbox = null;

    view7f0803c9.setOnClickListener(null);
    view7f0803c9 = null;
    view7f080428.setOnClickListener(null);
    view7f080428 = null;
    view7f080427.setOnClickListener(null);
    view7f080427 = null;
  }
}
