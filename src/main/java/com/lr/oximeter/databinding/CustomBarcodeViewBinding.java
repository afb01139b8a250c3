/*
 * Binds the custom_barcode_view layout, a FrameLayout holding a barcode preview surface and a
 * viewfinder view. inflate builds the tree and passes it to bind, which looks up both children by
 * id. bind either returns a binding holding all three views or throws, naming the first child it
 * could not find.
 */
package com.lr.oximeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lr.oximeter.PatientInfo.CustomBarcodePreview;
import com.lr.oximeter.PatientInfo.CustomViewfinderView;
import com.lr.oximeter.R;

public final class CustomBarcodeViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind throws ClassCastException if the view with id zxing_barcode_surface is not a
   * CustomBarcodePreview; the same holds for the viewfinder field below.
   */
  @NonNull
  public final CustomBarcodePreview zxingBarcodeSurface;

  @NonNull
  public final CustomViewfinderView zxingViewfinderView;

  private CustomBarcodeViewBinding(@NonNull FrameLayout rootView,
      @NonNull CustomBarcodePreview zxingBarcodeSurface,
      @NonNull CustomViewfinderView zxingViewfinderView) {
    this.rootView = rootView;
    this.zxingBarcodeSurface = zxingBarcodeSurface;
    this.zxingViewfinderView = zxingViewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBarcodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBarcodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_barcode_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBarcodeViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup stores its id and breaks out of this block, skipping the return. For
    // example, if the viewfinder is absent, id becomes R.id.zxing_viewfinder_view and the message
    // below names it.
    missingId: {
      CustomBarcodePreview zxingBarcodeSurface = rootView.findViewById(R.id.zxing_barcode_surface);
      if (zxingBarcodeSurface == null) {
        id = R.id.zxing_barcode_surface;
        break missingId;
      }

      CustomViewfinderView zxingViewfinderView = rootView.findViewById(R.id.zxing_viewfinder_view);
      if (zxingViewfinderView == null) {
        id = R.id.zxing_viewfinder_view;
        break missingId;
      }

      return new CustomBarcodeViewBinding((FrameLayout) rootView, zxingBarcodeSurface, zxingViewfinderView);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, such as
    // com.lr.oximeter:id/zxing_barcode_surface, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
