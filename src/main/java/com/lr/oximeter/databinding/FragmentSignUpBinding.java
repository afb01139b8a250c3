/*
 * Wraps the sign-up screen's view tree and exposes each of its child views as a final field. The
 * inflate methods build the tree from R.layout.fragment_sign_up and hand its root to bind. bind
 * looks up every child by id and only then calls the private constructor, so a returned instance
 * has all thirteen public references filled. If the layout's root is not a ConstraintLayout, or
 * any listed id is absent, bind throws instead of returning.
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

public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnBack;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText editTextConfirm;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextPassword;

  /**
   * This field is not looked up by id: bind stores the root view itself here, so this field and
   * getRoot() refer to the same object.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvInvalidConfirm;

  @NonNull
  public final TextView tvInvalidEmail;

  @NonNull
  public final TextView tvInvalidPassword;

  @NonNull
  public final TextView tvPassword;

  /**
   * The constructor is private, so bind is the only way an instance is made; it stores the
   * references as given and checks nothing itself.
   */
  private FragmentSignUpBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack,
      @NonNull AppCompatButton btnNext, @NonNull View divider, @NonNull EditText editTextConfirm,
      @NonNull EditText editTextEmail, @NonNull EditText editTextPassword,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView tvConfirm, @NonNull TextView tvEmail,
      @NonNull TextView tvInvalidConfirm, @NonNull TextView tvInvalidEmail,
      @NonNull TextView tvInvalidPassword, @NonNull TextView tvPassword) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.divider = divider;
    this.editTextConfirm = editTextConfirm;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.mainLayout = mainLayout;
    this.tvConfirm = tvConfirm;
    this.tvEmail = tvEmail;
    this.tvInvalidConfirm = tvInvalidConfirm;
    this.tvInvalidEmail = tvInvalidEmail;
    this.tvInvalidPassword = tvInvalidPassword;
    this.tvPassword = tvPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does no attaching, so the root comes back detached and its XML
    // layout parameters have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the inflater returns the layout's own root rather than
    // the parent; a parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    // Attaching is done by hand instead, which needs a non-null parent whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found, and no later views are searched.
    missingId: {
      id = R.id.btn_back;
      FrameLayout btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_next;
      AppCompatButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editText_confirm;
      EditText editTextConfirm = rootView.findViewById(id);
      if (editTextConfirm == null) {
        break missingId;
      }

      id = R.id.editText_email;
      EditText editTextEmail = rootView.findViewById(id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editText_password;
      EditText editTextPassword = rootView.findViewById(id);
      if (editTextPassword == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException rather than with the missing-view message.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = rootView.findViewById(id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_invalid_confirm;
      TextView tvInvalidConfirm = rootView.findViewById(id);
      if (tvInvalidConfirm == null) {
        break missingId;
      }

      id = R.id.tv_invalid_email;
      TextView tvInvalidEmail = rootView.findViewById(id);
      if (tvInvalidEmail == null) {
        break missingId;
      }

      id = R.id.tv_invalid_password;
      TextView tvInvalidPassword = rootView.findViewById(id);
      if (tvInvalidPassword == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = rootView.findViewById(id);
      if (tvPassword == null) {
        break missingId;
      }

      return new FragmentSignUpBinding((ConstraintLayout) rootView, btnBack, btnNext, divider,
          editTextConfirm, editTextEmail, editTextPassword, mainLayout, tvConfirm, tvEmail,
          tvInvalidConfirm, tvInvalidEmail, tvInvalidPassword, tvPassword);
    }
    // For example, if btn_back and btn_next are found but divider is not, id still holds
    // R.id.divider and the message gives that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
