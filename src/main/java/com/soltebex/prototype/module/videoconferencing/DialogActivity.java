package com.soltebex.prototype.module.videoconferencing;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by a push message that invites to a video talk; "ID" is the talk's video id.
 */
public class DialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new AlertDialog.Builder(this)
                .setTitle("视频会谈")
                .setMessage("您有一个视频会谈邀请：" + getIntent().getStringExtra("ID"))
                .setPositiveButton("确定", (dialog, which) -> finish())
                .setOnCancelListener(dialog -> finish())
                .show();
    }
}
