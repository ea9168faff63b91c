/*
 * Follows the withdraw screen that openWallet(1, R.id.tvWithdraw) opens into its payout pickers,
 * the bank card list and the Alipay list. Tests pick, delete and add entries, and check each
 * request sent and the result handed back. openWallet and the row helpers come from WalletTest.
 * payout clicks a channel row and takes the screen it starts, and pickInDialog chooses an entry in
 * the latest dialog's ListView. A picked entry comes back with code 1001 for a card or 1002 for
 * Alipay, and tests pass it to WithdrawActivity through receiveResult so the channel row shows it.
 */
package com.normelia.saas.wallet;

import static com.normelia.saas.wallet.WalletTest.clickRow;
import static com.normelia.saas.wallet.WalletTest.contains;
import static com.normelia.saas.wallet.WalletTest.longClickRow;
import static com.normelia.saas.wallet.WalletTest.openWallet;
import static com.normelia.saas.wallet.WalletTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.normelia.saas.AppTestBase;
import com.normelia.saas.R;
import com.normelia.saas.model.AliBean;
import com.normelia.saas.model.BankCardBean;
import com.normelia.saas.uis.AliListActivity;
import com.normelia.saas.uis.AliModifyActivity;
import com.normelia.saas.uis.BankListActivity;
import com.normelia.saas.uis.BankModifyActivity;
import com.normelia.saas.uis.WithdrawActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Bank cards and Alipay accounts, reached from the withdraw screen's payout rows. */
public class BankAliTest extends AppTestBase {

    /** Opens the 分润钱包 withdraw screen and taps the payout row (0 bank card, 1 Alipay). */
    private static <A extends Activity> A payout(WithdrawActivity withdraw, int row) {
        // The click goes to tvContent inside the row. The type parameter lets callers take
        // BankListActivity or AliListActivity without a cast.
        clickRow(withdraw.findViewById(R.id.recyclerViewChannel), row, R.id.tvContent);
        return next(withdraw);
    }

