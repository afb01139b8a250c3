/*
 * Checks that RecordList and Record read records from the signed-in account on a
 * CloudServerStandIn. Setup puts three records on the server at one, two and ten days before now,
 * each with three samples two seconds apart, and signs in through SharedPreferenceUtil. The list
 * should show only the two records inside the first week until a scroll to the end loads the next
 * page. Loading happens later than setup, so tests poll with AccountTest.waitUntil before reading
 * adapters.
 */
package com.lr.oximeter.Records;

import static com.lr.oximeter.Settings.AccountTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lr.oximeter.Common.SharedPreferenceUtil;
import com.lr.oximeter.R;
import com.lr.oximeter.server.CloudServerStandIn;

import org.json.JSONObject;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServerRecordsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private CloudServerStandIn server;
    /**
     * Now in seconds, the same unit as the records' start times.
     */
    private final long now = System.currentTimeMillis() / 1000L;

    @Before
    public void signIn() throws Exception {
        server = CloudServerStandIn.start();
        CloudServerStandIn.Account account = server.addAccount("ann@example.com", "secret123", true);
        // The ten-day-old record lies outside the first week, so it appears only on the second
        // page.
        for (long start : new long[]{now - 2 * 86400, now - 86400, now - 10 * 86400})
            account.records.put(start, new JSONObject().put("StartTimestamp", start).put("Duration", 3)
                    .put("PatientID", "P7").put("PatientName", "Ann").put("StorageInterval", 2)
                    .put("Bound", "100,90,120,50").put("VCBO_Source", "97,85,98").put("VCHR_Source", "60,61,130"));
        // Storing the user and password lets the screens fetch this account's records from the
        // server.
        SharedPreferenceUtil.getInstance(context).setUser("ann@example.com");
        SharedPreferenceUtil.getInstance(context).setPassword("secret123");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Sends one touch event at x = 20 and the given y, relative to the view that receives it.
     */
    private static void touch(View view, int action, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 20, y, 0));
    }

    @Test
    public void listShowsAWeekPerPageAndLoadsTheNextOnScrollingToTheEnd() throws Exception {
        Activity list = Robolectric.buildActivity(RecordList.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.recordListRecycleView);
        // The first page holds the two records from the last week.
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        // Dragging upward from 200 to 20 scrolls to the end of the list, which should load the
        // next page.
        touch(rows, MotionEvent.ACTION_DOWN, 200);
        touch(rows, MotionEvent.ACTION_MOVE, 100);
        touch(rows, MotionEvent.ACTION_MOVE, 20);
        touch(rows, MotionEvent.ACTION_UP, 20);
        // The third row is the ten-day-old record from the next page.
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        // 3 samples every 2 s
        assertEquals("00:00:06", ((TextView) rows.getChildAt(2).findViewById(R.id.duration)).getText().toString());

        View first = rows.getChildAt(0);
        // getTop is relative to the list, the same frame the touch coordinates use.
        float y = first.getTop() + first.getHeight() / 2f;
        touch(rows, MotionEvent.ACTION_DOWN, y);
        touch(rows, MotionEvent.ACTION_UP, y);
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(Record.class.getName(), open.getComponent().getClassName());
        // The first row is the newest record, one day old.
        assertEquals((int) (now - 86400), open.getIntExtra("time", 0));
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void recordDetailReadsTheRecordFromTheServer() throws Exception {
        // The local database is empty here, so what the detail shows must come from the server.
        Intent intent = new Intent(context, Record.class).putExtra("time", (int) (now - 86400));
        Activity record = Robolectric.buildActivity(Record.class, intent).setup().get();
        RecyclerView samples = record.findViewById(R.id.recordListRecycleView);
        waitUntil(() -> samples.getAdapter() != null);
        // Advances the looper clock by one second so delayed posts run before the rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Ann", ((TextView) record.findViewById(R.id.textView_name)).getText().toString());
        assertEquals("P7", ((TextView) record.findViewById(R.id.textView_patient_id)).getText().toString());
        assertEquals(3, samples.getAdapter().getItemCount());
        // SpO2 85 in the second sample takes the warning colour, as does heart rate 130 in the
        // third.
        TextView spo2 = samples.getChildAt(1).findViewById(R.id.spo2_value);
        assertEquals("85", spo2.getText().toString());
        assertEquals(context.getColor(R.color.watermelon), spo2.getCurrentTextColor());
        TextView hr = samples.getChildAt(2).findViewById(R.id.hr_value);
        assertEquals(context.getColor(R.color.watermelon), hr.getCurrentTextColor());
    }
}
