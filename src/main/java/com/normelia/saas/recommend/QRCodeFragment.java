/*
 * Shows a QR code and lets the user save it to the gallery. The QR content is a fixed base URL
 * with the logged-in user's id appended, rendered once in initData. The Save button asks for image
 * media permission and then writes whatever the image view currently displays to DCIM. The
 * fragment has no presenter: newP returns null and nothing here calls getP().
 */
package com.normelia.saas.recommend;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import cn.bingoogolapple.bgabanner.BGAOnNoDoubleClickListener;
import cn.droidlover.xdroidmvp.kit.PermissionKit;
import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.normelia.saas.R;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.BitmapUtils;
import com.normelia.saas.utils.T;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.king.zxing.util.CodeUtils;

import java.util.List;

/**
 * 二维码
 */
public class QRCodeFragment extends XFragment {

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.imgQRCode)
    AppCompatImageView imgQRCode;

    @BindView(R.id.btnSave)
    AppCompatButton btnSave;

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false, 0.2f)
                .titleBar(titleBar)
                .init();

        // The no-double-click listener drops rapid repeat taps, so one tap starts at most one
        // permission request.
        btnSave.setOnClickListener(new BGAOnNoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                getRxPermissions(PermissionKit.UsageType.IMG_SAVE)
                        .permission("android.permission.READ_MEDIA_IMAGES")
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // all is false when only some of the requested permissions were
                                // granted; in that case nothing is saved.
                                if (!all) {
                                    T.showShort(context, "部分授权");
                                    return;
                                }

                                // The saved bitmap is taken from the image view rather than
                                // regenerated, so it matches what is on screen.
                                BitmapUtils.saveToDCIM(BitmapUtils.coverToBitmap(imgQRCode)
                                        , "", context);
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                String tips = "授权拒绝";
                                // never is true when the permission is permanently denied; the app
                                // settings page is opened so the user can grant it there.
                                if (never) {
                                    XXPermissions.startPermissionActivity(context, permissions);
                                    tips = "授权拒绝，请手动开启权限";
                                }

                                T.showShort(context, tips);
                            }
                        });
            }
        });

        // getUserId is called directly on the login bean, so a logged-in user bean must exist
        // before this screen's data is initialised.
        String url = ("https://portal.example").concat("/sabout/reg?uid=")
                + AppTools.getLoginBean().getUserId();
        // The QR code is rendered as a 600-pixel bitmap and set once; it does not refresh if the
        // user changes.
        imgQRCode.setImageBitmap(CodeUtils.createQRCode(url, 600));
    }

    @Override
    public int getLayoutId() {
        return R.layout.recommend_qrcode;
    }

    @Override
    public Object newP() {
        return null;
    }
}
