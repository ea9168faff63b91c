/*
 * Drives the login, registration and password-recovery screens under Robolectric and checks what
 * they show and what they send to server. Each test reaches the form through loginScreen, which
 * calls agreed before building LoginActivity. It then types into fields and clicks by view id, and
 * reads the outcome from the latest toast, the next started activity and the requests server
 * recorded. Passwords are compared with StringUtil.md5 of the typed text, so the screens send that
 * value and not the password itself. Registering tests use newAccount so that they never reuse an
 * account that already exists.
 */
package com.normelia.saas.uis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.normelia.saas.AppTestBase;
import com.normelia.saas.R;
import com.normelia.saas.recommend.HomeActivity;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.StringUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** Log in, register, recover the password. */
public class LoginTest extends AppTestBase {

    /**
     * Added to the clock in newAccount and raised on each call, so two calls within the same
     * microsecond still give different numbers.
     */
    private static int accounts;

    private static String newAccount() {
        // Microseconds plus the counter, cut to the last eight digits and zero-padded after 139.
        // For example, a sum of 1234567890123 gives 67890123 and the account 13967890123, and a
        // sum of 42 gives 13900000042.
        return "139" + String.format("%08d", (System.nanoTime() / 1000 + accounts++) % 100000000L);
    }


    private static LoginActivity loginScreen() {
        // Setting the agreement first keeps the first-start agreement prompt, which StartTest
        // covers, off this screen. settle lets posted work finish before the caller clicks.
        agreed();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
        return login;
    }

    /** Registers account/password through 注册 on the login screen. */
    private static RegisterActivity register(String account, String password) {
        LoginActivity login = loginScreen();
        click(login, R.id.tvRegister);
        RegisterActivity register = next(login);
        type(register, R.id.etAccount, account);
        type(register, R.id.etPassword, password);
        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        click(register, R.id.tvRegister);
        return register;
    }

    @Test
    public void agentLogsInSavesPhoneAndLoginAndOpensMain() {
        // login returns the activity opened after a successful login, and for AGENT that is
        // MainActivity.
        Activity main = login(AGENT, PASSWORD);
        assertTrue(main instanceof MainActivity);
        Map<String, String> sent = server.lastRequest("User/Login");
        assertEquals(AGENT, sent.get("UserName"));
        assertEquals(StringUtil.md5(PASSWORD), sent.get("Password"));
        // After login the app fetches the user's info with the id from the login answer, which is
        // 10001 for AGENT.
        assertEquals("10001", server.lastRequest("User/GetUserInfo").get("UserId"));
        // The remembered phone is what storedLoginSkipsTheFormOnResume later finds refilled in the
        // account field.
        assertEquals(AGENT, AppTools.getLastPhone());
        assertTrue(AppTools.isLogined());
        assertEquals(10001, AppTools.getLoginBean().getUserId());
        assertEquals("张三", app().getUserInfoBean().getRealName());
    }

    @Test
    public void loginState100OpensHome() {
        // MERCHANT's login leads to HomeActivity instead of MainActivity.
        assertTrue(login(MERCHANT, PASSWORD) instanceof HomeActivity);
    }

    @Test
    public void loginChecksBoxAccountPasswordThenServerMessage() {
        LoginActivity login = loginScreen();
        type(login, R.id.etAccount, AGENT);
        type(login, R.id.etPassword, PASSWORD);
        click(login, R.id.btnSubmit);
        // The agreement box is checked first, before the account and password are looked at, even
        // when both are filled.
        assertEquals("请先勾选同意后再进行登录", toast());

        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        // A lone space counts as no account, so the field is trimmed before the check.
        type(login, R.id.etAccount, " ");
        click(login, R.id.btnSubmit);
        assertEquals("请输入账号", toast());

        type(login, R.id.etAccount, AGENT);
        type(login, R.id.etPassword, "");
        click(login, R.id.btnSubmit);
        assertEquals("请输入密码", toast());

        // Taken after the refused clicks. Exactly one request must follow, the login itself, with
        // no user-info request after the failure.
        int before = server.requests().size();
        type(login, R.id.etPassword, "654321");
        click(login, R.id.btnSubmit);
        assertEquals("账号或密码错误", toast());
        assertEquals(StringUtil.md5("654321"), server.lastRequest("User/Login").get("Password"));
        assertEquals(before + 1, server.requests().size());
        assertFalse(AppTools.isLogined());
        // A refused login keeps the user logged out and starts no activity.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void storedLoginSkipsTheFormOnResume() {
        login(AGENT, PASSWORD);
        // With a stored login, a fresh LoginActivity forwards to MainActivity and finishes itself,
        // but still fills the account field with the remembered phone.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
        assertEquals(AGENT, ((TextView) again.findViewById(R.id.etAccount)).getText().toString());
    }

    @Test
    public void tokenErrorLogsOutAndReturnsToLogin() {
        MainActivity main = (MainActivity) login(AGENT, PASSWORD);
        // Keeps user id 10001 but swaps in a token the server turns down, so the next GetUserInfo
        // meets the token error.
        AppTools.saveLoginBean(main, "{\"UserId\":10001,\"Token\":\"stale\",\"State\":1}");
        // Drops the activities started during login, so the intent read below is the one the token
        // error caused.
        shadowOf(app()).clearNextStartedActivities();
        // Calls GetUserInfo on the presenter directly rather than through the UI, and settle lets
        // the reply arrive.
        main.getP().GetUserInfo();
        settle();
        assertFalse(AppTools.isLogined());
        assertEquals("身份信息已过期，请重新登录", toast());
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes the login screen replace the whole task, so back cannot
        // return to MainActivity.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void registerShowsMessageClosesAndTheAccountLogsIn() {
        // A new account each run, because registering AGENT is refused as already existing.
        String account = newAccount();
        RegisterActivity register = register(account, "abc12345");
        assertEquals("注册成功", toast());
        assertTrue(register.isFinishing());
        Map<String, String> sent = server.lastRequest("SHome/GetRegInfo");
        assertEquals(account, sent.get("Account"));
        assertEquals(StringUtil.md5("abc12345"), sent.get("Password"));

        // exitLogin clears the session so that login goes through the form again with the new
        // account.
        AppTools.exitLogin(app());
        assertTrue(login(account, "abc12345") instanceof HomeActivity);
    }

