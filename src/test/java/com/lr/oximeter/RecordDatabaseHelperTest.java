/*
 * Checks RecordDatabaseHelper's upload bookkeeping: added records start as unsent and are listed
 * newest first, updateBOSendSrvEnd with 1 takes one out of that list while it stays readable by
 * start time, and deleteAllRecord empties both the count and the unsent list.
 */
package com.lr.oximeter;

import static org.junit.Assert.assertEquals;

import com.lr.oximeter.Records.RecordOverviewData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecordDatabaseHelperTest {
    @Test
    public void unsentRecordsMarkSentAndDeleteAll() {
        RecordDatabaseHelper db = new RecordDatabaseHelper(RuntimeEnvironment.getApplication());
        db.addRecord(new RecordOverviewData(100, 0, "95,90,120,50", "97,96", "70,71", "P-1", 0, 160, 50, 30, 1, "A", "N", "", "Oxi", "AA"));
        db.addRecord(new RecordOverviewData(200));
        List<RecordOverviewData> unsent = db.getNeedSendSrvRecords();
        assertEquals(2, unsent.size());
        assertEquals(200, unsent.get(0).getStartTimeInSeconds());

        // Marks record 200 as sent, leaving only record 100 to send.
        db.updateBOSendSrvEnd(200, 1);
        unsent = db.getNeedSendSrvRecords();
        assertEquals(1, unsent.size());
        assertEquals("97,96", unsent.get(0).getRawSpO2());
        assertEquals("P-1", db.getRecordOverviewData(100).getPatientId());

        db.deleteAllRecord();
        assertEquals(0, db.getRecordOverviewDataCount());
        assertEquals(0, db.getNeedSendSrvRecords().size());
    }
}
