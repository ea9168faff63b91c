/*
 * Logs in as AGENT and checks MainActivity's four-tab pager and each tab's fragment: the text
 * shown, the requests sent, the activities their rows start, and a pull-to-refresh that repeats a
 * request. Helpers find a tab's fragment in the fragment manager, force a RecyclerView to lay out
 * so a row can be clicked, search a view tree for a class, and count recorded requests by path.
 * Started activities are taken from the application's queue, which tests clear first so the next
 * intent read belongs to the click under test.
 */
package com.normelia.saas.uis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.normelia.saas.AppTestBase;
import com.normelia.saas.R;
import com.normelia.saas.utils.AppTools;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.Map;

/** The main screen and its four tabs. */
public class MainTabsTest extends AppTestBase {

    private static MainActivity main() {
        return (MainActivity) login(AGENT, PASSWORD);
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F tab(MainActivity main, Class<F> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (F) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Clicks the item at position (or the view id inside it, when id != 0) of the list in root. */
    private static void clickItem(View root, int listId, int position, int id) {
        RecyclerView list = root.findViewById(listId);
        // Measures 1080 px wide with unbounded height and then lays out at that size, so the list
        // has rows bound. Without this findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        // A position with no bound row gives a null holder and fails here with a
        // NullPointerException.
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? item : item.findViewById(id)).performClick();
        settle();
    }

    private static Intent started() {
        // Robolectric's getNextStartedActivity removes the intent it returns, so each call reads
        // the next one.
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Depth-first: returns root when it matches, else the first match among the children in order,
     * else null.
     */
    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = find(((ViewGroup) root).getChildAt(i), type);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    @Test
    public void mainShowsFourTabsOverTheFragmentsAndLoadsTitlesUserAndVersion() {
        MainActivity main = main();
        String text = screen(main);
        for (String title : new String[]{"首页", "数据", "拓展", "账户"}) {
            assertTrue(text, text.contains(title));
        }
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Four pages, and page index 3 is MineFragment, the account tab.
        assertEquals(4, pager.getAdapter().getCount());
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(3) instanceof MineFragment);
        // Each call throws if that tab's fragment was never attached.
        tab(main, IndexFragment.class);
        tab(main, DataFragment.class);
        tab(main, ShareFragment.class);
        tab(main, MineFragment.class);
        assertNotNull(server.lastRequest("Home/GetAppTitles"));
        assertNotNull(server.lastRequest("Home/GetAndroidVersion"));
        assertEquals("10001", server.lastRequest("User/GetUserInfo").get("UserId"));
        // The GetAppTitles answer is kept in AppTools' template bean.
        assertEquals("当日交易量（万）", AppTools.getTemplateBean().IndexTradeAmountTitle);
        // Without a newer version from the server, the upgrade dialog is not shown.
        assertFalse(text, text.contains("发现新版本"));
    }

    @Test
    public void aNewerVersionShowsTheUpgradeDialog() {
        // Sets the installed versionCode to 27, so the version the server reports, shown as
        // V1.2.8, counts as newer.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionCode = 27;
        String text = screen(main());
        assertTrue(text, text.contains("发现新版本 V1.2.8"));
        assertTrue(text, text.contains("升级"));
    }

    @Test
    public void homeTabShowsNameBannerModulesWinningAndOpensModulesByType() {
        MainActivity main = main();
        View home = tab(main, IndexFragment.class).getView();
        String text = screen(main);
        assertTrue(text, text.contains("张三"));
        assertTrue(text, text.contains("代理管理"));
        assertTrue(text, text.contains("12.35"));
        assertNotNull(main.getWindow().getDecorView().findViewById(R.id.imgClose));
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.recyclerViewIndicator)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.recyclerFunc)).getAdapter().getItemCount());

        // screens and names run in parallel: row i of recyclerAgent must start screens[i] with
        // names[i] as its title extra.
        Class<?>[] screens = {AgentAddSimpleActivity.class, AgentSettingActivity.class, AgentManagerActivity.class,
                MerchantManagerActivity.class, ActiveManagerActivity.class, TerminalManagerActivity.class,
                OrderManagerActivity.class};
        String[] names = {"添加代理", "代理设置", "代理管理", "商户管理", "活动管理", "终端管理", "交易管理"};
        shadowOf(app()).clearNextStartedActivities();
        // Each click is expected to start exactly one activity, which keeps the queue in step with
        // i.
        for (int i = 0; i < 7; i++) {
            clickItem(home, R.id.recyclerAgent, i, 0);
            Intent intent = started();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals(names[i], intent.getStringExtra("title"));
        }

        // autoRefresh followed by settle runs the refresh load, which must send exactly one more
        // GetAppModule.
        int before = count("Home/GetAppModule");
        ((SmartRefreshLayout) home.findViewById(R.id.smart_refresh_layout)).autoRefresh();
        settle();
        assertEquals(before + 1, count("Home/GetAppModule"));
    }

    private static int count(String path) {
        int n = 0;
        // Counts exact path matches among all recorded requests. Tests compare the count before
        // and after a refresh.
        for (com.normelia.saas.stub.ApiServer.Request r : server.requests()) {
            n += r.path.equals(path) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void allDigitPasswordPromptOpensChangePassword() {
        MainActivity main = main();
        // The weak-password prompt shows right after this login.
        assertTrue(screen(main).contains("您的登录密码强度较弱"));
        shadowOf(app()).clearNextStartedActivities();
        tap(main, "前去修改");
        Intent intent = started();
        assertEquals(PasswordActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("修改密码", intent.getStringExtra("title"));
        assertEquals(1, intent.getIntExtra("SendType", 0));
        // Following the prompt clears the static IndexFragment.loginHint.
        assertFalse(IndexFragment.loginHint);
    }

    @Test
    public void dataTabShowsTheFiguresAndTheDataPageAndRefreshes() {
        MainActivity main = main();
        View data = tab(main, DataFragment.class).getView();
        String text = screen(main);
        assertTrue(text, text.contains("152300.00"));
        assertTrue(text, text.contains("128"));
        assertEquals("10001", server.lastRequest("Data/Home").get("UserId"));
        // The data page is a WebView found by class. Its URL ends in a t= value, so only the
        // prefix is compared.
        WebView web = find(data, WebView.class);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://saas.example/about/DataV2Home?t="));

        int before = count("Data/Home");
        ((SmartRefreshLayout) data.findViewById(R.id.smart_refresh_layout)).autoRefresh();
        settle();
        assertEquals(before + 1, count("Data/Home"));
    }

    @Test
    public void shareTabShowsBothCardsWithQrCodesAndSaves() {
        MainActivity main = main();
        View share = tab(main, ShareFragment.class).getView();
        String text = screen(main);
        assertTrue(text, text.contains("商户注册"));
        assertTrue(text, text.contains("代理注册"));
        assertTrue(text, text.contains("扫码注册商户"));
        assertEquals("10001", server.lastRequest("User/GetShareCode").get("UserId"));
        assertTrue(((ImageView) share.findViewById(R.id.imgLeftQRCode)).getDrawable() instanceof BitmapDrawable);
        assertTrue(((ImageView) share.findViewById(R.id.imgRightQRCode)).getDrawable() instanceof BitmapDrawable);

        // Granted before the click so the save goes ahead instead of stopping at a permission
        // request.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        share.findViewById(R.id.btnLeftSave).performClick();
        settle();
        // The card goes to MediaStore's DCIM; Robolectric's file descriptor then fails to close.
        android.content.ContentValues row = shadowOf(app().getContentResolver()).getInsertStatements().get(0).getContentValues();
        // Only the first insert is read, and its relative path must be DCIM.
        assertEquals(android.os.Environment.DIRECTORY_DCIM, row.getAsString(android.provider.MediaStore.MediaColumns.RELATIVE_PATH));
    }

    @Test
    public void mineTabShowsInfoWalletsAndRoutesMenuAndIncome() {
        MainActivity main = main();
        View mine = tab(main, MineFragment.class).getView();
        String text = screen(main);
        assertTrue(text, text.contains("3268.50"));
        assertTrue(text, text.contains("分润钱包"));
        assertTrue(text, text.contains("帮助中心"));
        assertEquals("10001", server.lastRequest("Account/MineInfo").get("UserId"));

        shadowOf(app()).clearNextStartedActivities();
        // Row 1 is the second wallet, whose detail opens WalletDetailActivity with WalletType 2.
        // Row 0's withdraw button then opens WithdrawActivity titled for the first wallet.
        clickItem(mine, R.id.recycler, 1, R.id.tvWalletDetail);
        Intent intent = started();
        assertEquals(WalletDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("WalletType", 0));
        clickItem(mine, R.id.recycler, 0, R.id.tvWithdraw);
        intent = started();
        assertEquals(WithdrawActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("返现钱包提现", intent.getStringExtra("title"));

        // recyclerFunc rows in order: the user's own agent detail, product rules, account detail
        // with the wallet map, the help page, and a version check that finds nothing newer here.
        clickItem(mine, R.id.recyclerFunc, 0, 0);
        intent = started();
        assertEquals(AgentDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(10001, intent.getIntExtra("AgentId", 0));
        clickItem(mine, R.id.recyclerFunc, 1, 0);
        assertEquals(ProductRuleActivity.class.getName(), started().getComponent().getClassName());
        clickItem(mine, R.id.recyclerFunc, 2, 0);
        intent = started();
        assertEquals(AccountDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The wallets extra is a map keyed by wallet type, and type 2 is the same 分润钱包 as row 1's
        // WalletType.
        assertEquals("分润钱包", ((Map<?, ?>) intent.getSerializableExtra("wallets")).get(2));
        clickItem(mine, R.id.recyclerFunc, 3, 0);
        intent = started();
        assertEquals(H5Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://app.example/about/index?id=9", intent.getStringExtra("url"));
        clickItem(mine, R.id.recyclerFunc, 4, 0);
        assertEquals("已是最新版本", toast());

        // Total income asks HalfYearData for user 10001 with Type 1, then shows the six-month
        // income text.
        mine.findViewById(R.id.layTotalIncome).performClick();
        settle();
        Map<String, String> sent = server.lastRequest("Data/HalfYearData");
        assertEquals("10001", sent.get("Id"));
        assertEquals("1", sent.get("Type"));
        text = screen(main);
        assertTrue(text, text.contains("近6个月收益（元）"));
        assertTrue(text, text.contains("1074.15"));
    }

    @Test
    public void walletsSendAUserNotRealNamedToRealName() {
        // This account's withdraw is turned away with the real-name toast and sent to
        // RealNameActivity, while AGENT's goes to WithdrawActivity.
        MainActivity main = (MainActivity) login("13800000002", PASSWORD);
        View mine = tab(main, MineFragment.class).getView();
        shadowOf(app()).clearNextStartedActivities();
        clickItem(mine, R.id.recycler, 0, R.id.tvWithdraw);
        assertEquals("请先完成实名认证", toast());
        assertEquals(RealNameActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void settingOpensFromTheMineTitleBar() {
        MainActivity main = main();
        View mine = tab(main, MineFragment.class).getView();
        shadowOf(app()).clearNextStartedActivities();
        // Settings opens from the title bar entry, not from the recyclerFunc rows.
        titleBarEntry(mine, "设置");
        assertEquals(SettingActivity.class.getName(), started().getComponent().getClassName());
    }
}
