/*
 * Holds typed references to every view of a ConstraintLayout-rooted layout that contains a button,
 * a card, a LinearLayout, several TextViews, an ImageView and two plain views. Callers get an
 * instance from inflate, which inflates R.layout.fragment_payres_frg and passes the root to bind,
 * or they call bind on a root they already have. bind resolves each required child by id and then
 * either builds the instance or throws naming the first id it did not find, so a returned binding
 * never holds a null view.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

public final class FragmentPayresFrgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backMain;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout currentMoneyCountContentView;

  @NonNull
  public final TextView currentMoneyCountTipTextView;

  @NonNull
  public final TextView currentMoneyCountValue;

  @NonNull
  public final View downLine;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView payMoneyCountValue;

  @NonNull
  public final ImageView paySuccessImageView;

  @NonNull
  public final TextView paySuccessTextView;

  @NonNull
  public final TextView paySuccessTipTextView;

  @NonNull
  public final View upLine;

  /**
   * Private, so instances come only from bind, after it has checked that every argument is
   * non-null.
   */
  private FragmentPayresFrgBinding(@NonNull ConstraintLayout rootView, @NonNull Button backMain,
      @NonNull CardView cardView, @NonNull LinearLayout currentMoneyCountContentView,
      @NonNull TextView currentMoneyCountTipTextView, @NonNull TextView currentMoneyCountValue,
      @NonNull View downLine, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView payMoneyCountValue, @NonNull ImageView paySuccessImageView,
      @NonNull TextView paySuccessTextView, @NonNull TextView paySuccessTipTextView,
      @NonNull View upLine) {
    this.rootView = rootView;
    this.backMain = backMain;
    this.cardView = cardView;
    this.currentMoneyCountContentView = currentMoneyCountContentView;
    this.currentMoneyCountTipTextView = currentMoneyCountTipTextView;
    this.currentMoneyCountValue = currentMoneyCountValue;
    this.downLine = downLine;
    this.mainLayout = mainLayout;
    this.payMoneyCountValue = payMoneyCountValue;
    this.paySuccessImageView = paySuccessImageView;
    this.paySuccessTextView = paySuccessTextView;
    this.paySuccessTipTextView = paySuccessTipTextView;
    this.upLine = upLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayresFrgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayresFrgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; parent is passed only so the root's layout_ attributes produce
    // LayoutParams for that container.
    View root = inflater.inflate(R.layout.fragment_payres_frg, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException; the
    // view is added before bind runs, so a later missing-id error leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayresFrgBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Any break skips the return and falls through to the error path below; reaching the end of
    // the block returns the binding.
    missingId: {
      // The root is cast rather than looked up, because findChildViewById searches only the root's
      // descendants; a root of another type throws ClassCastException here, before any id check.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.back_main;
      // Lookups run in this fixed order, which decides which id is reported when several are
      // absent.
      Button backMain = ViewBindings.findChildViewById(rootView, id);
      if (backMain == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.current_money_count_content_view;
      LinearLayout currentMoneyCountContentView = ViewBindings.findChildViewById(rootView, id);
      if (currentMoneyCountContentView == null) {
        break missingId;
      }

      id = R.id.current_money_count_tip_text_view;
      TextView currentMoneyCountTipTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentMoneyCountTipTextView == null) {
        break missingId;
      }

      id = R.id.current_money_count_value;
      TextView currentMoneyCountValue = ViewBindings.findChildViewById(rootView, id);
      if (currentMoneyCountValue == null) {
        break missingId;
      }

      id = R.id.down_line;
      View downLine = ViewBindings.findChildViewById(rootView, id);
      if (downLine == null) {
        break missingId;
      }

      id = R.id.pay_money_count_value;
      TextView payMoneyCountValue = ViewBindings.findChildViewById(rootView, id);
      if (payMoneyCountValue == null) {
        break missingId;
      }

      id = R.id.pay_success_image_view;
      ImageView paySuccessImageView = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessImageView == null) {
        break missingId;
      }

      id = R.id.pay_success_text_view;
      TextView paySuccessTextView = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessTextView == null) {
        break missingId;
      }

      id = R.id.pay_success_tip_text_view;
      TextView paySuccessTipTextView = ViewBindings.findChildViewById(rootView, id);
      if (paySuccessTipTextView == null) {
        break missingId;
      }

      id = R.id.up_line;
      View upLine = ViewBindings.findChildViewById(rootView, id);
      if (upLine == null) {
        break missingId;
      }

      return new FragmentPayresFrgBinding((ConstraintLayout) rootView, backMain, cardView,
          currentMoneyCountContentView, currentMoneyCountTipTextView, currentMoneyCountValue,
          downLine, mainLayout, payMoneyCountValue, paySuccessImageView, paySuccessTextView,
          paySuccessTipTextView, upLine);
    }
    // Converts the numeric id into a full resource name of the form package:id/name, for example
    // the back_main entry if the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
