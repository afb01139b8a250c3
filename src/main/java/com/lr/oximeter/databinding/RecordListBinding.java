/*
 * Wraps the record_list layout in a typed holder with twelve child views: a back container, a
 * divider, a title bar, a duration label, a RecyclerView for list rows and seven Guidelines. The
 * inflate overloads produce the root and pass it to bind. bind resolves the ids one by one in a
 * fixed order and throws naming the first that is absent. The holder exists only once all twelve
 * were found, so its fields are never null.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lr.oximeter.R;

public final class RecordListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * back is held as a FrameLayout container; any click handling on it is up to the caller.
     */
    @NonNull
    public final FrameLayout back;

    /**
     * divider is typed as a plain View, so any widget class under R.id.divider satisfies bind.
     */
    @NonNull
    public final View divider;

    /**
     * The seven Guideline fields position other children; bind treats them as required like every
     * other view.
     */
    @NonNull
    public final Guideline glDateStart;

    @NonNull
    public final Guideline glIdStart;

    @NonNull
    public final Guideline glInfoTitleBarBottom;

    @NonNull
    public final Guideline glListBottom;

    @NonNull
    public final Guideline glTimeStart;

    @NonNull
    public final Guideline glTitleBarBottom;

    @NonNull
    public final Guideline glTitleStart;

    @NonNull
    public final RecyclerView recordListRecycleView;

    @NonNull
    public final ConstraintLayout title;

    @NonNull
    public final TextView tvDuration;

    /**
     * Private constructor: instances come only from bind, after every argument has been checked
     * for null.
     */
    private RecordListBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout back,
            @NonNull View divider, @NonNull Guideline glDateStart,
            @NonNull Guideline glIdStart, @NonNull Guideline glInfoTitleBarBottom,
            @NonNull Guideline glListBottom, @NonNull Guideline glTimeStart,
            @NonNull Guideline glTitleBarBottom, @NonNull Guideline glTitleStart,
            @NonNull RecyclerView recordListRecycleView, @NonNull ConstraintLayout title,
            @NonNull TextView tvDuration) {
        this.rootView = rootView;
        this.back = back;
        this.divider = divider;
        this.glDateStart = glDateStart;
        this.glIdStart = glIdStart;
        this.glInfoTitleBarBottom = glInfoTitleBarBottom;
        this.glListBottom = glListBottom;
        this.glTimeStart = glTimeStart;
        this.glTitleBarBottom = glTitleBarBottom;
        this.glTitleStart = glTitleStart;
        this.recordListRecycleView = recordListRecycleView;
        this.title = title;
        this.tvDuration = tvDuration;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. A parent, if present, is used for layout params, and
        // addView attaches only when asked, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.record_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordListBinding bind(@NonNull View rootView) {
        // The first missing required view ends up naming its id in the exception below.
        int id;
        missingId: {
            id = R.id.back;
            // Lookups cover rootView and all its descendants. Each typed cast throws
            // ClassCastException if the view found has a different class.
            FrameLayout back = (FrameLayout) rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.divider;
            // No cast is needed here because findViewById already returns View.
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.gl_date_start;
            Guideline glDateStart = (Guideline) rootView.findViewById(id);
            if (glDateStart == null) {
                break missingId;
            }

            id = R.id.gl_id_start;
            Guideline glIdStart = (Guideline) rootView.findViewById(id);
            if (glIdStart == null) {
                break missingId;
            }

            id = R.id.gl_info_title_bar_bottom;
            Guideline glInfoTitleBarBottom = (Guideline) rootView.findViewById(id);
            if (glInfoTitleBarBottom == null) {
                break missingId;
            }

            id = R.id.gl_list_bottom;
            Guideline glListBottom = (Guideline) rootView.findViewById(id);
            if (glListBottom == null) {
                break missingId;
            }

            id = R.id.gl_time_start;
            Guideline glTimeStart = (Guideline) rootView.findViewById(id);
            if (glTimeStart == null) {
                break missingId;
            }

            id = R.id.gl_title_bar_bottom;
            Guideline glTitleBarBottom = (Guideline) rootView.findViewById(id);
            if (glTitleBarBottom == null) {
                break missingId;
            }

            id = R.id.gl_title_start;
            Guideline glTitleStart = (Guideline) rootView.findViewById(id);
            if (glTitleStart == null) {
                break missingId;
            }

            id = R.id.recordListRecycleView;
            RecyclerView recordListRecycleView = (RecyclerView) rootView.findViewById(id);
            if (recordListRecycleView == null) {
                break missingId;
            }

            // R.id.title must be a ConstraintLayout in this layout, matching the type of the title
            // field.
            id = R.id.title;
            ConstraintLayout title = (ConstraintLayout) rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = (TextView) rootView.findViewById(id);
            if (tvDuration == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null; the root must be a
            // ConstraintLayout.
            return new RecordListBinding((ConstraintLayout) rootView, back, divider, glDateStart,
                    glIdStart, glInfoTitleBarBottom, glListBottom, glTimeStart, glTitleBarBottom,
                    glTitleStart, recordListRecycleView, title, tvDuration);
        }
        // id holds the last id tried, which is the missing one; getResourceName expands it to
        // package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
