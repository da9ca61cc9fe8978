/*
 * Countdown that disables a text view at construction, shows the remaining seconds on each tick,
 * and re-enables it with the request-code prompt when finished. Callers must still call start().
 */
package com.soltebex.prototype.module.login.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class GisterTimeDown extends CountDownTimer {

    private TextView mTextView;

    public GisterTimeDown(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        mTextView = textView;
        mTextView.setEnabled(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, e.g. 59900 ms remaining shows as 59 seconds.
        String count = "已发送(" + millisUntilFinished / 1000 + "秒)";
        mTextView.setText(count);
    }

    @Override
    public void onFinish() {
        mTextView.setEnabled(true);
        mTextView.setText("获取验证码");
    }
}
