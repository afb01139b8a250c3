/*
 * Robolectric tests of the launch flow. The logo screen routes after a delay on the main looper,
 * going to the disclaimer, the device scan or the monitor depending on the consent flag in
 * UserSettings and a stored DEVICE_ADDRESS. When a device is paired, it also fills the static
 * Config counters. The disclaimer and tutorial screens are checked to store their result and move
 * on.
 */
package com.lr.oximeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds the logo screen, checks the version label, and advances the main looper clock by 3
     * seconds so the delayed routing runs. It then returns the intent the screen started and
     * checks that the screen is finishing.
     */
    private Intent splashRoute() {
        Activity logo = Robolectric.buildActivity(LogoActivity.class).setup().get();
        assertEquals("V1.0.0", ((TextView) logo.findViewById(R.id.textView_version)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(logo.isFinishing());
        return shadowOf(logo).getNextStartedActivity();
    }

    @Test
    public void splashOpensTheDisclaimerOnFirstStart() {
        assertEquals(DisclaimerActivity.class.getName(), splashRoute().getComponent().getClassName());
    }

    @Test
    public void splashOpensTheScanAfterConsent() {
        // With consent stored and no device address, the splash opens the scan.
        context.getSharedPreferences("UserSettings", Context.MODE_PRIVATE).edit().putBoolean("consent", true).commit();
        assertEquals(DeviceScanActivity.class.getName(), splashRoute().getComponent().getClassName());
    }

    @Test
    public void splashOpensTheMonitorWhenADeviceIsPairedAndCountsRecords() {
        // A stored address makes the splash mark the device paired and copy the database record
        // count (1) and the unread count (2) into Config.
        context.getSharedPreferences("DeviceInformation", Context.MODE_PRIVATE).edit().putString("DEVICE_ADDRESS", "00:11:22:33:44:55").commit();
        context.getSharedPreferences("RecordStatus", Context.MODE_PRIVATE).edit().putInt("UNREAD_RECORD_COUNT", 2).commit();
        new RecordDatabaseHelper(context).addRecord(new com.lr.oximeter.Records.RecordOverviewData(1700000000L));
        assertEquals(DeviceControlActivity.class.getName(), splashRoute().getComponent().getClassName());
        assertTrue(Config.sDevicePaired);
        assertEquals(1, Config.sTotalRecordCount);
        assertEquals(2, Config.sUnreadRecordCount);
    }

    @Test
    public void splashRoutesOncePerVisitAndNotOnceLeft() {
        ActivityController<LogoActivity> logo = Robolectric.buildActivity(LogoActivity.class).setup();
        // A pause and resume 2 seconds in, followed by 3 more seconds, still yields exactly one
        // start; the second read is null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        logo.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(DisclaimerActivity.class.getName(), shadowOf(logo.get()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(logo.get()).getNextStartedActivity());

        logo = Robolectric.buildActivity(LogoActivity.class).setup();
        // Destroying the screen 1 second in means no route is started even after the delay has
        // passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        logo.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNull(shadowOf(logo.get()).getNextStartedActivity());
    }

    @Test
    public void disclaimerAgreeStoresConsentAndOpensTheScan() {
        Activity disclaimer = Robolectric.buildActivity(DisclaimerActivity.class).setup().get();
        disclaimer.findViewById(R.id.button_agree).performClick();
        assertTrue(context.getSharedPreferences("UserSettings", Context.MODE_PRIVATE).getBoolean("consent", false));
        assertEquals(DeviceScanActivity.class.getName(), shadowOf(disclaimer).getNextStartedActivity().getComponent().getClassName());
        assertTrue(disclaimer.isFinishing());
    }

    @Test
    public void tutorialOkMarksThePairAndOpensTheMonitor() {
        // Cleared first so the assertion shows that the tutorial's OK set the flag.
        Config.sDevicePaired = false;
        Activity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        tutorial.findViewById(R.id.button_ok).performClick();
        assertTrue(Config.sDevicePaired);
        assertEquals(DeviceControlActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
    }
}
