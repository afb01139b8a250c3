/*
 * Gives typed access to the views of the fragment_legal layout, including the two checkboxes and
 * the next button, through final fields set once in the private constructor. inflate builds the
 * tree and delegates to bind. bind resolves each required child by id in the order listed and
 * throws on the first one absent. Instances are made only by bind, so every field is non-null once
 * a binding exists.
 */
package com.lr.oximeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lr.oximeter.R;

public final class FragmentLegalBinding implements ViewBinding {
    /**
     * Kept private; callers reach it through getRoot, and it is the same object as mainLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnBack;

    @NonNull
    public final AppCompatButton btnNext;

    @NonNull
    public final AppCompatCheckBox checkboxAgreeRules;

    @NonNull
    public final AppCompatCheckBox checkboxOver18;

    @NonNull
    public final View legalDivider;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final TextView tvAgreeRules;

    @NonNull
    public final TextView tvConfirm;

    private FragmentLegalBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack,
            @NonNull AppCompatButton btnNext, @NonNull AppCompatCheckBox checkboxAgreeRules,
            @NonNull AppCompatCheckBox checkboxOver18, @NonNull View legalDivider,
            @NonNull ConstraintLayout mainLayout, @NonNull TextView tvAgreeRules,
            @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
        this.checkboxAgreeRules = checkboxAgreeRules;
        this.checkboxOver18 = checkboxOver18;
        this.legalDivider = legalDivider;
        this.mainLayout = mainLayout;
        this.tvAgreeRules = tvAgreeRules;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent with no attach, so the returned root carries no layout
        // params taken from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. When attachToParent is true, the root is
        // added to parent right after, which throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.fragment_legal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLegalBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The labeled block stands in for a chain of nested ifs: any null lookup jumps past the
        // return straight to the error, carrying the id set just before it.
        missingId: {
            id = R.id.btn_back;
            FrameLayout btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_next;
            AppCompatButton btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.checkbox_agree_rules;
            AppCompatCheckBox checkboxAgreeRules = rootView.findViewById(id);
            if (checkboxAgreeRules == null) {
                break missingId;
            }

            id = R.id.checkbox_over_18;
            AppCompatCheckBox checkboxOver18 = rootView.findViewById(id);
            if (checkboxOver18 == null) {
                break missingId;
            }

            id = R.id.legal_divider;
            View legalDivider = rootView.findViewById(id);
            if (legalDivider == null) {
                break missingId;
            }

            // Reuses the root instead of searching for it. Five lookups come before this, so a
            // wrong root type shows up here as ClassCastException only if those five views exist.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            id = R.id.tv_agree_rules;
            TextView tvAgreeRules = rootView.findViewById(id);
            if (tvAgreeRules == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            return new FragmentLegalBinding((ConstraintLayout) rootView, btnBack, btnNext,
                    checkboxAgreeRules, checkboxOver18, legalDivider, mainLayout, tvAgreeRules,
                    tvConfirm);
        }
        // Turns the stored number into a readable package:type/entry name for the message, e.g.
        // ending in id/checkbox_over_18 when that checkbox is the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
