/*
 * Runs a camera barcode scanner on top of CaptureActivity. It supplies its own layout, makes the
 * title bar's left button close the screen, and tunes decoding for Code 128 within a reduced scan
 * area. The base class calls initCameraScan, where the decode and camera settings are applied to
 * its CameraScan.
 */
package com.normelia.saas.uis;

import android.os.Bundle;

import com.normelia.saas.R;
import com.google.zxing.Result;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.king.zxing.CaptureActivity;
import com.king.zxing.DecodeConfig;
import com.king.zxing.DecodeFormatManager;
import com.king.zxing.analyze.MultiFormatAnalyzer;
import com.king.zxing.config.ResolutionCameraConfig;

public class BarCodeActivity extends CaptureActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TitleBar titleBar = findViewById(R.id.titleBar);
    titleBar.setOnTitleBarListener(new OnTitleBarListener() {
      @Override
      public void onLeftClick(TitleBar titleBar) {
        finish();
      }
    });
    // Gives the title bar room under the status bar and switches the status-bar text to dark.
    ImmersionBar.with(this)
        .titleBar(titleBar)
        .statusBarDarkFont(true, 0.2f)
        .init();
  }
  
  @Override
  public int getLayoutId() {
    return R.layout.bar_code_activity;
  }
  
  @Override
  public void initCameraScan() {
    super.initCameraScan();
    DecodeConfig decodeConfig = new DecodeConfig();
    // Limits decoding to Code 128 hints and scans only part of the frame. A ratio of 0.625 on a
    // 1080-pixel-wide preview gives an area about 675 pixels across.
    decodeConfig.setHints(DecodeFormatManager.CODE_128_HINTS)
        .setFullAreaScan(false)
        .setAreaRectRatio(0.625f)
        .setFullAreaScan(false);
    getCameraScan().setPlayBeep(true)
        .setVibrate(true)
        .setCameraConfig(new ResolutionCameraConfig(this))
        .setAnalyzer(new MultiFormatAnalyzer(decodeConfig))
        .setNeedAutoZoom(false)
        .setNeedTouchZoom(true)
        .setDarkLightLux(45f)
        .setBrightLightLux(100f)
        .bindFlashlightView(ivFlashlight)
        .setOnScanResultCallback(this)// 设置扫码回调
        .setAnalyzeImage(true);// 	设置是否分析图片
  }
  
  @Override
  public boolean onScanResultCallback(Result result) {
    // Returns whatever the base class decides for the scan result.
    return super.onScanResultCallback(result);
  }
}
