/*
 * Robolectric tests that drive the wallet screens as a logged-in agent and check both what each
 * screen shows and the parameters it sends to the test API server. The static helpers turn each
 * step into a UI action followed by settle(), so the assertions after it read the server's last
 * recorded request only once that step has run. A test reaches a screen in one of two ways: it
 * taps a row on the Mine tab and takes the next started activity, or it builds the activity
 * directly with its intent extras. count tallies requests per path, so a test can prove that a
 * step did or did not call an endpoint.
 */
package com.normelia.saas.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.normelia.saas.AppTestBase;
import com.normelia.saas.R;
import com.normelia.saas.stub.Screen;
import com.normelia.saas.uis.AccountDetailActivity;
import com.normelia.saas.uis.H5Activity;
import com.normelia.saas.uis.MineFragment;
import com.normelia.saas.uis.RealNameActivity;
import com.normelia.saas.uis.RechargeRecordActivity;
import com.normelia.saas.uis.WalletDetailActivity;
import com.normelia.saas.uis.WalletRecordActivity;
import com.normelia.saas.uis.WithdrawActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;

/** Wallet detail, wallet records, account detail, withdraw, recharge records. */
public class WalletTest extends AppTestBase {

    // ---- steps shared with BankAliTest ----

    /** The Mine tab's list with this id (R.id.recycler: wallets, R.id.recyclerFunc: modules). */
    static RecyclerView mineList(Activity main, int id) {
        // Searches the main activity's support fragments for the Mine tab. The list lives in that
        // fragment's view, so the fragment must already be attached and have created its view, or
        // getView() returns null here.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView().findViewById(id);
            }
        }
        // Reached only when no attached fragment is a MineFragment, so the test fails with a plain
        // message instead of a later null.
        throw new AssertionError("no Mine tab");
    }

    /** Lays the list out tall enough to hold all its rows. */
    static RecyclerView laidOut(RecyclerView list) {
        // RecyclerView binds only the rows that fit its laid-out area. An exact 1080 by 6000 pixel
        // size lets every row of a short list get a view holder; without a layout pass,
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    /** The texts of all rows of the list with this id. */
    static String rows(Activity a, int id) {
        // Lays the list out first, so Screen.text sees every bound row rather than an unmeasured,
        // empty list.
        return Screen.text(laidOut(a.findViewById(id)));
    }

    /** Taps row pos of the list (its child view childId, or the row itself when 0). */
    static void clickRow(RecyclerView list, int pos, int childId) {
        laidOut(list);
        // findViewHolderForAdapterPosition returns null for a position that was not bound by the
        // layout, which throws here, so pos must lie within the rows the 6000 pixel height can
        // hold.
        View row = list.findViewHolderForAdapterPosition(pos).itemView;
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        // settle() runs before returning, so callers check the next activity or request only after
        // the click's work.
        settle();
    }

    /**
     * Long-presses row pos after a layout pass and returns performLongClick's result, which is
     * true when a long-click listener consumed the event.
     */
    static boolean longClickRow(RecyclerView list, int pos) {
        boolean done = laidOut(list).findViewHolderForAdapterPosition(pos).itemView.performLongClick();
        settle();
        return done;
    }

    /** Logs in as the agent and taps a wallet row's button on the Mine tab. */
    static <A extends Activity> A openWallet(int pos, int childId) {
        // The requests made after this login are expected to carry AgentId 10001 in the tests
        // below.
        Activity main = login(AGENT, PASSWORD);
        clickRow(mineList(main, R.id.recycler), pos, childId);
        // A is inferred from the caller's variable type, so the erased result is cast at the call
        // site, and a different activity fails there with ClassCastException.
        return next(main);
    }

    /** Sets the open date picker dialog to the date (month 1-based) and presses OK. */
    static void pickDate(int year, int month, int day) throws Exception {
        // Takes the most recently shown dialog, so the tap that opens the picker must come right
        // before this call.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // getDeclaredField searches only the dialog's exact class, so this works only when that
        // class itself declares a field named datePicker.
        Field f = dialog.getClass().getDeclaredField("datePicker");
        f.setAccessible(true);
        ((DatePicker) f.get(dialog)).updateDate(year, month - 1, day);
        // The month is turned into DatePicker's 0-based form first, so pickDate(2025, 5, 1) sets
        // month 4. The positive button then hands the date to the screen's listener.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /**
     * Calls the load-more listener that the screen registered on its SmartRefreshLayout, read from
     * the private field, instead of simulating a drag. In the tests this moves Index from 1 to 2.
     */
    static void loadMore(Activity a) throws Exception {
        SmartRefreshLayout layout = a.findViewById(R.id.smart_refresh_layout);
        ((OnLoadMoreListener) field(layout, "mLoadMoreListener")).onLoadMore(layout);
        settle();
    }

    /**
     * Works like loadMore but calls the refresh listener, which the tests see reset Index to 1.
     */
    static void refresh(Activity a) throws Exception {
        SmartRefreshLayout layout = a.findViewById(R.id.smart_refresh_layout);
        ((OnRefreshListener) field(layout, "mRefreshListener")).onRefresh(layout);
        settle();
    }

    /**
     * Reads a private field declared on SmartRefreshLayout itself, so the names must match that
     * class. A wrong name throws NoSuchFieldException, and an unset listener gives null and then a
     * NullPointerException in the callers.
     */
    private static Object field(SmartRefreshLayout layout, String name) throws Exception {
        Field f = SmartRefreshLayout.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(layout);
    }


    /**
     * Takes one snapshot of the screen text and checks each text against it; the failure message
     * prints the whole snapshot.
     */
    static void contains(Activity a, String... texts) {
        String s = screen(a);
        for (String t : texts) {
            assertTrue(t + " not in\n" + s, s.contains(t));
        }
    }

    /**
     * Counts the recorded requests whose path equals path exactly. Tests compare the count before
     * and after a step.
     */
    private static int count(String path) {
        int n = 0;
        for (com.normelia.saas.stub.ApiServer.Request r : server.requests()) {
            if (r.path.equals(path)) {
                n++;
            }
        }
        return n;
    }

    // ---- 1. wallet detail ----

    @Test
    public void walletDetailShowsSummaryRecordsAndTheRecordDetail() {
        // The first wallet row's detail button opens the detail screen. Its first list request
        // asks for WalletType 1, page Index 1 and Size 20.
        WalletDetailActivity a = openWallet(0, R.id.tvWalletDetail);
        contains(a, "返现钱包入账明细", "162.26", "WPT20240001", "80.00");
        Map<String, String> r = server.lastRequest("Account/WalletDetailApp");
        assertEquals("1", r.get("WalletType"));
        assertEquals("10001", r.get("AgentId"));
        assertEquals("1", r.get("Index"));
        assertEquals("20", r.get("Size"));
        // The summary request sends Size 0, which sets it apart from the paged list request.
        assertEquals("0", server.lastRequest("Account/WalletTotalInfo").get("Size"));

        // Tapping the whole first record (childId 0) requests its detail with Type 4 and the
        // record's Id before the detail dialog shows.
        clickRow(a.findViewById(R.id.recyclerView), 0, 0);
        Map<String, String> d = server.lastRequest("Pos/GetDialogDetail");
        assertEquals("4", d.get("Type"));
        assertEquals("30001", d.get("Id"));
        contains(a, "记录详情", "南山区福满多便利店");
    }

    @Test
    public void subsidyRecordOpensTheSubsidyDialogWithoutARequest() {
        // Row 2 is the subsidy wallet. Its record dialog is filled from data already loaded, so
        // the GetDialogDetail count must stay the same.
        WalletDetailActivity a = openWallet(2, R.id.tvWalletDetail);
        contains(a, "补贴钱包入账明细");
        int before = count("Pos/GetDialogDetail");
        clickRow(a.findViewById(R.id.recyclerView), 0, 0);
        assertEquals(before, count("Pos/GetDialogDetail"));
        contains(a, "T20250516090001", "139****0001", "刷卡");
    }

    @Test
    public void walletDetailSendsItsFiltersAndPages() throws Exception {
        WalletDetailActivity a = openWallet(0, R.id.tvWalletDetail);
        // Each filter is set by tapping its field and then the option text in the picker that
        // opens. The query then sends each choice as a code; for example, 电签POS goes out as
        // PosType 1 and VIP刷卡 as TradeType 2.
        click(a, R.id.tvAgentName);
        tap(a, "王建国");
        click(a, R.id.tvContainSub);
        tap(a, "是");
        click(a, R.id.tvPosTypeName);
        tap(a, "电签POS");
        click(a, R.id.tvActiveType);
        tap(a, "99元押金版");
        click(a, R.id.tvTradeType);
        tap(a, "VIP刷卡");
        type(a, R.id.etTerminalId, "WPT20240001");
        click(a, R.id.tvSTime);
        pickDate(2025, 5, 1);
        click(a, R.id.tvETime);
        // The start date is sent as a bare date, while the end date gets 23:59:59 appended so that
        // the whole last day is included.
        pickDate(2025, 5, 20);
        click(a, R.id.btnQuery);
        Map<String, String> r = server.lastRequest("Account/WalletDetailApp");
        assertEquals("10011", r.get("AgentId"));
        assertEquals("1", r.get("IsContainSub"));
        assertEquals("1", r.get("PosType"));
        assertEquals("1", r.get("ActiveType"));
        assertEquals("2", r.get("TradeType"));
        assertEquals("WPT20240001", r.get("TerminalId"));
        assertEquals("2025-05-01", r.get("STime"));
        assertEquals("2025-05-20 23:59:59", r.get("ETime"));
        assertEquals("1", r.get("Index"));
        assertEquals("2025-05-01", server.lastRequest("Account/WalletTotalInfo").get("STime"));

        // Paging must not reload the summary. Load-more raises Index to 2 and leaves the
        // WalletTotalInfo count unchanged, while refresh goes back to Index 1 and fetches one more
        // summary.
        int summaries = count("Account/WalletTotalInfo");
        loadMore(a);
        assertEquals("2", server.lastRequest("Account/WalletDetailApp").get("Index"));
        assertEquals(summaries, count("Account/WalletTotalInfo"));
        refresh(a);
        assertEquals("1", server.lastRequest("Account/WalletDetailApp").get("Index"));
        assertEquals(summaries + 1, count("Account/WalletTotalInfo"));

        // Clearing resets the filters and queries at once: AgentId returns to the logged-in agent,
        // PosType to -1, TradeType to 0, and ETime becomes empty.
        click(a, R.id.tvClear);
        r = server.lastRequest("Account/WalletDetailApp");
        assertEquals("10001", r.get("AgentId"));
        assertEquals("-1", r.get("PosType"));
        assertEquals("0", r.get("TradeType"));
        assertEquals("", r.get("ETime"));
    }

    @Test
    public void activeTypeNeedsAProductTypeFirst() {
        WalletDetailActivity a = openWallet(0, R.id.tvWalletDetail);
        // The active type options depend on the product type, so tapping this field before any
        // product type is chosen shows only a toast.
        click(a, R.id.tvActiveType);
        assertEquals("请先选择产品类型", toast());
    }

    @Test
    public void profitDatesAreLimitedToOneMonthWithTheStartFirst() throws Exception {
        // Row 1 is the profit wallet. Its time column shows 交易时间, and its date range is checked as
        // each date is picked.
        WalletDetailActivity a = openWallet(1, R.id.tvWalletDetail);
        contains(a, "分润钱包入账明细");
        assertEquals("交易时间", ((TextView) a.findViewById(R.id.tvTargetTime)).getText().toString());
        click(a, R.id.tvSTime);
        pickDate(2025, 3, 1);
        click(a, R.id.tvETime);
        // 1 March to 1 May spans more than a month, so the end date is rejected with a toast and
        // its field is left empty.
        pickDate(2025, 5, 1);
        assertEquals("日期查询跨度不能超过一个月", toast());
        assertEquals("", ((TextView) a.findViewById(R.id.tvETime)).getText().toString());
        click(a, R.id.tvETime);
        // 1 February comes before the 1 March start, so this end date is rejected too.
        pickDate(2025, 2, 1);
        assertEquals("开始日期不能在结束日期之后", toast());
        click(a, R.id.tvETime);
        // 1 to 31 March stays within the limit, so the end date is shown.
        pickDate(2025, 3, 31);
        assertEquals("2025-03-31", ((TextView) a.findViewById(R.id.tvETime)).getText().toString());
    }

    @Test
    public void aUserWithoutAnIdNumberIsSentToRealName() {
        // This account logs in without an ID number. Opening a wallet detail then shows a toast
        // and starts RealNameActivity instead of the detail screen.
        Activity main = login("13800000002", PASSWORD);
        clickRow(mineList(main, R.id.recycler), 0, R.id.tvWalletDetail);
        assertEquals("请先完成实名认证", toast());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RealNameActivity.class.getName(), next.getComponent().getClassName());
    }

    // ---- 2. wallet records (no caller: started as WalletDetailActivity is) ----

    @Test
    public void walletRecordsListAndFilters() throws Exception {
        // Logs in first so that the requests of the directly built screen run as the agent. The
        // title and WalletType extras are the ones this screen is started with.
        login(AGENT, PASSWORD);
        Intent intent = new Intent(app(), WalletRecordActivity.class)
                .putExtra("title", "返现钱包").putExtra("WalletType", 1);
        WalletRecordActivity a = Robolectric.buildActivity(WalletRecordActivity.class, intent).setup().get();
        // setup() only drives the lifecycle; settle() lets the first records request finish before
        // the screen is read.
        settle();
        contains(a, "返现钱包", "WPT20240001", "激活返现");
        assertEquals("1", server.lastRequest("Account/WalletRecordsApp").get("WalletType"));

        click(a, R.id.tvPosTypeName);
        tap(a, "传统POS");
        click(a, R.id.tvActiveType);
        tap(a, "199元押金版");
        click(a, R.id.tvDebitType);
        tap(a, "交易分润");
        click(a, R.id.tvStartDate);
        pickDate(2025, 5, 1);
        click(a, R.id.tvCloseDate);
        pickDate(2025, 5, 31);
        // StartTime and EndTime use the same date form as the detail screen, with the end again
        // extended to 23:59:59.
        click(a, R.id.btnQuery);
        Map<String, String> r = server.lastRequest("Account/WalletRecordsApp");
        assertEquals("2", r.get("PosType"));
        assertEquals("2", r.get("ActiveType"));
        assertEquals("2", r.get("DebitType"));
        assertEquals("2025-05-01", r.get("StartTime"));
        assertEquals("2025-05-31 23:59:59", r.get("EndTime"));
        assertEquals("1", r.get("Index"));
        loadMore(a);
        assertEquals("2", server.lastRequest("Account/WalletRecordsApp").get("Index"));
    }

    // ---- 3. account detail (Mine menu module 6) ----

    @Test
    public void accountDetailFromTheMineMenuByWalletTypeAndDate() throws Exception {
        Activity main = login(AGENT, PASSWORD);
        // Position 2 of the Mine function list opens the account detail screen. Its first query
        // asks for every wallet with WalletType -1.
        clickRow(mineList(main, R.id.recyclerFunc), 2, 0);
        AccountDetailActivity a = next(main);
        contains(a, "账户明细", "全部");
        String list = rows(a, R.id.recyclerView);
        assertTrue(list, list.contains("南山区福满多便利店激活返现") && list.contains("-500.00"));
        Map<String, String> r = server.lastRequest("Account/WalletRecordsV2App");
        assertEquals("-1", r.get("WalletType"));
        assertEquals("1", r.get("Index"));

        click(a, R.id.tvWalletType);
        tap(a, "分润钱包");
        click(a, R.id.tvStartDate);
        pickDate(2025, 5, 1);
        click(a, R.id.tvCloseDate);
        pickDate(2025, 5, 20);
        click(a, R.id.btnQuery);
        r = server.lastRequest("Account/WalletRecordsV2App");
        assertEquals("2", r.get("WalletType"));
        assertEquals("2025-05-01", r.get("STime"));
        assertEquals("2025-05-20 23:59:59", r.get("ETime"));
        loadMore(a);
        assertEquals("2", server.lastRequest("Account/WalletRecordsV2App").get("Index"));

        // Clearing goes back to all wallets, an empty start time and the first page.
        click(a, R.id.tvClear);
        r = server.lastRequest("Account/WalletRecordsV2App");
        assertEquals("-1", r.get("WalletType"));
        assertEquals("", r.get("STime"));
        assertEquals("1", r.get("Index"));
    }

    // ---- 4. withdraw ----

    @Test
    public void withdrawCashesTheAmountAndOpensTheContract() {
        // Row 1's withdraw button opens withdrawal from the profit wallet, which loads its balance
        // and records with WalletType 2.
        WithdrawActivity a = openWallet(1, R.id.tvWithdraw);
        contains(a, "分润钱包提现", "1850.30", "提现明细共 3 条");
        assertTrue(rows(a, R.id.recyclerViewChannel).contains("中国工商银行(0001)"));
        assertTrue(rows(a, R.id.recyclerView).contains("2025-05-18 15:22:41"));
        assertEquals("2", server.lastRequest("cash/GetV2BalanceAndRecords").get("WalletType"));
        type(a, R.id.etAmount, "100.5");
        click(a, R.id.btnSubmit);
        Map<String, String> r = server.lastRequest("cash/V2Cash");
        // The amount is sent in hundredths, so 100.5 becomes 10050. No channel row is tapped, and
        // the request carries Id 1 and ChannelType 1.
        assertEquals("10050", r.get("Amount"));
        assertEquals("1", r.get("Id"));
        assertEquals("1", r.get("ChannelType"));
        assertEquals("2", r.get("WalletType"));
        // After cashing, the screen opens the contract link from the response in H5Activity,
        // passed in the url extra.
        Intent h5 = shadowOf(a).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals("https://app.example/contract/sign?id=33004", h5.getStringExtra("url"));
    }

    @Test
    public void withdrawChecksTheAmountAndTheCardBeforeCashing() {
        WithdrawActivity a = openWallet(1, R.id.tvWithdraw);
        // Each check below must stop the submit before any cash request; the unchanged count at
        // the end proves it.
        int cash = count("cash/V2Cash");
        click(a, R.id.btnSubmit);
        assertEquals("请输入提现金额", toast());
        // 9.99 and 50000.01 each sit just outside the bounds of 10.00 and 50000.00.
        type(a, R.id.etAmount, "9.99");
        click(a, R.id.btnSubmit);
        assertEquals("提现金额不小于10.00", toast());
        type(a, R.id.etAmount, "50000.01");
        click(a, R.id.btnSubmit);
        assertEquals("提现金额不大于50000.00", toast());
        // tvAll fills the amount field with the whole balance, 1850.30.
        click(a, R.id.tvAll);
        assertEquals("1850.30", ((TextView) a.findViewById(R.id.etAmount)).getText().toString());
        // After tapping the name in channel row 2, submitting reports that no payout method is
        // chosen.
        clickRow(a.findViewById(R.id.recyclerViewChannel), 2, R.id.tvChannelName);
        click(a, R.id.btnSubmit);
        assertEquals("请选择到账方式", toast());
        assertEquals(cash, count("cash/V2Cash"));
    }

    // ---- 5. recharge records (recharge wallet, type 4, on the Mine tab) ----

    @Test
    public void rechargeRecordsWithTheirSummaryByDate() throws Exception {
        // Row 4 on the Mine tab is the recharge wallet. Its detail button opens the recharge
        // records screen rather than the wallet detail screen.
        RechargeRecordActivity a = openWallet(4, R.id.tvWalletDetail);
        contains(a, "充值钱包", "2025-05-10 10:12:33", "1000.00", "162.26");
        assertEquals("1", server.lastRequest("Account/GetRechargeLog").get("Index"));
        Map<String, String> s = server.lastRequest("Account/WalletTotalInfo");
        assertEquals("4", s.get("WalletType"));
        // The summary sends WalletType 4 and Size 0, like the other summary requests.
        assertEquals("0", s.get("Size"));
        click(a, R.id.tvStartDate);
        pickDate(2025, 4, 1);
        click(a, R.id.tvCloseDate);
        pickDate(2025, 4, 30);
        click(a, R.id.btnQuery);
        Map<String, String> r = server.lastRequest("Account/GetRechargeLog");
        assertEquals("2025-04-01", r.get("StartTime"));
        assertEquals("2025-04-30 23:59:59", r.get("EndTime"));
        // The summary follows the list's start date, but under the key StartTime instead of STime.
        assertEquals("2025-04-01", server.lastRequest("Account/WalletTotalInfo").get("StartTime"));
        // Only checks that a Sign value is present; its value is not checked.
        assertNotNull(r.get("Sign"));
    }
}
