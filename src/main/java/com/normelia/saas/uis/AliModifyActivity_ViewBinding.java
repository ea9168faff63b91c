/*
 * Attaches AliModifyActivity's view fields to a root view, using the window's decor view when none
 * is given. The captcha text and the submit button forward clicks to onViewClicked through
 * debouncing listeners. unbind clears the fields and listeners, and calling it a second time
 * throws.
 */
package com.normelia.saas.uis;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.hjq.bar.TitleBar;

public class AliModifyActivity_ViewBinding implements Unbinder {
  private AliModifyActivity target;

  /**
   * Kept only so unbind can detach the listeners on these two views.
   */
  private View tvCaptchaView;

  private View btnSubmitView;

  public AliModifyActivity_ViewBinding(AliModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AliModifyActivity_ViewBinding(final AliModifyActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // The captcha view is both a field and a click target, so one lookup serves the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tvCaptcha, "field 'tvCaptcha' and method 'onViewClicked'");
    target.tvCaptcha = Utils.castView(view, R.id.tvCaptcha, "field 'tvCaptcha'", AppCompatTextView.class);
    tvCaptchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", AppCompatTextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", AppCompatEditText.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", AppCompatEditText.class);
    target.cbIsDefault = Utils.findRequiredViewAsType(source, R.id.cbIsDefault, "field 'cbIsDefault'", AppCompatCheckBox.class);
    // The submit button has no field; only its view reference is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AliModifyActivity target = this.target;
    // Guards against a second unbind after the bindings are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvCaptcha = null;
    target.tvRealName = null;
    target.etCode = null;
    target.etAccount = null;
    target.cbIsDefault = null;

    // Detaching the listeners drops the views' references to the activity.
    tvCaptchaView.setOnClickListener(null);
    tvCaptchaView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
