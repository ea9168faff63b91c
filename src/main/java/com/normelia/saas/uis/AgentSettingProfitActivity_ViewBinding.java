package com.normelia.saas.uis;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.hjq.bar.TitleBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * Binds the view fields and click handlers of AgentSettingProfitActivity to its layout; unbind()
 * clears them again and may run only once.
 */
public class AgentSettingProfitActivity_ViewBinding implements Unbinder {
    private AgentSettingProfitActivity target;

    private View btnSubmitView;

    @UiThread
    public AgentSettingProfitActivity_ViewBinding(AgentSettingProfitActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgentSettingProfitActivity_ViewBinding(final AgentSettingProfitActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or its view has another class; the quoted text names
        // the field or method in that message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smartTabLayout, "field 'smartTabLayout'", SmartTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.cbSettle = Utils.findRequiredViewAsType(source, R.id.cbSettle, "field 'cbSettle'", AppCompatCheckBox.class);
        // Click-only views: the activity holds no field for them, only this binding does.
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
        AgentSettingProfitActivity target = this.target;
        // A second unbind throws rather than being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.smartTabLayout = null;
        target.viewPager = null;
        target.cbSettle = null;

        // Detaching the listeners drops the views' references back to the activity.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
