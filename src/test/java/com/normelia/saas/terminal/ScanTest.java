/*
 * Drives a scan round trip inside Robolectric. A screen first starts the scan activity for a
 * result. The scan helper then builds that activity from the captured intent, posts a decoded
 * zxing Result into the camera helper's private LiveData and replays the scan screen's result into
 * the caller. The helper takes the next started-for-result intent, so the caller must already have
 * asked for a scan, by a field tap or an icon tap. The three tests cover the filter's end SN
 * field, a batch dialog's ScanEditText icon and the merchant screen's terminal field, and each
 * checks that the code lands only in the field that asked.
 */
package com.normelia.saas.terminal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.normelia.saas.AppTestBase;
import com.normelia.saas.R;
import com.normelia.saas.recommend.MerchantActivity;
import com.normelia.saas.uis.BarCodeActivity;
import com.normelia.saas.uis.TerminalManagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

/** Scanning a terminal's code (BarCodeActivity, zxing-lite's CaptureActivity) into the field that asked. */
public class ScanTest extends AppTestBase {

    /** Opens the scan screen the caller started and hands it a decoded code the way its camera analysis does. */
    static void scan(Activity caller, String code) throws Exception {
        // This consumes the pending request. Calling scan without an earlier tap that started the
        // scanner leaves asked null, and the next line fails.
        ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        // The request code must match what the caller checks when the result comes back, so a
        // changed code shows up here before the result is replayed.
        assertEquals(99, asked.requestCode);
        // setup() runs create, start and resume, so the camera scan object exists before its field
        // is read.
        BarCodeActivity scan = Robolectric.buildActivity(BarCodeActivity.class, asked.intent).setup().get();
        settle();
        // The private field is looked up on the runtime class of getCameraScan(). If that class
        // has no such field, getDeclaredField throws NoSuchFieldException.
        Field live = scan.getCameraScan().getClass().getDeclaredField("mResultLiveData");
        live.setAccessible(true);
        ((MutableLiveData<Result>) live.get(scan.getCameraScan())).postValue(new Result(code, null, null, BarcodeFormat.CODE_128));
        // postValue only queues the update on the main looper. Idling the looper delivers the
        // Result to the observer, and the observer is what finishes the scan screen.
        shadowOf(Looper.getMainLooper()).idle();
        // Finishing shows the observer accepted the code and set a result. Otherwise the result
        // code and intent read below would be empty defaults.
        assertTrue(scan.isFinishing());
        // Robolectric does not pass results between activities by itself, so the scan screen's
        // result code and intent are handed to the caller against the original request intent.
        shadowOf(caller).receiveResult(asked.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        settle();
    }

    @Test
    public void scanFillsTheFilterSnField() throws Exception {
        TerminalManagerActivity terminals = TerminalTest.openTerminals();
        click(terminals, R.id.tvFilter);
        // Tapping the end SN field is what starts the scan request that scan() consumes.
        click(terminals, R.id.tvEndTerminalId);
        scan(terminals, "WPT20240009");
        assertEquals("WPT20240009", TerminalTest.text(terminals, R.id.tvEndTerminalId));
        // Only the field that asked is filled, so the start SN field stays empty.
        assertEquals("", TerminalTest.text(terminals, R.id.tvStartTerminalId));
    }

    /** ScanEditText: a tap on its right icon asks for a scan; the result fills that field and updates the count. */
    @Test
    public void scanEditTextIconScansIntoItsOwnFieldAndAnEmptyResultIsRefused() throws Exception {
        TerminalManagerActivity terminals = TerminalTest.openTerminals();
        click(terminals, R.id.tvCallBackBatch);
        TerminalTest.type(terminals, R.id.tvStartSn, "WPT20240001");
        // The end SN field is looked up in the open batch dialog, which sits over the screen,
        // rather than with findViewById on the activity.
        TextView end = (TextView) TerminalTest.last(terminals.getWindow().getDecorView(), R.id.tvEndSn);
        // The x position lands 2 pixels inside the right padding, next to the right edge where the
        // icon is drawn. The test expects an ACTION_UP there to count as a tap on the icon.
        float x = end.getWidth() - end.getPaddingRight() - 2;
        end.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 5, 0));
        settle();
        scan(terminals, "WPT20240010");
        assertEquals("WPT20240010", end.getText().toString());
        // Start WPT20240001 and end WPT20240010 give 10 - 1 + 1 = 10 terminals in the range.
        assertEquals("10", TerminalTest.text(terminals, R.id.tvCount));

        end.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 5, 0));
        settle();
        // The second icon tap's request is answered directly with RESULT_OK and an empty intent,
        // so no code comes back. The field must keep the code from the first scan.
        ShadowActivity.IntentForResult asked = shadowOf(terminals).getNextStartedActivityForResult();
        shadowOf(terminals).receiveResult(asked.intent, Activity.RESULT_OK, new Intent());
        assertEquals("扫码失败", toast());
        assertEquals("WPT20240010", end.getText().toString());
    }

    @Test
    public void merchantScreenScansIntoItsTerminalField() throws Exception {
        Activity home = login(MERCHANT, PASSWORD);
        // MerchantActivity is built straight from an intent with a "title" extra, not reached
        // through the home screen.
        MerchantActivity merchants = Robolectric.buildActivity(MerchantActivity.class,
                new Intent(home, MerchantActivity.class).putExtra("title", "商户")).setup().get();
        settle();
        TextView field = merchants.findViewById(R.id.etTerminalId);
        // The same right-edge tap as in the batch dialog starts the scan from the merchant's
        // terminal field.
        float x = field.getWidth() - field.getPaddingRight() - 2;
        field.onTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, 5, 0));
        settle();
        scan(merchants, "WPT20240021");
        assertEquals("WPT20240021", field.getText().toString());
    }
}
