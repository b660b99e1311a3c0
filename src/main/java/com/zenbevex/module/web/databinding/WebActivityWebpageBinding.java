/*
 * Gives typed access to the title bar and web view of the web page layout. Either inflate overload
 * builds the view tree from the layout and passes its root to bind. bind looks up both children by
 * id and wraps them with the root, so a built binding never holds a null view. A tree that lacks
 * either id ends in an exception that names the missing one.
 */
package com.zenbevex.module.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenbevex.biz.widget.TitleBar;
import com.zenbevex.module.web.BaseWebView;
import com.zenbevex.module.web.R;

public final class WebActivityWebpageBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TitleBar titleBar;

    public final BaseWebView webView;

    private WebActivityWebpageBinding(ConstraintLayout rootView, TitleBar titleBar,
            BaseWebView webView) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static WebActivityWebpageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebActivityWebpageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent without attaching lets the inflater take layout parameters from it.
        // Attaching, when asked, is done by hand below, so parent must not be null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.web_activity_webpage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WebActivityWebpageBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // Any failed lookup breaks out of this block and skips the constructor, so the throw below
        // always sees id set to the view that was missing.
        missingId: {
            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.webView;
            BaseWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout, or it throws
            // ClassCastException.
            return new WebActivityWebpageBinding((ConstraintLayout) rootView, titleBar, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
