/*
 * Heart-rate limits screen built on SettingsBoundValues. After super.onCreate has wired the views,
 * it loads the toggles and bounds from UserSettings (both on, 50 and 200 by default), sets the
 * ranges 30–110 and 75–275, fills in title, unit and range hints, then sets the toggles, which
 * updates the field states. Back saves the values only when the validation flags allow; the toggle
 * states are saved in onStop.
 */
package com.lr.oximeter.Settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lr.oximeter.MainApplication;
import com.lr.oximeter.R;

public class SettingsHr extends SettingsBoundValues {
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	
		MainApplication.adjustFontScale(this, getResources().getConfiguration());
		
		mLowerBoundEnabled = mUserSettings.getBoolean("LOWER_BOUND_ENABLED_HR", true);
		mUpperBoundEnabled = mUserSettings.getBoolean("UPPER_BOUND_ENABLED_HR", true);
		
        mValueLowerBound = mUserSettings.getInt("LOWER_VALUE_HR", 50);
        mValueUpperBound = mUserSettings.getInt("UPPER_VALUE_HR", 200);
        
        // Start as valid so back can save when nothing was edited.
        mValidationLowerBound = true;
        mValidationUpperBound = true;

        // Ranges used by the validation clamps and by back; the defaults 50 and 200 lie inside
        // them.
        mMinLower = 30;
		mMaxLower = 110;
        mMinUpper = 75; 
        mMaxUpper = 275;
        
        // Back
		this.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Clamps again before saving because values loaded from preferences never went
				// through validation; a stored upper of 300 would be saved as 275.
				if (mValidationLowerBound && mValidationUpperBound) {
					if (mValueLowerBound < mMinLower) { mValueLowerBound = mMinLower; }
					else if (mValueLowerBound > mMaxLower) { mValueLowerBound = mMaxLower; }
					if (mValueUpperBound < mMinUpper) { mValueUpperBound = mMinUpper; }
					else if (mValueUpperBound > mMaxUpper) { mValueUpperBound = mMaxUpper; }
					mUserSettings.edit().putInt("LOWER_VALUE_HR", mValueLowerBound).apply();
					mUserSettings.edit().putInt("UPPER_VALUE_HR", mValueUpperBound).apply();
					
					SettingsHr.this.finish();
				} else {
					// Validation failed: nothing is saved and the screen stays open.
					showNoticeDialog();
				}
			}
		});
		
		TextView title = this.findViewById(R.id.title);
		title.setText(getString(R.string.settings_title_hr));
		
		mUnit = getString(R.string.hr_unit);
		
		// The range format string takes min and max, and the unit is appended after it.
		String mLowerRangeHint = String.format(getString(R.string.lower_bound_range), mMinLower, mMaxLower) + mUnit;
		String  mUpperRangeHint= String.format(getString(R.string.upper_bound_range), mMinUpper, mMaxUpper) + mUnit;
		
		((TextView) this.findViewById(R.id.lower_bound_range_hint)).setText(mLowerRangeHint);
		((TextView) this.findViewById(R.id.upper_bound_range_hint)).setText(mUpperRangeHint);
		
		((TextView) mLowerBoundValue.findViewById(R.id.unit)).setText(mUnit);
		((TextView) mUpperBoundValue.findViewById(R.id.unit)).setText(mUnit);
		
		// Set status for Toggle buttons
		if(mLowerBoundEnabled)
			((ToggleButton) this.findViewById(R.id.switch_lower_bound)).setChecked(true);
		else ((ToggleButton) this.findViewById(R.id.switch_lower_bound)).setChecked(false);
		
		if(mUpperBoundEnabled)
			((ToggleButton) this.findViewById(R.id.switch_upper_bound)).setChecked(true);
		else ((ToggleButton) this.findViewById(R.id.switch_upper_bound)).setChecked(false);
    }

	@Override
	protected void onStop() {
		super.onStop();
		// Enabled flags are saved on every stop, whether or not back saved the values.
		mUserSettings.edit().putBoolean("LOWER_BOUND_ENABLED_HR", mLowerBoundEnabled).apply();
		mUserSettings.edit().putBoolean("UPPER_BOUND_ENABLED_HR", mUpperBoundEnabled).apply();
	}

}
