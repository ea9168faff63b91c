/*
 * Fills AgentSettingProfitActivity's tab, pager, checkbox and title fields from its layout and
 * attaches one debouncing listener to btnSubmit. That listener calls the activity's onViewClicked.
 * unbind undoes both steps and rejects a second call.
 */
package com.normelia.saas.uis;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.hjq.bar.TitleBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class AgentSettingProfitActivity_ViewBinding implements Unbinder {
  private AgentSettingProfitActivity target;

  /**
   * Kept only so unbind can detach the btnSubmit listener. btnSubmit has no field on the activity.
   */
  private View view7f0b0154;

  public AgentSettingProfitActivity_ViewBinding(AgentSettingProfitActivity target) {
    // Defaults the lookup root to the window's decor view, which must already contain the layout.
    this(target, target.getWindow().getDecorView());
  }

  public AgentSettingProfitActivity_ViewBinding(final AgentSettingProfitActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    // Each lookup throws if the id is absent under source or the view has a different class. The
    // fields above this line stay assigned when that happens.
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smartTabLayout, "field 'smartTabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.cbSettle = Utils.findRequiredViewAsType(source, R.id.cbSettle, "field 'cbSettle'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onViewClicked'");
    view7f0b0154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. Here it can only be btnSubmit, since no other listener is
        // attached.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentSettingProfitActivity target = this.target;
    // Throws when bindings were already cleared, because this.target became null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.smartTabLayout = null;
    target.viewPager = null;
    target.cbSettle = null;

    // Detaching the listener drops its captured activity reference.
    view7f0b0154.setOnClickListener(null);
    view7f0b0154 = null;
  }
}
