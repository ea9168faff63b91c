package com.normelia.saas.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.droidlover.xdroidmvp.net.BaseEntity;
import cn.droidlover.xdroidmvp.net.XApi;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.InputDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.dialogs.PopMenu;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.kongzue.dialogx.util.InputInfo;
import com.kongzue.dialogx.util.TextInfo;
import com.normelia.saas.LApplication;
import com.normelia.saas.R;
import com.normelia.saas.model.ActiveDetailInfo;
import com.normelia.saas.model.AgentSimpleBean;
import com.normelia.saas.model.HalfYearData;
import com.normelia.saas.model.LoginBean;
import com.normelia.saas.model.TemplateBean;
import com.normelia.saas.model.UpgradeBean;
import com.normelia.saas.model.UserInfoBean;
import com.normelia.saas.net.Api;
import com.normelia.saas.net.BaseFlowAble;
import com.normelia.saas.net.ErrorResponseCodeException;
import com.normelia.saas.uis.H5Activity;
import com.normelia.saas.uis.LoginActivity;
import com.normelia.saas.view.AgentSelectCall;
import com.trello.rxlifecycle3.LifecycleProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 应用级工具：登录状态与本地存储、请求签名、页面跳转、通用弹窗。
 * 本地数据都存放在名为 "saas" 的 SharedPreferences 中，键见 AppConstant.KEY_ACCESS_*。
 */
public class AppTools {

    private static final String PREFS_NAME = "saas";

    // 界面文案模板，内存中保留一份，启动时从本地恢复
    private static TemplateBean templateBean;

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences getPrefs() {
        return getPrefs(LApplication.getInstance());
    }

    /*********************** 登录信息 ***********************/

    public static void saveLoginBean(Context context, String json) {
        getPrefs(context).edit().putString(AppConstant.KEY_ACCESS_LOGINBEAN, json).apply();
    }

