/*
 * Covers the recommender's side of the app, reached by logging in with the merchant credentials,
 * which opens HomeActivity with three tabs. The tests check what each tab fetches and shows. The
 * first tab's grid routes by item id, or by module type for other ids, and banners, news and
 * merchant search open their pages. The QR code carries the user's share link and can be saved to
 * the media store. The Me tab opens its screens and handles logout. The helpers lay out a list
 * before touching its rows and check started intents by class and title. Assertions read the stub
 * server's requests, toasts and view text.
 */
package com.normelia.saas.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.king.zxing.CameraScan;
import com.normelia.saas.AppTestBase;
import com.normelia.saas.LApplication;
import com.normelia.saas.R;
import com.normelia.saas.stub.Screen;
import com.normelia.saas.uis.BarCodeActivity;
import com.normelia.saas.uis.H5Activity;
import com.normelia.saas.uis.MerchantManagerActivity;
import com.normelia.saas.uis.OrderManagerActivity;
import com.normelia.saas.uis.PasswordActivity;
import com.normelia.saas.utils.AppTools;

import org.junit.Test;

import java.util.Arrays;
import java.util.Map;

/** The recommender's screens (login state 100 → HomeActivity): home, first tab, news, merchants, QR code, Me. */
public class RecommendTest extends AppTestBase {

    /**
     * The cast asserts that this login lands on HomeActivity.
     */
    static HomeActivity home() {
        return (HomeActivity) login(MERCHANT, PASSWORD);
    }

