/*
 * Screen base for editing a lower and an upper limit, each with an on/off toggle and a number
 * field. onCreate wires the views. Touching a field clears it, and losing focus or pressing Done
 * runs validateLowerBound or validateUpperBound, which parse, clamp to the mMin/mMax range and
 * check the pair; the field is then rewritten with the kept value. Subclasses call super.onCreate
 * first, then load the values, ranges and toggle states and set the toggles, which fires the
 * listeners attached here. onResume copies the loaded values into the fields, and
 * dispatchTouchEvent drops focus on a tap elsewhere, which triggers the same validation.
 */
package com.lr.oximeter.Settings;

import android.app.ActionBar;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.FragmentActivity;

import com.lr.oximeter.MainApplication;
import com.lr.oximeter.NoticeDialogFragment;
import com.lr.oximeter.R;

public class SettingsBoundValues extends FragmentActivity {

	/**
	 * Tags passed to setSwitchChangeListener to say which enabled flag a toggle drives.
	 */
	private final static int LOWER = 0;
	private final static int UPPER = 1;
	
	protected ViewGroup mLowerBoundValue;
	protected ViewGroup mUpperBoundValue;
	protected EditText mEditTextLower;
	protected EditText mEditTextUpper;
	protected TextView mLowerWarning;
	protected TextView mUpperWarning;
	
	protected SharedPreferences mUserSettings;
	protected Resources mResources;
	
	/**
	 * Whether each bound is switched on; the focus and Done listeners validate only enabled
	 * bounds, and subclasses persist these flags in onStop.
	 */
	protected boolean mLowerBoundEnabled;
	protected boolean mUpperBoundEnabled;
	/**
	 * Current bound values; after each edit the fields are rewritten from these, not the other way
	 * round.
	 */
	protected int mValueLowerBound;
	protected int mValueUpperBound;
	/**
	 * Allowed ranges, set by the subclass after super.onCreate; typed values are clamped into
	 * them.
	 */
	protected int mMinLower;
	protected int mMaxLower;
	protected int mMinUpper;
	protected int mMaxUpper;
	/**
	 * Read by the subclasses' back buttons before saving; both validate methods write
	 * mValidationLowerBound, while mValidationUpperBound is set only by the subclasses.
	 */
	protected boolean mValidationLowerBound;
	protected boolean mValidationUpperBound;	
	
