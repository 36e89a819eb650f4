/*
 * Wraps the permission handler dialog layout, whose root is a LinearLayout, and exposes its
 * continue button and three text views as final fields. The inflate overloads build the tree and
 * pass it to bind. bind looks up the four children by id and returns a fully populated binding, or
 * throws an exception that names the first one missing.
 */
package com.fendarix.rajmargyatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendarix.rajmargyatra.R;

public final class DiaogPermissionHandlerBinding implements ViewBinding {
    /**
     * Private, and returned by getRoot typed as LinearLayout, unlike the other dialog bindings
     * here, which use a CoordinatorLayout root.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button continueBtn;

    @NonNull
    public final TextView messageTxt1;

    @NonNull
    public final TextView messageTxt2;

    /**
     * Uses the same resource id name, titleTxt, as the tracking-cancel dialog. Each binding
     * searches only its own tree, so the two do not clash.
     */
    @NonNull
    public final TextView titleTxt;

    private DiaogPermissionHandlerBinding(@NonNull LinearLayout rootView,
            @NonNull Button continueBtn, @NonNull TextView messageTxt1,
            @NonNull TextView messageTxt2, @NonNull TextView titleTxt) {
        this.rootView = rootView;
        this.continueBtn = continueBtn;
        this.messageTxt1 = messageTxt1;
        this.messageTxt2 = messageTxt2;
        this.titleTxt = titleTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root has no container layout params.
     */
    @NonNull
    public static DiaogPermissionHandlerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only shapes the layout params during inflation. The root is added with addView
     * when attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static DiaogPermissionHandlerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.diaog_permission_handler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is continue_btn, messageTxt1, messageTxt2, titleTxt. The first null result
     * breaks out and skips the lookups that follow.
     */
    @NonNull
    public static DiaogPermissionHandlerBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.continue_btn;
            Button continueBtn = ViewBindings.findChildViewById(rootView, id);
            if (continueBtn == null) {
                break missingId;
            }

            id = R.id.messageTxt1;
            TextView messageTxt1 = ViewBindings.findChildViewById(rootView, id);
            if (messageTxt1 == null) {
                break missingId;
            }

            id = R.id.messageTxt2;
            TextView messageTxt2 = ViewBindings.findChildViewById(rootView, id);
            if (messageTxt2 == null) {
                break missingId;
            }

            id = R.id.titleTxt;
            TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
            if (titleTxt == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every child is found, so a root of
            // another class fails here with ClassCastException.
            return new DiaogPermissionHandlerBinding((LinearLayout) rootView, continueBtn,
                    messageTxt1, messageTxt2, titleTxt);
        }
        // Only the break path gets here, with id holding the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
