/*
 * Holds typed references to the children of the row_record_overview layout: five guidelines, five
 * text views and a plain View named viewUnread under a ConstraintLayout root. Inflation and
 * binding follow one path. inflate creates the view tree detached, optionally adds it to the
 * parent, then calls bind. bind resolves all eleven IDs in a fixed order and stops at the first
 * one absent. Each call builds a new holder and keeps no state between calls.
 */
package com.lr.oximeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lr.oximeter.R;

public final class RowRecordOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView duration;

  @NonNull
  public final Guideline glDateStart;

  @NonNull
  public final Guideline glFirstRowBottom;

  @NonNull
  public final Guideline glIdStart;

  @NonNull
  public final Guideline glStatusEnd;

  @NonNull
  public final Guideline glTimeStart;

  @NonNull
  public final TextView patientId;

  @NonNull
  public final TextView time;

  @NonNull
  public final View viewUnread;

  @NonNull
  public final TextView year;

  /**
   * Private, so instances only come from bind, which passes a non-null view for every parameter.
   */
  private RowRecordOverviewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView duration, @NonNull Guideline glDateStart,
      @NonNull Guideline glFirstRowBottom, @NonNull Guideline glIdStart,
      @NonNull Guideline glStatusEnd, @NonNull Guideline glTimeStart,
      @NonNull TextView patientId, @NonNull TextView time, @NonNull View viewUnread,
      @NonNull TextView year) {
    this.rootView = rootView;
    this.date = date;
    this.duration = duration;
    this.glDateStart = glDateStart;
    this.glFirstRowBottom = glFirstRowBottom;
    this.glIdStart = glIdStart;
    this.glStatusEnd = glStatusEnd;
    this.glTimeStart = glTimeStart;
    this.patientId = patientId;
    this.time = time;
    this.viewUnread = viewUnread;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRecordOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent with no attaching, so the root is not given
    // layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRecordOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent produce layout params; adding it
    // happens next only on request, and requesting it with a null parent throws at addView.
    View root = inflater.inflate(R.layout.row_record_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRecordOverviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed, so one error path below serves all eleven checks.
    missingId: {
      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.duration;
      // The lookup's result is cast to the declared type, so a view with this ID but of another
      // class throws ClassCastException instead of reaching the missing-view path.
      TextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.gl_date_start;
      Guideline glDateStart = rootView.findViewById(id);
      if (glDateStart == null) {
        break missingId;
      }

      id = R.id.gl_first_row_bottom;
      Guideline glFirstRowBottom = rootView.findViewById(id);
      if (glFirstRowBottom == null) {
        break missingId;
      }

      id = R.id.gl_id_start;
      Guideline glIdStart = rootView.findViewById(id);
      if (glIdStart == null) {
        break missingId;
      }

      id = R.id.gl_status_end;
      Guideline glStatusEnd = rootView.findViewById(id);
      if (glStatusEnd == null) {
        break missingId;
      }

      id = R.id.gl_time_start;
      Guideline glTimeStart = rootView.findViewById(id);
      if (glTimeStart == null) {
        break missingId;
      }

      id = R.id.patient_id;
      TextView patientId = rootView.findViewById(id);
      if (patientId == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.view_unread;
      // viewUnread is looked up as a plain View, so any view class with this ID satisfies it.
      View viewUnread = rootView.findViewById(id);
      if (viewUnread == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order; several neighbours share the Guideline or
      // TextView type, so swapping two of them still compiles but binds the wrong fields.
      return new RowRecordOverviewBinding((ConstraintLayout) rootView, date, duration, glDateStart,
          glFirstRowBottom, glIdStart, glStatusEnd, glTimeStart, patientId, time, viewUnread, year);
    }
    // If year is the only child missing, all ten earlier lookups pass, id is R.id.year and its
    // full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
