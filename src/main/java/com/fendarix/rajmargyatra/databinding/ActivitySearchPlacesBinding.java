/*
 * Gives typed access to the views of activity_search_places: a search EditText with a clear
 * button, a RecyclerView, a mapLayout RelativeLayout with a centre marker image, a
 * currentLocationBtn, and a back button. No bindable variables are declared, only final view
 * fields that a subclass fills through the protected constructor. The static inflate and bind
 * overloads resolve the default component when none is given and pass
 * R.layout.activity_search_places to ViewDataBinding.
 */
package com.fendarix.rajmargyatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendarix.rajmargyatra.R;

public abstract class ActivitySearchPlacesBinding extends ViewDataBinding {
  @NonNull
  public final Button backBtn;

  @NonNull
  public final ImageButton clearBtn;

  /**
   * currentLocationBtn is declared as a TextView, so only TextView methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView currentLocationBtn;

  @NonNull
  public final ImageView imgvCenterMarker;

  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEdttxt;

  /**
   * The view parameters are assigned one-to-one, and a subclass must pass them in exactly this
   * order.
   */
  protected ActivitySearchPlacesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button backBtn, ImageButton clearBtn, TextView currentLocationBtn,
      ImageView imgvCenterMarker, RelativeLayout mapLayout, RecyclerView recyclerView,
      EditText searchEdttxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.clearBtn = clearBtn;
    this.currentLocationBtn = currentLocationBtn;
    this.imgvCenterMarker = imgvCenterMarker;
    this.mapLayout = mapLayout;
    this.recyclerView = recyclerView;
    this.searchEdttxt = searchEdttxt;
  }

  @NonNull
  public static ActivitySearchPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view comes back
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_search_places, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySearchPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding built for it; the type argument only types the
    // result.
    return ViewDataBinding.<ActivitySearchPlacesBinding>inflateInternal(inflater, R.layout.activity_search_places, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchPlacesBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null root with attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_search_places, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySearchPlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySearchPlacesBinding>inflateInternal(inflater, R.layout.activity_search_places, null, false, component);
  }

  public static ActivitySearchPlacesBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySearchPlacesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library builds this binding type for the given layout id.
    return (ActivitySearchPlacesBinding)bind(component, view, R.layout.activity_search_places);
  }
}
