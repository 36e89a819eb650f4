/*
 * Wraps the speed alert dialog layout so callers get its seven child views as typed final fields
 * instead of looking them up again. Either inflate overload builds the view tree and passes it to
 * bind, and bind can also be called directly on a tree that already exists. bind looks up each
 * child by id and stops at the first one that is absent. So an instance either holds all seven
 * views or is never created; the fields are set once in the private constructor and never
 * reassigned.
 */
package com.fendarix.rajmargyatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendarix.rajmargyatra.R;

public final class DialogSpeedAlertBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot; its type is CoordinatorLayout because bind casts the
     * root view to that class before the constructor stores it.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Named OKButton in code but looked up under the resource id OK_Button, so a search by field
     * name will not find the layout entry.
     */
    @NonNull
    public final Button OKButton;

    @NonNull
    public final TextView SpeedTitleTxt;

    @NonNull
    public final SeekBar seekbar;

    @NonNull
    public final CheckBox speedAlertCheckedBox;

    @NonNull
    public final Button speedDialogueClose;

    @NonNull
    public final TextView speedMax;

    @NonNull
    public final TextView speedTEXT;

    private DialogSpeedAlertBinding(@NonNull CoordinatorLayout rootView, @NonNull Button OKButton,
            @NonNull TextView SpeedTitleTxt, @NonNull SeekBar seekbar,
            @NonNull CheckBox speedAlertCheckedBox, @NonNull Button speedDialogueClose,
            @NonNull TextView speedMax, @NonNull TextView speedTEXT) {
        this.rootView = rootView;
        this.OKButton = OKButton;
        this.SpeedTitleTxt = SpeedTitleTxt;
        this.seekbar = seekbar;
        this.speedAlertCheckedBox = speedAlertCheckedBox;
        this.speedDialogueClose = speedDialogueClose;
        this.speedMax = speedMax;
        this.speedTEXT = speedTEXT;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container, and the caller
     * must add it to a hierarchy or hand it to a dialog.
     */
    @NonNull
    public static DialogSpeedAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater only so the root's layout params are built for that
     * container. Attaching happens later through addView and only when attachToParent is true, so
     * a true flag needs a non-null parent.
     */
    @NonNull
    public static DialogSpeedAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_speed_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups follow the order of the fields. If several views are missing, only the first in that
     * order is named in the exception.
     */
    @NonNull
    public static DialogSpeedAlertBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.OK_Button;
            // findChildViewById is generic, so if a view with this id exists but is not a Button,
            // the assignment throws ClassCastException instead of taking the missing-view path.
            Button OKButton = ViewBindings.findChildViewById(rootView, id);
            if (OKButton == null) {
                break missingId;
            }

            id = R.id.SpeedTitleTxt;
            TextView SpeedTitleTxt = ViewBindings.findChildViewById(rootView, id);
            if (SpeedTitleTxt == null) {
                break missingId;
            }

            id = R.id.seekbar;
            SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.speed_alert_checked_box;
            CheckBox speedAlertCheckedBox = ViewBindings.findChildViewById(rootView, id);
            if (speedAlertCheckedBox == null) {
                break missingId;
            }

            id = R.id.speedDialogueClose;
            Button speedDialogueClose = ViewBindings.findChildViewById(rootView, id);
            if (speedDialogueClose == null) {
                break missingId;
            }

            id = R.id.speedMax;
            TextView speedMax = ViewBindings.findChildViewById(rootView, id);
            if (speedMax == null) {
                break missingId;
            }

            id = R.id.speedTEXT;
            TextView speedTEXT = ViewBindings.findChildViewById(rootView, id);
            if (speedTEXT == null) {
                break missingId;
            }

            // The root is cast only after all seven children are found, so a root that is not a
            // CoordinatorLayout fails here with ClassCastException.
            return new DialogSpeedAlertBinding((CoordinatorLayout) rootView, OKButton,
                    SpeedTitleTxt, seekbar, speedAlertCheckedBox, speedDialogueClose, speedMax,
                    speedTEXT);
        }
        // Reached only through a break, with id still holding the id that was not found.
        // getResourceName turns that id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
