/*
 * Carries the navigation from the legal page to the privacy and terms page. The static factory
 * wraps a text and a title in a NavDirections object. The navigation component reads its action
 * id, plus a fresh Bundle holding the two strings, from that object.
 */
package com.lr.oximeter.Login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lr.oximeter.R;

public class LegalFragmentDirections {
    private LegalFragmentDirections() {
    }

    public static LegalFragmentToPrivacyTermsFragment LegalFragmentToPrivacyTermsFragment(@NonNull String text, @NonNull String title) {
        return new LegalFragmentToPrivacyTermsFragment(text, title);
    }

    public static class LegalFragmentToPrivacyTermsFragment implements NavDirections {
        private final String text;
        private final String title;

        private LegalFragmentToPrivacyTermsFragment(String text, String title) {
            this.text = text;
            this.title = title;
        }

        @Override
        public int getActionId() {
            return R.id.LegalFragment_to_PrivacyTermsFragment;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // These keys must match the ones PrivacyTermsFragmentArgs.fromBundle reads; renaming
            // either side makes the other side read null.
            bundle.putString("text", text);
            bundle.putString("title", title);
            return bundle;
        }
    }
}
