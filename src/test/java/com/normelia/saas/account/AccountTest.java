/*
 * Robolectric tests start from the Mine tab of a logged-in agent and open the settings, safe-code,
 * safe-phone, real-name and product-rule screens. For each screen they assert the toast that every
 * validation step shows and the fields the stub server records for each request. The private
 * helpers find the Mine fragment's view, open settings, and check that a click starts a given
 * activity with a given extra. The tests build on the base class's login, click, tap, type, toast
 * and server helpers. They also depend on its seeded data, such as user 10001 with phone
 * 13800000001.
 */
package com.normelia.saas.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.normelia.saas.AppTestBase;
import com.normelia.saas.LApplication;
import com.normelia.saas.R;
import com.normelia.saas.uis.AgentDetailActivity;
import com.normelia.saas.uis.H5Activity;
import com.normelia.saas.uis.LoginActivity;
import com.normelia.saas.uis.MainActivity;
import com.normelia.saas.uis.MineFragment;
import com.normelia.saas.uis.PasswordActivity;
import com.normelia.saas.uis.ProductRuleActivity;
import com.normelia.saas.uis.RealNameActivity;
import com.normelia.saas.uis.SafeModifyActivity;
import com.normelia.saas.uis.SafePhoneReBindActivity;
import com.normelia.saas.uis.SettingActivity;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.StringUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

/** Settings, safe code, safe phone, real-name check and product rules, from the Mine tab. */
public class AccountTest extends AppTestBase {

    // ---- steps ----

