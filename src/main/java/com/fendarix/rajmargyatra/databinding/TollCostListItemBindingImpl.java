package com.fendarix.rajmargyatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendarix.rajmargyatra.R;
import com.fendarix.rajmargyatra.maps.TollCost;

public class TollCostListItemBindingImpl extends TollCostListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // txt_cost takes slot 2 and becomes txtCost. executeBindings writes the toll name into the
        // slot 1 textView, not into txtCost.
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
        // variable id of "tollCost"
        if (6 == variableId) {
            // A value of any other type than TollCost throws ClassCastException here instead of
            // returning false.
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
            mDirtyFlags |= 0x1L;
        }
        // 6 is the id of the tollCost variable. It must match the id tested in setVariable, or
        // listeners and setVariable go out of step.
        notifyPropertyChanged(6);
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
            // Taking a snapshot and clearing it under the lock means a change made during binding
            // is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fendarix.rajmargyatra.maps.TollCost TollCost = mTollCost;
        java.lang.String TollCostTollCost = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // A null TollCost leaves the string null, so the text view is cleared rather than
                // kept.
                if (TollCost != null) {
                    // read TollCost.tollName
                    TollCostTollCost = TollCost.getTollName();
                }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, TollCostTollCost);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tollCost
        flag 1 (0x2L): null
    flag mapping end*/
}
