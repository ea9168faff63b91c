/*
 * Drives the sub-agent management screens through the shared test base. Each test logs in as the
 * agent, opens the home module by its label, and works the list's paging, filters and row actions
 * and the screens those actions open. It checks the parameters the stub server recorded for each
 * API path and the text on screen. module and clickRow are the shared steps, and module is also
 * reused by the merchant tests.
 */
package com.normelia.saas.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normelia.saas.AppTestBase;
import com.normelia.saas.R;
import com.normelia.saas.uis.AgentAddActivity;
import com.normelia.saas.uis.AgentDataActivity;
import com.normelia.saas.uis.AgentDetailActivity;
import com.normelia.saas.uis.AgentManagerActivity;
import com.normelia.saas.uis.AgentSettingActivity;
import com.normelia.saas.uis.SettingActivity;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** The sub-agent list (home module 代理管理). */
public class AgentManagerTest extends AppTestBase {

    /** Logs in as the agent and taps the home module with this name; returns the screen it opens. */
    public static Activity module(String name) {
        // Each call starts from a fresh login, so the screen returned is the one the module tap
        // opens, picked up through next on the main activity.
        Activity main = login(AGENT, PASSWORD);
        tap(main, name);
        return next(main);
    }

    /** Clicks the view id in the list row at position. */
    static void clickRow(Activity activity, int position, int id) {
        // getChildAt indexes the views currently attached to the list, not adapter positions. So
        // position matches a data row only while the list is unscrolled, as it is right after the
        // screen opens.
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.getChildAt(position).findViewById(id).performClick();
        // settle runs before any caller looks at the started intent or the server's requests.
        settle();
    }

    @Test
    public void listShowsTheSubAgentsAndPagesOnLoadMoreAndRefresh() {
        // The cast also asserts that this module label opens this activity class and no other.
        AgentManagerActivity list = (AgentManagerActivity) module("代理管理");
        String text = screen(list);
        assertTrue(text, text.contains("王建国") && text.contains("13800000011"));
        // The first page request: agent 10001 is the logged-in agent, sub-agents are included (1),
        // and it asks page 1 with size 20.
        Map<String, String> sent = server.lastRequest("User/GetV2Users");
        assertEquals("10001", sent.get("AgentId"));
        assertEquals("1", sent.get("IsContainSub"));
        assertEquals("1", sent.get("Index"));
        assertEquals("20", sent.get("Size"));
        // The screen also fetches the agent list that backs the agent filter, so that request must
        // exist once the list is up.
        assertTrue(server.lastRequest("User/GetAgent") != null);

        SmartRefreshLayout refresh = list.findViewById(R.id.smart_refresh_layout);
        // Load more asks page 2 and appends: 20 rows from page one plus 1 from page two gives the
        // 21 checked below.
        refresh.autoLoadMore();
        settle();
        assertEquals("2", server.lastRequest("User/GetV2Users").get("Index"));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertEquals(21, rows.getAdapter().getItemCount());
        // Refresh restarts at page 1 and replaces the rows rather than appending, so the count
        // drops from 21 back to 20.
        refresh.autoRefresh();
        settle();
        assertEquals("1", server.lastRequest("User/GetV2Users").get("Index"));
        assertEquals(20, rows.getAdapter().getItemCount());
    }

    @Test
    public void rowLeadsToDetailDataEditAndSettings() {
        Activity list = module("代理管理");
        // Row 0 is agent 10011, and every row action passes that id to its screen under the extra
        // key AgentId.
        clickRow(list, 0, R.id.tvDetail);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(AgentDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(10011, intent.getIntExtra("AgentId", 0));

        // The data screen also gets the row's name as its title extra, while the settings screen
        // below gets it under AgentName instead.
        clickRow(list, 0, R.id.tvData);
        intent = shadowOf(list).getNextStartedActivity();
        assertEquals(AgentDataActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(10011, intent.getIntExtra("AgentId", 0));
        assertEquals("王建国", intent.getStringExtra("title"));

        clickRow(list, 0, R.id.tvEdit);
        intent = shadowOf(list).getNextStartedActivity();
        assertEquals(AgentAddActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(10011, intent.getIntExtra("AgentId", 0));

        clickRow(list, 0, R.id.tvSetting);
        intent = shadowOf(list).getNextStartedActivity();
        assertEquals(AgentSettingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(10011, intent.getIntExtra("AgentId", 0));
        assertEquals("王建国", intent.getStringExtra("AgentName"));
    }

    @Test
    public void agentAndContainFiltersAreSentOnQuery() {
        Activity list = module("代理管理");
        // Both pickers must show the chosen label before the query. The query then sends agent
        // 10012, IsContainSub 0, and restarts at page 1.
        click(list, R.id.tvAgentName);
        tap(list, "李秀英");
        click(list, R.id.tvContainSub);
        tap(list, "否");
        assertEquals("李秀英", ((TextView) list.findViewById(R.id.tvAgentName)).getText().toString());
        assertEquals("否", ((TextView) list.findViewById(R.id.tvContainSub)).getText().toString());
        click(list, R.id.btnQuery);
        Map<String, String> sent = server.lastRequest("User/GetV2Users");
        assertEquals("10012", sent.get("AgentId"));
        assertEquals("0", sent.get("IsContainSub"));
        assertEquals("1", sent.get("Index"));
    }

    @Test
    public void dataScreenShowsTheFiguresAndFiltersByTerminalType() {
        Activity list = module("代理管理");
        clickRow(list, 0, R.id.tvData);
        // Opening the data screen first asks which terminal types agent 10011 has, then asks its
        // figures with PosType 0 as the default.
        AgentDataActivity data = next(list);
        assertEquals("10011", server.lastRequest("User/GetAgentPosType").get("AgentId"));
        Map<String, String> sent = server.lastRequest("Data/AgentData");
        assertEquals("10011", sent.get("AgentId"));
        assertEquals("0", sent.get("PosType"));
        String text = screen(data);
        assertTrue(text, text.contains("41860.00") && text.contains("17") && text.contains("近7日交易额（元）"));

        // Choosing a terminal type re-requests the figures at once, with no query button. The
        // picked label maps to PosType 3.
        click(data, R.id.tvPosType);
        tap(data, "云音箱");
        assertEquals("3", server.lastRequest("Data/AgentData").get("PosType"));
        assertEquals("云音箱", ((TextView) data.findViewById(R.id.tvPosType)).getText().toString());
    }

    @Test
    public void detailShowsTheAgentFromTheListAndFromSetting() {
        Activity list = module("代理管理");
        clickRow(list, 0, R.id.tvDetail);
        AgentDetailActivity detail = next(list);
        assertEquals("10011", server.lastRequest("User/GetAgentInfo").get("AgentId"));
        String text = screen(detail);
        assertTrue(text, text.contains("科技园示例路1号") && text.contains("中国工商银行") && text.contains("刘经理"));

        // The same detail screen is opened from settings, built directly rather than from the
        // list. It asks for the logged-in agent 10001 instead of the row's 10011.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settle();
        click(setting, R.id.tvDetail);
        next(setting);
        assertEquals("10001", server.lastRequest("User/GetAgentInfo").get("AgentId"));
    }
}
