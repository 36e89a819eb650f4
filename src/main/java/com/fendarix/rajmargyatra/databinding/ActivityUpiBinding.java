/*
 * Gives typed access to the views of the activity_upi layout, a back button and a RecyclerView,
 * and creates instances either by inflating that layout or by binding a view that was already
 * inflated from it. Each inflate and bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated twin, which hands the layout id to
 * ViewDataBinding.
 */
package com.fendarix.rajmargyatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendarix.rajmargyatra.R;

public abstract class ActivityUpiBinding extends ViewDataBinding {
  @NonNull
  public final Button backBtn;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only stores the two views; ActivityUpiBindingImpl finds them in the inflated tree and passes
   * them in, together with the count of observed fields for the base class.
   */
  protected ActivityUpiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backBtn, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpiBinding>inflateInternal(inflater, R.layout.activity_upi, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view has no parent, so the caller must
    // add it to a window or container.
    return ViewDataBinding.<ActivityUpiBinding>inflateInternal(inflater, R.layout.activity_upi, null, false, component);
  }

  public static ActivityUpiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityUpiBinding)bind(component, view, R.layout.activity_upi);
  }
}
