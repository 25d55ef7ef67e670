/*
 * Wraps the lay_loading layout, a FrameLayout root that holds a progress bar. bind takes
 * layLoading by casting the root rather than by searching for it. It then looks up
 * loading_progress below the root, and throws an exception naming that id if the bar is absent.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

/**
 * Holds the views of lay_loading. layLoading is the root itself, so it is still found when an
 * include gives the root another id.
 */
public final class LayLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as the private rootView, so layLoading and getRoot() are interchangeable.
   */
  @NonNull
  public final FrameLayout layLoading;

  @NonNull
  public final ProgressBar loadingProgress;

  private LayLoadingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layLoading,
      @NonNull ProgressBar loadingProgress) {
    this.rootView = rootView;
    this.layLoading = layLoading;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.lay_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayLoadingBinding bind(@NonNull View rootView) {
    // Only one statement assigns id. The exception message can therefore only ever name
    // loading_progress.
    int id;
    missingId: {
      // A root that is not a FrameLayout throws ClassCastException here, before the progress bar
      // lookup runs.
      FrameLayout layLoading = (FrameLayout) rootView;

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The root is passed twice, once as the getRoot value and once as layLoading.
      return new LayLoadingBinding((FrameLayout) rootView, layLoading, loadingProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
