/*
 * Test helper of the stand-in setup (see ApiServer): reads what a screen shows under Robolectric,
 * and lets the app's network calls (RxJava on Schedulers.io()) finish against the stand-in server.
 */
package com.normelia.saas.stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

public final class Screen {

    private Screen() {
    }

    /**
     * The texts of the visible TextViews in the activity's window, one a line. DialogX dialogs are
     * views added to the activity's decor view, so they are included.
     */
    public static String text(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    /** The texts of the visible TextViews under root (root included), one a line, in view order. */
    public static String text(View root) {
        StringBuilder text = new StringBuilder();
        walk(root, text);
        return text.toString();
    }

    private static void walk(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) {
                text.append(t).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(group.getChildAt(i), text);
            }
        }
    }

    /**
     * Idles the main looper (100 ms of looper time a round, with a 50 ms real pause) until no new
     * request has reached the server for about 1 s of real time; gives up after about 60 s.
     */
    public static void settle(ApiServer server) {
        int count = -1;
        int quiet = 0;
        for (int round = 0; round < 1200 && quiet < 20; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            int now = server.requests().size();
            quiet = now == count ? quiet + 1 : 0;
            count = now;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
