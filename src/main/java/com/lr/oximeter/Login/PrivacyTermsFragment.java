/*
 * Displays a text body and a title received as navigation arguments, which LegalFragment supplies.
 * A back button pops this destination off the navigation stack.
 */
package com.lr.oximeter.Login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.navigation.fragment.NavHostFragment;

import com.lr.oximeter.Common.BaseFragment;
import com.lr.oximeter.databinding.FragmentPrivacyTermsBinding;

public class PrivacyTermsFragment extends BaseFragment<FragmentPrivacyTermsBinding> {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, container, savedInstanceState);

        // fromBundle parses getArguments() once for each field read.
        binding.tvText.setText(PrivacyTermsFragmentArgs.fromBundle(getArguments()).getText());
        binding.tvTitle.setText(PrivacyTermsFragmentArgs.fromBundle(getArguments()).getTitle());

        binding.btnBack.setOnClickListener(v -> {
            NavHostFragment.findNavController(this).navigateUp();
        });

        return result;
    }
}
