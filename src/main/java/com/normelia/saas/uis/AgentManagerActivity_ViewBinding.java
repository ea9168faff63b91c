package com.normelia.saas.uis;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the view fields and click handlers of AgentManagerActivity to its layout; unbind() clears
 * them again and may run only once.
 */
public class AgentManagerActivity_ViewBinding implements Unbinder {
    private AgentManagerActivity target;

    private View tvAgentNameView;

    private View tvContainSubView;

    private View btnQueryView;

    @UiThread
    public AgentManagerActivity_ViewBinding(AgentManagerActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgentManagerActivity_ViewBinding(final AgentManagerActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or its view has another class; the quoted text names
        // the field or method in that message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.etKeyword = Utils.findRequiredViewAsType(source, R.id.etKeyword, "field 'etKeyword'", AppCompatEditText.class);
        // Looked up as a plain View first because it is also a click target; the reference is kept
        // for unbind.
        view = Utils.findRequiredView(source, R.id.tvAgentName, "field 'tvAgentName' and method 'onViewClicked'");
        target.tvAgentName = Utils.castView(view, R.id.tvAgentName, "field 'tvAgentName'", AppCompatTextView.class);
        tvAgentNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvContainSub, "field 'tvContainSub' and method 'onViewClicked'");
        target.tvContainSub = Utils.castView(view, R.id.tvContainSub, "field 'tvContainSub'", AppCompatTextView.class);
        tvContainSubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // Click-only views: the activity holds no field for them, only this binding does.
        view = Utils.findRequiredView(source, R.id.btnQuery, "method 'onViewClicked'");
        btnQueryView = view;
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
        AgentManagerActivity target = this.target;
        // A second unbind throws rather than being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.etKeyword = null;
        target.tvAgentName = null;
        target.tvContainSub = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Detaching the listeners drops the views' references back to the activity.
        tvAgentNameView.setOnClickListener(null);
        tvAgentNameView = null;
        tvContainSubView.setOnClickListener(null);
        tvContainSubView = null;
        btnQueryView.setOnClickListener(null);
        btnQueryView = null;
    }
}
