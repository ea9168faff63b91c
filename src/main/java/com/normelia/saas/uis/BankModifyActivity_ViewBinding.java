/*
 * Connects a BankModifyActivity's fields to the views in its layout and sends clicks from seven
 * views to the activity's single onViewClicked method. It also undoes all of that when unbind is
 * called. The constructor looks up every view by id. A missing view, or one of the wrong type,
 * raises an exception whose message names the field or method. Views that take clicks are also
 * kept in this object's own fields so unbind can detach their listeners later. unbind is meant to
 * run once after construction; a second call throws.
 */
package com.normelia.saas.uis;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.normelia.saas.utils.ClearableEditText;
import com.hjq.bar.TitleBar;

public class BankModifyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. Its null value is what marks the bindings as already
   * cleared.
   */
  private BankModifyActivity target;
  /**
   * Kept only so unbind can remove the click listeners. The three frame views further down have no
   * matching field on the activity, so these fields are the only handle on them.
   */
  private View tvBankCityView;
  private View tvBankNameView;
  private View tvCaptchaView;
  private View btnCreateView;
  private View frameIDFrontView;
  private View frameIDBackView;
  private View frameBankFrontView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public BankModifyActivity_ViewBinding(BankModifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankModifyActivity_ViewBinding(final BankModifyActivity target, View source) {
    this.target = target;
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.etIDCard = Utils.findRequiredViewAsType(source, R.id.etIDCard, "field 'etIDCard'", ClearableEditText.class);
    // Looks up the raw View first, then casts it, rather than using the typed lookup in one step.
    // The plain View is needed both for attaching the listener and for storing it in
    // tvBankCityView.
    view = Utils.findRequiredView(source, R.id.tvBankCity, "field 'tvBankCity' and method 'onViewClicked'");
    target.tvBankCity = Utils.castView(view, R.id.tvBankCity, "field 'tvBankCity'", AppCompatTextView.class);
    this.tvBankCityView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before an earlier click's
    // re-enable has been posted and run. That flag is shared across these listeners, so two rapid
    // taps on different views yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          // All seven listeners call the same method with the clicked view, so onViewClicked has
          // to tell them apart by the view's id.
          target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBankName, "field 'tvBankName' and method 'onViewClicked'");
    target.tvBankName = Utils.castView(view, R.id.tvBankName, "field 'tvBankName'", AppCompatTextView.class);
    this.tvBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    target.etAccountName = Utils.findRequiredViewAsType(source, R.id.etAccountName, "field 'etAccountName'", ClearableEditText.class);
    target.etBankNo = Utils.findRequiredViewAsType(source, R.id.etBankNo, "field 'etBankNo'", ClearableEditText.class);
    target.etDeposit = Utils.findRequiredViewAsType(source, R.id.etDeposit, "field 'etDeposit'", ClearableEditText.class);
    target.etBankPhone = Utils.findRequiredViewAsType(source, R.id.etBankPhone, "field 'etBankPhone'", ClearableEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.tvCaptcha, "field 'tvCaptcha' and method 'onViewClicked'");
    target.tvCaptcha = Utils.castView(view, R.id.tvCaptcha, "field 'tvCaptcha'", AppCompatTextView.class);
    this.tvCaptchaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    target.imgIDFront = Utils.findRequiredViewAsType(source, R.id.imgIDFront, "field 'imgIDFront'", AppCompatImageView.class);
    target.imgIDBack = Utils.findRequiredViewAsType(source, R.id.imgIDBack, "field 'imgIDBack'", AppCompatImageView.class);
    target.imgBankFront = Utils.findRequiredViewAsType(source, R.id.imgBankFront, "field 'imgBankFront'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.btnCreate, "field 'btnCreate' and method 'onViewClicked'");
    target.btnCreate = Utils.castView(view, R.id.btnCreate, "field 'btnCreate'", AppCompatButton.class);
    this.btnCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    target.cbIsDefault = Utils.findRequiredViewAsType(source, R.id.cbIsDefault, "field 'cbIsDefault'", AppCompatCheckBox.class);
    // This lookup has no field on the activity; the view is found only to receive a click
    // listener.
    view = Utils.findRequiredView(source, R.id.frameIDFront, "method 'onViewClicked'");
    frameIDFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frameIDBack, "method 'onViewClicked'");
    frameIDBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frameBankFront, "method 'onViewClicked'");
    frameBankFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankModifyActivity target = this.target;
    // Fails fast on a second unbind instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the target before the fields, so a later call hits the guard above even if the
    // clearing below throws partway through.
    this.target = null;
    target.titleBar = null;
    target.etIDCard = null;
    target.tvBankCity = null;
    target.tvBankName = null;
    target.etAccountName = null;
    target.etBankNo = null;
    target.etDeposit = null;
    target.etBankPhone = null;
    target.etCode = null;
    target.tvCaptcha = null;
    target.imgIDFront = null;
    target.imgIDBack = null;
    target.imgBankFront = null;
    target.btnCreate = null;
    target.cbIsDefault = null;
    // Each anonymous listener captures the activity, so it is removed before the view reference is
    // dropped. Otherwise the views would keep the activity reachable.
    tvBankCityView.setOnClickListener(null);
    tvBankCityView = null;
    tvBankNameView.setOnClickListener(null);
    tvBankNameView = null;
    tvCaptchaView.setOnClickListener(null);
    tvCaptchaView = null;
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
    frameIDFrontView.setOnClickListener(null);
    frameIDFrontView = null;
    frameIDBackView.setOnClickListener(null);
    frameIDBackView = null;
    frameBankFrontView.setOnClickListener(null);
    frameBankFrontView = null;
  }
}
