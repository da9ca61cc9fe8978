package com.soltebex.prototype.common.widget.timer;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on the get-code button after a code was sent: the button is disabled and shows the
 * seconds left, then reads 获取验证码 again and can be tapped.
 */
public class VerifyCodeTimer extends CountDownTimer {
    private final TextView button;

    public VerifyCodeTimer(TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        button.setEnabled(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setText("已发送(" + millisUntilFinished / 1000 + "秒)");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("获取验证码");
    }
}
