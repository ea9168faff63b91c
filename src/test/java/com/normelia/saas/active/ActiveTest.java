/*
 * Robolectric tests open home module 5, the activity-management screen, and exercise its cashback,
 * reward and fake-activation tabs through OrderTest's static helpers. The list tests count the
 * seeded rows, read each tab's summary text and check the request behind a row's detail dialog.
 * The filter tests set fields through pickers, typing and a scan result, then read back the
 * parameters of each list request and its summary request.
 */
package com.normelia.saas.active;

import static com.normelia.saas.order.OrderTest.clickIn;
import static com.normelia.saas.order.OrderTest.clickRow;
import static com.normelia.saas.order.OrderTest.fragment;
import static com.normelia.saas.order.OrderTest.openModule;
import static com.normelia.saas.order.OrderTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.king.zxing.CameraScan;
import com.normelia.saas.AppTestBase;
import com.normelia.saas.R;
import com.normelia.saas.uis.ActiveCashbackFragment;
import com.normelia.saas.uis.ActiveFakeFragment;
import com.normelia.saas.uis.ActiveManagerActivity;
import com.normelia.saas.uis.ActiveRewardFragment;
import com.normelia.saas.utils.ScanEditText;
import com.normelia.saas.utils.StringUtil;

import org.junit.Test;

import java.util.Map;

/** Activities (home module type 5): the three tabs, cashback, rewards, fake activations. */
public class ActiveTest extends AppTestBase {

    /**
     * Each part is checked on its own, so a failure names the missing part together with the full
     * text.
     */
    private static void assertShows(String text, String... parts) {
        for (String part : parts) {
            assertTrue(part + " not in\n" + text, text.contains(part));
        }
    }

    // ---- jobs ----

    @Test
    public void moduleFiveOpensTheActivityScreenWithThreeTabs() {
        Activity screen = openModule(5);
        assertTrue(screen instanceof ActiveManagerActivity);
        assertShows(screen(screen), "活动管理", "激活返现查询", "激活奖励查询", "伪激活查询");
    }

    @Test
    public void cashbackListsTheTasksWithTheSummaryAndARowsDetail() {
        FragmentActivity screen = (FragmentActivity) openModule(5);
        ActiveCashbackFragment cashback = fragment(screen, ActiveCashbackFragment.class);
        assertEquals(4, rows(cashback));
        // Screen.text reads only the fragment's own view, so the values must come from this tab.
        // screen(screen) reads the whole activity.
        assertShows(com.normelia.saas.stub.Screen.text(cashback.getView()), "WPT20240001", "80.00", "350.00");
        clickRow(cashback, 0, R.id.tvDetail);
        // The detail request sends the row's record id with Type 1 here, 2 for rewards and 3 for
        // fake activations.
        Map<String, String> asked = server.lastRequest("Pos/GetDialogDetail");
        assertEquals("60001", asked.get("Id"));
        assertEquals("1", asked.get("Type"));
        assertShows(screen(screen), "记录详情", "南山区福满多便利店");
    }

    @Test
    public void rewardsListTheTasksWithTheSummaryAndARowsDetail() {
        FragmentActivity screen = (FragmentActivity) openModule(5);
        ActiveRewardFragment reward = fragment(screen, ActiveRewardFragment.class);
        assertEquals(4, rows(reward));
        assertShows(com.normelia.saas.stub.Screen.text(reward.getView()), "WPT20240001", "130.00");
        clickRow(reward, 1, R.id.tvDetail);
        Map<String, String> asked = server.lastRequest("Pos/GetDialogDetail");
        assertEquals("50002", asked.get("Id"));
        assertEquals("2", asked.get("Type"));
        assertShows(screen(screen), "记录详情");
    }

    @Test
    public void fakeActivationsListWithTheSummaryAndARowsDetail() {
        FragmentActivity screen = (FragmentActivity) openModule(5);
        ActiveFakeFragment fake = fragment(screen, ActiveFakeFragment.class);
        assertEquals(3, rows(fake));
        assertShows(com.normelia.saas.stub.Screen.text(fake.getView()), "WPT20240004", "已扣款", "待扣款条数: 2 条", "248.00");
        clickRow(fake, 0, R.id.tvDetail);
        Map<String, String> asked = server.lastRequest("Pos/GetDialogDetail");
        assertEquals("70001", asked.get("Id"));
        assertEquals("3", asked.get("Type"));
        assertShows(screen(screen), "记录详情");
    }

    // ---- rules ----

