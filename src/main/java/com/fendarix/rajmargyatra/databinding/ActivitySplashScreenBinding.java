/*
 * Binds the activity_splash_screen layout: a LinearLayout root holding an image container and a
 * version TextView. The `inflate` overloads inflate the layout and pass the root to `bind`. `bind`
 * finds the two children by ID and throws, naming the first ID it could not find, if either is
 * absent.
 */
package com.fendarix.rajmargyatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fendarix.rajmargyatra.R;

/**
 * View binding for activity_splash_screen: the fading image container and the version text.
 */
public final class ActivitySplashScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout imgContainer;

    @NonNull
    public final TextView txtVersion;

    /**
     * Only `bind` constructs this binding, after both lookups have succeeded.
     */
    private ActivitySplashScreenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout imgContainer, @NonNull TextView txtVersion) {
        this.rootView = rootView;
        this.imgContainer = imgContainer;
        this.txtVersion = txtVersion;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout parameters are not resolved against a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached and then added manually; `parent` must be non-null when
        // `attachToParent` is true.
        View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
        // Keeps the last ID looked up so that the error message can name it.
        int id;
        missingId: {
            // `imgContainer` is checked first, so if both views are absent the error names
            // imgContainer.
            id = R.id.imgContainer;
            LinearLayout imgContainer = ViewBindings.findChildViewById(rootView, id);
            if (imgContainer == null) {
                break missingId;
            }

            id = R.id.txt_version;
            TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
            if (txtVersion == null) {
                break missingId;
            }

            // The cast fails if the layout root is not a LinearLayout.
            return new ActivitySplashScreenBinding((LinearLayout) rootView, imgContainer, txtVersion);
        }
        // The resource name has the form "package:id/entry", for example
        // "com.fendarix.rajmargyatra:id/txt_version".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
