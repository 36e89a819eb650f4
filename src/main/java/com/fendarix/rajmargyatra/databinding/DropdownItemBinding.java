/*
 * Wraps a one-view layout whose root is itself a TextView, exposing it both as the root and as
 * text1.
 */
package com.fendarix.rajmargyatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fendarix.rajmargyatra.R;

public final class DropdownItemBinding implements ViewBinding {
    /**
     * Returned by getRoot, and set to the same object as text1.
     */
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView text1;

    private DropdownItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
        this.rootView = rootView;
        this.text1 = text1;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static DropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DropdownItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, the parent only supplies layout params. attachToParent true
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.dropdown_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * No child lookup takes place. The root view is the text view itself, so there is no
     * missing-view path.
     */
    @NonNull
    public static DropdownItemBinding bind(@NonNull View rootView) {
        // A null root fails at once with a NullPointerException carrying the message rootView,
        // rather than failing later at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not a TextView. text1 and rootView
        // then refer to the same object.
        TextView text1 = (TextView) rootView;

        return new DropdownItemBinding((TextView) rootView, text1);
    }
}
