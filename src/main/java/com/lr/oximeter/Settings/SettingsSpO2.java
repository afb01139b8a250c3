/*
 * SpO2 limits screen built on SettingsBoundValues, following the same steps as SettingsHr. It
 * loads the toggles and bounds from UserSettings (lower on at 87, upper off at 100 by default),
 * sets the ranges 50–95 and 80–100, fills in unit and range hints and sets the toggles. Unlike
 * SettingsHr it does not set the title text. Back saves the values only when the validation flags
 * allow; toggle states are saved in onStop.
 */
package com.lr.oximeter.Settings;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.lr.oximeter.MainApplication;
import com.lr.oximeter.R;

public class SettingsSpO2 extends SettingsBoundValues {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
		MainApplication.adjustFontScale(this, getResources().getConfiguration());
        
        mLowerBoundEnabled = mUserSettings.getBoolean("ENABLED_LOWER_BOUND_SPO2", true);
        // Upper bound starts switched off, so its field starts disabled and greyed.
        mUpperBoundEnabled = mUserSettings.getBoolean("ENABLED_UPPER_BOUND_SPO2", false);
        
        mValueLowerBound = mUserSettings.getInt("LOWER_VALUE_SPO2", 87);
        mValueUpperBound = mUserSettings.getInt("UPPER_VALUE_SPO2", 100);
        
        // Start as valid so back can save when nothing was edited.
        mValidationLowerBound = true;
        mValidationUpperBound = true;
        
        mMinLower = 50;
		mMaxLower = 95;
        mMinUpper = 80; 
        mMaxUpper = 100;
        
        // Back
		this.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {				
				if (mValidationLowerBound && mValidationUpperBound) {
					// Clamps before saving because loaded values never went through validation; a
					// stored lower of 97 would be saved as 95.
					if (mValueLowerBound < mMinLower) { mValueLowerBound = mMinLower; }
					else if (mValueLowerBound > mMaxLower) { mValueLowerBound = mMaxLower; }
					if (mValueUpperBound < mMinUpper) { mValueUpperBound = mMinUpper; }
					else if (mValueUpperBound > mMaxUpper) { mValueUpperBound = mMaxUpper; }
					
					mUserSettings.edit().putInt("LOWER_VALUE_SPO2", mValueLowerBound).apply();
					mUserSettings.edit().putInt("UPPER_VALUE_SPO2", mValueUpperBound).apply();
					
					SettingsSpO2.this.finish();
				} else {
					// Validation failed: nothing is saved and the screen stays open.
					showNoticeDialog();
				}
			}
		});

		mUnit = getString(R.string.spo2_unit);
		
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
		// Keys must match those read in onCreate; the flags are saved on every stop, whether or
		// not back saved the values.
		mUserSettings.edit().putBoolean("ENABLED_LOWER_BOUND_SPO2", mLowerBoundEnabled).apply();
		mUserSettings.edit().putBoolean("ENABLED_UPPER_BOUND_SPO2", mUpperBoundEnabled).apply();
	}
}
