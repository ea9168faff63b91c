/*
 * Connects a fragment's layout views to its fields and click handling, and later disconnects them.
 * The constructor looks up each view in the given root, stores typed references in the fragment's
 * fields, and attaches a debounced listener to some of them. Each listener forwards the click to
 * the single onViewClicked method, which has to tell the views apart by their id. Views that get a
 * listener are also kept in this object's own fields so that unbind can detach them. unbind must
 * run after the constructor; it clears both the fragment's references and the listeners, and a
 * second call throws.
 */
package com.normelia.saas.uis;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this object keeps it and calls unbind to
 * release the views.
 */
public class ActiveCashbackFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in. unbind sets this to null, and that null also marks the
     * bindings as already cleared.
     */
    private ActiveCashbackFragment target;

    /**
     * Each view that received a click listener is held here, whether or not the fragment also has
     * a field for it, so that unbind can remove the listener. A view bound only as a field has no
     * entry here.
     */
    private View view7f08035c;
    private View view7f080393;
    private View view7f08033b;
    private View view7f0803b7;
    private View view7f080332;
    private View view7f0803f2;
    private View view7f0803f1;
    private View view7f0803e5;
    private View view7f080358;
    private View view7f08017e;
    private View view7f080357;
    private View view7f080099;

    /**
     * source is the root that is searched. Every lookup is a required one, so if any id is absent
     * from source the constructor throws and leaves the fragment partly bound, with the earlier
     * fields already set.
     */
    public ActiveCashbackFragment_ViewBinding(final ActiveCashbackFragment target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is found once as a plain View and then
        // cast to the field's type. The description string is used only in the exception message
        // when the id is missing or the type does not match.
        view = Utils.findRequiredView(source, R.id.tvContainSub, "field 'tvContainSub' and method 'onViewClicked'");
        target.tvContainSub = Utils.castView(view, R.id.tvContainSub, "field 'tvContainSub'", AppCompatTextView.class);
        view7f08035c = view;
        // DebouncingOnClickListener shares one gate across all its instances, so a second tap on
        // any of these views is dropped until the earlier click has been released. A double tap
        // therefore reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fields with no click handling are looked up and cast in one call. They need no stored
        // reference, because there is no listener to remove later.
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", AppCompatTextView.class);
        target.etMerchantName = Utils.findRequiredViewAsType(source, R.id.etMerchantName, "field 'etMerchantName'", AppCompatEditText.class);
        // Both terminal-id inputs are bound as ScanEditText, so the layout must declare that type
        // at these ids or the type check throws.
        target.tvStartTerminalId = Utils.findRequiredViewAsType(source, R.id.tvStartTerminalId, "field 'tvStartTerminalId'", ScanEditText.class);
        target.tvEndTerminalId = Utils.findRequiredViewAsType(source, R.id.tvEndTerminalId, "field 'tvEndTerminalId'", ScanEditText.class);
        view = Utils.findRequiredView(source, R.id.tvIsRepeat, "field 'tvIsRepeat' and method 'onViewClicked'");
        target.tvIsRepeat = Utils.castView(view, R.id.tvIsRepeat, "field 'tvIsRepeat'", AppCompatTextView.class);
        view7f080393 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAgentName, "field 'tvAgentName' and method 'onViewClicked'");
        target.tvAgentName = Utils.castView(view, R.id.tvAgentName, "field 'tvAgentName'", AppCompatTextView.class);
        view7f08033b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPosTypeName, "field 'tvPosTypeName' and method 'onViewClicked'");
        target.tvPosTypeName = Utils.castView(view, R.id.tvPosTypeName, "field 'tvPosTypeName'", AppCompatTextView.class);
        view7f0803b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvActiveType, "field 'tvActiveType' and method 'onViewClicked'");
        target.tvActiveType = Utils.castView(view, R.id.tvActiveType, "field 'tvActiveType'", AppCompatTextView.class);
        view7f080332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two target-time views and the two date views that follow are separate click targets
        // that share one handler, so onViewClicked must branch on the clicked view's id.
        view = Utils.findRequiredView(source, R.id.tvTargetSTime, "field 'tvTargetSTime' and method 'onViewClicked'");
        target.tvTargetSTime = Utils.castView(view, R.id.tvTargetSTime, "field 'tvTargetSTime'", AppCompatTextView.class);
        view7f0803f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTargetETime, "field 'tvTargetETime' and method 'onViewClicked'");
        target.tvTargetETime = Utils.castView(view, R.id.tvTargetETime, "field 'tvTargetETime'", AppCompatTextView.class);
        view7f0803f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvStartDate, "field 'tvStartDate' and method 'onViewClicked'");
        target.tvStartDate = Utils.castView(view, R.id.tvStartDate, "field 'tvStartDate'", AppCompatTextView.class);
        view7f0803e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCloseDate, "field 'tvCloseDate' and method 'onViewClicked'");
        target.tvCloseDate = Utils.castView(view, R.id.tvCloseDate, "field 'tvCloseDate'", AppCompatTextView.class);
        view7f080358 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgFold, "field 'imgFold' and method 'onViewClicked'");
        target.imgFold = Utils.castView(view, R.id.imgFold, "field 'imgFold'", AppCompatImageView.class);
        view7f08017e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The fold container, the list and the refresh layout are bound without a listener. The
        // fold image above is the view that takes the clicks.
        target.linFold = Utils.findRequiredViewAsType(source, R.id.linFold, "field 'linFold'", LinearLayoutCompat.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // tvClear and btnQuery get a listener but no fragment field. After binding, they can be
        // reached only through the stored view references.
        view = Utils.findRequiredView(source, R.id.tvClear, "method 'onViewClicked'");
        view7f080357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnQuery, "method 'onViewClicked'");
        view7f080099 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Each stored view is dereferenced without a null check, so this relies on the constructor
     * having completed.
     */
    @Override
    public void unbind() {
        ActiveCashbackFragment target = this.target;
        // A second call finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields removes its hold on these views, so any later use of them
        // from the fragment fails instead of touching a stale view.
        target.tvContainSub = null;
        target.tvCount = null;
        target.etMerchantName = null;
        target.tvStartTerminalId = null;
        target.tvEndTerminalId = null;
        target.tvIsRepeat = null;
        target.tvAgentName = null;
        target.tvPosTypeName = null;
        target.tvActiveType = null;
        target.tvTargetSTime = null;
        target.tvTargetETime = null;
        target.tvStartDate = null;
        target.tvCloseDate = null;
        target.imgFold = null;
        target.linFold = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Each listener is removed before its reference is dropped. The anonymous listeners
        // capture target, so leaving them on the views would keep the fragment reachable from
        // those views.
        view7f08035c.setOnClickListener(null);
        view7f08035c = null;
        view7f080393.setOnClickListener(null);
        view7f080393 = null;
        view7f08033b.setOnClickListener(null);
        view7f08033b = null;
        view7f0803b7.setOnClickListener(null);
        view7f0803b7 = null;
        view7f080332.setOnClickListener(null);
        view7f080332 = null;
        view7f0803f2.setOnClickListener(null);
        view7f0803f2 = null;
        view7f0803f1.setOnClickListener(null);
        view7f0803f1 = null;
        view7f0803e5.setOnClickListener(null);
        view7f0803e5 = null;
        view7f080358.setOnClickListener(null);
        view7f080358 = null;
        view7f08017e.setOnClickListener(null);
        view7f08017e = null;
        view7f080357.setOnClickListener(null);
        view7f080357 = null;
        view7f080099.setOnClickListener(null);
        view7f080099 = null;
    }
}
