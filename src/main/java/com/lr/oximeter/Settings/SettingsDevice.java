/*
 * Shows the paired device's name, address and firmware version, read from the DeviceInformation
 * preferences. Back only closes the screen. Remove marks no device paired in Config, blanks the
 * stored address and name, and closes, leaving the firmware version as stored.
 */
package com.lr.oximeter.Settings;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lr.oximeter.Config;
import com.lr.oximeter.MainApplication;
import com.lr.oximeter.R;

public class SettingsDevice extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.settings_device);
		ActionBar actionBar = this.getActionBar();
		if (actionBar != null) {
			actionBar.hide();
		}
		
		MainApplication.adjustFontScale(this, getResources().getConfiguration());
		
		SharedPreferences devicePreferences = getSharedPreferences("DeviceInformation", Context.MODE_PRIVATE);
		// Missing entries show as empty text and a firmware version of 0.
		String deviceName = devicePreferences.getString("DEVICE_NAME", "");
		String deviceAddress = devicePreferences.getString("DEVICE_ADDRESS", "");
		int fwVersion = devicePreferences.getInt("DEVICE_FW_VERSION", 0);
		
		((TextView) this.findViewById(R.id.content_device_name)).setText(deviceName);
		((TextView) this.findViewById(R.id.content_address)).setText(deviceAddress);
		((TextView) this.findViewById(R.id.content_fw_version)).setText(String.valueOf(fwVersion));
		
		this.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SettingsDevice.this.finish();
			}
		});
		
		this.findViewById(R.id.remove).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Remove Device
                Config.sDevicePaired = false;
                // Each key is written through its own editor; apply saves in the background, so
                // finish does not wait for the write.
                getSharedPreferences("DeviceInformation", Context.MODE_PRIVATE)
                	.edit()
                	.putString("DEVICE_ADDRESS", "")
                	.apply();
                getSharedPreferences("DeviceInformation", Context.MODE_PRIVATE)
    				.edit()
    				.putString("DEVICE_NAME", "")
    				.apply();
                
                finish();
			}
		});
	}

}
