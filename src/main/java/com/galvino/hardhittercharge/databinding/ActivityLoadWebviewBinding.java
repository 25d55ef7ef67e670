/*
 * Binds the image, web view, PDF view and image container of the activity_load_webview layout to
 * typed fields. inflate builds the tree and calls bind, which looks up the four children by id and
 * throws on the first one absent, so a returned binding holds all four.
 */
package com.galvino.hardhittercharge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.galvino.hardhittercharge.R;

import wendu.dsbridge.DWebView;

public final class ActivityLoadWebviewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RelativeLayout imageLayout;

    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final DWebView webView;

    /**
     * The parameter order here (image, web view, PDF view, image container) differs from the field
     * declaration order. Callers must follow this list, not the field order; bind does.
     */
    private ActivityLoadWebviewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootLayout,
            @NonNull ImageView imageView,
            @NonNull DWebView webView, @NonNull PDFView pdfView,
            @NonNull RelativeLayout imageLayout) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.webView = webView;
        this.pdfView = pdfView;
        this.imageLayout = imageLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoadWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoadWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_load_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoadWebviewBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id for the error message.
        int id;
        missingId: {
            // The root must be a RelativeLayout, or this cast throws before any lookup.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = R.id.image;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.load_webview;
            // DWebView and PDFView come from third-party widget libraries, so the layout must
            // declare these classes or subclasses under these ids, or the assignment throws
            // ClassCastException.
            DWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.pdfview;
            PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            id = R.id.rl_image;
            RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
            if (imageLayout == null) {
                break missingId;
            }

            // rootLayout fills both the private root and the public field, so getRoot() and
            // rootLayout return one object.
            return new ActivityLoadWebviewBinding(rootLayout, rootLayout, imageView, webView,
                    pdfView, imageLayout);
        }
        // Only the first missing id in lookup order is reported. For example, with both pdfview
        // and rl_image absent, the message names pdfview and rl_image is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
