/*
 * Binds the ui_waiting2 layout, whose root must be a RelativeLayout holding an ImageView with id
 * animIcon and a TextView with id statusMsg. Both inflate overloads finish in bind, which checks
 * the two ids in order and throws if either is absent.
 */
package com.lr.oximeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lr.oximeter.R;

public final class UiWaiting2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView animIcon;

  @NonNull
  public final TextView statusMsg;

  private UiWaiting2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView animIcon,
      @NonNull TextView statusMsg) {
    this.rootView = rootView;
    this.animIcon = animIcon;
    this.statusMsg = statusMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiWaiting2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiWaiting2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent but attached only when asked, so attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.ui_waiting2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiWaiting2Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.animIcon;
      ImageView animIcon = rootView.findViewById(id);
      if (animIcon == null) {
        break missingId;
      }

      id = R.id.statusMsg;
      TextView statusMsg = rootView.findViewById(id);
      if (statusMsg == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout, even when both
      // children exist.
      return new UiWaiting2Binding((RelativeLayout) rootView, animIcon, statusMsg);
    }
    // Only the first missing id is named: if both views are absent the message cites animIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
