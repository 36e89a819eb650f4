/*
 * Binds one PredictedPlaces value to a list row, putting its primary and secondary text into two
 * TextViews under a CoordinatorLayout root. Setting the value sets dirty bit 0x1, and the
 * constructor's invalidateAll sets 0x2. A requested rebind ends in executeBindings, which takes
 * and clears the bits under the object's lock and writes both texts when either bit is set. The
 * container LinearLayout is only found by id and handed to the base class; no binding writes to
 * it.
 */
package com.fendarix.rajmargyatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendarix.rajmargyatra.BR;
import com.fendarix.rajmargyatra.R;
import com.fendarix.rajmargyatra.maps.PredictedPlaces;

public class PlacesListItemBindingImpl extends PlacesListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The container is slot 3 of the four-slot view array mapped in the constructor. Slots 0
        // to 2 are the root and the two text views, which are found through their binding tags
        // instead.
        sViewsWithIds.put(R.id.container, 3);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorView;
    @NonNull
    private final android.widget.TextView primaryTextView;
    @NonNull
    private final android.widget.TextView secondaryTextView;

    public PlacesListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PlacesListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            );
        this.coordinatorView = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorView.setTag(null);
        this.primaryTextView = (android.widget.TextView) bindings[1];
        this.primaryTextView.setTag(null);
        this.secondaryTextView = (android.widget.TextView) bindings[2];
        this.secondaryTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind and replaces any pending bits. Since 0x2 & 0x3 is
                // nonzero, the next executeBindings writes both texts.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (BR.predictedPlaces == variableId) {
            setPredictedPlaces((PredictedPlaces) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPredictedPlaces(@Nullable PredictedPlaces PredictedPlaces) {
        this.mPredictedPlaces = PredictedPlaces;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.predictedPlaces);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, because the local field count passed up is 0, so there
        // is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the bits in one locked block keeps a setter that runs during
            // this pass from being lost; its bit waits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PredictedPlaces predictedPlaces = mPredictedPlaces;
        java.lang.String primaryText = null;
        java.lang.String secondaryText = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null place leaves both strings null, so the row's texts are cleared instead of
            // keeping old values.
            if (predictedPlaces != null) {
                primaryText = predictedPlaces.getPrimaryText();
                secondaryText = predictedPlaces.getSecondaryText();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryTextView, primaryText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryTextView, secondaryText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): predictedPlaces
        flag 1 (0x2L): null
    flag mapping end*/
}
