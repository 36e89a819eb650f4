/*
 * Ties the activity_edit_profile layout to a ProfileDetails model by holding direct references to
 * its views and to the bound model. Callers get an instance from inflate or bind, each of which
 * hands off to the ViewDataBinding library. They then pass a model to setProfileDetails, which the
 * concrete subclass implements to copy model values into the edit fields and checkbox. The view
 * fields are final and assigned once in the constructor, so they stay fixed for the life of the
 * binding.
 */
package com.fendarix.rajmargyatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendarix.rajmargyatra.R;
import com.fendarix.rajmargyatra.profile.ProfileDetails;

/**
 * Abstract so the public factories can return one type while the subclass built by inflate and
 * bind supplies setProfileDetails and the rebinding logic.
 */
public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final EditText emailEdtTxt;

  @NonNull
  public final TextView emailTxt;

  @NonNull
  public final TextView etxtEmergenceNumber;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final EditText nameEdtTxt;

  @NonNull
  public final CheckBox notificationChkbx;

  @NonNull
  public final EditText phoneEdtTxt;

  @NonNull
  public final TextView phoneTxt;

  @NonNull
  public final EditText placeEdtTxt;

  @NonNull
  public final TextView privacyBtn;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final EditText vehicleTypeEdtTxt;

  /**
   * Holds the model last passed to setProfileDetails, or null before any call; the subclass reads
   * it on every rebind and its text listeners write edits back into it.
   */
  @Bindable
  protected ProfileDetails mProfileDetails;

  /**
   * Receives views the subclass has already looked up in the inflated tree, and passes the local
   * field count on to ViewDataBinding along with the root and component.
   */
  protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText emailEdtTxt, TextView emailTxt, TextView etxtEmergenceNumber, LinearLayout linearLayout,
      EditText nameEdtTxt, CheckBox notificationChkbx, EditText phoneEdtTxt, TextView phoneTxt,
      EditText placeEdtTxt, TextView privacyBtn, Button submitBtn, EditText vehicleTypeEdtTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEdtTxt = emailEdtTxt;
    this.emailTxt = emailTxt;
    this.etxtEmergenceNumber = etxtEmergenceNumber;
    this.linearLayout = linearLayout;
    this.nameEdtTxt = nameEdtTxt;
    this.notificationChkbx = notificationChkbx;
    this.phoneEdtTxt = phoneEdtTxt;
    this.phoneTxt = phoneTxt;
    this.placeEdtTxt = placeEdtTxt;
    this.privacyBtn = privacyBtn;
    this.submitBtn = submitBtn;
    this.vehicleTypeEdtTxt = vehicleTypeEdtTxt;
  }

  /**
   * Implementations store the model and schedule a rebind, so the views change on the next binding
   * pass rather than during this call.
   */
  public abstract void setProfileDetails(@Nullable ProfileDetails profileDetails);

  @Nullable
  public ProfileDetails getProfileDetails() {
    return mProfileDetails;
  }

  /**
   * Uses the process-wide default component, which is null unless the app installed one through
   * DataBindingUtil.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_edit_profile into root, or beside it when
    // attachToRoot is false, and returns the matching binding typed as this class.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy or
   * set it as the content view.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
  }

  /**
   * For a view tree already inflated from R.layout.activity_edit_profile; it builds the binding
   * over that tree instead of inflating a new one.
   */
  public static ActivityEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
  }
}
