/*
 * Covers the first start, before any agreement is stored. LoginActivity shows the agreement dialog
 * over its form. Agreeing stores the flag, sends GetRegInfo and removes the dialog for this and
 * later launches. Refusing leaves the flag false and kills the process. The default
 * uncaught-exception handler is captured as each test instance is made and put back after every
 * test.
 */
package com.normelia.saas.uis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import com.normelia.saas.AppTestBase;
import com.normelia.saas.R;
import com.normelia.saas.utils.AppTools;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowProcess;

import cn.droidlover.xdroidmvp.net.XApi;

/** Issue: the start. The first start asks for the agreement; agree and refuse. */
public class StartTest extends AppTestBase {

    /** Agreeing starts Bugly, whose crash handler would end the whole test run on any later error. */
    private final Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();

    @org.junit.After
    public void restoreCrashHandler() {
        Thread.setDefaultUncaughtExceptionHandler(handler);
    }

    @Test
    public void firstStartShowsTheAgreementOverTheLoginScreen() {
        // Only checks that XApi gives back a Retrofit for the server's /api/ base URL.
        assertNotNull(XApi.getInstance().getRetrofit(server.url() + "/api/", true));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
        String text = screen(login);
        assertTrue(text, text.contains("登录"));
        assertTrue(text, text.contains("不同意"));
    }

    @Test
    public void agreeStoresTheFlagAsksRegInfoAndClosesTheDialog() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
        int before = server.requests().size();
        click(login, R.id.tvAgree);
        assertTrue(AppTools.hasAgreementAgree());
        assertNotNull(server.lastRequest("SHome/GetRegInfo"));
        // Agreeing may send more than one request, so the count only has to grow.
        assertTrue(server.requests().size() > before);
        assertFalse(screen(login).contains("不同意"));

        // A second launch reads the stored flag and shows no dialog.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
        assertFalse(screen(again).contains("不同意"));
    }

    @Test
    public void refuseStoresTheRefusalAndEndsTheProcess() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        settle();
        click(login, R.id.tvRefuse);
        assertFalse(AppTools.hasAgreementAgree());
        // Robolectric's ShadowProcess records the kill rather than ending the test run, so the
        // flag can still be checked.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertEquals(false, AppTools.hasAgreementAgree());
    }
}
