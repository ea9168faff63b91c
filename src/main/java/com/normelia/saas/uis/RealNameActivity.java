/*
 * Collects a real name, an ID card number, an SMS code and front and back ID card images, and
 * submits them as one real-name request through the presenter. Tapping an image frame calls
 * takePhone with position 1 or 2. That opens a single-image gallery, compresses the pick,
 * Base64-encodes it and uploads it. onUploadImageSuccess then stores the returned value by
 * position and shows the image. The captcha view sends a code to the user's safe phone, and
 * toCreate submits only after every field and both image values pass its checks.
 */
package com.normelia.saas.uis;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.normelia.saas.LApplication;
import com.normelia.saas.R;
import com.normelia.saas.present.RealNameP;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.BitmapUtils;
import com.normelia.saas.utils.CaptchaTime;
import com.normelia.saas.utils.ClearableEditText;
import com.normelia.saas.utils.GlideEngine;
import com.normelia.saas.utils.IdCardUtils;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.RealNameV;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class RealNameActivity extends LoginedActivity<RealNameP> implements RealNameV {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.etRealName)
    ClearableEditText etRealName;
    @BindView(R.id.etIDCard)
    ClearableEditText etIDCard;
    @BindView(R.id.etCode)
    ClearableEditText etCode;
    @BindView(R.id.tvCaptcha)
    AppCompatTextView tvCaptcha;
    @BindView(R.id.imgIDFront)
    AppCompatImageView imgIDFront;
    @BindView(R.id.imgIDBack)
    AppCompatImageView imgIDBack;
    @BindView(R.id.btnCreate)
    AppCompatButton btnCreate;

    /**
     * Set only when the upload for position 1 succeeds; toCreate refuses to submit while it is
     * empty.
     */
    private String IDFrontUrl = "";
    /**
     * The same as IDFrontUrl, for position 2.
     */
    private String IDBackUrl = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_realname;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).titleBar(titleBar).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                Kits.KeyBoard.hideKeyboard(context);
                finish();
            }
        });
    }

    @Override
    public RealNameP newP() {
        return new RealNameP();
    }

    @Override
    public void onRealNameSuccess(String msg) {
        T.showShort(context, msg);
        finish();
    }

    @Override
    public void onError(String error) {
        T.showShort(context, error);
    }

    @Override
    public void onUploadImageSuccess(int position, String imgUrl) {
        // Position 1 is the front image and 2 is the back; any other value is ignored.
        if (1 == position) {
            IDFrontUrl = imgUrl;

            // The raw returned value is kept for submission, and only the loaded address goes
            // through AppTools.getImgUrl. bgColor fills the view while the image loads or if
            // loading fails.
            Glide.with(context).load(AppTools.getImgUrl(imgUrl)).apply(new RequestOptions().error(R.color.bgColor).placeholder(R.color.bgColor)).into(imgIDFront);
        } else if (2 == position) {
            IDBackUrl = imgUrl;
            Glide.with(context).load(AppTools.getImgUrl(imgUrl)).apply(new RequestOptions().error(R.color.bgColor).placeholder(R.color.bgColor)).into(imgIDBack);
        }
    }

    @OnClick({R.id.frameIDFront, R.id.frameIDBack, R.id.tvCaptcha, R.id.btnCreate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frameIDFront: {
                // The position travels through the upload and comes back in onUploadImageSuccess
                // to pick the slot.
                takePhone(1);
            }
            break;
            case R.id.frameIDBack: {
                takePhone(2);
            }
            break;
            case R.id.tvCaptcha: {
                // The code goes to the safe phone number stored in the user info, not to a typed
                // number, and an empty number stops before any request.
                String safePhone = LApplication.getInstance().getUserInfoBean().getSafePhone();
                if (TextUtils.isEmpty(safePhone)){
                    T.showShort(context,"安全手机号为空");
                    return;
                }

                getP().SendPhoneCode(safePhone);
            }
            break;
            case R.id.btnCreate: {
                toCreate();

            }
            break;
            default:
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a single message: name
     * present, name format, ID present, the IdCardUtils check, SMS code, front image, back image.
     */
    private void toCreate() {
        String realname = etRealName.getText().toString().trim();
        String IDCard = etIDCard.getText().toString().trim();
        String code = etCode.getText().toString().trim();

        if (TextUtils.isEmpty(realname)) {
            T.showShort(context, "请输入真实姓名");
            return;
        }

        if (!StringUtil.isRealName(realname)) {
            T.showShort(context, "请输入正确的姓名");
            return;
        }

        if (TextUtils.isEmpty(IDCard)) {
            T.showShort(context, "请输入身份证号");
            return;
        }

        // trim only strips the ends, so inner spaces are removed here; "12 34" becomes "1234", and
        // that cleaned form is both validated and submitted.
        String newIDCard = IDCard.replaceAll(" ", "");
        if (TextUtils.isEmpty(newIDCard)) {
            T.showShort(context, "请输入身份证号");
            return;
        }

        IdCardUtils idCardUtils = new IdCardUtils(newIDCard);
        int result = idCardUtils.isCorrect();
        // Zero from isCorrect means the number passed; any other result shows that checker's own
        // error message.
        if (0 != result) {
            T.showShort(context, idCardUtils.getErrMsg());
            return;
        }

        if (TextUtils.isEmpty(code)) {
            T.showShort(context, "请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(IDFrontUrl)) {
            T.showShort(context, "请选择身份证人像面图片");
            return;
        }
        if (TextUtils.isEmpty(IDBackUrl)) {
            T.showShort(context, "请选择身份证国徽面图片");
            return;
        }

        // The map carries the trimmed name, the cleaned ID number and the uploaded image values,
        // not the raw field text.
        Map<String, Object> map = new HashMap<>();
        map.put("AccountName", realname);
        map.put("IDCard", newIDCard);
        map.put("SmsCode", code);
        map.put("IdCardFront", IDFrontUrl);
        map.put("IdCardBack", IDBackUrl);
        getP().UserRealName(map);
    }


    private void takePhone(final int position) {

        // The gallery allows a single image and excludes GIFs, and the compress engine runs before
        // the result callback gets the file.
        PictureSelector.create(RealNameActivity.this).openGallery(SelectMimeType.ofImage()).setSelectionMode(SelectModeConfig.SINGLE).setImageEngine(GlideEngine.createGlideEngine()).isCameraForegroundService(true).isGif(false).setCompressEngine(new CompressFileEngine() {
            @Override
            public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                // ignoreBy(100) makes Luban skip files smaller than about 100 KB.
                Luban.with(context).load(source).ignoreBy(100).setCompressListener(new OnNewCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(String source, File compressFile) {
                        if (call != null) {
                            // Passes the same path as both input and output, so the path given to
                            // call points at the file after this second pass.
                            BitmapUtils.compressBitmap(compressFile.getAbsolutePath(), 300, compressFile.getAbsolutePath());
                            call.onCallback(source, compressFile.getAbsolutePath());
                        }
                    }

                    @Override
                    public void onError(String source, Throwable e) {
                        if (call != null) {
                            // A failed compression reports a null result path for this source.
                            call.onCallback(source, null);
                        }
                    }
                }).launch();
            }
        }).forResult(new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result != null && !result.isEmpty()) {
                    // Uses the compressed path when the selector marks the file as compressed, and
                    // the original real path otherwise.
                    boolean compressPath = result.get(0).isCompressed();
                    String base = BitmapUtils.imageToBase64(compressPath ? result.get(0).getCompressPath() : result.get(0).getRealPath());
                    // If encoding returns null, nothing is uploaded and the user is told the pick
                    // failed.
                    if (base == null) {
                        T.showShort(context, "选择图片失败");
                        return;
                    }
                    getP().UploadImage(position, base);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * Replaced on every successful send.
     */
    private CaptchaTime timeCount;

    @Override
    public void onSendPhoneSuccess() {
        // Started only after the send succeeds, not on tap, so a failed send leaves tvCaptcha as
        // it was.
        timeCount = new CaptchaTime(tvCaptcha, 60L);
    }

}
