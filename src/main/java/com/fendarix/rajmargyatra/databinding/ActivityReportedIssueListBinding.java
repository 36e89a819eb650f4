/*
 * Gives typed access to the views of activity_reported_issue_list. These are a RecyclerView with a
 * load-more button, the text views txtTotal, txtSolved and txtPending, an emptyContainer with
 * errorTxt, and a back button. The concrete subclass sets the final fields once through the
 * protected constructor. The static inflate and bind overloads either use the default component or
 * take one explicitly, and they pass R.layout.activity_reported_issue_list to ViewDataBinding.
 */
package com.fendarix.rajmargyatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendarix.rajmargyatra.R;

public abstract class ActivityReportedIssueListBinding extends ViewDataBinding {
  @NonNull
  public final Button backBtn;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final TextView errorTxt;

  /**
   * loadMoreBtn is typed as AppCompatButton, not Button like backBtn, and the subclass's cast must
   * match that type.
   */
  @NonNull
  public final AppCompatButton loadMoreBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtPending;

  @NonNull
  public final TextView txtSolved;

  @NonNull
  public final TextView txtTotal;

  /**
   * The parameters must be passed in this order, because the subclass casts its mapped array slots
   * positionally into them.
   */
  protected ActivityReportedIssueListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backBtn, LinearLayout emptyContainer, TextView errorTxt,
      AppCompatButton loadMoreBtn, RecyclerView recyclerView, TextView txtPending,
      TextView txtSolved, TextView txtTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.emptyContainer = emptyContainer;
    this.errorTxt = errorTxt;
    this.loadMoreBtn = loadMoreBtn;
    this.recyclerView = recyclerView;
    this.txtPending = txtPending;
    this.txtSolved = txtSolved;
    this.txtTotal = txtTotal;
  }

  @NonNull
  public static ActivityReportedIssueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_reported_issue_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityReportedIssueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding built for it.
    return ViewDataBinding.<ActivityReportedIssueListBinding>inflateInternal(inflater, R.layout.activity_reported_issue_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportedIssueListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null root with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_reported_issue_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityReportedIssueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReportedIssueListBinding>inflateInternal(inflater, R.layout.activity_reported_issue_list, null, false, component);
  }

  public static ActivityReportedIssueListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityReportedIssueListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library builds this binding type for the layout id.
    return (ActivityReportedIssueListBinding)bind(component, view, R.layout.activity_reported_issue_list);
  }
}
