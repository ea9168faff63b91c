/*
 * Robolectric tests for four web screens: the agreement page opened from login, a general
 * H5Activity page, the full-screen H5TransActivity page opened from the Mine menu, and the page
 * inside the Data tab. Each test reaches the platform WebView inside HTMLWebView and uses its
 * ShadowWebView to read the loaded URL, the JavaScript bridge and the WebChromeClient. It then
 * calls the client's callbacks directly, as the page itself would. The results come back through
 * recorded intents, the title bar's text, lambdas that collect answers, and the last JavaScript
 * evaluated.
 */
package com.normelia.saas.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.normelia.saas.AppTestBase;
import com.normelia.saas.R;
import com.normelia.saas.uis.DataFragment;
import com.normelia.saas.uis.H5Activity;
import com.normelia.saas.uis.H5TransActivity;
import com.normelia.saas.uis.LoginActivity;
import com.normelia.saas.uis.MineFragment;
import com.normelia.saas.utils.AppTools;
import com.normelia.saas.utils.HTMLWebView;
import com.normelia.saas.utils.HYMIAndroid;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** The web pages (H5Activity, H5TransActivity) and the Data tab's page. */
public class WebTest extends AppTestBase {

    /** The system WebView the X5 view falls back to (no X5 core here). */
    private static android.webkit.WebView system(HTMLWebView web) {
        // Casts the inner view to the platform WebView; if HTMLWebView's inner view is not that
        // type, this throws ClassCastException.
        return (android.webkit.WebView) web.getMainWeb().getView();
    }

    private static ShadowWebView shadow(HTMLWebView web) {
        return shadowOf(system(web));
    }

    private static String title(Activity activity) {
        // The title is the TitleBar's second child, the centred TextView added after the left
        // view.
        return ((TextView) ((ViewGroup) activity.findViewById(R.id.titleBar)).getChildAt(1)).getText().toString();
    }

    private static Fragment fragment(Activity main, Class<?> type) {
        // Returns the first attached fragment of the given class, and fails the test when none is
        // attached.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void agreementLinkOpensTheWebPageWithItsTitleThePageTitleAndBackThroughHistory() {
        agreed();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tvAgreement);
        H5Activity h5 = next(login);
        HTMLWebView web = h5.findViewById(R.id.webView);
        assertEquals("https://agreement.example/about/index?id=5", shadow(web).getLastLoadedUrl());
        assertEquals("隐私政策&用户协议", title(h5));
        // The page registers a HYMIAndroid object under JSInterfaceTag; page scripts call the app
        // through this name.
        assertTrue(shadow(web).getJavascriptInterface(HYMIAndroid.JSInterfaceTag) instanceof HYMIAndroid);

        android.webkit.WebChromeClient chrome = shadow(web).getWebChromeClient();
        // A received title equal to the page URL leaves the bar's title unchanged, while a real
        // title replaces it.
        chrome.onReceivedTitle(system(web), "https://agreement.example/about/index?id=5");
        assertEquals("隐私政策&用户协议", title(h5));
        chrome.onReceivedTitle(system(web), "用户协议");
        assertEquals("用户协议", title(h5));

