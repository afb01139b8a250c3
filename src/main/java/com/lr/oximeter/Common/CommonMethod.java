/*
 * Static checks for account input: email and password patterns, a filter that keeps a password
 * field to letters and digits, and whether a network is connected.
 */
package com.lr.oximeter.Common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.InputFilter;

import java.util.regex.Pattern;

public class CommonMethod {
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{8,16}$");

    /**
     * Lets only letters and digits into a password field.
     */
    public static final InputFilter sCharacterFilter = (source, start, end, dest, dstart, dend) -> {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z') || (c >= '0' && c <= '9')) kept.append(c);
        }
        // Returning null keeps the typed text unchanged; otherwise only its letters and digits go
        // in, so pasting "ab-1" inserts "ab1".
        return kept.length() == end - start ? null : kept;
    };

    public static boolean checkEmailFormat(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * 8 to 16 letters and digits.
     */
    public static boolean checkPwdValid(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isInternetConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No ConnectivityManager and no active network both count as not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
