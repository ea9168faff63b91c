/*
 * Shows up to two share cards, each with a background color, title, background image, logo, QR
 * code and description. onResume calls the presenter's GetShareCode while no result is stored, and
 * onSuccess takes the returned ShareBean and fills whichever cards its two show flags enable. When
 * both cards are enabled, a radio group switches between their scroll views. Each card's save
 * button renders that card's container to a bitmap and saves it once the image-media permission is
 * granted. ShareFragment_ViewBinding assigns the view fields before any of this runs.
 */
package com.normelia.saas.uis;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.PermissionKit;
import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.bumptech.glide.Glide;
import com.normelia.saas.R;
import com.normelia.saas.model.ShareBean;
import com.normelia.saas.present.ShareP;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.BitmapUtils;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.ShareV;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.TitleBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.king.zxing.util.CodeUtils;

import java.util.List;

public class ShareFragment extends XFragment<ShareP> implements ShareV {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.layContent)
    LinearLayoutCompat layContent;
    @BindView(R.id.bgLeftShare)
    LinearLayoutCompat bgLeftShare;
    @BindView(R.id.bgRightShare)
    LinearLayoutCompat bgRightShare;
    @BindView(R.id.btnLeftSave)
    AppCompatButton btnLeftSave;
    @BindView(R.id.btnRightSave)
    AppCompatButton btnRightSave;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rbLeft)
    RadioButton rbLeft;
    @BindView(R.id.rbRight)
    RadioButton rbRight;
    @BindView(R.id.imgLeftLogo)
    AppCompatImageView imgLeftLogo;
    @BindView(R.id.imgRightLogo)
    AppCompatImageView imgRightLogo;
    @BindView(R.id.layLeft)
    NestedScrollView layLeft;
    @BindView(R.id.layRight)
    NestedScrollView layRight;
    @BindView(R.id.imgLeftBG)
    AppCompatImageView imgLeftBG;
    @BindView(R.id.imgRightBG)
    AppCompatImageView imgRightBG;
    @BindView(R.id.imgLeftQRCode)
    AppCompatImageView imgLeftQRCode;
    @BindView(R.id.imgRightQRCode)
    AppCompatImageView imgRightQRCode;
    @BindView(R.id.tvLeftShareCode)
    AppCompatTextView tvLeftShareCode;
    @BindView(R.id.tvRightShareCode)
    AppCompatTextView tvRightShareCode;
    @BindView(R.id.tvRightHint)
    AppCompatTextView tvRightHint;

    /**
     * Holds the last value passed to onSuccess. While it is null, onResume requests the share code
     * again, so a null response is retried on the next resume.
     */
    private ShareBean shareBean;


    @Override
    public void initData(Bundle savedInstanceState) {


        // Makes the status bar transparent with light icons and adjusts titleBar so its content
        // clears the status bar instead of sitting under it.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false, 0.2f)
                .titleBar(titleBar)
                .init();

        // Shows exactly one card's scroll view for the checked button; any other checked id leaves
        // both visibilities as they are.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override

            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.rbLeft) {

                    layLeft.setVisibility(View.VISIBLE);

                    layRight.setVisibility(View.GONE);

                } else if (checkedId == R.id.rbRight) {

                    layLeft.setVisibility(View.GONE);

                    layRight.setVisibility(View.VISIBLE);

                }

            }

        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded so that coming back to the fragment does not refetch once data is stored; a
        // stored null keeps this true and allows a retry.
        if (shareBean == null) {
            getP().GetShareCode();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share;
    }

    @Override
    public ShareP newP() {
        return new ShareP();
    }


    @Override
    public void onError(String error) {
    }

    @Override
    public void onSuccess(ShareBean data) {
        // Stored before the null check, so a null result also resets the cache and the next
        // onResume fetches again.
        shareBean = data;
        if (data != null) {
            layContent.setVisibility(View.VISIBLE);
            rg.setVisibility(View.VISIBLE);
            // The switcher appears only when both cards are enabled. For example, with sIsShow
            // true and eIsShow false it becomes GONE, so the user cannot change which card is
            // showing.
            rg.setVisibility(data.isSIsShow() && data.isEIsShow() ? View.VISIBLE : View.GONE);
            if (data.isSIsShow()) {
                // The color string must be in a form Color.parseColor accepts, such as #RRGGBB, or
                // it throws IllegalArgumentException and the remaining card fields are not filled.
                layLeft.setBackgroundColor(Color.parseColor(data.getSBgColor()));
                bgLeftShare.setBackgroundColor(Color.parseColor(data.getSBgColor()));
                rbLeft.setText(data.getSTitle());
                // Image paths pass through AppTools.getImgUrl before Glide loads them
                // asynchronously into the card's image views.
                Glide.with(context).load(AppTools.getImgUrl(data.getSCodeBg())).into(imgLeftBG);
                Glide.with(context).load(AppTools.getImgUrl(data.getSImage())).into(imgLeftLogo);
                // The QR code is encoded within this call as a 600-pixel bitmap of the card's code
                // URL, unlike the images, which arrive later.
                imgLeftQRCode.setImageBitmap(CodeUtils.createQRCode(data.getSCodeUrl(), 600));
                tvLeftShareCode.setText(data.getSDesc());
            }
            if (data.isEIsShow()) {
                layRight.setBackgroundColor(Color.parseColor(data.getEBgColor()));
                bgRightShare.setBackgroundColor(Color.parseColor(data.getEBgColor()));
                rbRight.setText(data.getETitle());
                Glide.with(context).load(AppTools.getImgUrl(data.getECodeBg())).into(imgRightBG);
                Glide.with(context).load(AppTools.getImgUrl(data.getEImage())).into(imgRightLogo);
                imgRightQRCode.setImageBitmap(CodeUtils.createQRCode(data.getECodeUrl(), 600));
                tvRightShareCode.setText(data.getEDesc());
                tvRightHint.setText(data.getEName());
            }
        } else {
            // With no data, both the cards and the switcher are hidden until a later resume brings
            // a non-null result.
            layContent.setVisibility(View.GONE);
            rg.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btnLeftSave, R.id.btnRightSave})
    public void onViewClicked(View view) {
        // Routes each save button to its own card's container, and that container is what gets
        // rendered, so the saved image excludes the button itself.
        switch (view.getId()) {
            case R.id.btnLeftSave:
                onSave(bgLeftShare);
                break;
            case R.id.btnRightSave:
                onSave(bgRightShare);
                break;
        }
    }

    // Renders the given share card to a bitmap and stores it in DCIM once image permission is granted.
    private void onSave(View view) {
        getRxPermissions(PermissionKit.UsageType.IMG_SAVE)
                .permission(Permission.READ_MEDIA_IMAGES)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // If only some of the requested permissions were granted, nothing is
                        // saved.
                        if (!all) {
                            T.showShort(context, "部分授权");
                            return;
                        }
                        // Renders the card view as currently laid out into a bitmap and passes it,
                        // with the context, to BitmapUtils.saveToDCIM.
                        BitmapUtils.saveToDCIM(BitmapUtils.coverToBitmap(view), "", context);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // A permanent denial opens the app's permission settings page so the user
                        // can grant access manually.
                        if (never) {
                            XXPermissions.startPermissionActivity(context, permissions);
                            T.showShort(context, "授权拒绝，请手动开启权限");
                        } else {
                            T.showShort(context, "授权拒绝");
                        }
                    }
                });
    }

}
