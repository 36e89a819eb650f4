/*
 * Abstract binding for the reported-issue row. It holds the four views reached by id and the
 * bindable Complaint that a subclass shows. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in ViewDataBinding.bind, both with
 * R.layout.reported_issue_list_item. The shorter overloads pass DataBindingUtil's default
 * component, and those without a parent pass null with attachToRoot false.
 */
package com.fendarix.rajmargyatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fendarix.rajmargyatra.R;
import com.fendarix.rajmargyatra.report.Complaint;

/**
 * Abstract binding for reported_issue_list_item: one complaint (type, report date, token, status).
 */
public abstract class ReportedIssueListItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFeedback;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView statusTxt;

  @NonNull
  public final ImageView typImageView;

  /**
   * Written by the subclass's setIssue. getIssue returns it as last set, or null before any call.
   */
  @Bindable
  protected Complaint mIssue;

  protected ReportedIssueListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnFeedback, LinearLayout container, TextView statusTxt, ImageView typImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFeedback = btnFeedback;
    this.container = container;
    this.statusTxt = statusTxt;
    this.typImageView = typImageView;
  }

  public abstract void setIssue(@Nullable Complaint Issue);

  @Nullable
  public Complaint getIssue() {
    return mIssue;
  }

  /**
   * With attachToRoot true the row is added to root at once. RecyclerView rows need false, because
   * the list attaches them itself; root then only supplies layout parameters.
   */
  @NonNull
  public static ReportedIssueListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportedIssueListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReportedIssueListItemBinding>inflateInternal(inflater, R.layout.reported_issue_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ReportedIssueListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportedIssueListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ReportedIssueListItemBinding>inflateInternal(inflater, R.layout.reported_issue_list_item, null, false, component);
  }

  public static ReportedIssueListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportedIssueListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from reported_issue_list_item, since the layout id
    // decides which binding class is made.
    return (ReportedIssueListItemBinding)bind(component, view, R.layout.reported_issue_list_item);
  }
}
