/*
 * Declares the typed binding for the toll cost list item layout, holding the txtCost text view and
 * the bound TollCost. Its static inflate and bind entry points all resolve against the
 * toll_cost_list_item layout. The abstract setTollCost is filled in by the implementing class,
 * which also turns the value into view updates, while getTollCost only returns the stored field.
 */
package com.fendarix.rajmargyatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendarix.rajmargyatra.R;
import com.fendarix.rajmargyatra.maps.TollCost;

public abstract class TollCostListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtCost;

  @Bindable
  protected TollCost mTollCost;

  protected TollCostListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtCost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCost = txtCost;
  }

  public abstract void setTollCost(@Nullable TollCost tollCost);

  @Nullable
  public TollCost getTollCost() {
    return mTollCost;
  }

  @NonNull
  public static TollCostListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both non-deprecated inflate overloads forward with the default binding component; the
    // deprecated ones accept an explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TollCostListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TollCostListItemBinding>inflateInternal(inflater, R.layout.toll_cost_list_item, root, attachToRoot, component
        );
  }

  @NonNull
  public static TollCostListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TollCostListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a view tree that is not attached, so the
    // inflater derives no layout parameters from a parent.
    return ViewDataBinding.<TollCostListItemBinding>inflateInternal(inflater, R.layout.toll_cost_list_item, null, false, component
        );
  }

  public static TollCostListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TollCostListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TollCostListItemBinding)bind(component, view, R.layout.toll_cost_list_item);
  }
}
