/*
 * Wraps the layout_turtorial layout in a typed holder whose only child reference is the OK button.
 * Both inflate overloads end in bind, which looks the button up by id and then either builds the
 * holder or throws.
 */
package com.lr.oximeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lr.oximeter.R;

public final class LayoutTurtorialBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonOk;

    private LayoutTurtorialBinding(@NonNull LinearLayout rootView, @NonNull Button buttonOk) {
        this.rootView = rootView;
        this.buttonOk = buttonOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTurtorialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTurtorialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. The parent only supplies layout params, and addView
        // does the attaching, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_turtorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTurtorialBinding bind(@NonNull View rootView) {
        // Any missing required view ends up naming its id in the exception below.
        int id;
        missingId: {
            id = R.id.button_ok;
            Button buttonOk = (Button) rootView.findViewById(id);
            if (buttonOk == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so passing a root of another type throws
            // ClassCastException.
            return new LayoutTurtorialBinding((LinearLayout) rootView, buttonOk);
        }
        // id still holds the id whose lookup failed, so getResourceName gives that view's full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
