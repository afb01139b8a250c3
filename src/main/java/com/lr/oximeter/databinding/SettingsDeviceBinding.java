/*
 * Gives typed access to the settings_device layout: a ConstraintLayout root and seventeen
 * children, among them guidelines, background views, text views, a divider and a remove button.
 * Either inflate overload inflates the layout and passes its root to bind, which checks every
 * required child by id in a fixed order and only then calls the private constructor. A binding
 * object just stores these references and keeps no other state. bind throws instead of producing
 * an object with a missing view.
 */
package com.lr.oximeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lr.oximeter.R;

/**
 * Unlike SettingsBoundsBinding it holds no nested bindings; every field is a view found directly
 * by id under the root.
 */
public final class SettingsDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ImageView, so the view with id back in this layout must be an ImageView or the
   * assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final View bgAddressName;

  @NonNull
  public final View bgDeviceName;

  @NonNull
  public final View bgFwName;

  @NonNull
  public final TextView contentAddress;

  @NonNull
  public final TextView contentDeviceName;

  @NonNull
  public final TextView contentFwVersion;

  @NonNull
  public final Guideline glAddressTop;

  @NonNull
  public final Guideline glFwTop;

  @NonNull
  public final Guideline glNameTop;

  @NonNull
  public final Guideline glTitleBarBottom;

  @NonNull
  public final Guideline glTitleStart;

  @NonNull
  public final Button remove;

  @NonNull
  public final View settingsDeviceDivider;

  @NonNull
  public final TextView titleAddressName;

  @NonNull
  public final TextView titleDeviceName;

  @NonNull
  public final TextView titleFwName;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null.
   */
  private SettingsDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull View bgAddressName, @NonNull View bgDeviceName, @NonNull View bgFwName,
      @NonNull TextView contentAddress, @NonNull TextView contentDeviceName,
      @NonNull TextView contentFwVersion, @NonNull Guideline glAddressTop,
      @NonNull Guideline glFwTop, @NonNull Guideline glNameTop,
      @NonNull Guideline glTitleBarBottom, @NonNull Guideline glTitleStart, @NonNull Button remove,
      @NonNull View settingsDeviceDivider, @NonNull TextView titleAddressName,
      @NonNull TextView titleDeviceName, @NonNull TextView titleFwName) {
    this.rootView = rootView;
    this.back = back;
    this.bgAddressName = bgAddressName;
    this.bgDeviceName = bgDeviceName;
    this.bgFwName = bgFwName;
    this.contentAddress = contentAddress;
    this.contentDeviceName = contentDeviceName;
    this.contentFwVersion = contentFwVersion;
    this.glAddressTop = glAddressTop;
    this.glFwTop = glFwTop;
    this.glNameTop = glNameTop;
    this.glTitleBarBottom = glTitleBarBottom;
    this.glTitleStart = glTitleStart;
    this.remove = remove;
    this.settingsDeviceDivider = settingsDeviceDivider;
    this.titleAddressName = titleAddressName;
    this.titleDeviceName = titleDeviceName;
    this.titleFwName = titleFwName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout params are not resolved and nothing is attached; the caller
    // adds getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params; attachment happens below, and
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.settings_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsDeviceBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Seventeen lookups run in sequence; any null jumps past the return to the error path with id
    // still holding the failed lookup.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bg_address_name;
      View bgAddressName = rootView.findViewById(id);
      if (bgAddressName == null) {
        break missingId;
      }

      id = R.id.bg_device_name;
      View bgDeviceName = rootView.findViewById(id);
      if (bgDeviceName == null) {
        break missingId;
      }

      id = R.id.bg_fw_name;
      View bgFwName = rootView.findViewById(id);
      if (bgFwName == null) {
        break missingId;
      }

      id = R.id.content_address;
      TextView contentAddress = rootView.findViewById(id);
      if (contentAddress == null) {
        break missingId;
      }

      id = R.id.content_device_name;
      TextView contentDeviceName = rootView.findViewById(id);
      if (contentDeviceName == null) {
        break missingId;
      }

      id = R.id.content_fw_version;
      TextView contentFwVersion = rootView.findViewById(id);
      if (contentFwVersion == null) {
        break missingId;
      }

      id = R.id.gl_address_top;
      Guideline glAddressTop = rootView.findViewById(id);
      if (glAddressTop == null) {
        break missingId;
      }

      id = R.id.gl_fw_top;
      Guideline glFwTop = rootView.findViewById(id);
      if (glFwTop == null) {
        break missingId;
      }

      id = R.id.gl_name_top;
      Guideline glNameTop = rootView.findViewById(id);
      if (glNameTop == null) {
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

      id = R.id.remove;
      Button remove = rootView.findViewById(id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.settings_device_divider;
      View settingsDeviceDivider = rootView.findViewById(id);
      if (settingsDeviceDivider == null) {
        break missingId;
      }

      id = R.id.title_address_name;
      TextView titleAddressName = rootView.findViewById(id);
      if (titleAddressName == null) {
        break missingId;
      }

      id = R.id.title_device_name;
      TextView titleDeviceName = rootView.findViewById(id);
      if (titleDeviceName == null) {
        break missingId;
      }

      id = R.id.title_fw_name;
      TextView titleFwName = rootView.findViewById(id);
      if (titleFwName == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown even though all children were found.
      return new SettingsDeviceBinding((ConstraintLayout) rootView, back, bgAddressName,
          bgDeviceName, bgFwName, contentAddress, contentDeviceName, contentFwVersion, glAddressTop,
          glFwTop, glNameTop, glTitleBarBottom, glTitleStart, remove, settingsDeviceDivider,
          titleAddressName, titleDeviceName, titleFwName);
    }
    // Converts the numeric id to its package:type/entry name; only the first missing view is
    // named, e.g. back if both back and remove are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind and the inflate methods from ever handing out
    // a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