        // While the view can go back, back steps through the web history and leaves the activity
        // open. Only when it cannot go back does back finish the activity.
        shadow(web).setCanGoBack(true);
        h5.onBackPressed();
        assertEquals(1, shadow(web).getGoBackInvocations());
        assertFalse(h5.isFinishing());
        shadow(web).setCanGoBack(false);
        h5.onBackPressed();
        assertTrue(h5.isFinishing());
    }

    @Test
    public void webPageAnswersFileChooserLocationAndCameraRequestsOnceGranted() {
        // Grants up front every permission the chrome client may need, so each web request below
        // is answered without a permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.MODIFY_AUDIO_SETTINGS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // An empty title extra makes the screen show its default title, 详情.
        Intent open = new Intent(app(), H5Activity.class).putExtra("url", "https://app.example/form").putExtra("title", "");
        H5Activity h5 = Robolectric.buildActivity(H5Activity.class, open).setup().get();
        HTMLWebView web = h5.findViewById(R.id.webView);
        assertEquals("详情", title(h5));
        android.webkit.WebChromeClient chrome = shadow(web).getWebChromeClient();

        List<Uri[]> chosen = new ArrayList<>();
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        assertTrue(chrome.onShowFileChooser(system(web), chosen::add, chooser("image/*", pick)));
        // peek reads the started intent without removing it, so the get that follows still returns
        // the same entry and its request code.
        Intent started = shadowOf(h5).peekNextStartedActivityForResult().intent;
        assertEquals(H5Activity.FILE_CHOOSER_RESULT_CODE, shadowOf(h5).getNextStartedActivityForResult().requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, started.getAction());
        shadowOf(h5).receiveResult(started, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals(1, chosen.size());

        chrome.onShowFileChooser(system(web), chosen::add, chooser("video/*", pick));
        ShadowActivity.IntentForResult video = shadowOf(h5).getNextStartedActivityForResult();
        assertEquals(H5Activity.VIDEO_RESULT_CODE, video.requestCode);
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, video.intent.getAction());

        List<String> answers = new ArrayList<>();
        // Geolocation is allowed for the origin but not retained.
        chrome.onGeolocationPermissionsShowPrompt("https://app.example",
                (origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain));
        assertEquals("[https://app.example true false]", answers.toString());

        String[] camera = {android.webkit.PermissionRequest.RESOURCE_VIDEO_CAPTURE};
        // A minimal PermissionRequest for the camera. The client grants it, and that answer is
        // recorded second, after the geolocation one.
        chrome.onPermissionRequest(new android.webkit.PermissionRequest() {
            @Override public Uri getOrigin() { return Uri.parse("https://app.example"); }
            @Override public String[] getResources() { return camera; }
            @Override public void grant(String[] resources) { answers.add("grant " + resources[0]); }
            @Override public void deny() { answers.add("deny"); }
        });
        assertEquals("grant " + camera[0], answers.get(1));
    }

    /**
     * Chooser parameters accepting one MIME type, whose createIntent returns pick, so the test
     * controls the intent the screen starts.
     */
    private static android.webkit.WebChromeClient.FileChooserParams chooser(String type, Intent pick) {
        return new android.webkit.WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{type}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return pick; }
        };
    }

    @Test
    public void mineMenuOpensTheFullScreenPageWhoseTitleBarFadesInOnScroll() {
        Activity main = login(AGENT, PASSWORD);
        View mine = fragment(main, MineFragment.class).getView();
        View item = mine.findViewById(R.id.recyclerFunc);
        // Finds the menu row by its text instead of its position.
        clickRow((ViewGroup) item, "邀请好友");
        H5TransActivity page = next(main);
        HTMLWebView web = page.findViewById(R.id.webView);
        // The invite page URL carries the agent's UserId, 10001.
        assertEquals("https://app.example/about/invite?UserId=10001", shadow(web).getLastLoadedUrl());
        assertEquals("邀请好友", title(page));
        assertTrue(shadow(web).getJavascriptInterface(HYMIAndroid.JSInterfaceTag) instanceof HYMIAndroid);
        shadow(web).getWebChromeClient().onReceivedTitle(system(web), "邀请有礼");
        assertEquals("邀请有礼", title(page));

        // The bar's background alpha follows the web scroll. At a quarter of the bar height it is
        // partly opaque, at three bar heights it is 255, and back at 0 it is 0. This needs a bar
        // height above zero.
        View bar = page.findViewById(R.id.titleBar);
        int height = bar.getHeight();
        assertTrue(height > 0);
        system(web).scrollTo(0, height / 4);
        int part = ((ColorDrawable) bar.getBackground()).getAlpha();
        assertTrue("alpha " + part, part > 0 && part < 255);
        system(web).scrollTo(0, height * 3);
        assertEquals(255, ((ColorDrawable) bar.getBackground()).getAlpha());
        system(web).scrollTo(0, 0);
        assertEquals(0, ((ColorDrawable) bar.getBackground()).getAlpha());

        List<String> answers = new ArrayList<>();
        // Unlike H5Activity, this page denies geolocation.
        shadow(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://app.example",
                (origin, allow, retain) -> answers.add(origin + " " + allow + " " + retain));
        assertEquals("[https://app.example false false]", answers.toString());
    }

    /**
     * Walks only the list's current child views, so the row must already be laid out. The first
     * row whose text contains the label is clicked.
     */
    private static void clickRow(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (com.normelia.saas.stub.Screen.text(row).contains(text)) {
                row.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void dataTabLoadsItsPageAndHandsTheLoginOnlyToThatPage() throws Exception {
        Activity main = login(AGENT, PASSWORD);
        HTMLWebView web = fragment(main, DataFragment.class).getView().findViewById(R.id.webView);
        String url = shadow(web).getLastLoadedUrl();
        // The Data tab page is loaded with a t query value, which is not checked.
        assertTrue(url, url.startsWith("https://saas.example/about/DataV2Home?t="));

        Object bridge = shadow(web).getJavascriptInterface(HYMIAndroid.JSInterfaceTag);
        // getABC is looked up on the bridge's runtime class and called by reflection, as page
        // script would call it.
        Method getABC = bridge.getClass().getMethod("getABC");
        getABC.setAccessible(true);
        getABC.invoke(bridge);
        // The answer is evaluated only after the main looper is idled, so the main looper is run
        // before the last script is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The answer calls the page's setABC with the agent id and the current login token.
        assertEquals("javascript:setABC('10001','" + AppTools.getLoginBean().getToken() + "')",
                shadow(web).getLastEvaluatedJavascript());

        // Evaluates a marker script first, so an unchanged last script proves that getABC sent
        // nothing once the view showed a page on another host.
        web.getMainWeb().evaluateJavascript("x", null);
        web.loadUrl("https://other.example/about/DataV2Home");
        getABC.invoke(bridge);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("x", shadow(web).getLastEvaluatedJavascript());
    }
}
