/*
 * Declares the typed binding for the upi_list layout, exposing its ImgIcon image view and
 * container LinearLayout along with a bindable name string. Static inflate and bind methods hand
 * the layout id to the data binding library, which builds the concrete binding. setName is left
 * abstract for that class, and getName just returns the stored value.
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

public abstract class UpiListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ImgIcon;

  @NonNull
  public final LinearLayout container;

  @Bindable
  protected String mName;

  protected UpiListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ImgIcon, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both views are final and set only here, so callers can keep the references for the binding's
    // lifetime.
    this.ImgIcon = ImgIcon;
    this.container = container;
  }

  public abstract void setName(@Nullable String Name);

  @Nullable
  public String getName() {
    return mName;
  }

  @NonNull
  public static UpiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UpiListBinding>inflateInternal(inflater, R.layout.upi_list, root, attachToRoot, component
        );
  }

  @NonNull
  public static UpiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component
      ) {
    // This overload inflates with no parent and never attaches the result; the caller adds the
    // root itself.
    return ViewDataBinding.<UpiListBinding>inflateInternal(inflater, R.layout.upi_list, null, false, component
        );
  }

  public static UpiListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UpiListBinding bind(@NonNull View view, @Nullable Object component) {
    // The deprecated overloads take an explicit component; the others pass the default one from
    // DataBindingUtil.
    return (UpiListBinding)bind(component, view, R.layout.upi_list);
  }
}
