/*
 * Copies a ProfileDetails model into an edit-profile screen and carries the user's typing back
 * into that same model. Setting the model or invalidating raises bits in mDirtyFlags and asks for
 * a rebind. executeBindings later takes and clears those bits, reads city, emailid, notification,
 * vehicletype, name and mobile, and pushes them into five edit fields and one checkbox. During the
 * first full pass it also attaches one InverseBindingListener to each of the five edit fields.
 * Each listener copies the field's text back into whatever model is current at that moment.
 * Changes made inside the model itself are not observed; the views only refresh when a new model
 * is set or everything is invalidated.
 */
package com.fendarix.rajmargyatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendarix.rajmargyatra.BR;
import com.fendarix.rajmargyatra.R;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding  {

    /**
     * No layouts are included, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 7 through 12 of the bindings array. Slots 0 through 6 are the root
     * and the six model-bound views, which mapBindings finds by their tags instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout, 7);
        sViewsWithIds.put(R.id.phone_txt, 8);
        sViewsWithIds.put(R.id.etxt_emergence_number, 9);
        sViewsWithIds.put(R.id.email_txt, 10);
        sViewsWithIds.put(R.id.submitBtn, 11);
        sViewsWithIds.put(R.id.privacyBtn, 12);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * mapBindings walks the root tree and fills a 13-slot array, slots 0 to 12, from the tags and
     * the id map above.
     */
    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the slots into typed fields in the parent's parameter order; for example bindings[3]
     * becomes emailEdtTxt and bindings[6] becomes notificationChkbx. A view of the wrong type in
     * the layout fails on the cast here.
     */
    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.EditText) bindings[1]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.Button) bindings[11]
            , (android.widget.EditText) bindings[5]
            );
        // Clears the tags used to find the bound views, now that each is held in a field.
        this.emailEdtTxt.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameEdtTxt.setTag(null);
        this.notificationChkbx.setTag(null);
        this.phoneEdtTxt.setTag(null);
        this.placeEdtTxt.setTag(null);
        this.vehicleTypeEdtTxt.setTag(null);
        setRootTag(root);
        // Forces the first binding pass. Without it the fields would show layout defaults and the
        // write-back listeners would never be attached.
        invalidateAll();
    }

    /**
     * Assigns 0x2 outright rather than OR-ing it in. That one bit passes both the 0x3 value checks
     * and the 0x2 listener check in executeBindings, so a full pass redoes everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, meaning a scheduled executeBindings has not yet taken the
     * flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the BR.profileDetails id and returns false for any other id, leaving the model
     * unchanged. A matching id with an object that is not a ProfileDetails fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.profileDetails == variableId) {
            setProfileDetails((com.fendarix.rajmargyatra.profile.ProfileDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before raising bit 0x1, so the pass scheduled below reads the new value.
     * notifyPropertyChanged informs anything observing this binding's profileDetails property. The
     * model may be null, in which case the next pass empties the fields and unchecks the box.
     */
    public void setProfileDetails(@Nullable com.fendarix.rajmargyatra.profile.ProfileDetails ProfileDetails) {
        this.mProfileDetails = ProfileDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.profileDetails);
        super.requestRebind();
    }

    /**
     * The local field count is 0, so there are no observed fields and no change here ever triggers
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock. A setter call that lands during this pass
     * raises fresh bits and gets its own pass, instead of being wiped out.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String profileDetailsCity = null;
        java.lang.String profileDetailsEmailid = null;
        int profileDetailsNotification = 0;
        java.lang.String profileDetailsVehicletype = null;
        java.lang.String profileDetailsName = null;
        java.lang.String profileDetailsMobile = null;
        boolean profileDetailsNotificationInt1 = false;
        // Reads the field once, so every value in this pass comes from the same model even if the
        // setter runs concurrently.
        com.fendarix.rajmargyatra.profile.ProfileDetails profileDetails = mProfileDetails;

        // Set by either the setter (0x1) or invalidateAll (0x2). For example, after
        // setProfileDetails the flags are 0x1, so 0x1 & 0x3 is nonzero and the model is read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (profileDetails != null) {
                    // read profileDetails.city
                    profileDetailsCity = profileDetails.getCity();
                    // read profileDetails.emailid
                    profileDetailsEmailid = profileDetails.getEmailid();
                    // read profileDetails.notification
                    profileDetailsNotification = profileDetails.getNotification();
                    // read profileDetails.vehicletype
                    profileDetailsVehicletype = profileDetails.getVehicletype();
                    // read profileDetails.name
                    profileDetailsName = profileDetails.getName();
                    // read profileDetails.mobile
                    profileDetailsMobile = profileDetails.getMobile();
                }


                // read profileDetails.notification == 1
                profileDetailsNotificationInt1 = (profileDetailsNotification) == (1);
            // Bits 0x8 and 0x4 record whether notification == 1 held, as listed in the flag
            // mapping. Only exactly 1 checks the box; any other value leaves it unchecked.
            if((dirtyFlags & 0x3L) != 0) {
                if(profileDetailsNotificationInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // Pushes the values gathered above. TextViewBindingAdapter.setText only touches a field
        // whose text actually differs, which stops a listener write-back from echoing straight
        // back into the view.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailEdtTxt, profileDetailsEmailid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameEdtTxt, profileDetailsName);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.notificationChkbx, profileDetailsNotificationInt1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdtTxt, profileDetailsMobile);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.placeEdtTxt, profileDetailsCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vehicleTypeEdtTxt, profileDetailsVehicletype);
        }
        // Only a pass triggered through invalidateAll attaches the text watchers. A later pass
        // caused only by setProfileDetails has flags of 0x1 and leaves the existing watchers in
        // place.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailEdtTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailEdtTxtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEdtTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameEdtTxtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdtTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneEdtTxtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.placeEdtTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, placeEdtTxtandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.vehicleTypeEdtTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, vehicleTypeEdtTxtandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    private androidx.databinding.InverseBindingListener emailEdtTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after each change to the email field's text. It reads the current text and stores
        // it through setEmailid on whichever model is current at that moment.
        @Override
        public void onChange() {
            // Inverse of profileDetails.emailid
            //         is profileDetails.setEmailid((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(emailEdtTxt);
            // profileDetails
            com.fendarix.rajmargyatra.profile.ProfileDetails profileDetails = mProfileDetails;
            // profileDetails != null
            boolean profileDetailsJavaLangObjectNull = false;



            // With no model set, the edit is dropped rather than stored anywhere, and the field
            // keeps showing what the user typed.
            profileDetailsJavaLangObjectNull = (profileDetails) != (null);
            if (profileDetailsJavaLangObjectNull) {


                profileDetails.setEmailid(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same write-back as the email listener, for the name field through setName; edits are dropped
     * while no model is set.
     */
    private androidx.databinding.InverseBindingListener nameEdtTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profileDetails.name
            //         is profileDetails.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameEdtTxt);
            // profileDetails
            com.fendarix.rajmargyatra.profile.ProfileDetails profileDetails = mProfileDetails;
            // profileDetails != null
            boolean profileDetailsJavaLangObjectNull = false;



            profileDetailsJavaLangObjectNull = (profileDetails) != (null);
            if (profileDetailsJavaLangObjectNull) {


                profileDetails.setName(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Write-back for the phone field through setMobile. The text is stored as typed and nothing
     * here validates the number.
     */
    private androidx.databinding.InverseBindingListener phoneEdtTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profileDetails.mobile
            //         is profileDetails.setMobile((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(phoneEdtTxt);
            // profileDetails
            com.fendarix.rajmargyatra.profile.ProfileDetails profileDetails = mProfileDetails;
            // profileDetails != null
            boolean profileDetailsJavaLangObjectNull = false;



            profileDetailsJavaLangObjectNull = (profileDetails) != (null);
            if (profileDetailsJavaLangObjectNull) {


                profileDetails.setMobile(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Write-back for the place field into the model's city through setCity.
     */
    private androidx.databinding.InverseBindingListener placeEdtTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profileDetails.city
            //         is profileDetails.setCity((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(placeEdtTxt);
            // profileDetails
            com.fendarix.rajmargyatra.profile.ProfileDetails profileDetails = mProfileDetails;
            // profileDetails != null
            boolean profileDetailsJavaLangObjectNull = false;



            profileDetailsJavaLangObjectNull = (profileDetails) != (null);
            if (profileDetailsJavaLangObjectNull) {


                profileDetails.setCity(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Write-back for the vehicle type field through setVehicletype. Like the others, it is
     * attached only during a 0x2 pass.
     */
    private androidx.databinding.InverseBindingListener vehicleTypeEdtTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profileDetails.vehicletype
            //         is profileDetails.setVehicletype((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(vehicleTypeEdtTxt);
            // profileDetails
            com.fendarix.rajmargyatra.profile.ProfileDetails profileDetails = mProfileDetails;
            // profileDetails != null
            boolean profileDetailsJavaLangObjectNull = false;



            profileDetailsJavaLangObjectNull = (profileDetails) != (null);
            if (profileDetailsJavaLangObjectNull) {


                profileDetails.setVehicletype(((java.lang.String) callbackArg_0));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileDetails
        flag 1 (0x2L): null
        flag 2 (0x4L): profileDetails.notification == 1 is false
        flag 3 (0x8L): profileDetails.notification == 1 is true
    flag mapping end*/
}
