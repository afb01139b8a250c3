/*
 * Robolectric tests of the SpO2 and pulse-rate alarm bound screens. Each bound row holds an input
 * field; typing a value and sending the Done action makes the screen clamp it into the row's range
 * and write it back, and the tests read the shown text. Leaving with back saves a valid pair to
 * UserSettings. An invalid pair opens a stay-or-leave dialog, and leaving from it saves neither
 * value. The enable switches are checked to carry over to a newly built screen.
 */
package com.lr.oximeter.Settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lr.oximeter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsBoundsTest {
    /**
     * The screens save their bounds here; tests read it directly after back is pressed.
     */
    private final SharedPreferences userSettings =
            RuntimeEnvironment.getApplication().getSharedPreferences("UserSettings", Context.MODE_PRIVATE);

    /**
     * Each bound row is a layout containing a view with id input; searching inside the row picks
     * that row's field rather than the other row's field with the same id.
     */
    private static EditText field(Activity screen, int row) {
        return ((ViewGroup) screen.findViewById(row)).findViewById(R.id.input);
    }

    /** Types a value and presses Done, as the keyboard does. */
    private static String type(Activity screen, int row, String value) {
        EditText input = field(screen, row);
        input.setText(value);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Returns the text after Done, so the caller sees any clamped value the screen wrote back.
        return input.getText().toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void spo2ClampsAndSavesAValidPairOnBack() {
        // Lower defaults to 87. The lower range is 50 to 95, so an eleven-digit value becomes 95
        // and 10 becomes 50, while upper clamps to 100. Back then saves 50 and 100.
        SettingsSpO2 screen = Robolectric.buildActivity(SettingsSpO2.class).setup().get();
        assertEquals("87", field(screen, R.id.settings_lower_bound_value).getText().toString());
        assertEquals("SpO2 bounds", text(screen, R.id.title));
        assertEquals("Range: 50 to 95%", text(screen, R.id.lower_bound_range_hint));
        assertEquals("", text(screen, R.id.lower_bound_validation_warning));
        // Eleven digits exceed the int range, yet the screen still shows the maximum rather than
        // failing.
        assertEquals("95", type(screen, R.id.settings_lower_bound_value, "99999999999"));
        assertEquals("100", type(screen, R.id.settings_upper_bound_value, "99999999999"));
        assertEquals("50", type(screen, R.id.settings_lower_bound_value, "10"));
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(50, userSettings.getInt("LOWER_VALUE_SPO2", 0));
        assertEquals(100, userSettings.getInt("UPPER_VALUE_SPO2", 0));
    }

    @Test
    public void hrWithAnInvalidPairAsksToStayOrLeaveWithoutSaving() {
        SettingsHr screen = Robolectric.buildActivity(SettingsHr.class).setup().get();
        assertEquals("Pulse rate bounds", text(screen, R.id.title));
        assertEquals("Value", ((TextView) screen.findViewById(R.id.settings_lower_bound_value).findViewById(R.id.title)).getText().toString());
        // Pulse upper clamps 300 down to 275, and lower clamps 120 down to 110.
        assertEquals("275", type(screen, R.id.settings_upper_bound_value, "300"));
        assertEquals("110", type(screen, R.id.settings_lower_bound_value, "120"));
        assertEquals("", text(screen, R.id.lower_bound_validation_warning));
        // Upper 10 is clamped up to 75, which is below lower 110, so only the upper row warns.
        assertEquals("75", type(screen, R.id.settings_upper_bound_value, "10"));
        assertEquals("The upper bound must be above the lower bound.", text(screen, R.id.upper_bound_validation_warning));
        assertEquals("", text(screen, R.id.lower_bound_validation_warning));
        // Lower 74 against upper 75 is a gap of 1, not more than 2, so the warning moves to the
        // lower row and the upper row clears.
        assertEquals("74", type(screen, R.id.settings_lower_bound_value, "74"));
        assertEquals("The upper bound must be more than 2 above the lower bound.", text(screen, R.id.lower_bound_validation_warning));
        assertEquals("", text(screen, R.id.upper_bound_validation_warning));

        // Back with an invalid pair opens a dialog; stay closes it and keeps the screen open.
        screen.findViewById(R.id.back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.stay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(notice.isShowing());
        assertFalse(screen.isFinishing());

        // Leave finishes the screen without writing either pulse key.
        screen.findViewById(R.id.back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.leave).performClick();
        assertTrue(screen.isFinishing());
        assertFalse(userSettings.contains("LOWER_VALUE_HR"));
        assertFalse(userSettings.contains("UPPER_VALUE_HR"));
    }

    @Test
    public void enableSwitchesAreKept() {
        ActivityController<SettingsSpO2> controller = Robolectric.buildActivity(SettingsSpO2.class).setup();
        SettingsSpO2 screen = controller.get();
        ToggleButton lower = screen.findViewById(R.id.switch_lower_bound);
        ToggleButton upper = screen.findViewById(R.id.switch_upper_bound);
        // Defaults: lower alarm on, upper off; an off switch disables its row's field.
        assertTrue(lower.isChecked());
        assertFalse(upper.isChecked());
        assertFalse(field(screen, R.id.settings_upper_bound_value).isEnabled());
        lower.performClick();
        upper.performClick();
        // The first screen is paused and stopped before a second is built, so the flipped states
        // must be read back by the new instance.
        controller.pause().stop();
        SettingsSpO2 again = Robolectric.buildActivity(SettingsSpO2.class).setup().get();
        assertFalse(((ToggleButton) again.findViewById(R.id.switch_lower_bound)).isChecked());
        assertTrue(((ToggleButton) again.findViewById(R.id.switch_upper_bound)).isChecked());
        assertFalse(field(again, R.id.settings_lower_bound_value).isEnabled());
    }
}
