/*
 * Runs the terminal management screen end to end against the test server. Static helpers find the
 * home module of type 6, find a row by terminal id, and type into or read the topmost view with a
 * given id. Each test drives the UI through those helpers, then checks the last request recorded
 * for an endpoint and the toast or dialog text. Every UI step is followed by settle() so that
 * requests and layout finish before the asserts. Tests that expect a refusal compare
 * server.requests().size() before and after to show nothing was sent. The nested content provider
 * stands in for MediaStore so QR image saves can be counted by display name.
 */
package com.normelia.saas.terminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.normelia.saas.AppTestBase;
import com.normelia.saas.R;
import com.normelia.saas.model.AppModuleBean;
import com.normelia.saas.present.TerminalManagerP;
import com.normelia.saas.uis.TerminalManagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import java.util.Map;

/** The terminal screen (home module 6): list, filter, detail, allot, recall, change, unbind. */
public class TerminalTest extends AppTestBase {

    /** Logs in as the agent and taps the home module of type 6. */
    static TerminalManagerActivity openTerminals() {
        Activity main = login(AGENT, PASSWORD);
        settle();
        // Both home lists are searched, agent list first, so the module is found in whichever list
        // holds it. The first match wins.
        for (int listId : new int[]{R.id.recyclerAgent, R.id.recyclerFunc}) {
            RecyclerView list = main.findViewById(listId);
            BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
            for (int i = 0; i < adapter.getData().size(); i++) {
                // The cast assumes every item in both adapters is a BottomSlideadsDataBean. Any
                // other item type throws ClassCastException.
                if (6 == ((AppModuleBean.BottomSlideadsDataBean) adapter.getData().get(i)).getModuleType()) {
                    // Scrolling and settling lays the row out, so findViewHolderForAdapterPosition
                    // returns a holder instead of null.
                    list.scrollToPosition(i);
                    settle();
                    list.findViewHolderForAdapterPosition(i).itemView.performClick();
                    return next(main);
                }
            }
        }
        // This is reached only when neither list has a module of type 6.
        throw new AssertionError("no module 6");
    }

    /** The row of this terminal, scrolled into view. */
    static View row(TerminalManagerActivity activity, String sn) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            // Rows are matched on getTerminalId, and only the first row with that id is returned.
            if (sn.equals(((com.normelia.saas.model.TerminalBean.RecordsBean) adapter.getData().get(i)).getTerminalId())) {
                list.scrollToPosition(i);
                settle();
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no row " + sn);
    }

    /**
     * The id names a view inside the row, such as its check box or one of its buttons. The view is
     * clicked and settled like any other tap.
     */
    static void clickRow(TerminalManagerActivity activity, String sn, int id) {
        row(activity, sn).findViewById(id).performClick();
        settle();
    }

    /**
     * The text goes into the topmost view with this id. With a dialog open, that is the dialog's
     * field, not a same-id field on the screen behind it.
     */
    protected static void type(Activity activity, int id, String text) {
        ((TextView) last(activity.getWindow().getDecorView(), id)).setText(text);
        settle();
    }

    /** The text of the view with this id shown last (a dialog's over the screen's). */
    static String text(Activity activity, int id) {
        return ((TextView) last(activity.getWindow().getDecorView(), id)).getText().toString();
    }

    /**
     * Searches depth-first, starting from the last child of each group. Children added later, such
     * as dialogs drawn over the screen, are searched before earlier ones. A matching descendant
     * wins over the group itself. Returns null when nothing matches, and invisible views are not
     * skipped.
     */
    static View last(View view, int id) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = last(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return view.getId() == id ? view : null;
    }

