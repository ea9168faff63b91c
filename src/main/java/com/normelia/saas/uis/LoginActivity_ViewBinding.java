/*
 * Binds LoginActivity's input fields, checkbox and text views and routes clicks on four views to
 * its onViewClicked. tvAgreement and tvRegister are both stored and clickable. btnSubmit and
 * tvForgot are only clickable. etAccount, etPassword and checkbox are only stored. unbind clears
 * five fields and four listeners, and throws when called a second time.
 */
package com.normelia.saas.uis;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * This field and the three below hold the clickable views for unbind. Their names are used as
   * they stand.
   */
  private View view7f0b0198;

  private View view7f0b0196;

  private View view7f0b0154;

  private View view7f0b0197;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the window's decor view, so the login layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", AppCompatEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", AppCompatEditText.class);
    // checkbox is typed as the framework CheckBox, not an AppCompat class. The view under that id
    // must be a CheckBox or a subclass of it, or the lookup throws.
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tvAgreement, "field 'tvAgreement' and method 'onViewClicked'");
    // tvAgreement is cast to the framework TextView, so any TextView subclass under that id is
    // accepted.
    target.tvAgreement = Utils.castView(view, R.id.tvAgreement, "field 'tvAgreement'", TextView.class);
    view7f0b0198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call this same method, so onViewClicked must branch on p0 to tell
        // agreement, register, submit and forgot apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", AppCompatTextView.class);
    view7f0b0196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnSubmit and tvForgot get listeners but no activity field, so the activity can reach them
    // only through p0.
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    view7f0b0154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgot, "method 'onViewClicked'");
    view7f0b0197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws because this.target is nulled immediately after the first read.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the login views be collected even while the activity object is
    // still referenced.
    target.etAccount = null;
    target.etPassword = null;
    target.checkbox = null;
    target.tvAgreement = null;
    target.tvRegister = null;

    // Removing each listener drops its captured activity reference.
    view7f0b0198.setOnClickListener(null);
    view7f0b0198 = null;
    view7f0b0196.setOnClickListener(null);
    view7f0b0196 = null;
    view7f0b0154.setOnClickListener(null);
    view7f0b0154 = null;
    view7f0b0197.setOnClickListener(null);
    view7f0b0197 = null;
  }
}
