package com.normelia.saas.setting;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.normelia.saas.AppTestBase;
import com.normelia.saas.R;
import com.normelia.saas.uis.AgentSettingActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Steps shared by the agent-settings tests: rows, menu items, the safe-code dialog. */
abstract class SettingTestBase extends AppTestBase {

    static final int AGENT_ID = 10011;

    /** From the start: log in, tap 代理设置 on the home page, pick 王建国 and 电签POS. */
    static AgentSettingActivity hub() {
        Activity main = login(AGENT, PASSWORD);
        settle();
        clickRow((RecyclerView) main.findViewById(R.id.recyclerAgent), 1);
        AgentSettingActivity hub = next(main);
        click(hub, R.id.tvAgentName);
        tap(hub, "王建国");
        click(hub, R.id.tvAgentProduct);
        tap(hub, "电签POS");
        return hub;
    }

    /** Opens the settings screen of the hub's rule module row (data.json: 0 产品设置 .. 11 激活奖励). */
    static <A extends Activity> A open(int row) {
        AgentSettingActivity hub = hub();
        clickRow((RecyclerView) hub.findViewById(R.id.recyclerView), row);
        return next(hub);
    }

    /** Taps submit, enters the safe code; returns what the save request sent. */
    static Map<String, String> save(Activity screen, String path) {
        click(screen, R.id.btnSubmit);
        safeCode(screen, "123456");
        Map<String, String> sent = server.lastRequest(path);
        assertEquals("10011", sent.get("AgentId"));
        assertEquals("1", sent.get("PosType"));
        assertEquals("123456", sent.get("SafeCode"));
        assertEquals("操作成功", toast());
        assertTrue(screen.isFinishing());
        return sent;
    }

    /** Checks the config request asked for 王建国 and type 1. */
    static void loaded(String path) {
        Map<String, String> sent = server.lastRequest(path);
        assertEquals("10011", sent.get("AgentId"));
        assertEquals("1", sent.get("PosType"));
    }

    /** Taps submit and expects this notice and no save request. */
    static void refused(Activity screen, String path, String notice) {
        Map<String, String> before = server.lastRequest(path);
        click(screen, R.id.btnSubmit);
        assertEquals(notice, toast());
        assertTrue(before == server.lastRequest(path));
        assertFalse(screen.isFinishing());
    }

    /** Types value in the latest input dialog and taps OK. */
    static void input(Activity activity, String value) {
        safeCode(activity, value);
    }

    /** Lays the list out and clicks its row at position. */
    static void clickRow(RecyclerView list, int position) {
        lay(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    static void lay(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }

    /** Enters code in the latest input dialog and taps its OK button. */
    static void safeCode(Activity activity, String code) {
        ((EditText) last(activity, R.id.txt_input)).setText(code);
        last(activity, R.id.btn_selectPositive).performClick();
        settle();
    }

    /** The last visible view with this id in the window (the dialog shown latest). */
    static View last(Activity activity, int id) {
        View found = null;
        for (View v : all(activity.getWindow().getDecorView())) {
            if (v.getId() == id) {
                found = v;
            }
        }
        if (found == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        return found;
    }

    static List<View> all(View root) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        return views;
    }

    private static void collect(View view, List<View> views) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }
}