    /**
     * type.cast avoids an unchecked cast; like the other helper, it returns the first matching
     * fragment or fails.
     */
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The row's view at position (the list laid out first), or a view with this id inside it (id != 0). */
    static View row(RecyclerView list, int position, int id) {
        // A 1080 by 4000 layout binds the rows, since a holder for a row that is not laid out is
        // null. Passing id 0 returns the whole row instead of a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    /** The texts of every row (the list laid out tall enough for all). */
    static String rows(RecyclerView list) {
        // Lays the list out first so every row has a view before the text is read.
        row(list, 0, 0);
        return Screen.text(list);
    }

    static void clickRow(RecyclerView list, int position, int id) {
        row(list, position, id).performClick();
        settle();
    }

    /** The activity that from started last (not built), checked for its type and title extra. */
    static Intent started(Activity from, Class<?> type, String title) {
        // Reads the started intent without launching it, and asserts both its target class and its
        // title extra.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        return intent;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    // ---- jobs ----

    @Test
    public void homeShowsItsThreeTabsAndLoadsTheUserInfo() {
        HomeActivity home = home();
        // Home fetches the user info for user 10100.
        assertEquals("10100", server.lastRequest("User/GetUserInfo").get("UserId"));
        String screen = screen(home);
        assertTrue(screen, screen.contains("首页") && screen.contains("分享") && screen.contains("账户中心"));
        // fragment fails unless the tab's fragment is attached, so these calls alone assert that
        // the first and share tabs exist.
        fragment(home, FirstFragment.class);
        fragment(home, QRCodeFragment.class);
        // The UserInfoEvent puts the fetched name on the Me tab.
        assertEquals("李四", LApplication.getInstance().getUserInfoBean().getRealName());
        assertEquals("李四", text(fragment(home, InfoFragment.class).getView(), R.id.tvName));
    }

    @Test
    public void firstTabShowsModulesAndNewsAndRoutesGridItemsById() {
        HomeActivity home = home();
        // The first tab fetches news on its own.
        assertNotNull(server.lastRequest("SHome/GetsNews"));
        View root = fragment(home, FirstFragment.class).getView();
        String text = Screen.text(root);
        assertTrue(text, text.contains("我的商户") && text.contains("我的交易") && text.contains("资讯中心"));
        // At most three news items under the grid.
        assertTrue(text, text.contains("收款到账时间说明"));
        // The news list under the grid is capped at 3 items, while the full news screen later
        // shows 4.
        assertEquals(3, ((RecyclerView) root.findViewById(R.id.recyclerFunc)).getAdapter().getItemCount());

        RecyclerView grid = root.findViewById(R.id.recyclerAgent);
        // The three default grid entries route by their id to the merchant, trade and news
        // screens, each titled with the entry's name.
        clickRow(grid, 0, 0);
        started(home, MerchantActivity.class, "我的商户");
        clickRow(grid, 1, 0);
        started(home, TradeManagerActivity.class, "我的交易");
        clickRow(grid, 2, 0);
        started(home, InformationActivity.class, "资讯中心");

        // A news row opens the web screen with that item's page and title.
        clickRow(root.findViewById(R.id.recyclerFunc), 1, 0);
        assertEquals("https://app.example/news/2", started(home, H5Activity.class, "商户使用指南").getStringExtra("url"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void gridItemsWithOtherIdsRouteByModuleType() {
        HomeActivity home = home();
        RecyclerView grid = fragment(home, FirstFragment.class).getView().findViewById(R.id.recyclerAgent);
        // Items built with ids 9 to 11 replace the grid's data, so routing falls through from ids
        // to module type: 7 opens orders, 4 opens merchant management.
        AppIndexBean.BottomSlideadsDataBean orders = new AppIndexBean.BottomSlideadsDataBean();
        orders.setId(9);
        orders.setModuleType(7);
        orders.setName("交易管理");
        AppIndexBean.BottomSlideadsDataBean merchants = new AppIndexBean.BottomSlideadsDataBean();
        merchants.setId(10);
        merchants.setModuleType(4);
        merchants.setName("商户管理");
        AppIndexBean.BottomSlideadsDataBean none = new AppIndexBean.BottomSlideadsDataBean();
        none.setId(11);
        // Module type 0 matches no screen, so the third click starts nothing.
        none.setModuleType(0);
        ((BaseQuickAdapter<AppIndexBean.BottomSlideadsDataBean, ?>) grid.getAdapter()).setList(Arrays.asList(orders, merchants, none));

        clickRow(grid, 0, 0);
        started(home, OrderManagerActivity.class, "交易管理");
        clickRow(grid, 1, 0);
        started(home, MerchantManagerActivity.class, "商户管理");
        clickRow(grid, 2, 0);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void bannerSlidesWithAUrlOpenTheirPage() {
        HomeActivity home = home();
        FirstFragment first = fragment(home, FirstFragment.class);
        AppIndexBean.SlideadsDataBean promo = new AppIndexBean.SlideadsDataBean();
        promo.setUrl("https://app.example/promo");
        promo.setDescription("活动");
        AppIndexBean.SlideadsDataBean plain = new AppIndexBean.SlideadsDataBean();
        plain.setUrl("");
        AppIndexBean data = new AppIndexBean();
        data.setSlideadsData(Arrays.asList(promo, plain));
        // onSuccess is called directly with the test data in place of a server reply, then settle
        // lets the banner and indicator update.
        first.onSuccess(data);
        settle();
        // One indicator dot a slide.
        assertEquals(2, ((RecyclerView) first.getView().findViewById(R.id.recyclerViewIndicator)).getAdapter().getItemCount());
        cn.bingoogolapple.bgabanner.BGABanner banner = first.getView().findViewById(R.id.banner_view);
        // A slide with a URL opens the web screen titled with its description.
        banner.getItemView(0).performClick();
        assertEquals("https://app.example/promo", started(home, H5Activity.class, "活动").getStringExtra("url"));
        // Past the banner's double-tap guard.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // A slide with an empty URL starts nothing.
        banner.getItemView(1).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void newsListsEveryItemAndOpensItsPage() {
        HomeActivity home = home();
        // Grid position 2 is the news entry.
        clickRow(fragment(home, FirstFragment.class).getView().findViewById(R.id.recyclerAgent), 2, 0);
        InformationActivity news = next(home);
        assertTrue(screen(news), screen(news).contains("资讯中心"));
        RecyclerView list = news.findViewById(R.id.recyclerView);
        assertTrue(rows(list), rows(list).contains("五一假期结算安排"));
        // The news screen lists all 4 items, unlike the 3 on the home tab.
        assertEquals(4, list.getAdapter().getItemCount());
        clickRow(list, 3, 0);
        assertEquals("https://app.example/news/4", started(news, H5Activity.class, "五一假期结算安排").getStringExtra("url"));
    }

    @Test
    public void merchantsAreListedSearchedAndShowTheirDetail() {
        HomeActivity home = home();
        // Grid position 0 is the merchant entry.
        clickRow(fragment(home, FirstFragment.class).getView().findViewById(R.id.recyclerAgent), 0, 0);
        MerchantActivity merchants = next(home);
        String text = rows(merchants.findViewById(R.id.recyclerView));
        assertTrue(text, text.contains("南山区李记烧腊店") && text.contains("李记烧腊外卖档口"));
        assertTrue(text, text.contains("WPT20240008(云音箱)"));
        // The count label must show 3, the number of merchants on the first page.
        assertTrue(text(merchants.getWindow().getDecorView(), R.id.tvCount), text(merchants.getWindow().getDecorView(), R.id.tvCount).contains("3"));
        // The first page is asked for the logged-in user with page 1 and size 20.
        Map<String, String> first = server.lastRequest("SHome/MerchantList");
        assertEquals("10100", first.get("UserId"));
        assertEquals("1", first.get("Index"));
        assertEquals("20", first.get("Size"));

        RecyclerView list = merchants.findViewById(R.id.recyclerView);
        clickRow(list, 0, R.id.tvDetail);
        assertTrue(screen(merchants), screen(merchants).contains("849584058910011"));
    }

    @Test
    public void merchantSearchSendsTheFiltersAndClearResetsThem() {
        HomeActivity home = home();
        clickRow(fragment(home, FirstFragment.class).getView().findViewById(R.id.recyclerAgent), 0, 0);
        MerchantActivity merchants = next(home);
        ((TextView) merchants.findViewById(R.id.etMerchantName)).setText(" 李记 ");
        ((TextView) merchants.findViewById(R.id.etMerchantPhone)).setText("13800000100");
        ((TextView) merchants.findViewById(R.id.tvStartDate)).setText("2025-04-01");
        ((TextView) merchants.findViewById(R.id.tvCloseDate)).setText("2025-05-31");
        // The name was typed with spaces around it and is sent trimmed. The end date gets 23:59:59
        // appended.
        click(merchants, R.id.btnQuery);
        Map<String, String> query = server.lastRequest("SHome/MerchantList");
        assertEquals("李记", query.get("MerchantName"));
        assertEquals("13800000100", query.get("Phone"));
        assertEquals("2025-04-01", query.get("StartTime"));
        assertEquals("2025-05-31 23:59:59", query.get("EndTime"));
        assertEquals("1", query.get("Index"));

        // Clear empties the filters and queries again.
        click(merchants, R.id.tvClear);
        Map<String, String> cleared = server.lastRequest("SHome/MerchantList");
        assertEquals("", cleared.get("MerchantName"));
        assertEquals("", cleared.get("EndTime"));
        // 3 of 3 on page 1: no load more.
        assertFalse(((com.scwang.smart.refresh.layout.SmartRefreshLayout) merchants.findViewById(R.id.smart_refresh_layout)).autoLoadMore());
    }

    @Test
    public void aScannedCodeBecomesTheTerminalSearch() {
        // The terminal field starts a scan rather than a separate button.
        HomeActivity home = home();
        clickRow(fragment(home, FirstFragment.class).getView().findViewById(R.id.recyclerAgent), 0, 0);
        MerchantActivity merchants = next(home);
        // The scan icon at the right end of the terminal field.
        View field = merchants.findViewById(R.id.etTerminalId);
        // Only an ACTION_UP event is sent, at the vertical middle and 2 pixels left of the field's
        // right padding edge.
        field.onTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, field.getWidth() - field.getPaddingRight() - 2, field.getHeight() / 2f, 0));
        // The scanner is started for a result with request code 99, which the result calls below
        // reuse.
        org.robolectric.shadows.ShadowActivity.IntentForResult scan = shadowOf(merchants).getNextStartedActivityForResult();
        assertEquals(BarCodeActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(99, scan.requestCode);

        // An empty scan result is refused with a toast.
        shadowOf(merchants).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, ""));
        assertEquals("扫码失败", toast());
        // A real code fills the terminal field, and the next query sends it as TerminalId.
        shadowOf(merchants).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, "WPT20240006"));
        click(merchants, R.id.btnQuery);
        assertEquals("WPT20240006", server.lastRequest("SHome/MerchantList").get("TerminalId"));
    }

    @Test
    public void qrCodeTabShowsTheUsersShareUrlAndSavesIt() throws Exception {
        HomeActivity home = home();
        View root = fragment(home, QRCodeFragment.class).getView();
        // The share tab renders the code as a 600 by 600 bitmap.
        Bitmap code = ((BitmapDrawable) ((ImageView) root.findViewById(R.id.imgQRCode)).getDrawable()).getBitmap();
        assertEquals(600, code.getWidth());
        // getPixels fills a row-major array of 600 times 600 ARGB values, which is the form
        // RGBLuminanceSource takes.
        int[] pixels = new int[600 * 600];
        code.getPixels(pixels, 0, 600, 0, 0, 600, 600);
        // ZXing decodes the image back to text, which must be the share URL carrying the user id
        // 10100.
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(600, 600, pixels)))).getText();
        assertEquals("https://portal.example/sabout/reg?uid=10100", url);

