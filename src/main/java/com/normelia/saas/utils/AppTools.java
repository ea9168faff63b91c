/*
 * Static helpers shared by the screens. Login, user, agreement, last-phone and template data are
 * written and read as JSON or primitives in one private SharedPreferences file, and the template
 * is also cached in a static field. getSignToken signs request parameter maps; the two detail
 * queries use it before calling Api and rendering the result through showListDialog. Other helpers
 * format text, start screens or the browser, read the package version for the upgrade prompt, and
 * show DialogX pickers and input dialogs.
 */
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
 * App-wide helpers: login state and local storage, request signing, navigation, common dialogs.
 * Local data is kept in the SharedPreferences named "saas"; see AppConstant.KEY_ACCESS_* for the keys.
 */
public class AppTools {

    /**
     * Every getter and setter here uses this one file; renaming it would leave all stored values
     * behind.
     */
    private static final String PREFS_NAME = "saas";

    // UI text template, cached in memory and restored from local storage at startup
    private static TemplateBean templateBean;

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Used by the getters that take no Context; it relies on LApplication.getInstance() returning
     * the application.
     */
    private static SharedPreferences getPrefs() {
        return getPrefs(LApplication.getInstance());
    }

    /*********************** Login info ***********************/

    public static void saveLoginBean(Context context, String json) {
        // apply() writes to disk asynchronously, but the in-memory preferences hold the new value
        // at once, so an immediate getLoginBean() already reads it.
        getPrefs(context).edit().putString(AppConstant.KEY_ACCESS_LOGINBEAN, json).apply();
    }

