/*
 * Shows the consent step before sign-up. A sentence is built from a format string with the
 * terms-of-service and privacy-policy titles inserted. Each title is made tappable and opens
 * PrivacyTermsFragment with the matching body text and title. Both checkboxes share one listener,
 * and the next button is enabled only while both are checked. Next then moves on to the sign-up
 * screen.
 */
package com.lr.oximeter.Login;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.lr.oximeter.Common.BaseFragment;
import com.lr.oximeter.R;
import com.lr.oximeter.databinding.FragmentLegalBinding;

public class LegalFragment extends BaseFragment<FragmentLegalBinding> implements CompoundButton.OnCheckedChangeListener{
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, container, savedInstanceState);
        String privacy_policy = getString(R.string.legal_privacy_policy);
        String terms_of_service = getString(R.string.terms_of_service);
        // The terms title fills the first placeholder and the privacy title the second; the spans
        // below find each title by searching the finished sentence rather than by position in the
        // format string.
        String agree_rules = String.format(getString(R.string.legal_agree_rules), terms_of_service, privacy_policy);
        SpannableStringBuilder agreeClickable = new SpannableStringBuilder(agree_rules);
        ClickableSpan termsOfServiceSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Passes the body text and the title as navigation arguments, which
                // PrivacyTermsFragment reads back through its generated Args class.
                LegalFragmentDirections.LegalFragmentToPrivacyTermsFragment action =
                        LegalFragmentDirections.LegalFragmentToPrivacyTermsFragment(
                                getString(R.string.legal_term_of_service_content),
                                getString(R.string.terms_of_service));
                navController.navigate(action);
            }
        };
        int terms_of_service_start_pos = agree_rules.indexOf(terms_of_service);
        int terms_of_service_end_pos = agree_rules.indexOf(terms_of_service) + terms_of_service.length();
        agreeClickable.setSpan(termsOfServiceSpan, terms_of_service_start_pos, terms_of_service_end_pos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        ClickableSpan privacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                LegalFragmentDirections.LegalFragmentToPrivacyTermsFragment action =
                        LegalFragmentDirections.LegalFragmentToPrivacyTermsFragment(
                                getString(R.string.legal_privacy_policy_content),
                                getString(R.string.legal_privacy_policy));
                navController.navigate(action);
            }
        };
        int privacy_policy_start_pos = agree_rules.indexOf(privacy_policy);
        int privacy_policy_end_pos = agree_rules.indexOf(privacy_policy) + privacy_policy.length();
        agreeClickable.setSpan(privacyPolicy, privacy_policy_start_pos, privacy_policy_end_pos, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // Without LinkMovementMethod, taps on the text would not reach the ClickableSpans' onClick
        // methods.
        binding.tvAgreeRules.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvAgreeRules.setText(agreeClickable);

        // Both checkboxes report to onCheckedChanged, which recomputes whether next is enabled.
        binding.checkboxOver18.setOnCheckedChangeListener(this);
        binding.checkboxAgreeRules.setOnCheckedChangeListener(this);
        binding.btnNext.setOnClickListener(this);
        binding.btnBack.setOnClickListener(this);
        return result;
    }

    @Override
    public void onClick(View v) {
        // btnBack is registered but has no case in this switch, so any response to it comes only
        // from super.onClick.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_next:
                navController.navigate(R.id.LegalFragment_to_SignUpFragment);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.checkbox_over_18:
                binding.btnNext.setEnabled(isChecked && binding.checkboxAgreeRules.isChecked());
                break;
            case R.id.checkbox_agree_rules:
                binding.btnNext.setEnabled(isChecked && binding.checkboxOver18.isChecked());
                break;
        }
    }
}
