/*
 * Collects the data needed to bind a bank card and submits it: account name, ID number, bank city
 * and bank, branch, phone, an SMS code and three photos. On start it asks the presenter for the
 * real-name record, which prefills the name, ID number and ID photos, and for the area and bank
 * lists that the selection dialogs use. Dialog choices come back through onAreaSelect and
 * onBankSelect. Each photo is picked, compressed, Base64-encoded and uploaded with a type of 1 to
 * 3, and onUploadImageSuccess stores the returned path in the matching URL field. toCreate checks
 * every field in a fixed order and sends one parameter map through BindBankCard. onUpdateSuccess
 * then returns INTENT_NORMAL_RESULT and closes the screen.
 */
package com.normelia.saas.uis;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.kit.Kits;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.normelia.saas.R;
import com.normelia.saas.model.AreaBean;
import com.normelia.saas.model.BankBean;
import com.normelia.saas.model.CityBean;
import com.normelia.saas.model.RealNameBean;
import com.normelia.saas.present.BankModifyP;
import com.normelia.saas.utils.AppConstant;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.BitmapUtils;
import com.normelia.saas.utils.CaptchaTime;
import com.normelia.saas.utils.ClearableEditText;
import com.normelia.saas.utils.GlideEngine;
import com.normelia.saas.utils.IdCardUtils;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.BankModifyV;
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
import java.util.List;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

