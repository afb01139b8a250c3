/*
 * Wraps the device-scan screen's view tree, whose LinearLayout root holds a back frame, a device
 * list, a loading frame and a warning text. inflate builds R.layout.layout_device_scan detached,
 * adds it to the parent only on request, and hands the root to bind. bind resolves the four
 * children by id and builds the instance only when all of them are present.
 */
package com.lr.oximeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lr.oximeter.R;

public final class LayoutDeviceScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout backButtonSettings;

  @NonNull
  public final ListView leDeviceList;

  @NonNull
  public final FrameLayout loading;

  @NonNull
  public final TextView warningEnableBt;

  private LayoutDeviceScanBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout backButtonSettings, @NonNull ListView leDeviceList,
      @NonNull FrameLayout loading, @NonNull TextView warningEnableBt) {
    this.rootView = rootView;
    this.backButtonSettings = backButtonSettings;
    this.leDeviceList = leDeviceList;
    this.loading = loading;
    this.warningEnableBt = warningEnableBt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDeviceScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDeviceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout root itself; a true attachToParent
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_device_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDeviceScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order, so the exception names only the first absent id even when
    // several are missing.
    missingId: {
      id = R.id.backButtonSettings;
      FrameLayout backButtonSettings = rootView.findViewById(id);
      if (backButtonSettings == null) {
        break missingId;
      }

      id = R.id.le_device_list;
      ListView leDeviceList = rootView.findViewById(id);
      if (leDeviceList == null) {
        break missingId;
      }

      id = R.id.loading;
      FrameLayout loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.warning_enable_bt;
      TextView warningEnableBt = rootView.findViewById(id);
      if (warningEnableBt == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout with another root type throws a
      // ClassCastException here rather than the missing-view error.
      return new LayoutDeviceScanBinding((LinearLayout) rootView, backButtonSettings, leDeviceList,
          loading, warningEnableBt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
