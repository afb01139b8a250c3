/*
 * Binds the views of R.layout.settings to typed, final fields so that callers can reach each row,
 * label, toggle and guideline without looking them up by id. Control starts at one of the inflate
 * overloads or goes straight to bind. bind finds every required view under the root and passes
 * them all to the private constructor, so an instance exists only when every lookup succeeded. If
 * any id is absent, bind stops at the first miss and throws a NullPointerException that names that
 * id. getRoot returns the same ConstraintLayout that bind was given, and that view is what callers
 * attach or pass to setContentView.
 */
package com.lr.oximeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lr.oximeter.R;

/**
 * Holds one reference per id-bearing view in the settings layout, plus the root. Every field is
 * final and filled once by the private constructor, so a binding never changes which views it
 * points to after bind returns.
 */
@SuppressWarnings("all")
public final class SettingsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the view handed to bind, after the cast at the
   * end of bind has confirmed that it is a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout appInfo;

  @NonNull
  public final FrameLayout backButtonSettings;

  @NonNull
  public final ConstraintLayout deviceInfo;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView deviceNext;

  /**
   * The gl-prefixed Guideline fields are ConstraintLayout anchor lines that other views in the
   * layout are positioned against. They draw nothing, so code normally reads them or moves them
   * rather than showing content in them.
   */
  @NonNull
  public final Guideline glAboutNextEnd;

  @NonNull
  public final Guideline glAboutTitleStart;

  @NonNull
  public final Guideline glAccountNextEnd;

  @NonNull
  public final Guideline glAccountTitleStart;

  @NonNull
  public final Guideline glDeviceNextEnd;

  @NonNull
  public final Guideline glDeviceTitleStart;

  @NonNull
  public final Guideline glHrNextEnd;

  @NonNull
  public final Guideline glHrTitleStart;

  @NonNull
  public final Guideline glLowerBoundSwitchEnd;

  @NonNull
  public final Guideline glLowerBoundSwitchStart;

  @NonNull
  public final Guideline glLowerBoundTitleStart;

  /**
   * Unlike the other gl-prefixed fields, this one is a ConstraintLayout bound from
   * R.id.gl_memory_size, not a Guideline, so it can hold child views and take click listeners.
   */
  @NonNull
  public final ConstraintLayout glMemorySize;

  @NonNull
  public final Guideline glMemorySizeNextEnd;

  @NonNull
  public final Guideline glMemorySizeTitleStart;

  @NonNull
  public final Guideline glNextEnd;

  @NonNull
  public final Guideline glProfileNextEnd;

  @NonNull
  public final Guideline glProfileTitleStart;

  @NonNull
  public final Guideline glSpo2NextEnd;

  @NonNull
  public final Guideline glSpo2TitleStart;

  @NonNull
  public final Guideline glStorageIntervalNextEnd;

  @NonNull
  public final Guideline glStorageIntervalTitleStart;

  @NonNull
  public final Guideline glTitleBarBottom;

  @NonNull
  public final Guideline glTitleStart;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ConstraintLayout patientInformation;

  @NonNull
  public final ConstraintLayout settingsAccount;

  /**
   * Typed as a plain View because bind asks findViewById for nothing more specific for
   * settings_divider. Only View methods are available here without a cast.
   */
  @NonNull
  public final View settingsDivider;

  @NonNull
  public final ConstraintLayout settingsHr;

  @NonNull
  public final ConstraintLayout settingsProfile;

  @NonNull
  public final ConstraintLayout settingsSpo2;

  @NonNull
  public final TextView settingsTitleAccount;

  @NonNull
  public final TextView settingsTitleSpo2;

  @NonNull
  public final ConstraintLayout storageInternal;

  /**
   * A ToggleButton, so it keeps a checked state that callers can read or set, unlike the TextView
   * and ImageView fields around it.
   */
  @NonNull
  public final ToggleButton switchPatientInfo;

  @NonNull
  public final TextView textViewMemorySize;

  @NonNull
  public final TextView textViewStorageInterval;

  @NonNull
  public final TextView titleAlarm;

  @NonNull
  public final TextView titleRecord;

  @NonNull
  public final TextView titleUser;

  @NonNull
  public final TextView tvSignIn;

  private SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout appInfo,
      @NonNull FrameLayout backButtonSettings, @NonNull ConstraintLayout deviceInfo,
      @NonNull TextView deviceName, @NonNull ImageView deviceNext,
      @NonNull Guideline glAboutNextEnd, @NonNull Guideline glAboutTitleStart,
      @NonNull Guideline glAccountNextEnd, @NonNull Guideline glAccountTitleStart,
      @NonNull Guideline glDeviceNextEnd, @NonNull Guideline glDeviceTitleStart,
      @NonNull Guideline glHrNextEnd, @NonNull Guideline glHrTitleStart,
      @NonNull Guideline glLowerBoundSwitchEnd, @NonNull Guideline glLowerBoundSwitchStart,
      @NonNull Guideline glLowerBoundTitleStart, @NonNull ConstraintLayout glMemorySize,
      @NonNull Guideline glMemorySizeNextEnd, @NonNull Guideline glMemorySizeTitleStart,
      @NonNull Guideline glNextEnd, @NonNull Guideline glProfileNextEnd,
      @NonNull Guideline glProfileTitleStart, @NonNull Guideline glSpo2NextEnd,
      @NonNull Guideline glSpo2TitleStart, @NonNull Guideline glStorageIntervalNextEnd,
      @NonNull Guideline glStorageIntervalTitleStart, @NonNull Guideline glTitleBarBottom,
      @NonNull Guideline glTitleStart, @NonNull ImageView imgNext,
      @NonNull ConstraintLayout patientInformation, @NonNull ConstraintLayout settingsAccount,
      @NonNull View settingsDivider, @NonNull ConstraintLayout settingsHr,
      @NonNull ConstraintLayout settingsProfile, @NonNull ConstraintLayout settingsSpo2,
      @NonNull TextView settingsTitleAccount, @NonNull TextView settingsTitleSpo2,
      @NonNull ConstraintLayout storageInternal, @NonNull ToggleButton switchPatientInfo,
      @NonNull TextView textViewMemorySize, @NonNull TextView textViewStorageInterval,
      @NonNull TextView titleAlarm, @NonNull TextView titleRecord, @NonNull TextView titleUser,
      @NonNull TextView tvSignIn) {
    // Each assignment copies the argument of the same name. The argument order must match the call
    // at the end of bind exactly, or two views of the same type could silently swap fields.
    this.rootView = rootView;
    this.appInfo = appInfo;
    this.backButtonSettings = backButtonSettings;
    this.deviceInfo = deviceInfo;
    this.deviceName = deviceName;
    this.deviceNext = deviceNext;
    this.glAboutNextEnd = glAboutNextEnd;
    this.glAboutTitleStart = glAboutTitleStart;
    this.glAccountNextEnd = glAccountNextEnd;
    this.glAccountTitleStart = glAccountTitleStart;
    this.glDeviceNextEnd = glDeviceNextEnd;
    this.glDeviceTitleStart = glDeviceTitleStart;
    this.glHrNextEnd = glHrNextEnd;
    this.glHrTitleStart = glHrTitleStart;
    this.glLowerBoundSwitchEnd = glLowerBoundSwitchEnd;
    this.glLowerBoundSwitchStart = glLowerBoundSwitchStart;
    this.glLowerBoundTitleStart = glLowerBoundTitleStart;
    this.glMemorySize = glMemorySize;
    this.glMemorySizeNextEnd = glMemorySizeNextEnd;
    this.glMemorySizeTitleStart = glMemorySizeTitleStart;
    this.glNextEnd = glNextEnd;
    this.glProfileNextEnd = glProfileNextEnd;
    this.glProfileTitleStart = glProfileTitleStart;
    this.glSpo2NextEnd = glSpo2NextEnd;
    this.glSpo2TitleStart = glSpo2TitleStart;
    this.glStorageIntervalNextEnd = glStorageIntervalNextEnd;
    this.glStorageIntervalTitleStart = glStorageIntervalTitleStart;
    this.glTitleBarBottom = glTitleBarBottom;
    this.glTitleStart = glTitleStart;
    this.imgNext = imgNext;
    this.patientInformation = patientInformation;
    this.settingsAccount = settingsAccount;
    this.settingsDivider = settingsDivider;
    this.settingsHr = settingsHr;
    this.settingsProfile = settingsProfile;
    this.settingsSpo2 = settingsSpo2;
    this.settingsTitleAccount = settingsTitleAccount;
    this.settingsTitleSpo2 = settingsTitleSpo2;
    this.storageInternal = storageInternal;
    this.switchPatientInfo = switchPatientInfo;
    this.textViewMemorySize = textViewMemorySize;
    this.textViewStorageInterval = textViewStorageInterval;
    this.titleAlarm = titleAlarm;
    this.titleRecord = titleRecord;
    this.titleUser = titleUser;
    this.tvSignIn = tvSignIn;
  }

  /**
   * Satisfies ViewBinding and returns the top view of the inflated or bound hierarchy. Callers
   * must add this view, not a child, to a window or parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With no container, LayoutInflater cannot build
   * layout parameters for the root, so the root's layout_ attributes take effect only once some
   * later addView supplies parameters.
   */
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets a caller inflate against a container, so the root gets layout parameters from parent, and
   * choose whether to add it to that container right away.
   */
  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. LayoutInflater returns
    // the parent rather than the inflated root when it attaches, and bind needs the layout root.
    View root = inflater.inflate(R.layout.settings, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly. When it is false, parent may be null and only affects layout parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attachment, so a missing id throws only after the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Works on any already-inflated view whose hierarchy contains every id below. rootView itself
   * must be a ConstraintLayout, or the cast in the final return throws ClassCastException after
   * all the lookups have passed.
   */
  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A labeled block. Each failed lookup breaks out of it past the return, and execution falls
    // through to the error code with id still set to the lookup that failed.
    missingId: {
      // findViewById searches rootView and all of its descendants, so a view is found at any
      // depth. A view with the same id inside an included layout could match first.
      id = R.id.app_info;
      ConstraintLayout appInfo = rootView.findViewById(id);
      if (appInfo == null) {
        break missingId;
      }

      id = R.id.backButtonSettings;
      FrameLayout backButtonSettings = rootView.findViewById(id);
      if (backButtonSettings == null) {
        break missingId;
      }

      id = R.id.device_info;
      ConstraintLayout deviceInfo = rootView.findViewById(id);
      if (deviceInfo == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = rootView.findViewById(id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_next;
      ImageView deviceNext = rootView.findViewById(id);
      if (deviceNext == null) {
        break missingId;
      }

      id = R.id.gl_about_next_end;
      Guideline glAboutNextEnd = rootView.findViewById(id);
      if (glAboutNextEnd == null) {
        break missingId;
      }

      id = R.id.gl_about_title_start;
      Guideline glAboutTitleStart = rootView.findViewById(id);
      if (glAboutTitleStart == null) {
        break missingId;
      }

      id = R.id.gl_account_next_end;
      Guideline glAccountNextEnd = rootView.findViewById(id);
      if (glAccountNextEnd == null) {
        break missingId;
      }

      id = R.id.gl_account_title_start;
      Guideline glAccountTitleStart = rootView.findViewById(id);
      if (glAccountTitleStart == null) {
        break missingId;
      }

      id = R.id.gl_device_next_end;
      Guideline glDeviceNextEnd = rootView.findViewById(id);
      if (glDeviceNextEnd == null) {
        break missingId;
      }

      id = R.id.gl_device_title_start;
      Guideline glDeviceTitleStart = rootView.findViewById(id);
      if (glDeviceTitleStart == null) {
        break missingId;
      }

      id = R.id.gl_hr_next_end;
      Guideline glHrNextEnd = rootView.findViewById(id);
      if (glHrNextEnd == null) {
        break missingId;
      }

      id = R.id.gl_hr_title_start;
      Guideline glHrTitleStart = rootView.findViewById(id);
      if (glHrTitleStart == null) {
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

      // Requested as ConstraintLayout, matching the field type. If the view with this id is of
      // another type, the implicit cast throws ClassCastException instead of taking the missing-id
      // path.
      id = R.id.gl_memory_size;
      ConstraintLayout glMemorySize = rootView.findViewById(id);
      if (glMemorySize == null) {
        break missingId;
      }

      id = R.id.gl_memory_size_next_end;
      Guideline glMemorySizeNextEnd = rootView.findViewById(id);
      if (glMemorySizeNextEnd == null) {
        break missingId;
      }

      id = R.id.gl_memory_size_title_start;
      Guideline glMemorySizeTitleStart = rootView.findViewById(id);
      if (glMemorySizeTitleStart == null) {
        break missingId;
      }

      id = R.id.gl_next_end;
      Guideline glNextEnd = rootView.findViewById(id);
      if (glNextEnd == null) {
        break missingId;
      }

      id = R.id.gl_profile_next_end;
      Guideline glProfileNextEnd = rootView.findViewById(id);
      if (glProfileNextEnd == null) {
        break missingId;
      }

      id = R.id.gl_profile_title_start;
      Guideline glProfileTitleStart = rootView.findViewById(id);
      if (glProfileTitleStart == null) {
        break missingId;
      }

      id = R.id.gl_spo2_next_end;
      Guideline glSpo2NextEnd = rootView.findViewById(id);
      if (glSpo2NextEnd == null) {
        break missingId;
      }

      id = R.id.gl_spo2_title_start;
      Guideline glSpo2TitleStart = rootView.findViewById(id);
      if (glSpo2TitleStart == null) {
        break missingId;
      }

      id = R.id.gl_storage_interval_next_end;
      Guideline glStorageIntervalNextEnd = rootView.findViewById(id);
      if (glStorageIntervalNextEnd == null) {
        break missingId;
      }

      id = R.id.gl_storage_interval_title_start;
      Guideline glStorageIntervalTitleStart = rootView.findViewById(id);
      if (glStorageIntervalTitleStart == null) {
        break missingId;
      }

      id = R.id.gl_title_bar_bottom;
      Guideline glTitleBarBottom = rootView.findViewById(id);
      if (glTitleBarBottom == null) {
        break missingId;
      }

      id = R.id.gl_title_start;
      Guideline glTitleStart = rootView.findViewById(id);
      if (glTitleStart == null) {
        break missingId;
      }

      id = R.id.img_next;
      ImageView imgNext = rootView.findViewById(id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.patient_information;
      ConstraintLayout patientInformation = rootView.findViewById(id);
      if (patientInformation == null) {
        break missingId;
      }

      id = R.id.settings_account;
      ConstraintLayout settingsAccount = rootView.findViewById(id);
      if (settingsAccount == null) {
        break missingId;
      }

      // The lookup order follows the constructor's parameter order. Only the first absent id is
      // reported; later ids are never checked once one is missing.
      id = R.id.settings_divider;
      View settingsDivider = rootView.findViewById(id);
      if (settingsDivider == null) {
        break missingId;
      }

      id = R.id.settings_hr;
      ConstraintLayout settingsHr = rootView.findViewById(id);
      if (settingsHr == null) {
        break missingId;
      }

      id = R.id.settings_profile;
      ConstraintLayout settingsProfile = rootView.findViewById(id);
      if (settingsProfile == null) {
        break missingId;
      }

      id = R.id.settings_spo2;
      ConstraintLayout settingsSpo2 = rootView.findViewById(id);
      if (settingsSpo2 == null) {
        break missingId;
      }

      id = R.id.settings_title_account;
      TextView settingsTitleAccount = rootView.findViewById(id);
      if (settingsTitleAccount == null) {
        break missingId;
      }

      id = R.id.settings_title_spo2;
      TextView settingsTitleSpo2 = rootView.findViewById(id);
      if (settingsTitleSpo2 == null) {
        break missingId;
      }

      id = R.id.storage_internal;
      ConstraintLayout storageInternal = rootView.findViewById(id);
      if (storageInternal == null) {
        break missingId;
      }

      // Bound as a ToggleButton. A Switch or CheckBox with this id would not match, because
      // neither extends ToggleButton.
      id = R.id.switch_patient_info;
      ToggleButton switchPatientInfo = rootView.findViewById(id);
      if (switchPatientInfo == null) {
        break missingId;
      }

      id = R.id.textView_memory_size;
      TextView textViewMemorySize = rootView.findViewById(id);
      if (textViewMemorySize == null) {
        break missingId;
      }

      id = R.id.textView_storage_interval;
      TextView textViewStorageInterval = rootView.findViewById(id);
      if (textViewStorageInterval == null) {
        break missingId;
      }

      id = R.id.title_alarm;
      TextView titleAlarm = rootView.findViewById(id);
      if (titleAlarm == null) {
        break missingId;
      }

      id = R.id.title_record;
      TextView titleRecord = rootView.findViewById(id);
      if (titleRecord == null) {
        break missingId;
      }

      id = R.id.title_user;
      TextView titleUser = rootView.findViewById(id);
      if (titleUser == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means that all 46 non-root views were found.
      id = R.id.tv_sign_in;
      TextView tvSignIn = rootView.findViewById(id);
      if (tvSignIn == null) {
        break missingId;
      }

      // The cast of rootView is not guarded, so it applies to whatever view the caller passed.
      // Every local passed here is non-null at this point.
      return new SettingsBinding((ConstraintLayout) rootView, appInfo, backButtonSettings,
          deviceInfo, deviceName, deviceNext, glAboutNextEnd, glAboutTitleStart, glAccountNextEnd,
          glAccountTitleStart, glDeviceNextEnd, glDeviceTitleStart, glHrNextEnd, glHrTitleStart,
          glLowerBoundSwitchEnd, glLowerBoundSwitchStart, glLowerBoundTitleStart, glMemorySize,
          glMemorySizeNextEnd, glMemorySizeTitleStart, glNextEnd, glProfileNextEnd,
          glProfileTitleStart, glSpo2NextEnd, glSpo2TitleStart, glStorageIntervalNextEnd,
          glStorageIntervalTitleStart, glTitleBarBottom, glTitleStart, imgNext, patientInformation,
          settingsAccount, settingsDivider, settingsHr, settingsProfile, settingsSpo2,
          settingsTitleAccount, settingsTitleSpo2, storageInternal, switchPatientInfo,
          textViewMemorySize, textViewStorageInterval, titleAlarm, titleRecord, titleUser,
          tvSignIn);
    }
    // Reached only by a break. For example, if device_name is absent, the lookups for app_info,
    // backButtonSettings and device_info succeed, id is set to R.id.device_name, and
    // getResourceName yields a package:type/entry name ending in id/device_name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown with the resolved name appended to a fixed prefix.
    // getResourceName itself throws Resources.NotFoundException if id cannot be resolved, in which
    // case that exception surfaces instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
