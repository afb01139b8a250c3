/*
 * Checks that once a background thread throws, the app's default uncaught-exception handler writes
 * one crash log under the external files dir, posts a report to the server object started before
 * each test, and tries to exit the process. That exit is caught by a temporary SecurityManager, so
 * the test JVM keeps running.
 */
package com.lr.oximeter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lr.oximeter.server.CloudServerStandIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private CloudServerStandIn server;

    @Before
    public void setUp() throws Exception {
        server = CloudServerStandIn.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    @SuppressWarnings("removal")
    public void uncaughtExceptionWritesTheCrashFileAndPostsTheReport() throws Exception {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof DefaultExceptionHandler);
        SecurityManager previous = System.getSecurityManager();
        boolean[] exitCalled = {false};
        System.setSecurityManager(new SecurityManager() {
            // The permission checks are left empty so every other action the handler takes is
            // allowed and only exit is refused.
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkPermission(Permission perm, Object context) { }
            @Override public void checkExit(int status) {
                exitCalled[0] = true;
                // Throwing here stops System.exit from ending the JVM; the flag records that the
                // handler reached it.
                throw new SecurityException("exit kept from ending the test run");
            }
        });
        try {
            Thread crashing = new Thread(() -> { throw new IllegalStateException("sensor gone"); });
            crashing.start();
            // Waits up to 10 s for the thread, on which the handler runs before it ends.
            crashing.join(10000);
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(exitCalled[0]);

        // Exactly one file must exist, so leftover logs from an earlier run would fail the count.
        File[] logs = new File(context.getExternalFilesDir(null), "CrashLog").listFiles();
        assertEquals(1, logs.length);
        assertTrue(logs[0].getName().endsWith("_CrashLog.txt"));
        String text = new String(Files.readAllBytes(logs[0].toPath()));
        assertTrue(text.contains("App Name: com.lr.oximeter"));
        assertTrue(text.contains("java.lang.IllegalStateException: sensor gone"));

        // The report is polled for up to 10 s in 10 ms steps, since it may reach the server after
        // the thread ends; if none came, get(0) fails the test.
        for (long deadline = System.currentTimeMillis() + 10000; server.crashReports.isEmpty()
                && System.currentTimeMillis() < deadline; ) Thread.sleep(10);
        JSONObject report = server.crashReports.get(0);
        assertEquals("Oximeter", report.getString("name"));
        assertTrue(report.getString("info").contains("AppName=com.lr.oximeter"));
        assertTrue(report.getString("log").contains("IllegalStateException: sensor gone"));
        // date must be exactly fourteen digits.
        assertTrue(report.getString("date").matches("\\d{14}"));
    }
}
