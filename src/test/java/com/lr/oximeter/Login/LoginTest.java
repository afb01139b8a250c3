/*
 * Drives LoginActivity under Robolectric against a CloudServerStandIn started anew for each test,
 * covering sign-in, sign-up, the forgotten-password page and the legal page. Tests tap views by id
 * through click, which asserts the view is enabled and then drains the main looper so navigation
 * and listeners run before the next check. Server replies can come later, so tests poll with
 * waitFor until a dialog, toast, visibility change or finishing activity appears. Results are read
 * from the navigation destination, the "UserSettings" preferences and the accounts, records and
 * mails that the server object holds.
 */
package com.lr.oximeter.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;

import com.lr.oximeter.R;
import com.lr.oximeter.RecordDatabaseHelper;
import com.lr.oximeter.Records.RecordOverviewData;
import com.lr.oximeter.server.CloudServerStandIn;
import com.lr.oximeter.webservice.AmorServerDataParse;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Credentials shared by the tests; the sign-up test shows that this nine-character PWD passes
     * validation where "short" does not.
     */
    private static final String MAIL = "ann@example.com", PWD = "secret123";
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The preferences file the activity writes the signed-in user to; tests check its USER,
     * PASSWORD and ACCOUNT_VERIFIED keys.
     */
    private final SharedPreferences userSettings = context.getSharedPreferences("UserSettings", Context.MODE_PRIVATE);
    private CloudServerStandIn server;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        // A new server per test, so accounts added by one test are not seen by another; tearDown
        // stops it.
        server = CloudServerStandIn.start();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Generic so callers can assign the result to any View subclass without a cast; findViewById
     * gives null when the id is not in the current layout, so a wrong page shows up as a
     * NullPointerException.
     */
    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    /**
     * Asserting isEnabled first makes a test fail on a greyed-out button instead of clicking it
     * anyway, and idling the main looper runs posted work such as fragment navigation before the
     * next assertion.
     */
    private void click(int id) {
        assertTrue(view(id).isEnabled());
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setText runs the field's text watchers at once, which is why the sign-up tests can check
     * warning labels right after typing without idling the looper.
     */
    private void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    /**
     * Reads the id of the navigation graph's current destination from the activity's
     * NavHostFragment, so tests can tell which page is shown.
     */
    private int destination() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getNavController().getCurrentDestination().getId();
    }

    /**
     * Finds the ClickableSpan that covers the first occurrence of the string resource word inside
     * the TextView and calls its onClick directly, then idles so the navigation it triggers
     * completes. The text must be a Spanned or the cast fails; if the word is not in the text no
     * span is found and indexing [0] fails the test.
     */
    private void clickSpan(int id, int word) {
        Spanned text = (Spanned) ((TextView) view(id)).getText();
        int at = text.toString().indexOf(context.getString(word));
        text.getSpans(at, at, ClickableSpan.class)[0].onClick(view(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 10 s: each round idles the main looper so results posted back to it are
     * delivered, then sleeps 10 ms to let other work progress; once the deadline passes the assert
     * fails with "no reply in time".
     */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("no reply in time", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * The first click on btn_sign_in moves from the start screen to the sign-in page, and the
     * second, after both fields are filled, submits; the forgotten-password test relies on the
     * same first click.
     */
    private void signIn(String mail, String pwd) {
        click(R.id.btn_sign_in);
        type(R.id.editText_email, mail);
        type(R.id.editText_password, pwd);
        click(R.id.btn_sign_in);
    }

    @Test
    public void signInOffersSignUpForAnUnknownAccount() throws Exception {
        // The screen's own Back bar is its only title bar.
        assertNull(activity.getSupportActionBar());
        // No account exists on the server here, so sign-in must end in a dialog whose positive
        // button leads to sign-up.
        signIn(MAIL, PWD);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button's handler starts navigation; idling afterwards lets the fragment
        // transaction finish before destination() is read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.SignUpFragment, destination());
    }

    @Test
    public void signInWithAWrongPasswordShowsItsMessage() throws Exception {
        // The account exists with a different password, so login is refused: the activity stays
        // open and USER stays unset.
        server.addAccount(MAIL, "other1234", true);
        signIn(MAIL, PWD);
        waitFor(() -> view(R.id.tv_incorrect_password).getVisibility() == View.VISIBLE);
        assertFalse(activity.isFinishing());
        assertEquals("", userSettings.getString("USER", ""));
    }

    @Test
    public void signInStoresTheUserUploadsUnsentRecordsAndCloses() throws Exception {
        server.addAccount(MAIL, PWD, true);
        RecordDatabaseHelper database = new RecordDatabaseHelper(context);
        // Two records an hour apart, both still waiting to be sent, so a successful sign-in has to
        // upload both.
        for (long start : new long[]{1700000000L, 1700003600L}) {
            database.addRecord(new RecordOverviewData(start, 0, "90,100,50,120", "97,98,", "70,71,", "P1", 1, 170, 60, 40, 1, "Ann", "", "", "Oxi", "00:11"));
        }
        signIn(MAIL, PWD);
        // The checks below expect storing the user and uploading the records to be done by the
        // time the activity finishes.
        waitFor(activity::isFinishing);
        assertEquals(MAIL, userSettings.getString("USER", ""));
        assertEquals(PWD, userSettings.getString("PASSWORD", ""));
        assertTrue(userSettings.getBoolean("ACCOUNT_VERIFIED", false));
        // The server keeps each account's records by start time, so two entries means both uploads
        // arrived.
        assertEquals(2, server.accounts.get(MAIL).records.size());
        JSONObject uploaded = server.accounts.get(MAIL).records.get(1700000000L);
        // The stored SpO2 string "97,98," goes up without its trailing comma.
        assertEquals("97,98", uploaded.getString("VCBO_Source"));
        // The patient goes up under the names that the download reads.
        RecordOverviewData copy = AmorServerDataParse.record_parse(new JSONObject().put("data", uploaded));
        assertEquals("P1", copy.getPatientId());
        assertEquals("Ann", copy.getName());
        // Uploaded records are marked as sent, so nothing is left in the unsent list.
        assertTrue(database.getNeedSendSrvRecords().isEmpty());
    }

    /**
     * Ticks both boxes on the legal page, which the legal test shows is what enables btn_next,
     * then moves on to the sign-up form.
     */
    private void openSignUp() {
        click(R.id.btn_sign_up);
        ((CheckBox) view(R.id.checkbox_over_18)).setChecked(true);
        ((CheckBox) view(R.id.checkbox_agree_rules)).setChecked(true);
        click(R.id.btn_next);
        assertEquals(R.id.SignUpFragment, destination());
    }

    /**
     * Fills email, password and confirmation; the email and password ids are the same ones the
     * sign-in page uses.
     */
    private void fillSignUp(String mail, String pwd, String confirm) {
        type(R.id.editText_email, mail);
        type(R.id.editText_password, pwd);
        type(R.id.editText_confirm, confirm);
    }

    @Test
    public void signUpChecksTheFieldsRegistersWithThePatientInfoAndCloses() throws Exception {
        // Patient info saved beforehand becomes the account profile at registration; commit()
        // writes at once, so the values are there before sign-up reads them.
        userSettings.edit().putString("PATIENT_INFO_NAME", "Ann").putString("PATIENT_INFO_GENDER", "0")
                .putString("PATIENT_INFO_AGE", "30").putString("PATIENT_INFO_HEIGHT", "165").putString("PATIENT_INFO_WEIGHT", "55").commit();
        openSignUp();
        // "ann@" is rejected as an address, "short" as a password and "other" does not match it,
        // so all three warnings show and Next stays disabled.
        fillSignUp("ann@", "short", "other");
        assertEquals(View.VISIBLE, view(R.id.tv_invalid_email).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.tv_invalid_password).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.tv_invalid_confirm).getVisibility());
        assertFalse(view(R.id.btn_next).isEnabled());
        // The confirmation differs only by a trailing "4", so only the mismatch warning should
        // remain and Next stays disabled.
        fillSignUp(MAIL, PWD, PWD + "4");
        assertEquals(View.GONE, view(R.id.tv_invalid_email).getVisibility());
        assertEquals(View.GONE, view(R.id.tv_invalid_password).getVisibility());
        assertFalse(view(R.id.btn_next).isEnabled());
        type(R.id.editText_confirm, PWD);
        assertEquals(View.GONE, view(R.id.tv_invalid_confirm).getVisibility());
        // click asserts that Next is now enabled before pressing it.
        click(R.id.btn_next);
        waitFor(activity::isFinishing);
        assertEquals(MAIL, userSettings.getString("USER", ""));
        assertEquals(PWD, userSettings.getString("PASSWORD", ""));
        // The default passed here is true, so this passes only if false was actually stored for
        // the new, not yet verified account.
        assertFalse(userSettings.getBoolean("ACCOUNT_VERIFIED", true));
        CloudServerStandIn.Account account = server.accounts.get(MAIL);
        assertEquals(PWD, account.password);
        JSONObject accInfo = account.info.getJSONObject("AccInfo");
        assertEquals("Ann", accInfo.getString("Displayname"));
        assertEquals(0, accInfo.getInt("Gender"));
        // Age is sent as a birth year: an age of 30 becomes the current year minus 30, sent as a
        // string.
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 30), accInfo.getString("Birth"));
        // The stored height and weight strings reach the server as integers under VitalData.
        assertEquals(165, account.info.getJSONObject("VitalData").getInt("Height"));
        assertEquals(55, account.info.getJSONObject("VitalData").getInt("Weight"));
    }

    @Test
    public void signUpWithAnExistingAccountShowsTheServersReason() throws Exception {
        // The address is already registered, so registration should be refused with the
        // account_exists message as a toast.
        server.addAccount(MAIL, "other1234", true);
        openSignUp();
        fillSignUp(MAIL, PWD, PWD);
        click(R.id.btn_next);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(context.getString(R.string.account_exists), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The existing account keeps its original password, so the refused sign-up did not
        // overwrite it.
        assertEquals("other1234", server.accounts.get(MAIL).password);
        assertEquals("", userSettings.getString("USER", ""));
    }

    @Test
    public void forgotPasswordChecksTheAddressAsksForTheMailAndGoesBack() throws Exception {
        server.addAccount(MAIL, PWD, true);
        click(R.id.btn_sign_in);
        // The forgotten-password link is a span inside tv_forget_password on the sign-in page.
        clickSpan(R.id.tv_forget_password, R.string.forget_password);
        assertEquals(R.id.ForgetPasswordFragment, destination());
        // "ann@example" is rejected as an address, which also disables Send.
        type(R.id.editText_email, "ann@example");
        assertEquals(View.VISIBLE, view(R.id.tv_invalid_email).getVisibility());
        assertFalse(view(R.id.btn_send).isEnabled());
        type(R.id.editText_email, "bob@example.com");
        assertEquals(View.GONE, view(R.id.tv_invalid_email).getVisibility());
        // This address has no account on the server, so after the reply the invalid-address label
        // shows again and the page stays.
        click(R.id.btn_send);
        waitFor(() -> view(R.id.tv_invalid_email).getVisibility() == View.VISIBLE);
        type(R.id.editText_email, MAIL);
        click(R.id.btn_send);
        // A successful request returns to the sign-in page.
        waitFor(() -> destination() == R.id.SignInFragment);
        // The server recorded exactly one mail, for MAIL, and none for the unknown address.
        assertEquals(java.util.List.of("1:" + MAIL), server.mails);
        assertEquals(context.getString(R.string.reset_mail_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void legalPageNeedsBothBoxesAndShowsTheTermsAndPrivacyTexts() {
        // Next needs both boxes ticked, and unticking either one disables it again.
        click(R.id.btn_sign_up);
        assertFalse(view(R.id.btn_next).isEnabled());
        ((CheckBox) view(R.id.checkbox_agree_rules)).setChecked(true);
        assertFalse(view(R.id.btn_next).isEnabled());
        ((CheckBox) view(R.id.checkbox_over_18)).setChecked(true);
        assertTrue(view(R.id.btn_next).isEnabled());
        ((CheckBox) view(R.id.checkbox_agree_rules)).setChecked(false);
        assertFalse(view(R.id.btn_next).isEnabled());

        // Pairs of title and body string ids; each title is also the link text inside
        // tv_agree_rules that opens that page.
        int[][] pages = {{R.string.terms_of_service, R.string.legal_term_of_service_content},
                {R.string.legal_privacy_policy, R.string.legal_privacy_policy_content}};
        for (int[] page : pages) {
            clickSpan(R.id.tv_agree_rules, page[0]);
            assertEquals(R.id.PrivacyTermsFragment, destination());
            assertEquals(context.getString(page[0]), ((TextView) view(R.id.tv_title)).getText().toString());
            assertEquals(context.getString(page[1]), ((TextView) view(R.id.tv_text)).getText().toString());
            // Back must return to the legal page, or the next round's span would not be found.
            click(R.id.btn_back);
            assertEquals(R.id.LegalFragment, destination());
        }
    }
}
