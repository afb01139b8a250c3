/*
 * Builds NavDirections for the two actions leaving the entry screen, to sign-in and to the consent
 * step; the private constructor leaves only static factories.
 */
package com.lr.oximeter.Login;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lr.oximeter.R;

public class SignInUpFragmentDirections {
    private SignInUpFragmentDirections() {
    }

    public static NavDirections SignInUpFragmentToSignInFragment() {
        return new ActionOnlyNavDirections(R.id.SignInUpFragment_to_SignInFragment);
    }

    public static NavDirections SignInUpFragmentToLegalFragment() {
        return new ActionOnlyNavDirections(R.id.SignInUpFragment_to_LegalFragment);
    }
}
