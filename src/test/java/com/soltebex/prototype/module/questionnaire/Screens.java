package com.soltebex.prototype.module.questionnaire;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** What the tests of questions, questionnaires, scales and patients do on screens and H5 pages. */
public final class Screens {

    /**
     * Signs in through the login screen; screens started before are passed over first, so that
     * the login's own next screen is what tells it is done.
     */
    public static void signIn(boolean doctor, String user, String password) {
        while (shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // an earlier screen
        }
        com.soltebex.prototype.TestBackend.login(doctor, user, password);
    }

    public static int count(RecyclerView rv) {
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The row at the position, laid out as on a screen. */
    public static View row(RecyclerView rv, int position) {
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The position of the first row showing the text in one of its views, or -1. */
    public static int rowWithText(RecyclerView list, String shown) {
        for (int i = 0; i < count(list); i++) {
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            row(list, i).findViewsWithText(found, shown, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                return i;
            }
        }
        return -1;
    }

    public static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The screen the activity started next, which must be of the given class. */
    public static Intent started(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        StringBuilder passed = new StringBuilder();
        // screens started before (a login's main screen) are passed over
        while (intent != null && !screen.getName().equals(intent.getComponent().getClassName())) {
            passed.append(intent.getComponent().getClassName()).append(' ');
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertEquals("after " + passed, screen.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** Opens the screen the activity started next, as the system does. */
    public static <T extends Activity> T open(Activity from, Class<T> screen) {
        return Robolectric.buildActivity(screen, started(from, screen)).setup().get();
    }

    public static String loadedUrl(Activity web) {
        return shadowOf((WebView) web.findViewById(com.soltebex.prototype.R.id.webView)).getLastLoadedUrl();
    }

    /** The page at the URL, as the web view gets it. */
    public static String get(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        return read(c.getInputStream());
    }

    /**
     * What the H5 test page does on 提交: posts the chosen options to the server, then hands the
     * answer to the app's messageApp bridge. Returns the server's answer (JSON).
     */
    public static String submitTestPage(Activity web, String token, String qId, String vId, String answers)
            throws Exception {
        String base = System.getProperty("tx.base.url");
        HttpURLConnection c = (HttpURLConnection) new URL(base + "questionnaireStem/saveAnswer").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("token=" + token + "&qId=" + qId + "&vId=" + vId + "&answers=" + answers)
                    .getBytes(StandardCharsets.UTF_8));
        }
        String answer = new String(Base64.getDecoder().decode(read(c.getInputStream()).trim()), StandardCharsets.UTF_8);
        Object bridge = shadowOf((WebView) web.findViewById(com.soltebex.prototype.R.id.webView))
                .getJavascriptInterface("messageApp");
        java.lang.reflect.Method onClick = bridge.getClass().getMethod("onClick", String.class);
        onClick.setAccessible(true);
        onClick.invoke(bridge, answer);
        return answer;
    }

    /**
     * A call to the backend stand-in as the signed-in user, for data a test needs before it starts
     * (plain parameters, as the H5 pages send them). Returns the answer (JSON).
     */
    public static String post(String path, String params) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("tx.base.url") + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("token=" + com.soltebex.txutils.UserSession.getInstance().getToken() + "&" + params)
                    .getBytes(StandardCharsets.UTF_8));
        }
        return new String(Base64.getDecoder().decode(read(c.getInputStream()).trim()), StandardCharsets.UTF_8);
    }

    /** A query parameter of the URL. */
    public static String param(String url, String name) {
        for (String pair : url.substring(url.indexOf('?') + 1).split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return null;
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }
}
