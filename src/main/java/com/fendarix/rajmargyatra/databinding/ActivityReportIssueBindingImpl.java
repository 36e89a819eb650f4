/*
 * Concrete binding for activity_report_issue. A static table maps each view id to a slot in the
 * array that mapBindings fills, and the private constructor casts those slots into the parent's
 * typed fields. No variables are bound, so setVariable stores nothing and executeBindings only
 * clears the single dirty flag. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the object's lock.
 */
package com.fendarix.rajmargyatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendarix.rajmargyatra.R;

public class ActivityReportIssueBindingImpl extends ActivityReportIssueBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backBtn, 1);
        sViewsWithIds.put(R.id.timerTextView, 2);
        sViewsWithIds.put(R.id.issue_type_edt_txt, 3);
        sViewsWithIds.put(R.id.btn_emergence_call, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.evidenceImg, 6);
        sViewsWithIds.put(R.id.evidenceClearBtn, 7);
        sViewsWithIds.put(R.id.videoImg, 8);
        sViewsWithIds.put(R.id.videoClearBtn, 9);
        sViewsWithIds.put(R.id.accident_bar, 10);
        sViewsWithIds.put(R.id.edtxt_accident_type, 11);
        sViewsWithIds.put(R.id.caller_type_edtxt, 12);
        sViewsWithIds.put(R.id.etxt_fatality_count, 13);
        sViewsWithIds.put(R.id.etxt_injury_count, 14);
        sViewsWithIds.put(R.id.etxt_vehicle_number, 15);
        sViewsWithIds.put(R.id.mic_button, 16);
        sViewsWithIds.put(R.id.comments_edt_txt, 17);
        sViewsWithIds.put(R.id.submitBtn, 18);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityReportIssueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 19 covers slots 0 through 18, one more than the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityReportIssueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type that the layout gives that id, or construction fails
        // with ClassCastException. Passing 0 local fields matches onFieldChange, which always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.Button) bindings[18]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageView) bindings[8]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag is set so that the first rebind request is pending right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag, labelled null in the mapping below; any non-zero value
                // means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the method reports true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions need to be pushed to views, so clearing the flag is the whole pass;
            // afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
