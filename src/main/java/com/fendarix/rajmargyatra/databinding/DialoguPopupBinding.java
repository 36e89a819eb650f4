/*
 * Wraps the popup dialog layout and exposes its OK button, close button and two text views as
 * final fields. The inflate overloads build the tree and pass it to bind. bind resolves the four
 * children by id and either returns a fully populated binding or throws an exception that names
 * the first missing id.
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

public final class DialoguPopupBinding implements ViewBinding {
    /**
     * Returned by getRoot and stored only after bind has cast the root view to CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button popupOkBtn;

    @NonNull
    public final TextView popupTxt;

    @NonNull
    public final Button popupcloseBtn;

    @NonNull
    public final TextView popupmsgTxt;

    private DialoguPopupBinding(@NonNull CoordinatorLayout rootView, @NonNull Button popupOkBtn,
            @NonNull TextView popupTxt, @NonNull Button popupcloseBtn,
            @NonNull TextView popupmsgTxt) {
        this.rootView = rootView;
        this.popupOkBtn = popupOkBtn;
        this.popupTxt = popupTxt;
        this.popupcloseBtn = popupcloseBtn;
        this.popupmsgTxt = popupmsgTxt;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a tree that is not attached to anything, for callers such as a dialog that set the
     * content view themselves.
     */
    @NonNull
    public static DialoguPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater only to create the root's layout params. The view is
     * attached by addView afterwards, and only when attachToParent is true; in that case parent
     * must not be null.
     */
    @NonNull
    public static DialoguPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialogu_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the children in field order. The first lookup that returns null breaks out of the
     * labelled block, skipping the lookups that follow.
     */
    @NonNull
    public static DialoguPopupBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.popupOkBtn;
            // The generic lookup casts its result to the variable's type, so a view with this id
            // of another class raises ClassCastException here.
            Button popupOkBtn = ViewBindings.findChildViewById(rootView, id);
            if (popupOkBtn == null) {
                break missingId;
            }

            id = R.id.popupTxt;
            TextView popupTxt = ViewBindings.findChildViewById(rootView, id);
            if (popupTxt == null) {
                break missingId;
            }

            id = R.id.popupcloseBtn;
            Button popupcloseBtn = ViewBindings.findChildViewById(rootView, id);
            if (popupcloseBtn == null) {
                break missingId;
            }

            id = R.id.popupmsgTxt;
            TextView popupmsgTxt = ViewBindings.findChildViewById(rootView, id);
            if (popupmsgTxt == null) {
                break missingId;
            }

            return new DialoguPopupBinding((CoordinatorLayout) rootView, popupOkBtn, popupTxt,
                    popupcloseBtn, popupmsgTxt);
        }
        // Only the break path gets here, so id is the id that was not found, turned into its
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
