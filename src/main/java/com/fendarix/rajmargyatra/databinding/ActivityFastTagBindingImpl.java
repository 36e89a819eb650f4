/*
 * Shows the first tag record of a VehicleStatusResponse on the FASTag screen. Setting the model
 * raises a dirty bit and asks for a rebind. executeBindings then walks vehicleDetails, its
 * NPCITag, the tagDetails list and that list's first entry, null-checking each step. It copies the
 * bank name, issue date and tag id into text views. It also chooses between active and inactive
 * checkbox icons for the commercial-vehicle text depending on whether the stored character equals
 * 'T'. The binding is one-way: nothing typed on this screen flows back into the model.
 */
package com.fendarix.rajmargyatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendarix.rajmargyatra.BR;
import com.fendarix.rajmargyatra.R;

public class ActivityFastTagBindingImpl extends ActivityFastTagBinding  {

    /**
     * No included layouts. The id map places eighteen views in slots 5 through 22; slots 0 through
     * 4 are the root and the four model-bound texts, which are found by tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backBtn, 5);
        sViewsWithIds.put(R.id.base_cardview, 6);
        sViewsWithIds.put(R.id.tv_fastagrecharge, 7);
        sViewsWithIds.put(R.id.tv_buyrecharge, 8);
        sViewsWithIds.put(R.id.tv_netcfastag, 9);
        sViewsWithIds.put(R.id.tv_checkstatus, 10);
        sViewsWithIds.put(R.id.hidden_view_status, 11);
        sViewsWithIds.put(R.id.ed_vehicle_number, 12);
        sViewsWithIds.put(R.id.btn_status, 13);
        sViewsWithIds.put(R.id.hidden_error_status, 14);
        sViewsWithIds.put(R.id.hidden_vehicle_status, 15);
        sViewsWithIds.put(R.id.txt_log, 16);
        sViewsWithIds.put(R.id.txt_status_info, 17);
        sViewsWithIds.put(R.id.view_next_prev_btns, 18);
        sViewsWithIds.put(R.id.btn_previous, 19);
        sViewsWithIds.put(R.id.btn_next, 20);
        sViewsWithIds.put(R.id.tv_monthlypass, 21);
        sViewsWithIds.put(R.id.tv_logonbank, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings fills a 23-slot array, slots 0 to 22, from the root tree.
     */
    public ActivityFastTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order differs from the parent's parameter order. For example, bindings[1] becomes
     * txtTagId, bindings[4] becomes txtIsCommercial and bindings[12] becomes edVehicleNumber.
     */
    private ActivityFastTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.Button) bindings[20]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[13]
            , (android.widget.EditText) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and the four texts bound to the model had tags to clear; the other views
        // were found by id.
        this.txtIsCommercial.setTag(null);
        this.txtIssueBank.setTag(null);
        this.txtIssueDate.setTag(null);
        this.txtTagId.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets exactly 0x2, which passes the 0x3 checks in executeBindings, so every bound text and
     * the icon are recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Pending means some bit is still set that executeBindings has not yet taken.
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
     * Matches only BR.vehicleDetails; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vehicleDetails == variableId) {
            setVehicleDetails((com.fendarix.rajmargyatra.fastag.VehicleStatusResponse) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before raising 0x1 so the scheduled pass sees it. A null model shows empty
     * details and the inactive icon.
     */
    public void setVehicleDetails(@Nullable com.fendarix.rajmargyatra.fastag.VehicleStatusResponse VehicleDetails) {
        this.mVehicleDetails = VehicleDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vehicleDetails);
        super.requestRebind();
    }

    /**
     * No model fields are observed, so changes inside a VehicleStatusResponse after it is set
     * reach the screen only through setVehicleDetails or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, so a concurrent setter call schedules a
     * fresh pass rather than being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vehicleDetailsNPCITagTagDetails0TagID = null;
        com.fendarix.rajmargyatra.fastag.NPCITag vehicleDetailsNPCITag = null;
        java.util.ArrayList<com.fendarix.rajmargyatra.fastag.TagDetails> vehicleDetailsNPCITagTagDetails = null;
        android.graphics.drawable.Drawable JavaLangBooleanboxTxtIsCommercialAndroidBooleanObjectAndroidDrawableTxtIsCommercialAndroidContextGetContextGetResourcesGetDrawableCommercialVehicleTequalsTRDrawableIcCheckboxActiveAndroidDrawableIcCheckboxInactive = null;
        java.lang.String vehicleDetailsNPCITagTagDetails0BankName = null;
        boolean JavaLangCharacterCommercialVehicleTequalsT = false;
        com.fendarix.rajmargyatra.fastag.VehicleStatusResponse vehicleDetails = mVehicleDetails;
        java.lang.Character CommercialVehicle = null;
        java.lang.String vehicleDetailsNPCITagTagDetails0IssueDate = null;
        com.fendarix.rajmargyatra.fastag.TagDetails vehicleDetailsNPCITagTagDetails0 = null;

        // Runs when either the model changed (0x1) or the whole binding was invalidated (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // Each step of the chain vehicleDetails, NPCITag, tagDetails, first entry is
                // null-checked, and an empty tagDetails has no first entry. A null at any step
                // leaves all three strings null and the icon inactive.
                if (vehicleDetails != null) {
                    // read vehicleDetails.NPCITag
                    vehicleDetailsNPCITag = vehicleDetails.getNPCITag();
                }


                if (vehicleDetailsNPCITag != null) {
                    // read vehicleDetails.NPCITag.tagDetails
                    vehicleDetailsNPCITagTagDetails = vehicleDetailsNPCITag.getTagDetails();
                }


                if (vehicleDetailsNPCITagTagDetails != null) {
                    // read vehicleDetails.NPCITag.tagDetails[0]
                    vehicleDetailsNPCITagTagDetails0 = getFromList(vehicleDetailsNPCITagTagDetails, 0);
                }


                if (vehicleDetailsNPCITagTagDetails0 != null) {
                    // read vehicleDetails.NPCITag.tagDetails[0].CommercialVehicle
                    CommercialVehicle = vehicleDetailsNPCITagTagDetails0.getCommercialVehicle();
                    // read vehicleDetails.NPCITag.tagDetails[0].bankName
                    vehicleDetailsNPCITagTagDetails0BankName = vehicleDetailsNPCITagTagDetails0.getBankName();
                    // read vehicleDetails.NPCITag.tagDetails[0].tagID
                    vehicleDetailsNPCITagTagDetails0TagID = vehicleDetailsNPCITagTagDetails0.getTagID();
                    // read vehicleDetails.NPCITag.tagDetails[0].issueDate
                    vehicleDetailsNPCITagTagDetails0IssueDate = vehicleDetailsNPCITagTagDetails0.getIssueDate();
                }


                // The comparison boxes 'T' and compares Character values, so only an uppercase T
                // counts. For example, 'T' gives true and the active icon, while 't', 'F' or a
                // null value give false and the inactive icon.
                if (CommercialVehicle != null) {
                    // read vehicleDetails.NPCITag.tagDetails[0].CommercialVehicle.equals('T')
                    JavaLangCharacterCommercialVehicleTequalsT = CommercialVehicle.equals('T');
                }
            // Records the outcome in bit 0x8 for true or 0x4 for false, as set out in the flag
            // mapping. These bits live only in the local copy.
            if((dirtyFlags & 0x3L) != 0) {
                if(JavaLangCharacterCommercialVehicleTequalsT) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read .equals('T') ? @drawable/ic_checkbox_active : @drawable/ic_checkbox_inactive
                JavaLangBooleanboxTxtIsCommercialAndroidBooleanObjectAndroidDrawableTxtIsCommercialAndroidContextGetContextGetResourcesGetDrawableCommercialVehicleTequalsTRDrawableIcCheckboxActiveAndroidDrawableIcCheckboxInactive = androidx.appcompat.content.res.AppCompatResources.getDrawable(txtIsCommercial.getContext(), JavaLangCharacterCommercialVehicleTequalsT ? R.drawable.ic_checkbox_active : R.drawable.ic_checkbox_inactive);
        }

        // Applies the icon and texts only when 0x3 bits were set, so a pass with no relevant
        // change leaves the views alone.
        if ((dirtyFlags & 0x3L) != 0) {

            // setDrawableLeft replaces only the left compound drawable, keeping any top, right or
            // bottom drawables the text view already has.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.txtIsCommercial, JavaLangBooleanboxTxtIsCommercialAndroidBooleanObjectAndroidDrawableTxtIsCommercialAndroidContextGetContextGetResourcesGetDrawableCommercialVehicleTequalsTRDrawableIcCheckboxActiveAndroidDrawableIcCheckboxInactive);
            // These strings stay null when any link in the chain was null or tagDetails was empty,
            // which shows empty text in those views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtIssueBank, vehicleDetailsNPCITagTagDetails0BankName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtIssueDate, vehicleDetailsNPCITagTagDetails0IssueDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTagId, vehicleDetailsNPCITagTagDetails0TagID);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vehicleDetails
        flag 1 (0x2L): null
        flag 2 (0x4L): vehicleDetails.NPCITag.tagDetails[0].CommercialVehicle.equals('T') is false
        flag 3 (0x8L): vehicleDetails.NPCITag.tagDetails[0].CommercialVehicle.equals('T') is true
    flag mapping end*/
}
