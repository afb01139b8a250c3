/*
 * Binds the fragment_privacy_terms layout, which needs only a back button, a divider and two text
 * views besides its ConstraintLayout root. inflate creates the tree, and bind checks btn_back,
 * divider, tv_text and tv_title in that order. It returns a binding only when all four are found
 * and otherwise throws with the first missing id.
 */
package com.lr.oximeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lr.oximeter.R;

public final class FragmentPrivacyTermsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnBack;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTitle;

    private FragmentPrivacyTermsBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout btnBack, @NonNull View divider,
            @NonNull ConstraintLayout mainLayout, @NonNull TextView tvText,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.divider = divider;
        this.mainLayout = mainLayout;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPrivacyTermsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPrivacyTermsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so the inflater can take layout params from it; attach is always
        // false here and done separately below. A true attachToParent with a null parent throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_privacy_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrivacyTermsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // id always holds the id of the lookup just tried, so on break it names what was absent;
        // if divider and tv_title are both missing, divider is reported.
        missingId: {
            id = R.id.btn_back;
            FrameLayout btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            // The root doubles as mainLayout, so a root that is not a ConstraintLayout fails here
            // with ClassCastException once btn_back and divider are found.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            id = R.id.tv_text;
            TextView tvText = rootView.findViewById(id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new FragmentPrivacyTermsBinding((ConstraintLayout) rootView, btnBack, divider,
                    mainLayout, tvText, tvTitle);
        }
        // Resolves the id number to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
