package com.normelia.saas.uis;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.hjq.bar.TitleBar;

/**
 * Binds the view fields and click handlers of MerchantRateModifyActivity to its layout; unbind()
 * clears them again and may run only once.
 */
public class MerchantRateModifyActivity_ViewBinding implements Unbinder {
    private MerchantRateModifyActivity target;

    private View btnSubmitView;

    @UiThread
    public MerchantRateModifyActivity_ViewBinding(MerchantRateModifyActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MerchantRateModifyActivity_ViewBinding(final MerchantRateModifyActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or its view has another class; the quoted text names
        // the field or method in that message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
        MerchantRateModifyActivity target = this.target;
        // A second unbind throws rather than being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.recyclerView = null;

        // Detaching the listeners drops the views' references back to the activity.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
