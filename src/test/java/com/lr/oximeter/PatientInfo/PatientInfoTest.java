/*
 * Exercises PatientInfoActivity and its barcode capture screen under Robolectric: saving to and
 * reloading from the "UserSettings" preferences, field validation, the discard-changes prompt and
 * filling the form from a scanned code. Each test builds a new activity with setup(), so its
 * fields load from whatever the preferences hold at that moment. Scanning is simulated by catching
 * the activity the scan icon starts for a result and feeding back a result intent built by ZXing's
 * CaptureManager; the last test runs BarcodeScanActivity itself to cover the camera permission
 * path.
 */
package com.lr.oximeter.PatientInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.lr.oximeter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PatientInfoTest {
    /**
     * The preferences the form loads from and saves to; tests check the PATIENT_INFO_ keys in it.
     */
    private final SharedPreferences userSettings =
            RuntimeEnvironment.getApplication().getSharedPreferences("UserSettings", Context.MODE_PRIVATE);

    /**
     * Reads a TextView's text as a plain String for comparison.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the field's text directly, which runs any text watchers on it at once.
     */
    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Taps the scan icon and hands back what the capture screen returns for a code holding {@code contents}. */
    private static void scan(PatientInfoActivity form, String contents) {
        // Tapping the icon must start BarcodeScanActivity for a result;
        // getNextStartedActivityForResult also removes that request from the shadow's queue.
        form.findViewById(R.id.imageView_scan).performClick();
        Intent capture = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(BarcodeScanActivity.class.getName(), capture.getComponent().getClassName());
        // CaptureManager.resultIntent packs the scanned text under Intents.Scan.RESULT; checking
        // it here means a failure points at the intent rather than at the form.
        Intent result = CaptureManager.resultIntent(new BarcodeResult(new Result(contents, null, null, BarcodeFormat.QR_CODE), null), null);
        assertEquals(contents, result.getStringExtra(Intents.Scan.RESULT));
        // receiveResult hands the form the same request it made, so its request code matches, with
        // RESULT_OK and the built result.
        shadowOf(form).receiveResult(capture, Activity.RESULT_OK, result);
    }

    @Test
    public void savesTheFormAndLoadsItAgain() {
        // The age warning starts INVISIBLE, which keeps its space in the layout.
        PatientInfoActivity form = Robolectric.buildActivity(PatientInfoActivity.class).setup().get();
        assertEquals(View.INVISIBLE, form.findViewById(R.id.textView_age_warning).getVisibility());
        type(form, R.id.editText_patient_id, "P-12");
        type(form, R.id.editText_name, "Ann Lee");
        type(form, R.id.editText_age, "42");
        type(form, R.id.editText_height, "165");
        // Tapping male then female leaves only female checked, and female is saved as gender "0".
        form.findViewById(R.id.radioButton_male).performClick();
        form.findViewById(R.id.radioButton_female).performClick();
        assertFalse(((RadioButton) form.findViewById(R.id.radioButton_male)).isChecked());
        // A valid form saves and finishes the activity.
        form.findViewById(R.id.button_save).performClick();
        assertTrue(form.isFinishing());
        assertEquals("P-12", userSettings.getString("PATIENT_INFO_ID", null));
        assertEquals("0", userSettings.getString("PATIENT_INFO_GENDER", null));

        // A second instance reads the saved values back into the fields and radio buttons.
        PatientInfoActivity again = Robolectric.buildActivity(PatientInfoActivity.class).setup().get();
        assertEquals("Ann Lee", text(again, R.id.editText_name));
        assertEquals("42", text(again, R.id.editText_age));
        assertTrue(((RadioButton) again.findViewById(R.id.radioButton_female)).isChecked());
        // With nothing changed, back finishes without a prompt.
        again.findViewById(R.id.back).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void invalidFieldsShowTheirWarningAndNothingIsSaved() {
        PatientInfoActivity form = Robolectric.buildActivity(PatientInfoActivity.class).setup().get();
        // An age of 201 is out of range, "12.5" is not a whole number and 999 raises no warning
        // for height; one invalid field is enough to block saving.
        type(form, R.id.editText_age, "201");
        type(form, R.id.editText_weight, "12.5");
        type(form, R.id.editText_height, "999");
        form.findViewById(R.id.button_save).performClick();
        assertFalse(form.isFinishing());
        assertEquals(View.VISIBLE, form.findViewById(R.id.textView_age_warning).getVisibility());
        assertEquals("Out of range", text(form, R.id.textView_age_warning));
        assertEquals("Numbers only", text(form, R.id.textView_weight_warning));
        assertEquals(View.INVISIBLE, form.findViewById(R.id.textView_height_warning).getVisibility());
        assertFalse(userSettings.contains("PATIENT_INFO_AGE"));
    }

    @Test
    public void leavingWithChangesAsksBeforeDiscarding() {
        // A stored name makes the form start non-empty, so clearing all differs from what was
        // saved.
        userSettings.edit().putString("PATIENT_INFO_NAME", "Ann Lee").commit();
        PatientInfoActivity form = Robolectric.buildActivity(PatientInfoActivity.class).setup().get();
        form.findViewById(R.id.button_clear_all).performClick();
        assertEquals("", text(form, R.id.editText_name));
        // Back with unsaved changes asks first; the negative button closes the prompt and keeps
        // the form open.
        form.findViewById(R.id.back).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Discard your changes?", shadowOf(ask).getTitle().toString());
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ask.isShowing());
        assertFalse(form.isFinishing());
        form.findViewById(R.id.back).performClick();
        // The positive button leaves without saving, so the stored name is unchanged.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.isFinishing());
        assertEquals("Ann Lee", userSettings.getString("PATIENT_INFO_NAME", null));
    }

    @Test
    public void aScannedJsonFillsTheFormAndPlainTextIsThePatientId() {
        PatientInfoActivity form = Robolectric.buildActivity(PatientInfoActivity.class).setup().get();
        // A field that the scanned JSON does not name keeps what was typed before the scan.
        type(form, R.id.editText_email, "ward3@example.org");
        // The JSON keys fill the matching fields, and gender "1" checks the male button.
        scan(form, "{\"patientId\":\"P-7\",\"name\":\"Bo Chen\",\"nurseName\":\"Eva\",\"height\":\"180\",\"weight\":\"75\",\"age\":\"60\",\"gender\":\"1\"}");
        assertEquals("P-7", text(form, R.id.editText_patient_id));
        assertEquals("Bo Chen", text(form, R.id.editText_name));
        assertEquals("Eva", text(form, R.id.editText_nurse_name));
        assertEquals("180", text(form, R.id.editText_height));
        assertEquals("60", text(form, R.id.editText_age));
        assertEquals("ward3@example.org", text(form, R.id.editText_email));
        assertTrue(((RadioButton) form.findViewById(R.id.radioButton_male)).isChecked());

        // Text that is not JSON only replaces the patient id and leaves the other fields as they
        // were.
        scan(form, "BED-42");
        assertEquals("BED-42", text(form, R.id.editText_patient_id));
        assertEquals("Bo Chen", text(form, R.id.editText_name));
    }

    @Test
    public void theCaptureScreenAsksForTheCameraAndReturnsNoResultWithoutIt() {
        PatientInfoActivity form = Robolectric.buildActivity(PatientInfoActivity.class).setup().get();
        // The scan request carries Intents.Scan.ACTION, which this test reuses to launch the
        // capture screen directly.
        form.findViewById(R.id.imageView_scan).performClick();
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(Intents.Scan.ACTION, request.getAction());

        // Building the capture screen with that same request intent runs it as the form would
        // start it.
        BarcodeScanActivity capture = Robolectric.buildActivity(BarcodeScanActivity.class, request).setup().get();
        DecoratedBarcodeView scanner = capture.findViewById(R.id.barcodeView);
        // The DecoratedBarcodeView holds the custom preview and viewfinder classes rather than the
        // library's own.
        assertTrue(scanner.getBarcodeView() instanceof CustomBarcodePreview);
        assertTrue(scanner.getViewFinder() instanceof CustomViewfinderView);
        // Starting the capture screen asks for the camera permission.
        assertEquals(Manifest.permission.CAMERA, shadowOf(capture).getLastRequestedPermission().requestedPermissions[0]);
        // Using CaptureManager's own request code routes the denial to its handler, which shows a
        // dialog; confirming it finishes with RESULT_CANCELED.
        capture.onRequestPermissionsResult(CaptureManager.getCameraPermissionReqCode(),
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(capture).getResultCode());
        // Passing the cancelled result back to the form leaves the patient id empty.
        shadowOf(form).receiveResult(request, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals("", text(form, R.id.editText_patient_id));

        // The capture screen's back button also finishes with RESULT_CANCELED.
        BarcodeScanActivity again = Robolectric.buildActivity(BarcodeScanActivity.class, request).setup().get();
        again.findViewById(R.id.back).performClick();
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }
}
