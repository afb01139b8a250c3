/*
 * Reads and writes the signed-in account's user, password and verified flag in the private
 * preferences file UserSettings. Each getInstance call makes a new wrapper on the application
 * context, so instances share data only through that file. Writes use apply, which changes the
 * in-memory values at once and saves to disk in the background.
 */
package com.lr.oximeter.Common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in account, kept in UserSettings.
 */
public class SharedPreferenceUtil {
    private static final String KEY_USER = "USER";
    private static final String KEY_PASSWORD = "PASSWORD";
    private static final String KEY_ACCOUNT_VERIFIED = "ACCOUNT_VERIFIED";
    private final SharedPreferences mPreferences;

    private SharedPreferenceUtil(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences("UserSettings", Context.MODE_PRIVATE);
    }

    public static SharedPreferenceUtil getInstance(Context context) {
        return new SharedPreferenceUtil(context);
    }

    /**
     * An empty user, the default when none is stored, means no one is signed in.
     */
    public boolean hasUser() {
        return !getUser().isEmpty();
    }

    public String getUser() {
        return mPreferences.getString(KEY_USER, "");
    }

    public void setUser(String user) {
        mPreferences.edit().putString(KEY_USER, user).apply();
    }

    public String getPassword() {
        return mPreferences.getString(KEY_PASSWORD, "");
    }

    public void setPassword(String password) {
        mPreferences.edit().putString(KEY_PASSWORD, password).apply();
    }

    public boolean getAccountVerified() {
        return mPreferences.getBoolean(KEY_ACCOUNT_VERIFIED, false);
    }

    public void setAccountVerified(boolean verified) {
        mPreferences.edit().putBoolean(KEY_ACCOUNT_VERIFIED, verified).apply();
    }

    /**
     * Removes only these three keys; other entries in UserSettings, such as the alarm bounds,
     * stay.
     */
    public void clearUserData() {
        mPreferences.edit().remove(KEY_USER).remove(KEY_PASSWORD).remove(KEY_ACCOUNT_VERIFIED).apply();
    }
}
