/*
 * Wraps the progress_dialog layout, a LinearLayout with a ProgressBar and a message TextView, in a
 * typed holder. Inflation goes through bind, which looks up both children in a fixed order and
 * throws naming the first id that is absent.
 */
package com.lr.oximeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lr.oximeter.R;

public final class ProgressDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final TextView textViewMessage;

    private ProgressDialogBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loader,
            @NonNull TextView textViewMessage) {
        this.rootView = rootView;
        this.loader = loader;
        this.textViewMessage = textViewMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent, when given, only shapes the root's layout params during inflation. addView
        // attaches the root afterwards and needs a non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.progress_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressDialogBinding bind(@NonNull View rootView) {
        // The first missing required view ends up naming its id in the exception below.
        int id;
        missingId: {
            id = R.id.loader;
            // The loader is checked first, so if both ids are missing the exception names
            // R.id.loader.
            ProgressBar loader = (ProgressBar) rootView.findViewById(id);
            if (loader == null) {
                break missingId;
            }

            id = R.id.textView_message;
            TextView textViewMessage = (TextView) rootView.findViewById(id);
            if (textViewMessage == null) {
                break missingId;
            }

            // Casting the root to LinearLayout means a root of any other type throws
            // ClassCastException here, after both children were found.
            return new ProgressDialogBinding((LinearLayout) rootView, loader, textViewMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
