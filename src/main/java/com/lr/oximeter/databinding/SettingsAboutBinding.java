/*
 * Binds the settings_about layout: a back ImageView, the titleAppVersion and contentAppVersion
 * text views, two guidelines and two plain Views, bgAppVersion and settingsDeviceDivider, inside a
 * ConstraintLayout root. inflate builds the tree and delegates to bind. bind finds each of the
 * seven children by ID and packs them into a new instance, and the caller then reads the fields
 * and shows getRoot.
 */
package com.lr.oximeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lr.oximeter.R;

public final class SettingsAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View bgAppVersion;

  @NonNull
  public final TextView contentAppVersion;

  @NonNull
  public final Guideline glTitleBarBottom;

  @NonNull
  public final Guideline glTitleStart;

  @NonNull
  public final View settingsDeviceDivider;

  @NonNull
  public final TextView titleAppVersion;

  /**
   * Reachable only from bind, which supplies every view after a successful lookup, so no field is
   * null once an instance exists.
   */
  private SettingsAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull View bgAppVersion, @NonNull TextView contentAppVersion,
      @NonNull Guideline glTitleBarBottom, @NonNull Guideline glTitleStart,
      @NonNull View settingsDeviceDivider, @NonNull TextView titleAppVersion) {
    this.rootView = rootView;
    this.back = back;
    this.bgAppVersion = bgAppVersion;
    this.contentAppVersion = contentAppVersion;
    this.glTitleBarBottom = glTitleBarBottom;
    this.glTitleStart = glTitleStart;
    this.settingsDeviceDivider = settingsDeviceDivider;
    this.titleAppVersion = titleAppVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root gets no layout params from a container until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the view is added to it just below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsAboutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id left at the ID that failed, so the code
    // after it can report which child was absent.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg_app_version;
      // Looked up as a plain View, so any view class carrying this ID passes, unlike back or the
      // text views, whose lookups cast to a specific class.
      View bgAppVersion = rootView.findViewById(id);
      if (bgAppVersion == null) {
        break missingId;
      }

      id = R.id.content_app_version;
      TextView contentAppVersion = rootView.findViewById(id);
      if (contentAppVersion == null) {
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

      id = R.id.settings_device_divider;
      View settingsDeviceDivider = rootView.findViewById(id);
      if (settingsDeviceDivider == null) {
        break missingId;
      }

      id = R.id.title_app_version;
      TextView titleAppVersion = rootView.findViewById(id);
      if (titleAppVersion == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; a different root throws
      // ClassCastException here.
      return new SettingsAboutBinding((ConstraintLayout) rootView, back, bgAppVersion,
          contentAppVersion, glTitleBarBottom, glTitleStart, settingsDeviceDivider,
          titleAppVersion);
    }
    // Reached only through a break, e.g. with content_app_version absent, back and bg_app_version
    // are found, id stays at R.id.content_app_version and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
