/*
 * Binds the fragment_sign_in_up layout, which exposes only a back control and the sign-in and
 * sign-up buttons besides its root. inflate builds the tree, and bind checks backButtonSettings,
 * btn_sign_in and btn_sign_up in that order, throwing with the first missing id. There is no
 * mainLayout field, so the root is reached only through getRoot.
 */
package com.lr.oximeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lr.oximeter.R;

public final class FragmentSignInUpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout backButtonSettings;

    @NonNull
    public final AppCompatButton btnSignIn;

    @NonNull
    public final AppCompatButton btnSignUp;

    private FragmentSignInUpBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout backButtonSettings, @NonNull AppCompatButton btnSignIn,
            @NonNull AppCompatButton btnSignUp) {
        this.rootView = rootView;
        this.backButtonSettings = backButtonSettings;
        this.btnSignIn = btnSignIn;
        this.btnSignUp = btnSignUp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSignInUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSignInUpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here; attaching, when requested, happens below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_sign_in_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSignInUpBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // id is set before each lookup so the error names the first missing view.
        missingId: {
            id = R.id.backButtonSettings;
            FrameLayout backButtonSettings = rootView.findViewById(id);
            if (backButtonSettings == null) {
                break missingId;
            }

            id = R.id.btn_sign_in;
            AppCompatButton btnSignIn = rootView.findViewById(id);
            if (btnSignIn == null) {
                break missingId;
            }

            id = R.id.btn_sign_up;
            AppCompatButton btnSignUp = rootView.findViewById(id);
            if (btnSignUp == null) {
                break missingId;
            }

            // The root is cast only here, after all three lookups pass, so a root that is not a
            // ConstraintLayout fails with ClassCastException rather than the missing-view error.
            return new FragmentSignInUpBinding((ConstraintLayout) rootView, backButtonSettings,
                    btnSignIn, btnSignUp);
        }
        // Maps the id number to its resource name, e.g. ending in id/btn_sign_up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
