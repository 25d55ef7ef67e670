/*
 * Wraps the inflated feedback layout: a content input with its counter, two image slots each with
 * a delete icon, an image counter, a phone input and a submit button. Both inflate methods end in
 * bind, and a caller with an already inflated root can call bind directly. bind looks up the nine
 * child views in a fixed order. It hands them to the private constructor only when all nine are
 * found, and otherwise throws an exception whose message names the first id that was absent.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

/**
 * Holds typed references to the views of R.layout.feedback. bind fails on the first missing view, so
 * every public field is non-null.
 */
public final class FeedbackBinding implements ViewBinding {
  /**
   * The top view of the layout. bind does not look it up; it casts the view it was given. It stays
   * private and is reached through getRoot, as ViewBinding requires.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final TextView contentCount;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView deleteFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ImageView deleteSecond;

  @NonNull
  public final TextView imageCount;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final Button submitButton;

  /**
   * The constructor is private, so bind is the only way to create an instance. bind calls it only
   * after every lookup has returned a view.
   */
  private FeedbackBinding(@NonNull LinearLayout root, @NonNull EditText contentInput, @NonNull TextView contentCount, @NonNull ImageView imageFirst, @NonNull ImageView deleteFirst, @NonNull ImageView imageSecond, @NonNull ImageView deleteSecond, @NonNull TextView imageCount, @NonNull EditText phoneInput, @NonNull Button submitButton) {
    this.root = root;
    this.contentInput = contentInput;
    this.contentCount = contentCount;
    this.imageFirst = imageFirst;
    this.deleteFirst = deleteFirst;
    this.imageSecond = imageSecond;
    this.deleteSecond = deleteSecond;
    this.imageCount = imageCount;
    this.phoneInput = phoneInput;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached. The
    // caller must add getRoot() to a window or a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build the root's layout params from it
    // without attaching the root; the attach is done separately below. If attachToParent is true,
    // parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was absent. For example, if content_input is found but content_count is not, id still equals
    // R.id.content_count when the exception is built.
    int id;
    missingId: {
      id = R.id.content_input;
      // findChildViewById searches below rootView. A null result means this layout has no view
      // with the id, and the block is left at once, so later ids are not checked.
      EditText contentInput = ViewBindings.findChildViewById(rootView, id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.content_count;
      TextView contentCount = ViewBindings.findChildViewById(rootView, id);
      if (contentCount == null) {
        break missingId;
      }

      id = R.id.image_first;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.delete_first;
      ImageView deleteFirst = ViewBindings.findChildViewById(rootView, id);
      if (deleteFirst == null) {
        break missingId;
      }

      id = R.id.image_second;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.delete_second;
      ImageView deleteSecond = ViewBindings.findChildViewById(rootView, id);
      if (deleteSecond == null) {
        break missingId;
      }

      id = R.id.image_count;
      TextView imageCount = ViewBindings.findChildViewById(rootView, id);
      if (imageCount == null) {
        break missingId;
      }

      id = R.id.phone_input;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeeded. The cast throws
      // ClassCastException if rootView is not a LinearLayout, for example a root inflated from
      // another layout.
      return new FeedbackBinding((LinearLayout) rootView, contentInput, contentCount, imageFirst, deleteFirst, imageSecond, deleteSecond, imageCount, phoneInput, submitButton);
    }
    // getResourceName turns the int id into its package:type/name form, which makes the exception
    // message readable. It looks the name up in the root's own resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
