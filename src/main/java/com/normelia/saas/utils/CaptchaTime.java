package com.normelia.saas.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时：创建即开始，每秒刷新一次。倒计时期间按钮不可点击并显示剩余秒数，
 * 结束后恢复可点击并还原原来的文字。
 */
public class CaptchaTime extends CountDownTimer {

    private final TextView textView;
    private final CharSequence originalText;

    public CaptchaTime(TextView textView, long seconds) {
        super(seconds * 1000L, 1000L);
        this.textView = textView;
        this.originalText = textView.getText();
        textView.setEnabled(false);
        textView.setText(seconds + "s");
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 向上取整，首个回调显示的是完整秒数
        textView.setText((millisUntilFinished + 999L) / 1000L + "s");
    }

    @Override
    public void onFinish() {
        textView.setText(originalText);
        textView.setEnabled(true);
    }
}
