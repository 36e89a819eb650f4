/*
 * Declares the binding for nearby_list_item. Its inflate overloads build the item from that
 * layout, and its bind overloads wrap an existing view. Overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent() and call the deprecated overload that takes one.
 */
package com.fendarix.rajmargyatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendarix.rajmargyatra.R;
import com.fendarix.rajmargyatra.maps.NearByItem;

/**
 * Abstract binding for nearby_list_item. It exposes container and icon and holds the bindable mNearBy, whose name and address show in slots 1 and 2.
 */
public abstract class NearbyListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView icon;

  /**
   * Assigned only by NearbyListItemBindingImpl's setNearBy. getNearBy returns whatever was last
   * stored, or null before any call.
   */
  @Bindable
  protected NearByItem mNearBy;

  /**
   * NearbyListItemBindingImpl finds the LinearLayout and ImageView through its id map and passes
   * them here. The two bound text views stay private to that class.
   */
  protected NearbyListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
  }

  /**
   * NearbyListItemBindingImpl implements this and also marks the value dirty and requests a
   * rebind. The views therefore update only through this setter, not by writing mNearBy.
   */
  public abstract void setNearBy(@Nullable NearByItem nearBy);

  @Nullable
  public NearByItem getNearBy() {
    return mNearBy;
  }

  @NonNull
  public static NearbyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NearbyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NearbyListItemBinding>inflateInternal(inflater, R.layout.nearby_list_item, root, attachToRoot, component
        );
  }

  @NonNull
  public static NearbyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NearbyListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
      ) {
    // A null root with attachToRoot false returns a detached view for the caller to place.
    return ViewDataBinding.<NearbyListItemBinding>inflateInternal(inflater, R.layout.nearby_list_item, null, false, component
        );
  }

  public static NearbyListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NearbyListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (NearbyListItemBinding)bind(component, view, R.layout.nearby_list_item);
  }
}
