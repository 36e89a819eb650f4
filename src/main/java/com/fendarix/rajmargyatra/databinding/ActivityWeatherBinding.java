/*
 * Gives typed access to the six named views of the activity_weather layout: a back button, the
 * main weather image, a RecyclerView, and three text views for city, description and main weather.
 * Static inflate overloads build the view tree from that layout, and bind overloads wrap a view
 * that already exists. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.fendarix.rajmargyatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendarix.rajmargyatra.R;

public abstract class ActivityWeatherBinding extends ViewDataBinding {
  @NonNull
  public final Button backBtn;

  @NonNull
  public final ImageView imgMainWeather;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView txtCityName;

  @NonNull
  public final TextView txtDescriptionWeather;

  @NonNull
  public final TextView txtMainWeather;

  /**
   * txtCityName, txtDescriptionWeather and txtMainWeather share the TextView type. Passing them in
   * the wrong order would still compile and would show each text in the wrong view, so callers
   * must match views to parameters by name.
   */
  protected ActivityWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backBtn, ImageView imgMainWeather, RecyclerView recyclerView, TextView txtCityName,
      TextView txtDescriptionWeather, TextView txtMainWeather) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.imgMainWeather = imgMainWeather;
    this.recyclerView = recyclerView;
    this.txtCityName = txtCityName;
    this.txtDescriptionWeather = txtDescriptionWeather;
    this.txtMainWeather = txtMainWeather;
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWeatherBinding>inflateInternal(inflater, R.layout.activity_weather, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no parent until the
    // caller adds it.
    return ViewDataBinding.<ActivityWeatherBinding>inflateInternal(inflater, R.layout.activity_weather, null, false, component);
  }

  public static ActivityWeatherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWeatherBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for the view to this type; the view must come from activity_weather.
    return (ActivityWeatherBinding)bind(component, view, R.layout.activity_weather);
  }
}
