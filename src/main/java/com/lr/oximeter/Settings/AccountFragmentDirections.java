/*
 * Holds the single navigation action leaving the account screen, which opens the change-password
 * screen; the private constructor keeps the class from being instantiated.
 */
package com.lr.oximeter.Settings;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.lr.oximeter.R;

public class AccountFragmentDirections {
    private AccountFragmentDirections() {
    }

    public static NavDirections AccountFragmentToChangePasswordFragment() {
        return new ActionOnlyNavDirections(R.id.AccountFragment_to_ChangePasswordFragment);
    }

}
