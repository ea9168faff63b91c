/*
 * Connects a MineFragment to its inflated layout. The constructor looks up each view by id, stores
 * it in the matching field, and fails when a required view is absent or of the wrong type. It also
 * sends clicks on layTotalIncome through a debouncing listener to onViewClicked. unbind reverses
 * this by nulling every bound field and removing that listener, which is why updateUI checks
 * tvName for null; a second unbind throws.
 */
package com.normelia.saas.uis;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.normelia.saas.utils.NestedScrollViewAPI21;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View layTotalIncomeView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", AppCompatTextView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tvTotalIncome, "field 'tvTotalIncome'", AppCompatTextView.class);
    target.tvMineTotalIncomeTitle = Utils.findRequiredViewAsType(source, R.id.tvMineTotalIncomeTitle, "field 'tvMineTotalIncomeTitle'", AppCompatTextView.class);
    target.tvCurrentMonthIncome = Utils.findRequiredViewAsType(source, R.id.tvCurrentMonthIncome, "field 'tvCurrentMonthIncome'", AppCompatTextView.class);
    target.tvMineMonthIncomeTitle = Utils.findRequiredViewAsType(source, R.id.tvMineMonthIncomeTitle, "field 'tvMineMonthIncomeTitle'", AppCompatTextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.recyclerFunc = Utils.findRequiredViewAsType(source, R.id.recyclerFunc, "field 'recyclerFunc'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollViewAPI21.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.layTotalIncome, "method 'onViewClicked'");
    layTotalIncomeView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // target also serves as the bound flag: null here means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvName = null;
    target.tvTotalIncome = null;
    target.tvMineTotalIncomeTitle = null;
    target.tvCurrentMonthIncome = null;
    target.tvMineMonthIncomeTitle = null;
    target.recycler = null;
    target.recyclerFunc = null;
    target.scrollView = null;
    target.refreshLayout = null;

    // The listener is removed before the reference is dropped, so the view no longer holds a path
    // back to the fragment.
    layTotalIncomeView.setOnClickListener(null);
    layTotalIncomeView = null;
  }
}
