/*
 * Shows the about screen with the version name from MainApplication.getVersionName, after hiding
 * the action bar and applying the app's font scale.
 */
package com.lr.oximeter.Settings;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lr.oximeter.MainApplication;
import com.lr.oximeter.R;

public class SettingsAbout extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings_about);
		
		ActionBar actionBar = getActionBar();
		if (null != actionBar)
			actionBar.hide();

		// adjust font scale
		MainApplication.adjustFontScale(this, getResources().getConfiguration());
		
		// Back only finishes the activity; no result is returned to the caller.
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		((TextView)findViewById(R.id.content_app_version)).setText( MainApplication.getVersionName(this) );
	}
}
