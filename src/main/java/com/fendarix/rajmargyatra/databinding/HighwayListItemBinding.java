/*
 * Declares the binding for highway_list_item. It exposes the container LinearLayout and holds one
 * bindable TollPlaza, with a getter here and an abstract setter left to
 * HighwayListItemBindingImpl. Static inflate and bind overloads create or wrap the item's views,
 * and those without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.fendarix.rajmargyatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendarix.rajmargyatra.R;
import com.fendarix.rajmargyatra.maps.TollPlaza;

public abstract class HighwayListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  /**
   * Read by getTollPlaza, and by HighwayListItemBindingImpl's executeBindings to fill the item's
   * texts; this class never assigns it.
   */
  @Bindable
  protected TollPlaza mTollPlaza;

  protected HighwayListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * HighwayListItemBindingImpl stores the value, marks it dirty and schedules a rebind. Callers
   * must use this setter rather than the field, or the views will not update.
   */
  public abstract void setTollPlaza(@Nullable TollPlaza tollPlaza);

  @Nullable
  public TollPlaza getTollPlaza() {
    return mTollPlaza;
  }

  @NonNull
  public static HighwayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HighwayListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HighwayListItemBinding>inflateInternal(inflater, R.layout.highway_list_item, root, attachToRoot, component
        );
  }

  @NonNull
  public static HighwayListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HighwayListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
      ) {
    // Null root and attachToRoot false: the item comes back without a parent, for the caller to
    // add.
    return ViewDataBinding.<HighwayListItemBinding>inflateInternal(inflater, R.layout.highway_list_item, null, false, component
        );
  }

  public static HighwayListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HighwayListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HighwayListItemBinding)bind(component, view, R.layout.highway_list_item);
  }
}