    /**
     * When not logged in, returns an empty LoginBean (UserId 0, empty Token), never null.
     */
    public static LoginBean getLoginBean() {
        // Parsed fresh on every call, so each call returns a new object; edits to it are not
        // stored unless passed back through saveLoginBean as JSON.
        String json = getPrefs().getString(AppConstant.KEY_ACCESS_LOGINBEAN, "");
        LoginBean loginBean = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, LoginBean.class);
        return loginBean == null ? new LoginBean() : loginBean;
    }

    public static void saveUserBean(Context context, String json) {
        getPrefs(context).edit().putString(AppConstant.KEY_ACCESS_USERINFO, json).apply();
    }

    /**
     * When nothing was saved (or "null" was saved), returns an empty UserInfoBean, never null.
     */
    public static UserInfoBean getUserBean() {
        String json = getPrefs().getString(AppConstant.KEY_ACCESS_USERINFO, "");
        UserInfoBean userInfoBean = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, UserInfoBean.class);
        return userInfoBean == null ? new UserInfoBean() : userInfoBean;
    }

    /**
     * Logged in when locally saved login info has a Token
     */
    public static boolean isLogined() {
        // Only the Token decides: a saved bean with a UserId but an empty Token counts as logged
        // out.
        return !TextUtils.isEmpty(getLoginBean().getToken());
    }

    /**
     * Clears the locally saved login info. The in-memory user info (LApplication) is left to the caller.
     */
    public static void exitLogin(Context context) {
        // Only the login JSON is removed; user info, agreement, last phone and template stay
        // stored, and isLogined returns false right after since it reads this key.
        getPrefs(context).edit().remove(AppConstant.KEY_ACCESS_LOGINBEAN).apply();
    }

    /**
     * Opens the login screen and clears the current task stack
     */
    public static void toLogin(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets a non-Activity context start the screen; CLEAR_TASK finishes the screens
        // below, so Back from login cannot return to a logged-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void show(Context context, String msg) {
        T.showShort(context, msg);
    }

    public static void saveIsFirst(Context context, boolean isFirst) {
        getPrefs(context).edit().putBoolean(AppConstant.KEY_ACCESS_ISFIRST, isFirst).apply();
    }

    /**
     * Defaults to false, so a fresh install counts as not agreed.
     */
    public static boolean hasAgreementAgree() {
        return getPrefs().getBoolean(AppConstant.KEY_ACCESS_AGREEMENT, false);
    }

    public static void saveAgreementAgree(Context context, boolean agree) {
        getPrefs(context).edit().putBoolean(AppConstant.KEY_ACCESS_AGREEMENT, agree).apply();
    }

    /**
     * Empty string when no phone was saved.
     */
    public static String getLastPhone() {
        return getPrefs().getString(AppConstant.KEY_ACCESS_LASTPHONE, "");
    }

    public static void saveLastPhone(Context context, String phone) {
        getPrefs(context).edit().putString(AppConstant.KEY_ACCESS_LASTPHONE, phone).apply();
    }

    /**
     * Text template sent by the server; if never set, returns a TemplateBean with the default texts, never null.
     */
    public static TemplateBean getTemplateBean() {
        // Storage is read only on the first call, or again after setTemplateBean(null); later
        // calls return the cached object.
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
        // Cache and storage are updated together; null clears both, and the next getTemplateBean
        // then falls back to a default TemplateBean.
        templateBean = bean;
        if (bean == null) {
            getPrefs().edit().remove(AppConstant.KEY_ACCESS_TEMPLATE).apply();
        } else {
            // Stored as Gson JSON so getTemplateBean can parse it back after a restart.
            getPrefs().edit().putString(AppConstant.KEY_ACCESS_TEMPLATE, new Gson().toJson(bean)).apply();
        }
    }

    /*********************** Request signing ***********************/

    /**
     * Signature for requests made without login (no Token)
     */
    public static String getSignToken(Map<String, Object> map) {
        // An empty string rather than null, so nothing is appended after the parameters.
        return getSignToken(map, "");
    }

    /**
     * Parameters sorted by key are joined as k1=v1&k2=v2, the Token is appended, and the MD5 (lower-case hex) is taken.
     * "Sign" itself is not signed.
     */
    public static String getSignToken(Map<String, Object> map, String token) {
        // TreeMap orders keys by String natural order, which is case-sensitive, with uppercase
        // letters before lowercase; a null key in map would throw here.
        TreeMap<String, Object> sorted = new TreeMap<>(map);
        // Because Sign is removed, a map that already carries its signature can be signed again
        // with the same result.
        sorted.remove("Sign");
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, Object> entry : sorted.entrySet()) {
            // The separator goes only between pairs, never before the first one.
            if (builder.length() > 0) {
                builder.append('&');
            }
            // Values go through StringBuilder.append(Object), so numbers appear as their toString
            // and a null value as the text null.
            builder.append(entry.getKey()).append('=').append(entry.getValue());
        }
        if (token != null) {
            // The token follows with no separator; for example, {UserId=5, Id=9, Type=1} with
            // token abc hashes the string Id=9&Type=1&UserId=5abc.
            builder.append(token);
        }
        return StringUtil.md5(builder.toString());
    }

    /*********************** Text ***********************/

    /**
     * Full URLs are returned as is; relative paths get the resource server address prepended
     */
    public static String getImgUrl(String path) {
        // Null or empty comes back unchanged; any path starting with http, including https, is
        // treated as absolute.
        if (TextUtils.isEmpty(path) || path.startsWith("http")) {
            return path;
        }
        // Plain concatenation, so any slash between base and path must come from one of the two.
        return Api.RESOURCE_BASE_URL + path;
    }

    /**
     * Appends the day's last second to an end date; empty stays empty
     */
    public static String getLastTimeSuffix(String date) {
        if (TextUtils.isEmpty(date)) {
            return "";
        }
        // A date D becomes "D 23:59:59", making an end-of-range bound include that whole day.
        return date + " 23:59:59";
    }

    public static String getFailureMessage(Throwable t, boolean isNetWorkError) {
        // Network failures get a fixed message whatever t is; server error codes use their own
        // message, and anything else uses the exception's message.
        if (isNetWorkError) {
            return "网络不给力";
        }
        if (t instanceof ErrorResponseCodeException) {
            return ((ErrorResponseCodeException) t).getMsg();
        }
        return t.getMessage();
    }

    public static Spanned fromHtml(String html) {
        // Html.fromHtml with a flags argument needs API 24 or later.
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    /**
     * Shows value in the TextView with the given id in parent; null shows as empty
     */
    public static void setViewText(View parent, int id, Object value) {
        // id must name a TextView inside parent, otherwise findViewById returns null and setText
        // throws.
        TextView textView = parent.findViewById(id);
        textView.setText(toText(value));
    }

    private static CharSequence toText(Object value) {
        if (value == null) {
            return "";
        }
        // CharSequence values keep their spans, such as a fromHtml result; other values use
        // String.valueOf, so 12.5 shows as 12.5.
        return value instanceof CharSequence ? (CharSequence) value : String.valueOf(value);
    }

    /**
     * Submit button of the agent settings screens: "确认修改" when a setting exists (isUpdate == 1), otherwise "确认提交"
     */
    public static void setSettingSubmitText(Activity activity, int isUpdate) {
        // Looks the button up in the activity's current layout, so it must be called after the
        // layout is set.
        TextView btnSubmit = activity.findViewById(R.id.btnSubmit);
        // Any value other than 1, including 0, gives the submit text.
        btnSubmit.setText(1 == isUpdate ? "确认修改" : "确认提交");
    }

    /*********************** Navigation ***********************/

    public static void startH5Activity(Context context, String url, String title) {
        // The title bar style defaults to false through this overload.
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
     * Opens in the system browser
     */
    public static void callExWebClient(Context context, String url) {
        // ACTION_VIEW on the parsed Uri lets the system choose an app to open the address.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }

    public static void copyToClipBoard(Context context, String text) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the whole primary clip; the toast then echoes the copied text.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
        T.showShort(context, "已复制：" + text);
    }

    /*********************** Version ***********************/

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Empty string when the package lookup fails.
            return "";
        }
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // versionCode is the deprecated int field; the annotation silences the warning.
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 on failure, which makes any positive server version count as newer in starUpgrade.
            return 0;
        }
    }

    /**
     * Shows an upgrade prompt when the server version is newer than the current one; "升级" opens the download URL in the browser.
     * When already up to date, tells the user only on a manual check.
     */
    public static void starUpgrade(final Context context, final UpgradeBean bean, boolean manual) {
        // Compares the server's integer version to the installed versionCode; for example, server
        // 12 against installed 11 shows the dialog, while 11 against 11 does not.
        if (bean.getVersion() > getVersionCode(context)) {
            // Without a version name the title has no V suffix.
            String title = TextUtils.isEmpty(bean.getVersionName()) ? "发现新版本" : "发现新版本 V" + bean.getVersionName();
            MessageDialog.show(title, bean.getContent() == null ? "" : bean.getContent(), "升级", "取消")
                    .setCancelTextInfo(new TextInfo().setFontColor(Color.parseColor("#666666")))
                    .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                        @Override
                        public boolean onClick(MessageDialog dialog, View v) {
                            callExWebClient(context, bean.getUrl());
                            // Returning false lets the dialog close once the browser has been
                            // opened.
                            return false;
                        }
                    });
        } else if (manual) {
            T.showShort(context, "已是最新版本");
        }
    }

    /*********************** Agents ***********************/

    /**
     * Puts the logged-in agent (oneself) at the head of the list
     */
    public static void AddCurrent2AgentList(List<AgentSimpleBean> list) {
        // Built from the stored login's UserId and the in-memory user info's real name; only id
        // and name are set.
        AgentSimpleBean self = new AgentSimpleBean();
        self.setId(getLoginBean().getUserId());
        self.setRealName(LApplication.getInstance().getUserInfoBean().getRealName());
        // Inserting at index 0 shifts the others down; the list must be mutable, and calling this
        // twice adds two self entries.
        list.add(0, self);
    }

    /**
     * Lists agents by name to pick from, and calls back with the picked agent
     */
    public static void showAgentDialog(Context context, final List<AgentSimpleBean> agents, final AgentSelectCall call) {
        // Names are collected in list order, so a menu index maps straight back to
        // agents.get(index).
        List<CharSequence> names = new ArrayList<>();
        for (AgentSimpleBean agent : agents) {
            names.add(agent.getRealName());
        }
        PopMenu.build()
                .setMenuList(names)
                .setOnMenuItemClickListener(new OnMenuItemClickListener<PopMenu>() {
                    @Override
                    public boolean onClick(PopMenu dialog, CharSequence text, int index) {
                        // agents must not change while the menu is open, or the index could point
                        // at another agent.
                        call.onAgentSelectCall(agents.get(index));
                        // false lets the menu close after the pick.
                        return false;
                    }
                })
                .show();
    }

    /**
     * Calls back after the safe code is entered; isUpdate == 1 means an existing setting is changed
     */
    public static void showSafeCodeDialog(final Context context, int isUpdate, final SafeCodeCallBack callBack) {
        // isUpdate 1 warns that the old setting will be overwritten; any other value just asks to
        // confirm the submission.
        String message = 1 == isUpdate ? "修改后将覆盖原有设置，请输入安全码确认" : "请输入安全码确认提交";
        // Input is capped at 6 characters and uses a masked numeric keyboard, but non-empty input
        // shorter than 6 is still passed on.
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
                            // Returning true keeps the dialog open for another try
                            return true;
                        }
                        // Only non-empty input reaches the callback, after which false closes the
                        // dialog.
                        callBack.onCodeCall(inputStr);
                        return false;
                    }
                });
    }

    /*********************** Detail dialogs ***********************/

    /**
     * Queries a record's detail and shows it in a dialog. type: 1 cashback, 2 reward, 3 fake activation, 4/5/6 wallet (AppConstant.DIALOG_TYPE_*)
     */
    public static void GetDialogDetail(LifecycleProvider<?> provider, final Context context, int id, int type) {
        Map<String, Object> map = new HashMap<>();
        // UserId, Id and Type are put before signing so that Sign covers all three, computed with
        // the session Token.
        map.put("UserId", getLoginBean().getUserId());
        map.put("Id", id);
        map.put("Type", type);
        map.put("Sign", getSignToken(map, getLoginBean().getToken()));
        // The chain is the API result transformer, the scheduler, then lifecycle binding, so the
        // request is disposed when provider's lifecycle ends.
        Api.getService().GetActiveDetail(map)
                .compose(XApi.<BaseEntity<ActiveDetailInfo>>getApiTransformer())
                .compose(XApi.<BaseEntity<ActiveDetailInfo>>getScheduler())
                .compose(provider.<BaseEntity<ActiveDetailInfo>>bindToLifecycle())
                .subscribe(new BaseFlowAble<ActiveDetailInfo>(context, "加载中..") {
                    @Override
                    protected void onSuccess(BaseEntity<ActiveDetailInfo> resultInfo) throws Exception {
                        ActiveDetailInfo info = resultInfo.getData();
                        // A success with no data shows a notice instead of an empty dialog.
                        if (info == null) {
                            T.showShort(context, "暂无详情");
                            return;
                        }
                        List<Object[]> rows = new ArrayList<>();
                        // Null items still open the dialog, showing the title over an empty list.
                        if (info.getItems() != null) {
                            for (ActiveDetailInfo.ItemBean item : info.getItems()) {
                                // Each row is a [name, value] pair, the shape showListDialog
                                // reads.
                                rows.add(new Object[]{item.getName(), item.getValue()});
                            }
                        }
                        showListDialog(info.getTitle(), rows);
                    }

                    @Override
                    protected void onFailure(Throwable t, boolean isNetWorkError) throws Exception {
                        // The text comes from getFailureMessage, so network errors get the fixed
                        // network message.
                        T.showShort(context, getFailureMessage(t, isNetWorkError));
                    }
                });
    }

    /**
     * Queries the monthly data of the last half year and shows it in a dialog. type: 1 agent (id is the agent id), 2 merchant (id is the merchant id)
     */
    public static void HalfYearData(LifecycleProvider<?> provider, final Context context, int id, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("UserId", getLoginBean().getUserId());
        map.put("Id", id);
        map.put("Type", type);
        map.put("Sign", getSignToken(map, getLoginBean().getToken()));
        // Same signed request flow as GetDialogDetail, against HalfYearData; each record becomes a
        // [month, amount] row.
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
     * Dialog with a title and a name/value list (dialog_tools_list)
     */
    private static void showListDialog(final String title, final List<Object[]> rows) {
        // The layout must contain tvToolsTitle, rvToolsItems and tvToolsClose, and its rows must
        // contain tvToolsName and tvToolsValue; all are looked up by id. The mask #AA000000 is
        // black with alpha 0xAA, about two-thirds opaque.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_tools_list) {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                setViewText(v, R.id.tvToolsTitle, title);
                RecyclerView recyclerView = v.findViewById(R.id.rvToolsItems);
                recyclerView.setLayoutManager(new LinearLayoutManager(v.getContext()));
                recyclerView.setAdapter(new BaseQuickAdapter<Object[], BaseViewHolder>(R.layout.dialog_tools_list_item, rows) {
                    @Override
                    protected void convert(BaseViewHolder holder, Object[] row) {
                        // toText shows a null name or value as empty.
                        holder.setText(R.id.tvToolsName, toText(row[0]));
                        holder.setText(R.id.tvToolsValue, toText(row[1]));
                    }
                });
                v.findViewById(R.id.tvToolsClose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // tvToolsClose is the dialog's own close control; it dismisses the dialog
                        // passed to onBind.
                        dialog.dismiss();
                    }
                });
            }
        }).setMaskColor(Color.parseColor("#AA000000"));
    }
}
