/*
 * Fills the profile screen from two models. The profile record supplies the name, city, mobile
 * number, email and the notification checkbox icon; the vehicle type supplies one detail-name
 * text. Each setter stores its model, sets a bit in mDirtyFlags under the instance lock and
 * requests a rebind. executeBindings later snapshots and clears those bits and refreshes only the
 * views whose inputs changed. No local fields are observed, so changes made inside a model object
 * show up only after its setter or invalidateAll runs again.
 */
package com.fendarix.rajmargyatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.fendarix.rajmargyatra.BR;
import com.fendarix.rajmargyatra.R;

public class ActivityProfileBindingImpl extends ActivityProfileBinding  {

    /**
     * No layouts are included through include tags, so this stays null for mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each identified view without a bound value its slot, 7 through 28. Slots 0 to 6 are
     * left for the root and the six views that receive values, which the private constructor reads
     * as indexes 0 to 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 7);
        sViewsWithIds.put(R.id.backBtn, 8);
        sViewsWithIds.put(R.id.img_settings, 9);
        sViewsWithIds.put(R.id.name_first_letter_txt, 10);
        sViewsWithIds.put(R.id.edit_btn, 11);
        sViewsWithIds.put(R.id.phoneNumber_header, 12);
        sViewsWithIds.put(R.id.email_header, 13);
        sViewsWithIds.put(R.id.txt_language, 14);
        sViewsWithIds.put(R.id.txt_languageDisplayText, 15);
        sViewsWithIds.put(R.id.txt_smart_alert, 16);
        sViewsWithIds.put(R.id.chkbx_smart_alert, 17);
        sViewsWithIds.put(R.id.speed_line, 18);
        sViewsWithIds.put(R.id.txt_speed_alert, 19);
        sViewsWithIds.put(R.id.speedDisplayText, 20);
        sViewsWithIds.put(R.id.txt_voice_assistance, 21);
        sViewsWithIds.put(R.id.enabled_disabled, 22);
        sViewsWithIds.put(R.id.about_us_btn, 23);
        sViewsWithIds.put(R.id.disclaimer_btn, 24);
        sViewsWithIds.put(R.id.policy_btn, 25);
        sViewsWithIds.put(R.id.logout_btn, 26);
        sViewsWithIds.put(R.id.version_txt, 27);
        sViewsWithIds.put(R.id.powered_by_cdac, 28);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * The text view at slot 5 that shows the vehicle type's detail name. It is not exposed as a
     * public field, so only executeBindings writes to it.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 29 must cover the highest slot index used, which is 28 for poweredByCdac.
        // Adding a view to the table means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. Each slot index must match both the sViewsWithIds table and
        // the parameter order of the parent constructor, or a view would be cast to the wrong type
        // or land in the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[23]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[18]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[27]
            );
        // The bound views were located through their tags during mapBindings; once their
        // references are held, those tags are reset to null, here and in the lines below.
        this.emailId.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.nameTxt.setTag(null);
        this.phoneNumber.setTag(null);
        this.placeTxt.setTag(null);
        this.txtNotificationCheckedBox.setTag(null);
        // Records this binding on the root view, so a later bind call on the same root finds this
        // instance.
        setRootTag(root);
        // Ensures the first rebind fills every view even if neither setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single full-refresh bit 0x4 satisfies both the 0x5 and 0x6 checks in
                // executeBindings, so every view is refreshed.
                mDirtyFlags = 0x4L;
        }
        // Only schedules executeBindings; the views change when the rebind runs or
        // executePendingBindings is called.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings clears the
            // bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id. An unknown id returns false without change, while a matched id
        // with a value of the wrong type throws ClassCastException at the cast.
        if (BR.profileDetails == variableId) {
            setProfileDetails((com.fendarix.rajmargyatra.profile.ProfileDetails) variable);
        }
        else if (BR.vehicleType == variableId) {
            setVehicleType((com.fendarix.rajmargyatra.report.ItemResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Accepts null, in which case the next rebind clears the four profile texts and shows the
     * inactive checkbox icon.
     */
    public void setProfileDetails(@Nullable com.fendarix.rajmargyatra.profile.ProfileDetails ProfileDetails) {
        this.mProfileDetails = ProfileDetails;
        synchronized(this) {
            // Bit 0x1 marks the profile as changed. OR keeps any bits already pending, such as 0x2
            // from an earlier vehicle type change.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told of profileDetails before the rebind is scheduled.
        notifyPropertyChanged(BR.profileDetails);
        super.requestRebind();
    }
    /**
     * Accepts null, in which case the next rebind clears the vehicle text at slot 5.
     */
    public void setVehicleType(@Nullable com.fendarix.rajmargyatra.report.ItemResponse VehicleType) {
        this.mVehicleType = VehicleType;
        synchronized(this) {
            // Bit 0x2 marks only the vehicle type, so the next pass leaves the profile views
            // untouched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vehicleType);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setter that runs during this
            // pass sets its bit again and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the model fields once into locals keeps the whole pass on one consistent pair of
        // values.
        com.fendarix.rajmargyatra.profile.ProfileDetails profileDetails = mProfileDetails;
        com.fendarix.rajmargyatra.report.ItemResponse vehicleType = mVehicleType;
        java.lang.String profileDetailsMobile = null;
        int profileDetailsNotification = 0;
        java.lang.String profileDetailsCity = null;
        java.lang.String profileDetailsEmailid = null;
        boolean profileDetailsNotificationInt1Boolean = false;
        int profileDetailsNotificationInt1 = 0;
        java.lang.String profileDetailsName = null;
        java.lang.String vehicleTypeDetailName = null;
        android.graphics.drawable.Drawable txtNotificationCheckedBoxAndroidDrawableIc_checkbox_inactiveTxtNotificationCheckedBoxAndroidDrawableIc_checkbox_active = null;

        // Entered when the profile bit or the full-refresh bit is set, 0x1 | 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null profile the strings stay null and notification stays 0, so the later
                // setText calls clear the views and the icon goes inactive.
                if (profileDetails != null) {
                    // read profileDetails.city
                    profileDetailsCity = profileDetails.getCity();
                    // read profileDetails.emailid
                    profileDetailsEmailid = profileDetails.getEmailid();
                    // read profileDetails.notification
                    profileDetailsNotification = profileDetails.getNotification();
                    // read profileDetails.name
                    profileDetailsName = profileDetails.getName();
                    // read profileDetails.mobile
                    profileDetailsMobile = profileDetails.getMobile();
                }


                // read profileDetails.notification == 1
                profileDetailsNotificationInt1Boolean = (profileDetailsNotification) == (1);
            // Records which branch applies: 0x10 when notification equals 1, 0x8 for any other
            // value.
            if((dirtyFlags & 0x5L) != 0) {
                if(profileDetailsNotificationInt1Boolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read profileDetails.notification == 1 ? 1 : 0
                profileDetailsNotificationInt1 = ((profileDetailsNotificationInt1Boolean) ? (1) : (0));
                // checkbox icon: active when notifications are on
                txtNotificationCheckedBoxAndroidDrawableIc_checkbox_inactiveTxtNotificationCheckedBoxAndroidDrawableIc_checkbox_active = AppCompatResources.getDrawable(this.txtNotificationCheckedBox.getContext(),
                    (profileDetailsNotificationInt1 != 0) ? R.drawable.ic_checkbox_active : R.drawable.ic_checkbox_inactive);
        }
        // Entered when the vehicle bit or the full-refresh bit is set, 0x2 | 0x4; a null vehicle
        // type leaves the name null.
        if ((dirtyFlags & 0x6L) != 0) {


                if (vehicleType != null) {
                    // read vehicleType.detailName
                    vehicleTypeDetailName = vehicleType.getDetailName();
                }
        }

        // The values are applied after all reads, and only under the same bit test, so a change to
        // the vehicle type alone never rewrites the profile views.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailId, profileDetailsEmailid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTxt, profileDetailsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneNumber, profileDetailsMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeTxt, profileDetailsCity);
            // The chosen drawable goes on the left side of the notification text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.txtNotificationCheckedBox, txtNotificationCheckedBoxAndroidDrawableIc_checkbox_inactiveTxtNotificationCheckedBoxAndroidDrawableIc_checkbox_active);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Writes the detail name, or null when no vehicle type is set, into the untitled text
            // view at slot 5.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vehicleTypeDetailName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileDetails
        flag 1 (0x2L): vehicleType
        flag 2 (0x4L): null
        flag 3 (0x8L): profileDetails.notification != 1
        flag 4 (0x10L): profileDetails.notification == 1
    flag mapping end*/
}
