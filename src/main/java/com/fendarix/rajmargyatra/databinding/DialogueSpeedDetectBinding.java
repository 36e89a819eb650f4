/*
 * Wraps the speed detection dialog layout and exposes two text views and a close button as final
 * fields. Inflating through either overload leads to bind, which finds the three children by id in
 * a fixed order. A missing child ends the lookup with an exception that names its resource, so a
 * returned binding always has all three set.
 */
package com.fendarix.rajmargyatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendarix.rajmargyatra.R;

public final class DialogueSpeedDetectBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot. Its CoordinatorLayout type depends on the cast in bind
     * succeeding.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Held as a TextView even though its id, alertspeed, does not follow the Txt naming used for
     * the other text fields.
     */
    @NonNull
    public final TextView alertspeed;

    @NonNull
    public final Button speedClose;

    @NonNull
    public final TextView speedText;

    private DialogueSpeedDetectBinding(@NonNull CoordinatorLayout rootView,
            @NonNull TextView alertspeed, @NonNull Button speedClose,
            @NonNull TextView speedText) {
        this.rootView = rootView;
        this.alertspeed = alertspeed;
        this.speedClose = speedClose;
        this.speedText = speedText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and leaves the view unattached, for callers that place the root
     * themselves.
     */
    @NonNull
    public static DialogueSpeedDetectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only to build the root's layout params. The root is attached with addView
     * only when attachToParent is true, and that case needs a non-null parent.
     */
    @NonNull
    public static DialogueSpeedDetectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialogue_speed_detect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks alertspeed, then speedClose, then speedText. If several are missing, only the first
     * is reported.
     */
    @NonNull
    public static DialogueSpeedDetectBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.alertspeed;
            TextView alertspeed = ViewBindings.findChildViewById(rootView, id);
            if (alertspeed == null) {
                break missingId;
            }

            id = R.id.speedClose;
            // A view with this id that is not a Button fails at this assignment with
            // ClassCastException.
            Button speedClose = ViewBindings.findChildViewById(rootView, id);
            if (speedClose == null) {
                break missingId;
            }

            id = R.id.speedText;
            TextView speedText = ViewBindings.findChildViewById(rootView, id);
            if (speedText == null) {
                break missingId;
            }

            return new DialogueSpeedDetectBinding((CoordinatorLayout) rootView, alertspeed,
                    speedClose, speedText);
        }
        // id still holds the id whose lookup returned null, turned into its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
