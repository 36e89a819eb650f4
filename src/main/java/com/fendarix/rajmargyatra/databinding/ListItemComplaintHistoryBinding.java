/*
 * Declares the binding for list_item_complaint_history. Six named views, a container and five text
 * views, are exposed as public fields, and one ComplaintHistory is held as a bindable value with a
 * getter and an abstract setter. Static inflate overloads build the item from its layout, and bind
 * overloads wrap an existing view. Those with no component argument pass
 * DataBindingUtil.getDefaultComponent() on.
 */
package com.fendarix.rajmargyatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fendarix.rajmargyatra.R;
import com.fendarix.rajmargyatra.report.ComplaintHistory;

/**
 * Abstract binding for list_item_complaint_history: one processing level of a complaint and its status.
 */
public abstract class ListItemComplaintHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView txtAssignTime;

  @NonNull
  public final TextView txtComplaintImage;

  @NonNull
  public final TextView txtLevel;

  @NonNull
  public final TextView txtProcessingTime;

  @NonNull
  public final TextView txtViewMore;

  /**
   * Only ListItemComplaintHistoryBindingImpl assigns this, through setIssue, and its
   * executeBindings reads the status from it.
   */
  @Bindable
  protected ComplaintHistory mIssue;

  /**
   * Views are taken in alphabetical name order. Because five of them share the TextView type,
   * mixing them up still compiles and shows text in the wrong place.
   */
  protected ListItemComplaintHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView txtAssignTime, TextView txtComplaintImage, TextView txtLevel, TextView txtProcessingTime, TextView txtViewMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.txtAssignTime = txtAssignTime;
    this.txtComplaintImage = txtComplaintImage;
    this.txtLevel = txtLevel;
    this.txtProcessingTime = txtProcessingTime;
    this.txtViewMore = txtViewMore;
  }

  /**
   * Null is allowed; ListItemComplaintHistoryBindingImpl then writes a null status, which empties
   * that text.
   */
  public abstract void setIssue(@Nullable ComplaintHistory Issue);

  @Nullable
  public ComplaintHistory getIssue() {
    return mIssue;
  }

  @NonNull
  public static ListItemComplaintHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemComplaintHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemComplaintHistoryBinding>inflateInternal(inflater, R.layout.list_item_complaint_history, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemComplaintHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemComplaintHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the returned root is detached and the
    // caller must add it.
    return ViewDataBinding.<ListItemComplaintHistoryBinding>inflateInternal(inflater, R.layout.list_item_complaint_history, null, false, component);
  }

  public static ListItemComplaintHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemComplaintHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from list_item_complaint_history and casts the result to this
    // type.
    return (ListItemComplaintHistoryBinding)bind(component, view, R.layout.list_item_complaint_history);
  }
}
