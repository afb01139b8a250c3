/*
 * Wraps the limitation_dialog layout in a typed holder exposing its title text, its two buttons
 * and the five Guideline views that position them. The inflate overloads create the view and hand
 * it to bind. bind checks the eight ids one after another and either returns a fully populated
 * holder or throws naming the first id it could not find. A caller that inflates with
 * attachToParent true must also supply the parent the root will be added to.
 */
package com.lr.oximeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lr.oximeter.R;

public final class LimitationDialogBinding implements ViewBinding {
    /**
     * getRoot returns this unchanged; every other field is a view that bind found under it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dialogTitle;

    /**
     * The Guideline fields are only layout anchors, but bind requires all of them, so removing one
     * from the layout makes bind throw.
     */
    @NonNull
    public final Guideline glButtonTop;

    @NonNull
    public final Guideline glLeaveStart;

    @NonNull
    public final Guideline glMessageTop;

    @NonNull
    public final Guideline glStayStart;

    @NonNull
    public final Guideline glTitleTop;

    @NonNull
    public final Button leave;

    @NonNull
    public final Button stay;

    private LimitationDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView dialogTitle, @NonNull Guideline glButtonTop,
            @NonNull Guideline glLeaveStart, @NonNull Guideline glMessageTop,
            @NonNull Guideline glStayStart, @NonNull Guideline glTitleTop, @NonNull Button leave,
            @NonNull Button stay) {
        this.rootView = rootView;
        this.dialogTitle = dialogTitle;
        this.glButtonTop = glButtonTop;
        this.glLeaveStart = glLeaveStart;
        this.glMessageTop = glMessageTop;
        this.glStayStart = glStayStart;
        this.glTitleTop = glTitleTop;
        this.leave = leave;
        this.stay = stay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LimitationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no parent-derived layout params and stays detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LimitationDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachment forced off and attaches afterwards through addView, so the
        // binding is built from the same root either way. A true flag with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.limitation_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LimitationDialogBinding bind(@NonNull View rootView) {
        // The first missing required view ends up naming its id in the exception below.
        int id;
        missingId: {
            id = R.id.dialog_title;
            // Each lookup searches rootView and its descendants. Each cast throws
            // ClassCastException if the view under that id has a different class.
            TextView dialogTitle = (TextView) rootView.findViewById(id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.gl_button_top;
            Guideline glButtonTop = (Guideline) rootView.findViewById(id);
            if (glButtonTop == null) {
                break missingId;
            }

            id = R.id.gl_leave_start;
            Guideline glLeaveStart = (Guideline) rootView.findViewById(id);
            if (glLeaveStart == null) {
                break missingId;
            }

            id = R.id.gl_message_top;
            Guideline glMessageTop = (Guideline) rootView.findViewById(id);
            if (glMessageTop == null) {
                break missingId;
            }

            id = R.id.gl_stay_start;
            Guideline glStayStart = (Guideline) rootView.findViewById(id);
            if (glStayStart == null) {
                break missingId;
            }

            id = R.id.gl_title_top;
            Guideline glTitleTop = (Guideline) rootView.findViewById(id);
            if (glTitleTop == null) {
                break missingId;
            }

            id = R.id.leave;
            Button leave = (Button) rootView.findViewById(id);
            if (leave == null) {
                break missingId;
            }

            id = R.id.stay;
            Button stay = (Button) rootView.findViewById(id);
            if (stay == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the root must itself be a
            // ConstraintLayout for this cast to pass.
            return new LimitationDialogBinding((ConstraintLayout) rootView, dialogTitle,
                    glButtonTop, glLeaveStart, glMessageTop, glStayStart, glTitleTop, leave, stay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