	protected String mUnit;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.settings_bounds);
		ActionBar actionBar = this.getActionBar();
		if (actionBar != null) {
			actionBar.hide();
		}
		
		MainApplication.adjustFontScale(this, getResources().getConfiguration());
		
		mResources = getResources();
		// Same preference file the subclasses read their bounds and toggle states from.
		mUserSettings = getSharedPreferences("UserSettings", Context.MODE_PRIVATE);
		
		mLowerBoundValue = this.findViewById(R.id.settings_lower_bound_value);
		mEditTextLower = mLowerBoundValue.findViewById(R.id.input);
		// Touching wipes the text so a new number can be typed; returning false lets the touch
		// still focus the field and place the cursor.
		mEditTextLower.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
		        mEditTextLower.getText().clear();
		        mEditTextLower.setTextColor(mResources.getColor(R.color.aqua_blue));
				return false;
			}
		});
		mEditTextLower.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// On losing focus the typed text is validated, then the field is reset to
				// mValueLowerBound, so empty input shows the kept value again.
				if(!hasFocus) {
					if(mLowerBoundEnabled)
						validateLowerBound();
					mEditTextLower.setText(String.valueOf(mValueLowerBound));
					
				}
			}
		});
		mEditTextLower.setOnEditorActionListener(new TextView.OnEditorActionListener() {		
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Done does the same, then clears focus; that focus change validates once more, on
				// the text just rewritten, giving the same value.
				if (actionId == EditorInfo.IME_ACTION_DONE) { 
					if(mLowerBoundEnabled)
						validateLowerBound();
					mEditTextLower.setText(String.valueOf(mValueLowerBound));
					mEditTextLower.clearFocus();
				}
				return false;
			}
		});
		
		mUpperBoundValue = this.findViewById(R.id.settings_upper_bound_value);
		mEditTextUpper = mUpperBoundValue.findViewById(R.id.input);
		mEditTextUpper.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
		        mEditTextUpper.getText().clear();
		        mEditTextUpper.setTextColor(mResources.getColor(R.color.aqua_blue));
				return false;
			}
		});
		mEditTextUpper.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(!hasFocus) {
					if(mUpperBoundEnabled)
						validateUpperBound();
					mEditTextUpper.setText(String.valueOf(mValueUpperBound));
				}
			}
		});
		mEditTextUpper.setOnEditorActionListener(new TextView.OnEditorActionListener() {		
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_DONE) { 
					if(mUpperBoundEnabled)
						validateUpperBound();
					mEditTextUpper.setText(String.valueOf(mValueUpperBound));
					mEditTextUpper.clearFocus();
				}              
				return false;
			}
		});
		
		
		ViewGroup switchLowerBound = this.findViewById(R.id.lower_limitation);		
		ToggleButton toggleBtnLower = switchLowerBound.findViewById(R.id.switch_lower_bound);
		// Hooks each toggle to its field; the subclass's later setChecked fires this listener only
		// when it changes the toggle's state.
		setSwitchChangeListener(toggleBtnLower, mLowerBoundValue, mEditTextLower, mValueLowerBound, LOWER);
		
		ViewGroup switchUpperBound = this.findViewById(R.id.upper_limitation);		
		ToggleButton toggleBtnUpper = switchUpperBound.findViewById(R.id.switch_upper_bound);
		setSwitchChangeListener(toggleBtnUpper, mUpperBoundValue, mEditTextUpper, mValueUpperBound, UPPER);
		
		mLowerWarning = this.findViewById(R.id.lower_bound_validation_warning);
		mUpperWarning = this.findViewById(R.id.upper_bound_validation_warning);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Runs after the subclass's onCreate has loaded the values, so the fields and hints show
		// the stored bounds.
		mEditTextLower.setText(String.valueOf(mValueLowerBound));
		mEditTextUpper.setText(String.valueOf(mValueUpperBound));
		mEditTextLower.setHint(String.valueOf(mValueLowerBound));
		mEditTextUpper.setHint(String.valueOf(mValueUpperBound));
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// A press outside the focused number field takes focus from it, which runs that field's
		// validation through its focus listener, and hides the keyboard.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View view = getCurrentFocus();
			if (view instanceof EditText) {
				Rect outRect = new Rect();
				view.getGlobalVisibleRect(outRect);
				if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
					view.clearFocus();
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					if (imm != null) {
						imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
					}
				}
			}
		}
		// The event is still passed on, so the tapped view handles it as usual.
		return super.dispatchTouchEvent(ev);
	}
	
	/**
	 * Parses the lower field, clamps it and checks it against the upper bound; empty text keeps
	 * the old value.
	 */
	private void validateLowerBound() {
		String text = mEditTextLower.getText().toString();
		boolean hasInput = !("".equals(text));
		if (hasInput) {
			// The field takes digits only, so text that does not parse is a number beyond int range:
			// it counts as the largest, and the clamp below brings it into range.
			try {
				mValueLowerBound = Integer.valueOf(text);
			} catch (NumberFormatException e) {
				mValueLowerBound = Integer.MAX_VALUE;
			}

			// Clamp into range: in SettingsHr typing 20 gives 30, and an overlong number gives
			// Integer.MAX_VALUE and then 110.
			if (mValueLowerBound < mMinLower) {
				mValueLowerBound = mMinLower;
			}
			else if (mValueLowerBound > mMaxLower) {
				mValueLowerBound = mMaxLower;
			}

			// Valid only if lower is at most upper and they differ by more than 2: with upper 200,
			// lower 197 passes, 198 fails with hint_difference, and lower above upper shows
			// hint_lower_limitation.
			mValidationLowerBound = 
					((mValueLowerBound <= mValueUpperBound) && ((mValueUpperBound - mValueLowerBound) > 2));

			if(mValidationLowerBound) {
				// There is a valid value in Lower Bound
				mEditTextLower.setTextColor(mResources.getColor(R.color.aqua_blue));
				mLowerWarning.setText("");
			} else {
				mEditTextLower.setTextColor(mResources.getColor(R.color.watermelon));
				// Warning Indicator
				mLowerWarning.setText(mValueLowerBound > mValueUpperBound 
									? R.string.hint_lower_limitation : R.string.hint_difference);
			}
			
			// Resets the other field's color and warning, since the pair is now judged from this
			// side.
			mEditTextUpper.setTextColor(mResources.getColor(R.color.aqua_blue));
			mEditTextLower.setHint(String.valueOf(mValueLowerBound));
			mUpperWarning.setText("");
		} else {
			// Nothing typed: put the kept value back into the field.
			mEditTextLower.setText(String.valueOf(mValueLowerBound));
		}
	}
	
	/**
	 * Mirror of validateLowerBound for the upper field, clamped to mMinUpper..mMaxUpper, with the
	 * same pair rule and hint_upper_limitation when upper falls below lower.
	 */
	private void validateUpperBound() {
		String text = mEditTextUpper.getText().toString();
		boolean hasInput = !("".equals(text));
		if (hasInput) {
			try {
				mValueUpperBound = Integer.valueOf(text);
			} catch (NumberFormatException e) {
				mValueUpperBound = Integer.MAX_VALUE;
			}
			
			if (mValueUpperBound < mMinUpper) {
				mValueUpperBound = mMinUpper;
			}
			else if (mValueUpperBound > mMaxUpper) {
				mValueUpperBound = mMaxUpper;
			}
			
			mValidationLowerBound = 
					((mValueLowerBound <= mValueUpperBound) && ((mValueUpperBound - mValueLowerBound) > 2));

			if(mValidationLowerBound) {
				// There is a valid value in Upper Bound
				mEditTextUpper.setTextColor(mResources.getColor(R.color.aqua_blue));
				mUpperWarning.setText("");
			} else {
				mEditTextUpper.setTextColor(mResources.getColor(R.color.watermelon));
				// Warning Indicator
				mUpperWarning.setText(mValueLowerBound > mValueUpperBound 
									? R.string.hint_upper_limitation : R.string.hint_difference);
			}
			
			mEditTextLower.setTextColor(mResources.getColor(R.color.aqua_blue));
			mEditTextUpper.setHint(String.valueOf(mValueUpperBound));
			mLowerWarning.setText("");
		} else {
			mEditTextUpper.setText(String.valueOf(mValueUpperBound));
		}
	}
	
	/**
	 * Toggling a bound enables or disables its field, sets the enabled flag chosen by
	 * lowerOrUpper, and recolors the field, its hint, label and unit for the on or off state.
	 */
	protected void setSwitchChangeListener(ToggleButton button, ViewGroup rowValue, EditText editText, int defaultVal, int lowerOrUpper) {
		button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					editText.setFocusableInTouchMode(true);
					if(lowerOrUpper == LOWER)
						mLowerBoundEnabled = true;
					else if(lowerOrUpper == UPPER)
						mUpperBoundEnabled = true;
				}
				else {
					// Turned off, the field cannot take focus, so it cannot be edited.
					editText.setFocusable(false);
					if(lowerOrUpper == LOWER)
						mLowerBoundEnabled = false;
					else if(lowerOrUpper == UPPER)
						mUpperBoundEnabled = false;
				}
				editText.setEnabled(isChecked);
				editText.setTextColor(mResources.getColor(isChecked ? R.color.aqua_blue : R.color.greyish_brown));
				editText.setHintTextColor(mResources.getColor(isChecked ? R.color.edit_hint_text : R.color.greyish_brow));
				
				TextView labelView = rowValue.findViewById(R.id.title);
				TextView unitView = rowValue.findViewById(R.id.unit);
				labelView.setTextColor(mResources.getColor(isChecked ? R.color.pinkish_grey : R.color.greyish_brow));
				unitView.setTextColor(mResources.getColor(isChecked ? R.color.pinkish_grey : R.color.greyish_brow));				
			}
		});
	}
	

	/**
	 * Shown by the subclasses' back buttons when the validation flags block saving.
	 */
	protected void showNoticeDialog() {
		new NoticeDialogFragment().show(getSupportFragmentManager(), "NoticeDialogFragment");
	}

}
