/*
 * Binds the activity_track_your_journey layout: source and destination text fields, track, view
 * and cancel-tracking buttons, a container for the cancel controls, and a back button, all under a
 * LinearLayout root. The `inflate` overloads inflate the layout and pass the root to `bind`.
 * `bind` looks up the seven views in a fixed order and throws, naming the first ID it cannot find.
 * A binding exists only after all seven lookups have succeeded.
 */
package com.fendarix.rajmargyatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendarix.rajmargyatra.R;

/**
 * Final, with a private constructor, so instances come only from `bind`.
 */
public final class ActivityTrackYourJourneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final Button backBtn;
  @NonNull
  public final Button btnCancelTracking;
  @NonNull
  public final Button btnTrackJourney;
  @NonNull
  public final Button btnView;
  @NonNull
  public final LinearLayout cancelTracking;
  @NonNull
  public final EditText etxtDestinationTxt;
  @NonNull
  public final EditText etxtSourceTxt;
  /**
   * Receives only views that `bind` has already checked for null.
   */
  private ActivityTrackYourJourneyBinding(@NonNull LinearLayout rootView,
      @NonNull Button backBtn,
      @NonNull Button btnCancelTracking,
      @NonNull Button btnTrackJourney,
      @NonNull Button btnView,
      @NonNull LinearLayout cancelTracking,
      @NonNull EditText etxtDestinationTxt,
      @NonNull EditText etxtSourceTxt) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.btnCancelTracking = btnCancelTracking;
    this.btnTrackJourney = btnTrackJourney;
    this.btnView = btnView;
    this.cancelTracking = cancelTracking;
    this.etxtDestinationTxt = etxtDestinationTxt;
    this.etxtSourceTxt = etxtSourceTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackYourJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackYourJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards, so `parent` must be non-null when
    // `attachToParent` is true.
    View root = inflater.inflate(R.layout.activity_track_your_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackYourJourneyBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the error after a `break` names the view that was absent.
    int id;
    missingId: {
      // Order matters only for the error message: with several views absent, the first one in this
      // sequence, starting at backBtn, is reported.
      id = R.id.backBtn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.btn_cancel_tracking;
      Button btnCancelTracking = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelTracking == null) {
        break missingId;
      }

      id = R.id.btn_track_journey;
      Button btnTrackJourney = ViewBindings.findChildViewById(rootView, id);
      if (btnTrackJourney == null) {
        break missingId;
      }

      id = R.id.btn_view;
      Button btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      // `cancelTracking` is a LinearLayout that holds the cancel controls, separate from the
      // `btnCancelTracking` button.
      id = R.id.cancel_tracking;
      LinearLayout cancelTracking = ViewBindings.findChildViewById(rootView, id);
      if (cancelTracking == null) {
        break missingId;
      }

      id = R.id.etxt_destinationTxt;
      EditText etxtDestinationTxt = ViewBindings.findChildViewById(rootView, id);
      if (etxtDestinationTxt == null) {
        break missingId;
      }

      id = R.id.etxt_sourceTxt;
      EditText etxtSourceTxt = ViewBindings.findChildViewById(rootView, id);
      if (etxtSourceTxt == null) {
        break missingId;
      }

      // The cast throws if the layout root is not a LinearLayout.
      return new ActivityTrackYourJourneyBinding((LinearLayout) rootView, backBtn, btnCancelTracking, btnTrackJourney, btnView, cancelTracking, etxtDestinationTxt, etxtSourceTxt);
    }
    // Turns the numeric ID into its full resource name, for example
    // "com.fendarix.rajmargyatra:id/etxt_sourceTxt", for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
