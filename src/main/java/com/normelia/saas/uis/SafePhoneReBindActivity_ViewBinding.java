/*
 * Binds SafePhoneReBindActivity's title bar, captcha text and three input fields, and sends clicks
 * on the captcha text and the submit button to onViewClicked through debouncing listeners. Every
 * lookup is required, so the layout must contain each id. Unbind clears the fields and listeners
 * and throws if it is called a second time.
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

public class SafePhoneReBindActivity_ViewBinding implements Unbinder {
  private SafePhoneReBindActivity target;

  private View tvCaptchaView;

  private View btnSubmitView;

  /**
   * Searches the window's decor view, so it works only after the activity's content view is set.
   */
  public SafePhoneReBindActivity_ViewBinding(SafePhoneReBindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SafePhoneReBindActivity_ViewBinding(final SafePhoneReBindActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // A single lookup serves both the field and the click listener for the captcha text.
    view = Utils.findRequiredView(source, R.id.tvCaptcha, "field 'tvCaptcha' and method 'onViewClicked'");
    target.tvCaptcha = Utils.castView(view, R.id.tvCaptcha, "field 'tvCaptcha'", AppCompatTextView.class);
    tvCaptchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.etNewPhone, "field 'etNewPhone'", AppCompatEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", AppCompatEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", AppCompatEditText.class);
    // The submit button is bound for its click only, because the activity has no field for it.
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
    // Reads and then nulls the target first, so a repeated unbind hits the guard instead of
    // touching cleared views.
    SafePhoneReBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvCaptcha = null;
    target.etNewPhone = null;
    target.etPhone = null;
    target.etCode = null;

    // Removing the listeners releases the activity that each anonymous listener captures.
    tvCaptchaView.setOnClickListener(null);
    tvCaptchaView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
