/*
 * Connects AgentSettingFlowCardActivity to its layout: the constructor finds five views by id and
 * stores them in the activity's fields, then gives the one-key-setting row and the submit button
 * debounced click listeners that both call onViewClicked. unbind undoes this and may run only
 * once, after construction.
 */
package com.normelia.saas.uis;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.hjq.bar.TitleBar;

public class AgentSettingFlowCardActivity_ViewBinding implements Unbinder {
  private AgentSettingFlowCardActivity target;

  /**
   * Kept only so unbind can detach the listener set on this row.
   */
  private View linOneKeySettingView;

  private View btnSubmitView;

  /**
   * Uses the window's decor view as the lookup root, so ids are searched across the whole activity
   * layout.
   */
  @UiThread
  public AgentSettingFlowCardActivity_ViewBinding(AgentSettingFlowCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentSettingFlowCardActivity_ViewBinding(final AgentSettingFlowCardActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // class, so a layout change that drops or retypes a view fails here at bind time.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvFlowCardHint = Utils.findRequiredViewAsType(source, R.id.tvFlowCardHint, "field 'tvFlowCardHint'", AppCompatTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.imgCheck, "field 'imgCheck'", AppCompatImageView.class);
    target.tvOneKeySetting = Utils.findRequiredViewAsType(source, R.id.tvOneKeySetting, "field 'tvOneKeySetting'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.linOneKeySetting, "method 'onViewClicked'");
    linOneKeySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    AgentSettingFlowCardActivity target = this.target;
    // A second call finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvFlowCardHint = null;
    target.recyclerView = null;
    target.imgCheck = null;
    target.tvOneKeySetting = null;

    // Each anonymous listener holds the activity, so removing them stops the views from keeping it
    // reachable.
    linOneKeySettingView.setOnClickListener(null);
    linOneKeySettingView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
