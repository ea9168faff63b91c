/*
 * Binds MerchantRateModifyActivity's title bar and list by id and attaches one debouncing click
 * listener to btnSubmit. That listener forwards to onViewClicked. unbind clears both fields and
 * the listener and fails on a repeat call.
 */
package com.normelia.saas.uis;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.hjq.bar.TitleBar;

public class MerchantRateModifyActivity_ViewBinding implements Unbinder {
  private MerchantRateModifyActivity target;

  /**
   * Kept only for unbind, because btnSubmit is not stored on the activity.
   */
  private View view7f0b0154;

  public MerchantRateModifyActivity_ViewBinding(MerchantRateModifyActivity target) {
    // Uses the window's decor view as the root, which needs the layout to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MerchantRateModifyActivity_ViewBinding(final MerchantRateModifyActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // Throws if recyclerView is missing or not a RecyclerView. titleBar would already be assigned
    // by then.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    view7f0b0154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The only listener here, so p0 is always the btnSubmit view.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantRateModifyActivity target = this.target;
    // this.target is null after the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.recyclerView = null;

    view7f0b0154.setOnClickListener(null);
    view7f0b0154 = null;
  }
}
