/*
 * Connects AgentDataActivity's annotated fields to views in its layout and routes clicks on the
 * type label to onViewClicked. The one-argument constructor searches the window's decor view; the
 * two-argument one does the lookups, each of which fails if the id is missing or the view has the
 * wrong class. unbind nulls every field and detaches the click listener, and a second call throws.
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

public class AgentDataActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means the bindings are already
     * gone.
     */
    private AgentDataActivity target;

    /**
     * Holds the type label so unbind can remove the listener from that same view after the field
     * itself is nulled.
     */
    private View view7f0803b6;

    public AgentDataActivity_ViewBinding(AgentDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AgentDataActivity_ViewBinding(final AgentDataActivity target, View source) {
        this.target = target;
        View view;
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.tvDataTotalPosCountTitle = Utils.findRequiredViewAsType(source, R.id.tvDataTotalPosCountTitle, "field 'tvDataTotalPosCountTitle'", AppCompatTextView.class);
        target.tvDataActivePosCountTitle = Utils.findRequiredViewAsType(source, R.id.tvDataActivePosCountTitle, "field 'tvDataActivePosCountTitle'", AppCompatTextView.class);
        target.tvDataUnActivePosCountTitle = Utils.findRequiredViewAsType(source, R.id.tvDataUnActivePosCountTitle, "field 'tvDataUnActivePosCountTitle'", AppCompatTextView.class);
        // Looked up as a plain View first so the one reference can be cast into the field and also
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.tvPosType, "field 'tvPosType' and method 'onViewClicked'");
        target.tvPosType = Utils.castView(view, R.id.tvPosType, "field 'tvPosType'", AppCompatTextView.class);
        view7f0803b6 = view;
        // The debouncing listener ignores a repeated tap arriving in quick succession, so a double
        // tap does not send two type-list requests or open two pickers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tvSubTitle, "field 'tvSubTitle'", AppCompatTextView.class);
        target.tvTotalTrade = Utils.findRequiredViewAsType(source, R.id.tvTotalTrade, "field 'tvTotalTrade'", AppCompatTextView.class);
        target.tvTotalPosCount = Utils.findRequiredViewAsType(source, R.id.tvTotalPosCount, "field 'tvTotalPosCount'", AppCompatTextView.class);
        target.tvActivePosCount = Utils.findRequiredViewAsType(source, R.id.tvActivePosCount, "field 'tvActivePosCount'", AppCompatTextView.class);
        target.tvUnactivePosCount = Utils.findRequiredViewAsType(source, R.id.tvUnactivePosCount, "field 'tvUnactivePosCount'", AppCompatTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AgentDataActivity target = this.target;
        // Throws on a second unbind instead of silently doing nothing, because the fields were
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvDataTotalPosCountTitle = null;
        target.tvDataActivePosCountTitle = null;
        target.tvDataUnActivePosCountTitle = null;
        target.tvPosType = null;
        target.tvSubTitle = null;
        target.tvTotalTrade = null;
        target.tvTotalPosCount = null;
        target.tvActivePosCount = null;
        target.tvUnactivePosCount = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Removing the listener drops its captured reference to the activity along with the view
        // reference below.
        view7f0803b6.setOnClickListener(null);
        view7f0803b6 = null;
    }
}
