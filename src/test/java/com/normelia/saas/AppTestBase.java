package com.normelia.saas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import com.normelia.saas.stub.ApiServer;
import com.normelia.saas.stub.Screen;
import com.normelia.saas.uis.LoginActivity;
import com.normelia.saas.utils.AppTools;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the app's tests: one stand-in API server for the whole run (net/Api keeps the first URL it
 * reads), and the steps a user takes from the start: agree, log in, follow the screen that opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    public static final String AGENT = "13800000001";
    public static final String MERCHANT = "13800000100";
    public static final String PASSWORD = "123456";

    protected static ApiServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = ApiServer.start();
            System.setProperty("saas.api.url", server.url());
        }
    }

    protected static LApplication app() {
        return (LApplication) RuntimeEnvironment.getApplication();
    }

    /** Waits until the app's requests are answered and the main looper is idle. */
    protected static void settle() {
        Screen.settle(server);
    }

    /** The agreement accepted earlier, as the agreement dialog stores it. */
    protected static void agreed() {
        AppTools.saveAgreementAgree(app(), true);
    }

    /** Logs in through the login screen; returns the screen it opened (MainActivity or HomeActivity). */
    protected static Activity login(String account, String password) {
        agreed();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.etAccount)).setText(account);
        ((TextView) login.findViewById(R.id.etPassword)).setText(password);
        ((android.widget.CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        click(login, R.id.btnSubmit);
        return next(login);
    }

    /** Builds and shows the activity that from started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(app()).getNextStartedActivity();
        }
        if (intent == null) {
            throw new AssertionError("no activity started; toast: " + ShadowToast.getTextOfLatestToast());
        }
        try {
            Class<A> type = (Class<A>) Class.forName(intent.getComponent().getClassName());
            A activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the view with this id anywhere in the activity's window (dialogs included), then settles. */
    protected static void click(Activity activity, int id) {
        View view = activity.getWindow().getDecorView().findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        settle();
    }

    /** Taps the entry of root's title bar that shows this word, then settles. */
    protected static void titleBarEntry(View root, String word) {
        tap(root.findViewById(R.id.titleBar), word);
    }

    /**
     * Taps the visible view showing exactly this text in the window (dialogs and menus included): a
     * list row through its list, else the nearest view holding it that has a click listener.
     */
    protected static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    protected static void tap(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            throw new AssertionError("no text " + text + " in\n" + Screen.text(root));
        }
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof RecyclerView)
                && !(view.getParent() instanceof AdapterView) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> parent = (AdapterView<?>) view.getParent();
            int position = parent.getPositionForView(view);
            parent.performItemClick(view, position, parent.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        settle();
    }

    /**
     * Taps the menu entry (PopMenu / list item) showing this text in the window; the list's items are
     * taken from its adapter, so entries scrolled out of view are found too.
     */
    protected static void pick(Activity activity, String text) {
        if (!pick(activity.getWindow().getDecorView(), text)) {
            throw new AssertionError("no menu item " + text + " in\n" + screen(activity));
        }
        settle();
    }

    private static boolean pick(View view, String text) {
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int i = 0; i < list.getCount(); i++) {
                View item = list.getAdapter().getView(i, null, list);
                if (Screen.text(item).contains(text + "\n")) {
                    list.performItemClick(item, i, list.getItemIdAtPosition(i));
                    return true;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                if (pick(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The visible TextView under view showing exactly text, the one drawn last (a dialog's first). */
    protected static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types text into the field with this id, as the keyboard would. */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void type(androidx.fragment.app.Fragment fragment, int id, String text) {
        ((TextView) fragment.getView().findViewById(id)).setText(text);
    }

    protected static String screen(Activity activity) {
        return Screen.text(activity);
    }

    /**
     * Taps the photo frame and hands the picker's result callback an image file, as the gallery would
     * (there is no gallery here).
     */
    protected static void choosePhoto(Activity activity, int frameId) throws Exception {
        // The picker's double-tap guard keeps its last tap time across tests while the clock restarts.
        java.lang.reflect.Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
        click(activity, frameId);
        File file = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getAbsolutePath());
        media.setRealPath(file.getAbsolutePath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        settle();
    }

    protected static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }
}
