/*
 * Holds typed references to the root and 71 child views of the layout_pdf_spo2 layout, so callers
 * reach each child as a field instead of looking it up by id. Either inflate overload builds the
 * view tree and hands its root to bind. bind searches that tree for each required id in a fixed
 * order and, only when every lookup succeeds, passes the results with the root to the private
 * constructor. A missing id ends binding with a NullPointerException naming that id, so no partly
 * filled instance is ever created. All fields are final and set once, so an instance stays tied to
 * the single tree it was bound from.
 */
package com.lr.oximeter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.lr.oximeter.R;

/**
 * Implementing ViewBinding lets code that only knows the interface still reach the root through
 * getRoot; the typed child fields are reachable only through this concrete class.
 */
public final class LayoutPdfSpo2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. The constructor's only caller is bind, which casts
   * this from the View it was given, so the layout's outermost element must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Three LineChart fields come first, then one LinearLayout, 45 TextViews and 22 plain Views.
   * bind looks them up in this same order, and the constructor takes its arguments in this order.
   */
  @NonNull
  public final LineChart lineChartDistributionSpo2;

  @NonNull
  public final LineChart lineChartHr;

  @NonNull
  public final LineChart lineChartSpo2;

  /**
   * Typed as LinearLayout because bind assigns the lookup result to that type. If the layout ever
   * puts a different widget class under this id, binding fails with a ClassCastException rather
   * than the missing-id exception.
   */
  @NonNull
  public final LinearLayout linearLayoutTime;

  /**
   * Every TextView field holds the widget found under the matching textView_ id. The annotation
   * records that bind only builds an instance after each lookup returned non-null.
   */
  @NonNull
  public final TextView textViewAge;

  @NonNull
  public final TextView textViewAverageHeartRateTitle;

  @NonNull
  public final TextView textViewAverageHr;

  @NonNull
  public final TextView textViewAverageSpo2;

  @NonNull
  public final TextView textViewAverageSpo2Title;

  @NonNull
  public final TextView textViewCt90;

  @NonNull
  public final TextView textViewCt90Title;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewDeviceMac;

  @NonNull
  public final TextView textViewDeviceName;

  @NonNull
  public final TextView textViewDistributionSpo2;

  @NonNull
  public final TextView textViewDistributionSpo2X;

  @NonNull
  public final TextView textViewDistributionSpo2Y;

  @NonNull
  public final TextView textViewEmail;

  @NonNull
  public final TextView textViewGender;

  @NonNull
  public final TextView textViewHeartRateTitle;

  @NonNull
  public final TextView textViewHeight;

  @NonNull
  public final TextView textViewHighHeartRateTitle;

  @NonNull
  public final TextView textViewHighHr;

  @NonNull
  public final TextView textViewHrChart;

  @NonNull
  public final TextView textViewLowestHeartRateTitle;

  @NonNull
  public final TextView textViewLowestHr;

  @NonNull
  public final TextView textViewLowestSpo2;

  @NonNull
  public final TextView textViewLowestSpo2Title;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewNote;

  @NonNull
  public final TextView textViewNurse;

  @NonNull
  public final TextView textViewOdi3Events;

  @NonNull
  public final TextView textViewOdi3EventsTitle;

  @NonNull
  public final TextView textViewOdi4Events;

  @NonNull
  public final TextView textViewOdi4EventsTitle;

  @NonNull
  public final TextView textViewPatientId;

  @NonNull
  public final TextView textViewPatientInformation;

  @NonNull
  public final TextView textViewReportTitle;

  /**
   * The field name drops the underscore between spo2 and 90 that the resource id
   * textView_spo2_90_time has. Searching the code for the id name therefore will not find this
   * field by name.
   */
  @NonNull
  public final TextView textViewSpo290Time;

  @NonNull
  public final TextView textViewSpo290Title;

  @NonNull
  public final TextView textViewSpo2Chart;

  @NonNull
  public final TextView textViewSpo2Drop3Events;

  @NonNull
  public final TextView textViewSpo2Drop3Title;

  @NonNull
  public final TextView textViewSpo2Drop4Events;

  @NonNull
  public final TextView textViewSpo2Drop4Title;

  @NonNull
  public final TextView textViewSpo2Title;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView textViewVersion;

  @NonNull
  public final TextView textViewWeight;

  /**
   * The 22 plain View fields are typed only as View, so any widget class under their ids is
   * accepted. Their names follow the view_N ids one to one.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view10;

  @NonNull
  public final View view11;

  @NonNull
  public final View view12;

  @NonNull
  public final View view13;

  @NonNull
  public final View view14;

  @NonNull
  public final View view15;

  @NonNull
  public final View view16;

  @NonNull
  public final View view17;

  @NonNull
  public final View view18;

  @NonNull
  public final View view19;

  /**
   * view2 follows view19 here because the View fields are sorted as text, not by number. The
   * constructor parameters and bind's lookups use the same sort, so a new field must go in that
   * position in all three places.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view20;

  @NonNull
  public final View view21;

  @NonNull
  public final View view22;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Private, so bind is the only way to create an instance. With 45 TextView and 22 View
   * parameters of identical types, swapping two arguments still compiles. The order here must
   * therefore match bind's call argument for argument.
   */
  private LayoutPdfSpo2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LineChart lineChartDistributionSpo2, @NonNull LineChart lineChartHr,
      @NonNull LineChart lineChartSpo2, @NonNull LinearLayout linearLayoutTime,
      @NonNull TextView textViewAge, @NonNull TextView textViewAverageHeartRateTitle,
      @NonNull TextView textViewAverageHr, @NonNull TextView textViewAverageSpo2,
      @NonNull TextView textViewAverageSpo2Title, @NonNull TextView textViewCt90,
      @NonNull TextView textViewCt90Title, @NonNull TextView textViewDate,
      @NonNull TextView textViewDeviceMac, @NonNull TextView textViewDeviceName,
      @NonNull TextView textViewDistributionSpo2, @NonNull TextView textViewDistributionSpo2X,
      @NonNull TextView textViewDistributionSpo2Y, @NonNull TextView textViewEmail,
      @NonNull TextView textViewGender, @NonNull TextView textViewHeartRateTitle,
      @NonNull TextView textViewHeight, @NonNull TextView textViewHighHeartRateTitle,
      @NonNull TextView textViewHighHr, @NonNull TextView textViewHrChart,
      @NonNull TextView textViewLowestHeartRateTitle, @NonNull TextView textViewLowestHr,
      @NonNull TextView textViewLowestSpo2, @NonNull TextView textViewLowestSpo2Title,
      @NonNull TextView textViewName, @NonNull TextView textViewNote, @NonNull TextView textViewNurse,
      @NonNull TextView textViewOdi3Events, @NonNull TextView textViewOdi3EventsTitle,
      @NonNull TextView textViewOdi4Events, @NonNull TextView textViewOdi4EventsTitle,
      @NonNull TextView textViewPatientId, @NonNull TextView textViewPatientInformation,
      @NonNull TextView textViewReportTitle, @NonNull TextView textViewSpo290Time,
      @NonNull TextView textViewSpo290Title, @NonNull TextView textViewSpo2Chart,
      @NonNull TextView textViewSpo2Drop3Events, @NonNull TextView textViewSpo2Drop3Title,
      @NonNull TextView textViewSpo2Drop4Events, @NonNull TextView textViewSpo2Drop4Title,
      @NonNull TextView textViewSpo2Title, @NonNull TextView textViewTime,
      @NonNull TextView textViewVersion, @NonNull TextView textViewWeight, @NonNull View view1,
      @NonNull View view10, @NonNull View view11, @NonNull View view12, @NonNull View view13,
      @NonNull View view14, @NonNull View view15, @NonNull View view16, @NonNull View view17,
      @NonNull View view18, @NonNull View view19, @NonNull View view2, @NonNull View view20,
      @NonNull View view21, @NonNull View view22, @NonNull View view3, @NonNull View view4,
      @NonNull View view5, @NonNull View view6, @NonNull View view7, @NonNull View view8,
      @NonNull View view9) {
    // Each assignment copies the reference passed in. Nothing is checked here because bind has
    // already rejected nulls, and the assignment order has no effect.
    this.rootView = rootView;
    this.lineChartDistributionSpo2 = lineChartDistributionSpo2;
    this.lineChartHr = lineChartHr;
    this.lineChartSpo2 = lineChartSpo2;
    this.linearLayoutTime = linearLayoutTime;
    this.textViewAge = textViewAge;
    this.textViewAverageHeartRateTitle = textViewAverageHeartRateTitle;
    this.textViewAverageHr = textViewAverageHr;
    this.textViewAverageSpo2 = textViewAverageSpo2;
    this.textViewAverageSpo2Title = textViewAverageSpo2Title;
    this.textViewCt90 = textViewCt90;
    this.textViewCt90Title = textViewCt90Title;
    this.textViewDate = textViewDate;
    this.textViewDeviceMac = textViewDeviceMac;
    this.textViewDeviceName = textViewDeviceName;
    this.textViewDistributionSpo2 = textViewDistributionSpo2;
    this.textViewDistributionSpo2X = textViewDistributionSpo2X;
    this.textViewDistributionSpo2Y = textViewDistributionSpo2Y;
    this.textViewEmail = textViewEmail;
    this.textViewGender = textViewGender;
    this.textViewHeartRateTitle = textViewHeartRateTitle;
    this.textViewHeight = textViewHeight;
    this.textViewHighHeartRateTitle = textViewHighHeartRateTitle;
    this.textViewHighHr = textViewHighHr;
    this.textViewHrChart = textViewHrChart;
    this.textViewLowestHeartRateTitle = textViewLowestHeartRateTitle;
    this.textViewLowestHr = textViewLowestHr;
    this.textViewLowestSpo2 = textViewLowestSpo2;
    this.textViewLowestSpo2Title = textViewLowestSpo2Title;
    this.textViewName = textViewName;
    this.textViewNote = textViewNote;
    this.textViewNurse = textViewNurse;
    this.textViewOdi3Events = textViewOdi3Events;
    this.textViewOdi3EventsTitle = textViewOdi3EventsTitle;
    this.textViewOdi4Events = textViewOdi4Events;
    this.textViewOdi4EventsTitle = textViewOdi4EventsTitle;
    this.textViewPatientId = textViewPatientId;
    this.textViewPatientInformation = textViewPatientInformation;
    this.textViewReportTitle = textViewReportTitle;
    this.textViewSpo290Time = textViewSpo290Time;
    this.textViewSpo290Title = textViewSpo290Title;
    this.textViewSpo2Chart = textViewSpo2Chart;
    this.textViewSpo2Drop3Events = textViewSpo2Drop3Events;
    this.textViewSpo2Drop3Title = textViewSpo2Drop3Title;
    this.textViewSpo2Drop4Events = textViewSpo2Drop4Events;
    this.textViewSpo2Drop4Title = textViewSpo2Drop4Title;
    this.textViewSpo2Title = textViewSpo2Title;
    this.textViewTime = textViewTime;
    this.textViewVersion = textViewVersion;
    this.textViewWeight = textViewWeight;
    this.view1 = view1;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
    this.view14 = view14;
    this.view15 = view15;
    this.view16 = view16;
    this.view17 = view17;
    this.view18 = view18;
    this.view19 = view19;
    this.view2 = view2;
    this.view20 = view20;
    this.view21 = view21;
    this.view22 = view22;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  /**
   * The return type narrows ViewBinding's View to ConstraintLayout, so callers can use
   * ConstraintLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflater has no parent from which to build layout params for
   * the root. The returned root is detached, and the caller must add it to a hierarchy itself if
   * it needs one.
   */
  @NonNull
  public static LayoutPdfSpo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is supplied, it is used to build the root's layout params whether or not
   * attachToParent is set. Attaching is then done separately below.
   */
  @NonNull
  public static LayoutPdfSpo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. bind needs that root, because it casts it to ConstraintLayout and searches
    // beneath it.
    View root = inflater.inflate(R.layout.layout_pdf_spo2, parent, false);
    if (attachToParent) {
      // Adding the view after inflation keeps the layout params the inflater built from the
      // parent, giving the same layout as inflating straight into it.
      parent.addView(root);
    }
    // Binding runs after any attach, so a NullPointerException for a missing id is thrown only
    // once the root is already in the parent.
    return bind(root);
  }

  /**
   * rootView must be the layout's root, or a view whose subtree contains every required id, and it
   * must itself be a ConstraintLayout. findViewById checks the view it is called on and then its
   * descendants, so a view holding one of the ids anywhere in the tree satisfies that lookup. Use
   * it when a tree was inflated elsewhere, for example by an adapter or an include.
   */
  @NonNull
  public static LayoutPdfSpo2Binding bind(@NonNull View rootView) {
    // Look up every required child; the first missing one leaves the block with its id.
    int id;
    // The labelled block lets each failed check jump past the return straight to the error path.
    // id is declared outside the block so that it still holds the last id tried when control
    // arrives there.
    missingId: {
      // Lookups run in field order, so when several ids are missing, the error names the first one
      // in this sequence. For example, with both lineChart_hr and textView_age absent, the message
      // names lineChart_hr.
      id = R.id.lineChart_distribution_spo2;
      LineChart lineChartDistributionSpo2 = rootView.findViewById(id);
      if (lineChartDistributionSpo2 == null) {
        break missingId;
      }

      id = R.id.lineChart_hr;
      LineChart lineChartHr = rootView.findViewById(id);
      if (lineChartHr == null) {
        break missingId;
      }

      id = R.id.lineChart_spo2;
      LineChart lineChartSpo2 = rootView.findViewById(id);
      if (lineChartSpo2 == null) {
        break missingId;
      }

      id = R.id.linearLayout_time;
      LinearLayout linearLayoutTime = rootView.findViewById(id);
      if (linearLayoutTime == null) {
        break missingId;
      }

      // The TextView lookups assign into TextView locals. A view of an unrelated class under one
      // of these ids raises ClassCastException at the assignment before the null check runs, and
      // that exception is not turned into the missing-id message.
      id = R.id.textView_age;
      TextView textViewAge = rootView.findViewById(id);
      if (textViewAge == null) {
        break missingId;
      }

      id = R.id.textView_average_heart_rate_title;
      TextView textViewAverageHeartRateTitle = rootView.findViewById(id);
      if (textViewAverageHeartRateTitle == null) {
        break missingId;
      }

      id = R.id.textView_average_hr;
      TextView textViewAverageHr = rootView.findViewById(id);
      if (textViewAverageHr == null) {
        break missingId;
      }

      id = R.id.textView_average_spo2;
      TextView textViewAverageSpo2 = rootView.findViewById(id);
      if (textViewAverageSpo2 == null) {
        break missingId;
      }

      id = R.id.textView_average_spo2_title;
      TextView textViewAverageSpo2Title = rootView.findViewById(id);
      if (textViewAverageSpo2Title == null) {
        break missingId;
      }

      id = R.id.textView_ct90;
      TextView textViewCt90 = rootView.findViewById(id);
      if (textViewCt90 == null) {
        break missingId;
      }

      id = R.id.textView_ct90_title;
      TextView textViewCt90Title = rootView.findViewById(id);
      if (textViewCt90Title == null) {
        break missingId;
      }

      id = R.id.textView_date;
      TextView textViewDate = rootView.findViewById(id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.textView_device_mac;
      TextView textViewDeviceMac = rootView.findViewById(id);
      if (textViewDeviceMac == null) {
        break missingId;
      }

      id = R.id.textView_device_name;
      TextView textViewDeviceName = rootView.findViewById(id);
      if (textViewDeviceName == null) {
        break missingId;
      }

      id = R.id.textView_distribution_spo2;
      TextView textViewDistributionSpo2 = rootView.findViewById(id);
      if (textViewDistributionSpo2 == null) {
        break missingId;
      }

      id = R.id.textView_distribution_spo2_x;
      TextView textViewDistributionSpo2X = rootView.findViewById(id);
      if (textViewDistributionSpo2X == null) {
        break missingId;
      }

      id = R.id.textView_distribution_spo2_y;
      TextView textViewDistributionSpo2Y = rootView.findViewById(id);
      if (textViewDistributionSpo2Y == null) {
        break missingId;
      }

      id = R.id.textView_email;
      TextView textViewEmail = rootView.findViewById(id);
      if (textViewEmail == null) {
        break missingId;
      }

      id = R.id.textView_gender;
      TextView textViewGender = rootView.findViewById(id);
      if (textViewGender == null) {
        break missingId;
      }

      id = R.id.textView_heart_rate_title;
      TextView textViewHeartRateTitle = rootView.findViewById(id);
      if (textViewHeartRateTitle == null) {
        break missingId;
      }

      id = R.id.textView_height;
      TextView textViewHeight = rootView.findViewById(id);
      if (textViewHeight == null) {
        break missingId;
      }

      id = R.id.textView_high_heart_rate_title;
      TextView textViewHighHeartRateTitle = rootView.findViewById(id);
      if (textViewHighHeartRateTitle == null) {
        break missingId;
      }

      id = R.id.textView_high_hr;
      TextView textViewHighHr = rootView.findViewById(id);
      if (textViewHighHr == null) {
        break missingId;
      }

      id = R.id.textView_hr_chart;
      TextView textViewHrChart = rootView.findViewById(id);
      if (textViewHrChart == null) {
        break missingId;
      }

      id = R.id.textView_lowest_heart_rate_title;
      TextView textViewLowestHeartRateTitle = rootView.findViewById(id);
      if (textViewLowestHeartRateTitle == null) {
        break missingId;
      }

      id = R.id.textView_lowest_hr;
      TextView textViewLowestHr = rootView.findViewById(id);
      if (textViewLowestHr == null) {
        break missingId;
      }

      id = R.id.textView_lowest_spo2;
      TextView textViewLowestSpo2 = rootView.findViewById(id);
      if (textViewLowestSpo2 == null) {
        break missingId;
      }

      id = R.id.textView_lowest_spo2_title;
      TextView textViewLowestSpo2Title = rootView.findViewById(id);
      if (textViewLowestSpo2Title == null) {
        break missingId;
      }

      // Example of the error path: if textView_name is the first id not found, id already holds
      // R.id.textView_name when the break runs. The thrown message then ends with the resource
      // name of that id, in the usual package:id/textView_name form.
      id = R.id.textView_name;
      TextView textViewName = rootView.findViewById(id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textView_note;
      TextView textViewNote = rootView.findViewById(id);
      if (textViewNote == null) {
        break missingId;
      }

      id = R.id.textView_nurse;
      TextView textViewNurse = rootView.findViewById(id);
      if (textViewNurse == null) {
        break missingId;
      }

      id = R.id.textView_odi_3_events;
      TextView textViewOdi3Events = rootView.findViewById(id);
      if (textViewOdi3Events == null) {
        break missingId;
      }

      id = R.id.textView_odi_3_events_title;
      TextView textViewOdi3EventsTitle = rootView.findViewById(id);
      if (textViewOdi3EventsTitle == null) {
        break missingId;
      }

      id = R.id.textView_odi_4_events;
      TextView textViewOdi4Events = rootView.findViewById(id);
      if (textViewOdi4Events == null) {
        break missingId;
      }

      id = R.id.textView_odi_4_events_title;
      TextView textViewOdi4EventsTitle = rootView.findViewById(id);
      if (textViewOdi4EventsTitle == null) {
        break missingId;
      }

      id = R.id.textView_patient_id;
      TextView textViewPatientId = rootView.findViewById(id);
      if (textViewPatientId == null) {
        break missingId;
      }

      id = R.id.textView_patient_information;
      TextView textViewPatientInformation = rootView.findViewById(id);
      if (textViewPatientInformation == null) {
        break missingId;
      }

      id = R.id.textView_report_title;
      TextView textViewReportTitle = rootView.findViewById(id);
      if (textViewReportTitle == null) {
        break missingId;
      }

      // The id contains spo2_90 with an underscore while the local and field names run the digits
      // together. Check both spellings when renaming either one.
      id = R.id.textView_spo2_90_time;
      TextView textViewSpo290Time = rootView.findViewById(id);
      if (textViewSpo290Time == null) {
        break missingId;
      }

      id = R.id.textView_spo2_90_title;
      TextView textViewSpo290Title = rootView.findViewById(id);
      if (textViewSpo290Title == null) {
        break missingId;
      }

      id = R.id.textView_spo2_chart;
      TextView textViewSpo2Chart = rootView.findViewById(id);
      if (textViewSpo2Chart == null) {
        break missingId;
      }

      id = R.id.textView_spo2_drop3_events;
      TextView textViewSpo2Drop3Events = rootView.findViewById(id);
      if (textViewSpo2Drop3Events == null) {
        break missingId;
      }

      id = R.id.textView_spo2_drop3_title;
      TextView textViewSpo2Drop3Title = rootView.findViewById(id);
      if (textViewSpo2Drop3Title == null) {
        break missingId;
      }

      id = R.id.textView_spo2_drop4_events;
      TextView textViewSpo2Drop4Events = rootView.findViewById(id);
      if (textViewSpo2Drop4Events == null) {
        break missingId;
      }

      id = R.id.textView_spo2_drop4_title;
      TextView textViewSpo2Drop4Title = rootView.findViewById(id);
      if (textViewSpo2Drop4Title == null) {
        break missingId;
      }

      id = R.id.textView_spo2_title;
      TextView textViewSpo2Title = rootView.findViewById(id);
      if (textViewSpo2Title == null) {
        break missingId;
      }

      id = R.id.textView_time;
      TextView textViewTime = rootView.findViewById(id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.textView_version;
      TextView textViewVersion = rootView.findViewById(id);
      if (textViewVersion == null) {
        break missingId;
      }

      // This is the last typed lookup. From the next check on, the results are plain Views, so
      // only absence can fail and no class mismatch is possible.
      id = R.id.textView_weight;
      TextView textViewWeight = rootView.findViewById(id);
      if (textViewWeight == null) {
        break missingId;
      }

      // The view_N ids are searched in text order, view_1 then view_10 through view_19, and only
      // then view_2. With several view ids missing, the one reported is therefore not always the
      // lowest number.
      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_10;
      View view10 = rootView.findViewById(id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view_11;
      View view11 = rootView.findViewById(id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view_12;
      View view12 = rootView.findViewById(id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view_13;
      View view13 = rootView.findViewById(id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view_14;
      View view14 = rootView.findViewById(id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view_15;
      View view15 = rootView.findViewById(id);
      if (view15 == null) {
        break missingId;
      }

      id = R.id.view_16;
      View view16 = rootView.findViewById(id);
      if (view16 == null) {
        break missingId;
      }

      id = R.id.view_17;
      View view17 = rootView.findViewById(id);
      if (view17 == null) {
        break missingId;
      }

      id = R.id.view_18;
      View view18 = rootView.findViewById(id);
      if (view18 == null) {
        break missingId;
      }

      id = R.id.view_19;
      View view19 = rootView.findViewById(id);
      if (view19 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_20;
      View view20 = rootView.findViewById(id);
      if (view20 == null) {
        break missingId;
      }

      id = R.id.view_21;
      View view21 = rootView.findViewById(id);
      if (view21 == null) {
        break missingId;
      }

      id = R.id.view_22;
      View view22 = rootView.findViewById(id);
      if (view22 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_5;
      View view5 = rootView.findViewById(id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view_6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      id = R.id.view_7;
      View view7 = rootView.findViewById(id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view_8;
      View view8 = rootView.findViewById(id);
      if (view8 == null) {
        break missingId;
      }

      // Passing this check means all 71 lookups returned non-null. Only then is the constructor
      // reached.
      id = R.id.view_9;
      View view9 = rootView.findViewById(id);
      if (view9 == null) {
        break missingId;
      }

      // The cast is the only check on the root's own type. A root that is not a ConstraintLayout
      // fails here with ClassCastException even when every child id was found. Arguments are
      // positional and must keep the constructor's parameter order.
      return new LayoutPdfSpo2Binding((ConstraintLayout) rootView, lineChartDistributionSpo2,
          lineChartHr, lineChartSpo2, linearLayoutTime, textViewAge, textViewAverageHeartRateTitle,
          textViewAverageHr, textViewAverageSpo2, textViewAverageSpo2Title, textViewCt90,
          textViewCt90Title, textViewDate, textViewDeviceMac, textViewDeviceName,
          textViewDistributionSpo2, textViewDistributionSpo2X, textViewDistributionSpo2Y,
          textViewEmail, textViewGender, textViewHeartRateTitle, textViewHeight,
          textViewHighHeartRateTitle, textViewHighHr, textViewHrChart, textViewLowestHeartRateTitle,
          textViewLowestHr, textViewLowestSpo2, textViewLowestSpo2Title, textViewName, textViewNote,
          textViewNurse, textViewOdi3Events, textViewOdi3EventsTitle, textViewOdi4Events,
          textViewOdi4EventsTitle, textViewPatientId, textViewPatientInformation,
          textViewReportTitle, textViewSpo290Time, textViewSpo290Title, textViewSpo2Chart,
          textViewSpo2Drop3Events, textViewSpo2Drop3Title, textViewSpo2Drop4Events,
          textViewSpo2Drop4Title, textViewSpo2Title, textViewTime, textViewVersion, textViewWeight,
          view1, view10, view11, view12, view13, view14, view15, view16, view17, view18, view19,
          view2, view20, view21, view22, view3, view4, view5, view6, view7, view8, view9);
    }
    // Reached only through a break, since the block's normal path returns. getResourceName turns
    // the numeric id left in id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException carrying the id's name. Callers
    // that do not catch it will see it when inflate or bind is called, not later when the field
    // would have been used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
