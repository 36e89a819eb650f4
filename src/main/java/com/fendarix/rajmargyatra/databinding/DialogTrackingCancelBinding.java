/*
 * Wraps the tracking-cancel dialog layout and exposes its three buttons and two text views as
 * final fields. Both inflate overloads end in bind, which looks up each child by id in a fixed
 * order. A missing child ends the lookup with an exception that names it, so a returned binding
 * always has every field set.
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

public final class DialogTrackingCancelBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot. bind casts the inflated root to CoordinatorLayout, so
     * a layout with a different root class fails there.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button Btnclose;

    @NonNull
    public final Button btnStopCancel;

    @NonNull
    public final Button btnStopJoruney;

    @NonNull
    public final TextView titleTxt;

    @NonNull
    public final TextView txtMessage;

    private DialogTrackingCancelBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Button Btnclose, @NonNull Button btnStopCancel,
            @NonNull Button btnStopJoruney, @NonNull TextView titleTxt,
            @NonNull TextView txtMessage) {
        this.rootView = rootView;
        this.Btnclose = Btnclose;
        this.btnStopCancel = btnStopCancel;
        this.btnStopJoruney = btnStopJoruney;
        this.titleTxt = titleTxt;
        this.txtMessage = txtMessage;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attachment, so the root carries no layout params from a
     * container.
     */
    @NonNull
    public static DialogTrackingCancelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches the view itself; the parent only supplies layout params. When
     * attachToParent is true the root is added with addView, which requires a non-null parent.
     */
    @NonNull
    public static DialogTrackingCancelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_tracking_cancel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the children in field order: Btnclose, btn_stop_cancel, btn_stop_joruney, titleTxt,
     * txt_message. If several are absent, only the first one is reported.
     */
    @NonNull
    public static DialogTrackingCancelBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.Btnclose;
            Button Btnclose = ViewBindings.findChildViewById(rootView, id);
            if (Btnclose == null) {
                break missingId;
            }

            id = R.id.btn_stop_cancel;
            Button btnStopCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnStopCancel == null) {
                break missingId;
            }

            id = R.id.btn_stop_joruney;
            Button btnStopJoruney = ViewBindings.findChildViewById(rootView, id);
            if (btnStopJoruney == null) {
                break missingId;
            }

            id = R.id.titleTxt;
            TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
            if (titleTxt == null) {
                break missingId;
            }

            id = R.id.txt_message;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            // All five lookups returned non-null, so every field of the new instance is set.
            return new DialogTrackingCancelBinding((CoordinatorLayout) rootView, Btnclose,
                    btnStopCancel, btnStopJoruney, titleTxt, txtMessage);
        }
        // id holds the last id that was tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
