/*
 * Wraps the record_data layout in a typed holder with twenty-one child views. They are the back
 * and share containers, a title bar, a date-time label, labels named for age, gender,
 * height/weight, name, nurse and patient id with their titles, a RecyclerView for record rows and
 * four Guidelines. Both inflate overloads hand the root to bind, which resolves every id in a
 * fixed order and stops at the first one that returns null. The holder is created only when all
 * twenty-one are present. A layout edit that drops or renames one of these ids makes bind throw
 * with that id's resource name.
 */
package com.lr.oximeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lr.oximeter.R;

public final class RecordDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * back and share are FrameLayouts, not buttons, so bind casts their ids to FrameLayout. A
     * layout that turns either into another widget type fails the cast.
     */
    @NonNull
    public final FrameLayout back;

    @NonNull
    public final TextView dateTime;

    /**
     * The four Guideline fields are layout anchors. bind still requires each one, so deleting one
     * from record_data breaks binding even when it is only used for positioning.
     */
    @NonNull
    public final Guideline glHrStart;

    @NonNull
    public final Guideline glListBottom;

    @NonNull
    public final Guideline glSpo2Start;

    @NonNull
    public final Guideline glTimeStart;

    /**
     * The text views below are looked up from the root, not from this container, so bind does not
     * depend on where they sit in the tree.
     */
    @NonNull
    public final LinearLayout patientInfo;

    /**
     * Only a reference is held; bind sets no adapter or layout manager on this RecyclerView.
     */
    @NonNull
    public final RecyclerView recordListRecycleView;

    @NonNull
    public final FrameLayout share;

    @NonNull
    public final TextView textViewAge;

    @NonNull
    public final TextView textViewAgeTitle;

    @NonNull
    public final TextView textViewGender;

    @NonNull
    public final TextView textViewGenderTitle;

    @NonNull
    public final TextView textViewHeightWeight;

    @NonNull
    public final TextView textViewHeightWeightTitle;

    @NonNull
    public final TextView textViewName;

    @NonNull
    public final TextView textViewNurse;

    @NonNull
    public final TextView textViewNurseTitle;

    @NonNull
    public final TextView textViewPatientId;

    @NonNull
    public final TextView textViewSpo2Title;

    /**
     * title is a ConstraintLayout here, while the same R.id.title is a TextView in
     * row_bound_value, so the cast in bind is specific to record_data.
     */
    @NonNull
    public final ConstraintLayout title;

    private RecordDataBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout back,
            @NonNull TextView dateTime, @NonNull Guideline glHrStart,
            @NonNull Guideline glListBottom, @NonNull Guideline glSpo2Start,
            @NonNull Guideline glTimeStart, @NonNull LinearLayout patientInfo,
            @NonNull RecyclerView recordListRecycleView, @NonNull FrameLayout share,
            @NonNull TextView textViewAge, @NonNull TextView textViewAgeTitle,
            @NonNull TextView textViewGender, @NonNull TextView textViewGenderTitle,
            @NonNull TextView textViewHeightWeight,
            @NonNull TextView textViewHeightWeightTitle, @NonNull TextView textViewName,
            @NonNull TextView textViewNurse, @NonNull TextView textViewNurseTitle,
            @NonNull TextView textViewPatientId, @NonNull TextView textViewSpo2Title,
            @NonNull ConstraintLayout title) {
        // The constructor only stores references. It is private, so bind is the only way to get an
        // instance, and bind has already checked that none of these is null.
        this.rootView = rootView;
        this.back = back;
        this.dateTime = dateTime;
        this.glHrStart = glHrStart;
        this.glListBottom = glListBottom;
        this.glSpo2Start = glSpo2Start;
        this.glTimeStart = glTimeStart;
        this.patientInfo = patientInfo;
        this.recordListRecycleView = recordListRecycleView;
        this.share = share;
        this.textViewAge = textViewAge;
        this.textViewAgeTitle = textViewAgeTitle;
        this.textViewGender = textViewGender;
        this.textViewGenderTitle = textViewGenderTitle;
        this.textViewHeightWeight = textViewHeightWeight;
        this.textViewHeightWeightTitle = textViewHeightWeightTitle;
        this.textViewName = textViewName;
        this.textViewNurse = textViewNurse;
        this.textViewNurseTitle = textViewNurseTitle;
        this.textViewPatientId = textViewPatientId;
        this.textViewSpo2Title = textViewSpo2Title;
        this.title = title;
    }

    /**
     * Returns the ConstraintLayout that bind received, typed as such so callers can use it without
     * a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. When the flag is true, addView attaches the
        // root afterwards, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.record_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordDataBinding bind(@NonNull View rootView) {
        // The first missing required view ends up naming its id in the exception below.
        int id;
        missingId: {
            id = R.id.back;
            // Each lookup searches the whole tree under rootView. A null result breaks out of the
            // block with id still set to the id just tried.
            FrameLayout back = (FrameLayout) rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.date_time;
            TextView dateTime = (TextView) rootView.findViewById(id);
            if (dateTime == null) {
                break missingId;
            }

            id = R.id.gl_hr_start;
            Guideline glHrStart = (Guideline) rootView.findViewById(id);
            if (glHrStart == null) {
                break missingId;
            }

            id = R.id.gl_list_bottom;
            Guideline glListBottom = (Guideline) rootView.findViewById(id);
            if (glListBottom == null) {
                break missingId;
            }

            id = R.id.gl_spo2_start;
            Guideline glSpo2Start = (Guideline) rootView.findViewById(id);
            if (glSpo2Start == null) {
                break missingId;
            }

            id = R.id.gl_time_start;
            Guideline glTimeStart = (Guideline) rootView.findViewById(id);
            if (glTimeStart == null) {
                break missingId;
            }

            id = R.id.patient_info;
            LinearLayout patientInfo = (LinearLayout) rootView.findViewById(id);
            if (patientInfo == null) {
                break missingId;
            }

            id = R.id.recordListRecycleView;
            // The checks run in the order of the constructor's parameters. When several views are
            // missing, the message names the earliest in this sequence, for example R.id.back
            // before R.id.title.
            RecyclerView recordListRecycleView = (RecyclerView) rootView.findViewById(id);
            if (recordListRecycleView == null) {
                break missingId;
            }

            id = R.id.share;
            FrameLayout share = (FrameLayout) rootView.findViewById(id);
            if (share == null) {
                break missingId;
            }

            id = R.id.textView_age;
            TextView textViewAge = (TextView) rootView.findViewById(id);
            if (textViewAge == null) {
                break missingId;
            }

            id = R.id.textView_age_title;
            TextView textViewAgeTitle = (TextView) rootView.findViewById(id);
            if (textViewAgeTitle == null) {
                break missingId;
            }

            id = R.id.textView_gender;
            TextView textViewGender = (TextView) rootView.findViewById(id);
            if (textViewGender == null) {
                break missingId;
            }

            id = R.id.textView_gender_title;
            TextView textViewGenderTitle = (TextView) rootView.findViewById(id);
            if (textViewGenderTitle == null) {
                break missingId;
            }

            id = R.id.textView_height_weight;
            TextView textViewHeightWeight = (TextView) rootView.findViewById(id);
            if (textViewHeightWeight == null) {
                break missingId;
            }

            id = R.id.textView_height_weight_title;
            TextView textViewHeightWeightTitle = (TextView) rootView.findViewById(id);
            if (textViewHeightWeightTitle == null) {
                break missingId;
            }

            id = R.id.textView_name;
            TextView textViewName = (TextView) rootView.findViewById(id);
            if (textViewName == null) {
                break missingId;
            }

            id = R.id.textView_nurse;
            TextView textViewNurse = (TextView) rootView.findViewById(id);
            if (textViewNurse == null) {
                break missingId;
            }

            id = R.id.textView_nurse_title;
            TextView textViewNurseTitle = (TextView) rootView.findViewById(id);
            if (textViewNurseTitle == null) {
                break missingId;
            }

            id = R.id.textView_patient_id;
            TextView textViewPatientId = (TextView) rootView.findViewById(id);
            if (textViewPatientId == null) {
                break missingId;
            }

            id = R.id.textView_spo2_title;
            TextView textViewSpo2Title = (TextView) rootView.findViewById(id);
            if (textViewSpo2Title == null) {
                break missingId;
            }

            id = R.id.title;
            ConstraintLayout title = (ConstraintLayout) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // All twenty-one references were non-null to get here; the root must itself be a
            // ConstraintLayout or this cast throws ClassCastException.
            return new RecordDataBinding((ConstraintLayout) rootView, back, dateTime, glHrStart,
                    glListBottom, glSpo2Start, glTimeStart, patientInfo, recordListRecycleView,
                    share, textViewAge, textViewAgeTitle, textViewGender, textViewGenderTitle,
                    textViewHeightWeight, textViewHeightWeightTitle, textViewName, textViewNurse,
                    textViewNurseTitle, textViewPatientId, textViewSpo2Title, title);
        }
        // getResourceName converts the int id into its package, type and entry name, so the
        // NullPointerException message says which view is absent instead of giving a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
