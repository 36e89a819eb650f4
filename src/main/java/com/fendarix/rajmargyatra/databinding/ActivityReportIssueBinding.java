/*
 * Gives activity code direct, typed access to each identified view of the activity_report_issue
 * layout, so the issue report form can be read and its buttons wired without findViewById. The
 * form holds the issue type, the accident details, the counts, the vehicle number, the comments
 * and the evidence and video previews. The abstract class only holds the final view fields. The
 * static inflate and bind methods pass R.layout.activity_report_issue to ViewDataBinding, which
 * builds the concrete subclass, and that subclass fills the fields through the protected
 * constructor. The overloads without a component fetch DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads, so every path ends in inflateInternal or the inherited
 * bind.
 */
package com.fendarix.rajmargyatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendarix.rajmargyatra.R;

public abstract class ActivityReportIssueBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout accidentBar;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final ImageView btnEmergenceCall;

  @NonNull
  public final EditText callerTypeEdtxt;

  @NonNull
  public final EditText commentsEdtTxt;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText edtxtAccidentType;

  /**
   * The fatality and injury counts are plain EditText fields, so their values arrive as text; no
   * numeric conversion or range check happens in this class.
   */
  @NonNull
  public final EditText etxtFatalityCount;

  @NonNull
  public final EditText etxtInjuryCount;

  @NonNull
  public final EditText etxtVehicleNumber;

  @NonNull
  public final ImageButton evidenceClearBtn;

  @NonNull
  public final ImageView evidenceImg;

  @NonNull
  public final EditText issueTypeEdtTxt;

  @NonNull
  public final ImageButton micButton;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView timerTextView;

  @NonNull
  public final ImageButton videoClearBtn;

  @NonNull
  public final ImageView videoImg;

  /**
   * Each view is stored exactly as it is passed in. The subclass pulls the views from the mapped
   * array in this parameter order, so reordering these parameters without changing the subclass
   * would put views into the wrong fields or fail its casts.
   */
  protected ActivityReportIssueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout accidentBar, Button backBtn, ImageView btnEmergenceCall,
      EditText callerTypeEdtxt, EditText commentsEdtTxt, LinearLayout container,
      EditText edtxtAccidentType, EditText etxtFatalityCount, EditText etxtInjuryCount,
      EditText etxtVehicleNumber, ImageButton evidenceClearBtn, ImageView evidenceImg,
      EditText issueTypeEdtTxt, ImageButton micButton, Button submitBtn, TextView timerTextView,
      ImageButton videoClearBtn, ImageView videoImg) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass
    // passes 0 here.
    super(_bindingComponent, _root, _localFieldCount);
    this.accidentBar = accidentBar;
    this.backBtn = backBtn;
    this.btnEmergenceCall = btnEmergenceCall;
    this.callerTypeEdtxt = callerTypeEdtxt;
    this.commentsEdtTxt = commentsEdtTxt;
    this.container = container;
    this.edtxtAccidentType = edtxtAccidentType;
    this.etxtFatalityCount = etxtFatalityCount;
    this.etxtInjuryCount = etxtInjuryCount;
    this.etxtVehicleNumber = etxtVehicleNumber;
    this.evidenceClearBtn = evidenceClearBtn;
    this.evidenceImg = evidenceImg;
    this.issueTypeEdtTxt = issueTypeEdtTxt;
    this.micButton = micButton;
    this.submitBtn = submitBtn;
    this.timerTextView = timerTextView;
    this.videoClearBtn = videoClearBtn;
    this.videoImg = videoImg;
  }

  @NonNull
  public static ActivityReportIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_report_issue, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityReportIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it; the type argument
    // only types the result.
    return ViewDataBinding.<ActivityReportIssueBinding>inflateInternal(inflater, R.layout.activity_report_issue, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the four-argument overload with a null root and attachToRoot false, as the
    // deprecated overload below shows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_report_issue, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityReportIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReportIssueBinding>inflateInternal(inflater, R.layout.activity_report_issue, null, false, component);
  }

  public static ActivityReportIssueBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityReportIssueBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the cast assumes that
    // binding is of this type.
    return (ActivityReportIssueBinding)bind(component, view, R.layout.activity_report_issue);
  }
}