    private static View mineView(Activity main) {
        // The cast assumes main is a FragmentActivity and throws ClassCastException otherwise. The
        // first MineFragment found supplies the view; if none is attached, the loop ends and the
        // AssertionError below fails the test.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /** The Mine tab of a fresh login, with the tab tapped. */
    private static View mine(Activity main) {
        // The tab label is tapped on the whole decor view first, so the fragment lookup runs after
        // the tab switch.
        tap(main.getWindow().getDecorView(), "账户");
        return mineView(main);
    }


    /**
     * Logs in with the shared agent, opens the Mine tab's title-bar settings entry, and returns
     * the activity that entry started, typed as SettingActivity.
     */
    private static SettingActivity settings() {
        Activity main = login(AGENT, PASSWORD);
        titleBarEntry(mine(main), "设置");
        return next(main);
    }

    /**
     * Some starts are recorded on the activity and others on the application, so the activity's
     * shadow is read first and the application's shadow only when the first has nothing. Null
     * means neither recorded a start.
     */
    private static Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Clicks the view, then requires a started intent for the given class whose extra equals
     * value. Comparison uses equals, so Integer 10001 would not match the String "10001".
     */
    private static void assertStarts(Activity from, int id, Class<?> type, String extra, Object value) {
        click(from, id);
        Intent intent = started(from);
        // The message carries the view's resource entry name, so a failure says which row started
        // nothing.
        assertNotNull("nothing started by " + from.getResources().getResourceEntryName(id), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertEquals(value, intent.getExtras().get(extra));
    }

    // ---- 1. settings ----

    @Test
    public void settingsRenamesAfterTheEmptyNameIsRefused() {
        SettingActivity settings = settings();
        // The version shown must be the one AppTools reports for this context.
        assertTrue(screen(settings).contains(AppTools.getVersionName(settings)));

        // Confirming the rename dialog with an empty field must be refused with a toast. The
        // dialog stays open, which the test checks by finding its title text still on screen.
        click(settings, R.id.linName);
        tap(settings, "确定");
        assertEquals("请输入名称", toast());
        assertTrue(screen(settings).contains("修改名称"));

        // The dialog field is reached without an id, as the first EditText in the window's view
        // tree.
        EditText input = findEdit(settings.getWindow().getDecorView());
        input.setText("张三丰");
        tap(settings, "确定");
        // The request carries the new name and user id 10001. After success, the shared user info
        // reports the new name as its real name.
        Map<String, String> sent = server.lastRequest("User/UpdateAccountName");
        assertEquals("张三丰", sent.get("AccountName"));
        assertEquals("10001", sent.get("UserId"));
        assertEquals("操作成功", toast());
        assertEquals("张三丰", LApplication.getInstance().getUserInfoBean().getRealName());
    }

    /**
     * Walks the tree depth-first with children in index order. It returns the first EditText met,
     * or null when the tree holds none.
     */
    private static EditText findEdit(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText e = findEdit(((ViewGroup) root).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    @Test
    public void settingsRowsOpenTheirScreensAndTheUpgradeCheckAsksTheVersion() {
        SettingActivity settings = settings();
        // The detail row passes the Integer agent id 10001. The login-password, safe-code and
        // safe-phone rows pass SendType 1, 2 and 4, the same values the SMS requests in later
        // tests carry.
        assertStarts(settings, R.id.tvDetail, AgentDetailActivity.class, "AgentId", 10001);
        assertStarts(settings, R.id.tvAbout, H5Activity.class, "url", "https://cs.app.example/about/index?id=3");
        assertStarts(settings, R.id.tvAgreement, H5Activity.class, "title", "隐私政策&用户协议");
        assertStarts(settings, R.id.linLoginPwd, PasswordActivity.class, "SendType", 1);
        assertStarts(settings, R.id.linSafePwd, SafeModifyActivity.class, "SendType", 2);
        assertStarts(settings, R.id.linSafePhone, SafePhoneReBindActivity.class, "SendType", 4);

        // The request count taken before the click limits the check to requests the upgrade tap
        // caused. That slice is turned into one string, so a match on any request's path passes.
        int before = server.requests().size();
        click(settings, R.id.linUpgrade);
        assertTrue(server.requests().subList(before, server.requests().size()).toString()
                .contains("Home/GetAndroidVersion"));
        assertEquals("已是最新版本", toast());
    }

    @Test
    public void cancellationConfirmedShowsTheNoticeAndLogoutEndsAtTheLoginScreen() {
        // The login is done by hand instead of through login() so that the test keeps the
        // MainActivity controller, which it needs later to pause and resume the main screen.
        agreed();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.etAccount, AGENT);
        type(login, R.id.etPassword, PASSWORD);
        ((android.widget.CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login, R.id.btnSubmit);
        // The main screen is built from the intent the login screen started, so it receives
        // whatever extras login put there.
        ActivityController<MainActivity> mainController =
                Robolectric.buildActivity(MainActivity.class, started(login)).setup();
        settle();
        MainActivity main = mainController.get();
        titleBarEntry(mine(main), "设置");
        SettingActivity settings = next(main);

        click(settings, R.id.tvCancellation);
        assertTrue(screen(settings).contains("是否注销该账号"));
        tap(settings, "确定");
        // Confirming cancellation only shows the submitted notice, and the user remains logged in.
        assertTrue(screen(settings).contains("申请已提交"));
        assertTrue(AppTools.isLogined());

        click(settings, R.id.tvExist);
        assertTrue(screen(settings).contains("确认退出?"));
        tap(settings, "确定");
        // Confirming logout both finishes the settings screen and clears the logged-in state.
        assertTrue(settings.isFinishing());
        assertFalse(AppTools.isLogined());

        // back on the Mine tab: its reload is refused (no token) and the login screen opens
        mainController.pause().resume();
        settle();
        Intent intent = started(main);
        assertNotNull(intent);
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
    }

    // ---- 2. safe code ----

    @Test
    public void safeCodeSendsTheCodeThenUpdatesAfterItsChecks() {
        SettingActivity settings = settings();
        click(settings, R.id.linSafePwd);
        SafeModifyActivity safe = next(settings);
        // The phone field arrives filled with the logged-in account's phone.
        assertEquals("13800000001", ((TextView) safe.findViewById(R.id.etPhone)).getText().toString());

        click(safe, R.id.tvCaptcha);
        Map<String, String> sms = server.lastRequest("User/SendPhoneCode");
        // SendType 2 is the same value the settings row passed for this screen.
        assertEquals("2", sms.get("SendType"));
        assertEquals("13800000001", sms.get("Phone"));

        // Each submit has one more field filled than the previous one, which proves the check
        // order: safe code, confirmation, equality of the two, then the SMS code.
        click(safe, R.id.btnSubmit);
        assertEquals("请输入安全码", toast());
        type(safe, R.id.etNewPwd, "112233");
        click(safe, R.id.btnSubmit);
        assertEquals("请输入确认安全码", toast());
        type(safe, R.id.etConfirm, "112234");
        click(safe, R.id.btnSubmit);
        assertEquals("两次输入不一致", toast());
        type(safe, R.id.etConfirm, "112233");
        click(safe, R.id.btnSubmit);
        assertEquals("请输入验证码", toast());

        type(safe, R.id.etCode, "123456");
        click(safe, R.id.btnSubmit);
        Map<String, String> sent = server.lastRequest("Home/UpdateSafeCode");
        // The safe code is sent as StringUtil.md5 of the input, not as typed. The account is the
        // phone number.
        assertEquals(StringUtil.md5("112233"), sent.get("NewPwd"));
        assertEquals("123456", sent.get("SmsCode"));
        assertEquals("13800000001", sent.get("Account"));
        assertTrue(safe.isFinishing());
    }

    // ---- 3. safe phone ----

    @Test
    public void safePhoneSendsTheCodeToTheNewNumberThenRebinds() {
        SettingActivity settings = settings();
        click(settings, R.id.linSafePhone);
        SafePhoneReBindActivity rebind = next(settings);
        assertTrue(screen(rebind).contains("修改安全手机号"));

        // The captcha button checks the new number first for emptiness and then for its 11-digit
        // length. At 7 digits, "1390000" fails the length check.
        click(rebind, R.id.tvCaptcha);
        assertEquals("请输入手机号", toast());
        type(rebind, R.id.etNewPhone, "1390000");
        click(rebind, R.id.tvCaptcha);
        assertEquals("请输入11位手机号", toast());
        // Submit applies the same length check before it asks for the SMS code.
        click(rebind, R.id.btnSubmit);
        assertEquals("请输入11位手机号", toast());

        type(rebind, R.id.etNewPhone, "13900000009");
        click(rebind, R.id.tvCaptcha);
        Map<String, String> sms = server.lastRequest("User/SendPhoneCode");
        // The code goes to the new number with SendType 4, not to the bound phone.
        assertEquals("4", sms.get("SendType"));
        assertEquals("13900000009", sms.get("Phone"));
        click(rebind, R.id.btnSubmit);
        assertEquals("请输入验证码", toast());

        type(rebind, R.id.etCode, "123456");
        click(rebind, R.id.btnSubmit);
        Map<String, String> sent = server.lastRequest("User/UpdateSafePhone");
        assertEquals("13900000009", sent.get("SafePhone"));
        assertEquals("123456", sent.get("Code"));
        // After success, the local user info already holds the new safe phone.
        assertEquals("13900000009", app().getUserInfoBean().getSafePhone());
        assertTrue(rebind.isFinishing());
    }

    // ---- 4. real name ----

    @Test
    public void anUncheckedUserIsSentToTheRealNameCheckWhichUploadsBothPhotosAndSubmits() throws Exception {
        // The second seeded account has not passed the real-name check, so the withdraw entry
        // shows a toast and opens the real-name screen.
        Activity main = login("13800000002", PASSWORD);
        View mine = mine(main);
        View withdraw = mine.findViewById(R.id.tvWithdraw);
        assertNotNull(withdraw);
        withdraw.performClick();
        settle();
        assertEquals("请先完成实名认证", toast());
        RealNameActivity real = next(main);

        click(real, R.id.tvCaptcha);
        Map<String, String> sms = server.lastRequest("User/SendPhoneCode");
        assertEquals("0", sms.get("SendType"));
        assertEquals("13800000002", sms.get("Phone"));

        // The refusals come in order: empty name, a name in Latin letters, empty ID number, bad
        // check digit, missing SMS code, then missing photos.
        click(real, R.id.btnCreate);
        assertEquals("请输入真实姓名", toast());
        type(real, R.id.etRealName, "Wang");
        click(real, R.id.btnCreate);
        assertEquals("请输入正确的姓名", toast());
        type(real, R.id.etRealName, "王小明");
        click(real, R.id.btnCreate);
        assertEquals("请输入身份证号", toast());
        // For 11010119900101123x the weighted sum of the first 17 digits is 126, and 126 mod 11 =
        // 5, which maps to check digit 7. The trailing 8 is therefore refused.
        type(real, R.id.etIDCard, "110101199001011238");
        click(real, R.id.btnCreate);
        assertEquals("身份证号码校验位不正确", toast());
        type(real, R.id.etIDCard, "1101 0119 9001 0112 37");
        click(real, R.id.btnCreate);
        assertEquals("请输入验证码", toast());
        type(real, R.id.etCode, "123456");
        click(real, R.id.btnCreate);
        assertEquals("请选择身份证人像面图片", toast());

        choosePhoto(real, R.id.frameIDFront);
        // Choosing a photo uploads it at once, before submit, with a non-empty image field.
        Map<String, String> upload = server.lastRequest("User/UploadImage");
        assertFalse(upload.get("Image").isEmpty());
        click(real, R.id.btnCreate);
        assertEquals("请选择身份证国徽面图片", toast());
        choosePhoto(real, R.id.frameIDBack);

        click(real, R.id.btnCreate);
        Map<String, String> sent = server.lastRequest("User/UserRealName");
        assertEquals("王小明", sent.get("AccountName"));
        assertEquals("110101199001011237", sent.get("IDCard"));
        assertEquals("123456", sent.get("SmsCode"));
        // The stub answered both uploads with the same path, so both ID fields carry it.
        assertEquals("/upload/app/upload_1.jpg", sent.get("IdCardFront"));
        assertEquals("/upload/app/upload_1.jpg", sent.get("IdCardBack"));
        assertTrue(real.isFinishing());
    }

    // ---- 5. product rules ----

    @Test
    public void productRulesLoadTheFirstTypesRuleAndReloadOnAnotherType() {
        Activity main = login(AGENT, PASSWORD);
        tap(mine(main), "产品规则");
        ProductRuleActivity rules = next(main);
        // The product types are fetched first, and the first rule request uses PosType 1.
        assertNotNull(server.lastRequest("User/GetEnum"));
        assertEquals("1", server.lastRequest("account/GetProductRule").get("PosType"));
        String text = screen(rules);
        assertTrue(text, text.contains("电签POS"));
        assertTrue(text, text.contains("160.00"));
        // The period row is visible for this first type.
        assertEquals(View.VISIBLE, rules.findViewById(R.id.linPeriod).getVisibility());

        // Picking another type from the type row sends a new rule request with that type's code,
        // 3.
        click(rules, R.id.tvPosTypeName);
        tap(rules, "云音箱");
        assertEquals("3", server.lastRequest("account/GetProductRule").get("PosType"));
        assertTrue(screen(rules).contains("云音箱"));
    }
}