    @Test
    public void registerChecksFieldsBoxAndTakenAccount() {
        LoginActivity login = loginScreen();
        click(login, R.id.tvRegister);
        RegisterActivity register = next(login);
        // The checks run as account, then password, then agreement box. Each click fills one more
        // item to reach the next check.
        click(register, R.id.tvRegister);
        assertEquals("请输入账号", toast());
        type(register, R.id.etAccount, AGENT);
        click(register, R.id.tvRegister);
        assertEquals("请输入密码", toast());
        type(register, R.id.etPassword, PASSWORD);
        click(register, R.id.tvRegister);
        assertEquals("请先勾选同意后再进行注册", toast());

        ((CheckBox) register.findViewById(R.id.checkbox)).setChecked(true);
        click(register, R.id.tvRegister);
        // Every check passes, so the request goes out, and the server refuses AGENT as taken. The
        // screen stays open.
        assertEquals("账号已存在", toast());
        assertFalse(register.isFinishing());
    }

    /** 忘记密码 on the login screen: the code, then the new password, which then logs in. */
    private static PasswordActivity forgot() {
        LoginActivity login = loginScreen();
        click(login, R.id.tvForgot);
        // peek leaves the intent queued so next(login) can still take it. SendType 1 is also what
        // the code request repeats later.
        Intent intent = shadowOf(login).peekNextStartedActivity();
        assertEquals(1, intent.getIntExtra("SendType", 0));
        PasswordActivity password = next(login);
        assertTrue(screen(password).contains("找回密码"));
        return password;
    }

    @Test
    public void recoverThePasswordWithTheSmsCodeThenLogIn() {
        String account = newAccount();
        // Registers and logs out, so that recovery runs against an account the server knows.
        register(account, "abc12345");
        AppTools.exitLogin(app());

        PasswordActivity password = forgot();
        type(password, R.id.etPhone, account);
        click(password, R.id.tvCaptcha);
        Map<String, String> code = server.lastRequest("User/SendPhoneCode");
        assertEquals(account, code.get("Phone"));
        assertEquals("1", code.get("SendType"));
        TextView captcha = password.findViewById(R.id.tvCaptcha);
        assertFalse(captcha.isEnabled());
        // After the code is sent the button is disabled and counts down. The pattern accepts 50s
        // to 59s, leaving room for seconds passing before the check.
        assertTrue(captcha.getText().toString(), captcha.getText().toString().matches("5\\ds"));

        type(password, R.id.etAccount, account);
        // Code 123456 is accepted, while passwordChecksBeforeEachRequestAndWrongCode shows 000000
        // refused.
        type(password, R.id.etCode, "123456");
        type(password, R.id.etNewPwd, "xyz98765");
        type(password, R.id.etConfirm, "xyz98765");
        click(password, R.id.btnSubmit);
        assertEquals("密码修改成功", toast());
        assertTrue(password.isFinishing());
        Map<String, String> sent = server.lastRequest("Home/UpdatePassword");
        assertEquals(StringUtil.md5("xyz98765"), sent.get("NewPwd"));
        assertEquals(account, sent.get("SafePhone"));

        assertTrue(login(account, "xyz98765") instanceof HomeActivity);
    }

    @Test
    public void passwordChecksBeforeEachRequestAndWrongCode() {
        PasswordActivity password = forgot();
        // The request count must be unchanged at the last check before the wrong-code attempt, so
        // none of the refused clicks below may reach the server.
        int before = server.requests().size();
        // The code button alone asks only for the phone.
        click(password, R.id.tvCaptcha);
        assertEquals("请输入手机号", toast());
        click(password, R.id.btnSubmit);
        // Submit checks account, phone, code, new password, confirmation, match, then strength, in
        // that order.
        assertEquals("请输入账号", toast());
        type(password, R.id.etAccount, "13800000002");
        click(password, R.id.btnSubmit);
        assertEquals("请输入手机号", toast());
        type(password, R.id.etPhone, "13800000002");
        click(password, R.id.btnSubmit);
        assertEquals("请输入验证码", toast());
        type(password, R.id.etCode, "000000");
        click(password, R.id.btnSubmit);
        assertEquals("请输入新密码", toast());
        type(password, R.id.etNewPwd, "abc12345");
        click(password, R.id.btnSubmit);
        assertEquals("请输入确认密码", toast());
        type(password, R.id.etConfirm, "abc12346");
        click(password, R.id.btnSubmit);
        assertEquals("两次输入不一致", toast());
        // Matching passwords of eight digits only are refused by the strength rule.
        type(password, R.id.etNewPwd, "12345678");
        type(password, R.id.etConfirm, "12345678");
        click(password, R.id.btnSubmit);
        assertEquals("密码为8-16位字母、特殊字符、数字的任意组合", toast());
        assertEquals(before, server.requests().size());

        type(password, R.id.etNewPwd, "abc12345");
        type(password, R.id.etConfirm, "abc12345");
        click(password, R.id.btnSubmit);
        // Only this click sends a request, and the server rejects code 000000, so the screen stays
        // open.
        assertEquals("验证码错误", toast());
        assertFalse(password.isFinishing());
    }
}
