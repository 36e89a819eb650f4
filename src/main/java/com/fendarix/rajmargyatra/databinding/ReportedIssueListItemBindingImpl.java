/*
 * Binds one Complaint to a reported-issue row. Its complaint type, place, token and status become
 * the texts of four TextViews; the last of these is the base class's public statusTxt. It uses a
 * dirty-bit scheme: setIssue sets bit 0x1, and invalidateAll sets 0x2. executeBindings takes and
 * clears the bits under the lock, then writes all four texts when either bit is set. The feedback
 * button, type image and container are only found by id, and no binding changes them.
 */
package com.fendarix.rajmargyatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendarix.rajmargyatra.BR;
import com.fendarix.rajmargyatra.R;

public class ReportedIssueListItemBindingImpl extends ReportedIssueListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 7 of the eight-slot view array hold the views found by id. Slots 0 to 4 are
        // the root, three private text views and statusTxt, all found through binding tags.
        sViewsWithIds.put(R.id.btn_feedback, 5);
        sViewsWithIds.put(R.id.typImageView, 6);
        sViewsWithIds.put(R.id.container, 7);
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

    public ReportedIssueListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ReportedIssueListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // statusTxt reached the base class from slot 4, but it is a bound view like mboundView1 to
        // 3, so its tag is cleared too.
        this.statusTxt.setTag(null);
        setRootTag(root);
        // The first pass after construction writes all four texts, and clears them while no issue
        // is set.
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
        // Only BR.issue is accepted; any other id returns false. A value under BR.issue that is
        // not a Complaint fails the cast.
        if (BR.issue == variableId) {
            setIssue((com.fendarix.rajmargyatra.report.Complaint) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIssue(@Nullable com.fendarix.rajmargyatra.report.Complaint Issue) {
        this.mIssue = Issue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.issue);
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
            // Reading and zeroing the bits in one locked step keeps a setIssue that runs during
            // the pass from being lost; its bit waits for the next pass.
            mDirtyFlags = 0;
        }
        com.fendarix.rajmargyatra.report.Complaint issue = mIssue;
        java.lang.String issueComplaintType = null;
        java.lang.String issuePlace = null;
        java.lang.String issueComplaintToken = null;
        java.lang.String issueComplaintStatus = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null issue leaves all four strings null, so each text view is cleared. For
            // example, setIssue(null) on a row that showed a complaint sets bit 0x1, and the next
            // pass empties type, place, token and status.
            if (issue != null) {
                issueComplaintType = issue.getComplaintType();
                issuePlace = issue.getPlace();
                issueComplaintToken = issue.getComplaintToken();
                issueComplaintStatus = issue.getComplaintStatus();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, issueComplaintType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, issuePlace);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, issueComplaintToken);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusTxt, issueComplaintStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): issue
        flag 1 (0x2L): null
    flag mapping end*/
}
