/*
 * Binds the dialog_three_buttons layout, a ConstraintLayout with a title, a content text and three
 * buttons. Callers inflate it or pass an existing view to bind. bind resolves all five children by
 * id in a fixed order and fails fast on the first absent one, so a returned binding never holds a
 * null child.
 */
package com.lr.oximeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lr.oximeter.R;

public final class DialogThreeButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All five view fields are final and set once in the constructor, so the binding reflects the
   * tree as it was found when bind ran.
   */
  @NonNull
  public final AppCompatButton btnFirst;

  @NonNull
  public final AppCompatButton btnSecond;

  @NonNull
  public final AppCompatButton btnThird;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogThreeButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnFirst, @NonNull AppCompatButton btnSecond,
      @NonNull AppCompatButton btnThird, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFirst = btnFirst;
    this.btnSecond = btnSecond;
    this.btnThird = btnThird;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThreeButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThreeButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_three_buttons, parent, false);
    // parent must be non-null here, because addView is called on it; the inflation above used
    // parent only for layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThreeButtonsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order: btn_first, btn_second, btn_third, tv_content, tv_title. If
    // btn_second and tv_title are both missing, only btn_second is reported, because the break
    // leaves the block before the later lookups run.
    missingId: {
      AppCompatButton btnFirst = rootView.findViewById(R.id.btn_first);
      if (btnFirst == null) {
        id = R.id.btn_first;
        break missingId;
      }

      AppCompatButton btnSecond = rootView.findViewById(R.id.btn_second);
      if (btnSecond == null) {
        id = R.id.btn_second;
        break missingId;
      }

      AppCompatButton btnThird = rootView.findViewById(R.id.btn_third);
      if (btnThird == null) {
        id = R.id.btn_third;
        break missingId;
      }

      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        id = R.id.tv_content;
        break missingId;
      }

      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }

      // This is reached only when all five lookups succeeded. The root cast throws
      // ClassCastException if the view is not a ConstraintLayout.
      return new DialogThreeButtonsBinding((ConstraintLayout) rootView, btnFirst, btnSecond,
          btnThird, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
