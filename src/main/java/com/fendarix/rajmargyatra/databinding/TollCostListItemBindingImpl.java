/*
 * Shows the toll name of a bound TollCost in the text view of a CoordinatorLayout-rooted list
 * item. setTollCost stores the object, sets dirty bit 0x1 and schedules a rebind. executeBindings
 * takes and clears the bits under the lock, reads getTollName only when the object is non-null,
 * and writes the result to the text view. The txtCost view found by id is handed to the base
 * class, while the name goes to the untagged text view in slot 1.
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
import com.fendarix.rajmargyatra.maps.TollCost;

public class TollCostListItemBindingImpl extends TollCostListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // txt_cost is the only view with an id and lands in slot 2. Slot 0 is the root and slot 1
        // is the text view that receives the name.
        sViewsWithIds.put(R.id.txt_cost, 2);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorView;
    @NonNull
    private final android.widget.TextView textView;

    public TollCostListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TollCostListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.coordinatorView = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorView.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        // Marking everything dirty here makes the first rebind set the text, or clear it, before
        // any TollCost is set.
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
        if (BR.tollCost == variableId) {
            // A value of another type makes the cast throw ClassCastException. Any other id is
            // ignored and reported as not handled by returning false.
            setTollCost((TollCost) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTollCost(@Nullable TollCost TollCost) {
        this.mTollCost = TollCost;
        synchronized(this) {
            // Only replacing the object sets this bit. Changes inside an existing TollCost are not
            // observed, so the text updates only when setTollCost is called again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.tollCost);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fendarix.rajmargyatra.maps.TollCost tollCost = mTollCost;
        java.lang.String tollCostTollName = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // A null tollCost leaves the string null, so the text view is cleared rather than
                // kept.
                if (tollCost != null) {
                    // read tollCost.tollName
                    tollCostTollName = tollCost.getTollName();
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, tollCostTollName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tollCost
        flag 1 (0x2L): null
    flag mapping end*/
}
