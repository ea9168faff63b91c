/*
 * Binds MerchantActivity's views and click handlers by resource ID, and releases them again. The
 * constructor fills the activity's annotated fields from the given root view. It gives each
 * clickable view a debouncing listener that forwards to onViewClicked. unbind nulls those fields
 * and detaches the listeners, and may run only once per instance.
 */
package com.normelia.saas.recommend;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.normelia.saas.utils.ScanEditText;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MerchantActivity_ViewBinding implements Unbinder {
    private MerchantActivity target;

    /**
     * Clickable views are kept here only so unbind can detach their listeners.
     */
    private View tvStartDateView;
    private View tvCloseDateView;
    private View imgFoldView;
    private View tvClearView;
    private View btnQueryView;

    /**
     * Without an explicit root, views are looked up under the window's decor view, so the
     * activity's layout must already be set.
     */
    public MerchantActivity_ViewBinding(MerchantActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MerchantActivity_ViewBinding(final MerchantActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the quoted description if the ID is missing from the
        // layout or the view has another type, so a layout change fails at bind time.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", AppCompatTextView.class);
        target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.etMerchantName, "field 'etMerchantName'", AppCompatEditText.class);
        target.etMerchantPhone = Utils.findRequiredViewAsType(source, R.id.etMerchantPhone, "field 'etMerchantPhone'", AppCompatEditText.class);
        target.etTerminalId = Utils.findRequiredViewAsType(source, R.id.etTerminalId, "field 'etTerminalId'", ScanEditText.class);
        // Views that are both a field and a click target are found once, cast into the field, and
        // kept for unbind.
        view = Utils.findRequiredView(source, R.id.tvStartDate, "field 'tvStartDate' and method 'onViewClicked'");
        target.tvStartDate = Utils.castView(view, R.id.tvStartDate, "field 'tvStartDate'", AppCompatTextView.class);
        tvStartDateView = view;
        // DebouncingOnClickListener ignores clicks that follow the first too quickly, so one tap
        // cannot run onViewClicked twice.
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
        view = Utils.findRequiredView(source, R.id.imgFold, "field 'imgFold' and method 'onViewClicked'");
        target.imgFold = Utils.castView(view, R.id.imgFold, "field 'imgFold'", AppCompatImageView.class);
        imgFoldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linFold = Utils.findRequiredViewAsType(source, R.id.linFold, "field 'linFold'", LinearLayoutCompat.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // tvClear and btnQuery have no field in the activity, only a click handler.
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
    public void unbind() {
        MerchantActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to views that outlive the binding.
        target.titleBar = null;
        target.tvCount = null;
        target.etMerchantName = null;
        target.etMerchantPhone = null;
        target.etTerminalId = null;
        target.tvStartDate = null;
        target.tvCloseDate = null;
        target.imgFold = null;
        target.linFold = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Each listener is removed before its view reference is dropped, since every handler
        // captures target.
        tvStartDateView.setOnClickListener(null);
        tvStartDateView = null;
        tvCloseDateView.setOnClickListener(null);
        tvCloseDateView = null;
        imgFoldView.setOnClickListener(null);
        imgFoldView = null;
        tvClearView.setOnClickListener(null);
        tvClearView = null;
        btnQueryView.setOnClickListener(null);
        btnQueryView = null;
    }
}
