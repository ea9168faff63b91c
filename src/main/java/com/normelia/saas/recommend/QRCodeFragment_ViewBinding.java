/*
 * Binds QRCodeFragment's title bar, QR image and save button to views found by id in the given
 * root view, and clears those fields again on unbind. Unbinding is allowed only once.
 */
package com.normelia.saas.recommend;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelia.saas.R;
import com.hjq.bar.TitleBar;

public class QRCodeFragment_ViewBinding implements Unbinder {
  private QRCodeFragment target;

  public QRCodeFragment_ViewBinding(QRCodeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // field name appears in that failure message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field '" +
        "titleBar'", TitleBar.class);
    target.imgQRCode = Utils.findRequiredViewAsType(source, R.id.imgQRCode, "field 'imgQRCode'", AppCompatImageView.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btnSave, "field 'btnSave'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    QRCodeFragment target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.imgQRCode = null;
    target.btnSave = null;
  }
}
