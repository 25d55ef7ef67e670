/*
 * Gives typed access to the six child views of the activity_put_verifiction layout, whose root is
 * a RelativeLayout. inflate builds the tree and always delegates to bind. bind resolves each view
 * by id in alphabetical order of id name and either returns an instance with every field set or
 * throws, naming the first id it could not resolve.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galvino.hardhittercharge.R;

/**
 * Only bind can construct an instance, so every view field is non-null once a binding exists.
 */
public final class ActivityPutVerifictionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Set from the same cast of rootView as the private field, so it is the same object that
     * getRoot returns.
     */
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final Button completeBtn;

    @NonNull
    public final Button getVefBtn;

    @NonNull
    public final LinearLayout numCon;

    @NonNull
    public final TextView phoneNumVrf;

    @NonNull
    public final LinearLayout vefIptCon;

    @NonNull
    public final EditText vrfCodeEt;

    /**
     * The views are assigned positionally, so bind must pass them in exactly this parameter order.
     */
    private ActivityPutVerifictionBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout root, @NonNull Button completeBtn, @NonNull Button getVefBtn,
            @NonNull LinearLayout numCon, @NonNull TextView phoneNumVrf,
            @NonNull LinearLayout vefIptCon, @NonNull EditText vrfCodeEt) {
        this.rootView = rootView;
        this.root = root;
        this.completeBtn = completeBtn;
        this.getVefBtn = getVefBtn;
        this.numCon = numCon;
        this.phoneNumVrf = phoneNumVrf;
        this.vefIptCon = vefIptCon;
        this.vrfCodeEt = vrfCodeEt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPutVerifictionBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater cannot derive layout params for the root from its layout
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPutVerifictionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout root itself; asking
        // the inflater to attach would return the parent, which bind cannot cast to
        // RelativeLayout.
        View root = inflater.inflate(R.layout.activity_put_verifiction, parent, false);
        // A true attachToParent with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPutVerifictionBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by resource name.
        int id;
        // Each null lookup exits this block early, so only a full set of views reaches the
        // constructor.
        missingId: {
            // Any root that is not a RelativeLayout fails here with ClassCastException before any
            // id is checked.
            RelativeLayout root = (RelativeLayout) rootView;

            id = R.id.complete_btn;
            Button completeBtn = ViewBindings.findChildViewById(rootView, id);
            if (completeBtn == null) {
                break missingId;
            }

            id = R.id.get_vef_btn;
            Button getVefBtn = ViewBindings.findChildViewById(rootView, id);
            if (getVefBtn == null) {
                break missingId;
            }

            id = R.id.num_con;
            LinearLayout numCon = ViewBindings.findChildViewById(rootView, id);
            if (numCon == null) {
                break missingId;
            }

            id = R.id.phone_num_vrf;
            TextView phoneNumVrf = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumVrf == null) {
                break missingId;
            }

            id = R.id.vef_ipt_con;
            LinearLayout vefIptCon = ViewBindings.findChildViewById(rootView, id);
            if (vefIptCon == null) {
                break missingId;
            }

            id = R.id.vrf_code_et;
            // Declared as EditText, so a view with this id must be an EditText or a subclass, or
            // the generic lookup's cast throws ClassCastException.
            EditText vrfCodeEt = ViewBindings.findChildViewById(rootView, id);
            if (vrfCodeEt == null) {
                break missingId;
            }

            // The same rootView object fills both root slots.
            return new ActivityPutVerifictionBinding((RelativeLayout) rootView, root, completeBtn,
                    getVefBtn, numCon, phoneNumVrf, vefIptCon, vrfCodeEt);
        }
        // Example: if complete_btn and get_vef_btn resolve but num_con does not, id is
        // R.id.num_con and the message ends in that id's resource name, the later three ids going
        // unchecked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
