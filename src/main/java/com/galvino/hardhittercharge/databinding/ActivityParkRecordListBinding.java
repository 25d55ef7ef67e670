/*
 * Binds the parking-record list layout R.layout.activity_park_record_list to typed references: a
 * RecyclerView, a SmartRefreshLayout and the TextView stored as emptyView. inflate builds the tree
 * and passes its root to bind. bind finds the three children in order and builds the binding, or
 * throws naming the first missing ID. contentLayout and getRoot return the same root.
 */
package com.galvino.hardhittercharge.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.MessageFormat;

/**
 * 泊车记录列表
 */
public final class ActivityParkRecordListBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootLayout;
	/**
	 * The root view itself, aliased in bind rather than looked up.
	 */
	@NonNull
	public final ConstraintLayout contentLayout;
	/**
	 * Found under R.id.iv_empty but cast to TextView, so that ID must be on a TextView or
	 * subclass.
	 */
	@NonNull
	public final TextView emptyView;
	@NonNull
	public final RecyclerView recordList;
	/**
	 * Type comes from the com.scwang SmartRefresh library; the view at R.id.smart_refresh_layout
	 * must be that class or a subclass.
	 */
	@NonNull
	public final SmartRefreshLayout smartRefreshLayout;

	private ActivityParkRecordListBinding(@NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout contentLayout,
			@NonNull TextView emptyView,
			@NonNull RecyclerView recordList,
			@NonNull SmartRefreshLayout smartRefreshLayout) {
		this.rootLayout = rootView;
		this.contentLayout = contentLayout;
		this.emptyView = emptyView;
		this.recordList = recordList;
		this.smartRefreshLayout = smartRefreshLayout;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static ActivityParkRecordListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityParkRecordListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflates detached so that the root is returned; attachment, if requested, needs a
		// non-null parent.
		final View root = inflater.inflate(R.layout.activity_park_record_list, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@SuppressLint("ResourceType")
	@NonNull
	public static ActivityParkRecordListBinding bind(@NonNull View view) {
		// A root that is not a ConstraintLayout fails here before any lookup.
		final ConstraintLayout rootView = (ConstraintLayout) view;
		int id;
		// The first null lookup breaks out with id set to that view's ID.
		missingId: {
		final ConstraintLayout contentLayout = rootView;
		id = R.id.iv_empty;
		final TextView emptyView = (TextView) ViewBindings.findChildViewById(view, id);
		if (emptyView == null) {
			break missingId;
		}

		id = R.id.record_list;
		final RecyclerView recordList = (RecyclerView) ViewBindings.findChildViewById(view, id);
		if (recordList == null) {
			break missingId;
		}

		id = R.id.smart_refresh_layout;
		final SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, id);
		if (smartRefreshLayout == null) {
			break missingId;
		}

		return new ActivityParkRecordListBinding(rootView, contentLayout, emptyView, recordList,
				smartRefreshLayout);
		}
		// Builds the message from the resource name, for example <package>:id/record_list.
		final String missingId = view.getResources().getResourceName(id);
		throw new NullPointerException(MessageFormat.format("Missing required view with ID: {0}",
				missingId));
	}
}
