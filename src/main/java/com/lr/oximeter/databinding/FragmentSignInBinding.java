/*
 * Gives typed access to the fragment_sign_in layout: email and password inputs, their labels,
 * three error texts, a tv_forget_password text and the sign-in and back controls. inflate builds
 * the tree and hands its root to bind, which looks up every child by id in a fixed order. bind
 * builds the binding only when none is missing; otherwise it throws a NullPointerException naming
 * the first absent id. Because the constructor is private, a binding can exist only after all
 * those checks pass.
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

public final class FragmentSignInBinding implements ViewBinding {
    /**
     * Exposed through getRoot; the same reference is also stored in mainLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnBack;

    @NonNull
    public final AppCompatButton btnSignIn;

    @NonNull
    public final View divider;

    @NonNull
    public final EditText editTextEmail;

    @NonNull
    public final EditText editTextPassword;

    /**
     * Equals the root view, assigned by a cast in bind rather than found by id.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvForgetPassword;

    @NonNull
    public final TextView tvIncorrectPassword;

    @NonNull
    public final TextView tvInvalidEmail;

    @NonNull
    public final TextView tvInvalidPassword;

    @NonNull
    public final TextView tvPassword;

    /**
     * Stores the views as given; all null checks happen in bind before this runs.
     */
    private FragmentSignInBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack,
            @NonNull AppCompatButton btnSignIn, @NonNull View divider,
            @NonNull EditText editTextEmail, @NonNull EditText editTextPassword,
            @NonNull ConstraintLayout mainLayout, @NonNull TextView tvEmail,
            @NonNull TextView tvForgetPassword, @NonNull TextView tvIncorrectPassword,
            @NonNull TextView tvInvalidEmail, @NonNull TextView tvInvalidPassword,
            @NonNull TextView tvPassword) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSignIn = btnSignIn;
        this.divider = divider;
        this.editTextEmail = editTextEmail;
        this.editTextPassword = editTextPassword;
        this.mainLayout = mainLayout;
        this.tvEmail = tvEmail;
        this.tvForgetPassword = tvForgetPassword;
        this.tvIncorrectPassword = tvIncorrectPassword;
        this.tvInvalidEmail = tvInvalidEmail;
        this.tvInvalidPassword = tvInvalidPassword;
        this.tvPassword = tvPassword;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a parent, so the root gets no layout params from a
        // container and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false means parent only supplies layout params; the
        // view is added by hand below, never twice.
        View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignInBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Each lookup first records its id, so break exits with id naming the failing view; if
        // tv_email and tv_password are both absent, only tv_email is reported because it is
        // checked first.
        missingId: {
            id = R.id.btn_back;
            FrameLayout btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_sign_in;
            AppCompatButton btnSignIn = rootView.findViewById(id);
            if (btnSignIn == null) {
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

            id = R.id.editText_password;
            EditText editTextPassword = rootView.findViewById(id);
            if (editTextPassword == null) {
                break missingId;
            }

            // Taken from the root by cast. Five lookups come before it, so a root that is not a
            // ConstraintLayout throws ClassCastException only once those five views exist.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            id = R.id.tv_email;
            TextView tvEmail = rootView.findViewById(id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_forget_password;
            TextView tvForgetPassword = rootView.findViewById(id);
            if (tvForgetPassword == null) {
                break missingId;
            }

            // Each error-text view is required just like an input, so a layout lacking one cannot
            // be bound at all.
            id = R.id.tv_incorrect_password;
            TextView tvIncorrectPassword = rootView.findViewById(id);
            if (tvIncorrectPassword == null) {
                break missingId;
            }

            id = R.id.tv_invalid_email;
            TextView tvInvalidEmail = rootView.findViewById(id);
            if (tvInvalidEmail == null) {
                break missingId;
            }

            id = R.id.tv_invalid_password;
            TextView tvInvalidPassword = rootView.findViewById(id);
            if (tvInvalidPassword == null) {
                break missingId;
            }

            id = R.id.tv_password;
            TextView tvPassword = rootView.findViewById(id);
            if (tvPassword == null) {
                break missingId;
            }

            // Reached only after every lookup succeeds; rootView is cast a second time for the
            // constructor.
            return new FragmentSignInBinding((ConstraintLayout) rootView, btnBack, btnSignIn,
                    divider, editTextEmail, editTextPassword, mainLayout, tvEmail, tvForgetPassword,
                    tvIncorrectPassword, tvInvalidEmail, tvInvalidPassword, tvPassword);
        }
        // Turns the numeric id into its package:type/entry name for the message, e.g. ending in
        // id/tv_invalid_password.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
