/*
 * Entry screen of the login flow, with three buttons. Back finishes the hosting activity, sign-in
 * navigates to SignInFragment, and sign-up navigates to LegalFragment, which must be passed before
 * SignUpFragment is reached.
 */
package com.lr.oximeter.Login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.fragment.NavHostFragment;

import com.lr.oximeter.Common.BaseFragment;
import com.lr.oximeter.R;
import com.lr.oximeter.databinding.FragmentSignInUpBinding;

public class SignInUpFragment extends BaseFragment<FragmentSignInUpBinding> {
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, container, savedInstanceState);

        binding.backButtonSettings.setOnClickListener(this);
        binding.btnSignIn.setOnClickListener(this);
        binding.btnSignUp.setOnClickListener(this);
        return result;
    }

    @Override
    public void onClick(View v) {
        // Unlike the other login fragments, this onClick does not call super.onClick, so only the
        // three cases below react to clicks.
        switch (v.getId()) {
            case R.id.backButtonSettings:
                getActivity().finish();
                break;
            case R.id.btn_sign_in:
                NavHostFragment.findNavController(this).navigate(R.id.SignInUpFragment_to_SignInFragment);
                break;
            case R.id.btn_sign_up:
                NavHostFragment.findNavController(this).navigate(R.id.SignInUpFragment_to_LegalFragment);
                break;
        }
    }
}
