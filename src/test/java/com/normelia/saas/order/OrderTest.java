/*
 * Tests the orders module, home module type 7, which holds a trade-detail tab and a
 * trade-statistics tab as two fragments of one activity. openModule finds the grid entry by module
 * type rather than by label. It lays the grid out so the entry's view exists, then returns the
 * screen that the click started. The static helpers reach into a fragment's own view: its list,
 * its rows, its load-more control and its buttons. The tests assert on what each tab sends to the
 * stub server and on the rows and summary text it shows. count tallies requests per path so tests
 * can prove a call was not repeated.
 */
package com.normelia.saas.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normelia.saas.AppTestBase;
import com.normelia.saas.R;
import com.normelia.saas.model.AppModuleBean;
import com.normelia.saas.uis.IndexFragment;
import com.normelia.saas.uis.OrderFragment;
import com.normelia.saas.uis.OrderGatherFragment;
import com.normelia.saas.uis.OrderManagerActivity;
import com.normelia.saas.utils.StringUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.Map;

/** Orders (home module type 7): the screen, trade details and trade statistics. */
public class OrderTest extends AppTestBase {

    /** Logs in as the agent and taps the home module of this type; returns the screen it opened. */
    public static Activity openModule(int type) {
        // A fresh login per call; the home screen's IndexFragment holds the module grid.
        FragmentActivity main = (FragmentActivity) login(AGENT, PASSWORD);
        IndexFragment index = fragment(main, IndexFragment.class);
        RecyclerView grid = index.getView().findViewById(R.id.recyclerAgent);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        // The grid's data is scanned rather than its views, so an entry is found even before it is
        // laid out.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (((AppModuleBean.BottomSlideadsDataBean) adapter.getData().get(i)).getModuleType() == type) {
                // A RecyclerView under test has no size until measured, and
                // findViewHolderForAdapterPosition returns null for rows not laid out. A 1080 by
                // 1920 pass binds the found entry before its click.
                grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
                grid.layout(0, 0, 1080, 1920);
                grid.findViewHolderForAdapterPosition(i).itemView.performClick();
                settle();
                return next(main);
            }
        }
        // Reached only when no grid entry has this module type.
        throw new AssertionError("no module " + type);
    }

    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        // Returns the first attached fragment of the class. The cast is unchecked, but isInstance
        // has just confirmed it.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (F) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    public static void clickIn(Fragment fragment, int id) {
        // Clicks inside the fragment's own view, so ids shared by both tabs resolve to this
        // fragment's copy.
        fragment.getView().findViewById(id).performClick();
        settle();
    }

    /** The row at this position of the fragment's list (laid out tall enough to hold it). */
    public static View row(Fragment fragment, int position) {
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        // The 4000-pixel height lets a full first page bind at once. A position beyond what fits
        // would still give a null holder and fail here.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the row's view of this id at this position of the fragment's list. */
    public static void clickRow(Fragment fragment, int position, int id) {
        row(fragment, position).findViewById(id).performClick();
        settle();
    }

    /** Taps the tab at this index of the screen's tab strip. */
    public static void tab(Activity activity, int index) {
        ((com.ogaclejapan.smarttablayout.SmartTabLayout) activity.findViewById(R.id.smartTabLayout)).getTabAt(index).performClick();
        // Used to bring the statistics tab forward before its rows are read.
        settle();
    }

    public static int rows(Fragment fragment) {
        // Counts adapter items, not laid-out views, so it needs no layout pass.
        return ((RecyclerView) fragment.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    public static void loadMore(Fragment fragment) {
        // autoLoadMore triggers the fragment's own load-more handler; settle lets its request and
        // appended rows arrive before checks.
        SmartRefreshLayout refresh = fragment.getView().findViewById(R.id.smart_refresh_layout);
        refresh.autoLoadMore();
        settle();
    }

    // ---- jobs ----

    @Test
    public void moduleSevenOpensTheOrderScreenWithBothTabs() {
        // Type 7 must land on the order screen with both tab titles, the screen title and both
        // fragments present at once.
        Activity screen = openModule(7);
        assertTrue(screen instanceof OrderManagerActivity);
        String text = screen(screen);
        assertTrue(text, text.contains("交易明细"));
        assertTrue(text, text.contains("交易汇总"));
        assertTrue(text, text.contains("交易管理"));
        assertNotNull(fragment((FragmentActivity) screen, OrderFragment.class));
        assertNotNull(fragment((FragmentActivity) screen, OrderGatherFragment.class));
    }

    @Test
    public void tradeDetailsListTheOrdersWithTheSummaryAndADetailDialog() {
        FragmentActivity screen = (FragmentActivity) openModule(7);
        OrderFragment orders = fragment(screen, OrderFragment.class);
        // The first page holds the full page size of 20 rows. The summary figures shown with it
        // come from the separate summary request.
        assertEquals(20, rows(orders));
        String text = com.normelia.saas.stub.Screen.text(orders.getView());
        assertTrue(text, text.contains("T20250520090001"));
        assertTrue(text, text.contains("32566.80"));
        assertTrue(text, text.contains("25"));
        // The detail action opens a dialog on the activity rather than a new screen, so the whole
        // screen's text is read after it.
        clickRow(orders, 0, R.id.tvDetail);
        text = screen(screen);
        assertTrue(text, text.contains("849584054110001"));
        assertTrue(text, text.contains("2025-05-20 09:00:00"));
        assertTrue(text, text.contains("未结算"));
    }

    @Test
    public void tradeStatisticsListTheGatherWithTheSummaryAndADetailDialog() {
        FragmentActivity screen = (FragmentActivity) openModule(7);
        OrderGatherFragment gather = fragment(screen, OrderGatherFragment.class);
        // Statistics are only counted after switching to tab 1, and that page has 5 rows.
        tab(screen, 1);
        assertEquals(5, rows(gather));
        String text = com.normelia.saas.stub.Screen.text(gather.getView());
        assertTrue(text, text.contains("939.50"));
        assertTrue(text, text.contains("31627.30"));
        // Row 1's own text is read to tie the merchant name to that row, not just to the list.
        text = com.normelia.saas.stub.Screen.text(row(gather, 1));
        assertTrue(text, text.contains("福田区老街坊面馆"));
        // As on the detail tab, the row action opens a dialog over the screen.
        clickRow(gather, 0, R.id.tvDetail);
        text = screen(screen);
        assertTrue(text, text.contains("7700.00"));
        assertTrue(text, text.contains("王建国"));
    }

    // ---- rules ----

    @Test
    public void tradeDetailsSendTheFiltersAndTodaysDatesAndAskTheSummaryOnlyForPageOne() {
        FragmentActivity screen = (FragmentActivity) openModule(7);
        OrderFragment orders = fragment(screen, OrderFragment.class);
        // Both date bounds default to today: the start as a bare date, the end with 23:59:59 so
        // the whole day is covered.
        String today = StringUtil.getDataTime("yyyy-MM-dd");
        Map<String, String> first = server.lastRequest("Order/Orders");
        assertEquals(today, first.get("TradeSTime"));
        assertEquals(today + " 23:59:59", first.get("TradeETime"));
        assertEquals("10001", first.get("AgentId"));
        assertEquals("1", first.get("Index"));
        assertEquals("20", first.get("Size"));
        assertEquals("1", first.get("IsContainSub"));
        // The summary request asks with Size 0 and the same date range as the list.
        Map<String, String> info = server.lastRequest("Order/GetOrdersInfo");
        assertEquals("0", info.get("Size"));
        assertEquals(today, info.get("TradeSTime"));

        // Each typed field and every picker is sent under its own key. The labels map to codes,
        // such as the pay way to 3 and the trade type to 4.
        type(orders, R.id.etMerchantNo, "849584054110001");
        type(orders, R.id.etTerminalId, "WPT20240001");
        type(orders, R.id.etOrderNo, "T20250520090001");
        clickIn(orders, R.id.tvPayWay);
        pick(screen, "闪付");
        clickIn(orders, R.id.tvTradeType);
        pick(screen, "云闪付");
        clickIn(orders, R.id.tvPosTypeName);
        pick(screen, "传统POS");
        clickIn(orders, R.id.tvActiveType);
        pick(screen, "199元押金版");
        clickIn(orders, R.id.tvAgentName);
        pick(screen, "李秀英");
        clickIn(orders, R.id.tvContainSub);
        pick(screen, "否");
        clickIn(orders, R.id.btnQuery);
        Map<String, String> sent = server.lastRequest("Order/Orders");
        assertEquals("849584054110001", sent.get("MerchantNo"));
        assertEquals("WPT20240001", sent.get("TerminalId"));
        assertEquals("T20250520090001", sent.get("OrderNo"));
        assertEquals("3", sent.get("PayWay"));
        assertEquals("4", sent.get("TradeType"));
        assertEquals("2", sent.get("PosType"));
        assertEquals("2", sent.get("ActiveType"));
        assertEquals("10012", sent.get("AgentId"));
        assertEquals("0", sent.get("IsContainSub"));
        // The query sends the same filters to the summary request too.
        assertEquals("3", server.lastRequest("Order/GetOrdersInfo").get("PayWay"));

        // The summary count is taken before load more, and the check after it proves that page 2
        // asks only the list again.
        int infos = count("Order/GetOrdersInfo");
        loadMore(orders);
        assertEquals("2", server.lastRequest("Order/Orders").get("Index"));
        assertEquals(infos, count("Order/GetOrdersInfo"));
        // Page two adds 5 rows to the first 20.
        assertEquals(25, rows(orders));
    }

    @Test
    public void clearEmptiesTheFiltersAndDatesAndAsksPageOneAgain() {
        FragmentActivity screen = (FragmentActivity) openModule(7);
        OrderFragment orders = fragment(screen, OrderFragment.class);
        type(orders, R.id.etMerchantNo, "849584054110001");
        type(orders, R.id.etTerminalId, "WPT20240001");
        type(orders, R.id.etOrderNo, "T20250520090001");
        clickIn(orders, R.id.tvAgentName);
        pick(screen, "李秀英");
        // Load more moves the list past page 1, so the clear must restart the paging.
        loadMore(orders);
        // Clear resets every field and sends page 1 again. Text filters go empty, the agent
        // returns to the logged-in 10001, and both dates go empty instead of back to today. PayWay
        // returns to 0 and PosType to -1.
        clickIn(orders, R.id.tvClear);
        Map<String, String> sent = server.lastRequest("Order/Orders");
        assertEquals("1", sent.get("Index"));
        assertEquals("", sent.get("MerchantNo"));
        assertEquals("", sent.get("TerminalId"));
        assertEquals("", sent.get("OrderNo"));
        assertEquals("10001", sent.get("AgentId"));
        assertEquals("", sent.get("TradeSTime"));
        assertEquals("", sent.get("TradeETime"));
        assertEquals("0", sent.get("PayWay"));
        assertEquals("-1", sent.get("PosType"));
        // After the clear the list is back to one page of 20 rows.
        assertEquals(20, rows(orders));
        // The agent picked before the clear is still in the list under its own name.
        clickIn(orders, R.id.tvAgentName);
        pick(screen, "李秀英");
        clickIn(orders, R.id.btnQuery);
        assertEquals("10012", server.lastRequest("Order/Orders").get("AgentId"));
    }

    @Test
    public void aFailedLoadMoreAsksTheSamePageAgain() {
        FragmentActivity screen = (FragmentActivity) openModule(7);
        OrderFragment orders = fragment(screen, OrderFragment.class);
        // Only the next Orders request fails, so the first load more gets nothing appended and the
        // rows stay at 20.
        server.failNext("Order/Orders");
        loadMore(orders);
        assertEquals(20, rows(orders));
        // The retry still asks page 2, which shows the page counter did not move on the failure.
        // It then gets the 5 rows.
        loadMore(orders);
        assertEquals("2", server.lastRequest("Order/Orders").get("Index"));
        assertEquals(25, rows(orders));
    }

    @Test
    public void activityTypeNeedsAProductTypeFirstAndIsDroppedWithAnotherOne() {
        FragmentActivity screen = (FragmentActivity) openModule(7);
        OrderFragment orders = fragment(screen, OrderFragment.class);
        // Without a product type the activity filter refuses to open.
        clickIn(orders, R.id.tvActiveType);
        assertEquals("请先选择产品类型", toast());
        clickIn(orders, R.id.tvPosTypeName);
        pick(screen, "传统POS");
        clickIn(orders, R.id.tvActiveType);
        pick(screen, "199元押金版");
        // Changing the product type after an activity type was chosen drops that choice. The query
        // then sends ActiveType -1 with the new PosType 3.
        clickIn(orders, R.id.tvPosTypeName);
        pick(screen, "云音箱");
        clickIn(orders, R.id.btnQuery);
        Map<String, String> sent = server.lastRequest("Order/Orders");
        assertEquals("3", sent.get("PosType"));
        assertEquals("-1", sent.get("ActiveType"));
    }

    @Test
    public void tradeStatisticsSendThePayWayAndTheFiltersToTheListAndItsSummary() {
        // The statistics tab loads with the list itself, before it is shown, so its first requests
        // are already recorded here.
        FragmentActivity screen = (FragmentActivity) openModule(7);
        OrderGatherFragment gather = fragment(screen, OrderGatherFragment.class);
        String today = StringUtil.getDataTime("yyyy-MM-dd");
        Map<String, String> first = server.lastRequest("Order/OrdersGather");
        assertEquals(today, first.get("TradeSTime"));
        assertEquals(today + " 23:59:59", first.get("TradeETime"));
        assertEquals("0", first.get("PayWay"));
        // As on the detail tab, its summary asks with Size 0.
        assertEquals("0", server.lastRequest("Order/OrdersGatherInfo").get("Size"));

        type(gather, R.id.etMerchantNo, "849584058120002");
        type(gather, R.id.etTerminalId, "WPT20240002");
        clickIn(gather, R.id.tvPayWay);
        pick(screen, "扫码");
        clickIn(gather, R.id.tvTradeType);
        pick(screen, "VIP刷卡");
        clickIn(gather, R.id.btnQuery);
        // The pay way label maps to 2, and the query sends it to the list and to its summary
        // alike.
        Map<String, String> sent = server.lastRequest("Order/OrdersGather");
        assertEquals("2", sent.get("PayWay"));
        assertEquals("2", sent.get("TradeType"));
        assertEquals("849584058120002", sent.get("MerchantNo"));
        assertEquals("WPT20240002", sent.get("TerminalId"));
        assertEquals("2", server.lastRequest("Order/OrdersGatherInfo").get("PayWay"));
    }

    @Test
    public void theTradeStartDateIsPickedWithinOneMonthBeforeTheEndDate() {
        FragmentActivity screen = (FragmentActivity) openModule(7);
        OrderFragment orders = fragment(screen, OrderFragment.class);
        // Computed at run time, so the bounds below move with the day the test runs.
        java.time.LocalDate today = java.time.LocalDate.now();
        clickIn(orders, R.id.tvTradeSTime);
        String menu = screen(screen);
        // The start-date menu reaches back exactly one month from the end date (today) and no
        // further: one month ago is listed, one day earlier is not.
        assertTrue(menu, menu.contains(today.minusMonths(1).toString()));
        assertFalse(menu, menu.contains(today.minusMonths(1).minusDays(1).toString()));
        // Three days back lies inside that range and is sent as the start of the query.
        pick(screen, today.minusDays(3).toString());
        clickIn(orders, R.id.btnQuery);
        assertEquals(today.minusDays(3).toString(), server.lastRequest("Order/Orders").get("TradeSTime"));
    }

    /**
     * Tallies every recorded request whose path ends with the given path, so it works whatever
     * prefix the stub puts before it.
     */
    public static int count(String path) {
        int n = 0;
        for (com.normelia.saas.stub.ApiServer.Request r : server.requests()) {
            if (r.path.endsWith(path)) {
                n++;
            }
        }
        return n;
    }
}
