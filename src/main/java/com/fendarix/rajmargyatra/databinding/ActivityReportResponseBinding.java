/*
 * Gives typed access to the views of activity_report_response, plus one bindable variable: a
 * ComplaintHistoryIssues held in mIssue. Callers supply it through the abstract setIssue, which a
 * subclass implements to store the value and refresh the views. getIssue returns whatever
 * reference is currently stored. The static inflate and bind overloads without a component look up
 * the default component and delegate to the deprecated overloads, which pass
 * R.layout.activity_report_response to ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.fendarix.rajmargyatra.R;
import com.fendarix.rajmargyatra.report.ComplaintHistoryIssues;

public abstract class ActivityReportResponseBinding extends ViewDataBinding {
  @NonNull
  public final Button backBtn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView lvComplaintHistory;

  @NonNull
  public final TextView statusTxt;

  @NonNull
  public final TextView txtComplaintImage;

  @NonNull
  public final TextView txtToken;

  @NonNull
  public final ImageView typImageView;

  @Bindable
  protected ComplaintHistoryIssues mIssue;

  /**
   * The view parameters arrive in a fixed order that the subclass must follow when it casts its
   * mapped array.
   */
  protected ActivityReportResponseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backBtn, LinearLayout container, RecyclerView lvComplaintHistory,
      TextView statusTxt, TextView txtComplaintImage, TextView txtToken, ImageView typImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.container = container;
    this.lvComplaintHistory = lvComplaintHistory;
    this.statusTxt = statusTxt;
    this.txtComplaintImage = txtComplaintImage;
    this.txtToken = txtToken;
    this.typImageView = typImageView;
  }

  /**
   * Implementations must assign mIssue, because getIssue reads that field and nothing else.
   */
  public abstract void setIssue(@Nullable ComplaintHistoryIssues issue);

  @Nullable
  public ComplaintHistoryIssues getIssue() {
    // Returns null if setIssue was never called or was given null.
    return mIssue;
  }

  @NonNull
  public static ActivityReportResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_report_response, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityReportResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding; the type argument only types the result.
    return ViewDataBinding.<ActivityReportResponseBinding>inflateInternal(inflater, R.layout.activity_report_response, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReportResponseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null root with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_report_response, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityReportResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityReportResponseBinding>inflateInternal(inflater, R.layout.activity_report_response, null, false, component);
  }

  public static ActivityReportResponseBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityReportResponseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library builds this binding type for the given layout id.
    return (ActivityReportResponseBinding)bind(component, view, R.layout.activity_report_response);
  }
}
