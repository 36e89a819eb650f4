/*
 * Fills the three text views of a highway list item from one TollPlaza: its toll name, location
 * and NH number. setTollPlaza and setVariable store the value, set bit 0x1 and request a rebind,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the object's
 * lock and writes the texts when either bit was set. This means the first rebind after
 * construction writes them even before any TollPlaza is given.
 */
package com.fendarix.rajmargyatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendarix.rajmargyatra.BR;
import com.fendarix.rajmargyatra.R;

public class HighwayListItemBindingImpl extends HighwayListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the container needs an id entry, at slot 4. Slots 1 to 3 are the bound TextViews
        // and slot 0 is the CoordinatorLayout root, for 5 slots in all.
        sViewsWithIds.put(R.id.container, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public HighwayListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HighwayListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // The constructor ends by marking everything dirty so the views get first values, which
        // are null texts until a TollPlaza is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // BR.tollPlaza is the only id accepted; any other id leaves the binding unchanged and
        // returns false.
        if (BR.tollPlaza == variableId) {
            setTollPlaza((com.fendarix.rajmargyatra.maps.TollPlaza) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTollPlaza(@Nullable com.fendarix.rajmargyatra.maps.TollPlaza TollPlaza) {
        // The field is written before the flag, so a rebind that sees bit 0x1 also sees the new
        // value.
        this.mTollPlaza = TollPlaza;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tollPlaza);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setTollPlaza call made while the
            // views are being written sets a fresh flag and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fendarix.rajmargyatra.maps.TollPlaza tollPlaza = mTollPlaza;
        java.lang.String tollPlazaTollName = null;
        java.lang.String tollPlazaLocation = null;
        java.lang.String tollPlazaNhNo = null;

        // 0x3 covers both bits. Example: right after construction the flags are 0x2, and 0x2 & 0x3
        // = 0x2, so the texts are written. After setTollPlaza the flags are 0x1 and the same
        // branch runs.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null TollPlaza leaves all three strings null, which empties all three text
                // views.
                if (tollPlaza != null) {
                    // read tollPlaza.tollName, .location, .nhNo
                    tollPlazaTollName = tollPlaza.getTollName();
                    tollPlazaLocation = tollPlaza.getLocation();
                    tollPlazaNhNo = tollPlaza.getNhNo();
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, tollPlazaTollName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, tollPlazaLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, tollPlazaNhNo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tollPlaza
        flag 1 (0x2L): null
    flag mapping end*/
}
