/*
 * Gives typed access to the member center layout's two lists and its text view. inflate builds the
 * view tree and passes it to bind, which looks up the three ids in order. bind then either
 * constructs the binding or throws, naming the first id it could not find.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

/**
 * Holds typed references to the views of R.layout.activity_member_center. bind fails on the first missing view, so
 * every public field is non-null.
 */
public final class ActivityMemberCenterBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the passed view to LinearLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RecyclerView cardRecyclerView;

  @NonNull
  public final RecyclerView pointRecyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Private, so every instance comes from bind with views already checked for null.
   */
  private ActivityMemberCenterBinding(@NonNull LinearLayout root, @NonNull RecyclerView cardRecyclerView, @NonNull RecyclerView pointRecyclerView, @NonNull TextView textView) {
    this.root = root;
    this.cardRecyclerView = cardRecyclerView;
    this.pointRecyclerView = pointRecyclerView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached view without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout's own root; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_member_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberCenterBinding bind(@NonNull View rootView) {
    // Tracks the id being tried, so the exception can name it.
    int id;
    // A failed lookup breaks out here with id still set, skipping the constructor.
    missingId: {
      id = R.id.card_recycler_view;
      RecyclerView cardRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cardRecyclerView == null) {
        break missingId;
      }

      id = R.id.point_recycler_view;
      RecyclerView pointRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pointRecyclerView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityMemberCenterBinding((LinearLayout) rootView, cardRecyclerView, pointRecyclerView, textView);
    }
    // A layout without the text view yields a message ending in id/text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
