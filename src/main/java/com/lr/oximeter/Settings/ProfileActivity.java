/*
 * Shows the profile screen by setting activity_profile as its content when created, with no logic
 * of its own.
 */
package com.lr.oximeter.Settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lr.oximeter.R;

public class ProfileActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
    }
}
