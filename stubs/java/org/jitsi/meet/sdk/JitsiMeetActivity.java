/*
 * Stand-in for the Jitsi Meet SDK's JitsiMeetActivity: the meeting screen. The stand-in joins no
 * call; it shows the meeting's address (server and room, the room's own URL when it is one) and
 * its switched-off features, and a button that leaves the meeting. The app's manifest declares
 * it (org.jitsi.meet.sdk.JitsiMeetActivity); launch starts it with the extras "url" (the server
 * URL and room; where neither the options nor the defaults set a server, the app's base URL
 * setting, tx_base_url or tx.base.url, which points at this machine) and "flags".
 */
package org.jitsi.meet.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.TreeSet;

public class JitsiMeetActivity extends Activity {
    public static void launch(Context context, JitsiMeetConferenceOptions options) {
        JitsiMeetConferenceOptions defaults = JitsiMeet.getDefaultConferenceOptions();
        String server = options.getServerURL() != null ? options.getServerURL().toString()
                : defaults != null && defaults.getServerURL() != null ? defaults.getServerURL().toString() : defaultServer();
        String room = options.getRoom() != null ? options.getRoom() : defaults != null ? defaults.getRoom() : null;
        String url = server == null || (room != null && room.contains("://")) ? room
                : server.replaceAll("/+$", "") + "/" + (room == null ? "" : room);
        Bundle flags = new Bundle();
        if (defaults != null) {
            flags.putAll(defaults.getFeatureFlags());
        }
        flags.putAll(options.getFeatureFlags());
        Intent intent = new Intent(context, JitsiMeetActivity.class)
                .putExtra("url", url)
                .putExtra("flags", flags);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The meeting server where the app names none: the app's own server setting (TxConfiguration's
     * baseUrl: the string tx_base_url, or the system property tx.base.url), on this machine.
     */
    private static String defaultServer() {
        com.soltebex.txutils.TxConfiguration config = com.soltebex.txutils.TxManager.getInstance().getConfig();
        return config == null ? null : config.baseUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        Bundle flags = getIntent().getBundleExtra("flags");
        ArrayList<String> off = new ArrayList<>();
        if (flags != null) {
            for (String flag : new TreeSet<>(flags.keySet())) {
                if (!flags.getBoolean(flag)) {
                    off.add(flag);
                }
            }
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView room = new TextView(this);
        room.setText("视频会议 " + url);
        TextView features = new TextView(this);
        features.setText(off.isEmpty() ? "" : "已关闭: " + String.join(", ", off));
        Button leave = new Button(this);
        leave.setText("离开会议");
        leave.setOnClickListener(v -> finish());
        root.addView(room);
        root.addView(features);
        root.addView(leave);
        setContentView(root);
    }
}
