/*
 * Binds the fragment's three view fields and the linOneKeySetting click when it is constructed,
 * and clears them in unbind. A debouncing listener forwards clicks to onViewClicked.
 */
package com.normelia.saas.uis;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;

public class AgentSettingProfitYMJFFragment_ViewBinding implements Unbinder {
  private AgentSettingProfitYMJFFragment target;

  /**
   * Held so that unbind can detach the click listener.
   */
  private View viewLinOneKeySetting;

  public AgentSettingProfitYMJFFragment_ViewBinding(final AgentSettingProfitYMJFFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvOneKeySetting = Utils.findRequiredViewAsType(source, R.id.tvOneKeySetting, "field 'tvOneKeySetting'", AppCompatTextView.class);
    target.recyclerViewComm = Utils.findRequiredViewAsType(source, R.id.recyclerViewComm, "field 'recyclerViewComm'", RecyclerView.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.imgCheck, "field 'imgCheck'", AppCompatImageView.class);
    // findRequiredView throws if the layout has no linOneKeySetting, so the click can never be
    // left silently unbound.
    view = Utils.findRequiredView(source, R.id.linOneKeySetting, "method 'onViewClicked'");
    viewLinOneKeySetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgentSettingProfitYMJFFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOneKeySetting = null;
    target.recyclerViewComm = null;
    target.imgCheck = null;

    viewLinOneKeySetting.setOnClickListener(null);
    viewLinOneKeySetting = null;
  }
}
