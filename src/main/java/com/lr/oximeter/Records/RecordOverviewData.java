/*
 * Summarizes one recording: its start time, patient and device details, the raw SpO2 and
 * heart-rate series as comma-separated strings, and an unread flag. The full constructor derives
 * the displayed year, MM/dd date and HH:mm:ss time from the start seconds, using the device's
 * default time zone and locale. It also derives the duration text from the sample count times the
 * storage interval.
 */
package com.lr.oximeter.Records;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class RecordOverviewData implements Serializable {
    private long mStartTimeInSeconds;
    private String mDate;
    private int mYear;
    private String mTime;
    private int mId;
    private String mPatientId;
    private int mGender;
    private int mHeight;
    private int mWeight;
    private int mAge;
    private int mStorageInterval;
    private String mDuration;
    /**
     * Public and mutable: the list adapter reads it to style the row, and the list screen clears
     * it when a row is opened.
     */
    public boolean mUnread;
    private String mBound;
    private String mRawSpO2;
    private String mRawHR;
    private String mName;
    private String mNurseName;
    private String mEmail;
    private String mDeviceName;
    private String mDeviceMac;


    public long getStartTimeInSeconds(){return mStartTimeInSeconds;}
    public String getDate() {
        return mDate;
    }
    public int getYear() {
        return mYear;
    }
    public String getTime() {
        return mTime;
    }
    public int getId() {
        return mId;
    }
    public String getPatientId() {
        return mPatientId;
    }
    public int getGender() {
        return mGender;
    }
    public int getHeight() {
        return mHeight;
    }
    public int getWeight() {
        return mWeight;
    }
    public int getAge() {
        return mAge;
    }
    public int getStorageInterval() {
        return mStorageInterval;
    }
    public String getDuration() {
        return mDuration;
    }
    /**
     * Splits seconds into hours, minutes and seconds with no day rollover: 3725 gives 01:02:05 and
     * 90000 gives 25:00:00.
     */
    public void setDuration(int seconds) {
        int hour = seconds / 60 / 60;
        int second = seconds % 60;
        int minute = (seconds % 3600) / 60;
        mDuration = String.format(Locale.getDefault(),"%02d:%02d:%02d",hour, minute, second);
    }

    public RecordOverviewData(long timeInSeconds) {
        // Server rows carry only a start time; with no storage interval the duration reads
        // 00:00:00 until setDuration replaces it.
        this(timeInSeconds,0,"","","","",-1,-1,-1,-1,0,"","","","","");
    }

    /**
     * Stores every field as given; the one-argument constructor fills -1 for gender, height,
     * weight and age, and empty strings for the text fields.
     */
    public RecordOverviewData(long timeInSeconds, int id, String bound, String raw_spo2, String raw_hr, String patient_id, int gender, int height, int weight, int age, int interval, String name, String nurse_name, String email, String device, String mac) {
        mStartTimeInSeconds = timeInSeconds;

        Calendar dateCalendar = Calendar.getInstance();
        // The start time is in seconds, so it is scaled to milliseconds before the calendar fields
        // are read.
        dateCalendar.setTimeInMillis(timeInSeconds * 1000);
        mYear = dateCalendar.get(Calendar.YEAR);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd", Locale.getDefault());
        mDate = simpleDateFormat.format(dateCalendar.getTime());
        SimpleDateFormat fullTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        mTime = fullTimeFormat.format(dateCalendar.getTime());

        mId = id;
        mPatientId = patient_id;
        mGender = gender;
        mHeight = height;
        mWeight = weight;
        mAge = age;
        mStorageInterval = interval;
        mName = name;
        mNurseName = nurse_name;
        mEmail = email;
        mDeviceName = device;
        mDeviceMac = mac;
        mBound = bound;
        mRawSpO2 = raw_spo2;
        mRawHR = raw_hr;
        // split drops trailing empty strings, so "98,97,99" and "98,97,99," both count 3 samples,
        // while an empty string still yields one element. With 3 samples in each series and an
        // interval of 4, the duration is 12 seconds, shown as 00:00:12.
        String [] tempSpO2 = raw_spo2.split(",");
        String [] tempHr = raw_hr.split(",");
        // Duration is set only when both sample series have the same length, counting the storage
        // interval per sample; otherwise it stays null.
        if(tempSpO2.length == tempHr.length)
            setDuration(tempHr.length * interval);
    }
    public String getBound() {
        return mBound;
    }
    public String getRawSpO2(){
        return mRawSpO2;
    }
    public String getRawHR(){
        return mRawHR;
    }
    public String getName() {
        return mName;
    }
    public String getNurseName() {
        return mNurseName;
    }
    public String getEmail() {
        return mEmail;
    }
    public String getDeviceName() {
        return mDeviceName;
    }
    public String getDeviceMac() {
        return mDeviceMac;
    }
}
