/*
 * Binds the row_record_data layout, a ConstraintLayout root with three guidelines and the hrValue,
 * spo2Value and time text views, to typed fields. Either inflate overload inflates the layout and
 * hands the root to bind. bind looks up each child by ID in a fixed order and builds a new holder,
 * so callers read the public fields and use getRoot as the row view.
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

public final class RowRecordDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glHrStart;

  @NonNull
  public final Guideline glSpo2Start;

  @NonNull
  public final Guideline glTimeStart;

  @NonNull
  public final TextView hrValue;

  @NonNull
  public final TextView spo2Value;

  @NonNull
  public final TextView time;

  private RowRecordDataBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glHrStart,
      @NonNull Guideline glSpo2Start, @NonNull Guideline glTimeStart, @NonNull TextView hrValue,
      @NonNull TextView spo2Value, @NonNull TextView time) {
    this.rootView = rootView;
    this.glHrStart = glHrStart;
    this.glSpo2Start = glSpo2Start;
    this.glTimeStart = glTimeStart;
    this.hrValue = hrValue;
    this.spo2Value = spo2Value;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowRecordDataBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout params from a parent
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRecordDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params here; attaching is done below and
    // only when asked, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.row_record_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRecordDataBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried, so after a break the exception names exactly the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.gl_hr_start;
      Guideline glHrStart = rootView.findViewById(id);
      if (glHrStart == null) {
        break missingId;
      }

      id = R.id.gl_spo2_start;
      Guideline glSpo2Start = rootView.findViewById(id);
      if (glSpo2Start == null) {
        break missingId;
      }

      id = R.id.gl_time_start;
      Guideline glTimeStart = rootView.findViewById(id);
      if (glTimeStart == null) {
        break missingId;
      }

      id = R.id.hr_value;
      TextView hrValue = rootView.findViewById(id);
      if (hrValue == null) {
        break missingId;
      }

      id = R.id.spo2_value;
      TextView spo2Value = rootView.findViewById(id);
      if (spo2Value == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new RowRecordDataBinding((ConstraintLayout) rootView, glHrStart, glSpo2Start,
          glTimeStart, hrValue, spo2Value, time);
    }
    // Reached only through a break: if hr_value is absent, the three guideline lookups succeed, id
    // is left at R.id.hr_value and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
