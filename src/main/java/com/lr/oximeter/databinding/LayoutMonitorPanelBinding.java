/*
 * Gives typed access to the views of the monitor panel layout, so callers do not have to search
 * for them by id more than once. Each inflate overload builds the view tree from
 * R.layout.layout_monitor_panel, adds it to a parent if asked, and passes the root to bind. bind
 * looks up every child by id and hands them all to the private constructor. Some lookups are
 * required: when one of them finds nothing, bind throws a NullPointerException that names that id.
 * The other lookups are accepted whatever they return. Every field is final and set once, so a
 * binding always points at one fixed view tree.
 */
package com.lr.oximeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lr.oximeter.GraphView;
import com.lr.oximeter.R;
import com.lr.oximeter.widget.StrokeTextView;

/**
 * Each public field holds the view with the matching id in the layout; a field's type must match
 * the view class the XML declares for that id, or bind fails with a cast error.
 */
public final class LayoutMonitorPanelBinding implements ViewBinding {
  /**
   * Holds the same object that bind received, cast to LinearLayout; getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View alarmButton;

  @NonNull
  public final ImageView alarmRing;

  @NonNull
  public final View baseLine;

  @NonNull
  public final View baseLineFake;

  @NonNull
  public final Button buttonEditFake;

  @NonNull
  public final TextView buttonMute;

  @NonNull
  public final ImageView buttonRecord;

  @NonNull
  public final FrameLayout buttonSettings;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final FrameLayout edit;

  @NonNull
  public final Guideline glAlarmBottom;

  @NonNull
  public final Guideline glBlueBarEnd;

  @NonNull
  public final Guideline glGreenBarEnd;

  @NonNull
  public final Guideline glHrBottom;

  @NonNull
  public final Guideline glInfoEnd;

  @NonNull
  public final Guideline glInfoEndFake;

  @NonNull
  public final Guideline glInfoStart;

  @NonNull
  public final Guideline glInfoStartFake;

  @NonNull
  public final Guideline glLeftIconStart;

  @NonNull
  public final Guideline glParentBottom;

  @NonNull
  public final Guideline glRightIconEnd;

  @NonNull
  public final Guideline glRingStart;

  @NonNull
  public final Guideline glSpo2Bottom;

  @NonNull
  public final Guideline glTextStart;

  @NonNull
  public final Guideline glWaveBottom;

  @NonNull
  public final Guideline glWaveBottomNoAlarm;

  @NonNull
  public final Guideline glWaveTop;

  /**
   * Filled by the required graph_view lookup, so a built binding always has it set.
   */
  @NonNull
  public final GraphView graphView;

  @NonNull
  public final TextView hrLowerBound;

  @NonNull
  public final Guideline hrTextEnd;

  @NonNull
  public final TextView hrUpperBound;

  @NonNull
  public final Guideline hrValueBottom;

  @NonNull
  public final Guideline hrValueEnd;

  @NonNull
  public final Guideline hrValueTop;

  @NonNull
  public final ConstraintLayout infoHr;

  @NonNull
  public final ConstraintLayout infoSpo2;

  @NonNull
  public final FrameLayout recordButtonArea;

  @NonNull
  public final TextView spo2LowerBound;

  @NonNull
  public final Guideline spo2TextEnd;

  @NonNull
  public final TextView spo2UpperBound;

  @NonNull
  public final Guideline spo2ValueBottom;

  @NonNull
  public final Guideline spo2ValueEnd;

  @NonNull
  public final Guideline spo2ValueTop;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView titleHr;

  @NonNull
  public final TextView titleSpo2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView unitHr;

  @NonNull
  public final TextView unitSpo2;

  @NonNull
  public final ConstraintLayout userInfo;

  @NonNull
  public final ConstraintLayout userInfoFake;

  /**
   * Filled by a required lookup; its type is the app's own StrokeTextView, so the XML element for
   * value_hr must be that class.
   */
  @NonNull
  public final StrokeTextView valueHr;

  @NonNull
  public final StrokeTextView valueSpo2;

