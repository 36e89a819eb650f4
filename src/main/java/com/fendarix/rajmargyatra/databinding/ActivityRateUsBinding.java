/*
 * Declares the binding for the rate-us screen: one final reference per identified view in
 * activity_rate_us. The views are six RatingBar and caption TextView pairs, a comments field, a
 * highway selector row with its button and two text views, and back and submit buttons. It
 * declares no model variables, so it offers only typed access to the views. Instances come from
 * the inflate overloads, which create the layout, or from bind, which wraps a view already
 * inflated from it. Every overload without a component forwards to a deprecated one, passing
 * DataBindingUtil's default component.
 */
package com.fendarix.rajmargyatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendarix.rajmargyatra.R;

public abstract class ActivityRateUsBinding extends ViewDataBinding {
  @NonNull
  public final RatingBar amenitiesRating;

  @NonNull
  public final TextView amenitiesRatingTxt;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final RatingBar cleanlinessRating;

  @NonNull
  public final TextView cleanlinessRatingTxt;

  @NonNull
  public final EditText commentsEdtTxt;

  @NonNull
  public final RatingBar drivingExpRating;

  @NonNull
  public final TextView drivingRatingTxt;

  @NonNull
  public final RatingBar greeneryRating;

  @NonNull
  public final TextView greeneryRatingTxt;

  @NonNull
  public final LinearLayout highwaybar;

  @NonNull
  public final ImageButton ibtnListhighway;

  @NonNull
  public final RatingBar roadSignRating;

  @NonNull
  public final TextView roadSignRatingTxt;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final RatingBar tollPlazaExpRating;

  @NonNull
  public final TextView tollPlazaExpRatingTxt;

  @NonNull
  public final TextView txtDisplayhighwayHighway;

  @NonNull
  public final TextView txtSelectedStatelist;

  /**
   * Stores the view references resolved by the subclass, one per parameter, without any checks.
   */
  protected ActivityRateUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatingBar amenitiesRating, TextView amenitiesRatingTxt, Button backBtn,
      RatingBar cleanlinessRating, TextView cleanlinessRatingTxt, EditText commentsEdtTxt,
      RatingBar drivingExpRating, TextView drivingRatingTxt, RatingBar greeneryRating,
      TextView greeneryRatingTxt, LinearLayout highwaybar, ImageButton ibtnListhighway,
      RatingBar roadSignRating, TextView roadSignRatingTxt, Button submitBtn,
      RatingBar tollPlazaExpRating, TextView tollPlazaExpRatingTxt, TextView txtDisplayhighwayHighway,
      TextView txtSelectedStatelist) {
    // Runs before the fields are assigned, as Java requires, so the base binding knows its root
    // first.
    super(_bindingComponent, _root, _localFieldCount);
    this.amenitiesRating = amenitiesRating;
    this.amenitiesRatingTxt = amenitiesRatingTxt;
    this.backBtn = backBtn;
    this.cleanlinessRating = cleanlinessRating;
    this.cleanlinessRatingTxt = cleanlinessRatingTxt;
    this.commentsEdtTxt = commentsEdtTxt;
    this.drivingExpRating = drivingExpRating;
    this.drivingRatingTxt = drivingRatingTxt;
    this.greeneryRating = greeneryRating;
    this.greeneryRatingTxt = greeneryRatingTxt;
    this.highwaybar = highwaybar;
    this.ibtnListhighway = ibtnListhighway;
    this.roadSignRating = roadSignRating;
    this.roadSignRatingTxt = roadSignRatingTxt;
    this.submitBtn = submitBtn;
    this.tollPlazaExpRating = tollPlazaExpRating;
    this.tollPlazaExpRatingTxt = tollPlazaExpRatingTxt;
    this.txtDisplayhighwayHighway = txtDisplayhighwayHighway;
    this.txtSelectedStatelist = txtSelectedStatelist;
  }

  @NonNull
  public static ActivityRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; with attachToRoot false, root only lends its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Always inflates activity_rate_us, so the returned binding matches the fields declared above.
    return ViewDataBinding.<ActivityRateUsBinding>inflateInternal(inflater, R.layout.activity_rate_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRateUsBinding inflate(@NonNull LayoutInflater inflater) {
    // For screens that inflate without a parent view, for example before setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityRateUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, so the caller must place the returned root itself.
    return ViewDataBinding.<ActivityRateUsBinding>inflateInternal(inflater, R.layout.activity_rate_us, null, false, component);
  }

  public static ActivityRateUsBinding bind(@NonNull View view) {
    // Wraps an existing view rather than creating a new hierarchy.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityRateUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated activity_rate_us layout.
    return (ActivityRateUsBinding)bind(component, view, R.layout.activity_rate_us);
  }
}
