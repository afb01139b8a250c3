/*
 * Wraps the barcode-scan screen's view tree, holding its back frame, scanner view, divider and
 * title text. inflate builds R.layout.layout_barcode_scan and passes the detached root to bind.
 * bind finds the four children by id in that order and throws on the first one that is absent, so
 * a returned instance never holds a null field.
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
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.CompoundBarcodeView;
import com.lr.oximeter.R;

public final class LayoutBarcodeScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout back;

  /**
   * The scanner widget from the journeyapps library, found by id like the others; this class only
   * holds the reference.
   */
  @NonNull
  public final CompoundBarcodeView barcodeView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView textviewTitle;

  private LayoutBarcodeScanBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout back,
      @NonNull CompoundBarcodeView barcodeView, @NonNull View divider,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.back = back;
    this.barcodeView = barcodeView;
    this.divider = divider;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBarcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBarcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives the layout root rather than the parent; a
    // true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.layout_barcode_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBarcodeScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.back;
      FrameLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.barcodeView;
      CompoundBarcodeView barcodeView = rootView.findViewById(id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = rootView.findViewById(id);
      if (textviewTitle == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout's root is not a ConstraintLayout,
      // and it runs only after all four lookups have passed.
      return new LayoutBarcodeScanBinding((ConstraintLayout) rootView, back, barcodeView, divider,
          textviewTitle);
    }
    // Reached only through a break. For example, if back and barcodeView exist but divider does
    // not, id is R.id.divider and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
