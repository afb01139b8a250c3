/*
 * Binds the fragment_account layout, a ConstraintLayout holding a back control, a divider, seven
 * guidelines, four settings_* row layouts and four text views. bind resolves these seventeen
 * children by id in declaration order and reuses the root itself as mainLayout. It then either
 * returns a binding holding every view or throws, naming the first id it did not find. inflate
 * only creates the tree and defers to bind.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lr.oximeter.R;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout, so bind throws ClassCastException if the btn_back view is of another
   * class.
   */
  @NonNull
  public final FrameLayout btnBack;

  /**
   * Held as a plain View, so any view class with the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  /**
   * The seven Guideline fields are required like every other field: a layout lacking any one of
   * them makes bind throw.
   */
  @NonNull
  public final Guideline glChangeNextEnd;

  @NonNull
  public final Guideline glChangeTitleStart;

  @NonNull
  public final Guideline glEmailTitleStart;

  @NonNull
  public final Guideline glSignOutNextEnd;

  @NonNull
  public final Guideline glSignOutTitleStart;

  @NonNull
  public final Guideline glVerifyNextEnd;

  @NonNull
  public final Guideline glVerifyTitleStart;

  /**
   * Same object as rootView and getRoot(). bind assigns it by cast rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * The four settings_* rows are ConstraintLayouts; a view with one of these ids but a different
   * class makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout settingsChangePassword;

  @NonNull
  public final ConstraintLayout settingsEmail;

  @NonNull
  public final ConstraintLayout settingsSignOut;

  @NonNull
  public final ConstraintLayout settingsVerify;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvUnverified;

  /**
   * Parameter order matches the field order and the argument order in bind. Swapping two arguments
   * of the same type, such as two Guidelines, would compile and silently assign views to the wrong
   * fields.
   */
  private FragmentAccountBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack,
      @NonNull View divider, @NonNull Guideline glChangeNextEnd,
      @NonNull Guideline glChangeTitleStart, @NonNull Guideline glEmailTitleStart,
      @NonNull Guideline glSignOutNextEnd, @NonNull Guideline glSignOutTitleStart,
      @NonNull Guideline glVerifyNextEnd, @NonNull Guideline glVerifyTitleStart,
      @NonNull ConstraintLayout mainLayout, @NonNull ConstraintLayout settingsChangePassword,
      @NonNull ConstraintLayout settingsEmail, @NonNull ConstraintLayout settingsSignOut,
      @NonNull ConstraintLayout settingsVerify, @NonNull TextView textviewTitle,
      @NonNull TextView tvAccount, @NonNull TextView tvEmail, @NonNull TextView tvUnverified) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.divider = divider;
    this.glChangeNextEnd = glChangeNextEnd;
    this.glChangeTitleStart = glChangeTitleStart;
    this.glEmailTitleStart = glEmailTitleStart;
    this.glSignOutNextEnd = glSignOutNextEnd;
    this.glSignOutTitleStart = glSignOutTitleStart;
    this.glVerifyNextEnd = glVerifyNextEnd;
    this.glVerifyTitleStart = glVerifyTitleStart;
    this.mainLayout = mainLayout;
    this.settingsChangePassword = settingsChangePassword;
    this.settingsEmail = settingsEmail;
    this.settingsSignOut = settingsSignOut;
    this.settingsVerify = settingsVerify;
    this.textviewTitle = textviewTitle;
    this.tvAccount = tvAccount;
    this.tvEmail = tvEmail;
    this.tvUnverified = tvUnverified;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup share one exit: it records the id and breaks past
    // the return to the exception below. For example, a layout without gl_verify_next_end fails
    // after the first seven lookups succeed, and the later ids are never checked.
    missingId: {
      FrameLayout btnBack = rootView.findViewById(R.id.btn_back);
      if (btnBack == null) {
        id = R.id.btn_back;
        break missingId;
      }

      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        id = R.id.divider;
        break missingId;
      }

      Guideline glChangeNextEnd = rootView.findViewById(R.id.gl_change_next_end);
      if (glChangeNextEnd == null) {
        id = R.id.gl_change_next_end;
        break missingId;
      }

      Guideline glChangeTitleStart = rootView.findViewById(R.id.gl_change_title_start);
      if (glChangeTitleStart == null) {
        id = R.id.gl_change_title_start;
        break missingId;
      }

      Guideline glEmailTitleStart = rootView.findViewById(R.id.gl_email_title_start);
      if (glEmailTitleStart == null) {
        id = R.id.gl_email_title_start;
        break missingId;
      }

      Guideline glSignOutNextEnd = rootView.findViewById(R.id.gl_sign_out_next_end);
      if (glSignOutNextEnd == null) {
        id = R.id.gl_sign_out_next_end;
        break missingId;
      }

      Guideline glSignOutTitleStart = rootView.findViewById(R.id.gl_sign_out_title_start);
      if (glSignOutTitleStart == null) {
        id = R.id.gl_sign_out_title_start;
        break missingId;
      }

      Guideline glVerifyNextEnd = rootView.findViewById(R.id.gl_verify_next_end);
      if (glVerifyNextEnd == null) {
        id = R.id.gl_verify_next_end;
        break missingId;
      }

      Guideline glVerifyTitleStart = rootView.findViewById(R.id.gl_verify_title_start);
      if (glVerifyTitleStart == null) {
        id = R.id.gl_verify_title_start;
        break missingId;
      }

      // No lookup or null check is needed, because the root view is the main layout. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      // Lookups resume after the root cast, so a missing settings_change_password is reported only
      // once all nine earlier ids were found.
      ConstraintLayout settingsChangePassword = rootView.findViewById(R.id.settings_change_password);
      if (settingsChangePassword == null) {
        id = R.id.settings_change_password;
        break missingId;
      }

      ConstraintLayout settingsEmail = rootView.findViewById(R.id.settings_email);
      if (settingsEmail == null) {
        id = R.id.settings_email;
        break missingId;
      }

      ConstraintLayout settingsSignOut = rootView.findViewById(R.id.settings_sign_out);
      if (settingsSignOut == null) {
        id = R.id.settings_sign_out;
        break missingId;
      }

      ConstraintLayout settingsVerify = rootView.findViewById(R.id.settings_verify);
      if (settingsVerify == null) {
        id = R.id.settings_verify;
        break missingId;
      }

      // Text views are looked up last, in the order textview_title, tv_account, tv_email,
      // tv_unverified. That order decides which id the message names when more than one is
      // missing.
      TextView textviewTitle = rootView.findViewById(R.id.textview_title);
      if (textviewTitle == null) {
        id = R.id.textview_title;
        break missingId;
      }

      TextView tvAccount = rootView.findViewById(R.id.tv_account);
      if (tvAccount == null) {
        id = R.id.tv_account;
        break missingId;
      }

      TextView tvEmail = rootView.findViewById(R.id.tv_email);
      if (tvEmail == null) {
        id = R.id.tv_email;
        break missingId;
      }

      TextView tvUnverified = rootView.findViewById(R.id.tv_unverified);
      if (tvUnverified == null) {
        id = R.id.tv_unverified;
        break missingId;
      }

      // The root is cast again here and also passed as mainLayout, so both fields point at the
      // same view.
      return new FragmentAccountBinding((ConstraintLayout) rootView, btnBack, divider,
          glChangeNextEnd, glChangeTitleStart, glEmailTitleStart, glSignOutNextEnd,
          glSignOutTitleStart, glVerifyNextEnd, glVerifyTitleStart, mainLayout,
          settingsChangePassword, settingsEmail, settingsSignOut, settingsVerify, textviewTitle,
          tvAccount, tvEmail, tvUnverified);
    }
    // getResourceName converts the recorded id to a name such as com.lr.oximeter:id/divider. The
    // NullPointerException carries that name, so a layout mismatch is easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
