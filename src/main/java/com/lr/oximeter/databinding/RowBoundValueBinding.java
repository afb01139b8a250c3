/*
 * Wraps the row_bound_value layout, a ConstraintLayout row with a title, an editable input, a unit
 * label and two Guidelines, in a typed holder. bind looks up the five ids in a fixed order and
 * throws naming the first missing one, so a holder always carries all five views.
 */
package com.lr.oximeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lr.oximeter.R;

public final class RowBoundValueBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline glValueEnd;

    @NonNull
    public final Guideline glValueTitleStart;

    /**
     * input is an EditText, so callers read and change the entered value through it. bind fails
     * the cast if the layout uses a plain TextView for this id.
     */
    @NonNull
    public final EditText input;

    /**
     * title here is a TextView, unlike the ConstraintLayout that R.id.title names in record_data
     * and record_list.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final TextView unit;

    private RowBoundValueBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline glValueEnd, @NonNull Guideline glValueTitleStart,
            @NonNull EditText input, @NonNull TextView title, @NonNull TextView unit) {
        this.rootView = rootView;
        this.glValueEnd = glValueEnd;
        this.glValueTitleStart = glValueTitleStart;
        this.input = input;
        this.title = title;
        this.unit = unit;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowBoundValueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowBoundValueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches. addView does it when attachToParent is true, which needs a
        // non-null parent; a parent given only for layout params is left untouched.
        View root = inflater.inflate(R.layout.row_bound_value, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowBoundValueBinding bind(@NonNull View rootView) {
        // The first missing required view ends up naming its id in the exception below.
        int id;
        missingId: {
            // The guidelines are checked first, so a row missing both a guideline and the input
            // reports the guideline's id.
            id = R.id.gl_value_end;
            Guideline glValueEnd = (Guideline) rootView.findViewById(id);
            if (glValueEnd == null) {
                break missingId;
            }

            id = R.id.gl_value_title_start;
            Guideline glValueTitleStart = (Guideline) rootView.findViewById(id);
            if (glValueTitleStart == null) {
                break missingId;
            }

            id = R.id.input;
            EditText input = (EditText) rootView.findViewById(id);
            if (input == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.unit;
            TextView unit = (TextView) rootView.findViewById(id);
            if (unit == null) {
                break missingId;
            }

            return new RowBoundValueBinding((ConstraintLayout) rootView, glValueEnd,
                    glValueTitleStart, input, title, unit);
        }
        // id is the one whose lookup returned null; its resource name makes the
        // NullPointerException message point at the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
