/*
 * Binds ShareFragment's view fields to the views of an inflated layout, wires its two save
 * buttons, and clears all of it again on unbind. The constructor looks up each required id in
 * source, checks its type and assigns it to the fragment. A missing id or wrong view type
 * therefore fails at bind time, not later on first use. Both save buttons get a debouncing
 * listener that forwards to onViewClicked, and the button views are kept so unbind can detach
 * those listeners. unbind may succeed only once.
 */
package com.normelia.saas.uis;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.hjq.bar.TitleBar;

public class ShareFragment_ViewBinding implements Unbinder {

    /**
     * The fragment being bound. unbind sets it to null, and that null also marks the binding as
     * already cleared.
     */
    private ShareFragment target;
    /**
     * The button views are kept apart from the fragment's fields because unbind nulls those fields
     * before it removes the listeners.
     */
    private View btnLeftSaveView;
    private View btnRightSaveView;

    public ShareFragment_ViewBinding(ShareFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent from source or the view is not a
        // TitleBar; the quoted text names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.layContent = Utils.findRequiredViewAsType(source, R.id.layContent, "field 'layContent'", LinearLayoutCompat.class);
        target.bgLeftShare = Utils.findRequiredViewAsType(source, R.id.bgLeftShare, "field 'bgLeftShare'", LinearLayoutCompat.class);
        target.bgRightShare = Utils.findRequiredViewAsType(source, R.id.bgRightShare, "field 'bgRightShare'", LinearLayoutCompat.class);
        // Shared local for the two buttons, each of which needs both a field and a click listener.
        View view;
        view = Utils.findRequiredView(source, R.id.btnLeftSave, "field 'btnLeftSave' and method 'onViewClicked'");
        target.btnLeftSave = Utils.castView(view, R.id.btnLeftSave, "field 'btnLeftSave'", AppCompatButton.class);
        btnLeftSaveView = view;
        // Butterknife's debouncing listener ignores further clicks until its posted reset has run,
        // so a quick double tap starts one save rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed through so that onViewClicked can choose the card by
                // its id.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRightSave, "field 'btnRightSave' and method 'onViewClicked'");
        target.btnRightSave = Utils.castView(view, R.id.btnRightSave, "field 'btnRightSave'", AppCompatButton.class);
        btnRightSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The remaining fields need only a lookup, with no listener attached.
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.rbLeft = Utils.findRequiredViewAsType(source, R.id.rbLeft, "field 'rbLeft'", RadioButton.class);
        target.rbRight = Utils.findRequiredViewAsType(source, R.id.rbRight, "field 'rbRight'", RadioButton.class);
        target.imgLeftLogo = Utils.findRequiredViewAsType(source, R.id.imgLeftLogo, "field 'imgLeftLogo'", AppCompatImageView.class);
        target.imgRightLogo = Utils.findRequiredViewAsType(source, R.id.imgRightLogo, "field 'imgRightLogo'", AppCompatImageView.class);
        target.layLeft = Utils.findRequiredViewAsType(source, R.id.layLeft, "field 'layLeft'", NestedScrollView.class);
        target.layRight = Utils.findRequiredViewAsType(source, R.id.layRight, "field 'layRight'", NestedScrollView.class);
        target.imgLeftBG = Utils.findRequiredViewAsType(source, R.id.imgLeftBG, "field 'imgLeftBG'", AppCompatImageView.class);
        target.imgRightBG = Utils.findRequiredViewAsType(source, R.id.imgRightBG, "field 'imgRightBG'", AppCompatImageView.class);
        target.imgLeftQRCode = Utils.findRequiredViewAsType(source, R.id.imgLeftQRCode, "field 'imgLeftQRCode'", AppCompatImageView.class);
        target.imgRightQRCode = Utils.findRequiredViewAsType(source, R.id.imgRightQRCode, "field 'imgRightQRCode'", AppCompatImageView.class);
        target.tvLeftShareCode = Utils.findRequiredViewAsType(source, R.id.tvLeftShareCode, "field 'tvLeftShareCode'", AppCompatTextView.class);
        target.tvRightShareCode = Utils.findRequiredViewAsType(source, R.id.tvRightShareCode, "field 'tvRightShareCode'", AppCompatTextView.class);
        target.tvRightHint = Utils.findRequiredViewAsType(source, R.id.tvRightHint, "field 'tvRightHint'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared, so the fragment's fields can still be
        // reset below.
        ShareFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.layContent = null;
        target.bgLeftShare = null;
        target.bgRightShare = null;
        target.btnLeftSave = null;
        target.btnRightSave = null;
        target.rg = null;
        target.rbLeft = null;
        target.rbRight = null;
        target.imgLeftLogo = null;
        target.imgRightLogo = null;
        target.layLeft = null;
        target.layRight = null;
        target.imgLeftBG = null;
        target.imgRightBG = null;
        target.imgLeftQRCode = null;
        target.imgRightQRCode = null;
        target.tvLeftShareCode = null;
        target.tvRightShareCode = null;
        target.tvRightHint = null;

        // Removing the listeners drops the anonymous classes that capture the fragment, so the
        // buttons no longer reference it after unbinding.
        btnLeftSaveView.setOnClickListener(null);
        btnLeftSaveView = null;
        btnRightSaveView.setOnClickListener(null);
        btnRightSaveView = null;
    }
}