    /** Picks the item in the list of the latest system dialog (the address picker). */
    private static void pickInDialog(String text) {
        // Reads the latest dialog on every call, so the city step after the province step sees
        // whatever list is shown at that point.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = find(dialog.getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items match by String.valueOf, so an item must print as its label.
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                settle();
                return;
            }
        }
        // Fails naming the text when no item in the list matches it.
        throw new AssertionError("no " + text);
    }

    /**
     * Depth-first search for the first ListView, returning null when the tree has none.
     */
    private static ListView find(android.view.View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = find(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    // ---- 6. bank cards ----

    @Test
    public void bankCardPickedFromTheListComesBackToWithdraw() {
        WithdrawActivity w = openWallet(1, R.id.tvWithdraw);
        // Payout row 0 is the bank card channel.
        BankListActivity list = payout(w, 0);
        contains(list, "更换银行卡");
        assertNotNull(server.lastRequest("Account/GetBankCard"));
        String cards = rows(list, R.id.recyclerView);
        assertTrue(cards, cards.contains("中国工商银行") && cards.contains("招商银行"));

        // Choosing the second card finishes the list with code 1001 and the card as the bankCard
        // parcelable.
        clickRow(list.findViewById(R.id.recyclerView), 1, 0);
        assertTrue(list.isFinishing());
        assertEquals(1001, shadowOf(list).getResultCode());
        Intent result = shadowOf(list).getResultIntent();
        assertEquals(2, ((BankCardBean) result.getParcelableExtra("bankCard")).getId());

        // The result is delivered by hand against the intent WithdrawActivity started for a
        // result. The channel row then shows the card with a masked number.
        shadowOf(w).receiveResult(shadowOf(w).getNextStartedActivityForResult().intent, 1001, result);
        assertTrue(rows(w, R.id.recyclerViewChannel).contains("招商银行(6225 **** **** 8866)"));
        type(w, R.id.etAmount, "20");
        click(w, R.id.btnSubmit);
        // The withdraw request carries the chosen card's id, 2.
        assertEquals("2", server.lastRequest("cash/V2Cash").get("Id"));
    }

    @Test
    public void bankCardDeleteAsksThenDeletes() {
        BankListActivity list = payout(openWallet(1, R.id.tvWithdraw), 0);
        // A long press only asks. The delete goes out on 确定, with the card's id, and the list
        // reports that id back with code 1001.
        longClickRow(list.findViewById(R.id.recyclerView), 1);
        contains(list, "是否删除此银行卡?");
        int before = server.requests().size();
        tap(list, "确定");
        assertEquals("2", server.lastRequest("Account/DeleteBankCard").get("Id"));
        assertTrue(server.requests().size() > before);
        assertEquals(1001, shadowOf(list).getResultCode());
        assertEquals(2, shadowOf(list).getResultIntent().getIntExtra("Id", 0));
    }

    // ---- 7. bind a bank card ----

    @Test
    public void bindBankCardWithAreaBankPhotoAndSmsCode() throws Exception {
        BankListActivity list = payout(openWallet(1, R.id.tvWithdraw), 0);
        // 添加 in the title bar opens BankModifyActivity, which loads the real name, areas and banks
        // as it starts.
        titleBarEntry(list.getWindow().getDecorView(), "添加");
        BankModifyActivity a = next(list);
        assertNotNull(server.lastRequest("Account/GetRealName"));
        assertNotNull(server.lastRequest("User/GetAreas"));
        assertNotNull(server.lastRequest("User/GetBanks"));
        contains(a, "张三", "110101199001011237");

        // btnCreate checks the card number, city, bank, SMS code and card photo in that order.
        // Each step fills the next missing item.
        click(a, R.id.btnCreate);
        assertEquals("请输入银行卡号", toast());
        type(a, R.id.etBankNo, "6225880000008866");
        click(a, R.id.btnCreate);
        assertEquals("请选择开户城市", toast());

        click(a, R.id.tvBankCity);
        // Province, then city, in two picks, and the field shows both joined by a space.
        pickInDialog("广东省");
        pickInDialog("深圳市");
        contains(a, "广东省 深圳市");
        click(a, R.id.btnCreate);
        assertEquals("请选择开户银行", toast());

        click(a, R.id.tvBankName);
        tap(a, "招商银行");
        type(a, R.id.etDeposit, "深圳科技园支行");
        type(a, R.id.etBankPhone, "13800000001");
        click(a, R.id.btnCreate);
        assertEquals("请输入验证码", toast());
        click(a, R.id.tvCaptcha);
        // The SMS code is requested for the logged-in user, 10001.
        assertEquals("10001", server.lastRequest("User/SendPhoneCode").get("UserId"));
        type(a, R.id.etCode, "123456");
        click(a, R.id.btnCreate);
        assertEquals("请选择银行卡正面图片", toast());

        choosePhoto(a, R.id.frameBankFront);
        // The uploaded Image field only has to be longer than ten characters.
        assertTrue(server.lastRequest("User/UploadImage").get("Image").length() > 10);

        click(a, R.id.btnCreate);
        Map<String, String> r = server.lastRequest("Account/V2BindBankCard");
        assertEquals("6225880000008866", r.get("CardNo"));
        // 5 is the bank id that goes with 招商银行 chosen above.
        assertEquals("5", r.get("BankId"));
        assertEquals("广东省", r.get("DProvince"));
        assertEquals("深圳市", r.get("DCity"));
        assertEquals("深圳科技园支行", r.get("Deposit"));
        assertEquals("123456", r.get("Sms"));
        assertEquals("/upload/app/upload_1.jpg", r.get("BankCardFront"));
        // IdCardFront is sent although no ID card image was chosen on this screen.
        assertEquals("/upload/idcard/10001_front.jpg", r.get("IdCardFront"));
        // Success finishes the screen with result code 100.
        assertEquals(100, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void bindBankCardRefusesAnEmptyName() {
        BankListActivity list = payout(openWallet(1, R.id.tvWithdraw), 0);
        titleBarEntry(list.getWindow().getDecorView(), "添加");
        BankModifyActivity a = next(list);
        // The name and ID number start filled in. Clearing each one shows its own check.
        type(a, R.id.etAccountName, "");
        click(a, R.id.btnCreate);
        assertEquals("请输入真实姓名", toast());
        type(a, R.id.etAccountName, "张三");
        type(a, R.id.etIDCard, "");
        click(a, R.id.btnCreate);
        assertEquals("请输入身份证号", toast());
    }

    // ---- 8. Alipay accounts ----

    @Test
    public void alipayAccountPickedAndDeleted() {
        WithdrawActivity w = openWallet(1, R.id.tvWithdraw);
        // Payout row 1 is the Alipay channel.
        AliListActivity list = payout(w, 1);
        contains(list, "更换支付宝");
        assertNotNull(server.lastRequest("Account/GetAlipay"));
        assertTrue(rows(list, R.id.recyclerView).contains("zhangsan@example.com"));

        longClickRow(list.findViewById(R.id.recyclerView), 1);
        contains(list, "是否删除此账号?");
        tap(list, "确定");
        assertEquals("2", server.lastRequest("Account/DeleteAlipayAccount").get("Id"));
        // A delete from the Alipay list reports code 1002.
        assertEquals(1002, shadowOf(list).getResultCode());

        // Row 1 is still clicked after the delete and returns the account with id 2 as the aliBean
        // parcelable.
        clickRow(list.findViewById(R.id.recyclerView), 1, 0);
        Intent result = shadowOf(list).getResultIntent();
        assertEquals(2, ((AliBean) result.getParcelableExtra("aliBean")).getId());
        shadowOf(w).receiveResult(shadowOf(w).getNextStartedActivityForResult().intent, 1002, result);
        assertTrue(rows(w, R.id.recyclerViewChannel).contains("zhangsan@example.com"));
    }

    @Test
    public void addAlipayAccountWithTheSmsCode() {
        AliListActivity list = payout(openWallet(1, R.id.tvWithdraw), 1);
        titleBarEntry(list.getWindow().getDecorView(), "添加");
        AliModifyActivity a = next(list);
        contains(a, "张三");
        click(a, R.id.btnSubmit);
        assertEquals("请输入账号", toast());
        type(a, R.id.etAccount, "zs@example.com");
        click(a, R.id.btnSubmit);
        assertEquals("请输入验证码", toast());
        int before = server.requests().size();
        click(a, R.id.tvCaptcha);
        Map<String, String> sms = server.lastRequest("User/SendPhoneCode");
        assertTrue(server.requests().size() > before);
        // The Alipay code uses SendType 4 and goes to the user's phone, not to the typed account.
        assertEquals("4", sms.get("SendType"));
        assertEquals("13800000001", sms.get("Phone"));
        type(a, R.id.etCode, "123456");
        // Ticking cbIsDefault sends IsDefault as 1.
        click(a, R.id.cbIsDefault);
        click(a, R.id.btnSubmit);
        Map<String, String> r = server.lastRequest("Account/AddAlipayAccount");
        assertEquals("zs@example.com", r.get("Account"));
        assertEquals("123456", r.get("SmsCode"));
        assertEquals("1", r.get("IsDefault"));
        assertEquals(100, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }
}
