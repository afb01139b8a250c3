/*
 * Reads the privacy and terms page's text and title from its navigation Bundle, using the keys
 * LegalFragmentDirections writes; an absent key gives null, as Bundle.getString does.
 */
package com.lr.oximeter.Login;

import android.os.Bundle;

import androidx.annotation.NonNull;

public class PrivacyTermsFragmentArgs {
    private final String text;
    private final String title;

    private PrivacyTermsFragmentArgs(String text, String title) {
        this.text = text;
        this.title = title;
    }

    @NonNull
    public static PrivacyTermsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        return new PrivacyTermsFragmentArgs(bundle.getString("text"), bundle.getString("title"));
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }
}
