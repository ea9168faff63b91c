package com.normelia.saas.uis;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.hjq.bar.TitleBar;

/**
 * Binds the view fields and click handlers of PasswordActivity to its layout; unbind() clears them
 * again and may run only once.
 */
public class PasswordActivity_ViewBinding implements Unbinder {
    private PasswordActivity target;

    private View tvCaptchaView;

    private View btnSubmitView;

    @UiThread
    public PasswordActivity_ViewBinding(PasswordActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or its view has another class; the quoted text names
        // the field or method in that message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.etAccount, "field 'etAccount'", AppCompatEditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", AppCompatEditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", AppCompatEditText.class);
        // Looked up as a plain View first because it is also a click target; the reference is kept
        // for unbind.
        view = Utils.findRequiredView(source, R.id.tvCaptcha, "field 'tvCaptcha' and method 'onViewClicked'");
        target.tvCaptcha = Utils.castView(view, R.id.tvCaptcha, "field 'tvCaptcha'", AppCompatTextView.class);
        tvCaptchaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.etNewPwd, "field 'etNewPwd'", AppCompatEditText.class);
        target.etConfirm = Utils.findRequiredViewAsType(source, R.id.etConfirm, "field 'etConfirm'", AppCompatEditText.class);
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
        PasswordActivity target = this.target;
        // A second unbind throws rather than being ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.etAccount = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvCaptcha = null;
        target.etNewPwd = null;
        target.etConfirm = null;

        // Detaching the listeners drops the views' references back to the activity.
        tvCaptchaView.setOnClickListener(null);
        tvCaptchaView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
