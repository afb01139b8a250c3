package com.lr.oximeter.Records;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import java.io.FileOutputStream;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScratchShotTest {
    void shot(Activity a, String name) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    @Test public void shots() throws Exception {
        new com.lr.oximeter.RecordDatabaseHelper(RuntimeEnvironment.getApplication()).addRecord(new RecordOverviewData(1700000000L, 0, "95,90,120,50", "93,89,0,97,96", "130,70,0,80,81", "P-7", 1, 180, 75, 40, 5,
                "Ann Lee", "Nurse Bo", "ann@example.com", "Oxi 1", "00:11:22:33:44:55"));
        com.lr.oximeter.Config.sUnreadRecordCount = 1;
        shot(Robolectric.buildActivity(RecordList.class).setup().get(), "list");
        shot(Robolectric.buildActivity(Record.class, new Intent().putExtra("time", 1700000000)).setup().get(), "detail");
    }
}
