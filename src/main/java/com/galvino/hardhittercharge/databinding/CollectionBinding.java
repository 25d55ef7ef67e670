/*
 * Binds the collection layout to a RecyclerView and two clickable text controls. bind resolves the
 * three views under the root in order and returns the binding only when all of them exist.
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
 * Holds the views of collection.
 */
public final class CollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGuns;

  /**
   * Typed as TextView, so a Button or any other TextView subclass under btn_cancel binds as well;
   * btnConfirm follows the same rule.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  private CollectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGuns,
      @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.rvGuns = rvGuns;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root's layout_ attributes are lost, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only supplies LayoutParams; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id names the first view not found; for example, it is R.id.btn_cancel when
    // rv_guns exists but btn_cancel does not.
    missingId: {
      id = R.id.rv_guns;
      RecyclerView rvGuns = ViewBindings.findChildViewById(rootView, id);
      if (rvGuns == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise a ClassCastException is thrown.
      return new CollectionBinding((LinearLayout) rootView, rvGuns, btnCancel, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
