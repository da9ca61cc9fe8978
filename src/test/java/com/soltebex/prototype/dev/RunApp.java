package com.soltebex.prototype.dev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.backend.StandInServer;

/**
 * Starts the app's launcher activity under Robolectric from a plain command, not from a test run:
 *
 *   mvn -q test-compile exec:java@run-app -Dapp.script="type input hello; click send; shot target/run/after.png; dump"
 *   java -cp "$(cat target/test-classpath.txt)" com.soltebex.prototype.dev.RunApp "click send; dump"
 *
 * main() runs this class with JUnitCore (so RobolectricTestRunner sets up the sandbox from
 * robolectric.properties and test_config.properties), the one @Test method launches the activity
 * that the manifest marks MAIN/LAUNCHER (app.starts times, in one app session), prints each
 * screen's views and texts, saves its picture under target/run/, and follows the screens it
 * starts. A script of steps (type ID TEXT | click ID) may act on the first screen.
 * The class name does not end in Test, so Surefire does not run it with the unit tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        if (args.length > 0) {
            System.setProperty("app.script", String.join(" ", args));
        }
        try {
            // the backend stand-in first, on a free port the app is pointed at
            StandInServer backend = StandInServer.fromSeedFile("stubs/server/seed.json");
            System.setProperty("tx.base.url", "http://127.0.0.1:" + backend.start(0) + "/");
            System.setProperty("tx.price.url", System.getProperty("tx.base.url"));
            System.out.println("RunApp: backend stand-in at " + System.getProperty("tx.base.url"));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        Result result = new JUnitCore().run(RunApp.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.out.println("RunApp: " + (result.wasSuccessful() ? "ok" : "FAILED"));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // the user grants what the manifest asks for, as on a device
        String[] permissions = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
        }
        int starts = Integer.parseInt(System.getProperty("app.starts", "1"));
        String script = System.getProperty("app.script", "");
        for (int start = 1; start <= starts; start++) {
            System.out.println("RunApp: start " + start + " of " + starts);
            Intent next = intent;
            for (int screen = 1; next != null && screen <= 5; screen++) {
                next = show(next, start + "-" + screen, screen == 1 ? script : "");
            }
        }
    }

    /**
     * Starts one screen, plays the script, waits two seconds, prints it and saves its picture;
     * answers the screen it started, if any.
     */
    private static Intent show(Intent intent, String name, String script) throws Exception {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("RunApp: launching " + type.getName());
        try (ActivityController<? extends Activity> controller =
                     Robolectric.buildActivity(type, intent).setup()) {
            Activity activity = controller.get();
            for (String step : script.split(";")) {
                String[] w = step.trim().split("\\s+", 3);
                switch (w[0]) {
                    case "":
                        break;
                    case "type":
                        ((TextView) view(activity, w[1])).setText(w.length > 2 ? w[2] : "");
                        break;
                    case "click":
                        view(activity, w[1]).performClick();
                        break;
                    default:
                        throw new IllegalArgumentException("unknown step: " + step);
                }
                ShadowLooper.idleMainLooper();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            for (int i = 0; i < 20; i++) {  // background work (images, network) posts back
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            dump(activity.getWindow().getDecorView(), 0);
            shot(activity, new File("target/run/screen-" + name + ".png"));
            return shadowOf(activity).getNextStartedActivity();
        }
    }

    private static View view(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View v = id == 0 ? null : activity.findViewById(id);
        if (v == null) {
            throw new IllegalArgumentException("no view with id " + idName);
        }
        return v;
    }

    private static void shot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("RunApp: wrote " + file + " (" + root.getWidth() + "x" + root.getHeight() + ")");
    }

    private static void dump(View v, int depth) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // ids made at run time have no name
            }
        }
        if (v instanceof TextView) {
            line.append(" \"").append(((TextView) v).getText()).append('"');
        }
        System.out.println(line);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1);
            }
        }
    }
}
