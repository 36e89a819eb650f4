/*
 * Declares the binding for the profile screen layout. It holds one final reference per identified
 * view in activity_profile, plus two bindable model slots: a profile record and a vehicle type.
 * Callers get an instance by inflating the layout through an inflate overload, or by wrapping an
 * already inflated root through bind. Each overload without a component forwards to one that takes
 * it, passing DataBindingUtil's default component. The setters are abstract, so the concrete
 * subclass decides how a new value reaches the views; the getters return whatever the subclass
 * last stored.
 */
package com.fendarix.rajmargyatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendarix.rajmargyatra.R;
import com.fendarix.rajmargyatra.profile.ProfileDetails;
import com.fendarix.rajmargyatra.report.ItemResponse;

public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutUsBtn;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final TextView chkbxSmartAlert;

  @NonNull
  public final TextView disclaimerBtn;

  @NonNull
  public final TextView editBtn;

  @NonNull
  public final TextView emailHeader;

  @NonNull
  public final TextView emailId;

  @NonNull
  public final TextView enabledDisabled;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgSettings;

  @NonNull
  public final AppCompatButton logoutBtn;

  @NonNull
  public final TextView nameFirstLetterTxt;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView phoneNumberHeader;

  @NonNull
  public final TextView placeTxt;

  @NonNull
  public final TextView policyBtn;

  @NonNull
  public final TextView poweredByCdac;

  @NonNull
  public final TextView speedDisplayText;

  @NonNull
  public final View speedLine;

  @NonNull
  public final LinearLayout txtLanguage;

  @NonNull
  public final TextView txtLanguageDisplayText;

  @NonNull
  public final TextView txtNotificationCheckedBox;

  @NonNull
  public final LinearLayout txtSmartAlert;

  @NonNull
  public final LinearLayout txtSpeedAlert;

  @NonNull
  public final LinearLayout txtVoiceAssistance;

  @NonNull
  public final TextView versionTxt;

  @Bindable
  protected ProfileDetails mProfileDetails;

  @Bindable
  protected ItemResponse mVehicleType;

  /**
   * Receives view references that the subclass has already pulled from the inflated hierarchy and
   * keeps them unchanged. The parent constructor only gets the component, the root and the number
   * of observed local fields.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutUsBtn, Button backBtn, TextView chkbxSmartAlert, TextView disclaimerBtn,
      TextView editBtn, TextView emailHeader, TextView emailId, TextView enabledDisabled,
      ImageView imageView2, ImageView imgSettings, AppCompatButton logoutBtn,
      TextView nameFirstLetterTxt, TextView nameTxt, TextView phoneNumber,
      TextView phoneNumberHeader, TextView placeTxt, TextView policyBtn, TextView poweredByCdac,
      TextView speedDisplayText, View speedLine, LinearLayout txtLanguage,
      TextView txtLanguageDisplayText, TextView txtNotificationCheckedBox,
      LinearLayout txtSmartAlert, LinearLayout txtSpeedAlert, LinearLayout txtVoiceAssistance,
      TextView versionTxt) {
    // Must run first, as Java requires, so the base binding knows its root before any field is
    // filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUsBtn = aboutUsBtn;
    this.backBtn = backBtn;
    this.chkbxSmartAlert = chkbxSmartAlert;
    this.disclaimerBtn = disclaimerBtn;
    this.editBtn = editBtn;
    this.emailHeader = emailHeader;
    this.emailId = emailId;
    this.enabledDisabled = enabledDisabled;
    this.imageView2 = imageView2;
    this.imgSettings = imgSettings;
    this.logoutBtn = logoutBtn;
    this.nameFirstLetterTxt = nameFirstLetterTxt;
    this.nameTxt = nameTxt;
    this.phoneNumber = phoneNumber;
    this.phoneNumberHeader = phoneNumberHeader;
    this.placeTxt = placeTxt;
    this.policyBtn = policyBtn;
    this.poweredByCdac = poweredByCdac;
    this.speedDisplayText = speedDisplayText;
    this.speedLine = speedLine;
    this.txtLanguage = txtLanguage;
    this.txtLanguageDisplayText = txtLanguageDisplayText;
    this.txtNotificationCheckedBox = txtNotificationCheckedBox;
    this.txtSmartAlert = txtSmartAlert;
    this.txtSpeedAlert = txtSpeedAlert;
    this.txtVoiceAssistance = txtVoiceAssistance;
    this.versionTxt = versionTxt;
  }

  /**
   * Implementations are expected to store the value in mProfileDetails, since getProfileDetails
   * reads only that field.
   */
  public abstract void setProfileDetails(@Nullable ProfileDetails profileDetails);

  @Nullable
  public ProfileDetails getProfileDetails() {
    return mProfileDetails;
  }

  /**
   * Same contract as setProfileDetails, with mVehicleType as the field that getVehicleType
   * returns.
   */
  public abstract void setVehicleType(@Nullable ItemResponse vehicleType);

  @Nullable
  public ItemResponse getVehicleType() {
    return mVehicleType;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to calling the four-argument overload with the default component. With
    // attachToRoot false, root only supplies layout parameters and the tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to activity_profile, so the returned binding always describes that
    // layout regardless of the caller's inflater.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for screens that inflate without a parent, for example before
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attachment, so the returned root has no parent until the caller
    // adds it somewhere.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    // Wraps a view that was inflated elsewhere instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of an inflated activity_profile layout; a root from
    // another layout would not yield this type.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
