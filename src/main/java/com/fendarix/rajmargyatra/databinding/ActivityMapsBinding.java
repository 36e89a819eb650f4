/*
 * Binds activity_maps as a view binding. bind finds seven required views under the root, in the
 * order of the fields, and stores them with the RelativeLayout root in final fields. The inflate
 * overloads only inflate and call bind, so every inflated activity_maps passes through the same
 * checks. A missing view stops binding with a NullPointerException that names it.
 */
package com.fendarix.rajmargyatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendarix.rajmargyatra.R;

/**
 * Binding for activity_maps (MapsActivity); the map fragment is looked up by the activity.
 */
public final class ActivityMapsBinding implements ViewBinding {
    /**
     * Returned by getRoot with its RelativeLayout type, so callers reach root-specific methods
     * without a cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView txtVehicleTypeTxt;

    @NonNull
    public final TextView etxtSourceTxt;

    @NonNull
    public final TextView etxtDestinationTxt;

    @NonNull
    public final Button enrouteBtn;

    @NonNull
    public final LinearLayout enrouteContainer;

    @NonNull
    public final HorizontalScrollView nearbyContainer;

    @NonNull
    public final ImageButton micButton;

    private ActivityMapsBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtVehicleTypeTxt, @NonNull TextView etxtSourceTxt, @NonNull TextView etxtDestinationTxt, @NonNull Button enrouteBtn, @NonNull LinearLayout enrouteContainer, @NonNull HorizontalScrollView nearbyContainer, @NonNull ImageButton micButton) {
        this.rootView = rootView;
        this.txtVehicleTypeTxt = txtVehicleTypeTxt;
        this.etxtSourceTxt = etxtSourceTxt;
        this.etxtDestinationTxt = etxtDestinationTxt;
        this.enrouteBtn = enrouteBtn;
        this.enrouteContainer = enrouteContainer;
        this.nearbyContainer = nearbyContainer;
        this.micButton = micButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMapsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps inflate returning this layout's root. When attaching is asked for,
        // addView does it, so the binding still wraps that root, and a null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.activity_maps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMapsBinding bind(@NonNull View rootView) {
        int id;
        // The first null lookup jumps past the return with id left on that view. Example: a layout
        // without mic_button passes the six earlier lookups and fails naming mic_button. Once one
        // lookup fails, the later views in the order are never checked.
        missingId: {
            id = R.id.txt_vehicleTypeTxt;
            TextView txtVehicleTypeTxt = ViewBindings.findChildViewById(rootView, id);
            if (txtVehicleTypeTxt == null) {
                break missingId;
            }

            id = R.id.etxt_sourceTxt;
            TextView etxtSourceTxt = ViewBindings.findChildViewById(rootView, id);
            if (etxtSourceTxt == null) {
                break missingId;
            }

            id = R.id.etxt_destinationTxt;
            TextView etxtDestinationTxt = ViewBindings.findChildViewById(rootView, id);
            if (etxtDestinationTxt == null) {
                break missingId;
            }

            id = R.id.enrouteBtn;
            Button enrouteBtn = ViewBindings.findChildViewById(rootView, id);
            if (enrouteBtn == null) {
                break missingId;
            }

            id = R.id.enrouteContainer;
            LinearLayout enrouteContainer = ViewBindings.findChildViewById(rootView, id);
            if (enrouteContainer == null) {
                break missingId;
            }

            id = R.id.nearbyContainer;
            HorizontalScrollView nearbyContainer = ViewBindings.findChildViewById(rootView, id);
            if (nearbyContainer == null) {
                break missingId;
            }

            id = R.id.mic_button;
            ImageButton micButton = ViewBindings.findChildViewById(rootView, id);
            if (micButton == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; any other root type passes every
            // lookup and then throws ClassCastException.
            return new ActivityMapsBinding((RelativeLayout) rootView, txtVehicleTypeTxt, etxtSourceTxt, etxtDestinationTxt, enrouteBtn, enrouteContainer, nearbyContainer, micButton);
        }
        // Turns the failing id into its full resource name for the message; a missing view is
        // reported as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
