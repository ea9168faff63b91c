/*
 * Connects an AgentAddSimpleActivity's layout to its ten view fields and sends clicks on the
 * address label and the create button to onViewClicked. The constructor does all lookups and
 * attaches the listeners. unbind clears the fields and listeners and may run only once.
 */
package com.normelia.saas.uis;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.normelia.saas.utils.ClearableEditText;
import com.hjq.bar.TitleBar;

public class AgentAddSimpleActivity_ViewBinding implements Unbinder {
  private AgentAddSimpleActivity target;

  /**
   * Kept so unbind can remove this view's listener; btnCreateView is kept for the same reason.
   */
  private View tvAgentAddressView;

  private View btnCreateView;

  @UiThread
  public AgentAddSimpleActivity_ViewBinding(AgentAddSimpleActivity target) {
    // Looks up views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentAddSimpleActivity_ViewBinding(final AgentAddSimpleActivity target, View source) {
    // Every lookup throws when the id is missing or its view has another type. A layout that drops
    // etSafePhone, for example, fails at bind time.
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.etAgentName = Utils.findRequiredViewAsType(source, R.id.etAgentName, "field 'etAgentName'", ClearableEditText.class);
    target.etAgentPhone = Utils.findRequiredViewAsType(source, R.id.etAgentPhone, "field 'etAgentPhone'", ClearableEditText.class);
    target.etSafePhone = Utils.findRequiredViewAsType(source, R.id.etSafePhone, "field 'etSafePhone'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.tvAgentAddress, "field 'tvAgentAddress' and method 'onViewClicked'");
    target.tvAgentAddress = Utils.castView(view, R.id.tvAgentAddress, "field 'tvAgentAddress'", AppCompatTextView.class);
    tvAgentAddressView = view;
    // The debouncing listener lets one click through and drops repeats that arrive before it
    // re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserInitPasswordDesc = Utils.findRequiredViewAsType(source, R.id.tvUserInitPasswordDesc, "field 'tvUserInitPasswordDesc'", AppCompatTextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", ClearableEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", ClearableEditText.class);
    target.etSalesman = Utils.findRequiredViewAsType(source, R.id.etSalesman, "field 'etSalesman'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.btnCreate, "field 'btnCreate' and method 'onViewClicked'");
    target.btnCreate = Utils.castView(view, R.id.btnCreate, "field 'btnCreate'", AppCompatButton.class);
    btnCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentAddSimpleActivity target = this.target;
    // target is nulled first, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer holds its views after unbind.
    target.titleBar = null;
    target.etAgentName = null;
    target.etAgentPhone = null;
    target.etSafePhone = null;
    target.tvAgentAddress = null;
    target.tvUserInitPasswordDesc = null;
    target.etAddress = null;
    target.etEmail = null;
    target.etSalesman = null;
    target.btnCreate = null;

    // The listeners hold the activity, so they are removed to stop clicks from reaching it after
    // unbind.
    tvAgentAddressView.setOnClickListener(null);
    tvAgentAddressView = null;
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
  }
}
