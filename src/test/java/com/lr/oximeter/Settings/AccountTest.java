/*
 * Robolectric tests of the signed-in account screens, run against the local server object from
 * CloudServerStandIn. Before each test, one unverified account is registered on that server, and
 * the same mail and password are stored through SharedPreferenceUtil, so Settings, AccountActivity
 * and ProfileActivity act as a signed-in user. Tests drive those screens with clicks and typed
 * text. They wait on background network work with waitUntil, then check both the server-side
 * account fields and the UserSettings preferences the screens write. The server is stopped after
 * every test, so each test starts with a fresh account.
 */
package com.lr.oximeter.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lr.oximeter.Common.SharedPreferenceUtil;
import com.lr.oximeter.R;
import com.lr.oximeter.RecordDatabaseHelper;
import com.lr.oximeter.Records.RecordOverviewData;
import com.lr.oximeter.server.CloudServerStandIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.function.BooleanSupplier;
import java.util.function.LongFunction;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Credentials registered on the server and stored locally in signIn; the tests compare
     * server-side state against these exact strings.
     */
    private static final String MAIL = "ann@example.com", PWD = "secret123";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The preference file the screens write profile fields into; tests read it directly to see
     * what was stored.
     */
    private final SharedPreferences prefs = context.getSharedPreferences("UserSettings", Context.MODE_PRIVATE);
    private CloudServerStandIn server;
    private CloudServerStandIn.Account account;

    /**
     * Runs before every test. The account is created unverified (third argument false) and the
     * local verified flag is set false to match, so each test starts unverified unless it sets
     * account.verified itself before building a screen.
     */
    @Before
    public void signIn() throws Exception {
        server = CloudServerStandIn.start();
        account = server.addAccount(MAIL, PWD, false);
        SharedPreferenceUtil.getInstance(context).setUser(MAIL);
        SharedPreferenceUtil.getInstance(context).setPassword(PWD);
        SharedPreferenceUtil.getInstance(context).setAccountVerified(false);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls the condition every 10 ms for up to 10 seconds. On each failed check it first asserts
     * the deadline has not passed, then drains the main looper so results that background network
     * threads post to the UI thread get delivered. Without idle() those callbacks would never run
     * and every wait would time out.
     */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (long deadline = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Sets the text directly; no editor action is sent, so only text watchers see the change.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Kept so a test can pause and resume the same Settings instance after settings() returns.
     */
    private ActivityController<Settings> settingsController;

    /**
     * Sets the profile JSON the server will return, then builds Settings. It waits until height
     * 170 appears in preferences before checking name and birth, and checks that the patient block
     * is hidden. Each row click is followed by exactly one getNextStartedActivity read, because
     * that call consumes the intent; reordering clicks and reads would pair the wrong intent with
     * each row.
     */
    private Activity settings() throws Exception {
        account.info = new JSONObject("{\"AccInfo\":{\"Displayname\":\"Ann\",\"Gender\":0,\"Birth\":\"1980\"},"
                + "\"VitalData\":{\"Height\":170,\"Weight\":60}}");
        settingsController = Robolectric.buildActivity(Settings.class).setup();
        Activity settings = settingsController.get();
        waitUntil(() -> "170".equals(prefs.getString("PATIENT_INFO_HEIGHT", "")));
        assertEquals("Ann", prefs.getString("PATIENT_INFO_NAME", ""));
        assertEquals("1980", prefs.getString("birth", ""));
        assertEquals(View.GONE, settings.findViewById(R.id.patient_information).getVisibility());
        assertFalse(settings.findViewById(R.id.title_user).isShown());
        settings.findViewById(R.id.settings_profile).performClick();
        assertEquals(ProfileActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.settings_account).performClick();
        assertEquals(AccountActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        return settings;
    }

    /**
     * The server account is still unverified, so the sign-in row reads Unverified in the red
     * colour resource.
     */
    @Test
    public void settingsSignedInShowsUnverifiedInRed() throws Exception {
        TextView label = settings().findViewById(R.id.tv_sign_in);
        assertEquals("Unverified", label.getText().toString());
        assertEquals(context.getColor(R.color.red), label.getCurrentTextColor());
    }

    @Test
    public void settingsSignedInHidesTheLabelOnceTheServerSaysVerified() throws Exception {
        // Set before settings() builds the screen, so the fetched state already says verified; the
        // label is hidden and the verified flag is stored locally.
        account.verified = true;
        Activity settings = settings();
        TextView label = settings.findViewById(R.id.tv_sign_in);
        assertEquals(View.GONE, label.getVisibility());
        assertTrue(SharedPreferenceUtil.getInstance(context).getAccountVerified());
        // Signed out, the row offers to sign in again.
        SharedPreferenceUtil.getInstance(context).clearUserData();
        // pause().resume() re-runs onResume on the same instance, so the label is refreshed from
        // the now-cleared user data.
        settingsController.pause().resume();
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("Sign in", label.getText().toString());
    }

    @Test
    public void accountSendsTheVerificationMail() throws Exception {
        // The account screen shows the stored mail and the unverified marker. Confirming the
        // dialog's positive button sends the request, and the test waits for the toast that
        // follows its reply.
        Activity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        assertEquals(MAIL, ((TextView) activity.findViewById(R.id.tv_email)).getText().toString());
        assertEquals("* Unverified", ((TextView) activity.findViewById(R.id.tv_unverified)).getText().toString());
        activity.findViewById(R.id.settings_verify).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        // The server's mails list holds exactly one entry, for this address.
        assertEquals("[0:" + MAIL + "]", server.mails.toString());
    }

    @Test
    public void changePasswordRefusesAWrongOldPasswordThenStoresTheNewOne() throws Exception {
        Activity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // Runs pending main-looper work before the form's three fields are looked up.
        activity.findViewById(R.id.settings_change_password).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Every password field must mask its input.
        for (int id : new int[]{R.id.editText_old_password, R.id.editText_new_password, R.id.editText_confirm})
            assertTrue(((EditText) activity.findViewById(id)).getTransformationMethod() instanceof PasswordTransformationMethod);
        type(activity, R.id.editText_old_password, "wrongpass1");
        type(activity, R.id.editText_new_password, "newpass123");
        type(activity, R.id.editText_confirm, "newpass123");
        // With all three fields filled and the new password matching the confirmation, Done is
        // enabled.
        assertTrue(activity.findViewById(R.id.btn_done).isEnabled());
        activity.findViewById(R.id.btn_done).performClick();
        TextView invalidOld = activity.findViewById(R.id.tv_invalid_old_password);
        waitUntil(() -> invalidOld.getText().toString().equals("The old password is wrong."));
        // The refused attempt leaves the server password unchanged.
        assertEquals(PWD, account.password);

        // Only the old password is retyped; the new and confirm fields still hold newpass123 from
        // the first attempt.
        type(activity, R.id.editText_old_password, PWD);
        activity.findViewById(R.id.btn_done).performClick();
        // Success shows first in the locally stored password and is then confirmed on the server.
        waitUntil(() -> SharedPreferenceUtil.getInstance(context).getPassword().equals("newpass123"));
        assertEquals("newpass123", account.password);
        shadowOf(Looper.getMainLooper()).idle();
        // Once the pending UI work has run, btn_done is no longer in the activity's view tree, so
        // the form has closed.
        assertNull(activity.findViewById(R.id.btn_done));
    }

    @Test
    public void signOutUploadsUnsentRecordsThenClearsAndCloses() throws Exception {
        RecordDatabaseHelper db = new RecordDatabaseHelper(context);
        // Builds a record for a given start time; only the start time differs between the two
        // records, and the server keys uploads by it.
        LongFunction<RecordOverviewData> record = start -> new RecordOverviewData(start, 0, "100,90,120,50", "97,98,", "60,61,", "P1", 1, 170, 60, 40, 1, "Ann", "", "", "Oxi", "00:11");
        db.addRecord(record.apply(1700000000L));
        Activity activity = Robolectric.buildActivity(AccountActivity.class).setup().get();
        // The password was changed elsewhere: the server refuses the upload, so nothing is cleared.
        account.password = "changedElsewhere1";
        // The wait ends when the view with id animIcon has left the view tree, which happens after
        // the refused upload has been handled.
        activity.findViewById(R.id.settings_sign_out).performClick();
        waitUntil(() -> activity.findViewById(R.id.animIcon) == null);
        // A refused upload sends nothing, keeps the local record and user data, and leaves the
        // screen open.
        assertTrue(account.records.isEmpty());
        assertEquals(1, db.getRecordOverviewDataCount());
        assertTrue(SharedPreferenceUtil.getInstance(context).hasUser());
        assertFalse(activity.isFinishing());

        // Restoring the password lets the upload succeed; a second record is added so that both
        // must be sent.
        account.password = PWD;
        db.addRecord(record.apply(1700100000L));
        activity.findViewById(R.id.settings_sign_out).performClick();
        waitUntil(activity::isFinishing);
        // Both start times reached the server; this is the key order of the server's map.
        assertEquals("[1700100000, 1700000000]", account.records.keySet().toString());
        // The server's VCBO_Source lacks the trailing comma of the stored "97,98," string.
        assertEquals("97,98", account.records.get(1700000000L).getString("VCBO_Source"));
        // Local records and user data are cleared only after the upload succeeded.
        assertEquals(0, db.getRecordOverviewDataCount());
        assertFalse(SharedPreferenceUtil.getInstance(context).hasUser());
    }

    @Test
    public void profileLoadsChecksAndSavesToTheServer() throws Exception {
        // Birth is stored as a year, so the shown age comes from the current year. A birth year of
        // year - 40 shows 40, and typing 41 must store year - 41.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // commit() writes synchronously, so ProfileActivity reads these values when it is created.
        prefs.edit().putString("PATIENT_INFO_NAME", "Ann").putString("PATIENT_INFO_GENDER", "0")
                .putString("birth", String.valueOf(year - 40)).putString("PATIENT_INFO_HEIGHT", "170")
                .putString("PATIENT_INFO_WEIGHT", "60").commit();
        Activity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertEquals("Ann", ((EditText) activity.findViewById(R.id.editText_name)).getText().toString());
        assertEquals("40", ((EditText) activity.findViewById(R.id.editText_age)).getText().toString());
        // Stored gender "0" checks the female button; later, male is saved as "1" and 1.
        assertTrue(((android.widget.RadioButton) activity.findViewById(R.id.radioButton_female)).isChecked());

        // 1000 is outside the accepted height range, so save shows the warning and the activity
        // stays open.
        type(activity, R.id.editText_height, "1000");
        activity.findViewById(R.id.btn_save).performClick();
        TextView warning = activity.findViewById(R.id.textView_height_warning);
        assertEquals(View.VISIBLE, warning.getVisibility());
        assertEquals("Out of range", warning.getText().toString());

        type(activity, R.id.editText_height, "171");
        type(activity, R.id.editText_age, "41");
        activity.findViewById(R.id.radioButton_male).performClick();
        assertFalse(((android.widget.RadioButton) activity.findViewById(R.id.radioButton_female)).isChecked());
        // Save sends the profile to the server and finishes once done. The checks then read
        // account.info as the server holds it, and the preferences the screen rewrote.
        activity.findViewById(R.id.btn_save).performClick();
        waitUntil(activity::isFinishing);
        JSONObject info = account.info;
        assertEquals(String.valueOf(year - 41), info.getJSONObject("AccInfo").getString("Birth"));
        assertEquals(1, info.getJSONObject("AccInfo").getInt("Gender"));
        assertEquals(171, info.getJSONObject("VitalData").getInt("Height"));
        assertEquals("171", prefs.getString("PATIENT_INFO_HEIGHT", ""));
        assertEquals("1", prefs.getString("PATIENT_INFO_GENDER", ""));
    }
}