    @Test
    public void listShowsSummaryAndTerminalsAndLoadsPageTwo() {
        TerminalManagerActivity terminals = openTerminals();
        String text = screen(terminals);
        assertTrue(text, text.contains("WPT20240001"));
        // The summary shows 8 active plus 17 inactive terminals, and the screen text must also
        // contain the total of 25.
        assertEquals("8", text(terminals, R.id.tvActivePosCount));
        assertEquals("17", text(terminals, R.id.tvUnActivePosCount));
        assertTrue(text, text.contains("25"));
        Map<String, String> list = server.lastRequest("Pos/Terminals");
        // The first page is requested as index 1 with 20 rows.
        assertEquals("1", list.get("Index"));
        assertEquals("20", list.get("Size"));
        Map<String, String> summary = server.lastRequest("Pos/TotalTerminalsInfo");
        // The summary request is sent with Size 0 for agent 10001.
        assertEquals("0", summary.get("Size"));
        assertEquals("10001", summary.get("AgentId"));

        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) terminals.findViewById(R.id.smart_refresh_layout)).autoLoadMore();
        settle();
        assertEquals("2", server.lastRequest("Pos/Terminals").get("Index"));
        assertNotNull(row(terminals, "WPT20240025"));
    }

    @Test
    public void filterSendsItsFieldsAndDetailShowsEachDateInItsPlace() {
        TerminalManagerActivity terminals = openTerminals();
        click(terminals, R.id.tvFilter);
        type(terminals, R.id.etMerchantName, "福满多");
        type(terminals, R.id.etPhone, "13900000000");
        click(terminals, R.id.tvContainSub);
        pick(terminals, "否");
        click(terminals, R.id.tvPosTypeName);
        pick(terminals, "电签POS");
        type(terminals, R.id.tvStartTerminalId, "WPT20240001");
        type(terminals, R.id.tvEndTerminalId, "WPT20240009");
        type(terminals, R.id.tvAddETime, "2025-03-31");
        click(terminals, R.id.btnQuery);
        Map<String, String> sent = server.lastRequest("Pos/Terminals");
        assertEquals("福满多", sent.get("MerchantName"));
        // The value typed into the phone field is sent under AgentName, and this assert pins that
        // mapping.
        assertEquals("13900000000", sent.get("AgentName"));
        assertEquals("0", sent.get("IsContainSub"));
        assertEquals("1", sent.get("PosType"));
        // No activity type was picked, so -1 is sent.
        assertEquals("-1", sent.get("ActiveType"));
        assertEquals("WPT20240001", sent.get("StartTerminalId"));
        assertEquals("WPT20240009", sent.get("EndTerminalId"));
        // A day typed as the end date is sent as that day's 23:59, which covers the whole day.
        // Only this prefix is checked.
        assertTrue(sent.get("AddETime"), sent.get("AddETime").startsWith("2025-03-31 23:59"));
        // Picking the product type also fetched the activity types for that type.
        assertEquals("1", server.lastRequest("User/GetActiveTypeEnum").get("PosType"));
        assertEquals("福满多", server.lastRequest("Pos/TotalTerminalsInfo").get("MerchantName"));

        // The detail dialog must put each of the three timestamps in its own field.
        clickRow(terminals, "WPT20240001", R.id.tvDetail);
        assertEquals("2025-04-02 10:15:32", text(terminals, R.id.tvStartTime));
        assertEquals("2025-03-01 09:00:00", text(terminals, R.id.tvAddTime));
        assertEquals("2025-03-05 14:20:00", text(terminals, R.id.tvDistTime));
    }

    @Test
    public void filterClearResetsTheFieldsAndActiveTypeNeedsAProductTypeFirst() {
        TerminalManagerActivity terminals = openTerminals();
        click(terminals, R.id.tvFilter);
        click(terminals, R.id.tvActiveType);
        // The activity type picker refuses to open until a product type is set.
        assertEquals("请先选择产品类型", toast());
        type(terminals, R.id.etMerchantName, "福满多");
        // Clear sends a fresh query: the merchant name is emptied, IsContainSub goes back to 1,
        // agent 10001 and page 1.
        click(terminals, R.id.tvClear);
        Map<String, String> sent = server.lastRequest("Pos/Terminals");
        assertEquals("", sent.get("MerchantName"));
        assertEquals("1", sent.get("IsContainSub"));
        assertEquals("10001", sent.get("AgentId"));
        assertEquals("1", sent.get("Index"));
    }

    @Test
    public void allotOneTerminalToASubAgentWithItsRates() {
        TerminalManagerActivity terminals = openTerminals();
        clickRow(terminals, "WPT20240009", R.id.imgCheck);
        click(terminals, R.id.tvDistribute);
        // Tapping allot first fetches the sub-agents and their rates for the selected ids.
        assertEquals("WPT20240009", server.lastRequest("User/GetV2AgentAndRate").get("Ids"));
        click(terminals, R.id.tvAgent);
        pick(terminals, "王建国");
        // Picking the agent fills in that agent's bank rate.
        assertEquals("0.60%", text(terminals, R.id.tvBankRate));
        click(terminals, R.id.tvScanRate);
        pick(terminals, "0.40%");
        click(terminals, R.id.btnSubmit);
        Map<String, String> sent = server.lastRequest("Pos/V2Distribute");
        assertEquals("WPT20240009", sent.get("Ids"));
        assertEquals("10011", sent.get("AgentId"));
        // The picked rates are sent as ids, not as labels. StartSn stays empty because the
        // terminals were chosen by checking rows.
        assertEquals("1", sent.get("NorRateId"));
        assertEquals("12", sent.get("ScanRateId"));
        assertEquals("", sent.get("StartSn"));
        assertEquals("操作成功", toast());
    }

    @Test
    public void allotRefusesNoSelectionAlreadyAllottedAndMixedProductTypes() {
        TerminalManagerActivity terminals = openTerminals();
        // The count is kept so the final assert can prove none of the three refusals sent a
        // request.
        int before = server.requests().size();
        click(terminals, R.id.tvDistribute);
        assertEquals("请选择机具", toast());
        clickRow(terminals, "WPT20240001", R.id.imgCheck);
        click(terminals, R.id.tvDistribute);
        assertEquals("已下发机具不能再下发", toast());
        // A second tap unchecks WPT20240001, leaving a selection whose product types differ.
        clickRow(terminals, "WPT20240001", R.id.imgCheck);
        clickRow(terminals, "WPT20240008", R.id.imgCheck);
        clickRow(terminals, "WPT20240009", R.id.imgCheck);
        click(terminals, R.id.tvDistribute);
        assertEquals("请选择相同类型的产品", toast());
        assertEquals(before, server.requests().size());
    }

    @Test
    public void batchAllotByRangeSendsTheRangeAndAnAgentWithoutRates() {
        TerminalManagerActivity terminals = openTerminals();
        click(terminals, R.id.tvDistributes);
        type(terminals, R.id.tvStartSn, "WPT20240009");
        type(terminals, R.id.tvEndSn, "WPT20240012");
        // WPT20240009 to WPT20240012 gives 12 - 9 + 1 = 4.
        assertEquals("4", text(terminals, R.id.tvCount));
        int before = server.requests().size();
        click(terminals, R.id.btnSubmit);
        assertEquals("no agent chosen: nothing sent", before, server.requests().size());
        click(terminals, R.id.tvAgent);
        // For a range, the agent lookup sends the start SN as its Ids.
        assertEquals("WPT20240009", server.lastRequest("User/GetV2AgentAndRate").get("Ids"));
        pick(terminals, "陈志强");
        click(terminals, R.id.btnSubmit);
        Map<String, String> sent = server.lastRequest("Pos/V2Distribute");
        // A range allot sends empty Ids, with the range in StartSn and EndSn, and -1 for both rate
        // ids since no rate was picked.
        assertEquals("", sent.get("Ids"));
        assertEquals("WPT20240009", sent.get("StartSn"));
        assertEquals("WPT20240012", sent.get("EndSn"));
        assertEquals("10013", sent.get("AgentId"));
        assertEquals("-1", sent.get("NorRateId"));
        assertEquals("-1", sent.get("ScanRateId"));
    }

    /** The SN range checks shared by the batch dialogs: the count, and submit refused at 0. */
    @Test
    public void snRangeCountsTheNumericTailsAndRefusesBadRanges() {
        TerminalManagerActivity terminals = openTerminals();
        click(terminals, R.id.tvCallBackBatch);
        type(terminals, R.id.tvStartSn, "AB12C0345");
        type(terminals, R.id.tvEndSn, "AB12C0400");
        // The count comes from the numeric tails of the two SNs: 0345 to 0400 gives 400 - 345 + 1
        // = 56.
        assertEquals("56", text(terminals, R.id.tvCount));
        type(terminals, R.id.tvEndSn, "AB12C0344");
        // An end below the start gives 0.
        assertEquals("0", text(terminals, R.id.tvCount));
        type(terminals, R.id.tvEndSn, "WPT2024000X");
        // An end whose tail is not a number gives 0.
        assertEquals("0", text(terminals, R.id.tvCount));
        type(terminals, R.id.tvEndSn, "");
        // An empty end also gives 0.
        assertEquals("0", text(terminals, R.id.tvCount));
        int before = server.requests().size();
        // Submit with a count of 0 shows the notice and sends nothing.
        click(terminals, R.id.btnSubmit);
        assertEquals("请输入正确的起始与结束编号", toast());
        assertEquals(before, server.requests().size());
    }

    @Test
    public void recallSelectedTerminalsAfterConfirmAndABatchByRange() {
        TerminalManagerActivity terminals = openTerminals();
        click(terminals, R.id.tvCallBack);
        assertEquals("请选择机具", toast());
        clickRow(terminals, "WPT20240001", R.id.imgCheck);
        clickRow(terminals, "WPT20240003", R.id.imgCheck);
        click(terminals, R.id.tvCallBack);
        assertTrue(screen(terminals).contains("是否回收选中机具?"));
        // The recall request is sent only after the confirm dialog is accepted.
        tap(terminals, "确定");
        // The checked ids are sent in one field, joined by commas.
        assertEquals("WPT20240001,WPT20240003", server.lastRequest("Pos/CallBack").get("Ids"));

        click(terminals, R.id.tvCallBackBatch);
        type(terminals, R.id.tvStartSn, "WPT20240021");
        type(terminals, R.id.tvEndSn, "WPT20240025");
        // A batch recall sends only the range, through its own endpoint.
        click(terminals, R.id.btnSubmit);
        Map<String, String> sent = server.lastRequest("Pos/BatchCallBack");
        assertEquals("WPT20240021", sent.get("StartSn"));
        assertEquals("WPT20240025", sent.get("EndSn"));
    }

    @Test
    public void changeOneTerminalsActivity() {
        TerminalManagerActivity terminals = openTerminals();
        clickRow(terminals, "WPT20240009", R.id.tvModify);
        // Opening the modify dialog for a row fetches the service list for that row's product
        // type.
        assertEquals("1", server.lastRequest("Pos/GetServiceList").get("PosType"));
        int before = server.requests().size();
        click(terminals, R.id.btnSubmit);
        assertEquals("no activity chosen: nothing sent", before, server.requests().size());
        click(terminals, R.id.tvActiveType);
        pick(terminals, "免押金版");
        click(terminals, R.id.btnSubmit);
        Map<String, String> sent = server.lastRequest("Pos/ChangeTerminal");
        assertEquals("WPT20240009", sent.get("TerminalId"));
        // The picked option's value is sent, not its label.
        assertEquals("3", sent.get("ActiveTypeValue"));
        assertEquals("操作成功", toast());
    }

    @Test
    public void batchChangeNeedsAnActivityAndSendsTheRange() {
        TerminalManagerActivity terminals = openTerminals();
        click(terminals, R.id.tvModifyActives);
        type(terminals, R.id.tvStartSn, "WPT20240009");
        type(terminals, R.id.tvEndSn, "WPT20240020");
        click(terminals, R.id.tvActiveType);
        // In the batch dialog, the activity picker also waits for a product type, and submit
        // without an activity is refused.
        assertEquals("请先选择产品类型", toast());
        click(terminals, R.id.btnSubmit);
        assertEquals("请选择活动类型", toast());
        click(terminals, R.id.tvPosType);
        pick(terminals, "云音箱");
        // Picking the product type reloads the service list for the new type.
        assertEquals("3", server.lastRequest("Pos/GetServiceList").get("PosType"));
        click(terminals, R.id.tvActiveType);
        pick(terminals, "199元押金版");
        click(terminals, R.id.btnSubmit);
        Map<String, String> sent = server.lastRequest("Pos/BatchChangeTerminal");
        assertEquals("WPT20240009", sent.get("StartSn"));
        assertEquals("WPT20240020", sent.get("EndSn"));
        assertEquals("2", sent.get("ActiveTypeValue"));
    }

    @Test
    public void unbindAfterTheConfirmDialog() {
        TerminalManagerActivity terminals = openTerminals();
        clickRow(terminals, "WPT20240002", R.id.tvUnBind);
        // Unbind shows a confirm dialog first, and the request goes out only after the apply
        // button is tapped.
        assertTrue(screen(terminals).contains("未产生交易的机器可解绑。"));
        tap(terminals, "申请解绑");
        Map<String, String> sent = server.lastRequest("Pos/Unbind");
        assertEquals("WPT20240002", sent.get("OldTerminalId"));
        // The terminal goes in OldTerminalId, and TerminalId is sent empty.
        assertEquals("", sent.get("TerminalId"));
        assertEquals("操作成功", toast());
    }

    @Test
    public void batchQrCodesAreMadeAndSavedAsImages() throws Exception {
        // The permission is granted up front so that saving does not stop at a permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Registers the provider under MediaStore's authority in place of Robolectric's. The saved
        // list is static and shared between tests, so it is cleared first.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        MediaStoreProvider.saved.clear();
        TerminalManagerActivity terminals = openTerminals();
        ((ViewGroup) terminals.findViewById(R.id.titleBar)).getChildAt(2).performClick();
        // The title bar's third child opens the batch QR dialog.
        settle();
        type(terminals, R.id.tvStartSn, "WPT20240021");
        type(terminals, R.id.tvEndSn, "WPT20240022");
        click(terminals, R.id.btnSubmit);
        Map<String, String> sent = server.lastRequest("Pos/GetV3CodeTerminalIds");
        assertEquals("WPT20240021", sent.get("StartSn"));
        assertEquals("WPT20240022", sent.get("EndSn"));
        // The dialog shows the first terminal of the range with a QR image already drawn.
        assertEquals("WPT20240021", text(terminals, R.id.tvSN));
        assertNotNull(((ImageView) last(terminals.getWindow().getDecorView(), R.id.imgQRCode)).getDrawable());

        click(terminals, R.id.btnSave);
        // Save is refused while the presenter has no background bitmap.
        assertEquals("样式图片尚未准备好，请稍候重试", toast());
        // The style background comes from the resource host, which is not reachable here: hand it over.
        Field bg = TerminalManagerP.class.getDeclaredField("bgBitmap");
        bg.setAccessible(true);
        // A blank bitmap is set on the presenter returned by getP(), so the next save has a
        // background to draw on.
        bg.set(terminals.getP(), Bitmap.createBitmap(664, 1000, Bitmap.Config.ARGB_8888));
        click(terminals, R.id.btnSave);
        // Each terminal in the range is saved as one image insert, in range order.
        assertEquals(Arrays.asList("WPT20240021", "WPT20240022"), MediaStoreProvider.saved);
        assertTrue(screen(terminals), screen(terminals).contains("保存完毕!"));
    }

    @Test
    public void rowQrButtonAsksForItsOwnCode() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        TerminalManagerActivity terminals = openTerminals();
        clickRow(terminals, "WPT20240008", R.id.tvQRCode);
        Map<String, String> sent = server.lastRequest("Pos/GetV3CodeTerminalIds");
        // A single row's QR code uses the same endpoint, with equal start and end.
        assertEquals("WPT20240008", sent.get("StartSn"));
        assertEquals("WPT20240008", sent.get("EndSn"));
    }

    /** MediaStore's images table for the save (in place of Robolectric's): records each name, writes the image to a file. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * The list is static so the test can read it without holding the provider instance
         * Robolectric creates.
         */
        static final List<String> saved = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Each insert records the display name and returns the uri with the new count
            // appended, so each image gets its own row uri.
            saved.add(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            return ContentUris.withAppendedId(uri, saved.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try {
                // Image bytes go to a temp file that is deleted when the JVM exits. The mode
                // string is turned into descriptor flags.
                File file = File.createTempFile("qrcode", ".png");
                file.deleteOnExit();
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
            } catch (IOException e) {
                // openFile may throw only FileNotFoundException, so an IOException is rethrown as
                // one.
                throw new FileNotFoundException(e.getMessage());
            }
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Queries are not supported and return null. The save path only inserts and opens
            // files.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // Nothing is ever deleted or updated, so both report 0 rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
