/*
 * Drives the trade screen through its UI under Robolectric and checks both what it renders and
 * what the stub server recorded. trades() opens the screen from the home agent list, and each test
 * then works on one fragment's root view. pickDate and picker act on the date dialog that a date
 * field opens, so dates pass through the same confirm step a user takes. count tallies recorded
 * requests by path, which lets the load-more test show that paging does not request the summary
 * again. The asserted trade numbers, amounts and counts are the server's fixture data.
 */
package com.normelia.saas.recommend;

import static com.normelia.saas.recommend.RecommendTest.clickRow;
import static com.normelia.saas.recommend.RecommendTest.fragment;
import static com.normelia.saas.recommend.RecommendTest.home;
import static com.normelia.saas.recommend.RecommendTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normelia.saas.AppTestBase;
import com.normelia.saas.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The trade screen (TradeManagerActivity): trade details and trade statistics. */
public class TradeTest extends AppTestBase {

    /**
     * Each test starts a fresh trade screen from home: it clicks child 0 of row 1 in the home
     * fragment's agent list and returns the activity that click started.
     */
    private static TradeManagerActivity trades() {
        HomeActivity home = home();
        clickRow(fragment(home, FirstFragment.class).getView().findViewById(R.id.recyclerAgent), 1, 0);
        return next(home);
    }

    /**
     * Depth-first search that tests a view before its children and returns the first DatePicker it
     * finds, or null when the tree has none.
     */
    private static DatePicker picker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DatePicker found = picker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the date field, picks the date in the picker and confirms. */
    private static void pickDate(View root, int id, int year, int month, int day) {
        root.findViewById(id).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // DatePicker.updateDate takes zero-based months, so month - 1 turns pickDate(..., 2025, 5,
        // 1) into May 1.
        picker(dialog.getWindow().getDecorView()).updateDate(year, month - 1, day);
        // The field's text is only asserted after this positive-button confirm, and settle lets
        // the work it triggers finish first.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void tradeScreenHasBothTabsAndListsTheTradesWithTheirSummary() {
        TradeManagerActivity trades = trades();
        String screen = screen(trades);
        // The screen title and both tab labels must all be present, so one missing tab fails the
        // test.
        assertTrue(screen, screen.contains("我的交易") && screen.contains("交易明细") && screen.contains("交易汇总"));

        View root = fragment(trades, TradeFragment.class).getView();
        String text = RecommendTest.rows(root.findViewById(R.id.recyclerView));
        assertTrue(text, text.contains("T2025052011000101") && text.contains("2025-05-20") && text.contains("268.00"));
        // The count view has to carry both the total amount and the trade count 5, so both figures
        // share one text view.
        assertTrue(text(root, R.id.tvCount), text(root, R.id.tvCount).contains("1637.50") && text(root, R.id.tvCount).contains("5"));
        Map<String, String> list = server.lastRequest("SHome/Orders");
        // The first page is requested with Index 1 and Size 20.
        assertEquals("10100", list.get("UserId"));
        assertEquals("1", list.get("Index"));
        assertEquals("20", list.get("Size"));
        Map<String, String> summary = server.lastRequest("SHome/GetOrdersInfo");
        // The summary is requested with Index 0 and Size 0, so it is not paged like the list.
        assertEquals("0", summary.get("Index"));
        assertEquals("0", summary.get("Size"));

        // Tapping the detail view of row 2 must open that trade's detail, showing its status and
        // its own trade number.
        clickRow(root.findViewById(R.id.recyclerView), 2, R.id.tvDetail);
        assertTrue(screen(trades), screen(trades).contains("已结算") && screen(trades).contains("T2025052011020103"));
    }

