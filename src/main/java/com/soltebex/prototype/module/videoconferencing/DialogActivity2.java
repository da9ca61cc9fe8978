package com.soltebex.prototype.module.videoconferencing;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by the push message that a booked talk is about to begin.
 */
public class DialogActivity2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您有一个预约会谈即将开始")
                .setPositiveButton("确定", (dialog, which) -> finish())
                .setOnCancelListener(dialog -> finish())
                .show();
    }
}
