package com.lr.oximeter;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lr.oximeter.device.StandInOximeter;
import com.lr.oximeter.server.CloudServerStandIn;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start: runs the app in its host, Robolectric. Launches the launcher activity, lets the app
 * route itself, prints each screen reached with its visible texts and writes a PNG of each under
 * target/screens/. Run with: mvn -B test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * JUnitCore honours the RunWith annotation, so the test still runs inside Robolectric. The
     * exit status is 1 when any failure was recorded.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(AppStart.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        File dir = new File("target/screens");
        // The result is ignored, so a folder that already exists is fine. If the folder can't be
        // made, the first PNG write throws and fails the test.
        dir.mkdirs();
        CloudServerStandIn.start();
        // Bluetooth on, its permissions allowed and two stand-in oximeters switched on before the
        // launch: a consented start lists them, a paired one shows the first one's readings.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
        StandInOximeter oximeter = new StandInOximeter("Oximeter A", "00:11:22:33:44:55", 1, 12);
        oximeter.advertise();
        new StandInOximeter("Oximeter B", "00:11:22:33:44:66", 1, 12).advertise();
        int[] pulse = new int[50];
        // One sine period spread over 50 samples, centred on 1750 with a swing of 1200. For
        // example, i = 0 gives 1750, i = 12 gives 2947, and i = 37 gives 552 after the int cast
        // truncates.
        for (int i = 0; i < pulse.length; i++) pulse[i] = (int) (1750 + 1200 * Math.sin(2 * Math.PI * i / pulse.length));
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override public void run() {
                // sendReading returns false until the app has connected and switched notifications
                // on, and that result is ignored. The task keeps reposting itself, so readings
                // start to flow as soon as the app subscribes.
                oximeter.sendReading(97, 72, pulse);
                handler.postDelayed(this, 1000);
            }
        });
        Activity activity = Robolectric.buildActivity(LogoActivity.class).setup().get();
        for (int screen = 1; activity != null && screen <= 10; screen++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            List<String> texts = new ArrayList<>();
            collectTexts(activity.getWindow().getDecorView(), texts);
            System.out.println("Screen " + screen + ": " + activity.getClass().getSimpleName() + " " + texts);
            View root = activity.getWindow().getDecorView();
            // createBitmap rejects a zero width or height, so a root that has not been laid out
            // still gets a 1×1 bitmap.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, screen + "_" + activity.getClass().getSimpleName() + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // This is null when the screen started no activity, and the loop then ends.
            Intent next = shadowOf(activity).getNextStartedActivity();
            activity = next == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    /**
     * Walks the views in pre-order. A view that is not VISIBLE hides its whole subtree, and empty
     * texts are skipped.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), texts);
    }
}