    @Test
    public void tradeQuerySendsTheDatesAndLoadMoreAsksPageTwoWithoutTheSummary() {
        TradeManagerActivity trades = trades();
        View root = fragment(trades, TradeFragment.class).getView();
        // Both trade dates go through the dialog, but the activation start date is set straight on
        // its TextView, so the query has to read the field text at click time.
        pickDate(root, R.id.tvTradeSTime, 2025, 5, 1);
        pickDate(root, R.id.tvTradeETime, 2025, 5, 31);
        assertEquals("2025-05-01", text(root, R.id.tvTradeSTime));
        ((TextView) root.findViewById(R.id.tvStartDate)).setText("2025-04-01");
        ((TextView) root.findViewById(R.id.etOrderNo)).setText("T2025052011000101");
        root.findViewById(R.id.btnQuery).performClick();
        settle();
        Map<String, String> query = server.lastRequest("SHome/Orders");
        assertEquals("2025-05-01", query.get("TradeSTime"));
        // The end date gets " 23:59:59" appended so the whole last day is included: 2025-05-31 is
        // sent as 2025-05-31 23:59:59, while the start date is sent unchanged.
        assertEquals("2025-05-31 23:59:59", query.get("TradeETime"));
        assertEquals("2025-04-01", query.get("ActiveSTime"));
        // An empty activation end date must be sent as an empty string; an omitted key would make
        // get return null and fail.
        assertEquals("", query.get("ActiveETime"));
        assertEquals("T2025052011000101", query.get("OrderNo"));
        // The summary request carries the same extended end time as the list query.
        assertEquals("2025-05-31 23:59:59", server.lastRequest("SHome/GetOrdersInfo").get("TradeETime"));

        SmartRefreshLayout refresh = root.findViewById(R.id.smart_refresh_layout);
        // 5 of 5 on page 1: the last page, no load more.
        assertFalse(refresh.autoLoadMore());
        // Summary calls are counted before paging so the check at the end can show that page 2
        // adds none.
        int summaries = count("SHome/GetOrdersInfo");
        // Load more is re-enabled by hand so that page 2 is forced even though page 1 was the last
        // page.
        refresh.setEnableLoadMore(true);
        refresh.autoLoadMore();
        settle();
        assertEquals("2", server.lastRequest("SHome/Orders").get("Index"));
        assertEquals(summaries, count("SHome/GetOrdersInfo"));
    }

    @Test
    public void tradeStatisticsListsTheGatherAndItsTotalsFilteredByDates() {
        TradeManagerActivity trades = trades();
        View root = fragment(trades, TradeGatherFragment.class).getView();
        String text = RecommendTest.rows(root.findViewById(R.id.recyclerView));
        assertTrue(text, text.contains("福田区李记烧腊二店") && text.contains("81.50") && text.contains("2025-04-20"));
        // The scan and POS totals add up to the overall total: 169.50 + 1468.00 = 1637.50.
        assertEquals("3", text(root, R.id.tvCount));
        assertEquals("1637.50", text(root, R.id.tvTotalAmount));
        assertEquals("169.50", text(root, R.id.tvScanAmount));
        assertEquals("1468.00", text(root, R.id.tvPosAmount));
        // As on the details tab, the totals request is not paged and sends Size 0.
        assertEquals("0", server.lastRequest("SHome/OrdersGatherInfo").get("Size"));

        // Picking June 30 as the close date becomes the activation end time 2025-06-30 23:59:59,
        // with the same end-of-day suffix.
        pickDate(root, R.id.tvCloseDate, 2025, 6, 30);
        ((TextView) root.findViewById(R.id.etMerchantNo)).setText("849584058910012");
        root.findViewById(R.id.btnQuery).performClick();
        settle();
        Map<String, String> query = server.lastRequest("SHome/OrdersGather");
        assertEquals("2025-06-30 23:59:59", query.get("ActiveETime"));
        assertEquals("849584058910012", query.get("MerchantNo"));
        // A new query always restarts at page 1.
        assertEquals("1", query.get("Index"));

        // Clear must empty the merchant filter, send the query again without it and blank the
        // close-date field.
        root.findViewById(R.id.tvClear).performClick();
        settle();
        assertEquals("", server.lastRequest("SHome/OrdersGather").get("MerchantNo"));
        assertEquals("", text(root, R.id.tvCloseDate));

        // Opening the detail of row 1 must show that row's merchant number.
        clickRow(root.findViewById(R.id.recyclerView), 1, R.id.tvDetail);
        assertTrue(screen(trades), screen(trades).contains("849584058910012"));
    }

    /**
     * Linear scan over all recorded requests, counting exact path matches, so a path that was
     * never requested gives 0.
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
}
