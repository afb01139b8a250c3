package com.lr.oximeter.Records;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lr.oximeter.Common.CommonMethod;
import com.lr.oximeter.Common.SharedPreferenceUtil;
import com.lr.oximeter.R;
import com.lr.oximeter.webservice.AmorServerDataParse;
import com.lr.oximeter.webservice.MyCallback;
import com.lr.oximeter.webservice.RetrofitUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Record extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_data);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        int time = getIntent().getIntExtra("time", 0);
        if (SharedPreferenceUtil.getInstance(this).hasUser() && CommonMethod.isInternetConnected(this))
            downloadRecord(time);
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
                if (record != null) showRecord(record);
            }

            @Override
            public void onError(okhttp3.ResponseBody body, int errorCode) {
            }
        });
    }

    private void showRecord(RecordOverviewData record) {
        ((TextView) findViewById(R.id.date_time)).setText(record.getDate() + " " + record.getTime());
        ((TextView) findViewById(R.id.textView_patient_id)).setText(record.getPatientId());
        ((TextView) findViewById(R.id.textView_name)).setText(record.getName());
        ((TextView) findViewById(R.id.textView_nurse)).setText(record.getNurseName());
        String[] spo2 = record.getRawSpO2().split(","), hr = record.getRawHR().split(",");
        List<RecordDetailData> samples = new ArrayList<>();
        for (int i = 0; i < Math.min(spo2.length, hr.length); i++)
            samples.add(new RecordDetailData(record.getStartTimeInMillis() + (long) i * record.getStorageInterval(),
                    Integer.parseInt(spo2[i]), Integer.parseInt(hr[i])));
        RecyclerView list = findViewById(R.id.recordListRecycleView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new RecordDataAdapter(samples, record.getBound().split(",")));
    }
}