  /**
   * Private, so instances come only from bind. The arguments are stored as given, one field each.
   * Many parameters share a type, such as the Guidelines and TextViews, so the argument order at
   * the call in bind is not checked by the compiler.
   */
  private LayoutMonitorPanelBinding(@NonNull LinearLayout rootView, @NonNull View alarmButton,
      @NonNull ImageView alarmRing, @NonNull View baseLine, @NonNull View baseLineFake,
      @NonNull Button buttonEditFake, @NonNull TextView buttonMute, @NonNull ImageView buttonRecord,
      @NonNull FrameLayout buttonSettings, @NonNull TextView deviceName, @NonNull FrameLayout edit,
      @NonNull Guideline glAlarmBottom, @NonNull Guideline glBlueBarEnd,
      @NonNull Guideline glGreenBarEnd, @NonNull Guideline glHrBottom, @NonNull Guideline glInfoEnd,
      @NonNull Guideline glInfoEndFake, @NonNull Guideline glInfoStart,
      @NonNull Guideline glInfoStartFake, @NonNull Guideline glLeftIconStart,
      @NonNull Guideline glParentBottom, @NonNull Guideline glRightIconEnd,
      @NonNull Guideline glRingStart, @NonNull Guideline glSpo2Bottom,
      @NonNull Guideline glTextStart, @NonNull Guideline glWaveBottom,
      @NonNull Guideline glWaveBottomNoAlarm, @NonNull Guideline glWaveTop,
      @NonNull GraphView graphView, @NonNull TextView hrLowerBound, @NonNull Guideline hrTextEnd,
      @NonNull TextView hrUpperBound, @NonNull Guideline hrValueBottom,
      @NonNull Guideline hrValueEnd, @NonNull Guideline hrValueTop,
      @NonNull ConstraintLayout infoHr, @NonNull ConstraintLayout infoSpo2,
      @NonNull FrameLayout recordButtonArea, @NonNull TextView spo2LowerBound,
      @NonNull Guideline spo2TextEnd, @NonNull TextView spo2UpperBound,
      @NonNull Guideline spo2ValueBottom, @NonNull Guideline spo2ValueEnd,
      @NonNull Guideline spo2ValueTop, @NonNull TextView textViewName, @NonNull TextView titleHr,
      @NonNull TextView titleSpo2, @NonNull TextView tvTime, @NonNull TextView unitHr,
      @NonNull TextView unitSpo2, @NonNull ConstraintLayout userInfo,
      @NonNull ConstraintLayout userInfoFake, @NonNull StrokeTextView valueHr,
      @NonNull StrokeTextView valueSpo2) {
    this.rootView = rootView;
    this.alarmButton = alarmButton;
    this.alarmRing = alarmRing;
    this.baseLine = baseLine;
    this.baseLineFake = baseLineFake;
    this.buttonEditFake = buttonEditFake;
    this.buttonMute = buttonMute;
    this.buttonRecord = buttonRecord;
    this.buttonSettings = buttonSettings;
    this.deviceName = deviceName;
    this.edit = edit;
    this.glAlarmBottom = glAlarmBottom;
    this.glBlueBarEnd = glBlueBarEnd;
    this.glGreenBarEnd = glGreenBarEnd;
    this.glHrBottom = glHrBottom;
    this.glInfoEnd = glInfoEnd;
    this.glInfoEndFake = glInfoEndFake;
    this.glInfoStart = glInfoStart;
    this.glInfoStartFake = glInfoStartFake;
    this.glLeftIconStart = glLeftIconStart;
    this.glParentBottom = glParentBottom;
    this.glRightIconEnd = glRightIconEnd;
    this.glRingStart = glRingStart;
    this.glSpo2Bottom = glSpo2Bottom;
    this.glTextStart = glTextStart;
    this.glWaveBottom = glWaveBottom;
    this.glWaveBottomNoAlarm = glWaveBottomNoAlarm;
    this.glWaveTop = glWaveTop;
    this.graphView = graphView;
    this.hrLowerBound = hrLowerBound;
    this.hrTextEnd = hrTextEnd;
    this.hrUpperBound = hrUpperBound;
    this.hrValueBottom = hrValueBottom;
    this.hrValueEnd = hrValueEnd;
    this.hrValueTop = hrValueTop;
    this.infoHr = infoHr;
    this.infoSpo2 = infoSpo2;
    this.recordButtonArea = recordButtonArea;
    this.spo2LowerBound = spo2LowerBound;
    this.spo2TextEnd = spo2TextEnd;
    this.spo2UpperBound = spo2UpperBound;
    this.spo2ValueBottom = spo2ValueBottom;
    this.spo2ValueEnd = spo2ValueEnd;
    this.spo2ValueTop = spo2ValueTop;
    this.textViewName = textViewName;
    this.titleHr = titleHr;
    this.titleSpo2 = titleSpo2;
    this.tvTime = tvTime;
    this.unitHr = unitHr;
    this.unitSpo2 = unitSpo2;
    this.userInfo = userInfo;
    this.userInfoFake = userInfoFake;
    this.valueHr = valueHr;
    this.valueSpo2 = valueSpo2;
  }

