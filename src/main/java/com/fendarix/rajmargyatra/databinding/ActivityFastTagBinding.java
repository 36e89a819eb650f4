/*
 * Binds the activity_fast_tag layout to a VehicleStatusResponse, holding final references to the
 * screen's buttons, input field, status panels and detail texts. Callers obtain an instance
 * through an inflate or bind factory. Each factory hands off to ViewDataBinding with the layout id
 * and a binding component, the default one unless a component is passed. The concrete subclass
 * built by those factories implements setVehicleDetails and fills the tag detail texts from the
 * model. Only the model reference can change; the view references are fixed once the constructor
 * runs.
 */
package com.fendarix.rajmargyatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendarix.rajmargyatra.R;
import com.fendarix.rajmargyatra.fastag.VehicleStatusResponse;

/**
 * Abstract so the factories can return this type while the subclass supplies setVehicleDetails and
 * the rebinding logic.
 */
public abstract class ActivityFastTagBinding extends ViewDataBinding {
  @NonNull
  public final Button backBtn;

  @NonNull
  public final CardView baseCardview;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrevious;

  @NonNull
  public final Button btnStatus;

  @NonNull
  public final EditText edVehicleNumber;

  @NonNull
  public final LinearLayout hiddenErrorStatus;

  @NonNull
  public final LinearLayout hiddenVehicleStatus;

  @NonNull
  public final LinearLayout hiddenViewStatus;

  @NonNull
  public final TextView tvBuyrecharge;

  @NonNull
  public final TextView tvCheckstatus;

  @NonNull
  public final TextView tvFastagrecharge;

  @NonNull
  public final TextView tvLogonbank;

  @NonNull
  public final TextView tvMonthlypass;

  @NonNull
  public final TextView tvNetcfastag;

  @NonNull
  public final TextView txtIsCommercial;

  @NonNull
  public final TextView txtIssueBank;

  @NonNull
  public final TextView txtIssueDate;

  @NonNull
  public final TextView txtLog;

  @NonNull
  public final TextView txtStatusInfo;

  @NonNull
  public final TextView txtTagId;

  @NonNull
  public final LinearLayout viewNextPrevBtns;

  /**
   * Holds the model last given to setVehicleDetails, or null before the first call. The subclass
   * reads it during each binding pass.
   */
  @Bindable
  protected VehicleStatusResponse mVehicleDetails;

  /**
   * Takes all twenty-two views already resolved from the inflated tree, in a fixed order the
   * subclass must match, and assigns each to its final field.
   */
  protected ActivityFastTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backBtn, CardView baseCardview, Button btnNext, Button btnPrevious, Button btnStatus,
      EditText edVehicleNumber, LinearLayout hiddenErrorStatus, LinearLayout hiddenVehicleStatus,
      LinearLayout hiddenViewStatus, TextView tvBuyrecharge, TextView tvCheckstatus,
      TextView tvFastagrecharge, TextView tvLogonbank, TextView tvMonthlypass,
      TextView tvNetcfastag, TextView txtIsCommercial, TextView txtIssueBank, TextView txtIssueDate,
      TextView txtLog, TextView txtStatusInfo, TextView txtTagId, LinearLayout viewNextPrevBtns) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.baseCardview = baseCardview;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnStatus = btnStatus;
    this.edVehicleNumber = edVehicleNumber;
    this.hiddenErrorStatus = hiddenErrorStatus;
    this.hiddenVehicleStatus = hiddenVehicleStatus;
    this.hiddenViewStatus = hiddenViewStatus;
    this.tvBuyrecharge = tvBuyrecharge;
    this.tvCheckstatus = tvCheckstatus;
    this.tvFastagrecharge = tvFastagrecharge;
    this.tvLogonbank = tvLogonbank;
    this.tvMonthlypass = tvMonthlypass;
    this.tvNetcfastag = tvNetcfastag;
    this.txtIsCommercial = txtIsCommercial;
    this.txtIssueBank = txtIssueBank;
    this.txtIssueDate = txtIssueDate;
    this.txtLog = txtLog;
    this.txtStatusInfo = txtStatusInfo;
    this.txtTagId = txtTagId;
    this.viewNextPrevBtns = viewNextPrevBtns;
  }

  /**
   * Implementations store the response and schedule a rebind; the detail texts change on the next
   * pass rather than inside this call.
   */
  public abstract void setVehicleDetails(@Nullable VehicleStatusResponse vehicleDetails);

  /**
   * Returns the stored reference as is, so changes made to the returned object reach the screen
   * only on a later rebind.
   */
  @Nullable
  public VehicleStatusResponse getVehicleDetails() {
    return mVehicleDetails;
  }

  /**
   * Convenience form using DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityFastTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFastTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_fast_tag under root when attachToRoot is true, otherwise only
    // using root for layout parameters, and returns the typed binding.
    return ViewDataBinding.<ActivityFastTagBinding>inflateInternal(inflater, R.layout.activity_fast_tag, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent; the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityFastTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFastTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the layout gets no parent layout parameters at
    // inflation.
    return ViewDataBinding.<ActivityFastTagBinding>inflateInternal(inflater, R.layout.activity_fast_tag, null, false, component);
  }

  /**
   * Wraps an already-inflated view tree from R.layout.activity_fast_tag using the default
   * component.
   */
  public static ActivityFastTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFastTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activity_fast_tag.
    return (ActivityFastTagBinding)bind(component, view, R.layout.activity_fast_tag);
  }
}
