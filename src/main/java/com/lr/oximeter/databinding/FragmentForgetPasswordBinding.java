/*
 * Gives typed access to the views of the fragment_forget_password layout through final fields.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up each
 * required child by id in a fixed order, then either builds the binding or throws, naming the
 * first id it could not find. mainLayout and getRoot both give the root itself, not a child found
 * by id.
 */
package com.lr.oximeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lr.oximeter.R;

public final class FragmentForgetPasswordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnBack;

    @NonNull
    public final AppCompatButton btnSend;

    @NonNull
    public final View divider;

    @NonNull
    public final EditText editTextEmail;

    /**
     * Set by bind to the root view itself, so it is the same object getRoot returns.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvInvalidEmail;

    private FragmentForgetPasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout btnBack, @NonNull AppCompatButton btnSend, @NonNull View divider,
            @NonNull EditText editTextEmail, @NonNull ConstraintLayout mainLayout,
            @NonNull TextView tvEmail, @NonNull TextView tvInvalidEmail) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSend = btnSend;
        this.divider = divider;
        this.editTextEmail = editTextEmail;
        this.mainLayout = mainLayout;
        this.tvEmail = tvEmail;
        this.tvInvalidEmail = tvInvalidEmail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent with attach set to false lets the inflater take layout params from parent
        // without adding the view, so attaching happens once, by hand, below. If attachToParent is
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_forget_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentForgetPasswordBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each step stores its id before the lookup, so a break leaves id naming the view that
        // failed; with both btn_back and tv_email absent, btn_back is reported because it is
        // checked first.
        missingId: {
            id = R.id.btn_back;
            FrameLayout btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_send;
            AppCompatButton btnSend = rootView.findViewById(id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.editText_email;
            EditText editTextEmail = rootView.findViewById(id);
            if (editTextEmail == null) {
                break missingId;
            }

            // A cast, not a lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException here rather than the missing-view error.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            id = R.id.tv_email;
            TextView tvEmail = rootView.findViewById(id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_invalid_email;
            TextView tvInvalidEmail = rootView.findViewById(id);
            if (tvInvalidEmail == null) {
                break missingId;
            }

            return new FragmentForgetPasswordBinding((ConstraintLayout) rootView, btnBack, btnSend,
                    divider, editTextEmail, mainLayout, tvEmail, tvInvalidEmail);
        }
        // Converts the number to its package:type/entry name, so a missing tv_email ends the
        // message in id/tv_email.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
