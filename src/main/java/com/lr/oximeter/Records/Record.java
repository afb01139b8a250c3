/*
 * Loads one measurement and funnels it through showRecord. The source is the server when a user is
 * signed in and the device is online, and the local database otherwise. showRecord parses the
 * comma-separated SpO2 and heart-rate strings into fields that share() depends on. share() lays
 * the report layout out at the page width scaled by screen density and draws it into a one-page
 * PdfDocument. It writes that to app storage and offers a FileProvider URI through the chooser.
 * The static helpers compute the report figures from sample arrays in which 0 marks a missing
 * reading.
 */
package com.lr.oximeter.Records;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.lr.oximeter.Common.BaseActivity;
import com.lr.oximeter.Common.CommonMethod;
import com.lr.oximeter.Common.SharedPreferenceUtil;
import com.lr.oximeter.MainApplication;
import com.lr.oximeter.R;
import com.lr.oximeter.RecordDatabaseHelper;
import com.lr.oximeter.databinding.LayoutPdfSpo2Binding;
import com.lr.oximeter.databinding.RecordDataBinding;
import com.lr.oximeter.webservice.AmorServerDataParse;
import com.lr.oximeter.webservice.MyCallback;
import com.lr.oximeter.webservice.RetrofitUtil;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Shows one record, found by its start time in seconds (the `time` extra): patient information and
 * one row a sample; Share makes a PDF report of it and offers it to other apps.
 */
public class Record extends BaseActivity {
    /** The report page width in PDF points (A4); its height follows the content. */
    private static final int PAGE_WIDTH = 595;
    private RecordDataBinding binding;
    /**
     * Null until showRecord runs; share() does nothing before then.
     */
    private RecordOverviewData mRecord;
    /**
     * Index i holds the sample taken i storage intervals after the start time.
     */
    private int[] mSpO2;
    private int[] mHR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = RecordDataBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MainApplication.adjustFontScale(this, getResources().getConfiguration());
        ActionBar ab = getActionBar();
        if (ab != null) ab.hide();
        binding.back.setOnClickListener(view -> onBackPressed());
        binding.share.setOnClickListener(view -> share());
        binding.recordListRecycleView.setLayoutManager(new LinearLayoutManager(this));

