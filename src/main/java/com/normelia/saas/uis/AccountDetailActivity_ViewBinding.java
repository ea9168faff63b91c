package com.normelia.saas.uis;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the view fields and click handlers of AccountDetailActivity to its layout; unbind() clears
 * them again and may run only once.
 */
public class AccountDetailActivity_ViewBinding implements Unbinder {
    private AccountDetailActivity target;

    private View tvWalletTypeView;

    private View tvStartDateView;

    private View tvCloseDateView;

    private View tvClearView;

    private View btnQueryView;

    @UiThread
    public AccountDetailActivity_ViewBinding(AccountDetailActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountDetailActivity_ViewBinding(final AccountDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or its view has another class; the quoted text names
        // the field or method in that message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        // Looked up as a plain View first because it is also a click target; the reference is kept
        // for unbind.
        view = Utils.findRequiredView(source, R.id.tvWalletType, "field 'tvWalletType' and method 'onViewClicked'");
        target.tvWalletType = Utils.castView(view, R.id.tvWalletType, "field 'tvWalletType'", AppCompatTextView.class);
        tvWalletTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvStartDate, "field 'tvStartDate' and method 'onViewClicked'");
        target.tvStartDate = Utils.castView(view, R.id.tvStartDate, "field 'tvStartDate'", AppCompatTextView.class);
        tvStartDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCloseDate, "field 'tvCloseDate' and method 'onViewClicked'");
        target.tvCloseDate = Utils.castView(view, R.id.tvCloseDate, "field 'tvCloseDate'", AppCompatTextView.class);
        tvCloseDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // Click-only views: the activity holds no field for them, only this binding does.
        view = Utils.findRequiredView(source, R.id.tvClear, "method 'onViewClicked'");
        tvClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        AccountDetailActivity target = this.target;
        // A second unbind throws rather than being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvWalletType = null;
        target.tvStartDate = null;
        target.tvCloseDate = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Detaching the listeners drops the views' references back to the activity.
        tvWalletTypeView.setOnClickListener(null);
        tvWalletTypeView = null;
        tvStartDateView.setOnClickListener(null);
        tvStartDateView = null;
        tvCloseDateView.setOnClickListener(null);
        tvCloseDateView = null;
        tvClearView.setOnClickListener(null);
        tvClearView = null;
        btnQueryView.setOnClickListener(null);
        btnQueryView = null;
    }
}
