/*
 * Gives typed access to the 22 child views of the patient info layout. The views include text
 * fields, radio buttons, warning labels and guidelines. Each inflate overload builds the tree from
 * R.layout.layout_patient_info, adds it to a parent if asked, and hands the root to bind. In this
 * class every child lookup is required: bind stops at the first id that is not found and throws a
 * NullPointerException naming it. A successful bind passes all views to the private constructor,
 * and the final fields then stay fixed to that tree.
 */
package com.lr.oximeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lr.oximeter.R;

/**
 * Field types must match the view classes the XML declares for each id. A mismatch makes bind
 * throw ClassCastException at the lookup for that id.
 */
public final class LayoutPatientInfoBinding implements ViewBinding {
  /**
   * The root of the inflated layout, cast from the view bind receives; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final Button buttonClearAll;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText editTextAge;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextHeight;

  @NonNull
  public final EditText editTextName;

  @NonNull
  public final EditText editTextNurseName;

  @NonNull
  public final EditText editTextPatientId;

  @NonNull
  public final EditText editTextWeight;

  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glStart;

  @NonNull
  public final ImageView imageViewScan;

  @NonNull
  public final RadioButton radioButtonFemale;

  @NonNull
  public final RadioButton radioButtonMale;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textViewAgeWarning;

  @NonNull
  public final TextView textViewHeightWarning;

  @NonNull
  public final TextView textViewWeightWarning;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Private, so bind is the only way to create an instance. The many EditText and TextView
   * parameters share types, so swapping two of them at the call site would still compile.
   */
  private LayoutPatientInfoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout back,
      @NonNull Button buttonClearAll, @NonNull Button buttonSave, @NonNull View divider,
      @NonNull EditText editTextAge, @NonNull EditText editTextEmail,
      @NonNull EditText editTextHeight, @NonNull EditText editTextName,
      @NonNull EditText editTextNurseName, @NonNull EditText editTextPatientId,
      @NonNull EditText editTextWeight, @NonNull Guideline glBottom, @NonNull Guideline glEnd,
      @NonNull Guideline glStart, @NonNull ImageView imageViewScan,
      @NonNull RadioButton radioButtonFemale, @NonNull RadioButton radioButtonMale,
      @NonNull TextView textView2, @NonNull TextView textViewAgeWarning,
      @NonNull TextView textViewHeightWarning, @NonNull TextView textViewWeightWarning,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.back = back;
    this.buttonClearAll = buttonClearAll;
    this.buttonSave = buttonSave;
    this.divider = divider;
    this.editTextAge = editTextAge;
    this.editTextEmail = editTextEmail;
    this.editTextHeight = editTextHeight;
    this.editTextName = editTextName;
    this.editTextNurseName = editTextNurseName;
    this.editTextPatientId = editTextPatientId;
    this.editTextWeight = editTextWeight;
    this.glBottom = glBottom;
    this.glEnd = glEnd;
    this.glStart = glStart;
    this.imageViewScan = imageViewScan;
    this.radioButtonFemale = radioButtonFemale;
    this.radioButtonMale = radioButtonMale;
    this.textView2 = textView2;
    this.textViewAgeWarning = textViewAgeWarning;
    this.textViewHeightWarning = textViewHeightWarning;
    this.textViewWeightWarning = textViewWeightWarning;
    this.textviewTitle = textviewTitle;
  }

  /**
   * Returns the ConstraintLayout at the top of the layout, ready to be shown or added to a
   * container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static LayoutPatientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it is then used for addView.
   */
  @NonNull
  public static LayoutPatientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build LayoutParams; attaching is left to the check
    // below.
    View root = inflater.inflate(R.layout.layout_patient_info, parent, false);
    // A null parent here throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree has all 22 ids and whose root is a ConstraintLayout.
   */
  @NonNull
  public static LayoutPatientInfoBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block with its id set for the error below.
    int id;
    // Exits by returning the binding, or by breaking to the error below with id set to the first
    // id not found.
    missingId: {
      // Ids are checked in written order, so when back and divider are both absent, only back is
      // reported.
      id = R.id.back;
      FrameLayout back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button_clear_all;
      Button buttonClearAll = rootView.findViewById(id);
      if (buttonClearAll == null) {
        break missingId;
      }

      id = R.id.button_save;
      Button buttonSave = rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editText_age;
      EditText editTextAge = rootView.findViewById(id);
      if (editTextAge == null) {
        break missingId;
      }

      id = R.id.editText_email;
      EditText editTextEmail = rootView.findViewById(id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editText_height;
      EditText editTextHeight = rootView.findViewById(id);
      if (editTextHeight == null) {
        break missingId;
      }

      id = R.id.editText_name;
      EditText editTextName = rootView.findViewById(id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editText_nurse_name;
      EditText editTextNurseName = rootView.findViewById(id);
      if (editTextNurseName == null) {
        break missingId;
      }

      id = R.id.editText_patient_id;
      EditText editTextPatientId = rootView.findViewById(id);
      if (editTextPatientId == null) {
        break missingId;
      }

      id = R.id.editText_weight;
      EditText editTextWeight = rootView.findViewById(id);
      if (editTextWeight == null) {
        break missingId;
      }

      id = R.id.gl_bottom;
      Guideline glBottom = rootView.findViewById(id);
      if (glBottom == null) {
        break missingId;
      }

      id = R.id.gl_end;
      Guideline glEnd = rootView.findViewById(id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline glStart = rootView.findViewById(id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.imageView_scan;
      ImageView imageViewScan = rootView.findViewById(id);
      if (imageViewScan == null) {
        break missingId;
      }

      // Both radio buttons must exist. bind looks up each one by its own id, so they do not have
      // to share a RadioGroup for the lookup to succeed.
      id = R.id.radioButton_female;
      RadioButton radioButtonFemale = rootView.findViewById(id);
      if (radioButtonFemale == null) {
        break missingId;
      }

      id = R.id.radioButton_male;
      RadioButton radioButtonMale = rootView.findViewById(id);
      if (radioButtonMale == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView_age_warning;
      TextView textViewAgeWarning = rootView.findViewById(id);
      if (textViewAgeWarning == null) {
        break missingId;
      }

      id = R.id.textView_height_warning;
      TextView textViewHeightWarning = rootView.findViewById(id);
      if (textViewHeightWarning == null) {
        break missingId;
      }

      id = R.id.textView_weight_warning;
      TextView textViewWeightWarning = rootView.findViewById(id);
      if (textViewWeightWarning == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = rootView.findViewById(id);
      if (textviewTitle == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned a view. A root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new LayoutPatientInfoBinding((ConstraintLayout) rootView, back, buttonClearAll,
          buttonSave, divider, editTextAge, editTextEmail, editTextHeight, editTextName,
          editTextNurseName, editTextPatientId, editTextWeight, glBottom, glEnd, glStart,
          imageViewScan, radioButtonFemale, radioButtonMale, textView2, textViewAgeWarning,
          textViewHeightWarning, textViewWeightWarning, textviewTitle);
    }
    // Resolves the failing id to a name of the form package:id/entry, for example one ending in
    // id/editText_age.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with that resolved name, so the error names the exact
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