        // An absent extra gives 0.
        int startTime = getIntent().getIntExtra("time", 0);
        // The server path returns early, so the local database is not consulted; if the download
        // fails, onError does nothing and the screen stays empty.
        if (SharedPreferenceUtil.getInstance(this).hasUser() && CommonMethod.isInternetConnected(this)) {
            downloadRecord(startTime);
            return;
        }
        RecordOverviewData record = new RecordDatabaseHelper(this).getRecordOverviewData(startTime);
        // With no local row for that start time, the screen stays unfilled and mRecord stays null.
        if (record != null) showRecord(record);
    }

    /**
     * Signed in, the record is read from the server by its start time.
     */
    private void downloadRecord(int time) {
        SharedPreferenceUtil sp = SharedPreferenceUtil.getInstance(this);
        RetrofitUtil.getInstance().downloadVCBOFileData(sp.getUser(), sp.getPassword(), time).enqueue(new MyCallback() {
            @Override
            public void onSuccess(JSONObject result, int httpResCode) {
                RecordOverviewData record = AmorServerDataParse.record_parse(result);
                // A null parse result leaves the screen unfilled.
                if (record != null) showRecord(record);
            }

            @Override
            public void onError(okhttp3.ResponseBody body, int errorCode) {
            }
        });
    }

    /** Fills the screen from one record, which Share then reports. */
    void showRecord(RecordOverviewData record) {
        mRecord = record;
        mSpO2 = parseSamples(record.getRawSpO2());
        mHR = parseSamples(record.getRawHR());
        binding.dateTime.setText(record.getYear() + "/" + record.getDate() + " " + record.getTime());
        binding.textViewName.setText(record.getName());
        binding.textViewPatientId.setText(record.getPatientId());
        binding.textViewGender.setText(gender(record.getGender()));
        binding.textViewAge.setText(number(record.getAge(), ""));
        binding.textViewHeightWeight.setText(number(record.getHeight(), " cm") + " / " + number(record.getWeight(), " kg"));
        binding.textViewNurse.setText(record.getNurseName());

        List<RecordDetailData> rows = new ArrayList<>();
        // Rows stop at the shorter array; each timestamp is the start plus i intervals, e.g. start
        // 1000 with interval 4 gives 1012 for sample 3.
        for (int i = 0; i < Math.min(mSpO2.length, mHR.length); i++)
            rows.add(new RecordDetailData(record.getStartTimeInSeconds() + (long) i * record.getStorageInterval(), mSpO2[i], mHR[i]));
        // The bound string is split on commas before it reaches the adapter.
        binding.recordListRecycleView.setAdapter(new RecordDataAdapter(rows, record.getBound().split(",")));
    }

    private void share() {
        // Nothing is reported until a record has been shown.
        if (mRecord == null) return;
        LayoutPdfSpo2Binding pdf = LayoutPdfSpo2Binding.inflate(getLayoutInflater());
        fillReport(pdf);
        float density = getResources().getDisplayMetrics().density;
        View page = pdf.getRoot();
        // The width is exactly PAGE_WIDTH points in pixels (1190 px at density 2); an unspecified
        // height lets the view take its natural height.
        page.measure(View.MeasureSpec.makeMeasureSpec(Math.round(PAGE_WIDTH * density), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Layout must follow measure and come before draw, or the children have no positions to
        // draw at.
        page.layout(0, 0, page.getMeasuredWidth(), page.getMeasuredHeight());

        PdfDocument document = new PdfDocument();
        PdfDocument.Page pdfPage = document.startPage(new PdfDocument.PageInfo.Builder(PAGE_WIDTH,
                (int) Math.ceil(page.getMeasuredHeight() / density), 1).create());
        // Scaling by 1/density maps the view's pixel coordinates onto the page's point
        // coordinates.
        pdfPage.getCanvas().scale(1 / density, 1 / density);
        page.draw(pdfPage.getCanvas());
        document.finishPage(pdfPage);
        // The name comes from the start time, so sharing the same record again overwrites its
        // earlier report.
        File file = new File(getFilesDir(), "report_" + mRecord.getStartTimeInSeconds() + ".pdf");
        try (FileOutputStream out = new FileOutputStream(file)) {
            document.writeTo(out);
        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure it returns before sharing; the finally block still closes the
            // document.
            return;
        } finally {
            document.close();
        }

        // The authority has to match a FileProvider the app declares that covers getFilesDir, or
        // getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, "com.lr.oximeter.fileprovider", file);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("application/pdf");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the URI without any storage permission of its own.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(send, getString(R.string.share_report)));
    }

    private void fillReport(LayoutPdfSpo2Binding pdf) {
        RecordOverviewData r = mRecord;
        label(pdf.textViewName, R.string.report_name, r.getName());
        label(pdf.textViewPatientId, R.string.report_patient_id, r.getPatientId());
        label(pdf.textViewGender, R.string.report_gender, gender(r.getGender()));
        label(pdf.textViewAge, R.string.report_age, number(r.getAge(), ""));
        label(pdf.textViewHeight, R.string.report_height, number(r.getHeight(), " cm"));
        label(pdf.textViewWeight, R.string.report_weight, number(r.getWeight(), " kg"));
        label(pdf.textViewNurse, R.string.report_nurse, r.getNurseName());
        label(pdf.textViewEmail, R.string.report_email, r.getEmail());
        label(pdf.textViewDeviceName, R.string.report_device, r.getDeviceName());
        label(pdf.textViewDeviceMac, R.string.report_address, r.getDeviceMac());
        label(pdf.textViewDate, R.string.report_date, r.getYear() + "/" + r.getDate());
        label(pdf.textViewTime, R.string.report_time, r.getTime() + " (" + r.getDuration() + ")");
        pdf.textViewVersion.setText("V" + MainApplication.getVersionName(this));

        int interval = r.getStorageInterval();
        // The statistics use only valid samples, while the two charts below use the raw arrays and
        // skip zeros themselves.
        int[] spo2 = valid(mSpO2), hr = valid(mHR);
        int under90 = countBelow(spo2, 90), drops3 = drops(spo2, 3), drops4 = drops(spo2, 4);
        titled(pdf.textViewAverageSpo2Title, pdf.textViewAverageSpo2, average(spo2) + " %");
        titled(pdf.textViewLowestSpo2Title, pdf.textViewLowestSpo2, lowest(spo2) + " %");
        // Time below 90 %: 30 such samples at a 4-second interval give 120 s, shown as 00:02:00.
        titled(pdf.textViewSpo290Title, pdf.textViewSpo290Time, duration(under90, interval));
        // CT90 is the share of valid samples below 90: 30 of 600 gives "5.0 %".
        titled(pdf.textViewCt90Title, pdf.textViewCt90, String.format(Locale.US, "%.1f %%", percent(under90, spo2.length)));
        titled(pdf.textViewSpo2Drop3Title, pdf.textViewSpo2Drop3Events, String.valueOf(drops3));
        titled(pdf.textViewSpo2Drop4Title, pdf.textViewSpo2Drop4Events, String.valueOf(drops4));
        // The rate uses the valid sample count as the duration: 12 drops over 600 samples at 4 s
        // (2400 s) give 18.0 per hour.
        titled(pdf.textViewOdi3EventsTitle, pdf.textViewOdi3Events, String.format(Locale.US, "%.1f", perHour(drops3, spo2.length, interval)));
        titled(pdf.textViewOdi4EventsTitle, pdf.textViewOdi4Events, String.format(Locale.US, "%.1f", perHour(drops4, spo2.length, interval)));
        titled(pdf.textViewAverageHeartRateTitle, pdf.textViewAverageHr, average(hr) + " bpm");
        titled(pdf.textViewHighHeartRateTitle, pdf.textViewHighHr, highest(hr) + " bpm");
        titled(pdf.textViewLowestHeartRateTitle, pdf.textViewLowestHr, lowest(hr) + " bpm");

        chart(pdf.lineChartSpo2, R.string.report_spo2_chart, mSpO2, interval, R.color.aqua_blue);
        chart(pdf.lineChartHr, R.string.report_hr_chart, mHR, interval, R.color.watermelon);
        List<Entry> distribution = new ArrayList<>();
        // Steps through each whole value from the lowest to the highest valid SpO2; the length
        // guard keeps an empty array (both bounds 0) from adding a point.
        for (int value = lowest(spo2); value <= highest(spo2) && spo2.length > 0; value++)
            distribution.add(new Entry(value, percent(countBelow(spo2, value + 1) - countBelow(spo2, value), spo2.length)));
        LineDataSet set = new LineDataSet(distribution, getString(R.string.spo2_unit));
        set.setColor(ContextCompat.getColor(this, R.color.aqua_blue));
        pdf.lineChartDistributionSpo2.setData(new LineData(set));
        pdf.lineChartDistributionSpo2.getDescription().setText(getString(R.string.report_distribution_chart));
    }

    /** The samples as a line over minutes from the start; missing readings (0) are left out. */
    private void chart(LineChart chart, int description, int[] samples, int interval, int color) {
        List<Entry> entries = new ArrayList<>();
        for (int i = 0; i < samples.length; i++)
            if (samples[i] > 0) entries.add(new Entry(i * interval / 60f, samples[i]));
        LineDataSet set = new LineDataSet(entries, "");
        set.setColor(ContextCompat.getColor(this, color));
        chart.setData(new LineData(set));
        chart.getDescription().setText(getString(description));
    }

    private void label(TextView view, int label, String value) {
        // One format string joins the label and the value.
        view.setText(getString(R.string.report_label_value, getString(label), value));
    }

    /** The value carries its title, so the separate title row is hidden. */
    private void titled(TextView title, TextView view, String value) {
        view.setText(getString(R.string.report_label_value, title.getText(), value));
        title.setVisibility(View.GONE);
    }

    private String gender(int gender) {
        // Only 0 and 1 map to text; any other code, such as -1 for unknown, shows empty.
        return gender == 0 ? getString(R.string.report_female) : gender == 1 ? getString(R.string.report_male) : "";
    }

    /** Unknown numbers are stored as -1 and shown empty. */
    private static String number(int value, String unit) {
        return value < 0 ? "" : value + unit;
    }

    /** Comma-separated samples; an empty string holds none. */
    static int[] parseSamples(String raw) {
        // Null or blank gives no samples; a non-numeric part makes parseInt throw
        // NumberFormatException.
        if (raw == null || raw.trim().isEmpty()) return new int[0];
        String[] parts = raw.split(",");
        int[] values = new int[parts.length];
        for (int i = 0; i < parts.length; i++) values[i] = Integer.parseInt(parts[i].trim());
        return values;
    }

    /** The samples with a reading; 0 marks a missing one. */
    static int[] valid(int[] samples) {
        int[] values = new int[samples.length];
        int n = 0;
        for (int v : samples) if (v > 0) values[n++] = v;
        // Compacts in one pass and trims to the count kept: [97, 0, 95] gives [97, 95].
        return Arrays.copyOf(values, n);
    }

    /** Rounded mean, 0 for no samples. */
    static int average(int[] values) {
        long sum = 0;
        for (int v : values) sum += v;
        // The sum is kept in a long so long recordings cannot overflow it; [97, 95, 96] gives 96.
        return values.length == 0 ? 0 : Math.round((float) sum / values.length);
    }

    static int lowest(int[] values) {
        // Starting at MAX_VALUE only when there are values means an empty array gives 0.
        int min = values.length == 0 ? 0 : Integer.MAX_VALUE;
        for (int v : values) min = Math.min(min, v);
        return min;
    }

    static int highest(int[] values) {
        // Starting at 0 gives 0 for an empty array; the valid samples passed in are all positive.
        int max = 0;
        for (int v : values) max = Math.max(max, v);
        return max;
    }

    /** Samples strictly below the bound: below 90 gives the time for CT90. */
    static int countBelow(int[] values, int bound) {
        int n = 0;
        for (int v : values) if (v < bound) n++;
        return n;
    }

    static float percent(int part, int whole) {
        // An empty whole gives 0 instead of dividing by zero.
        return whole == 0 ? 0 : 100f * part / whole;
    }

    /**
     * Desaturations: a fall of at least `points` below the peak, the top of the latest rise. The
     * event ends once SpO2 is back within `points` of that peak, which then restarts from there.
     */
    static int drops(int[] spo2, int points) {
        // Trace with points 3 on [97, 98, 96, 95, 96, 98, 94]: the peak rises to 98, 95 starts
        // event 1, 96 ends it with peak 96, 98 raises the peak again, and 94 starts event 2, so 2
        // is returned.
        int events = 0, peak = 0, previous = 0;
        boolean dropping = false;
        for (int v : spo2) {
            if (dropping) {
                if (peak - v < points) {
                    dropping = false;
                    // The peak restarts at the recovery value, not the old peak, so the next drop
                    // is measured from here until a rise lifts it.
                    peak = v;
                }
            } else if (v > previous) {
                peak = v;
            } else if (peak - v >= points) {
                events++;
                dropping = true;
            }
            previous = v;
        }
        return events;
    }

    /** Events per hour of samples taken every `interval` seconds (ODI3 / ODI4). */
    static float perHour(int events, int samples, int interval) {
        // A zero total duration gives 0 instead of dividing by zero.
        return samples * interval == 0 ? 0 : events * 3600f / (samples * interval);
    }

    /** Samples times the interval as hh:mm:ss. */
    static String duration(int samples, int interval) {
        // Hours are not wrapped at 24: 90,000 s prints as 25:00:00.
        int seconds = samples * interval;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