        // The save needs image-read permission, granted here before the click.
        shadowOf(app()).grantPermissions("android.permission.READ_MEDIA_IMAGES");
        org.robolectric.shadows.ShadowContentResolver media = shadowOf(home.getContentResolver());
        // The media row the save inserts next (a probe insert tells its id); its stream is kept here.
        android.net.Uri probe = home.getContentResolver().insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new android.content.ContentValues());
        // The stream has to be registered before the click, so the bytes written by the save land
        // in this buffer.
        java.io.ByteArrayOutputStream image = new java.io.ByteArrayOutputStream();
        media.registerOutputStream(android.content.ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, android.content.ContentUris.parseId(probe) + 1), image);
        root.findViewById(R.id.btnSave).performClick();
        settle();
        assertEquals("保存成功", toast());
        // The last insert is the save's own row, and its values give the folder and type.
        android.content.ContentValues row = media.getInsertStatements().get(media.getInsertStatements().size() - 1).getContentValues();
        assertEquals("DCIM", row.getAsString(android.provider.MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals("image/jpeg", row.getAsString(android.provider.MediaStore.MediaColumns.MIME_TYPE));
        // The view's picture, written as PNG.
        assertEquals((byte) 0x89, image.toByteArray()[0]);
        // 0x89 followed by 'P' is how a PNG file starts.
        assertEquals('P', image.toByteArray()[1]);
    }

    @Test
    public void meTabOpensItsScreens() {
        HomeActivity home = home();
        // The Me tab's info entry opens the detail screen with name, phone and address.
        click(home, R.id.tvMineInfo);
        InfoDetailActivity info = next(home);
        String text = screen(info);
        assertTrue(text, text.contains("李四") && text.contains("13800000100") && text.contains("广东省深圳市南山区"));

        click(home, R.id.tvTrade);
        started(home, TradeManagerActivity.class, "我的订单");
        click(home, R.id.tvSetting);
        // The settings entry opens password change with SendType 1.
        assertEquals(1, started(home, PasswordActivity.class, "修改密码").getIntExtra("SendType", 0));
        click(home, R.id.tvAbout);
        assertEquals("https://cs.app.example/sabout/index", started(home, H5Activity.class, "关于我们").getStringExtra("url"));
        click(home, R.id.tvAgreement);
        assertEquals("https://cs.app.example/about/index?id=5", started(home, H5Activity.class, "隐私政策&用户协议").getStringExtra("url"));

        // The store screen fetches its images and lists 4 of them.
        click(home, R.id.tvStore);
        StoreActivity store = next(home);
        assertNotNull(server.lastRequest("SHome/GetSHImages"));
        assertEquals(4, ((RecyclerView) store.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void upgradeCheckSaysTheAppIsUpToDate() {
        HomeActivity home = home();
        // The request count taken before the click proves the check reached the server.
        int before = server.requests().size();
        click(home, R.id.linUpgrade);
        assertNotNull(server.lastRequest("Home/GetAndroidVersion"));
        // The version check adds at least one request.
        assertTrue(server.requests().size() > before);
        // The server's version 28 is the app's own versionCode.
        assertEquals("已是最新版本", toast());
    }

    @Test
    public void cancelTheAccountSubmitsTheRequestNotice() {
        HomeActivity home = home();
        // The cancel entry sits in the Me tab's title bar and asks for confirmation first.
        titleBarEntry(fragment(home, InfoFragment.class).getView(), "注销账户");
        assertTrue(screen(home), screen(home).contains("删除该账户"));
        click(home, R.id.btn_selectPositive);
        // A second of main-looper time passes before settle, so the result notice can appear after
        // confirming.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        settle();
        assertTrue(screen(home), screen(home).contains("申请已提交"));
    }

    @Test
    public void logoutClearsTheLoginAndTheCachedUserAndLeavesForTheLoginScreen() {
        HomeActivity home = home();
        assertEquals("李四", LApplication.getInstance().getUserInfoBean().getRealName());
        // The user name is cached before logout, so the null checks after it show it was cleared.
        click(home, R.id.tvExist);
        assertTrue(screen(home), screen(home).contains("确认退出?"));
        click(home, R.id.btn_selectPositive);
        // Confirming finishes home, clears the login flag, and empties the cached user in both the
        // application and AppTools.
        assertTrue(home.isFinishing());
        assertFalse(AppTools.isLogined());
        assertNull(LApplication.getInstance().getUserInfoBean().getRealName());
        assertNull(AppTools.getUserBean().getRealName());
    }
}