public class BankModifyActivity extends LoginedActivity<BankModifyP> implements BankModifyV {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.etAccountName)
    ClearableEditText etAccountName;
    @BindView(R.id.etIDCard)
    ClearableEditText etIDCard;
    @BindView(R.id.etBankNo)
    ClearableEditText etBankNo;
    @BindView(R.id.tvBankCity)
    AppCompatTextView tvBankCity;
    @BindView(R.id.tvBankName)
    AppCompatTextView tvBankName;
    @BindView(R.id.etDeposit)
    ClearableEditText etDeposit;
    @BindView(R.id.etBankPhone)
    ClearableEditText etBankPhone;
    @BindView(R.id.etCode)
    ClearableEditText etCode;
    @BindView(R.id.imgIDFront)
    AppCompatImageView imgIDFront;
    @BindView(R.id.imgIDBack)
    AppCompatImageView imgIDBack;
    @BindView(R.id.imgBankFront)
    AppCompatImageView imgBankFront;
    @BindView(R.id.btnCreate)
    AppCompatButton btnCreate;
    /**
     * Filled by onBankSuccess. Until then it is empty, so the bank dialog opened from
     * onViewClicked receives an empty list.
     */
    private List<BankBean> banks = new ArrayList<>();
    /**
     * Stays null until a city is picked through onAreaSelect, and toCreate refuses to submit while
     * it is null.
     */
    private CityBean bankCity;
    /**
     * Filled by onAreaSuccess and passed to the city dialog, so a tap before the reply arrives
     * passes an empty list.
     */
    private List<AreaBean> areaBeans = new ArrayList<>();
    @BindView(R.id.cbIsDefault)
    AppCompatCheckBox cbIsDefault;
    @BindView(R.id.tvCaptcha)
    AppCompatTextView tvCaptcha;
    /**
     * Set only by onBankSelect. toCreate requires it and sends its id as BankId.
     */
    private BankBean bankBean;
    private CaptchaTime timeCount;

    /**
     * The three URL fields hold server paths of uploaded images. An empty string means no image
     * yet, and toCreate rejects that. The front and back can also be prefilled from the real-name
     * record.
     */
    private String IDFrontUrl = "";
    private String IDBackUrl = "";
    private String BankFrontUrl = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        // Keyboard handling with ADJUST_RESIZE makes the window shrink for the soft keyboard, so
        // the lower inputs of this long form stay visible.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).titleBar(titleBar).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                // The keyboard is hidden before finishing so it does not stay up over the previous
                // screen.
                Kits.KeyBoard.hideKeyboard(context);
                finish();
            }
        });
        // The real-name record and both lists are requested up front so the fields are prefilled
        // and the city and bank dialogs have data when tapped.
        getP().GetRealName();
        getP().GetAreas();
        getP().GetBanks();
    }


    @Override
    public BankModifyP newP() {
        return new BankModifyP();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_modify;
    }

    @Override
    public void onRealNameSuccess(RealNameBean realName) {
        // A null record leaves every field blank for manual input.
        if (realName == null)
            return;
        etAccountName.setText(realName.getAccountName());
        etIDCard.setText(realName.getIDCard());
        // An ID photo path is stored and shown only when it is non-empty. A missing one stays ""
        // and must be uploaded before toCreate will submit.
        if (!TextUtils.isEmpty(realName.getIdCardFront())) {
            IDFrontUrl = realName.getIdCardFront();
            Glide.with(context).load(AppTools.getImgUrl(realName.getIdCardFront())).apply(new RequestOptions().error(R.color.bgColor).placeholder(R.color.bgColor)).into(this.imgIDFront);
        }
        if (!TextUtils.isEmpty(realName.getIdCardBack())) {
            IDBackUrl = realName.getIdCardBack();
            Glide.with(context).load(AppTools.getImgUrl(realName.getIdCardBack())).apply(new RequestOptions().error(R.color.bgColor).placeholder(R.color.bgColor)).into(this.imgIDBack);
        }
    }

    @Override
    public void onAreaSuccess(List<AreaBean> list) {
        if (list == null)
            return;
        // Clearing before adding keeps a repeated reply from duplicating entries, and a null reply
        // keeps the previous list.
        areaBeans.clear();
        areaBeans.addAll(list);
    }

    @Override
    public void onBankSuccess(List<BankBean> list) {
        if (list != null) {
            banks.clear();
            banks.addAll(list);
        }
    }

    @Override
    public void onAreaSelect(CityBean cityBean, boolean IsBankCity) {
        // onViewClicked always passes true for the bank city, and a false flag is ignored here.
        if (IsBankCity) {
            this.bankCity = cityBean;
            // The province and city shown here are the same values toCreate sends as DProvince and
            // DCity.
            tvBankCity.setText(cityBean.getProvince() + " " + cityBean.getCity());
        }
    }

    @Override
    public void onBankSelect(BankBean bank) {
        this.bankBean = bank;
        tvBankName.setText(bank.getBankName());
    }

    @Override
    public void onUpdateSuccess(String msg, Map<String, Object> map) {
        T.showShort(context, msg);
        // Returns INTENT_NORMAL_RESULT with no extras. BankListActivity reloads its list in
        // onResume anyway.
        setResult(AppConstant.INTENT_NORMAL_RESULT);
        finish();
    }

    @Override
    public void onSendPhoneSuccess() {
        // A new CaptchaTime on tvCaptcha is created for each successful send.
        timeCount = new CaptchaTime(tvCaptcha, 60L);
    }

    @Override
    public void onError(String msg) {
        T.showShort(context, msg);
    }

    @Override
    public void onUploadImageSuccess(int type, String ossUrl) {
        // type is the value takePhone was given: 1 for the ID front (frameIDFront), 2 for the ID
        // back, 3 for the bank-card front. Any other value is ignored.
        if (1 == type) {
            IDFrontUrl = ossUrl;
            Glide.with(context).load(AppTools.getImgUrl(ossUrl)).apply(new RequestOptions().error(R.color.bgColor).placeholder(R.color.bgColor)).into(this.imgIDFront);
        } else if (2 == type) {
            IDBackUrl = ossUrl;
            Glide.with(context).load(AppTools.getImgUrl(ossUrl)).apply(new RequestOptions().error(R.color.bgColor).placeholder(R.color.bgColor)).into(this.imgIDBack);
        } else if (3 == type) {
            BankFrontUrl = ossUrl;
            Glide.with(context).load(AppTools.getImgUrl(ossUrl)).apply(new RequestOptions().error(R.color.bgColor).placeholder(R.color.bgColor)).into(this.imgBankFront);
        }
    }

    @OnClick({R.id.tvBankCity, R.id.tvBankName, R.id.frameIDFront, R.id.frameIDBack, R.id.frameBankFront, R.id.btnCreate, R.id.tvCaptcha})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBankCity:
                getP().showAddressDialogBank(areaBeans, true);
                break;
            case R.id.tvBankName:
                getP().showBankDialog(banks);
                break;
            case R.id.frameIDFront:
                takePhone(1);
                break;
            case R.id.frameIDBack:
                takePhone(2);
                break;
            case R.id.frameBankFront:
                takePhone(3);
                break;
            case R.id.btnCreate:
                toCreate();
                break;
            case R.id.tvCaptcha:
                //发送验证码
                getP().SendPhoneCode();
                break;
        }
    }

    /**
     * Validates in a fixed order, shows one message and returns at the first failure, so each tap
     * reports a single problem. Only when every check passes is the map built and sent.
     */
    private void toCreate() {

        String BankNo = etBankNo.getText().toString().trim();
        String Deposit = etDeposit.getText().toString().trim();
        String BankPhone = etBankPhone.getText().toString().trim();
        String AccountName = etAccountName.getText().toString().trim();
        String IDCard = etIDCard.getText().toString().trim();
        String Code = etCode.getText().toString().trim();

        if (TextUtils.isEmpty(AccountName)) {
            T.showShort(context, "请输入真实姓名");
            return;
        }
        if (!StringUtil.isRealName(AccountName)) {
            T.showShort(context, "请输入正确的姓名");
            return;
        }
        if (TextUtils.isEmpty(IDCard)) {
            T.showShort(context, "请输入身份证号");
            return;
        }
        // Inner spaces are removed, so an ID number typed in groups is checked and sent without
        // them.
        IDCard = IDCard.replaceAll(" ", "");
        if (TextUtils.isEmpty(IDCard)) {
            T.showShort(context, "请输入身份证号");
            return;
        }
        IdCardUtils card = new IdCardUtils(IDCard);
        // A status of 0 means the ID number passed IdCardUtils' check. Any other status shows that
        // object's own error message.
        int status = card.isCorrect();
        if (status != 0) {
            String errMsg = card.getErrMsg();
            T.showShort(context, errMsg);
            return;
        }
        // The card number, branch and phone are checked only for being non-empty, not for format.
        if (TextUtils.isEmpty(BankNo)) {
            T.showShort(context, "请输入银行卡号");
            return;
        }
        if (bankCity == null) {
            T.showShort(context, "请选择开户城市");
            return;
        }
        if (bankBean == null) {
            T.showShort(context, "请选择开户银行");
            return;
        }
        if (TextUtils.isEmpty(Deposit)) {
            T.showShort(context, "请输入开户支行名称");
            return;
        }
        if (TextUtils.isEmpty(BankPhone)) {
            T.showShort(context, "请输入银行预留电话");
            return;
        }

        if (TextUtils.isEmpty(Code)) {
            T.showShort(context, "请输入验证码");
            return;
        }

        // The image checks come last, so a user sees field errors before being asked for photos.
        if (TextUtils.isEmpty(IDFrontUrl)) {
            T.showShort(context, "请选择身份证人像面图片");
            return;
        }
        if (TextUtils.isEmpty(IDBackUrl)) {
            T.showShort(context, "请选择身份证国徽面图片");
            return;
        }
        if (TextUtils.isEmpty(BankFrontUrl)) {
            T.showShort(context, "请选择银行卡正面图片");
            return;
        }

        // The keys are the parameter names BindBankCard receives. IDCard is the space-stripped
        // value and Sms holds the typed code.
        Map<String, Object> map = new HashMap<>();
        map.put("AccountName", AccountName);
        map.put("IDCard", IDCard);
        map.put("Sms", Code);

        map.put("IdCardFront", IDFrontUrl);
        map.put("IdCardBack", IDBackUrl);
        map.put("BankId", bankBean.getId());
        map.put("phone", BankPhone);
        map.put("CardNo", BankNo);
        map.put("BankCardFront", BankFrontUrl);
        map.put("DProvince", bankCity.getProvince());
        map.put("DCity", bankCity.getCity());

        map.put("Deposit", Deposit);
        // The checkbox is sent as the integer 1 or 0, not as a boolean.
        map.put("IsDefault", cbIsDefault.isChecked() ? 1 : 0);
        // The reply arrives through onUpdateSuccess, or through onError, which only shows the
        // message and keeps the form filled.
        getP().BindBankCard(map);

    }


    /**
     * Opens a single-image picker. type is captured by the result callback and passed to
     * UploadImage, so onUploadImageSuccess can route the uploaded path to the right image view and
     * URL field.
     */
    private void takePhone(int type) {
        PictureSelector.create(BankModifyActivity.this).
                openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setImageEngine(GlideEngine.createGlideEngine())
                .isCameraForegroundService(true)
                .isGif(false)
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // Luban compresses the picked files, and ignoreBy(100) makes it leave
                        // files under 100 KB as they are.
                        Luban.with(context)
                                .load(source)
                                .ignoreBy(100)
                                .setCompressListener(new OnNewCompressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(String source, File compressFile) {
                                        System.out.println("gggggonSuccess " + source + " __ " + compressFile.getAbsolutePath());
                                        if (null != call) {
                                            // BitmapUtils.compressBitmap uses the Luban output
                                            // path as both input and output, so it overwrites that
                                            // file before the path is reported back to the picker.
                                            BitmapUtils.compressBitmap(compressFile.getAbsolutePath(), 300, compressFile.getAbsolutePath());
                                            call.onCallback(source, compressFile.getAbsolutePath());
                                        }
                                    }

                                    @Override
                                    public void onError(String source, Throwable e) {
                                        if (null != call) {
                                            // On a compression failure, null is reported as the
                                            // compressed path for that source.
                                            call.onCallback(source, null);
                                        }
                                    }
                                })
                                .launch();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Single-selection mode, so only the first item is used, and an empty or
                        // null result does nothing.
                        if (null != result && !result.isEmpty()) {
                            boolean isCompressPath = result.get(0).isCompressed();
                            LocalMedia localMedia = result.get(0);
                            String imgBase64 = null;
                            // The compressed file is encoded when the picker marks the item as
                            // compressed, otherwise the original file at its real path.
                            if (isCompressPath) {
                                imgBase64 = BitmapUtils.imageToBase64(localMedia.getCompressPath());
                            } else {
                                imgBase64 = BitmapUtils.imageToBase64(localMedia.getRealPath());
                            }
                            // A null Base64 string counts as a failed pick: a message is shown and
                            // nothing is uploaded, so the previous image and URL remain.
                            if (null == imgBase64) {
                                T.showShort(context, "选择图片失败");
                            } else {
                                getP().UploadImage(type, imgBase64);
                            }
                        }
                    }

                    // Cancelling does nothing, so any earlier image and URL for this type are
                    // kept.
                    @Override
                    public void onCancel() {

                    }
                });

    }
}