  /**
   * Returns the outermost view of the inflated layout; this is the view to pass to setContentView
   * or to add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes have no parent to build LayoutParams from,
   * so they are not applied; use the three-argument form when a parent is known.
   */
  @NonNull
  public static LayoutMonitorPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static LayoutMonitorPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create fitting LayoutParams for the root. false stops it
    // from attaching, so the attach step below is decided only by attachToParent.
    View root = inflater.inflate(R.layout.layout_monitor_panel, parent, false);
    // With attachToParent true and a null parent, this call throws a NullPointerException before
    // any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind sees the same tree whether it was attached or not, so lookups give the same result
    // either way.
    return bind(root);
  }

  /**
   * Works on any view whose subtree has this layout's ids, not only on one that inflate just
   * produced; the root itself must be a LinearLayout.
   */
  @NonNull
  public static LayoutMonitorPanelBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set for the error below.
    int id;
    // The block ends in one of two ways: it returns the finished binding, or it breaks out to the
    // error below.
    missingId: {
      // Required ids are checked in the written order and bind stops at the first miss. If
      // graph_view and tv_time are both absent, the error names graph_view only.
      id = R.id.alarm_button;
      View alarmButton = rootView.findViewById(id);
      if (alarmButton == null) {
        break missingId;
      }

      id = R.id.alarm_ring;
      ImageView alarmRing = rootView.findViewById(id);
      if (alarmRing == null) {
        break missingId;
      }

      // These lookups do not set id and have no null check, so the binding is still built when
      // such a view is absent, and the field then holds whatever findViewById returned. The same
      // holds for each later lookup that is written without first assigning id.
      View baseLine = rootView.findViewById(R.id.base_line);
      View baseLineFake = rootView.findViewById(R.id.base_line_fake);
      Button buttonEditFake = rootView.findViewById(R.id.button_edit_fake);
      id = R.id.button_mute;
      TextView buttonMute = rootView.findViewById(id);
      if (buttonMute == null) {
        break missingId;
      }

      // Another run of unchecked lookups: button_record, button_settings, device_name and edit do
      // not stop bind when absent.
      ImageView buttonRecord = rootView.findViewById(R.id.button_record);
      FrameLayout buttonSettings = rootView.findViewById(R.id.button_settings);
      TextView deviceName = rootView.findViewById(R.id.device_name);
      FrameLayout edit = rootView.findViewById(R.id.edit);
      id = R.id.gl_alarm_bottom;
      Guideline glAlarmBottom = rootView.findViewById(id);
      if (glAlarmBottom == null) {
        break missingId;
      }

      Guideline glBlueBarEnd = rootView.findViewById(R.id.gl_blue_bar_end);
      id = R.id.gl_green_bar_end;
      Guideline glGreenBarEnd = rootView.findViewById(id);
      if (glGreenBarEnd == null) {
        break missingId;
      }

      id = R.id.gl_hr_bottom;
      Guideline glHrBottom = rootView.findViewById(id);
      if (glHrBottom == null) {
        break missingId;
      }

      // These five guideline lookups are unchecked, unlike gl_parent_bottom just after them.
      Guideline glInfoEnd = rootView.findViewById(R.id.gl_info_end);
      Guideline glInfoEndFake = rootView.findViewById(R.id.gl_info_end_fake);
      Guideline glInfoStart = rootView.findViewById(R.id.gl_info_start);
      Guideline glInfoStartFake = rootView.findViewById(R.id.gl_info_start_fake);
      Guideline glLeftIconStart = rootView.findViewById(R.id.gl_left_icon_start);
      id = R.id.gl_parent_bottom;
      Guideline glParentBottom = rootView.findViewById(id);
      if (glParentBottom == null) {
        break missingId;
      }

      Guideline glRightIconEnd = rootView.findViewById(R.id.gl_right_icon_end);
      Guideline glRingStart = rootView.findViewById(R.id.gl_ring_start);
      Guideline glSpo2Bottom = rootView.findViewById(R.id.gl_spo2_bottom);
      Guideline glTextStart = rootView.findViewById(R.id.gl_text_start);
      id = R.id.gl_wave_bottom;
      Guideline glWaveBottom = rootView.findViewById(id);
      if (glWaveBottom == null) {
        break missingId;
      }

      id = R.id.gl_wave_bottom_no_alarm;
      Guideline glWaveBottomNoAlarm = rootView.findViewById(id);
      if (glWaveBottomNoAlarm == null) {
        break missingId;
      }

      id = R.id.gl_wave_top;
      Guideline glWaveTop = rootView.findViewById(id);
      if (glWaveTop == null) {
        break missingId;
      }

      // findViewById is generic, so the cast to GraphView happens at this assignment. A view with
      // this id but of another class throws ClassCastException here, not a NullPointerException.
      id = R.id.graph_view;
      GraphView graphView = rootView.findViewById(id);
      if (graphView == null) {
        break missingId;
      }

      id = R.id.hr_lower_bound;
      TextView hrLowerBound = rootView.findViewById(id);
      if (hrLowerBound == null) {
        break missingId;
      }

      id = R.id.hr_text_end;
      Guideline hrTextEnd = rootView.findViewById(id);
      if (hrTextEnd == null) {
        break missingId;
      }

      id = R.id.hr_upper_bound;
      TextView hrUpperBound = rootView.findViewById(id);
      if (hrUpperBound == null) {
        break missingId;
      }

      id = R.id.hr_value_bottom;
      Guideline hrValueBottom = rootView.findViewById(id);
      if (hrValueBottom == null) {
        break missingId;
      }

      id = R.id.hr_value_end;
      Guideline hrValueEnd = rootView.findViewById(id);
      if (hrValueEnd == null) {
        break missingId;
      }

      id = R.id.hr_value_top;
      Guideline hrValueTop = rootView.findViewById(id);
      if (hrValueTop == null) {
        break missingId;
      }

      id = R.id.info_hr;
      ConstraintLayout infoHr = rootView.findViewById(id);
      if (infoHr == null) {
        break missingId;
      }

      id = R.id.info_spo2;
      ConstraintLayout infoSpo2 = rootView.findViewById(id);
      if (infoSpo2 == null) {
        break missingId;
      }

      // record_button_area sits between two required lookups but is itself unchecked.
      FrameLayout recordButtonArea = rootView.findViewById(R.id.record_button_area);
      id = R.id.spo2_lower_bound;
      TextView spo2LowerBound = rootView.findViewById(id);
      if (spo2LowerBound == null) {
        break missingId;
      }

      id = R.id.spo2_text_end;
      Guideline spo2TextEnd = rootView.findViewById(id);
      if (spo2TextEnd == null) {
        break missingId;
      }

      id = R.id.spo2_upper_bound;
      TextView spo2UpperBound = rootView.findViewById(id);
      if (spo2UpperBound == null) {
        break missingId;
      }

      id = R.id.spo2_value_bottom;
      Guideline spo2ValueBottom = rootView.findViewById(id);
      if (spo2ValueBottom == null) {
        break missingId;
      }

      id = R.id.spo2_value_end;
      Guideline spo2ValueEnd = rootView.findViewById(id);
      if (spo2ValueEnd == null) {
        break missingId;
      }

      id = R.id.spo2_value_top;
      Guideline spo2ValueTop = rootView.findViewById(id);
      if (spo2ValueTop == null) {
        break missingId;
      }

      // textView_name is unchecked, while title_hr after it is required.
      TextView textViewName = rootView.findViewById(R.id.textView_name);
      id = R.id.title_hr;
      TextView titleHr = rootView.findViewById(id);
      if (titleHr == null) {
        break missingId;
      }

      id = R.id.title_spo2;
      TextView titleSpo2 = rootView.findViewById(id);
      if (titleSpo2 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.unit_hr;
      TextView unitHr = rootView.findViewById(id);
      if (unitHr == null) {
        break missingId;
      }

      id = R.id.unit_spo2;
      TextView unitSpo2 = rootView.findViewById(id);
      if (unitSpo2 == null) {
        break missingId;
      }

      // Both user_info lookups are unchecked; only the two value views after them are required.
      ConstraintLayout userInfo = rootView.findViewById(R.id.user_info);
      ConstraintLayout userInfoFake = rootView.findViewById(R.id.user_info_fake);
      id = R.id.value_hr;
      StrokeTextView valueHr = rootView.findViewById(id);
      if (valueHr == null) {
        break missingId;
      }

      id = R.id.value_spo2;
      StrokeTextView valueSpo2 = rootView.findViewById(id);
      if (valueSpo2 == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The cast throws ClassCastException if
      // the root passed to bind is not a LinearLayout.
      return new LayoutMonitorPanelBinding((LinearLayout) rootView, alarmButton, alarmRing,
          baseLine, baseLineFake, buttonEditFake, buttonMute, buttonRecord, buttonSettings,
          deviceName, edit, glAlarmBottom, glBlueBarEnd, glGreenBarEnd, glHrBottom, glInfoEnd,
          glInfoEndFake, glInfoStart, glInfoStartFake, glLeftIconStart, glParentBottom,
          glRightIconEnd, glRingStart, glSpo2Bottom, glTextStart, glWaveBottom,
          glWaveBottomNoAlarm, glWaveTop, graphView, hrLowerBound, hrTextEnd, hrUpperBound,
          hrValueBottom, hrValueEnd, hrValueTop, infoHr, infoSpo2, recordButtonArea,
          spo2LowerBound, spo2TextEnd, spo2UpperBound, spo2ValueBottom, spo2ValueEnd, spo2ValueTop,
          textViewName, titleHr, titleSpo2, tvTime, unitHr, unitSpo2, userInfo, userInfoFake,
          valueHr, valueSpo2);
    }
    // id still holds the required id whose lookup failed. getResourceName turns it into a name of
    // the form package:id/entry, so for tv_time the name ends in id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resolved name, for example "Missing required view with ID: "
    // followed by that package:id/tv_time string.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
