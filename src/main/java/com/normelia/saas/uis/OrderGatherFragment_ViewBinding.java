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
 * Binds the view fields and click handlers of OrderGatherFragment to its layout; unbind() clears
 * them again and may run only once.
 */
public class OrderGatherFragment_ViewBinding implements Unbinder {
    private OrderGatherFragment target;

    private View tvContainSubView;

    private View tvAgentNameView;

    private View tvStartDateView;

    private View tvCloseDateView;

    private View tvTradeSTimeView;

    private View tvTradeETimeView;

    private View imgFoldView;

    private View tvTradeTypeView;

    private View tvPayWayView;

    private View tvPosTypeNameView;

    private View tvActiveTypeView;

    private View btnQueryView;

    private View tvClearView;

    @UiThread
    public OrderGatherFragment_ViewBinding(final OrderGatherFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or its view has another class; the quoted text names
        // the field or method in that message.
        // Looked up as a plain View first because it is also a click target; the reference is kept
        // for unbind.
        view = Utils.findRequiredView(source, R.id.tvContainSub, "field 'tvContainSub' and method 'onViewClicked'");
        target.tvContainSub = Utils.castView(view, R.id.tvContainSub, "field 'tvContainSub'", AppCompatTextView.class);
        tvContainSubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAgentName, "field 'tvAgentName' and method 'onViewClicked'");
        target.tvAgentName = Utils.castView(view, R.id.tvAgentName, "field 'tvAgentName'", AppCompatTextView.class);
        tvAgentNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etMerchantNo = Utils.findRequiredViewAsType(source, R.id.etMerchantNo, "field 'etMerchantNo'", AppCompatEditText.class);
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
        target.etTerminalId = Utils.findRequiredViewAsType(source, R.id.etTerminalId, "field 'etTerminalId'", AppCompatEditText.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", AppCompatTextView.class);
        target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", AppCompatTextView.class);
        target.tvScanAmount = Utils.findRequiredViewAsType(source, R.id.tvScanAmount, "field 'tvScanAmount'", AppCompatTextView.class);
        target.tvPosAmount = Utils.findRequiredViewAsType(source, R.id.tvPosAmount, "field 'tvPosAmount'", AppCompatTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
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
        // Click-only views: the fragment holds no field for them, only this binding does.
        view = Utils.findRequiredView(source, R.id.btnQuery, "method 'onViewClicked'");
        btnQueryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvClear, "method 'onViewClicked'");
        tvClearView = view;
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
        OrderGatherFragment target = this.target;
        // A second unbind throws rather than being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContainSub = null;
        target.tvAgentName = null;
        target.etMerchantNo = null;
        target.tvStartDate = null;
        target.tvCloseDate = null;
        target.etTerminalId = null;
        target.tvCount = null;
        target.tvTotalAmount = null;
        target.tvScanAmount = null;
        target.tvPosAmount = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.tvTradeSTime = null;
        target.tvTradeETime = null;
        target.imgFold = null;
        target.linFold = null;
        target.tvTradeType = null;
        target.tvPayWay = null;
        target.tvPosTypeName = null;
        target.tvActiveType = null;

        // Detaching the listeners drops the views' references back to the fragment.
        tvContainSubView.setOnClickListener(null);
        tvContainSubView = null;
        tvAgentNameView.setOnClickListener(null);
        tvAgentNameView = null;
        tvStartDateView.setOnClickListener(null);
        tvStartDateView = null;
        tvCloseDateView.setOnClickListener(null);
        tvCloseDateView = null;
        tvTradeSTimeView.setOnClickListener(null);
        tvTradeSTimeView = null;
        tvTradeETimeView.setOnClickListener(null);
        tvTradeETimeView = null;
        imgFoldView.setOnClickListener(null);
        imgFoldView = null;
        tvTradeTypeView.setOnClickListener(null);
        tvTradeTypeView = null;
        tvPayWayView.setOnClickListener(null);
        tvPayWayView = null;
        tvPosTypeNameView.setOnClickListener(null);
        tvPosTypeNameView = null;
        tvActiveTypeView.setOnClickListener(null);
        tvActiveTypeView = null;
        btnQueryView.setOnClickListener(null);
        btnQueryView = null;
        tvClearView.setOnClickListener(null);
        tvClearView = null;
    }
}
