/*
 * Holds one sample, a timestamp in seconds with its SpO2 and heart rate, and formats the time on
 * demand.
 */
package com.lr.oximeter.Records;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class RecordDetailData {
    private String mTime;
    private int mSpO2;
    private int mHR;
    private long mLongTime;

    public String getTime() {
        // Seconds are scaled to milliseconds and shown as 24-hour HH:mm:ss in the device's default
        // time zone; the text is recomputed on every call and cached in mTime.
        Calendar timeCalendar = Calendar.getInstance();
        timeCalendar.setTimeInMillis(mLongTime * 1000);
        SimpleDateFormat fullTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        mTime = fullTimeFormat.format(timeCalendar.getTime());
        return mTime;
    }
    public long getTimeInSeconds(){
        return mLongTime;
    }
    public int getSpO2() {
        return mSpO2;
    }
    public int getHR() {
        return mHR;
    }

    RecordDetailData(long timeInSeconds, int spo2, int hr) {
        mSpO2 = spo2;
        mHR = hr;
        mLongTime = timeInSeconds;

    }
}
