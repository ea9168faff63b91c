/*
 * Start runner of the stand-in setup: starts the stand-in API server (ApiServer), lets Robolectric
 * create the app (LApplication from the manifest), opens the launcher activity and prints what the
 * screen shows and what the app asked the server. It asserts nothing.
 * Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
package com.normelia.saas.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.normelia.saas.uis.LoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private static ApiServer server;

    // Runs before Robolectric creates the Application, so net/Api reads the stand-in's URL.
    @BeforeClass
    public static void startServer() {
        server = ApiServer.start();
        System.setProperty("saas.api.url", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() {
        Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screen.settle(server);

        System.out.println("== server " + server.url());
        System.out.println("== screen of " + activity.getClass().getName());
        System.out.print(Screen.text(activity));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog " + dialog.getClass().getName());
            System.out.print(Screen.text(dialog.getWindow().getDecorView()));
        }
        System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("== started activity: " + (next == null ? null : next.getComponent()));
        System.out.println("== requests");
        for (ApiServer.Request request : server.requests()) {
            System.out.println(request);
        }
    }
}
