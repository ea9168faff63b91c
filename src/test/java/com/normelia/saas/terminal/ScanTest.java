package com.normelia.saas.terminal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.king.zxing.CameraScan;
import com.normelia.saas.AppTestBase;
import com.normelia.saas.uis.BarCodeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Issue 9: scanning a terminal's code (BarCodeActivity, zxing-lite's CaptureActivity). */
public class ScanTest extends AppTestBase {

    @Test
    public void scanResultIsReturnedToTheCaller() {
        agreed();
        BarCodeActivity scan = Robolectric.buildActivity(BarCodeActivity.class).setup().get();
        scan.onScanResultCallback(new Result("WPT20240009", null, null, BarcodeFormat.CODE_128));
        assertEquals("WPT20240009", CameraScan.parseScanResult(shadowOf(scan).getResultIntent()));
    }
}
