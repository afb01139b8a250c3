/*
 * Covers the local record screens: RecordList rows from RecordDatabaseHelper, the Record detail
 * page for one start time, its PDF share, and the static statistics helpers on Record. Records are
 * written straight into the database through save, and each screen is built with Robolectric and
 * its main looper idled so adapters bind before rows are read. Rows are read with getChildAt, so
 * every row under test must be laid out on screen; the detail test asks for a 1000dp tall screen
 * for that.
 */
package com.lr.oximeter.Records;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lr.oximeter.R;
import com.lr.oximeter.RecordDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private static final long START = 1700000000L;

    /**
     * Only the start time and the SpO2 and heart-rate sample strings vary; the list's durations
     * and the detail's row times show samples spaced 5 s apart.
     */
    private void save(long start, String spo2, String hr) {
        new RecordDatabaseHelper(context).addRecord(new RecordOverviewData(start, 0, "95,90,120,50", spo2, hr, "P-7", 1, 180, 75, 40, 5,
                "Ann Lee", "Nurse Bo", "ann@example.com", "Oxi 1", "00:11:22:33:44:55"));
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private Activity openRecord() {
        // Three samples per channel, the last being 0 in both.
        save(START, "93,89,0", "130,70,0");
        // Record reads the start time from the int extra "time", so the seconds value is cast to
        // int.
        Intent intent = new Intent(context, Record.class).putExtra("time", (int) START);
        Activity record = Robolectric.buildActivity(Record.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return record;
    }

    @Test
    public void listShowsNewestFirstWithTheUnreadMarkAndATapOpensTheRecord() {
        save(START, "98", "70");
        save(START + 3600, "97", "71");
        // An unread count of 1 marks only the newest row.
        com.lr.oximeter.Config.sUnreadRecordCount = 1;
        Activity list = Robolectric.buildActivity(RecordList.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.findViewById(R.id.recordListRecycleView);
        assertEquals(2, rows.getChildCount());
        // Rows run newest first, and the time is the start in seconds times 1000 formatted as
        // HH:mm:ss in the default locale.
        String newest = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date((START + 3600) * 1000));
        assertEquals(newest, text(rows.getChildAt(0), R.id.time));
        // One sample every 5 s
        assertEquals("00:00:05", text(rows.getChildAt(0), R.id.duration));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.view_unread).getVisibility());
        assertEquals(View.INVISIBLE, rows.getChildAt(1).findViewById(R.id.view_unread).getVisibility());

        View first = rows.getChildAt(0);
        // A down and up at the centre of the first row make a tap, which should start Record with
        // that row's start time.
        float x = first.getX() + first.getWidth() / 2f, y = first.getY() + first.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(Record.class.getName(), opened.getComponent().getClassName());
        assertEquals(START + 3600, opened.getIntExtra("time", 0));
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void detailShowsThePatientAndTheSamplesWithTheirTimesAndColours() {
        Activity record = openRecord();
        View root = record.getWindow().getDecorView();
        assertEquals("Ann Lee", text(root, R.id.textView_name));
        assertEquals("P-7", text(root, R.id.textView_patient_id));
        // Gender 1 is shown as Male.
        assertEquals("Male", text(root, R.id.textView_gender));
        assertEquals("40", text(root, R.id.textView_age));
        assertEquals("180 cm / 75 kg", text(root, R.id.textView_height_weight));
        assertEquals("Nurse Bo", text(root, R.id.textView_nurse));

        RecyclerView rows = record.findViewById(R.id.recordListRecycleView);
        // The zero samples still get rows: three in all.
        assertEquals(3, rows.getAdapter().getItemCount());
        // In the second row SpO2 89 takes the warning colour and heart rate 70 the normal one; in
        // the first row SpO2 93 is normal and heart rate 130 is a warning.
        int warning = ContextCompat.getColor(context, R.color.watermelon), normal = ContextCompat.getColor(context, R.color.pinkish_grey);
        View second = rows.getChildAt(1);
        // The second sample's time is the start plus 5 s.
        assertEquals(new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date((START + 5) * 1000)), text(second, R.id.time));
        assertEquals("89", text(second, R.id.spo2_value));
        assertEquals(warning, ((TextView) second.findViewById(R.id.spo2_value)).getCurrentTextColor());
        assertEquals(normal, ((TextView) second.findViewById(R.id.hr_value)).getCurrentTextColor());
        assertEquals(normal, ((TextView) rows.getChildAt(0).findViewById(R.id.spo2_value)).getCurrentTextColor());
        assertEquals(warning, ((TextView) rows.getChildAt(0).findViewById(R.id.hr_value)).getCurrentTextColor());
    }

    @Test
    public void shareWritesAOnePagePdfAndOffersIt() throws Exception {
        Activity record = openRecord();
        // Share should start a chooser wrapping an ACTION_SEND whose stream is a URI from the
        // app's file provider.
        record.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(record).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.lr.oximeter.fileprovider", uri.getAuthority());
        // The shared file is looked up in the app's files directory by the URI's last path
        // segment.
        File file = new File(context.getFilesDir(), uri.getLastPathSegment());
        // ISO-8859-1 maps each byte to one char, so the PDF header and markers can be searched as
        // text.
        String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF-"));
        // The trailing space in "/Type /Page " keeps "/Type /Pages" from matching, so the split
        // count is the number of pages.
        assertEquals(1, pdf.split("/Type /Page ").length - 1);
    }

    @Test
    public void reportStatistics() {
        // parseSamples accepts spaces after commas, and valid drops the 0 sample.
        int[] spo2 = Record.valid(Record.parseSamples("97, 96,95,94,0,95,97,93,97"));
        assertArrayEquals(new int[]{97, 96, 95, 94, 95, 97, 93, 97}, spo2);
        assertEquals(96, Record.average(spo2)); // 95.5 rounds up
        assertEquals(93, Record.lowest(spo2));
        assertEquals(97, Record.highest(spo2));
        // The lowest of no samples is 0.
        assertEquals(0, Record.lowest(new int[0]));
        // 97 -> 94 falls 3 from the peak; 97 -> 93 falls 4
        assertEquals(2, Record.drops(spo2, 3));
        assertEquals(1, Record.drops(spo2, 4));
        // recovery to within 3 of the peak ends a drop; a new fall from there is a new one
        assertEquals(2, Record.drops(new int[]{97, 94, 95, 92}, 3));
        // a fall of 2 is none
        assertEquals(0, Record.drops(new int[]{97, 95, 97, 95}, 3));
        int[] ct = {91, 90, 89, 85};
        // Only values strictly below 90 count: 89 and 85, so 2.
        assertEquals(2, Record.countBelow(ct, 90));
        // 2 of 4 samples is 50 percent.
        assertEquals(50f, Record.percent(Record.countBelow(ct, 90), ct.length), 0.01);
        // 2 samples of 5 s each make 10 s.
        assertEquals("00:00:10", Record.duration(2, 5));
        // 2 drops in 720 samples of 5 s (one hour)
        assertEquals(2f, Record.perHour(2, 720, 5), 0.001);
        // With no samples the rate is 0 rather than a division by zero.
        assertEquals(0f, Record.perHour(2, 0, 5), 0.001);
    }
}
