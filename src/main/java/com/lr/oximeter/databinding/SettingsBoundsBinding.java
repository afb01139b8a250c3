/*
 * Gives typed access to the views of the settings_bounds layout, either by inflating that layout
 * or by wrapping a root that is already inflated. Both inflate overloads end in bind, which looks
 * up every required child by id, wraps the two included value rows in their own
 * RowBoundValueBinding, and hands everything to the private constructor. The resulting object only
 * holds references and keeps no other state. If any child is absent, bind throws instead of
 * returning a partly filled binding, so every public field is set once construction succeeds.
 */
package com.lr.oximeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lr.oximeter.R;

/**
 * Implementing ViewBinding lets generic code obtain the root through getRoot without knowing which
 * layout it came from.
 */
public final class SettingsBoundsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its ConstraintLayout type comes from the cast in bind, so
   * binding a root of another class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final Guideline glLowerBoundSwitchEnd;

  @NonNull
  public final Guideline glLowerBoundSwitchStart;

  @NonNull
  public final Guideline glLowerBoundTitleStart;

  @NonNull
  public final Guideline glTitleStart;

  @NonNull
  public final Guideline glUpperBoundSwitchEnd;

  @NonNull
  public final Guideline glUpperBoundSwitchStart;

  @NonNull
  public final Guideline glUpperBoundTitleStart;

  @NonNull
  public final TextView lowerBoundRangeHint;

  @NonNull
  public final TextView lowerBoundValidationWarning;

  @NonNull
  public final ConstraintLayout lowerLimitation;

  @NonNull
  public final View settingsBoundsDivider;

  /**
   * Holds a nested binding over the included row rather than the row view itself, so the row's
   * children are reached through that binding.
   */
  @NonNull
  public final RowBoundValueBinding settingsLowerBoundValue;

  @NonNull
  public final RowBoundValueBinding settingsUpperBoundValue;

  @NonNull
  public final ToggleButton switchLowerBound;

  @NonNull
  public final ToggleButton switchUpperBound;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView upperBoundRangeHint;

  @NonNull
  public final TextView upperBoundValidationWarning;

  @NonNull
  public final ConstraintLayout upperLimitation;

  /**
   * Private, so bind is the only way to build an instance, and each argument bind passes has
   * already passed a null check.
   */
  private SettingsBoundsBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout back,
      @NonNull Guideline glLowerBoundSwitchEnd, @NonNull Guideline glLowerBoundSwitchStart,
      @NonNull Guideline glLowerBoundTitleStart, @NonNull Guideline glTitleStart,
      @NonNull Guideline glUpperBoundSwitchEnd, @NonNull Guideline glUpperBoundSwitchStart,
      @NonNull Guideline glUpperBoundTitleStart, @NonNull TextView lowerBoundRangeHint,
      @NonNull TextView lowerBoundValidationWarning, @NonNull ConstraintLayout lowerLimitation,
      @NonNull View settingsBoundsDivider, @NonNull RowBoundValueBinding settingsLowerBoundValue,
      @NonNull RowBoundValueBinding settingsUpperBoundValue, @NonNull ToggleButton switchLowerBound,
      @NonNull ToggleButton switchUpperBound, @NonNull TextView textView, @NonNull TextView title,
      @NonNull TextView upperBoundRangeHint, @NonNull TextView upperBoundValidationWarning,
      @NonNull ConstraintLayout upperLimitation) {
    this.rootView = rootView;
    this.back = back;
    this.glLowerBoundSwitchEnd = glLowerBoundSwitchEnd;
    this.glLowerBoundSwitchStart = glLowerBoundSwitchStart;
    this.glLowerBoundTitleStart = glLowerBoundTitleStart;
    this.glTitleStart = glTitleStart;
    this.glUpperBoundSwitchEnd = glUpperBoundSwitchEnd;
    this.glUpperBoundSwitchStart = glUpperBoundSwitchStart;
    this.glUpperBoundTitleStart = glUpperBoundTitleStart;
    this.lowerBoundRangeHint = lowerBoundRangeHint;
    this.lowerBoundValidationWarning = lowerBoundValidationWarning;
    this.lowerLimitation = lowerLimitation;
    this.settingsBoundsDivider = settingsBoundsDivider;
    this.settingsLowerBoundValue = settingsLowerBoundValue;
    this.settingsUpperBoundValue = settingsUpperBoundValue;
    this.switchLowerBound = switchLowerBound;
    this.switchUpperBound = switchUpperBound;
    this.textView = textView;
    this.title = title;
    this.upperBoundRangeHint = upperBoundRangeHint;
    this.upperBoundValidationWarning = upperBoundValidationWarning;
    this.upperLimitation = upperLimitation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBoundsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's root gets no parent-generated layout params and
    // is attached nowhere; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but always false lets the parent generate layout params for the root
    // while attaching stays under this method's control; when attachToParent is true, parent must
    // be non-null or addView throws.
    View root = inflater.inflate(R.layout.settings_bounds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths find children through bind, so a missing view surfaces as the same exception from
    // either inflate overload.
    return bind(root);
  }

  @NonNull
  public static SettingsBoundsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A labeled block replaces a chain of nested ifs: each successful lookup falls through to the
    // next, and the return at its end is reached only when all twenty-one lookups succeed.
    missingId: {
      // Lookups run in a fixed order, so only the first absent view is reported; if both back and
      // title were missing, the message would name back.
      id = R.id.back;
      FrameLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.gl_lower_bound_switch_end;
      Guideline glLowerBoundSwitchEnd = rootView.findViewById(id);
      if (glLowerBoundSwitchEnd == null) {
        break missingId;
      }

      id = R.id.gl_lower_bound_switch_start;
      Guideline glLowerBoundSwitchStart = rootView.findViewById(id);
      if (glLowerBoundSwitchStart == null) {
        break missingId;
      }

      id = R.id.gl_lower_bound_title_start;
      Guideline glLowerBoundTitleStart = rootView.findViewById(id);
      if (glLowerBoundTitleStart == null) {
        break missingId;
      }

      id = R.id.gl_title_start;
      Guideline glTitleStart = rootView.findViewById(id);
      if (glTitleStart == null) {
        break missingId;
      }

      id = R.id.gl_upper_bound_switch_end;
      Guideline glUpperBoundSwitchEnd = rootView.findViewById(id);
      if (glUpperBoundSwitchEnd == null) {
        break missingId;
      }

      id = R.id.gl_upper_bound_switch_start;
      Guideline glUpperBoundSwitchStart = rootView.findViewById(id);
      if (glUpperBoundSwitchStart == null) {
        break missingId;
      }

      id = R.id.gl_upper_bound_title_start;
      Guideline glUpperBoundTitleStart = rootView.findViewById(id);
      if (glUpperBoundTitleStart == null) {
        break missingId;
      }

      id = R.id.lower_bound_range_hint;
      TextView lowerBoundRangeHint = rootView.findViewById(id);
      if (lowerBoundRangeHint == null) {
        break missingId;
      }

      id = R.id.lower_bound_validation_warning;
      TextView lowerBoundValidationWarning = rootView.findViewById(id);
      if (lowerBoundValidationWarning == null) {
        break missingId;
      }

      id = R.id.lower_limitation;
      ConstraintLayout lowerLimitation = rootView.findViewById(id);
      if (lowerLimitation == null) {
        break missingId;
      }

      id = R.id.settings_bounds_divider;
      View settingsBoundsDivider = rootView.findViewById(id);
      if (settingsBoundsDivider == null) {
        break missingId;
      }

      id = R.id.settings_lower_bound_value;
      View settingsLowerBoundValue = rootView.findViewById(id);
      if (settingsLowerBoundValue == null) {
        break missingId;
      }
      // The included row is bound only after its view is confirmed present, so
      // RowBoundValueBinding.bind never receives null from here.
      RowBoundValueBinding binding_settingsLowerBoundValue = RowBoundValueBinding.bind(settingsLowerBoundValue);

      id = R.id.settings_upper_bound_value;
      View settingsUpperBoundValue = rootView.findViewById(id);
      if (settingsUpperBoundValue == null) {
        break missingId;
      }
      RowBoundValueBinding binding_settingsUpperBoundValue = RowBoundValueBinding.bind(settingsUpperBoundValue);

      id = R.id.switch_lower_bound;
      ToggleButton switchLowerBound = rootView.findViewById(id);
      if (switchLowerBound == null) {
        break missingId;
      }

      id = R.id.switch_upper_bound;
      ToggleButton switchUpperBound = rootView.findViewById(id);
      if (switchUpperBound == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upper_bound_range_hint;
      TextView upperBoundRangeHint = rootView.findViewById(id);
      if (upperBoundRangeHint == null) {
        break missingId;
      }

      id = R.id.upper_bound_validation_warning;
      TextView upperBoundValidationWarning = rootView.findViewById(id);
      if (upperBoundValidationWarning == null) {
        break missingId;
      }

      id = R.id.upper_limitation;
      ConstraintLayout upperLimitation = rootView.findViewById(id);
      if (upperLimitation == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; a root of any other class
      // raises ClassCastException here even when every child was found.
      return new SettingsBoundsBinding((ConstraintLayout) rootView, back, glLowerBoundSwitchEnd,
          glLowerBoundSwitchStart, glLowerBoundTitleStart, glTitleStart, glUpperBoundSwitchEnd,
          glUpperBoundSwitchStart, glUpperBoundTitleStart, lowerBoundRangeHint,
          lowerBoundValidationWarning, lowerLimitation, settingsBoundsDivider,
          binding_settingsLowerBoundValue, binding_settingsUpperBoundValue, switchLowerBound,
          switchUpperBound, textView, title, upperBoundRangeHint, upperBoundValidationWarning,
          upperLimitation);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the non-null promise made by bind and by both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
