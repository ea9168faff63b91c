/*
 * Binds the fragment's annotated view fields to views found in the inflated layout and routes
 * clicks on linOneKeySetting to onViewClicked. unbind reverses this once, nulling every bound
 * field and detaching the click listener, and a second call throws.
 */
package com.normelia.saas.uis;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;

public class AgentSettingProfitFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and this is what marks the bindings as released.
     */
    private AgentSettingProfitFragment target;

    /**
     * Kept so that unbind can detach the click listener it set.
     */
    private View linOneKeySettingView;

    public AgentSettingProfitFragment_ViewBinding(AgentSettingProfitFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type throws at bind time
        // with the quoted field name in the message.
        target.tvRateFieldName = Utils.findRequiredViewAsType(source, R.id.tvRateFieldName, "field 'tvRateFieldName'", AppCompatTextView.class);
        target.tvRateUnitNameL = Utils.findRequiredViewAsType(source, R.id.tvRateUnitNameL, "field 'tvRateUnitNameL'", AppCompatTextView.class);
        target.tvRateUnitNameR = Utils.findRequiredViewAsType(source, R.id.tvRateUnitNameR, "field 'tvRateUnitNameR'", AppCompatTextView.class);
        target.etFeeRate = Utils.findRequiredViewAsType(source, R.id.etFeeRate, "field 'etFeeRate'", AppCompatEditText.class);
        target.linSingleFee = Utils.findRequiredViewAsType(source, R.id.linSingleFee, "field 'linSingleFee'", LinearLayoutCompat.class);
        target.etSingleFee = Utils.findRequiredViewAsType(source, R.id.etSingleFee, "field 'etSingleFee'", AppCompatEditText.class);
        target.etSingleFeeRate = Utils.findRequiredViewAsType(source, R.id.etSingleFeeRate, "field 'etSingleFeeRate'", AppCompatEditText.class);
        target.etProfitRate = Utils.findRequiredViewAsType(source, R.id.etProfitRate, "field 'etProfitRate'", AppCompatEditText.class);
        target.tvOneKeySetting = Utils.findRequiredViewAsType(source, R.id.tvOneKeySetting, "field 'tvOneKeySetting'", AppCompatTextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", AppCompatCheckBox.class);
        target.imgCheck = Utils.findRequiredViewAsType(source, R.id.imgCheck, "field 'imgCheck'", AppCompatImageView.class);
        target.layRateList = Utils.findRequiredViewAsType(source, R.id.layRateList, "field 'layRateList'", LinearLayoutCompat.class);

        View view;
        view = Utils.findRequiredView(source, R.id.linOneKeySetting, "method 'onViewClicked'");
        linOneKeySettingView = view;
        // ButterKnife's debouncing listener drops repeated taps that arrive before it re-enables
        // itself, so a quick double tap runs the one-key setting only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AgentSettingProfitFragment target = this.target;
        // Unbinding twice is rejected, so the owner has to call this exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling etFeeRate is what makes the fragment's getParams switch to the stored rule
        // values once the views are gone.
        target.tvRateFieldName = null;
        target.tvRateUnitNameL = null;
        target.tvRateUnitNameR = null;
        target.etFeeRate = null;
        target.linSingleFee = null;
        target.etSingleFee = null;
        target.etSingleFeeRate = null;
        target.etProfitRate = null;
        target.tvOneKeySetting = null;
        target.recyclerView = null;
        target.checkbox = null;
        target.imgCheck = null;
        target.layRateList = null;

        // Removing the listener stops the view from holding a reference to the fragment after
        // unbind.
        linOneKeySettingView.setOnClickListener(null);
        linOneKeySettingView = null;
    }
}
