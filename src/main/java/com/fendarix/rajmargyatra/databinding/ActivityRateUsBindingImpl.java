/*
 * Resolves the twenty views of activity_rate_us into the parent's fields once. After that there
 * are no values to bind, because the layout has no binding expressions and no variables. The
 * dirty-flag bookkeeping still follows the library's rebind cycle: invalidateAll sets one bit and
 * requests a rebind, and executeBindings only clears it.
 */
package com.fendarix.rajmargyatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendarix.rajmargyatra.R;

public class ActivityRateUsBindingImpl extends ActivityRateUsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 19 cover every identified view; slot 0 is the root, which the private
        // constructor reads as index 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backBtn, 1);
        sViewsWithIds.put(R.id.highwaybar, 2);
        sViewsWithIds.put(R.id.txt_selected_statelist, 3);
        sViewsWithIds.put(R.id.txt_displayhighway_highway, 4);
        sViewsWithIds.put(R.id.ibtn_listhighway, 5);
        sViewsWithIds.put(R.id.tollPlazaExpRating, 6);
        sViewsWithIds.put(R.id.tollPlazaExpRatingTxt, 7);
        sViewsWithIds.put(R.id.drivingExpRating, 8);
        sViewsWithIds.put(R.id.drivingRatingTxt, 9);
        sViewsWithIds.put(R.id.greeneryRating, 10);
        sViewsWithIds.put(R.id.greeneryRatingTxt, 11);
        sViewsWithIds.put(R.id.roadSignRating, 12);
        sViewsWithIds.put(R.id.roadSignRatingTxt, 13);
        sViewsWithIds.put(R.id.amenitiesRating, 14);
        sViewsWithIds.put(R.id.amenitiesRatingTxt, 15);
        sViewsWithIds.put(R.id.cleanlinessRating, 16);
        sViewsWithIds.put(R.id.cleanlinessRatingTxt, 17);
        sViewsWithIds.put(R.id.comments_edt_txt, 18);
        sViewsWithIds.put(R.id.submitBtn, 19);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityRateUsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots, indexes 0 through 19. The count must grow if a view is added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityRateUsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. Each index must match both the table above and the parent
        // constructor's parameter order, or a view would be cast to the wrong type.
        super(bindingComponent, root, 0
            , (android.widget.RatingBar) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Button) bindings[1]
            , (android.widget.RatingBar) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[18]
            , (android.widget.RatingBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RatingBar) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.RatingBar) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.Button) bindings[19]
            , (android.widget.RatingBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // The root's tag was used to locate it during mapBindings and is reset to null once the
        // reference is held.
        this.mboundView0.setTag(null);
        // Records this binding on the root, so a later bind on the same view returns this
        // instance.
        setRootTag(root);
        // Leaves one pending bit, so hasPendingBindings reports true until the first rebind has
        // run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no views to update, so the pass only clears the pending bit under the
            // lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
