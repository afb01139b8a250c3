/*
 * Binds a layout that has no child references, only a root. Unlike the other bindings, inflate
 * adds the layout's content straight into the required parent and binds the parent itself as the
 * root.
 */
package com.lr.oximeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lr.oximeter.R;

import java.util.Objects;

public final class LayoutHorizontalDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutHorizontalDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHorizontalDividerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_horizontal_divider, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutHorizontalDividerBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    // No id lookups take place, so any non-null view is accepted as the root.
    return new LayoutHorizontalDividerBinding(rootView);
  }
}
