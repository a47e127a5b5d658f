/*
 * Launches the app the way the device launcher would. It reads the JSON answers from
 * stubs/switchkey.json, serves them through an HttpServer, resolves the launch intent from the
 * package manager and builds that activity class by name. After idling the main looper so posted
 * work runs, it saves the window and any latest dialog to target/screenshots/start.png and prints
 * the visible texts of both. The server is stopped in finally, so the port is released even when
 * launching or capturing throws.
 */
package com.skey.scannervip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (mvn test -Dtest=StartApp): with the switch-key stand-in serving
 * stubs/switchkey.json, starts the manifest's application and launcher activity as a phone does,
 * saves target/screenshots/start.png and prints the visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-port-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        String answers = new String(Files.readAllBytes(Paths.get("stubs/switchkey.json")), StandardCharsets.UTF_8);
        HttpServer server = AppTestSupport.startSwitchKey(answers);
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The class comes from the manifest's launch intent rather than a fixed type, so
            // changing the launcher activity needs no edit here.
            Activity activity = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            // Idling runs work the activity posted during startup, so the captured screen includes
            // any dialog it opens.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            File png = new File("target/screenshots/start.png");
            AppTestSupport.screenshot(activity.getWindow().getDecorView(), dialog, png);
            System.out.println("Screen: " + activity.getClass().getSimpleName() + ", saved as " + png.getAbsolutePath());
            for (String text : AppTestSupport.visibleTexts(activity.getWindow().getDecorView())) {
                System.out.println("  " + text);
            }
            // getLatestDialog can be null or already dismissed, so dialog texts are printed only
            // while one is showing.
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog:");
                for (String text : AppTestSupport.visibleTexts(dialog.getWindow().getDecorView())) {
                    System.out.println("  " + text);
                }
            }
        } finally {
            server.stop(0);
        }
    }
}
