package com.lr.oximeter.Login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lr.oximeter.R;

/**
 * Hosts the sign-in graph: sign in or sign up, forgot password, the legal pages.
 */
public class LoginActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing but the layout is set up here. The activity keeps no state of its own.
        setContentView(R.layout.activity_login);
    }
}
