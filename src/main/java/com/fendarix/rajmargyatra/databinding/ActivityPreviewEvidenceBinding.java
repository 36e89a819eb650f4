/*
 * Declares the data-binding class for activity_preview_evidence, which exposes a back button, a
 * VideoView, an ImageView and a ProgressBar. The protected constructor receives these views from
 * the concrete subclass. Each `inflate` and `bind` overload resolves to ViewDataBinding's
 * `inflateInternal` or `bind` with this layout's ID. The overloads without a component argument
 * use `DataBindingUtil.getDefaultComponent()`.
 */
package com.fendarix.rajmargyatra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fendarix.rajmargyatra.R;

/**
 * Abstract binding for activity_preview_evidence: the back button, the video and image views and the spinner.
 */
public abstract class ActivityPreviewEvidenceBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so only View methods such as click listeners are available on it
   * without a cast.
   */
  @NonNull
  public final View backBtn;

  @NonNull
  public final ImageView imagView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final VideoView videoView;

  /**
   * Parameters follow field name order (backBtn, imagView, progress, videoView), not the order of
   * the slots in the bindings array.
   */
  protected ActivityPreviewEvidenceBinding(Object _bindingComponent, View _root, int _localFieldCount, View backBtn, ImageView imagView, ProgressBar progress, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.imagView = imagView;
    this.progress = progress;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityPreviewEvidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewEvidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout through `inflateInternal`; when `attachToRoot` is true the view is
    // added to `root`.
    return ViewDataBinding.<ActivityPreviewEvidenceBinding>inflateInternal(inflater, R.layout.activity_preview_evidence, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreviewEvidenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreviewEvidenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, leaving the returned root unattached.
    return ViewDataBinding.<ActivityPreviewEvidenceBinding>inflateInternal(inflater, R.layout.activity_preview_evidence, null, false, component);
  }

  public static ActivityPreviewEvidenceBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreviewEvidenceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must have been inflated from activity_preview_evidence.
    return (ActivityPreviewEvidenceBinding)bind(component, view, R.layout.activity_preview_evidence);
  }
}
