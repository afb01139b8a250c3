/*
 * Wraps the logo view tree, a FrameLayout root holding a version text view. inflate builds
 * R.layout.layout_logo, and bind resolves textView_version by id and throws if it is absent, so
 * the returned field is never null.
 */
package com.lr.oximeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lr.oximeter.R;

public final class LayoutLogoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView textViewVersion;

  private LayoutLogoBinding(@NonNull FrameLayout rootView, @NonNull TextView textViewVersion) {
    this.rootView = rootView;
    this.textViewVersion = textViewVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root for bind; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLogoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.textView_version;
      TextView textViewVersion = rootView.findViewById(id);
      if (textViewVersion == null) {
        break missingId;
      }

      // The FrameLayout cast throws a ClassCastException if the layout root is some other type.
      return new LayoutLogoBinding((FrameLayout) rootView, textViewVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
