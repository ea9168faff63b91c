/*
 * Robolectric tests cover the full agent form, AgentAddActivity, and the short form,
 * AgentAddSimpleActivity, in both add and edit mode. They check the order of each form's field
 * checks, that no add request leaves while a check fails, and the exact fields the stub server
 * receives. The helpers pick cascading address levels from the latest dialog's list, find that
 * list in a view tree, open the full form after login, and fill every full-form field.
 */
package com.normelia.saas.agent;

import static com.normelia.saas.agent.AgentManagerTest.clickRow;
import static com.normelia.saas.agent.AgentManagerTest.module;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.normelia.saas.AppTestBase;
import com.normelia.saas.R;
import com.normelia.saas.uis.AgentAddActivity;
import com.normelia.saas.uis.AgentAddSimpleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Adding and editing an agent, full and short form. */
public class AgentAddTest extends AppTestBase {


    /** Opens the address picker with the view id and picks the names level by level. */
    private static void pickAddress(Activity activity, int id, String... names) {
        // The list is looked up again on each round because clicking one level leaves the next
        // level's names in the dialog's list. If a name appears twice, the last match is used; a
        // missing name fails with the name as the message.
        click(activity, id);
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (String name : names) {
            ListView list = findList(dialog.getWindow().getDecorView());
            int position = -1;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (name.equals(list.getAdapter().getItem(i))) {
                    position = i;
                }
            }
            assertTrue(name, position >= 0);
            // The item click passes a null view and uses the position as the id.
            list.performItemClick(null, position, position);
            settle();
        }
    }

    /**
     * Depth-first, children in index order; returns the first ListView found or null.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static AgentAddActivity fullForm() {
        login(AGENT, PASSWORD);
        Intent intent = new Intent(app(), AgentAddActivity.class).putExtra("title", "添加代理商");
        AgentAddActivity form = Robolectric.buildActivity(AgentAddActivity.class, intent).setup().get();
        settle();
        return form;
    }

    private static void fillFull(Activity form) {
        type(form, R.id.etAgentName, "赵六");
        type(form, R.id.etAgentPhone, "13800000066");
        pickAddress(form, R.id.tvAgentAddress, "广东省", "深圳市", "福田区");
        type(form, R.id.etAddress, "福华路2号");
        type(form, R.id.etBankRealName, "赵六");
        type(form, R.id.etBankIDCard, "110101199001011237");
        type(form, R.id.etBankNo, "6222 0200 0000 0000 125");
        pickAddress(form, R.id.tvBankCity, "广东省", "广州市");
        click(form, R.id.tvBankName);
        tap(form, "招商银行");
        type(form, R.id.etDeposit, "福田支行");
        type(form, R.id.etBankPhone, "13800000066");
    }

    @Test
    public void fullFormUploadsThePhotosAndAddsTheAgent() throws Exception {
        AgentAddActivity form = fullForm();
        assertTrue(server.lastRequest("User/GetBanks") != null && server.lastRequest("User/GetAreas") != null);
        fillFull(form);
        choosePhoto(form, R.id.frameIDFront);
        Map<String, String> upload = server.lastRequest("User/UploadImage");
        assertFalse(upload.get("Image").isEmpty());
        choosePhoto(form, R.id.frameIDBack);
        choosePhoto(form, R.id.frameBankFront);
        click(form, R.id.btnCreate);

        Map<String, String> sent = server.lastRequest("User/Add");
        // A new agent is sent with AgentId 0. Area holds the last address level, DCity the last
        // bank-city level, and BankId 5 the picked bank.
        assertEquals("0", sent.get("AgentId"));
        assertEquals("赵六", sent.get("RealName"));
        assertEquals("福田区", sent.get("Area"));
        assertEquals("6222020000000000125", sent.get("BankCardNo"));
        assertEquals("5", sent.get("BankId"));
        assertEquals("广州市", sent.get("DCity"));
        assertEquals("/upload/app/upload_1.jpg", sent.get("IdCardFront"));
        assertEquals("/upload/app/upload_1.jpg", sent.get("BankCardFront"));
        assertEquals("操作成功", toast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void fullFormChecksTheFieldsInOrderBeforeSending() throws Exception {
        AgentAddActivity form = fullForm();
        // Every request after this count is later checked to confirm that none went to User/Add.
        int before = server.requests().size();
        click(form, R.id.btnCreate);
        assertEquals("请输入代理商名称", toast());
        fillFull(form);
        // A name in Latin letters is refused even when all other fields are valid.
        type(form, R.id.etBankRealName, "Zhao");
        click(form, R.id.btnCreate);
        assertEquals("请输入正确的姓名", toast());
        type(form, R.id.etBankRealName, "赵六");
        // Ending in 4 instead of the computed check digit 7 fails the checksum. The 17-digit
        // number tried next fails on length instead.
        type(form, R.id.etBankIDCard, "110101199001011234");
        click(form, R.id.btnCreate);
        assertEquals("身份证号码校验位不正确", toast());
        type(form, R.id.etBankIDCard, "11010119900101123");
        click(form, R.id.btnCreate);
        assertEquals("身份证号码应为18位", toast());
        type(form, R.id.etBankIDCard, "110101199001011237");
        // By the Luhn rule, the digits of ...125 sum to 30, a multiple of 10, while ...126 sums to
        // 31 and is refused.
        type(form, R.id.etBankNo, "6222020000000000126");
        click(form, R.id.btnCreate);
        assertEquals("请输入正确的银行卡号", toast());
        type(form, R.id.etBankNo, "6222020000000000125");
        click(form, R.id.btnCreate);
        assertEquals("请选择身份证人像面图片", toast());
        choosePhoto(form, R.id.frameIDFront);
        click(form, R.id.btnCreate);
        assertEquals("请选择身份证国徽面图片", toast());
        for (int i = before; i < server.requests().size(); i++) {
            assertFalse(server.requests().get(i).path.equals("User/Add"));
        }
    }

    @Test
    public void editFromTheListLoadsTheAgentAndSendsUpdateUser() {
        Activity list = module("代理管理");
        // Editing row 0 loads agent 10011, relabels the button and disables the phone field.
        clickRow(list, 0, R.id.tvEdit);
        AgentAddActivity form = next(list);
        assertEquals("10011", server.lastRequest("User/GetAgentInfo").get("AgentId"));
        assertEquals("确认修改", ((TextView) form.findViewById(R.id.btnCreate)).getText().toString());
        assertFalse(form.findViewById(R.id.etAgentPhone).isEnabled());
        String text = screen(form);
        assertTrue(text, text.contains("科技园示例路1号") && text.contains("中国工商银行"));
        // Only the card number is retyped. The account, BankId 1 and photo path sent below keep
        // the loaded values.
        type(form, R.id.etBankNo, "6222020000000000125");
        click(form, R.id.btnCreate);
        Map<String, String> sent = server.lastRequest("User/UpdateUser");
        assertEquals("10011", sent.get("AgentId"));
        assertEquals("13800000001", sent.get("Account"));
        assertEquals("1", sent.get("BankId"));
        assertEquals("/upload/idcard/10001_front.jpg", sent.get("IdCardFront"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void shortFormFromTheHomeModuleAddsTheAgent() {
        Activity form = module("添加代理");
        assertTrue(form instanceof AgentAddSimpleActivity);
        type(form, R.id.etAgentName, "孙七");
        type(form, R.id.etAgentPhone, "13800000077");
        type(form, R.id.etSafePhone, "13900000077");
        pickAddress(form, R.id.tvAgentAddress, "广东省", "广州市", "天河区");
        type(form, R.id.etAddress, "天河路3号");
        click(form, R.id.btnCreate);
        Map<String, String> sent = server.lastRequest("User/AppAdd");
        assertEquals("孙七", sent.get("RealName"));
        assertEquals("13900000077", sent.get("SafePhone"));
        assertEquals("天河区", sent.get("Area"));
        // The short form also sends AgentId 0 when adding.
        assertEquals("0", sent.get("AgentId"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void shortFormChecksTheFieldsAndEditsWithUpdateUser() {
        Activity form = module("添加代理");
        int before = server.requests().size();
        type(form, R.id.etAgentName, "孙七");
        click(form, R.id.btnCreate);
        // The check order is name, login account, an 11-digit safe phone, then address.
        assertEquals("请输入代理商登录账号", toast());
        type(form, R.id.etAgentPhone, "13800000077");
        type(form, R.id.etSafePhone, "1390000");
        click(form, R.id.btnCreate);
        assertEquals("请输入11位安全手机号", toast());
        type(form, R.id.etSafePhone, "13900000077");
        click(form, R.id.btnCreate);
        assertEquals("请选择代理商地址", toast());
        for (int i = before; i < server.requests().size(); i++) {
            assertFalse(server.requests().get(i).path.equals("User/AppAdd"));
        }

        // An AgentId extra puts the short form into edit mode. It loads that agent and keeps the
        // loaded area, and its update sends no BankId.
        Intent intent = new Intent(app(), AgentAddSimpleActivity.class).putExtra("AgentId", 10012);
        Activity edit = Robolectric.buildActivity(AgentAddSimpleActivity.class, intent).setup().get();
        settle();
        assertEquals("10012", server.lastRequest("User/GetAgentInfo").get("AgentId"));
        type(edit, R.id.etSafePhone, "13900000012");
        click(edit, R.id.btnCreate);
        Map<String, String> sent = server.lastRequest("User/UpdateUser");
        assertEquals("10012", sent.get("AgentId"));
        assertEquals("南山区", sent.get("Area"));
        assertNull(sent.get("BankId"));
    }
}
