/*
 * Connects AgentSettingProductActivity to its layout. The constructor assigns ten view fields by
 * id and gives the pay-way row, the close-date row and the submit button debounced listeners that
 * all call onViewClicked, where the view id picks the action. unbind clears the fields and
 * listeners and throws if called a second time.
 */
package com.normelia.saas.uis;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.hjq.bar.TitleBar;

public class AgentSettingProductActivity_ViewBinding implements Unbinder {
  private AgentSettingProductActivity target;

  /**
   * Kept only so unbind can remove its listener; the activity has no field for this row.
   */
  private View linPayWayView;

  private View linCloseDateView;

  private View btnSubmitView;

  /**
   * Binds against the decor view, so ids are searched through the activity's whole window content.
   */
  @UiThread
  public AgentSettingProductActivity_ViewBinding(AgentSettingProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentSettingProductActivity_ViewBinding(final AgentSettingProductActivity target,
      View source) {
    this.target = target;

    // Every lookup here is required: a missing id or a view of another class throws during binding
    // instead of leaving a null field for the activity to hit later.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.etSupplyPrice = Utils.findRequiredViewAsType(source, R.id.etSupplyPrice, "field 'etSupplyPrice'", AppCompatEditText.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tvPayWay, "field 'tvPayWay'", AppCompatTextView.class);
    target.etPeriod = Utils.findRequiredViewAsType(source, R.id.etPeriod, "field 'etPeriod'", AppCompatEditText.class);
    target.etFirstAmount = Utils.findRequiredViewAsType(source, R.id.etFirstAmount, "field 'etFirstAmount'", AppCompatEditText.class);
    target.etOtherAmount = Utils.findRequiredViewAsType(source, R.id.etOtherAmount, "field 'etOtherAmount'", AppCompatEditText.class);
    target.tvCloseDate = Utils.findRequiredViewAsType(source, R.id.tvCloseDate, "field 'tvCloseDate'", AppCompatTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.linInstalments = Utils.findRequiredViewAsType(source, R.id.linInstalments, "field 'linInstalments'", LinearLayoutCompat.class);
    target.linCloseDateRoot = Utils.findRequiredViewAsType(source, R.id.linCloseDateRoot, "field 'linCloseDateRoot'", LinearLayoutCompat.class);
    View view;
    view = Utils.findRequiredView(source, R.id.linPayWay, "method 'onViewClicked'");
    linPayWayView = view;
    // The debouncing listener drops rapid repeat taps, which keeps a double tap from opening the
    // pay-way dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linCloseDate, "method 'onViewClicked'");
    linCloseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button gets the same forwarding listener; onViewClicked sends it to toSubmit by
    // its id.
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
  @CallSuper
  public void unbind() {
    AgentSettingProductActivity target = this.target;
    // Setting target to null right after this check makes any later call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etSupplyPrice = null;
    target.tvPayWay = null;
    target.etPeriod = null;
    target.etFirstAmount = null;
    target.etOtherAmount = null;
    target.tvCloseDate = null;
    target.recyclerView = null;
    target.linInstalments = null;
    target.linCloseDateRoot = null;

    // Each anonymous listener captures the activity, so detaching them stops the views from
    // keeping it alive after unbind.
    linPayWayView.setOnClickListener(null);
    linPayWayView = null;
    linCloseDateView.setOnClickListener(null);
    linCloseDateView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
