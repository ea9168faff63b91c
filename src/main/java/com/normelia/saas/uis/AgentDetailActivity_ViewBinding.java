/*
 * Assigns AgentDetailActivity's seventeen annotated fields to views found by id in its layout, and
 * sets them back to null on unbind. No click listeners are attached here, so unbinding only resets
 * fields and the stored target. Each lookup is required and fails on a missing id or wrong view
 * class, so a layout change that drops or retypes one of these views surfaces when the screen
 * binds, not later when a field is used.
 */
package com.normelia.saas.uis;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.hjq.bar.TitleBar;

public class AgentDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; that null is what makes a repeated unbind
     * throw.
     */
    private AgentDetailActivity target;

    /**
     * Searches the whole window from the decor view, so every id must exist somewhere in the
     * activity's content.
     */
    public AgentDetailActivity_ViewBinding(AgentDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The order of lookups does not matter, since each one only reads a view and stores it in its
     * own field.
     */
    public AgentDetailActivity_ViewBinding(AgentDetailActivity target, View source) {
        this.target = target;
        // The title bar is needed by initData for the status bar setup and the back button, so it
        // must be present in the layout.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.etAgentName = Utils.findRequiredViewAsType(source, R.id.etAgentName, "field 'etAgentName'", AppCompatTextView.class);
        target.etAgentPhone = Utils.findRequiredViewAsType(source, R.id.etAgentPhone, "field 'etAgentPhone'", AppCompatTextView.class);
        target.tvAgentAddress = Utils.findRequiredViewAsType(source, R.id.tvAgentAddress, "field 'tvAgentAddress'", AppCompatTextView.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", AppCompatTextView.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", AppCompatTextView.class);
        target.etSalesman = Utils.findRequiredViewAsType(source, R.id.etSalesman, "field 'etSalesman'", AppCompatTextView.class);
        target.etBankRealName = Utils.findRequiredViewAsType(source, R.id.etBankRealName, "field 'etBankRealName'", AppCompatTextView.class);
        target.etBankIDCard = Utils.findRequiredViewAsType(source, R.id.etBankIDCard, "field 'etBankIDCard'", AppCompatTextView.class);
        target.etBankNo = Utils.findRequiredViewAsType(source, R.id.etBankNo, "field 'etBankNo'", AppCompatTextView.class);
        target.tvBankCity = Utils.findRequiredViewAsType(source, R.id.tvBankCity, "field 'tvBankCity'", AppCompatTextView.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", AppCompatTextView.class);
        target.etDeposit = Utils.findRequiredViewAsType(source, R.id.etDeposit, "field 'etDeposit'", AppCompatTextView.class);
        target.etBankPhone = Utils.findRequiredViewAsType(source, R.id.etBankPhone, "field 'etBankPhone'", AppCompatTextView.class);
        // The three image fields must be AppCompatImageView because onSuccess loads pictures into
        // them with Glide.
        target.imgIDFront = Utils.findRequiredViewAsType(source, R.id.imgIDFront, "field 'imgIDFront'", AppCompatImageView.class);
        target.imgIDBack = Utils.findRequiredViewAsType(source, R.id.imgIDBack, "field 'imgIDBack'", AppCompatImageView.class);
        target.imgBankFront = Utils.findRequiredViewAsType(source, R.id.imgBankFront, "field 'imgBankFront'", AppCompatImageView.class);
    }

    /**
     * Clears the target reference first and then every view field, so the activity's views can no
     * longer be reached through these fields once unbinding is done.
     */
    @Override
    public void unbind() {
        AgentDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.etAgentName = null;
        target.etAgentPhone = null;
        target.tvAgentAddress = null;
        target.etAddress = null;
        target.etEmail = null;
        target.etSalesman = null;
        target.etBankRealName = null;
        target.etBankIDCard = null;
        target.etBankNo = null;
        target.tvBankCity = null;
        target.tvBankName = null;
        target.etDeposit = null;
        target.etBankPhone = null;
        target.imgIDFront = null;
        target.imgIDBack = null;
        target.imgBankFront = null;
    }
}
