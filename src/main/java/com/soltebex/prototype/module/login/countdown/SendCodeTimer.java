/*
 * Counts down on the text button used to request a verification code. It disables the button when
 * created, shows the remaining whole seconds on each tick, and re-enables the button with its
 * request label when time runs out. Callers still have to call start().
 */
package com.soltebex.prototype.module.login.countdown;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * @描述 计时器
 */

public class SendCodeTimer extends CountDownTimer {

    private TextView button;

    public SendCodeTimer(TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.button.setEnabled(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 59,400 ms left shows as 59 seconds.
        String text = "已发送(" + millisUntilFinished / 1000 + "秒)";
        button.setText(text);
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("获取验证码");
    }
}