    /**
     * 未登录时返回一个空的 LoginBean（UserId 为 0，Token 为空），不会返回 null。
     */
    public static LoginBean getLoginBean() {
        String json = getPrefs().getString(AppConstant.KEY_ACCESS_LOGINBEAN, "");
        LoginBean loginBean = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, LoginBean.class);
        return loginBean == null ? new LoginBean() : loginBean;
    }

    public static void saveUserBean(Context context, String json) {
        getPrefs(context).edit().putString(AppConstant.KEY_ACCESS_USERINFO, json).apply();
    }

    /**
     * 没有保存过（或保存的是 "null"）时返回一个空的 UserInfoBean，不会返回 null。
     */
    public static UserInfoBean getUserBean() {
        String json = getPrefs().getString(AppConstant.KEY_ACCESS_USERINFO, "");
        UserInfoBean userInfoBean = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserInfoBean.class);
        return userInfoBean == null ? new UserInfoBean() : userInfoBean;
    }

    /**
     * 本地保存了带 Token 的登录信息即视为已登录
     */
    public static boolean isLogined() {
        return !TextUtils.isEmpty(getLoginBean().getToken());
    }

    /**
     * 清除本地登录信息。内存中的用户信息（LApplication）由调用方自行处理。
     */
    public static void exitLogin(Context context) {
        getPrefs(context).edit().remove(AppConstant.KEY_ACCESS_LOGINBEAN).apply();
    }

    /**
     * 打开登录页，并清空当前任务栈
     */
    public static void toLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void show(Context context, String msg) {
        T.showShort(context, msg);
    }

    public static void saveIsFirst(Context context, boolean isFirst) {
        getPrefs(context).edit().putBoolean(AppConstant.KEY_ACCESS_ISFIRST, isFirst).apply();
    }

    public static boolean hasAgreementAgree() {
        return getPrefs().getBoolean(AppConstant.KEY_ACCESS_AGREEMENT, false);
    }

    public static void saveAgreementAgree(Context context, boolean agree) {
        getPrefs(context).edit().putBoolean(AppConstant.KEY_ACCESS_AGREEMENT, agree).apply();
    }

    public static String getLastPhone() {
        return getPrefs().getString(AppConstant.KEY_ACCESS_LASTPHONE, "");
    }

    public static void saveLastPhone(Context context, String phone) {
        getPrefs(context).edit().putString(AppConstant.KEY_ACCESS_LASTPHONE, phone).apply();
    }

    /**
     * 服务器下发的文案模板；从未设置时返回带默认文案的 TemplateBean，不会返回 null。
     */
    public static TemplateBean getTemplateBean() {
        if (templateBean == null) {
            String json = getPrefs().getString(AppConstant.KEY_ACCESS_TEMPLATE, "");
            templateBean = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, TemplateBean.class);
            if (templateBean == null) {
                templateBean = new TemplateBean();
            }
        }
        return templateBean;
    }

    public static void setTemplateBean(TemplateBean bean) {
        templateBean = bean;
        if (bean == null) {
            getPrefs().edit().remove(AppConstant.KEY_ACCESS_TEMPLATE).apply();
        } else {
            getPrefs().edit().putString(AppConstant.KEY_ACCESS_TEMPLATE, new Gson().toJson(bean)).apply();
        }
    }

    /*********************** 请求签名 ***********************/

    /**
     * 未登录接口的签名（不带 Token）
     */
    public static String getSignToken(Map<String, Object> map) {
        return getSignToken(map, "");
    }

    /**
     * 参数按键名排序后拼成 k1=v1&k2=v2，末尾接上 Token，取 MD5（小写十六进制）。
     * "Sign" 本身不参与签名。
     */
    public static String getSignToken(Map<String, Object> map, String token) {
        TreeMap<String, Object> sorted = new TreeMap<>(map);
        sorted.remove("Sign");
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Object> entry : sorted.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        if (token != null) {
            builder.append(token);
        }
        return StringUtil.md5(builder.toString());
    }

    /*********************** 文本 ***********************/

    /**
     * 完整地址原样返回，相对路径拼上资源服务器地址
     */
    public static String getImgUrl(String path) {
        if (TextUtils.isEmpty(path) || path.startsWith("http")) {
            return path;
        }
        return Api.RESOURCE_BASE_URL + path;
    }

    /**
     * 结束日期补上当天最后一秒，空值保持为空
     */
    public static String getLastTimeSuffix(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        return date + " 23:59:59";
    }

    public static String getFailureMessage(Throwable t, boolean isNetWorkError) {
        if (isNetWorkError) {
            return "网络不给力";
        }
        if (t instanceof ErrorResponseCodeException) {
            return ((ErrorResponseCodeException) t).getMsg();
        }
        return t.getMessage();
    }

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * 把 value 显示到 parent 中 id 对应的 TextView，null 显示为空
     */
    public static void setViewText(View parent, int id, Object value) {
        TextView textView = parent.findViewById(id);
        textView.setText(toText(value));
    }

    private static CharSequence toText(Object value) {
        if (value == null) {
            return "";
        }
        return value instanceof CharSequence ? (CharSequence) value : String.valueOf(value);
    }

    /**
     * 代理设置页的提交按钮：已有设置（isUpdate == 1）显示"确认修改"，否则"确认提交"
     */
    public static void setSettingSubmitText(Activity activity, int isUpdate) {
        TextView btnSubmit = activity.findViewById(R.id.btnSubmit);
        btnSubmit.setText(1 == isUpdate ? "确认修改" : "确认提交");
    }

    /*********************** 跳转 ***********************/

    public static void startH5Activity(Context context, String url, String title) {
        startH5Activity(context, url, title, false);
    }

    public static void startH5Activity(Context context, String url, String title, boolean isWhiteTitle) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("isWhiteTitle", isWhiteTitle);
        context.startActivity(intent);
    }

    /**
     * 用系统浏览器打开
     */
    public static void callExWebClient(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    public static void copyToClipBoard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
        T.showShort(context, "已复制：" + text);
    }

    /*********************** 版本 ***********************/

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 服务器版本号大于当前版本时弹出升级提示，"升级"用浏览器打开下载地址；
     * 已是最新时仅在手动检查（manual）时提示。
     */
    public static void starUpgrade(final Context context, final UpgradeBean bean, boolean manual) {
        if (bean.getVersion() > getVersionCode(context)) {
            String title = TextUtils.isEmpty(bean.getVersionName()) ? "发现新版本" : "发现新版本 V" + bean.getVersionName();
            MessageDialog.show(title, bean.getContent() == null ? "" : bean.getContent(), "升级", "取消")
                    .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#666666")))
                    .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog dialog, View v) {
                            callExWebClient(context, bean.getUrl());
                            return false;
                        }
                    });
        } else if (manual) {
            T.showShort(context, "已是最新版本");
        }
    }

    /*********************** 代理 ***********************/

    /**
     * 把当前登录的代理（自己）放到列表最前面
     */
    public static void AddCurrent2AgentList(List<AgentSimpleBean> list) {
        AgentSimpleBean self = new AgentSimpleBean();
        self.setId(getLoginBean().getUserId());
        self.setRealName(LApplication.getInstance().getUserInfoBean().getRealName());
        list.add(0, self);
    }

    /**
     * 按姓名列出代理供选择，选中后回调对应的代理
     */
    public static void showAgentDialog(Context context, final List<AgentSimpleBean> agents, final AgentSelectCall call) {
        List<CharSequence> names = new ArrayList<>();
        for (AgentSimpleBean agent : agents) {
            names.add(agent.getRealName());
        }
        PopMenu.build()
                .setMenuList(names)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        call.onAgentSelectCall(agents.get(index));
                        return false;
                    }
                })
                .show();
    }

    /**
     * 输入安全码后回调；isUpdate == 1 表示修改已有设置
     */
    public static void showSafeCodeDialog(final Context context, int isUpdate, final SafeCodeCallBack callBack) {
        String message = 1 == isUpdate ? "修改后将覆盖原有设置，请输入安全码确认" : "请输入安全码确认提交";
        InputDialog.show("安全码验证", message, "确定", "取消")
                .setInputHintText("请输入6位安全码")
                .setInputInfo(new InputInfo()
                        .setMAX_LENGTH(6)
                        .setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD))
                .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#666666")))
                .setOkButton(new OnInputDialogButtonClickListener<InputDialog>() {
                    @Override
                    public boolean onClick(InputDialog dialog, View v, String inputStr) {
                        if (TextUtils.isEmpty(inputStr)) {
                            T.showShort(context, "请输入安全码");
                            // 返回 true 保持弹窗，等待重新输入
                            return true;
                        }
                        callBack.onCodeCall(inputStr);
                        return false;
                    }
                });
    }

    /*********************** 详情弹窗 ***********************/

    /**
     * 查询并弹窗显示记录详情。type：1 返现、2 奖励、3 伪激活、4/5/6 钱包（AppConstant.DIALOG_TYPE_*）
     */
    public static void GetDialogDetail(LifecycleProvider<?> provider, final Context context, int id, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", getLoginBean().getUserId());
        map.put("Id", id);
        map.put("Type", type);
        map.put("Sign", getSignToken(map, getLoginBean().getToken()));
        Api.getService().GetActiveDetail(map)
                .compose(XApi.<BaseEntity<ActiveDetailInfo>>getApiTransformer())
                .compose(XApi.<BaseEntity<ActiveDetailInfo>>getScheduler())
                .compose(provider.<BaseEntity<ActiveDetailInfo>>bindToLifecycle())
                .subscribe(new BaseFlowAble<ActiveDetailInfo>(context, "加载中..") {
                    @Override
                    protected void onSuccess(BaseEntity<ActiveDetailInfo> resultInfo) throws Exception {
                        ActiveDetailInfo info = resultInfo.getData();
                        if (info == null) {
                            T.showShort(context, "暂无详情");
                            return;
                        }
                        List<Object[]> rows = new ArrayList<>();
                        if (info.getItems() != null) {
                            for (ActiveDetailInfo.ItemBean item : info.getItems()) {
                                rows.add(new Object[]{item.getName(), item.getValue()});
                            }
                        }
                        showListDialog(info.getTitle(), rows);
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        T.showShort(context, getFailureMessage(t, isNetWorkError));
                    }
                });
    }

    /**
     * 查询并弹窗显示近半年每月数据。type：1 代理（id 为代理 id）、2 商户（id 为商户 id）
     */
    public static void HalfYearData(LifecycleProvider<?> provider, final Context context, int id, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", getLoginBean().getUserId());
        map.put("Id", id);
        map.put("Type", type);
        map.put("Sign", getSignToken(map, getLoginBean().getToken()));
        Api.getService().HalfYearData(map)
                .compose(XApi.<BaseEntity<HalfYearData>>getApiTransformer())
                .compose(XApi.<BaseEntity<HalfYearData>>getScheduler())
                .compose(provider.<BaseEntity<HalfYearData>>bindToLifecycle())
                .subscribe(new BaseFlowAble<HalfYearData>(context, "加载中..") {
                    @Override
                    protected void onSuccess(BaseEntity<HalfYearData> resultInfo) throws Exception {
                        HalfYearData data = resultInfo.getData();
                        if (data == null) {
                            T.showShort(context, "暂无数据");
                            return;
                        }
                        List<Object[]> rows = new ArrayList<>();
                        if (data.getRecords() != null) {
                            for (HalfYearData.RecordsBean record : data.getRecords()) {
                                rows.add(new Object[]{record.getMonth(), record.getAmount()});
                            }
                        }
                        showListDialog(data.getTitle(), rows);
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        T.showShort(context, getFailureMessage(t, isNetWorkError));
                    }
                });
    }

    /**
     * 标题 + 名称/数值 列表的弹窗（dialog_tools_list）
     */
    private static void showListDialog(final String title, final List<Object[]> rows) {
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_tools_list) {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                setViewText(v, R.id.tvToolsTitle, title);
                RecyclerView recyclerView = v.findViewById(R.id.rvToolsItems);
                recyclerView.setLayoutManager(new LinearLayoutManager(v.getContext()));
                recyclerView.setAdapter(new BaseQuickAdapter<Object[], BaseViewHolder>(R.layout.dialog_tools_list_item, rows) {
                    @Override
                    protected void convert(BaseViewHolder holder, Object[] row) {
                        holder.setText(R.id.tvToolsName, toText(row[0]));
                        holder.setText(R.id.tvToolsValue, toText(row[1]));
                    }
                });
                v.findViewById(R.id.tvToolsClose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }
        }).setMaskColor(Color.parseColor("#AA000000"));
    }
}
