/*
 * Wires SafeModifyActivity's layout views into its fields and sends clicks on the captcha text and
 * the submit button to its onViewClicked handler, and unbind later undoes every assignment. The
 * constructor must run once the activity's content is inflated, because each lookup is required
 * and throws when a view id is absent. Unbind may run only once per binding.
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

public class SafeModifyActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it first so that a second call is detected and rejected.
   */
  private SafeModifyActivity target;

  /**
   * Kept so unbind can detach the click listener; the same view also fills target.tvCaptcha.
   */
  private View tvCaptchaView;

  private View btnSubmitView;

  public SafeModifyActivity_ViewBinding(SafeModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up each view under source in turn; an absent id or a view of the wrong class throws at
   * once, with the field name in the message.
   */
  public SafeModifyActivity_ViewBinding(final SafeModifyActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tvCaptcha, "field 'tvCaptcha' and method 'onViewClicked'");
    target.tvCaptcha = Utils.castView(view, R.id.tvCaptcha, "field 'tvCaptcha'", AppCompatTextView.class);
    tvCaptchaView = view;
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // and passes the rest to the shared onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", AppCompatEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", AppCompatEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", AppCompatEditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.etNewPwd, "field 'etNewPwd'", AppCompatEditText.class);
    target.etConfirm = Utils.findRequiredViewAsType(source, R.id.etConfirm, "field 'etConfirm'", AppCompatEditText.class);
    // The submit button has no field on the target, so only this binding keeps a reference, to
    // remove its listener later.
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
    SafeModifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvCaptcha = null;
    target.etAccount = null;
    target.etPhone = null;
    target.etCode = null;
    target.etNewPwd = null;
    target.etConfirm = null;

    // Each listener captures the activity, so it is cleared here; otherwise the views would keep
    // the activity reachable.
    tvCaptchaView.setOnClickListener(null);
    tvCaptchaView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
