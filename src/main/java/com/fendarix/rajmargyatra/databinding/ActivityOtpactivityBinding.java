/*
 * Binds the views of the activity_otpactivity layout: a ScrollView root with four single-digit
 * EditText fields, a phone number label, verify and back buttons, and a resend control next to a
 * timer text inside its own container. The `inflate` overloads inflate the layout and pass its
 * root to `bind`. `bind` looks up each view by ID in a fixed order and stops at the first one it
 * cannot find, throwing an error that names that ID. Instances are created only through `bind`, so
 * every public field refers to a view that was found.
 */
package com.fendarix.rajmargyatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendarix.rajmargyatra.R;

/**
 * View binding for activity_otpactivity: the four OTP digits, verify, resend with its countdown, and back.
 */
public final class ActivityOtpactivityBinding implements ViewBinding {
    /**
     * The layout's root view, returned by `getRoot`; `bind` casts the view it is given to
     * ScrollView before storing it here.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button backBtn;

    @NonNull
    public final EditText digit1EdtTxt;

    @NonNull
    public final EditText digit2EdtTxt;

    @NonNull
    public final EditText digit3EdtTxt;

    @NonNull
    public final EditText digit4EdtTxt;

    @NonNull
    public final TextView phoneTxt;

    /**
     * The resend control is a TextView, not a Button, so callers handle taps with a plain click
     * listener rather than button behaviour.
     */
    @NonNull
    public final TextView resendBtn;

    /**
     * Container that groups the countdown text; hiding it hides `timerTxt` as well.
     */
    @NonNull
    public final LinearLayout timerContainer;

    @NonNull
    public final TextView timerTxt;

    @NonNull
    public final Button verifyBtn;

    /**
     * Private, so `bind` is the only caller, and it passes only views that passed their null
     * check.
     */
    private ActivityOtpactivityBinding(@NonNull ScrollView rootView, @NonNull Button backBtn, @NonNull EditText digit1EdtTxt, @NonNull EditText digit2EdtTxt, @NonNull EditText digit3EdtTxt, @NonNull EditText digit4EdtTxt, @NonNull TextView phoneTxt, @NonNull TextView resendBtn, @NonNull LinearLayout timerContainer, @NonNull TextView timerTxt, @NonNull Button verifyBtn) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.digit1EdtTxt = digit1EdtTxt;
        this.digit2EdtTxt = digit2EdtTxt;
        this.digit3EdtTxt = digit3EdtTxt;
        this.digit4EdtTxt = digit4EdtTxt;
        this.phoneTxt = phoneTxt;
        this.resendBtn = resendBtn;
        this.timerContainer = timerContainer;
        this.timerTxt = timerTxt;
        this.verifyBtn = verifyBtn;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityOtpactivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOtpactivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand, so the parent is still
        // used to resolve layout parameters; when `attachToParent` is true, `parent` must be
        // non-null.
        View root = inflater.inflate(R.layout.activity_otpactivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs on the inflated root whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static ActivityOtpactivityBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up, so that after a `break` it names the view that
        // was not found.
        int id;
        // Each failed lookup breaks out of this labeled block and skips the constructor call,
        // falling through to the error below.
        missingId: {
            // Lookups run in this fixed order, so when several views are absent the error names
            // the first one in this sequence, starting with `backBtn`.
            id = R.id.backBtn;
            Button backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.digit1_edt_txt;
            EditText digit1EdtTxt = ViewBindings.findChildViewById(rootView, id);
            if (digit1EdtTxt == null) {
                break missingId;
            }

            id = R.id.digit2_edt_txt;
            EditText digit2EdtTxt = ViewBindings.findChildViewById(rootView, id);
            if (digit2EdtTxt == null) {
                break missingId;
            }

            id = R.id.digit3_edt_txt;
            EditText digit3EdtTxt = ViewBindings.findChildViewById(rootView, id);
            if (digit3EdtTxt == null) {
                break missingId;
            }

            id = R.id.digit4_edt_txt;
            EditText digit4EdtTxt = ViewBindings.findChildViewById(rootView, id);
            if (digit4EdtTxt == null) {
                break missingId;
            }

            id = R.id.phoneTxt;
            TextView phoneTxt = ViewBindings.findChildViewById(rootView, id);
            if (phoneTxt == null) {
                break missingId;
            }

            id = R.id.resendBtn;
            TextView resendBtn = ViewBindings.findChildViewById(rootView, id);
            if (resendBtn == null) {
                break missingId;
            }

            id = R.id.timerContainer;
            LinearLayout timerContainer = ViewBindings.findChildViewById(rootView, id);
            if (timerContainer == null) {
                break missingId;
            }

            id = R.id.timerTxt;
            TextView timerTxt = ViewBindings.findChildViewById(rootView, id);
            if (timerTxt == null) {
                break missingId;
            }

            id = R.id.verifyBtn;
            Button verifyBtn = ViewBindings.findChildViewById(rootView, id);
            if (verifyBtn == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of the layout is not a ScrollView.
            return new ActivityOtpactivityBinding((ScrollView) rootView, backBtn, digit1EdtTxt, digit2EdtTxt, digit3EdtTxt, digit4EdtTxt, phoneTxt, resendBtn, timerContainer, timerTxt, verifyBtn);
        }
        // `getResourceName` returns the full "package:type/entry" form, so a missing verify button
        // would be reported as "com.fendarix.rajmargyatra:id/verifyBtn".
        String missingId = rootView.getResources().getResourceName(id);
        // An absent required view is reported as a NullPointerException carrying the resource
        // name, instead of handing the caller a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
