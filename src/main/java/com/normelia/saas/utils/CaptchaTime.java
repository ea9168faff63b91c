package com.normelia.saas.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Verification code countdown: starts on creation and ticks every second. While counting, the button
 * is disabled and shows the seconds left; at the end it is enabled again with its original text.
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
        // Rounds up, so the first tick shows the full number of seconds
        textView.setText((millisUntilFinished + 999L) / 1000L + "s");
    }

    @Override
    public void onFinish() {
        textView.setText(originalText);
        textView.setEnabled(true);
    }
}
