/*
 * Wires PasswordActivity's views and clicks. The constructor looks up six fields by id and
 * attaches a debouncing listener to tvCaptcha and btnSubmit. Both listeners forward to
 * onViewClicked, and both views are kept in fields. unbind clears the activity's fields and
 * detaches both listeners; a second unbind throws IllegalStateException.
 */
package com.normelia.saas.uis;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.hjq.bar.TitleBar;

public class PasswordActivity_ViewBinding implements Unbinder {
  private PasswordActivity target;

  private View view7f0b0190;

  private View view7f0b0154;

  public PasswordActivity_ViewBinding(PasswordActivity target) {
    // The decor view is the search root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", AppCompatEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", AppCompatEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", AppCompatEditText.class);
    // tvCaptcha is both a field and a click target, so it is found once, cast for the field, then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tvCaptcha, "field 'tvCaptcha' and method 'onViewClicked'");
    target.tvCaptcha = Utils.castView(view, R.id.tvCaptcha, "field 'tvCaptcha'", AppCompatTextView.class);
    view7f0b0190 = view;
    // DebouncingOnClickListener drops a repeat click that arrives in the same frame as the one
    // just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.etNewPwd, "field 'etNewPwd'", AppCompatEditText.class);
    target.etConfirm = Utils.findRequiredViewAsType(source, R.id.etConfirm, "field 'etConfirm'", AppCompatEditText.class);
    // btnSubmit has no field in the activity; the view is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    view7f0b0154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etAccount = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCaptcha = null;
    target.etNewPwd = null;
    target.etConfirm = null;

    // Detaching the listeners stops clicks from reaching an activity whose fields are now null.
    view7f0b0190.setOnClickListener(null);
    view7f0b0190 = null;
    view7f0b0154.setOnClickListener(null);
    view7f0b0154 = null;
  }
}
