/*
 * Declares the data-binding class for the activity_piu_list layout, which exposes a back button
 * and a RecyclerView. Every `inflate` and `bind` overload leads to ViewDataBinding's
 * `inflateInternal` or `bind` with the activity_piu_list layout ID. The overloads that take no
 * component supply `DataBindingUtil.getDefaultComponent()`.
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

/**
 * Abstract; the concrete subclass maps the views and passes them to the protected constructor.
 */
public abstract class ActivityPiuListBinding extends ViewDataBinding {
  @NonNull
  public final Button backBtn;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * `_localFieldCount` is the number of observable fields the binding tracks; the subclass passes
   * 0.
   */
  protected ActivityPiuListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backBtn, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivityPiuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers do not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPiuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation goes through `inflateInternal` with this layout ID; `attachToRoot` is passed
    // through unchanged.
    return ViewDataBinding.<ActivityPiuListBinding>inflateInternal(inflater, R.layout.activity_piu_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPiuListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPiuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the returned root view is not attached anywhere.
    return ViewDataBinding.<ActivityPiuListBinding>inflateInternal(inflater, R.layout.activity_piu_list, null, false, component);
  }

  public static ActivityPiuListBinding bind(@NonNull View view) {
    // Binds an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPiuListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from activity_piu_list.
    return (ActivityPiuListBinding)bind(component, view, R.layout.activity_piu_list);
  }
}
