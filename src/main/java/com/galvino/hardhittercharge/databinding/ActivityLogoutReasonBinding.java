/*
 * Binds the logout-reason layout R.layout.activity_logout_reason to typed view references. Either
 * inflate overload inflates that layout and hands the root to bind. bind looks up every required
 * child by ID and passes them all to the private constructor. A binding therefore exists only when
 * all seventeen child lookups succeeded; otherwise bind throws an exception naming the first ID it
 * could not find. getRoot and contentLayout both expose the same root ConstraintLayout.
 */
package com.galvino.hardhittercharge.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

import java.text.MessageFormat;

/**
 * 注销原因
 */
public final class ActivityLogoutReasonBinding implements ViewBinding {
	/**
	 * Returned by getRoot; it is the same object stored in contentLayout.
	 */
	@NonNull
	private final ConstraintLayout rootLayout;
	/**
	 * Not looked up by ID: bind assigns it the root view itself, so it is identical to getRoot().
	 */
	@NonNull
	public final ConstraintLayout contentLayout;
	/**
	 * Found under R.id.add_reason_select_type; the field name does not match the resource name.
	 */
	@NonNull
	public final RadioGroup reasonSelectTypeGroup;
	@NonNull
	public final ImageView deleteImage;
	/**
	 * Found under R.id.feedback_contact_information_input_textView; several fields here drop the
	 * feedback_ prefix of their resource IDs, so search by ID when editing the layout.
	 */
	@NonNull
	public final EditText contactInformationInput;
	@NonNull
	public final TextView contactInformationTitle;
	@NonNull
	public final TextView imageTextView;
	@NonNull
	public final ImageView imagesLeftImage;
	@NonNull
	public final EditText questionInput;
	@NonNull
	public final TextView questionTextStatistics;
	@NonNull
	public final TextView feedbackTitleView;
	@NonNull
	public final TextView logoutReasonTitleView;
	@NonNull
	public final TextView logoutReasonValueAView;
	@NonNull
	public final TextView logoutReasonValueBView;
	@NonNull
	public final TextView logoutReasonValueCView;
	@NonNull
	public final Button nextButton;
	/**
	 * The three radio buttons are looked up by their own IDs (reason_select_type_mine, _outside
	 * and _public), separately from the group field.
	 */
	@NonNull
	public final RadioButton reasonSelectMineRadio;
	@NonNull
	public final RadioButton reasonSelectOutsideRadio;
	@NonNull
	public final RadioButton reasonSelectPublicRadio;

	/**
	 * Private so that instances come only from bind, after every argument has been found;
	 * arguments arrive in the same order as the fields.
	 */
	private ActivityLogoutReasonBinding(@NonNull ConstraintLayout rootView,
			@NonNull ConstraintLayout contentLayout,
			@NonNull RadioGroup reasonSelectTypeGroup,
			@NonNull ImageView deleteImage,
			@NonNull EditText contactInformationInput,
			@NonNull TextView contactInformationTitle,
			@NonNull TextView imageTextView,
			@NonNull ImageView imagesLeftImage,
			@NonNull EditText questionInput,
			@NonNull TextView questionTextStatistics,
			@NonNull TextView feedbackTitleView,
			@NonNull TextView logoutReasonTitleView,
			@NonNull TextView logoutReasonValueAView,
			@NonNull TextView logoutReasonValueBView,
			@NonNull TextView logoutReasonValueCView,
			@NonNull Button nextButton,
			@NonNull RadioButton reasonSelectMineRadio,
			@NonNull RadioButton reasonSelectOutsideRadio,
			@NonNull RadioButton reasonSelectPublicRadio) {
		this.rootLayout = rootView;
		this.contentLayout = contentLayout;
		this.reasonSelectTypeGroup = reasonSelectTypeGroup;
		this.deleteImage = deleteImage;
		this.contactInformationInput = contactInformationInput;
		this.contactInformationTitle = contactInformationTitle;
		this.imageTextView = imageTextView;
		this.imagesLeftImage = imagesLeftImage;
		this.questionInput = questionInput;
		this.questionTextStatistics = questionTextStatistics;
		this.feedbackTitleView = feedbackTitleView;
		this.logoutReasonTitleView = logoutReasonTitleView;
		this.logoutReasonValueAView = logoutReasonValueAView;
		this.logoutReasonValueBView = logoutReasonValueBView;
		this.logoutReasonValueCView = logoutReasonValueCView;
		this.nextButton = nextButton;
		this.reasonSelectMineRadio = reasonSelectMineRadio;
		this.reasonSelectOutsideRadio = reasonSelectOutsideRadio;
		this.reasonSelectPublicRadio = reasonSelectPublicRadio;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootLayout;
	}

