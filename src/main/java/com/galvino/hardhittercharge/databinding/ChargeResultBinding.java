/*
 * Binds the charge_result layout: four TextViews for cost, SOC, duration and energy, plus close
 * and detail Buttons. inflate produces the tree and passes it to bind, which resolves the six
 * views in order and throws on the first missing one.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

/**
 * Binding for charge_result, the receipt sheet at the end of a charge: cost, final SOC, duration,
 * energy, and the close and order-detail buttons.
 */
public final class ChargeResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView costText;

  @NonNull
  public final TextView socText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView energyText;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final Button detailButton;

  /**
   * Parameter order matches the constructor call at the end of bind; the four TextViews share a
   * type, so a swap there would still compile.
   */
  private ChargeResultBinding(@NonNull LinearLayout rootView, @NonNull TextView costText,
      @NonNull TextView socText, @NonNull TextView durationText, @NonNull TextView energyText,
      @NonNull Button closeButton, @NonNull Button detailButton) {
    this.rootView = rootView;
    this.costText = costText;
    this.socText = socText;
    this.durationText = durationText;
    this.energyText = energyText;
    this.closeButton = closeButton;
    this.detailButton = detailButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChargeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChargeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating detached; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.charge_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChargeResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from the ids (costText reads tv_result_cost, closeButton reads
      // btn_result_close), so renaming an id in the layout needs the matching change here.
      id = R.id.tv_result_cost;
      TextView costText = ViewBindings.findChildViewById(rootView, id);
      if (costText == null) {
        break missingId;
      }
      id = R.id.tv_result_soc;
      TextView socText = ViewBindings.findChildViewById(rootView, id);
      if (socText == null) {
        break missingId;
      }
      id = R.id.tv_result_duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }
      id = R.id.tv_result_energy;
      TextView energyText = ViewBindings.findChildViewById(rootView, id);
      if (energyText == null) {
        break missingId;
      }
      id = R.id.btn_result_close;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.btn_result_detail;
      Button detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }
      // The cast needs a LinearLayout root; any other root throws a ClassCastException.
      return new ChargeResultBinding((LinearLayout) rootView, costText, socText, durationText,
          energyText, closeButton, detailButton);
    }
    // id still holds the failed lookup; for example, it is R.id.tv_result_duration when cost and
    // SOC were found but duration was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
