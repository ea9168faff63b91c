/*
 * Binds RealNameActivity's annotated fields to views found by id, and routes clicks on tvCaptcha,
 * btnCreate, frameIDFront and frameIDBack to the activity's onViewClicked. Every lookup is
 * required, so a missing id or a wrong view type fails with a message naming the field or method.
 * tvCaptcha and btnCreate are both activity fields and click sources. The two frames only forward
 * clicks, so this class keeps all four clickable views in its own fields for the sole purpose of
 * detaching their listeners later. Each listener is a DebouncingOnClickListener, which drops
 * clicks that follow one another too quickly. unbind may run once; afterwards the activity's
 * fields are null.
 */
package com.normelia.saas.uis;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.normelia.saas.utils.ClearableEditText;
import com.hjq.bar.TitleBar;

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  /**
   * These four view fields exist only so that unbind can remove the listeners set on them.
   */
  private View tvCaptchaView;

  private View btnCreateView;

  private View frameIDFrontView;

  private View frameIDBackView;

  @UiThread
  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // Searches the window's decor view, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBar.class);
    target.etRealName = Utils.findRequiredViewAsType(source, R.id.etRealName, "field 'etRealName'", ClearableEditText.class);
    target.etIDCard = Utils.findRequiredViewAsType(source, R.id.etIDCard, "field 'etIDCard'", ClearableEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", ClearableEditText.class);
    // Uses findRequiredView and then castView instead of one typed lookup, because the plain View
    // is also needed to attach the click listener.
    view = Utils.findRequiredView(source, R.id.tvCaptcha, "field 'tvCaptcha' and method 'onViewClicked'");
    target.tvCaptcha = Utils.castView(view, R.id.tvCaptcha, "field 'tvCaptcha'", AppCompatTextView.class);
    tvCaptchaView = view;
    // The anonymous listener captures target, so the view holds a reference to the activity until
    // unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgIDFront = Utils.findRequiredViewAsType(source, R.id.imgIDFront, "field 'imgIDFront'", AppCompatImageView.class);
    target.imgIDBack = Utils.findRequiredViewAsType(source, R.id.imgIDBack, "field 'imgIDBack'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.btnCreate, "field 'btnCreate' and method 'onViewClicked'");
    target.btnCreate = Utils.castView(view, R.id.btnCreate, "field 'btnCreate'", AppCompatButton.class);
    btnCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The frame has no activity field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.frameIDFront, "method 'onViewClicked'");
    frameIDFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.frameIDBack, "method 'onViewClicked'");
    frameIDBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameActivity target = this.target;
    // A second call throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.etRealName = null;
    target.etIDCard = null;
    target.etCode = null;
    target.tvCaptcha = null;
    target.imgIDFront = null;
    target.imgIDBack = null;
    target.btnCreate = null;

    // Removing the listeners drops the views' references to the activity that the anonymous
    // listeners captured.
    tvCaptchaView.setOnClickListener(null);
    tvCaptchaView = null;
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
    frameIDFrontView.setOnClickListener(null);
    frameIDFrontView = null;
    frameIDBackView.setOnClickListener(null);
    frameIDBackView = null;
  }
}
