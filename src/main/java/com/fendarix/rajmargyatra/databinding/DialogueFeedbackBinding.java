/*
 * Wraps the feedback dialog layout and exposes its two buttons, comment field, rating bar, spinner
 * and error text as final fields. Input views are held by their own widget types, so callers can
 * read text, rating and selection without casting. Either inflate overload builds the tree and
 * calls bind. bind resolves the six children in a fixed order and throws on the first one that is
 * missing, so a binding that is returned always has all six fields set.
 */
package com.fendarix.rajmargyatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendarix.rajmargyatra.R;

public final class DialogueFeedbackBinding implements ViewBinding {
    /**
     * Private, and exposed through getRoot as a CoordinatorLayout; bind casts the root view to
     * that class.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button btnFeedbackDialogueClose;

    @NonNull
    public final Button btnSubmitfeedback;

    /**
     * Held as EditText, so a view with the id etxt_comments of a different class fails during bind
     * rather than later when it is used.
     */
    @NonNull
    public final EditText etxtComments;

    @NonNull
    public final RatingBar rbarFeedback;

    @NonNull
    public final Spinner spFeedback;

    @NonNull
    public final TextView txtError;

    private DialogueFeedbackBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Button btnFeedbackDialogueClose, @NonNull Button btnSubmitfeedback,
            @NonNull EditText etxtComments, @NonNull RatingBar rbarFeedback,
            @NonNull Spinner spFeedback, @NonNull TextView txtError) {
        this.rootView = rootView;
        this.btnFeedbackDialogueClose = btnFeedbackDialogueClose;
        this.btnSubmitfeedback = btnSubmitfeedback;
        this.etxtComments = etxtComments;
        this.rbarFeedback = rbarFeedback;
        this.spFeedback = spFeedback;
        this.txtError = txtError;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root has no container layout params until the caller adds
     * it somewhere.
     */
    @NonNull
    public static DialogueFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only shapes the root's layout params during inflation. The root is attached with
     * addView afterwards, and only when attachToParent is true, which then requires a non-null
     * parent.
     */
    @NonNull
    public static DialogueFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialogue_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is cast to its variable's type: Button, EditText, RatingBar, Spinner or
     * TextView. A view with the right id but the wrong class throws ClassCastException, not the
     * missing-view exception.
     */
    @NonNull
    public static DialogueFeedbackBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is reported by its resource name.
        int id;
        missingId: {
            // The resource id here is btn_feedbackDialogueClose, which mixes underscore and camel
            // case; the field name flattens it to btnFeedbackDialogueClose.
            id = R.id.btn_feedbackDialogueClose;
            Button btnFeedbackDialogueClose = ViewBindings.findChildViewById(rootView, id);
            if (btnFeedbackDialogueClose == null) {
                break missingId;
            }

            id = R.id.btn_submitfeedback;
            Button btnSubmitfeedback = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmitfeedback == null) {
                break missingId;
            }

            id = R.id.etxt_comments;
            EditText etxtComments = ViewBindings.findChildViewById(rootView, id);
            if (etxtComments == null) {
                break missingId;
            }

            id = R.id.rbar_feedback;
            RatingBar rbarFeedback = ViewBindings.findChildViewById(rootView, id);
            if (rbarFeedback == null) {
                break missingId;
            }

            id = R.id.sp_feedback;
            Spinner spFeedback = ViewBindings.findChildViewById(rootView, id);
            if (spFeedback == null) {
                break missingId;
            }

            id = R.id.txt_error;
            TextView txtError = ViewBindings.findChildViewById(rootView, id);
            if (txtError == null) {
                break missingId;
            }

            // All six lookups succeeded, and the root cast to CoordinatorLayout happens only at
            // this point.
            return new DialogueFeedbackBinding((CoordinatorLayout) rootView,
                    btnFeedbackDialogueClose, btnSubmitfeedback, etxtComments, rbarFeedback,
                    spFeedback, txtError);
        }
        // id is still the id whose lookup returned null, and getResourceName turns it into a
        // readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