	/**
	 * Passes no parent, so the inflated root receives no layout parameters from a container.
	 */
	@NonNull
	public static ActivityLogoutReasonBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityLogoutReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Always passes false for attachment and attaches manually below, so the inflater returns
		// the layout root rather than parent; a non-null parent still supplies the root's layout
		// parameters.
		final View root = inflater.inflate(R.layout.activity_logout_reason, parent, false);
		if (attachToParent) {
			// Needs a non-null parent when attachToParent is true. Attachment happens before bind,
			// so the view is already in parent if bind then throws.
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Resolves each child in a fixed order inside the labeled block missingId, and the first null
	 * lookup breaks out with id still holding that view's ID. A view that exists under an ID but
	 * has another class fails its cast with ClassCastException instead.
	 */
	@SuppressLint("ResourceType")
	@NonNull
	public static ActivityLogoutReasonBinding bind(@NonNull View view) {
		// The passed view must itself be a ConstraintLayout; otherwise this cast throws before any
		// lookup runs.
		final ConstraintLayout rootView = (ConstraintLayout) view;
		// Reassigned before each lookup so that after a break it holds exactly the ID that was
		// missing.
		int id;
		missingId: {
		// The root is aliased rather than looked up, so this step can never cause a break.
		final ConstraintLayout contentLayout = rootView;
		// Lookup order decides which ID is reported when several are absent. For example, if both
		// delete_img and next_button are missing, the message names delete_img because it is
		// checked first.
		id = R.id.add_reason_select_type;
		final RadioGroup reasonSelectTypeGroup = (RadioGroup) ViewBindings.findChildViewById(view, id);
		if (reasonSelectTypeGroup == null) {
			break missingId;
		}

		id = R.id.delete_img;
		final ImageView deleteImage = (ImageView) ViewBindings.findChildViewById(view, id);
		if (deleteImage == null) {
			break missingId;
		}

		id = R.id.feedback_contact_information_input_textView;
		final EditText contactInformationInput = (EditText) ViewBindings.findChildViewById(view, id);
		if (contactInformationInput == null) {
			break missingId;
		}

		id = R.id.feedback_contact_information_title_view;
		final TextView contactInformationTitle = (TextView) ViewBindings.findChildViewById(view, id);
		if (contactInformationTitle == null) {
			break missingId;
		}

		id = R.id.feedback_image_text_view;
		final TextView imageTextView = (TextView) ViewBindings.findChildViewById(view, id);
		if (imageTextView == null) {
			break missingId;
		}

		id = R.id.feedback_images_left;
		final ImageView imagesLeftImage = (ImageView) ViewBindings.findChildViewById(view, id);
		if (imagesLeftImage == null) {
			break missingId;
		}

		id = R.id.feedback_question_input_textView;
		final EditText questionInput = (EditText) ViewBindings.findChildViewById(view, id);
		if (questionInput == null) {
			break missingId;
		}

		id = R.id.feedback_question_text_statistics;
		final TextView questionTextStatistics = (TextView) ViewBindings.findChildViewById(view, id);
		if (questionTextStatistics == null) {
			break missingId;
		}

		id = R.id.feedback_title_text_view;
		final TextView feedbackTitleView = (TextView) ViewBindings.findChildViewById(view, id);
		if (feedbackTitleView == null) {
			break missingId;
		}

		id = R.id.logout_reason_title_text_view;
		final TextView logoutReasonTitleView = (TextView) ViewBindings.findChildViewById(view, id);
		if (logoutReasonTitleView == null) {
			break missingId;
		}

		id = R.id.logout_reason_title_value_a_text_view;
		final TextView logoutReasonValueAView = (TextView) ViewBindings.findChildViewById(view, id);
		if (logoutReasonValueAView == null) {
			break missingId;
		}

		id = R.id.logout_reason_title_value_b_text_view;
		final TextView logoutReasonValueBView = (TextView) ViewBindings.findChildViewById(view, id);
		if (logoutReasonValueBView == null) {
			break missingId;
		}

		id = R.id.logout_reason_title_value_c_text_view;
		final TextView logoutReasonValueCView = (TextView) ViewBindings.findChildViewById(view, id);
		if (logoutReasonValueCView == null) {
			break missingId;
		}

		id = R.id.next_button;
		final Button nextButton = (Button) ViewBindings.findChildViewById(view, id);
		if (nextButton == null) {
			break missingId;
		}

		id = R.id.reason_select_type_mine;
		final RadioButton reasonSelectMineRadio = (RadioButton) ViewBindings.findChildViewById(view, id);
		if (reasonSelectMineRadio == null) {
			break missingId;
		}

		id = R.id.reason_select_type_outside;
		final RadioButton reasonSelectOutsideRadio = (RadioButton) ViewBindings.findChildViewById(view, id);
		if (reasonSelectOutsideRadio == null) {
			break missingId;
		}

		id = R.id.reason_select_type_public;
		final RadioButton reasonSelectPublicRadio = (RadioButton) ViewBindings.findChildViewById(view, id);
		if (reasonSelectPublicRadio == null) {
			break missingId;
		}

		// Reached only after all seventeen child lookups returned non-null views.
		return new ActivityLogoutReasonBinding(rootView, contentLayout, reasonSelectTypeGroup,
				deleteImage, contactInformationInput, contactInformationTitle,
				imageTextView, imagesLeftImage, questionInput,
				questionTextStatistics, feedbackTitleView, logoutReasonTitleView,
				logoutReasonValueAView, logoutReasonValueBView, logoutReasonValueCView,
				nextButton, reasonSelectMineRadio, reasonSelectOutsideRadio,
				reasonSelectPublicRadio);
		}
		// Turns the int ID into its full resource name of the form package:type/entry. If the ID
		// is unknown to the resources, getResourceName throws Resources.NotFoundException.
		final String missingId = view.getResources().getResourceName(id);
		// For a missing next_button, the message reads "Missing required view with ID:
		// <package>:id/next_button".
		throw new NullPointerException(MessageFormat.format("Missing required view with ID: {0}",
				missingId));
	}
}
