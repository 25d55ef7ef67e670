/*
 * Wraps the reward_point view tree and exposes eight of its child views as typed fields, among
 * them a CalendarView and two RecyclerViews. inflate builds the tree and calls bind, which can
 * also wrap a tree built elsewhere. bind looks up each view in the field order below.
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
import com.haibin.calendarview.CalendarView;

/**
 * Holds typed references to the views of R.layout.reward_point. bind fails on the first missing view, so
 * every public field is non-null.
 */
public final class RewardPointBinding implements ViewBinding {
  /**
   * Named root here rather than rootView; it is the view bind received, returned by getRoot.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvPoints;

  @NonNull
  public final TextView ruleButton;

  @NonNull
  public final TextView tvMonth;

  /**
   * This is the imported CalendarView from com.haibin.calendarview, not the platform widget, and
   * bind's cast requires the layout's calendar_view to be that class.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView tvContinuousDays;

  @NonNull
  public final LinearLayout bannerLayout;

  /**
   * taskRecycler and journalRecycler share a type but come from distinct ids, task_recycler and
   * journal_recycler. Swapping the ids in the layout would swap which list each field refers to.
   */
  @NonNull
  public final RecyclerView taskRecycler;

  @NonNull
  public final RecyclerView journalRecycler;

  private RewardPointBinding(@NonNull LinearLayout root, @NonNull TextView tvPoints, @NonNull TextView ruleButton, @NonNull TextView tvMonth, @NonNull CalendarView calendarView, @NonNull TextView tvContinuousDays, @NonNull LinearLayout bannerLayout, @NonNull RecyclerView taskRecycler, @NonNull RecyclerView journalRecycler) {
    this.root = root;
    this.tvPoints = tvPoints;
    this.ruleButton = ruleButton;
    this.tvMonth = tvMonth;
    this.calendarView = calendarView;
    this.tvContinuousDays = tvContinuousDays;
    this.bannerLayout = bannerLayout;
    this.taskRecycler = taskRecycler;
    this.journalRecycler = journalRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RewardPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only. false defers attaching to the addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.reward_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardPointBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out with id set to that view. For example, if banner_layout is
    // absent, the five views before it were found and the exception names banner_layout, leaving
    // the two recyclers unchecked.
    missingId: {
      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.rule_button;
      TextView ruleButton = ViewBindings.findChildViewById(rootView, id);
      if (ruleButton == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.tv_continuous_days;
      TextView tvContinuousDays = ViewBindings.findChildViewById(rootView, id);
      if (tvContinuousDays == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.task_recycler;
      RecyclerView taskRecycler = ViewBindings.findChildViewById(rootView, id);
      if (taskRecycler == null) {
        break missingId;
      }

      id = R.id.journal_recycler;
      RecyclerView journalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (journalRecycler == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here.
      return new RewardPointBinding((LinearLayout) rootView, tvPoints, ruleButton, tvMonth, calendarView, tvContinuousDays, bannerLayout, taskRecycler, journalRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
