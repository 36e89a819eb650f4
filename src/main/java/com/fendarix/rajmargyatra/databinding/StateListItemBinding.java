/*
 * Abstract binding for a state row. It holds the row's container LinearLayout and a bindable name
 * string that a subclass writes through setName. The inflate overloads go through
 * ViewDataBinding.inflateInternal with R.layout.state_list_item, and those without a component use
 * DataBindingUtil's default one. The bind overloads cast the binding that this layout id yields
 * for a view that is already inflated.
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

public abstract class StateListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  /**
   * Set by a subclass's setName. getName returns it unchanged, or null until it is set.
   */
  @Bindable
  protected String mName;

  protected StateListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  public abstract void setName(@Nullable String Name);

  @Nullable
  public String getName() {
    return mName;
  }

  /**
   * Pass attachToRoot false when a RecyclerView or another parent attaches the row itself; root
   * then only supplies layout parameters.
   */
  @NonNull
  public static StateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StateListItemBinding>inflateInternal(inflater, R.layout.state_list_item, root, attachToRoot, component
        );
  }

  @NonNull
  public static StateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StateListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
      ) {
    return ViewDataBinding.<StateListItemBinding>inflateInternal(inflater, R.layout.state_list_item, null, false, component
        );
  }

  public static StateListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StateListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (StateListItemBinding)bind(component, view, R.layout.state_list_item);
  }
}