    @Test
    public void cashbackSendsTheFiltersTheTargetDatesAndAScannedSn() {
        FragmentActivity screen = (FragmentActivity) openModule(5);
        ActiveCashbackFragment cashback = fragment(screen, ActiveCashbackFragment.class);
        // The first list request covers today from midnight to 23:59:59, with IsRepeat 2, page
        // Index 1 and the logged-in agent. Its summary request is sent with Size 0.
        String today = StringUtil.getDataTime("yyyy-MM-dd");
        Map<String, String> first = server.lastRequest("Pos/ServiceList");
        assertEquals(today, first.get("TargetSTime"));
        assertEquals(today + " 23:59:59", first.get("TargetETime"));
        assertEquals("2", first.get("IsRepeat"));
        assertEquals("10001", first.get("AgentId"));
        assertEquals("1", first.get("Index"));
        assertEquals("0", server.lastRequest("Pos/ServiceListInfo").get("Size"));

        ScanEditText start = cashback.getView().findViewById(R.id.tvStartTerminalId);
        // The touch-up sits at x = width minus right padding, the inner right edge of the field.
        // The test then expects a scan activity started for result.
        float x = start.getWidth() - start.getPaddingRight();
        long now = SystemClock.uptimeMillis();
        start.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1, 0));
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, "WPT20240003"));
        settle();
        type(cashback, R.id.tvEndTerminalId, "WPT20240008");
        type(cashback, R.id.etMerchantName, "福满多");
        // Each picked label maps to a code: IsRepeat 2, PosType 3, ActiveType 3, AgentId 10013 and
        // IsContainSub 0, as asserted below.
        clickIn(cashback, R.id.tvIsRepeat);
        pick(screen, "重复注册");
        clickIn(cashback, R.id.tvPosTypeName);
        pick(screen, "云音箱");
        clickIn(cashback, R.id.tvActiveType);
        pick(screen, "免押金版");
        clickIn(cashback, R.id.tvAgentName);
        pick(screen, "陈志强");
        clickIn(cashback, R.id.tvContainSub);
        pick(screen, "否");
        clickIn(cashback, R.id.btnQuery);
        Map<String, String> sent = server.lastRequest("Pos/ServiceList");
        assertEquals("WPT20240003", sent.get("StartTerminalId"));
        assertEquals("WPT20240008", sent.get("EndTerminalId"));
        assertEquals("福满多", sent.get("MerchantName"));
        assertEquals("2", sent.get("IsRepeat"));
        assertEquals("3", sent.get("PosType"));
        assertEquals("3", sent.get("ActiveType"));
        assertEquals("10013", sent.get("AgentId"));
        assertEquals("0", sent.get("IsContainSub"));
        // The summary request receives the same filters as the list request.
        assertEquals("WPT20240003", server.lastRequest("Pos/ServiceListInfo").get("StartTerminalId"));

        // Clear sends a new query with empty SN and date fields and -1 as the product type.
        clickIn(cashback, R.id.tvClear);
        sent = server.lastRequest("Pos/ServiceList");
        assertEquals("", sent.get("StartTerminalId"));
        assertEquals("", sent.get("TargetSTime"));
        assertEquals("-1", sent.get("PosType"));
    }

    @Test
    public void rewardsAskThePeriodsOfTheAgentAndProductTypeAndSendThePeriodAndTargetState() {
        FragmentActivity screen = (FragmentActivity) openModule(5);
        ActiveRewardFragment reward = fragment(screen, ActiveRewardFragment.class);
        // The period picker is refused until a product type is chosen.
        clickIn(reward, R.id.tvPeriod);
        assertEquals("请先选择产品类型", toast());

        clickIn(reward, R.id.tvPosTypeName);
        pick(screen, "传统POS");
        clickIn(reward, R.id.tvPeriod);
        // The periods are fetched for the agent and the chosen type, 2. The second click opens the
        // picker with them.
        Map<String, String> periods = server.lastRequest("Pos/GetActivePeriods");
        assertEquals("10001", periods.get("AgentId"));
        assertEquals("2", periods.get("PosType"));
        clickIn(reward, R.id.tvPeriod);
        pick(screen, "二期");
        clickIn(reward, R.id.tvTargetState);
        pick(screen, "未达标");
        type(reward, R.id.tvTerminalId, "WPT20240002");
        clickIn(reward, R.id.btnQuery);
        Map<String, String> sent = server.lastRequest("Pos/ActiveTask");
        assertEquals("2", sent.get("Period"));
        // The picked period and target state each go out as code 2, and the summary request
        // carries the same period.
        assertEquals("2", sent.get("TargetState"));
        assertEquals("2", sent.get("PosType"));
        assertEquals("WPT20240002", sent.get("TerminalId"));
        assertEquals("2", server.lastRequest("Pos/ActiveTaskInfo").get("Period"));

        // Changing the product type empties the chosen period, so the next query sends Period -1.
        clickIn(reward, R.id.tvPosTypeName);
        pick(screen, "电签POS");
        assertEquals("", ((TextView) reward.getView().findViewById(R.id.tvPeriod)).getText().toString());
        clickIn(reward, R.id.btnQuery);
        assertEquals("-1", server.lastRequest("Pos/ActiveTask").get("Period"));
    }

    @Test
    public void fakeActivationsSendTheFiltersToTheListAndItsSummary() {
        FragmentActivity screen = (FragmentActivity) openModule(5);
        ActiveFakeFragment fake = fragment(screen, ActiveFakeFragment.class);
        // The active-type picker is likewise refused without a product type.
        clickIn(fake, R.id.tvActiveType);
        assertEquals("请先选择产品类型", toast());
        type(fake, R.id.tvTerminalId, "WPT20240004");
        type(fake, R.id.etMerchantName, "美甲");
        clickIn(fake, R.id.tvPosTypeName);
        pick(screen, "电签POS");
        clickIn(fake, R.id.btnQuery);
        Map<String, String> sent = server.lastRequest("Pos/FakeActiveList");
        assertEquals("WPT20240004", sent.get("TerminalId"));
        assertEquals("美甲", sent.get("MerchantName"));
        assertEquals("1", sent.get("PosType"));
        // The list asks for page 1 with 20 rows. Its summary request, checked next, uses Size 0
        // and the same filters.
        assertEquals("1", sent.get("Index"));
        assertEquals("20", sent.get("Size"));
        Map<String, String> info = server.lastRequest("Pos/FakeActiveInfo");
        assertEquals("0", info.get("Size"));
        assertEquals("WPT20240004", info.get("TerminalId"));
    }
}
