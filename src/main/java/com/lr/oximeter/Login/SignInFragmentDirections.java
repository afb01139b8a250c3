/*
 * Builds NavDirections for the two actions leaving the sign-in screen, to sign-up and to forgotten
 * password; the private constructor leaves only these static factories.
 */
package com.lr.oximeter.Login;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lr.oximeter.R;

public class SignInFragmentDirections {
    private SignInFragmentDirections() {
    }

    public static NavDirections SignInFragmentToSignUpFragment() {
        return new ActionOnlyNavDirections(R.id.SignInFragment_to_SignUpFragment);
    }

    public static NavDirections SignInFragmentToForgetPasswordFragment() {
        return new ActionOnlyNavDirections(R.id.SignInFragment_to_ForgetPasswordFragment);
    }
}
