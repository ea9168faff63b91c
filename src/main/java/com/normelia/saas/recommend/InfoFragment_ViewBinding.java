/*
 * Connects InfoFragment to its inflated layout. The constructor assigns five view fields by id and
 * type, then finds eight clickable views and forwards each click to onViewClicked, which switches
 * on the view id. Each clickable view is also kept in a field so that unbind can detach its
 * listener. unbind clears the fragment's view fields, removes the listeners, drops the references,
 * and may run only once per instance.
 */
package com.normelia.saas.recommend;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.normelia.saas.utils.NestedScrollViewAPI21;
import com.hjq.bar.TitleBar;

public class InfoFragment_ViewBinding implements Unbinder {
  private InfoFragment target;

  /**
   * Held only so that unbind can remove this listener; the same holds for the seven fields that
   * follow.
   */
  private View tvSettingView;

  private View tvStoreView;

  private View tvMineInfoView;

  private View tvTradeView;

  private View tvAboutView;

  private View tvAgreementView;

  private View linUpgradeView;

  private View tvExistView;

  /**
   * Unlike the activity binding there is no single-argument form, so the caller must pass the
   * fragment's root view as source.
   */
  public InfoFragment_ViewBinding(final InfoFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws at once with a message naming the field, so a
    // layout that drops one of these ids fails while binding, not on first use.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tvVersion, "field 'tvVersion'", AppCompatTextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollViewAPI21.class);
    // This required view is bound for a method rather than a field; the message names
    // onViewClicked, so a missing id points to the handler that needs it.
    view = Utils.findRequiredView(source, R.id.tvSetting, "method 'onViewClicked'");
    tvSettingView = view;
    // The debouncing listener drops a click that follows another too closely, which keeps a double
    // tap from launching two screens. The raw view is passed on so onViewClicked can branch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStore, "method 'onViewClicked'");
    tvStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMineInfo, "method 'onViewClicked'");
    tvMineInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTrade, "method 'onViewClicked'");
    tvTradeView = view;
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
    InfoFragment target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;
    target.titleBar = null;
    target.imgAvatar = null;
    target.tvName = null;
    target.scrollView = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // fragment after unbinding.
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvStoreView.setOnClickListener(null);
    tvStoreView = null;
    tvMineInfoView.setOnClickListener(null);
    tvMineInfoView = null;
    tvTradeView.setOnClickListener(null);
    tvTradeView = null;
    tvAboutView.setOnClickListener(null);
    tvAboutView = null;
    tvAgreementView.setOnClickListener(null);
    tvAgreementView = null;
    linUpgradeView.setOnClickListener(null);
    linUpgradeView = null;
    tvExistView.setOnClickListener(null);
    tvExistView = null;
  }
}
