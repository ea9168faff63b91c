/*
 * Exercises the merchant management module: listing with default filters and paging, sending every
 * filter on a query, the per-row actions, and the rate change for one terminal or for a batch of
 * checked rows. Tests open the module through the agent-list helper and reach rows with a local
 * clickRow that scrolls first, because rows further down the list are checked too. Assertions read
 * the stub server's last request per API path, the toast text, and the started intents.
 */
package com.normelia.saas.merchant;

import static com.normelia.saas.agent.AgentManagerTest.module;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normelia.saas.AppTestBase;
import com.normelia.saas.R;
import com.normelia.saas.uis.MerchantDetailActivity;
import com.normelia.saas.uis.MerchantRateModifyActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The merchant list (home module 商户管理), a merchant's detail, and the rate change. */
public class MerchantTest extends AppTestBase {

    /** Scrolls the list to position and clicks the view id in that row. */
    static void clickRow(Activity activity, int position, int id) {
        // Scrolling before the lookup matters because findViewHolderForAdapterPosition only
        // returns bound rows; without it, rows such as 5 or 8 could come back null.
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.scrollToPosition(position);
        settle();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        settle();
    }

    @Test
    public void listShowsTheMerchantsWithTheDefaultFiltersAndLoadsPageTwo() {
        Activity list = module("商户管理");
        String text = screen(list);
        assertTrue(text, text.contains("南山区福满多便利店") && text.contains("22"));
        // Defaults on first load: the logged-in agent with sub-agents, MerchantState 1, and -1 for
        // both terminal type and activity type, meaning no filter on them.
        Map<String, String> sent = server.lastRequest("Pos/MerchantList");
        assertEquals("10001", sent.get("AgentId"));
        assertEquals("1", sent.get("IsContainSub"));
        assertEquals("1", sent.get("MerchantState"));
        assertEquals("-1", sent.get("PosType"));
        assertEquals("-1", sent.get("ActiveType"));
        assertEquals("1", sent.get("Index"));
        assertEquals("20", sent.get("Size"));

        SmartRefreshLayout refresh = list.findViewById(R.id.smart_refresh_layout);
        // Page two brings 2 more rows, 20 plus 2 giving 22.
        refresh.autoLoadMore();
        settle();
        assertEquals("2", server.lastRequest("Pos/MerchantList").get("Index"));
        assertEquals(22, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void filtersAreSentOnQuery() {
        Activity list = module("商户管理");
        // The activity-type filter depends on the product type, so opening it before any product
        // type is chosen only shows a toast.
        click(list, R.id.tvActiveType);
        assertEquals("请先选择产品类型", toast());
        click(list, R.id.tvAgentName);
        tap(list, "李秀英");
        click(list, R.id.tvContainSub);
        tap(list, "否");
        click(list, R.id.tvMerchantState);
        tap(list, "冻结");
        click(list, R.id.tvPosTypeName);
        tap(list, "云音箱");
        // Choosing a product type fetches its activity types with that PosType (3). The activity
        // picker after it offers those entries.
        assertEquals("3", server.lastRequest("User/GetActiveTypeEnum").get("PosType"));
        click(list, R.id.tvActiveType);
        tap(list, "免押金版");
        click(list, R.id.tvStartDate);
        // The date picker's month is zero-based, so month index 4 is the fifth month, and the sent
        // value reads -05-. The end date gets 23:59:59 appended so the range covers that whole
        // day.
        AlertDialog date = (AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.DatePicker) shadowOf(date).getView()).updateDate(2025, 4, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        click(list, R.id.tvCloseDate);
        date = (AlertDialog) ShadowDialog.getLatestDialog();
        ((android.widget.DatePicker) shadowOf(date).getView()).updateDate(2025, 4, 31);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        ((TextView) list.findViewById(R.id.etMerchantName)).setText("便利店");
        ((TextView) list.findViewById(R.id.etTerminalId)).setText("WPT20240001");
        // One query carries every filter at once and restarts at page 1.
        click(list, R.id.btnQuery);

        Map<String, String> sent = server.lastRequest("Pos/MerchantList");
        assertEquals("10012", sent.get("AgentId"));
        assertEquals("0", sent.get("IsContainSub"));
        assertEquals("2", sent.get("MerchantState"));
        assertEquals("3", sent.get("PosType"));
        assertEquals("3", sent.get("ActiveType"));
        assertEquals("2025-05-01", sent.get("StartTime"));
        assertEquals("2025-05-31 23:59:59", sent.get("EndTime"));
        assertEquals("便利店", sent.get("MerchantName"));
        assertEquals("WPT20240001", sent.get("TerminalId"));
        assertEquals("1", sent.get("Index"));
    }

    @Test
    public void rowOpensDetailHalfYearDataAndRateChange() {
        Activity list = module("商户管理");
        // The trade action stays on the list and asks half-year data for merchant 20001 with Type
        // 2, showing the result in place of a new screen.
        clickRow(list, 0, R.id.tvTrade);
        Map<String, String> sent = server.lastRequest("Data/HalfYearData");
        assertEquals("20001", sent.get("Id"));
        assertEquals("2", sent.get("Type"));
        String text = screen(list);
        assertTrue(text, text.contains("近6个月收益（元）") && text.contains("1074.15"));

        // The detail action opens a screen that asks Pos/Detail with the same merchant id.
        clickRow(list, 0, R.id.tvDetail);
        MerchantDetailActivity detail = next(list);
        assertEquals("20001", server.lastRequest("Pos/Detail").get("Id"));
        text = screen(detail);
        assertTrue(text, text.contains("周建华") && text.contains("849584054110001") && text.contains("0.63%+3元"));

        // The modify action passes the row's terminal id, not the merchant id, to the rate screen.
        clickRow(list, 0, R.id.tvModify);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(MerchantRateModifyActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("WPT20240001", intent.getStringExtra("TerminalId"));
    }

    @Test
    public void rateChangeRefusesNothingChosenThenSendsTheChoice() {
        Activity list = module("商户管理");
        clickRow(list, 0, R.id.tvModify);
        MerchantRateModifyActivity modify = next(list);
        assertEquals("WPT20240001", server.lastRequest("Pos/GetRates").get("TerminalId"));
        // The request count is taken before submitting so the next assert can prove that an
        // unchanged form sends nothing at all.
        int before = server.requests().size();
        click(modify, R.id.btnSubmit);
        assertEquals("请更改后提交", toast());
        assertEquals(before, server.requests().size());

        // Picking a new rate in row 0 is what counts as a change; the submit then posts it and
        // closes the screen.
        clickRow(modify, 0, R.id.linRate);
        tap(modify, "0.63%");
        click(modify, R.id.btnSubmit);
        Map<String, String> sent = server.lastRequest("Pos/V2ChangeRate");
        assertEquals("WPT20240001", sent.get("TerminalId"));
        // Spaces are stripped so the comparison does not depend on how the JSON is spaced. Only
        // the changed rate is sent, as one RateId/TradeType pair.
        assertEquals("[{\"RateId\":2,\"TradeType\":1}]", sent.get("Rates").replace(" ", ""));
        assertTrue(modify.isFinishing());
    }

    @Test
    public void batchRateChangeTakesSelectedRowsOfOneTerminalType() {
        Activity list = module("商户管理");
        // Submitting with no row checked only warns.
        click(list, R.id.btnSubmit);
        assertEquals("请选择", toast());
        // Rows 0 and 5 share a terminal type, but row 8 does not, so submitting with all three is
        // refused.
        clickRow(list, 0, R.id.imgCheck);
        clickRow(list, 5, R.id.imgCheck);
        clickRow(list, 8, R.id.imgCheck);
        click(list, R.id.btnSubmit);
        assertEquals("不能选择多个产品类型，请重新选择", toast());
        // Clicking row 8's box again unchecks it, leaving rows 0 and 5.
        clickRow(list, 8, R.id.imgCheck);
        click(list, R.id.btnSubmit);
        MerchantRateModifyActivity modify = next(list);
        // For a batch, the rate screen asks the rates of the terminal type (PosType 1), not of a
        // single terminal.
        assertEquals("1", server.lastRequest("Pos/GetPosTypeRates").get("PosType"));
        clickRow(modify, 2, R.id.linRate);
        tap(modify, "0.40%");
        click(modify, R.id.btnSubmit);
        Map<String, String> sent = server.lastRequest("Pos/V2ChangeRate");
        // The checked terminals are joined with a comma in the order of their rows, and the one
        // picked rate applies to all of them.
        assertEquals("WPT20240001,WPT2024M021", sent.get("TerminalId"));
        assertEquals("[{\"RateId\":12,\"TradeType\":3}]", sent.get("Rates").replace(" ", ""));
    }
}
