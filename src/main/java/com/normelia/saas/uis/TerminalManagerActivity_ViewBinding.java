/*
 * Binds a TerminalManagerActivity to its layout: the constructor looks up each required view under
 * a root view, stores it in the activity's fields, and attaches debounced click listeners that all
 * forward to the activity's single onViewClicked handler. The six view fields keep the clickable
 * views so unbind can detach their listeners. After unbind the activity's view fields are null,
 * and a second unbind throws.
 */
package com.normelia.saas.uis;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class TerminalManagerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private TerminalManagerActivity target;

    /**
     * Each of these holds a view that received a click listener, kept only so unbind can clear
     * that listener.
     */
    private View view7f080386;
    private View view7f08034a;
    private View view7f08034b;
    private View view7f08037c;
    private View view7f08037f;
    private View view7f08039f;

    public TerminalManagerActivity_ViewBinding(TerminalManagerActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public TerminalManagerActivity_ViewBinding(final TerminalManagerActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent under the root or the view has another
        // type, so a layout missing any of these ids fails at bind time, not later.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        // tvFilter is both a field and a click target, so the raw view is found first and then
        // cast, letting the same view also be kept for unbind.
        view = Utils.findRequiredView(source, R.id.tvFilter, "field 'tvFilter' and method 'onViewClicked'");
        target.tvFilter = Utils.castView(view, R.id.tvFilter, "field 'tvFilter'", AppCompatTextView.class);
        view7f080386 = view;
        // DebouncingOnClickListener drops rapid repeat clicks; onViewClicked receives the clicked
        // view and must tell the buttons apart by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTotalHint = Utils.findRequiredViewAsType(source, R.id.tvTotalHint, "field 'tvTotalHint'", AppCompatTextView.class);
        target.tvActivated = Utils.findRequiredViewAsType(source, R.id.tvActivated, "field 'tvActivated'", AppCompatTextView.class);
        target.tvUnActivate = Utils.findRequiredViewAsType(source, R.id.tvUnActivate, "field 'tvUnActivate'", AppCompatTextView.class);
        target.tvUnDistributeHint = Utils.findRequiredViewAsType(source, R.id.tvUnDistributeHint, "field 'tvUnDistributeHint'", AppCompatTextView.class);
        target.tvDistributeHint = Utils.findRequiredViewAsType(source, R.id.tvDistributeHint, "field 'tvDistributeHint'", AppCompatTextView.class);
        target.tvActivePosCount = Utils.findRequiredViewAsType(source, R.id.tvActivePosCount, "field 'tvActivePosCount'", AppCompatTextView.class);
        target.tvUnActivePosCount = Utils.findRequiredViewAsType(source, R.id.tvUnActivePosCount, "field 'tvUnActivePosCount'", AppCompatTextView.class);
        target.tvUnDistributePosCount = Utils.findRequiredViewAsType(source, R.id.tvUnDistributePosCount, "field 'tvUnDistributePosCount'", AppCompatTextView.class);
        target.tvDistributePosCount = Utils.findRequiredViewAsType(source, R.id.tvDistributePosCount, "field 'tvDistributePosCount'", AppCompatTextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", AppCompatTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The remaining five views only get listeners: they are not stored on the activity, only
        // in this binding.
        view = Utils.findRequiredView(source, R.id.tvCallBack, "method 'onViewClicked'");
        view7f08034a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCallBackBatch, "method 'onViewClicked'");
        view7f08034b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDistribute, "method 'onViewClicked'");
        view7f08037c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvDistributes, "method 'onViewClicked'");
        view7f08037f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvModifyActives, "method 'onViewClicked'");
        view7f08039f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before nulling the field, so the activity's fields can still be
        // cleared after the guard.
        TerminalManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvFilter = null;
        target.tvTotalHint = null;
        target.tvActivated = null;
        target.tvUnActivate = null;
        target.tvUnDistributeHint = null;
        target.tvDistributeHint = null;
        target.tvActivePosCount = null;
        target.tvUnActivePosCount = null;
        target.tvUnDistributePosCount = null;
        target.tvDistributePosCount = null;
        target.tvCount = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Setting the listener to null releases the anonymous listener, which captured the
        // activity.
        view7f080386.setOnClickListener(null);
        view7f080386 = null;
        view7f08034a.setOnClickListener(null);
        view7f08034a = null;
        view7f08034b.setOnClickListener(null);
        view7f08034b = null;
        view7f08037c.setOnClickListener(null);
        view7f08037c = null;
        view7f08037f.setOnClickListener(null);
        view7f08037f = null;
        view7f08039f.setOnClickListener(null);
        view7f08039f = null;
    }
}
