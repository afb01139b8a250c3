/*
 * Gives typed access to the fragment_profile layout: four text inputs, two radio buttons, three
 * guidelines, warning texts, a title and the save and back controls. inflate builds the view tree,
 * and bind resolves every required child by id in declaration order, then passes them all to the
 * private constructor. The first absent id aborts with an exception naming it. The root is stored
 * once and exposed twice, through getRoot and as mainLayout.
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
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lr.oximeter.R;

public final class FragmentProfileBinding implements ViewBinding {
    /**
     * Backing field for getRoot; bind casts the given root to ConstraintLayout before storing it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnBack;

    @NonNull
    public final AppCompatButton btnSave;

    @NonNull
    public final View divider;

    @NonNull
    public final EditText editTextAge;

    @NonNull
    public final EditText editTextHeight;

    @NonNull
    public final EditText editTextName;

    @NonNull
    public final EditText editTextWeight;

    /**
     * Guidelines are views too, so they are found with findViewById, and a missing one aborts bind
     * just like a missing input.
     */
    @NonNull
    public final Guideline glBottom;

    @NonNull
    public final Guideline glEnd;

    @NonNull
    public final Guideline glStart;

    /**
     * Not found by id: bind assigns the root itself, so this and getRoot are one object.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final AppCompatRadioButton radioButtonFemale;

    @NonNull
    public final AppCompatRadioButton radioButtonMale;

    @NonNull
    public final TextView textViewAgeWarning;

    @NonNull
    public final TextView textViewHeightWarning;

    @NonNull
    public final TextView textviewTitle;

    @NonNull
    public final TextView tvWeightWarning;

    /**
     * Private so that only bind, after checking each lookup for null, can create an instance.
     */
    private FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack,
            @NonNull AppCompatButton btnSave, @NonNull View divider, @NonNull EditText editTextAge,
            @NonNull EditText editTextHeight, @NonNull EditText editTextName,
            @NonNull EditText editTextWeight, @NonNull Guideline glBottom, @NonNull Guideline glEnd,
            @NonNull Guideline glStart, @NonNull ConstraintLayout mainLayout,
            @NonNull AppCompatRadioButton radioButtonFemale,
            @NonNull AppCompatRadioButton radioButtonMale, @NonNull TextView textViewAgeWarning,
            @NonNull TextView textViewHeightWarning, @NonNull TextView textviewTitle,
            @NonNull TextView tvWeightWarning) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.divider = divider;
        this.editTextAge = editTextAge;
        this.editTextHeight = editTextHeight;
        this.editTextName = editTextName;
        this.editTextWeight = editTextWeight;
        this.glBottom = glBottom;
        this.glEnd = glEnd;
        this.glStart = glStart;
        this.mainLayout = mainLayout;
        this.radioButtonFemale = radioButtonFemale;
        this.radioButtonMale = radioButtonMale;
        this.textViewAgeWarning = textViewAgeWarning;
        this.textViewHeightWarning = textViewHeightWarning;
        this.textviewTitle = textviewTitle;
        this.tvWeightWarning = tvWeightWarning;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the caller must add the returned root to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false even when a parent is given. The parent still supplies
        // layout params, and adding to it is left to the explicit step below so it happens once.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            // Requires a non-null parent; with attachToParent true and parent null this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Lookups run in the order below, and id is reassigned before each one, so a break always
        // leaves it naming the failed view; e.g. if gl_end and tv_weight_warning are both absent,
        // the message names gl_end.
        missingId: {
            id = R.id.btn_back;
            FrameLayout btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_save;
            AppCompatButton btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.editText_age;
            EditText editTextAge = rootView.findViewById(id);
            if (editTextAge == null) {
                break missingId;
            }

            id = R.id.editText_height;
            EditText editTextHeight = rootView.findViewById(id);
            if (editTextHeight == null) {
                break missingId;
            }

            id = R.id.editText_name;
            EditText editTextName = rootView.findViewById(id);
            if (editTextName == null) {
                break missingId;
            }

            id = R.id.editText_weight;
            EditText editTextWeight = rootView.findViewById(id);
            if (editTextWeight == null) {
                break missingId;
            }

            id = R.id.gl_bottom;
            Guideline glBottom = rootView.findViewById(id);
            if (glBottom == null) {
                break missingId;
            }

            id = R.id.gl_end;
            Guideline glEnd = rootView.findViewById(id);
            if (glEnd == null) {
                break missingId;
            }

            id = R.id.gl_start;
            Guideline glStart = rootView.findViewById(id);
            if (glStart == null) {
                break missingId;
            }

            // A cast of the root rather than a lookup; once the first ten views are found, a root
            // that is not a ConstraintLayout throws ClassCastException here.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            id = R.id.radioButton_female;
            AppCompatRadioButton radioButtonFemale = rootView.findViewById(id);
            if (radioButtonFemale == null) {
                break missingId;
            }

            id = R.id.radioButton_male;
            AppCompatRadioButton radioButtonMale = rootView.findViewById(id);
            if (radioButtonMale == null) {
                break missingId;
            }

            id = R.id.textView_age_warning;
            TextView textViewAgeWarning = rootView.findViewById(id);
            if (textViewAgeWarning == null) {
                break missingId;
            }

            id = R.id.textView_height_warning;
            TextView textViewHeightWarning = rootView.findViewById(id);
            if (textViewHeightWarning == null) {
                break missingId;
            }

            // The ids here mix casing and prefixes, with textview_title beside
            // textView_age_warning and tv_weight_warning; each lookup depends on the exact
            // spelling in R.id.
            id = R.id.textview_title;
            TextView textviewTitle = rootView.findViewById(id);
            if (textviewTitle == null) {
                break missingId;
            }

            id = R.id.tv_weight_warning;
            TextView tvWeightWarning = rootView.findViewById(id);
            if (tvWeightWarning == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. The root is cast again for the
            // rootView parameter, so rootView and mainLayout hold the same reference.
            return new FragmentProfileBinding((ConstraintLayout) rootView, btnBack, btnSave,
                    divider, editTextAge, editTextHeight, editTextName, editTextWeight, glBottom,
                    glEnd, glStart, mainLayout, radioButtonFemale, radioButtonMale,
                    textViewAgeWarning, textViewHeightWarning, textviewTitle, tvWeightWarning);
        }
        // getResourceName maps the numeric id back to package:type/entry text, e.g. ending in
        // id/editText_weight when that field is the first one missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
