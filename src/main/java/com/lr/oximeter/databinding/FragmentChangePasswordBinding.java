/*
 * Binds the fragment_change_password layout, a ConstraintLayout with three EditTexts, tv_* and
 * tv_invalid_* text views for each, a back control, a done button and a divider. bind looks up
 * twelve children by id in field order and treats the root itself as mainLayout. It throws on the
 * first id it cannot find, so a returned binding holds no null view. Both inflate overloads create
 * the tree and then call bind.
 */
package com.lr.oximeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lr.oximeter.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so bind throws ClassCastException if btn_back is another class.
   */
  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final View divider;

  /**
   * The three EditText fields each have matching tv_* and tv_invalid_* text views among the fields
   * below, and bind requires all of them.
   */
  @NonNull
  public final EditText editTextConfirm;

  @NonNull
  public final EditText editTextNewPassword;

  @NonNull
  public final EditText editTextOldPassword;

  /**
   * Same object as rootView, assigned by cast in bind without a lookup.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvInvalidConfirm;

  @NonNull
  public final TextView tvInvalidNewPassword;

  @NonNull
  public final TextView tvInvalidOldPassword;

  @NonNull
  public final TextView tvNewPassword;

  @NonNull
  public final TextView tvOldPassword;

  /**
   * Arguments are positional and several share a type. Any order change here must be mirrored in
   * bind, or text views would be assigned to the wrong fields without any compile error.
   */
  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnBack, @NonNull AppCompatButton btnDone, @NonNull View divider,
      @NonNull EditText editTextConfirm, @NonNull EditText editTextNewPassword,
      @NonNull EditText editTextOldPassword, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView tvConfirm, @NonNull TextView tvInvalidConfirm,
      @NonNull TextView tvInvalidNewPassword, @NonNull TextView tvInvalidOldPassword,
      @NonNull TextView tvNewPassword, @NonNull TextView tvOldPassword) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.divider = divider;
    this.editTextConfirm = editTextConfirm;
    this.editTextNewPassword = editTextNewPassword;
    this.editTextOldPassword = editTextOldPassword;
    this.mainLayout = mainLayout;
    this.tvConfirm = tvConfirm;
    this.tvInvalidConfirm = tvInvalidConfirm;
    this.tvInvalidNewPassword = tvInvalidNewPassword;
    this.tvInvalidOldPassword = tvInvalidOldPassword;
    this.tvNewPassword = tvNewPassword;
    this.tvOldPassword = tvOldPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent.
    // Attachment, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup follows the same pattern: on null it stores the id and breaks to the exception
    // code. With editText_new_password absent, the first four lookups succeed and id becomes
    // R.id.editText_new_password. editText_old_password and the later ids are then never checked.
    missingId: {
      FrameLayout btnBack = rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        id = R.id.btn_back;
        break missingId;
      }

      AppCompatButton btnDone = rootView.findViewById(R.id.btn_done);
      if (btnDone == null) {
        id = R.id.btn_done;
        break missingId;
      }

      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      EditText editTextConfirm = rootView.findViewById(R.id.editText_confirm);
      if (editTextConfirm == null) {
        id = R.id.editText_confirm;
        break missingId;
      }

      EditText editTextNewPassword = rootView.findViewById(R.id.editText_new_password);
      if (editTextNewPassword == null) {
        id = R.id.editText_new_password;
        break missingId;
      }

      EditText editTextOldPassword = rootView.findViewById(R.id.editText_old_password);
      if (editTextOldPassword == null) {
        id = R.id.editText_old_password;
        break missingId;
      }

      // Taking the root by cast needs no null check. It throws ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      // Text view lookups follow field order: tv_confirm, tv_invalid_confirm,
      // tv_invalid_new_password, tv_invalid_old_password, tv_new_password, tv_old_password.
      TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
      if (tvConfirm == null) {
        id = R.id.tv_confirm;
        break missingId;
      }

      TextView tvInvalidConfirm = rootView.findViewById(R.id.tv_invalid_confirm);
      if (tvInvalidConfirm == null) {
        id = R.id.tv_invalid_confirm;
        break missingId;
      }

      TextView tvInvalidNewPassword = rootView.findViewById(R.id.tv_invalid_new_password);
      if (tvInvalidNewPassword == null) {
        id = R.id.tv_invalid_new_password;
        break missingId;
      }

      TextView tvInvalidOldPassword = rootView.findViewById(R.id.tv_invalid_old_password);
      if (tvInvalidOldPassword == null) {
        id = R.id.tv_invalid_old_password;
        break missingId;
      }

      TextView tvNewPassword = rootView.findViewById(R.id.tv_new_password);
      if (tvNewPassword == null) {
        id = R.id.tv_new_password;
        break missingId;
      }

      TextView tvOldPassword = rootView.findViewById(R.id.tv_old_password);
      if (tvOldPassword == null) {
        id = R.id.tv_old_password;
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root appears twice, once as rootView
      // and once as mainLayout.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, btnBack, btnDone,
          divider, editTextConfirm, editTextNewPassword, editTextOldPassword,
          mainLayout, tvConfirm, tvInvalidConfirm, tvInvalidNewPassword,
          tvInvalidOldPassword, tvNewPassword, tvOldPassword);
    }
    // The exception names the resource, for example com.lr.oximeter:id/tv_confirm, so the message
    // points at the missing id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
