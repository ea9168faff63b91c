/*
 * Drives a form screen for creating or editing an agent record with personal, address and bank
 * details plus three document photos. initData reads an AgentId extra. A positive value switches
 * to edit mode, locks the account field and asks the AgentAddP presenter for the existing record,
 * which returns through onInfoSuccess to prefill the form. In both modes it also requests the area
 * and bank lists that feed the picker dialogs. Picker choices, upload results and server replies
 * arrive through the AgentAddV callbacks and are kept in fields such as agentCity, bankCity,
 * bankBean and the three image path strings, which toCreate validates before handing a parameter
 * map to Add or UpdateUser.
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
import com.normelia.saas.R;
import com.normelia.saas.model.AgentInfoBean;
import com.normelia.saas.model.AreaBean;
import com.normelia.saas.model.BankBean;
import com.normelia.saas.model.CityBean;
import com.normelia.saas.present.AgentAddP;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.BitmapUtils;
import com.normelia.saas.utils.ClearableEditText;
import com.normelia.saas.utils.GlideEngine;
import com.normelia.saas.utils.IdCardUtils;
import com.normelia.saas.utils.StringUtil;
import com.normelia.saas.utils.T;
import com.normelia.saas.view.AgentAddV;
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

@Deprecated
public class AgentAddActivity extends LoginedActivity<AgentAddP> implements AgentAddV {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.etAgentName)
    ClearableEditText etAgentName;
    @BindView(R.id.etAgentPhone)
    ClearableEditText etAgentPhone;
    @BindView(R.id.tvAgentAddress)
    AppCompatTextView tvAgentAddress;
    @BindView(R.id.etAddress)
    ClearableEditText etAddress;
    @BindView(R.id.etEmail)
    ClearableEditText etEmail;
    @BindView(R.id.etSalesman)
    ClearableEditText etSalesman;
    @BindView(R.id.etBankRealName)
    ClearableEditText etBankRealName;
    @BindView(R.id.etBankIDCard)
    ClearableEditText etBankIDCard;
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
    @BindView(R.id.btnCreate)
    AppCompatButton btnCreate;
    @BindView(R.id.tvUserInitPasswordDesc)
    AppCompatTextView tvUserInitPasswordDesc;
    /**
     * Filled by onBankSuccess and handed to the bank dialog as it stands; until the bank request
     * returns it is empty, so an early tap passes an empty list.
     */
    private List<BankBean> banks = new ArrayList<>();
    /**
     * Shared by both address dialogs and filled by onAreaSuccess, with the same empty-until-loaded
     * behaviour as the bank list.
     */
    private List<AreaBean> areaBeans = new ArrayList<>();
    /**
     * These three stay null until the user picks a value or edit-mode data arrives, and toCreate
     * refuses to submit while any of them is null.
     */
    private CityBean agentCity;
    private CityBean bankCity;
    private BankBean bankBean;
    /**
     * Zero when the extra is absent, which means create; any positive id means editing that agent,
     * and it is reused when the map is sent.
     */
    private int AgentId;
    @BindView(R.id.imgIDFront)
    AppCompatImageView imgIDFront;
    @BindView(R.id.imgIDBack)
    AppCompatImageView imgIDBack;
    @BindView(R.id.imgBankFront)
    AppCompatImageView imgBankFront;

    /**
     * Server-side paths of the uploaded photos, set by onUploadImageSuccess or by edit-mode
     * prefill; the empty default makes toCreate block submission until each photo exists.
     */
    private String IDFrontUrl = "";
    private String IDBackUrl = "";
    private String BankFrontUrl = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_add;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // keyboardEnable with ADJUST_RESIZE lets the layout resize when the soft keyboard opens,
        // so lower form fields stay reachable.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .titleBar(titleBar)
                .keyboardEnable(true)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .init();

        titleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(TitleBar titleBar) {
                Kits.KeyBoard.hideKeyboard(context);
                finish();
            }
        });

        AgentId = getIntent().getIntExtra("AgentId", 0);

        // In edit mode the account field is shown but cannot be cleared or changed; toCreate still
        // reads and sends its text.
        if (AgentId > 0) {
            titleBar.setTitle("修改信息");
            btnCreate.setText("确认修改");
            etAgentPhone.setClearDrawableVisible(false);
            etAgentPhone.setEnabled(false);
            getP().GetAgentInfo(AgentId);
        } else {
            titleBar.setTitle(getIntent().getStringExtra("title"));
        }

        tvUserInitPasswordDesc.setText(AppTools.getTemplateBean().UserInitPasswordDesc);
        // Both lists are requested in either mode because the pickers need them; the replies
        // arrive later through onAreaSuccess and onBankSuccess.
        getP().GetAreas();
        getP().GetBanks();
    }


    @Override
    public AgentAddP newP() {
        return new AgentAddP();
    }

    @Override
    public void onInfoSuccess(AgentInfoBean info) {
        // A null record leaves the form empty and all selection fields untouched.
        if (info != null) {
            // Rebuilds the selection objects from the record so toCreate can resubmit unchanged
            // values without the user reopening any picker.
            agentCity = new CityBean();
            agentCity.setProvince(info.getProvince());
            agentCity.setCity(info.getCity());
            agentCity.setArea(info.getArea());

            bankCity = new CityBean();
            bankCity.setProvince(info.getDProvince());
            bankCity.setCity(info.getDCity());

            bankBean = new BankBean();
            bankBean.setBankName(info.getBankName());
            bankBean.setId(info.getBankId());

            // Copying the stored paths lets an edit pass the photo checks without uploading again.
            IDFrontUrl = info.getIdCardFrontPath();
            IDBackUrl = info.getIdCardBackPath();
            BankFrontUrl = info.getBankCardFrontPath();

            etAgentName.setText(info.getRealName());
            etAgentPhone.setText(info.getAccount());
            // Prefilled location text joins the parts with no separator, while onAreaSelect joins
            // them with spaces, so the label format depends on where the value came from.
            tvAgentAddress.setText(info.getProvince() + info.getCity() + info.getArea());
            etAddress.setText(info.getAddress());
            etEmail.setText(info.getEmail());
            etSalesman.setText(info.getSalesman());
            etBankRealName.setText(info.getAccountName());
            etBankIDCard.setText(info.getIDCard());
            etBankNo.setText(info.getBankCardNo());
            tvBankCity.setText(info.getDProvince() + info.getDCity());
            tvBankName.setText(info.getBankName());

            etDeposit.setText(info.getDeposit());
            etBankPhone.setText(info.getAcctTelephone());

            // Each photo loads from the URL built by AppTools.getImgUrl; the background colour
            // shows while loading and when loading fails.
            Glide.with(context).load(AppTools.getImgUrl(info.getIdCardFrontPath()))
                    .apply(new RequestOptions().error(R.color.bgColor).placeholder(R.color.bgColor))
                    .into(imgIDFront);
            Glide.with(context).load(AppTools.getImgUrl(info.getIdCardBackPath()))
                    .apply(new RequestOptions().error(R.color.bgColor).placeholder(R.color.bgColor))
                    .into(imgIDBack);
            Glide.with(context).load(AppTools.getImgUrl(info.getBankCardFrontPath()))
                    .apply(new RequestOptions().error(R.color.bgColor).placeholder(R.color.bgColor))
                    .into(imgBankFront);
        }
    }

    @Override
    public void onAreaSuccess(List<AreaBean> datas) {
        // A null list is ignored so earlier areas are kept; a non-null list replaces the old
        // contents entirely.
        if (datas == null) {
            return;
        }
        areaBeans.clear();
        areaBeans.addAll(datas);
    }

    @Override
    public void onBankSuccess(List<BankBean> datas) {

        // Same replace-or-keep rule as onAreaSuccess.
        if (datas != null) {
            banks.clear();
            banks.addAll(datas);
        }
    }

    @Override
    public void onAreaSelect(CityBean bean, boolean isDBank) {
        // isDBank picks the target: onViewClicked opens the bank-city dialog with true and the
        // agent-address dialog with false. The bank city label shows only province and city, while
        // the agent address adds the area as a third part.
        if (isDBank) {
            bankCity = bean;
            tvBankCity.setText(bankCity.getProvince() + " " + bankCity.getCity());
            return;
        }

        agentCity = bean;
        tvAgentAddress.setText(agentCity.getProvince() + " " + agentCity.getCity() + " " + agentCity.getArea());
    }

    @Override
    public void onBankSelect(BankBean bean) {
        // The whole bean is kept because toCreate sends its id, while the label shows only the
        // name.
        bankBean = bean;
        tvBankName.setText(bankBean.getBankName());
    }

    @Override
    public void onAddSuccess(String msg) {
        // The screen closes only on success; failures go to onError, which shows the message and
        // leaves the form open for correction.
        T.showShort(context, msg);
        finish();
    }

    @Override
    public void onError(String msg) {
        T.showShort(context, msg);
    }

    @Override
    public void onUploadImageSuccess(int position, String url) {
        // position echoes the argument given to takePhone; any value other than 1, 2 or 3 is
        // ignored. The returned path is stored for submission and also displayed through
        // getImgUrl.
        if (1 == position) {
            IDFrontUrl = url;
            Glide.with(context).load(AppTools.getImgUrl(url))
                    .apply(new RequestOptions().error(R.color.bgColor).placeholder(R.color.bgColor))
                    .into(imgIDFront);
        } else if (2 == position) {
            IDBackUrl = url;
            Glide.with(context).load(AppTools.getImgUrl(url))
                    .apply(new RequestOptions().error(R.color.bgColor).placeholder(R.color.bgColor))
                    .into(imgIDBack);
        } else if (3 == position) {
            BankFrontUrl = url;
            Glide.with(context).load(AppTools.getImgUrl(url))
                    .apply(new RequestOptions().error(R.color.bgColor).placeholder(R.color.bgColor))
                    .into(imgBankFront);
        }
    }

    @OnClick({R.id.btnCreate, R.id.frameIDFront, R.id.frameIDBack, R.id.frameBankFront, R.id.tvBankName, R.id.tvBankCity, R.id.tvAgentAddress})
    public void onViewClicked(View view) {
        // The image frames map to upload slots 1 to 3, and the picker text views open presenter
        // dialogs fed with the lists loaded in initData.
        switch (view.getId()) {
            case R.id.btnCreate:
                toCreate();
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
            case R.id.tvBankName:
                getP().showBankDialog(banks);
                break;
            case R.id.tvBankCity:
                getP().showAddressDialogBank(areaBeans, true);
                break;
            case R.id.tvAgentAddress:
                getP().showAddressDialogAgent(areaBeans, false);
                break;
        }
    }

    /**
     * 校验输入并新增或修改代理商
     */
    private void toCreate() {

        // All inputs are trimmed; email and salesman are never checked and may be sent empty.
        String realName = etAgentName.getText().toString().trim();
        String account = etAgentPhone.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String salesman = etSalesman.getText().toString().trim();
        String accountName = etBankRealName.getText().toString().trim();
        String iDCard = etBankIDCard.getText().toString().trim();
        String bankCardNo = etBankNo.getText().toString().trim();
        String deposit = etDeposit.getText().toString().trim();
        String acctTelephone = etBankPhone.getText().toString().trim();

        // Checks run top to bottom and stop at the first failure with a toast, so the user sees
        // one problem at a time, in form order.
        if (TextUtils.isEmpty(realName)) {
            T.showShort(context, "请输入代理商名称");
            return;
        }

        if (TextUtils.isEmpty(account)) {
            T.showShort(context, "请输入代理商登录账号");
            return;
        }

        if (agentCity == null) {
            T.showShort(context, "请选择代理商地址");
            return;
        }

        if (TextUtils.isEmpty(address)) {
            T.showShort(context, "请输入代理商详细地址");
            return;
        }

        if (TextUtils.isEmpty(accountName)) {
            T.showShort(context, "请输入开户姓名");
            return;
        }

        if (!StringUtil.isRealName(accountName)) {
            T.showShort(context, "请输入正确的姓名");
            return;
        }

        if (TextUtils.isEmpty(iDCard)) {
            T.showShort(context, "请输入身份证号");
            return;
        }

        // Inner spaces are removed after the first check, e.g. "12 34" becomes "1234", and the
        // emptiness check is repeated on the stripped value.
        iDCard = iDCard.replaceAll(" ", "");
        if (TextUtils.isEmpty(iDCard)) {
            T.showShort(context, "请输入身份证号");
            return;
        }

        {
            // Any nonzero result from isCorrect counts as invalid, and the toast shows the
            // utility's own message; the braces keep idCardUtil local to this check.
            final IdCardUtils idCardUtil = new IdCardUtils(iDCard);
            if (idCardUtil.isCorrect() != 0) {
                T.showShort(context, idCardUtil.getErrMsg());
                return;
            }
        }

        if (TextUtils.isEmpty(bankCardNo)) {
            T.showShort(context, "请输入银行卡号");
            return;
        }

        // The bank card number gets the same strip-then-recheck treatment before the isBankNo
        // format check runs on the compacted digits.
        bankCardNo = bankCardNo.replaceAll(" ", "");
        if (TextUtils.isEmpty(bankCardNo)) {
            T.showShort(context, "请输入银行卡号");
            return;
        }

        if (!StringUtil.isBankNo(bankCardNo)) {
            T.showShort(context, "请输入正确的银行卡号");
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

        if (TextUtils.isEmpty(deposit)) {
            T.showShort(context, "请输入开户支行名称");
            return;
        }

        if (TextUtils.isEmpty(acctTelephone)) {
            T.showShort(context, "请输入银行预留电话");
            return;
        }

        // Photo checks come last; in create mode each slot must have been uploaded during this
        // screen's life, while in edit mode the prefilled paths satisfy them.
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


        // AgentId starts at 0 for a create and is overwritten with the real id below only in edit
        // mode, so both presenter calls receive the same map shape.
        Map<String, Object> map = new HashMap<>();
        map.put("AgentId", 0);
        map.put("RealName", realName);
        map.put("Account", account);
        map.put("Email", "" + email);
        map.put("Salesman", "" + salesman);
        map.put("IDCard", iDCard);
        // The agent location comes from agentCity with three parts, while the bank location below
        // uses only province and city from bankCity.
        map.put("Province", agentCity.getProvince());
        map.put("City", agentCity.getCity());
        map.put("Area", agentCity.getArea());
        map.put("Address", address);
        map.put("BankId", bankBean.getId());
        map.put("BankCardNo", bankCardNo);
        map.put("AccountName", accountName);
        map.put("AcctTelephone", acctTelephone);
        map.put("DProvince", bankCity.getProvince());
        map.put("DCity", bankCity.getCity());
        map.put("Deposit", deposit);
        map.put("IdCardFront", IDFrontUrl);
        map.put("IdCardBack", IDBackUrl);
        map.put("BankCardFront", BankFrontUrl);

        if (AgentId > 0) {
            map.put("AgentId", AgentId);
            getP().UpdateUser(map);
        } else {
            getP().Add(map);
        }
    }

    /**
     * 选择图片并上传，position：1 身份证人像面，2 身份证国徽面，3 银行卡正面
     */
    private void takePhone(int position) {
        // Opens the gallery for a single non-GIF image, with a compression step that runs before
        // the result callback fires.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setImageEngine(GlideEngine.createGlideEngine())
                .isCameraForegroundService(true)
                .isGif(false)
                .setCompressEngine(new CompressFileEngine() {
                    @Override
                    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
                        // Luban leaves files under about 100 KB uncompressed; larger results are
                        // then passed through BitmapUtils.compressBitmap with 300, writing back to
                        // the same path, before that path is reported to the selector.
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
                                        if (call != null) {
                                            BitmapUtils.compressBitmap(compressFile.getAbsolutePath(),
                                                    300, compressFile.getAbsolutePath());
                                            call.onCallback(source, compressFile.getAbsolutePath());
                                        }
                                    }

                                    @Override
                                    public void onError(String source, Throwable e) {
                                        // On a compression error the source is reported with a
                                        // null compressed path.
                                        if (call != null) {
                                            call.onCallback(source, null);
                                        }
                                    }
                                }).launch();
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        if (result == null || result.isEmpty()) {
                            return;
                        }
                        // Single-selection mode means only the first item matters; the compressed
                        // path is used when compression took place, otherwise the original file
                        // path.
                        boolean isContress = result.get(0).isCompressed();
                        LocalMedia media = result.get(0);

                        // The image is sent as Base64 text; a null conversion result aborts with a
                        // toast and no upload is started.
                        String baseImage = BitmapUtils.imageToBase64(isContress ? media.getCompressPath() : media.getRealPath());
                        if (baseImage == null) {
                            T.showShort(context, "选择图片失败");
                            return;
                        }

                        // The position captured from takePhone's argument lets
                        // onUploadImageSuccess store the reply in the matching slot.
                        getP().UploadImage(position, baseImage);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    public static void main(String[] args) {

    }
}
