/*
 * Abstract binding type for activity_highway_list that exposes its back button, list and
 * highway-name text as final fields set once in the constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and bind goes through the mapper. The
 * object returned is therefore the concrete ActivityHighwayListBindingImpl chosen by
 * DataBinderMapperImpl.
 */
package com.fendarix.rajmargyatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendarix.rajmargyatra.R;

public abstract class ActivityHighwayListBinding extends ViewDataBinding {
  @NonNull
  public final Button backBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtHighwayName;

  /**
   * The Impl passes 0 for _localFieldCount because it observes no fields.
   */
  protected ActivityHighwayListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backBtn, RecyclerView recyclerView, TextView txtHighwayName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.recyclerView = recyclerView;
    this.txtHighwayName = txtHighwayName;
  }

  @NonNull
  public static ActivityHighwayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHighwayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHighwayListBinding>inflateInternal(inflater, R.layout.activity_highway_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHighwayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHighwayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container and is left detached.
    return ViewDataBinding.<ActivityHighwayListBinding>inflateInternal(inflater, R.layout.activity_highway_list, null, false, component);
  }

  public static ActivityHighwayListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHighwayListBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper checks the view's tag against this layout. A root with no tag throws
    // RuntimeException, and one tagged for another layout throws IllegalArgumentException.
    return (ActivityHighwayListBinding)bind(component, view, R.layout.activity_highway_list);
  }
}
