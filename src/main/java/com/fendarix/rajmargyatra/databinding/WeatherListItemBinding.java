/*
 * Holds direct references to the four views of the weather list item layout: an icon and three
 * text views under a ConstraintLayout root. inflate builds the view tree and hands it to bind.
 * bind looks up each child by id and either returns a binding holding all four or throws, naming
 * the first id it could not find. No data is bound here.
 */
package com.fendarix.rajmargyatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendarix.rajmargyatra.R;

public final class WeatherListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgWeatherIcon;

  @NonNull
  public final TextView txtCityName;

  @NonNull
  public final TextView txtWeatherDegree;

  @NonNull
  public final TextView txtWeatherText;

  private WeatherListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgWeatherIcon, @NonNull TextView txtCityName,
      @NonNull TextView txtWeatherDegree, @NonNull TextView txtWeatherText) {
    this.rootView = rootView;
    this.imgWeatherIcon = imgWeatherIcon;
    this.txtCityName = txtCityName;
    this.txtWeatherDegree = txtWeatherDegree;
    this.txtWeatherText = txtWeatherText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeatherListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeatherListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added afterwards, so the parent still
    // supplies layout parameters. Passing attachToParent as true with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.weather_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeatherListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps straight to the error path while id still holds the missing id. For
    // example, a layout lacking txt_city_name reports that name even though the icon was found.
    missingId: {
      id = R.id.img_weather_icon;
      ImageView imgWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgWeatherIcon == null) {
        break missingId;
      }

      id = R.id.txt_city_name;
      TextView txtCityName = ViewBindings.findChildViewById(rootView, id);
      if (txtCityName == null) {
        break missingId;
      }

      id = R.id.txt_weather_degree;
      TextView txtWeatherDegree = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherDegree == null) {
        break missingId;
      }

      id = R.id.txt_weather_text;
      TextView txtWeatherText = ViewBindings.findChildViewById(rootView, id);
      if (txtWeatherText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new WeatherListItemBinding((ConstraintLayout) rootView, imgWeatherIcon, txtCityName,
          txtWeatherDegree, txtWeatherText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
