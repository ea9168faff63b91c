package com.normelia.saas.uis;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.hjq.bar.TitleBar;

/**
 * Binds the view fields and click handlers of AgentSettingActiveActivity to its layout; unbind()
 * clears them again and may run only once.
 */
public class AgentSettingActiveActivity_ViewBinding implements Unbinder {
    private AgentSettingActiveActivity target;

    private View linOneKeySettingView;

    private View btnSubmitView;

    @UiThread
    public AgentSettingActiveActivity_ViewBinding(AgentSettingActiveActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgentSettingActiveActivity_ViewBinding(final AgentSettingActiveActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or its view has another class; the quoted text names
        // the field or method in that message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.cbAll = Utils.findRequiredViewAsType(source, R.id.cbAll, "field 'cbAll'", AppCompatCheckBox.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.imgCheck = Utils.findRequiredViewAsType(source, R.id.imgCheck, "field 'imgCheck'", AppCompatImageView.class);
        target.tvOneKeySetting = Utils.findRequiredViewAsType(source, R.id.tvOneKeySetting, "field 'tvOneKeySetting'", AppCompatTextView.class);
        // Click-only views: the activity holds no field for them, only this binding does.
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
        AgentSettingActiveActivity target = this.target;
        // A second unbind throws rather than being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.cbAll = null;
        target.recyclerView = null;
        target.imgCheck = null;
        target.tvOneKeySetting = null;

        // Detaching the listeners drops the views' references back to the activity.
        linOneKeySettingView.setOnClickListener(null);
        linOneKeySettingView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
