/*
 * Connects an AgentAddActivity's layout to its fields and sends clicks on seven views to the
 * activity's one onViewClicked handler. The views are tvAgentAddress, tvBankCity, tvBankName,
 * btnCreate and the three image frames. The constructor looks up nineteen views by id and casts
 * them into the activity's fields. For each clickable view it keeps a private reference, so unbind
 * can later remove that listener. unbind clears the fields and listeners and can run only once per
 * binding.
 */
package com.normelia.saas.uis;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.normelia.saas.utils.ClearableEditText;
import com.hjq.bar.TitleBar;

public class AgentAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private AgentAddActivity target;

  /**
   * Kept only so unbind can detach the click listener. The other View fields below serve the same
   * purpose.
   */
  private View tvAgentAddressView;

  private View tvBankCityView;

  private View tvBankNameView;

  private View btnCreateView;

  /**
   * The three frame views have no matching activity field. They are held here only for their click
   * listener.
   */
  private View frameIDFrontView;

  private View frameIDBackView;

  private View frameBankFrontView;

  @UiThread
  public AgentAddActivity_ViewBinding(AgentAddActivity target) {
    // Uses the window's decor view as the search root, so every id must sit somewhere inside the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentAddActivity_ViewBinding(final AgentAddActivity target, View source) {
    // Each lookup throws if the id is absent or the view is of another type. A layout missing any
    // of these views therefore fails here, not later through a null field.
    this.target = target;

    // Reused holder for views that need both a field and a listener.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.etAgentName = Utils.findRequiredViewAsType(source, R.id.etAgentName, "field 'etAgentName'", ClearableEditText.class);
    target.etAgentPhone = Utils.findRequiredViewAsType(source, R.id.etAgentPhone, "field 'etAgentPhone'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.tvAgentAddress, "field 'tvAgentAddress' and method 'onViewClicked'");
    target.tvAgentAddress = Utils.castView(view, R.id.tvAgentAddress, "field 'tvAgentAddress'", AppCompatTextView.class);
    tvAgentAddressView = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables. All seven
    // listeners call the same handler, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserInitPasswordDesc = Utils.findRequiredViewAsType(source, R.id.tvUserInitPasswordDesc, "field 'tvUserInitPasswordDesc'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tvBankCity, "field 'tvBankCity' and method 'onViewClicked'");
    target.tvBankCity = Utils.castView(view, R.id.tvBankCity, "field 'tvBankCity'", AppCompatTextView.class);
    tvBankCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBankName, "field 'tvBankName' and method 'onViewClicked'");
    target.tvBankName = Utils.castView(view, R.id.tvBankName, "field 'tvBankName'", AppCompatTextView.class);
    tvBankNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", ClearableEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", ClearableEditText.class);
    target.etSalesman = Utils.findRequiredViewAsType(source, R.id.etSalesman, "field 'etSalesman'", ClearableEditText.class);
    target.etBankRealName = Utils.findRequiredViewAsType(source, R.id.etBankRealName, "field 'etBankRealName'", ClearableEditText.class);
    target.etBankIDCard = Utils.findRequiredViewAsType(source, R.id.etBankIDCard, "field 'etBankIDCard'", ClearableEditText.class);
    target.etBankNo = Utils.findRequiredViewAsType(source, R.id.etBankNo, "field 'etBankNo'", ClearableEditText.class);
    target.etDeposit = Utils.findRequiredViewAsType(source, R.id.etDeposit, "field 'etDeposit'", ClearableEditText.class);
    target.etBankPhone = Utils.findRequiredViewAsType(source, R.id.etBankPhone, "field 'etBankPhone'", ClearableEditText.class);
    target.imgIDFront = Utils.findRequiredViewAsType(source, R.id.imgIDFront, "field 'imgIDFront'", AppCompatImageView.class);
    target.imgIDBack = Utils.findRequiredViewAsType(source, R.id.imgIDBack, "field 'imgIDBack'", AppCompatImageView.class);
    target.imgBankFront = Utils.findRequiredViewAsType(source, R.id.imgBankFront, "field 'imgBankFront'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.btnCreate, "field 'btnCreate' and method 'onViewClicked'");
    target.btnCreate = Utils.castView(view, R.id.btnCreate, "field 'btnCreate'", AppCompatButton.class);
    btnCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only, so there is no cast and no activity field.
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
  @CallSuper
  public void unbind() {
    AgentAddActivity target = this.target;
    // A second call throws, because this.target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds its views once unbound.
    target.titleBar = null;
    target.etAgentName = null;
    target.etAgentPhone = null;
    target.tvAgentAddress = null;
    target.tvUserInitPasswordDesc = null;
    target.tvBankCity = null;
    target.tvBankName = null;
    target.etAddress = null;
    target.etEmail = null;
    target.etSalesman = null;
    target.etBankRealName = null;
    target.etBankIDCard = null;
    target.etBankNo = null;
    target.etDeposit = null;
    target.etBankPhone = null;
    target.imgIDFront = null;
    target.imgIDBack = null;
    target.imgBankFront = null;
    target.btnCreate = null;

    // Each listener captures the activity directly, so detaching it is what stops clicks from
    // reaching onViewClicked after unbind.
    tvAgentAddressView.setOnClickListener(null);
    tvAgentAddressView = null;
    tvBankCityView.setOnClickListener(null);
    tvBankCityView = null;
    tvBankNameView.setOnClickListener(null);
    tvBankNameView = null;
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
