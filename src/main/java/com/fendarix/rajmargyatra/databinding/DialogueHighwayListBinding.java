/*
 * Wraps the highway list dialog layout and exposes its close button and list view as final fields.
 * The inflate overloads create the view tree and pass it to bind. bind finds both children by id,
 * or throws an exception that names the first one missing.
 */
package com.fendarix.rajmargyatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendarix.rajmargyatra.R;

public final class DialogueHighwayListBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to CoordinatorLayout, so the layout's root element
     * must be of that class.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button btnHighwayclose;

    /**
     * Held as a ListView, so callers can attach an adapter to it directly.
     */
    @NonNull
    public final ListView lvHighwaylistview;

    private DialogueHighwayListBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Button btnHighwayclose, @NonNull ListView lvHighwaylistview) {
        this.rootView = rootView;
        this.btnHighwayclose = btnHighwayclose;
        this.lvHighwaylistview = lvHighwaylistview;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates detached, with no parent and no attachment.
     */
    @NonNull
    public static DialogueHighwayListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params only. addView attaches the root when attachToParent is
     * true, so parent must be non-null in that case.
     */
    @NonNull
    public static DialogueHighwayListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialogue_highway_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The close button is checked before the list. If both are missing, the exception names
     * btn_highwayclose.
     */
    @NonNull
    public static DialogueHighwayListBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.btn_highwayclose;
            Button btnHighwayclose = ViewBindings.findChildViewById(rootView, id);
            if (btnHighwayclose == null) {
                break missingId;
            }

            id = R.id.lv_highwaylistview;
            ListView lvHighwaylistview = ViewBindings.findChildViewById(rootView, id);
            if (lvHighwaylistview == null) {
                break missingId;
            }

            return new DialogueHighwayListBinding((CoordinatorLayout) rootView, btnHighwayclose,
                    lvHighwaylistview);
        }
        // Only the break path reaches here, with id holding the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
