/*
 * Stores measurement records in one SQLite table at schema version 1 and reads them back as
 * RecordOverviewData. addRecord replaces any row with the same start time and marks it unsent.
 * getNeedSendSrvRecords lists rows whose send_srv is still 0, and updateBOSendSrvEnd sets that
 * flag by start time. Every read goes through query, which returns rows newest first.
 */
package com.lr.oximeter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lr.oximeter.Records.RecordOverviewData;

import java.util.ArrayList;
import java.util.List;

/**
 * The measurements kept on the phone, one row a record, keyed by its start time in seconds.
 */
public class RecordDatabaseHelper extends SQLiteOpenHelper
{
    private static final String TABLE = "record";
    /**
     * Rows are read back in this order by index 0 to 15, in the order the RecordOverviewData
     * constructor takes them; send_srv is not listed, so it is never read back.
     */
    private static final String COLUMNS = "start_time, id, bound, raw_spo2, raw_hr, patient_id, gender, height, weight, age, storage_interval, name, nurse_name, email, device_name, device_mac";

    public RecordDatabaseHelper(Context context)
    {
        // Version 1 with an empty onUpgrade: raising the version would leave an existing table as
        // it is.
        super(context, "record.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL("CREATE TABLE " + TABLE + " (start_time INTEGER PRIMARY KEY, id INTEGER, bound TEXT, raw_spo2 TEXT, raw_hr TEXT,"
                + " patient_id TEXT, gender INTEGER, height INTEGER, weight INTEGER, age INTEGER, storage_interval INTEGER,"
                + " name TEXT, nurse_name TEXT, email TEXT, device_name TEXT, device_mac TEXT, send_srv INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
    }

    public void addRecord(RecordOverviewData data)
    {
        ContentValues values = new ContentValues();
        values.put("start_time", data.getStartTimeInSeconds());
        values.put("id", data.getId());
        values.put("bound", data.getBound());
        values.put("raw_spo2", data.getRawSpO2());
        values.put("raw_hr", data.getRawHR());
        values.put("patient_id", data.getPatientId());
        values.put("gender", data.getGender());
        values.put("height", data.getHeight());
        values.put("weight", data.getWeight());
        values.put("age", data.getAge());
        values.put("storage_interval", data.getStorageInterval());
        values.put("name", data.getName());
        values.put("nurse_name", data.getNurseName());
        values.put("email", data.getEmail());
        values.put("device_name", data.getDeviceName());
        values.put("device_mac", data.getDeviceMac());
        values.put("send_srv", 0);
        // CONFLICT_REPLACE deletes any row with the same start_time and inserts this one, so
        // saving a record twice keeps one row, and that row is unsent again.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public int getRecordOverviewDataCount()
    {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE);
    }

    /**
     * Newest first; the newest Config.sUnreadRecordCount records are marked unread.
     */
    public List<RecordOverviewData> getRecordOverviewData()
    {
        List<RecordOverviewData> list = query(null, null);
        // The list is already newest first, so the first entries are the newest: with
        // sUnreadRecordCount 3, ten rows mark indices 0 to 2, and two rows mark both.
        for (int i = 0; i < list.size() && i < Config.sUnreadRecordCount; i++)
            list.get(i).mUnread = true;
        return list;
    }

    public RecordOverviewData getRecordOverviewData(long startTime)
    {
        List<RecordOverviewData> list = query("start_time = ?", new String[]{String.valueOf(startTime)});
        // Returns null when no row has that start time; start_time is the primary key, so there is
        // at most one match.
        return list.isEmpty() ? null : list.get(0);
    }

    public List<RecordOverviewData> getNeedSendSrvRecords()
    {
        // The INTEGER affinity of send_srv converts the bound "0" to the number 0, so the
        // comparison matches unsent rows.
        return query("send_srv = ?", new String[]{"0"});
    }

    public void updateBOSendSrvEnd(long startTime, int flag)
    {
        ContentValues values = new ContentValues();
        values.put("send_srv", flag);
        // If no row has that start time, nothing changes and no error is raised.
        getWritableDatabase().update(TABLE, values, "start_time = ?", new String[]{String.valueOf(startTime)});
    }

    public void deleteAllRecord()
    {
        getWritableDatabase().delete(TABLE, null, null);
    }

    private List<RecordOverviewData> query(String selection, String[] args)
    {
        List<RecordOverviewData> list = new ArrayList<>();
        // try-with-resources closes the cursor even if a constructor call throws; splitting
        // COLUMNS on ", " yields the 16 column names.
        try (Cursor c = getReadableDatabase().query(TABLE, COLUMNS.split(", "), selection, args, null, null, "start_time DESC"))
        {
            while (c.moveToNext())
            {
                list.add(new RecordOverviewData(c.getLong(0), c.getInt(1), c.getString(2), c.getString(3), c.getString(4),
                        c.getString(5), c.getInt(6), c.getInt(7), c.getInt(8), c.getInt(9), c.getInt(10),
                        c.getString(11), c.getString(12), c.getString(13), c.getString(14), c.getString(15)));
            }
        }
        return list;
    }
}
