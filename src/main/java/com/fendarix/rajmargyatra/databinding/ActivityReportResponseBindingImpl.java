/*
 * Concrete binding for activity_report_response; it copies three strings from the bound
 * ComplaintHistoryIssues into text views. setIssue, called directly or through setVariable with
 * BR.issue, stores the object, sets dirty bit 0x1, notifies observers and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes a snapshot of the flags and clears them under
 * the lock. If either bit was set, it reads the report category, report date and current status
 * and writes them into mboundView1, mboundView3 and statusTxt.
 */
package com.fendarix.rajmargyatra.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fendarix.rajmargyatra.BR;
import com.fendarix.rajmargyatra.R;

public class ActivityReportResponseBindingImpl extends ActivityReportResponseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 9 come from view ids. Slots 0 to 3 have no entry here, so mapBindings finds
        // the root, the two private text views and statusTxt through their tags.
        sViewsWithIds.put(R.id.backBtn, 4);
        sViewsWithIds.put(R.id.typImageView, 5);
        sViewsWithIds.put(R.id.txt_token, 6);
        sViewsWithIds.put(R.id.txt_complaint_image, 7);
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.lv_complaint_history, 9);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ActivityReportResponseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 10 covers slots 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityReportResponseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // statusTxt comes from slot 2, a view with a bound expression. It is both a public field
        // and a target of setText in executeBindings.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // statusTxt's tag is cleared just like the private text views' tags, because it also
        // carries a bound expression.
        this.statusTxt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-refresh bit, separate from the issue bit 0x1L. The 0x3L mask in
                // executeBindings catches either bit.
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
        // Only BR.issue is accepted; any other id returns false and changes nothing. A variable
        // that is not a ComplaintHistoryIssues makes the cast throw.
        if (BR.issue == variableId) {
            setIssue((com.fendarix.rajmargyatra.report.ComplaintHistoryIssues) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIssue(@Nullable com.fendarix.rajmargyatra.report.ComplaintHistoryIssues Issue) {
        // The value is stored before the flag is set, so a pass triggered by the flag reads the
        // new issue.
        this.mIssue = Issue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that issue changed.
        notifyPropertyChanged(BR.issue);
        // requestRebind schedules executeBindings rather than running it at once, so several
        // setIssue calls before the next pass lead to a single refresh.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing the flags under the lock means a setIssue that
            // arrives during this pass sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy is taken so the whole pass reads from one issue object.
        com.fendarix.rajmargyatra.report.ComplaintHistoryIssues issue = mIssue;
        java.lang.String issueReportCategory = null;
        java.lang.String issueCurrentStatus = null;
        java.lang.String issueReportDate = null;

        // Example: right after construction dirtyFlags is 0x2, and after setIssue it is 0x1. Both
        // give a non-zero result when masked with 0x3, so the getters run in both cases.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null issue leaves all three strings null, so the three text views are set to
                // empty text.
                if (issue != null) {
                    // read issue.currentStatus
                    issueCurrentStatus = issue.getCurrentStatus();
                    // read issue.reportCategory
                    issueReportCategory = issue.getReportCategory();
                    // read issue.reportDate
                    issueReportDate = issue.getReportDate();
                }
        }
        // The same mask guards the writes, so the views are updated only in a pass where the
        // strings were just read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, issueReportCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, issueReportDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusTxt, issueCurrentStatus);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change inside the issue object does not refresh
        // the views until setIssue or invalidateAll is called again.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): issue
        flag 1 (0x2L): null
    flag mapping end*/
}
