/*
 * Connects SettingActivity's title bar and version text to its fields and attaches a debouncing
 * click listener to each of ten rows. Every listener forwards to onViewClicked, which switches on
 * the view id. Each row view is stored only so that unbind can remove its listener. Lookups are
 * required, so if the layout lacks any of the twelve ids the constructor throws with the field or
 * method named. Unbind clears everything and throws on a second call.
 */
package com.normelia.saas.uis;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.hjq.bar.TitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private SettingActivity target;

  /**
   * The row views below have no matching field on the activity, so these references are the only
   * way to detach their listeners.
   */
  private View linNameView;

  private View linLoginPwdView;

  private View linSafePwdView;

  private View linSafePhoneView;

  private View tvDetailView;

  private View tvAboutView;

  private View tvAgreementView;

  private View linUpgradeView;

  private View tvCancellationView;

  private View tvExistView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the whole window's decor view as the search root, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A view that is absent or of the wrong class throws here, and the message names the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", AppCompatTextView.class);
    // The local view variable is reused for each row, while each row's own field keeps its
    // reference.
    view = Utils.findRequiredView(source, R.id.linName, "method 'onViewClicked'");
    linNameView = view;
    // Debouncing ignores a second tap that arrives before the first has been processed; every row
    // shares the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linLoginPwd, "method 'onViewClicked'");
    linLoginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSafePwd, "method 'onViewClicked'");
    linSafePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSafePhone, "method 'onViewClicked'");
    linSafePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDetail, "method 'onViewClicked'");
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAbout, "method 'onViewClicked'");
    tvAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgreement, "method 'onViewClicked'");
    tvAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linUpgrade, "method 'onViewClicked'");
    linUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancellation, "method 'onViewClicked'");
    tvCancellationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout row is bound last. The order has no effect on behaviour, since each id gets its
    // own listener.
    view = Utils.findRequiredView(source, R.id.tvExist, "method 'onViewClicked'");
    tvExistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads and nulls the target before clearing, so a second call fails at the guard.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the two views the activity declares as fields are nulled on it.
    target.titleBar = null;
    target.tvVersion = null;

    // Each anonymous listener captures the activity, so removing it stops the row view from
    // keeping the activity reachable.
    linNameView.setOnClickListener(null);
    linNameView = null;
    linLoginPwdView.setOnClickListener(null);
    linLoginPwdView = null;
    linSafePwdView.setOnClickListener(null);
    linSafePwdView = null;
    linSafePhoneView.setOnClickListener(null);
    linSafePhoneView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    linUpgradeView.setOnClickListener(null);
    linUpgradeView = null;
    tvCancellationView.setOnClickListener(null);
    tvCancellationView = null;
    tvExistView.setOnClickListener(null);
    tvExistView = null;
  }
}
