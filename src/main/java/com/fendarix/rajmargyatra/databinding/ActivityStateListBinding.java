/*
 * Declares the data-binding class for activity_state_list, which exposes a back button, a
 * nearest-NH button, a RecyclerView and two name TextViews. The concrete subclass supplies these
 * views through the protected constructor. Every `inflate` and `bind` overload ends in
 * ViewDataBinding's `inflateInternal` or `bind` with this layout's ID. The overloads that take no
 * component use `DataBindingUtil.getDefaultComponent()`.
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

/**
 * Abstract; a subclass maps the views from the layout and fills these fields.
 */
public abstract class ActivityStateListBinding extends ViewDataBinding {
  @NonNull
  public final Button backBtn;

  /**
   * Separate from `backBtn`; both are Buttons and are told apart only by their layout IDs.
   */
  @NonNull
  public final Button btnNearestNh;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtNhName;

  @NonNull
  public final TextView txtTollName;

  /**
   * Fields are passed in alphabetical order, which the subclass must follow when it reads its
   * slots.
   */
  protected ActivityStateListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backBtn, Button btnNearestNh, RecyclerView recyclerView, TextView txtNhName, TextView txtTollName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.btnNearestNh = btnNearestNh;
    this.recyclerView = recyclerView;
    this.txtNhName = txtNhName;
    this.txtTollName = txtTollName;
  }

  @NonNull
  public static ActivityStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through `inflateInternal` with this layout; `root` is used only if `attachToRoot`
    // is true.
    return ViewDataBinding.<ActivityStateListBinding>inflateInternal(inflater, R.layout.activity_state_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root is returned unattached.
    return ViewDataBinding.<ActivityStateListBinding>inflateInternal(inflater, R.layout.activity_state_list, null, false, component);
  }

  public static ActivityStateListBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStateListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must come from activity_state_list.
    return (ActivityStateListBinding)bind(component, view, R.layout.activity_state_list);
  }
}
