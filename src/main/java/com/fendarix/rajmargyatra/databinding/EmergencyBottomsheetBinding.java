/*
 * Wraps the emergency bottom sheet layout and exposes its six child views as final fields. Four of
 * the entries named as buttons are not Button widgets. btn_emergence_number, highwayAssistanceBtn,
 * policeAssistanceAppBtn and policeAssistanceBtn are LinearLayout containers, and closeBtn is a
 * CardView, so callers attach listeners to those containers. Either inflate overload ends in bind,
 * which finds every child by id in a fixed order and throws on the first one missing. A returned
 * binding therefore has all six fields set.
 */
package com.fendarix.rajmargyatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendarix.rajmargyatra.R;

public final class EmergencyBottomsheetBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; bind casts the root to CoordinatorLayout before storing it.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LinearLayout btnEmergenceNumber;

    /**
     * Typed CardView, so code that expects a Button here would not compile; click handling goes
     * through the View listener methods.
     */
    @NonNull
    public final CardView closeBtn;

    @NonNull
    public final LinearLayout highwayAssistanceBtn;

    @NonNull
    public final LinearLayout policeAssistanceAppBtn;

    @NonNull
    public final LinearLayout policeAssistanceBtn;

    /**
     * Text view for the emergency number, looked up under txt_emergence_number, the same spelling
     * used for the matching container id.
     */
    @NonNull
    public final TextView txtEmergenceNumber;

    private EmergencyBottomsheetBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout btnEmergenceNumber, @NonNull CardView closeBtn,
            @NonNull LinearLayout highwayAssistanceBtn,
            @NonNull LinearLayout policeAssistanceAppBtn,
            @NonNull LinearLayout policeAssistanceBtn, @NonNull TextView txtEmergenceNumber) {
        this.rootView = rootView;
        this.btnEmergenceNumber = btnEmergenceNumber;
        this.closeBtn = closeBtn;
        this.highwayAssistanceBtn = highwayAssistanceBtn;
        this.policeAssistanceAppBtn = policeAssistanceAppBtn;
        this.policeAssistanceBtn = policeAssistanceBtn;
        this.txtEmergenceNumber = txtEmergenceNumber;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, leaving the caller to place the root, for example
     * as the content of a sheet.
     */
    @NonNull
    public static EmergencyBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only shapes the root's layout params. addView attaches the root only when
     * attachToParent is true, and then parent must be non-null.
     */
    @NonNull
    public static EmergencyBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.emergency_bottomsheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Children are checked in field order, from btn_emergence_number to txt_emergence_number. Only
     * the first missing id is reported, even if several are absent.
     */
    @NonNull
    public static EmergencyBottomsheetBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.btn_emergence_number;
            // The generic lookup casts to LinearLayout. If the view with this id is of another
            // class, ClassCastException is thrown here instead of the missing-view error.
            LinearLayout btnEmergenceNumber = ViewBindings.findChildViewById(rootView, id);
            if (btnEmergenceNumber == null) {
                break missingId;
            }

            id = R.id.closeBtn;
            CardView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.highwayAssistanceBtn;
            LinearLayout highwayAssistanceBtn = ViewBindings.findChildViewById(rootView, id);
            if (highwayAssistanceBtn == null) {
                break missingId;
            }

            id = R.id.policeAssistanceAppBtn;
            LinearLayout policeAssistanceAppBtn = ViewBindings.findChildViewById(rootView, id);
            if (policeAssistanceAppBtn == null) {
                break missingId;
            }

            id = R.id.policeAssistanceBtn;
            LinearLayout policeAssistanceBtn = ViewBindings.findChildViewById(rootView, id);
            if (policeAssistanceBtn == null) {
                break missingId;
            }

            id = R.id.txt_emergence_number;
            TextView txtEmergenceNumber = ViewBindings.findChildViewById(rootView, id);
            if (txtEmergenceNumber == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null. The root cast is the last check
            // before construction.
            return new EmergencyBottomsheetBinding((CoordinatorLayout) rootView,
                    btnEmergenceNumber, closeBtn, highwayAssistanceBtn, policeAssistanceAppBtn,
                    policeAssistanceBtn, txtEmergenceNumber);
        }
        // id holds the id whose lookup returned null, and getResourceName gives its readable form
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
