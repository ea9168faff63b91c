/*
 * Opens each agent settings screen, checks that it loaded its config request, and saves through
 * the base class's save, which returns the parameters of the recorded save request. refused checks
 * that a save is blocked with a given message. The open argument follows the hub's row order, for
 * example 3 for the active screen, as the cast in activeChecksInputsAndNeedsAPeriod shows. row,
 * inner and edit find views inside nested lists and dialogs, and setText writes fields directly so
 * that validation can be driven without dialogs. Many expected values, such as dates, prices and
 * targets, come from the loaded fixture config rather than from the test's input.
 */
package com.normelia.saas.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normelia.saas.R;
import com.normelia.saas.stub.Screen;
import com.normelia.saas.uis.AgentSettingActiveActivity;

import org.junit.Test;

import java.util.Map;

/** Each settings screen loads 王建国's 电签POS config and saves it after the safe code. */
public class AgentSettingScreensTest extends SettingTestBase {

    /** The row's view at position of list (laid out first). */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // the list is laid out before the holder is looked up.
        lay(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static RecyclerView inner(View row) {
        // Returns the first RecyclerView nested in the row, skipping the row itself, and fails if
        // the row holds none.
        for (View v : all(row)) {
            if (v != row && v instanceof RecyclerView) {
                return (RecyclerView) v;
            }
        }
        throw new AssertionError("no inner list");
    }

    /** Taps the first visible field with this id, checks the input dialog's title, enters value. */
    private static void edit(Activity screen, int id, String title, String value) {
        // Views are scanned in tree order, so the first match is the first visible field with this
        // id. The dialog title is checked before input so that the value goes to the intended
        // field.
        for (View v : all(screen.getWindow().getDecorView())) {
            if (v.getId() == id) {
                v.performClick();
                settle();
                assertTrue(screen(screen).contains(title));
                input(screen, value);
                return;
            }
        }
        throw new AssertionError("no field " + title);
    }

    /**
     * Writes the field directly, bypassing any input dialog and its checks.
     */
    private static void setText(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    @Test
    public void activeLoadsAndSavesTheSelectedPeriods() {
        Activity screen = open(3);
        loaded("User/GetActiveConfig");
        assertTrue(screen(screen).contains("累计考核"));
        // Rules is a JSON string, and only the selected periods 1 and 2 appear in it, so
        // unselected period 3 is left out.
        String rules = save(screen, "User/ActiveConfig").get("Rules");
        assertTrue(rules, rules.contains("\"Period\":1") && rules.contains("\"Period\":2"));
        assertFalse(rules, rules.contains("\"Period\":3"));
    }

    @Test
    public void activeChecksInputsAndNeedsAPeriod() {
        Activity screen = open(3);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        row(list, 0).findViewById(R.id.tvRewardAmount).performClick();
        settle();
        input(screen, "1a");
        // Non-numeric input such as "1a" is refused with a toast, and the amount dialog still
        // accepts a valid value afterwards.
        assertEquals("请输入正确格式的数字", toast());
        input(screen, "88");
        // The surrounding newlines make sure 88 is a whole field in the row text, not part of
        // another number.
        assertTrue(Screen.text(row(list, 0)).contains("\n88\n"));
        // days are typed only on added periods; the check their input runs (end 30)
        ((AgentSettingActiveActivity) screen).onInputCallBack(0, "40", row(list, 0).findViewById(R.id.tvStartDays));
        // A start of 40 against the row's end of 30 is refused, and the row keeps its start of 1.
        assertEquals("开始天数不能大于结束天数", toast());
        assertTrue(Screen.text(row(list, 0)).contains("\n1\n"));

        CompoundButton all = screen.findViewById(R.id.cbAll);
        all.setPressed(true);
        // Checking and then unchecking select-all leaves no period chosen, so the save must be
        // refused.
        all.setChecked(true);
        all.setChecked(false);
        refused(screen, "User/ActiveConfig", "请先选择");
    }

    // module 12
    @Test
    public void activeWhoseConfigFailedSavesNothingOnOneKeyOrSubmit() {
        // The config load fails, so the screen opens without a config.
        server.failNext("User/GetActiveConfig");
        Activity screen = open(3);
        int saves = server.requests().size();
        click(screen, R.id.linOneKeySetting);
        click(screen, R.id.btnSubmit);
        // Neither one-key nor submit may send any request, and the screen stays open.
        assertEquals(saves, server.requests().size());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void ympfLoadsAndSavesTheSelectedPeriodsOfEachRule() {
        Activity screen = open(11);
        loaded("User/GetV2CodeActiveConfig");
        assertTrue(screen(screen).contains("电签POS激活奖励"));
        String rules = save(screen, "User/CodeActiveConfig").get("Rules");
        // Both cloud-box variants of the rules are saved.
        assertTrue(rules, rules.contains("\"IsCloudBox\":0") && rules.contains("\"IsCloudBox\":1"));
        // The unselected period 2 is left out.
        assertFalse(rules, rules.contains("\"Period\":2"));
    }

    /** The amount typed for the second period of the first rule shows in that rule's row. */
    @Test
    public void ympfNeedsAmountsOfSelectedPeriodsAndShowsTheEditedOne() {
        Activity screen = open(11);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Tapping the name selects period 2 of the first rule, and the save is then refused
        // because that period has no amount yet.
        row(inner(row(list, 0)), 1).findViewById(R.id.tvName).performClick();
        settle();
        refused(screen, "User/CodeActiveConfig", "二期-请输入奖励金额");

        row(inner(row(list, 0)), 1).findViewById(R.id.tvRewardAmount).performClick();
        settle();
        input(screen, "66");
        // The inner row is fetched again after input because the lists may have rebound. The
        // amount must show in the edited row itself.
        TextView amount = row(inner(row(list, 0)), 1).findViewById(R.id.tvRewardAmount);
        assertEquals("66", amount.getText().toString());

        String rules = save(screen, "User/CodeActiveConfig").get("Rules");
        assertTrue(rules, rules.contains("\"RewardAmount\":\"66\""));
    }

    @Test
    public void cashBackLoadsConditionsAndSavesTheServices() {
        Activity screen = open(2);
        loaded("User/GetV2ServiceConfig");
        // The service conditions are requested for the same POS type.
        assertEquals("1", server.lastRequest("User/GetServiceCondition").get("PosType"));
        assertTrue(screen(screen).contains("激活后30天内交易满5000元"));
        Map<String, String> sent = save(screen, "User/ServiceConfig");
        // The saved condition and service amount are the ones loaded from the fixture.
        assertEquals("1", sent.get("ConditionId"));
        assertTrue(sent.get("Services"), sent.get("Services").contains("\"BackAmount\":\"150\""));
    }

    @Test
    public void extraSavesBothRuleSetsWithTheirCloseDates() {
        Activity screen = open(5);
        loaded("User/GetV3ExtraConfig");
        Map<String, String> sent = save(screen, "User/V3ExtraConfig");
        // Both close dates and the type are sent back from the loaded config.
        assertEquals("2025-09-30", sent.get("ActiveCloseDate"));
        assertEquals("2025-12-31", sent.get("ProfitCloseDate"));
        assertEquals("1", sent.get("Type"));
        assertTrue(sent.get("ProfitRules"), sent.get("ProfitRules").contains("\"Rate\":\"0.03\""));
    }

    @Test
    public void fakeActiveSavesTheRuleAndChecksTheDays() {
        Activity screen = open(4);
        loaded("User/GetFakeActiveConfig");
        setText(screen, R.id.tvEndDays, "0");
        // An end of 0 is refused with the end-days message.
        refused(screen, "User/FakeActiveConfig", "请输入大于0的结束天数");
        setText(screen, R.id.tvStartDays, "");
        // With both fields invalid, the start-days message appears, so the start check runs before
        // the end check.
        refused(screen, "User/FakeActiveConfig", "请输入开始天数");
        setText(screen, R.id.tvStartDays, "2");
        setText(screen, R.id.tvEndDays, "45");
        Map<String, String> sent = save(screen, "User/FakeActiveConfig");
        assertEquals("2", sent.get("StartDays"));
        assertEquals("45", sent.get("EndDays"));
        // Amount and target are not edited here, so they are the loaded values.
        assertEquals("80", sent.get("Amount"));
        assertEquals("5000", sent.get("TargetAmount"));
    }

    @Test
    public void flowCardSavesEveryChannelAndKeepsOneDividerPerChannel() {
        Activity screen = open(8);
        loaded("User/GetV2FlowCardConfig");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Three rebinds in a row must still leave exactly one divider in each inner list, so
        // rebinding does not stack decorations.
        for (int i = 0; i < 3; i++) {
            list.getAdapter().notifyDataSetChanged();
            lay(list);
        }
        assertEquals(1, inner(row(list, 0)).getItemDecorationCount());
        assertEquals(1, inner(row(list, 1)).getItemDecorationCount());
        String cards = save(screen, "User/SubmitFlowCardConfig").get("Cards");
        // Every channel's card is saved, including channel type 2.
        assertTrue(cards, cards.contains("\"ChannelType\":2") && cards.contains("\"RewardAmount\":\"12\""));
    }

    // the hub passes its enum bean
    @Test
    public void productSavesThePriceAndInstalments() {
        Activity screen = open(0);
        loaded("User/GetProductConfig");
        setText(screen, R.id.etSupplyPrice, "");
        // An empty supply price blocks the save.
        refused(screen, "User/ProductConfig", "请输入供货价格");
        setText(screen, R.id.etSupplyPrice, "180");
        Map<String, String> sent = save(screen, "User/ProductConfig");
        assertEquals("180", sent.get("SupplyPrice"));
        // Pay way, instalment period and close date come back from the loaded config.
        assertEquals("2", sent.get("PayWay"));
        assertEquals("3", sent.get("Period"));
        assertEquals("2025-12-31", sent.get("CloseDate"));
    }

    @Test
    public void profitSavesTheRateRulesOfEachPage() {
        Activity screen = open(1);
        loaded("User/GetProfitConfig");
        assertTrue(screen(screen).contains("0.63%+3元"));
        // The dialog's title is the field's hint; the first visible fields are 普通刷卡's and VIP刷卡's.
        edit(screen, R.id.etProfitRate, "请输入分润费率", "90");
        // The single-fee field is edited through its dialog, just like the rate field above it.
        edit(screen, R.id.etSingleFee, "请输入单笔手续费", "5");
        assertTrue(((android.widget.CheckBox) screen.findViewById(R.id.cbSettle)).isChecked());
        // The settle box starts checked, so one click unchecks it and IsSettle is sent as 0.
        click(screen, R.id.cbSettle);
        Map<String, String> sent = save(screen, "User/ProfitConfig");
        assertEquals("0", sent.get("IsSettle"));
        String rules = sent.get("RateRules");
        // The typed single fee of 5 is saved next to the loaded single-fee rate.
        assertTrue(rules, rules.contains("\"SingleFeeRate\":\"0.5\"") && rules.contains("\"SingleFee\":\"5\""));
        assertTrue(rules, rules.contains("\"ProfitRate\":\"90\""));
    }

    @Test
    public void promotionNeedsEveryTypesRateThenSaves() {
        Activity screen = open(6);
        loaded("User/GetPromotionConfig");
        // The VIP card rate is missing in the loaded config, so the save is refused until all
        // three VIP fields are filled in.
        refused(screen, "User/PromotionConfig", "请输入VIP刷卡费率");
        setText(screen, R.id.tvVipRate, "0.55");
        setText(screen, R.id.tvVipRateFee, "3");
        setText(screen, R.id.tvVipProfitRate, "100");
        Map<String, String> sent = save(screen, "User/PromotionConfig");
        assertEquals("2025-12-31", sent.get("CloseDate"));
        assertTrue(sent.get("RateRules"), sent.get("RateRules").contains("\"Rate\":\"0.55\""));
    }

    @Test
    public void promotionV3SavesTheSelectedGears() {
        Activity screen = open(7);
        loaded("User/GetPromotionV3Config");
        String rules = save(screen, "User/PromotionV3Config").get("Rules");
        // Only the selected gears are saved, so gear 2 is absent.
        assertTrue(rules, rules.contains("\"RewardValue\":\"0.04\""));
        assertFalse(rules, rules.contains("\"Gear\":2"));
    }

    @Test
    public void unActiveNeedsAnAmountThenSaves() {
        Activity screen = open(9);
        loaded("User/GetUnActiveConfig");
        setText(screen, R.id.tvAmountStr, "");
        // An empty deduction amount blocks the save, and after 35 is typed the loaded end date is
        // sent with it.
        refused(screen, "User/UnActiveConfig", "请输入扣款金额");
        setText(screen, R.id.tvAmountStr, "35");
        Map<String, String> sent = save(screen, "User/UnActiveConfig");
        assertEquals("35", sent.get("Amount"));
        assertEquals("2025-12-31", sent.get("EndDate"));
    }
}
