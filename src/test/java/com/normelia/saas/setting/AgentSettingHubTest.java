/*
 * Checks the agent settings hub with an agent and POS type already chosen by the base class's
 * hub(). The tests cover loading the rule modules, each list row starting its config screen, and
 * the one-key copy flow that confirms, asks for a safe code and then sends it. opened() takes the
 * next started intent and checks that it carries the agent and type, so each click is checked
 * right after it happens. The last test reaches the hub without choosing anything and expects the
 * copy flow not to start.
 */
package com.normelia.saas.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.normelia.saas.R;
import com.normelia.saas.model.RuleModuleBean;
import com.normelia.saas.uis.AgentSettingActiveActivity;
import com.normelia.saas.uis.AgentSettingActiveYMPFActivity;
import com.normelia.saas.uis.AgentSettingActivity;
import com.normelia.saas.uis.AgentSettingCashBackActivity;
import com.normelia.saas.uis.AgentSettingExtraActivity;
import com.normelia.saas.uis.AgentSettingFakeActiveActivity;
import com.normelia.saas.uis.AgentSettingFlowCardActivity;
import com.normelia.saas.uis.AgentSettingProductActivity;
import com.normelia.saas.uis.AgentSettingProfitActivity;
import com.normelia.saas.uis.AgentSettingPromotionActivity;
import com.normelia.saas.uis.AgentSettingPromotionV3Activity;
import com.normelia.saas.uis.AgentSettingUnActiveActivity;

import org.junit.Test;

import java.util.Collections;
import java.util.Map;

/** The agent settings hub (home module type 2). */
public class AgentSettingHubTest extends SettingTestBase {

    /**
     * Returns the class of the next started activity, or null when the click started none. It
     * looks first at the activity's queue and then at the application's, because a screen may be
     * started through either context.
     */
    private static Class<?> opened(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            intent = shadowOf(app()).getNextStartedActivity();
        }
        if (intent == null) {
            return null;
        }
        // Every opened screen must get AgentId set to AGENT_ID and PosType 1. The 0 defaults mean
        // that a missing extra fails here.
        assertEquals(AGENT_ID, intent.getIntExtra("AgentId", 0));
        assertEquals(1, intent.getIntExtra("PosType", 0));
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A component class that cannot be loaded counts as a test failure, not as an error
            // outside the assertion.
            throw new AssertionError(e);
        }
    }

    @Test
    public void choosingAgentAndTypeLoadsTheRuleModules() {
        AgentSettingActivity hub = hub();
        assertTrue(screen(hub).contains("代理设置"));
        Map<String, String> sent = server.lastRequest("User/GetRuleModule");
        // The module list is requested for agent 10011 with POS type 1.
        assertEquals("10011", sent.get("AgentId"));
        assertEquals("1", sent.get("PosType"));
        String text = screen(hub);
        assertTrue(text, text.contains("王建国") && text.contains("电签POS") && text.contains("产品设置"));
        // The fixture yields 12 modules, one row each.
        assertEquals(12, ((RecyclerView) hub.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void eachModuleTypeOpensItsScreenAndLockedOrUnknownOnesDoNot() {
        AgentSettingActivity hub = hub();
        RecyclerView list = hub.findViewById(R.id.recyclerView);
        // Rows 0 to 9 map in order to these ten screens. Row 11 opens the YMPF screen, and row 10
        // is the locked module checked below.
        Class<?>[] screens = {AgentSettingProductActivity.class, AgentSettingProfitActivity.class,
                AgentSettingCashBackActivity.class, AgentSettingActiveActivity.class,
                AgentSettingFakeActiveActivity.class, AgentSettingExtraActivity.class,
                AgentSettingPromotionActivity.class, AgentSettingPromotionV3Activity.class,
                AgentSettingFlowCardActivity.class, AgentSettingUnActiveActivity.class};
        for (int i = 0; i < screens.length; i++) {
            clickRow(list, i);
            assertEquals("row " + i, screens[i], opened(hub));
        }
        clickRow(list, 11);
        assertEquals(AgentSettingActiveYMPFActivity.class, opened(hub));

        // type 11: the parent has not configured it
        clickRow(list, 10);
        assertNull(opened(hub));
        // A locked module starts nothing and explains why on screen instead.
        assertTrue(screen(hub).contains("上级代理尚未配置该模块，暂不能设置"));

        RuleModuleBean unknown = new RuleModuleBean();
        unknown.setName("其他");
        unknown.setModuleType(10);
        // Feeding one module of type 10 into onRuleSuccess replaces the list, so row 0 is now that
        // unknown type, which opens nothing and only shows a toast.
        hub.onRuleSuccess(Collections.singletonList(unknown));
        clickRow(list, 0);
        assertNull(opened(hub));
        assertEquals("功能正在开发中..", toast());
    }

    @Test
    public void copyAllRulesAsksTheSafeCodeThenSendsIt() {
        AgentSettingActivity hub = hub();
        click(hub, R.id.linOneKeySetting);
        // The copy flow asks for confirmation first.
        assertTrue(screen(hub).contains("是否将参数设置为当前级别最高值？"));
        last(hub, R.id.btn_selectPositive).performClick();
        settle();
        // Confirming leads to a second prompt for the safe code before anything is sent.
        assertTrue(screen(hub).contains("修改后将覆盖原有设置，请输入安全码确认"));
        Map<String, String> before = server.lastRequest("User/CopyAllRule");
        safeCode(hub, "");
        assertEquals("请输入安全码", toast());
        // The identity comparison proves that an empty code sent no new CopyAllRule request. It
        // also holds when no request had been recorded, since both sides are then null.
        assertTrue(before == server.lastRequest("User/CopyAllRule"));
        safeCode(hub, "654321");
        Map<String, String> sent = server.lastRequest("User/CopyAllRule");
        assertEquals("10011", sent.get("AgentId"));
        assertEquals("1", sent.get("PosType"));
        // The safe code is sent with the same agent and type that loaded the modules.
        assertEquals("654321", sent.get("SafeCode"));
        assertEquals("操作成功", toast());
    }

    @Test
    public void copyNeedsAnAgentAndATypeFirst() {
        Activity main = login(AGENT, PASSWORD);
        settle();
        // Opening the hub straight from the main list skips choosing an agent and a type.
        clickRow((RecyclerView) main.findViewById(R.id.recyclerAgent), 1);
        AgentSettingActivity hub = next(main);
        click(hub, R.id.linOneKeySetting);
        // Without those choices the one-key click must not even show the confirmation.
        assertFalse(screen(hub).contains("是否将参数设置为当前级别最高值？"));
    }
}
