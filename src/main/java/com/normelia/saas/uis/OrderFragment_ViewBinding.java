package com.normelia.saas.uis;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds the view fields and click handlers of OrderFragment to its layout; unbind() clears them
 * again and may run only once.
 */
public class OrderFragment_ViewBinding implements Unbinder {
    private OrderFragment target;

    private View tvAgentNameView;

    private View imgFoldView;

    private View tvContainSubView;

    private View tvTradeTypeView;

    private View tvPayWayView;

    private View tvTradeSTimeView;

    private View tvTradeETimeView;

    private View tvPosTypeNameView;

    private View tvActiveTypeView;

    private View tvStartDateView;

    private View tvCloseDateView;

    private View tvClearView;

    private View btnQueryView;

    @UiThread
    public OrderFragment_ViewBinding(final OrderFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or its view has another class; the quoted text names
        // the field or method in that message.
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
        target.linFold = Utils.findRequiredViewAsType(source, R.id.linFold, "field 'linFold'", LinearLayoutCompat.class);
        target.etMerchantNo = Utils.findRequiredViewAsType(source, R.id.etMerchantNo, "field 'etMerchantNo'", AppCompatEditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.imgFold, "field 'imgFold' and method 'onViewClicked'");
        target.imgFold = Utils.castView(view, R.id.imgFold, "field 'imgFold'", AppCompatImageView.class);
        imgFoldView = view;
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
        view = Utils.findRequiredView(source, R.id.tvTradeType, "field 'tvTradeType' and method 'onViewClicked'");
        target.tvTradeType = Utils.castView(view, R.id.tvTradeType, "field 'tvTradeType'", AppCompatTextView.class);
        tvTradeTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPayWay, "field 'tvPayWay' and method 'onViewClicked'");
        target.tvPayWay = Utils.castView(view, R.id.tvPayWay, "field 'tvPayWay'", AppCompatTextView.class);
        tvPayWayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTradeSTime, "field 'tvTradeSTime' and method 'onViewClicked'");
        target.tvTradeSTime = Utils.castView(view, R.id.tvTradeSTime, "field 'tvTradeSTime'", AppCompatTextView.class);
        tvTradeSTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTradeETime, "field 'tvTradeETime' and method 'onViewClicked'");
        target.tvTradeETime = Utils.castView(view, R.id.tvTradeETime, "field 'tvTradeETime'", AppCompatTextView.class);
        tvTradeETimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPosTypeName, "field 'tvPosTypeName' and method 'onViewClicked'");
        target.tvPosTypeName = Utils.castView(view, R.id.tvPosTypeName, "field 'tvPosTypeName'", AppCompatTextView.class);
        tvPosTypeNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvActiveType, "field 'tvActiveType' and method 'onViewClicked'");
        target.tvActiveType = Utils.castView(view, R.id.tvActiveType, "field 'tvActiveType'", AppCompatTextView.class);
        tvActiveTypeView = view;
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
        target.etOrderNo = Utils.findRequiredViewAsType(source, R.id.etOrderNo, "field 'etOrderNo'", AppCompatEditText.class);
        target.etTerminalId = Utils.findRequiredViewAsType(source, R.id.etTerminalId, "field 'etTerminalId'", AppCompatEditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", AppCompatTextView.class);
        // Click-only views: the fragment holds no field for them, only this binding does.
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
        OrderFragment target = this.target;
        // A second unbind throws rather than being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAgentName = null;
        target.linFold = null;
        target.etMerchantNo = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.imgFold = null;
        target.tvContainSub = null;
        target.tvTradeType = null;
        target.tvPayWay = null;
        target.tvTradeSTime = null;
        target.tvTradeETime = null;
        target.tvPosTypeName = null;
        target.tvActiveType = null;
        target.tvStartDate = null;
        target.tvCloseDate = null;
        target.etOrderNo = null;
        target.etTerminalId = null;
        target.tvCount = null;

        // Detaching the listeners drops the views' references back to the fragment.
        tvAgentNameView.setOnClickListener(null);
        tvAgentNameView = null;
        imgFoldView.setOnClickListener(null);
        imgFoldView = null;
        tvContainSubView.setOnClickListener(null);
        tvContainSubView = null;
        tvTradeTypeView.setOnClickListener(null);
        tvTradeTypeView = null;
        tvPayWayView.setOnClickListener(null);
        tvPayWayView = null;
        tvTradeSTimeView.setOnClickListener(null);
        tvTradeSTimeView = null;
        tvTradeETimeView.setOnClickListener(null);
        tvTradeETimeView = null;
        tvPosTypeNameView.setOnClickListener(null);
        tvPosTypeNameView = null;
        tvActiveTypeView.setOnClickListener(null);
        tvActiveTypeView = null;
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
