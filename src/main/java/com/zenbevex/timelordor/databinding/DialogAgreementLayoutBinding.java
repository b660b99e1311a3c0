/*
 * Binds the agreement dialog's accept, content and exit text views to typed fields under its
 * rounded linear root. inflate creates the tree from the layout resource, adds it to the parent
 * only when asked, and hands the root to bind. bind checks the three views in the order accept,
 * content, exit. The first absent view stops the lookup, and the error names only that id even if
 * later views are also missing.
 */
package com.zenbevex.timelordor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.roundview.RoundLinearLayout;
import com.zenbevex.timelordor.R;

public final class DialogAgreementLayoutBinding implements ViewBinding {
    private final RoundLinearLayout rootView;

    public final TextView agreementAccept;

    public final TextView agreementContent;

    public final TextView agreementExit;

    private DialogAgreementLayoutBinding(RoundLinearLayout rootView, TextView agreementAccept,
            TextView agreementContent, TextView agreementExit) {
        this.rootView = rootView;
        this.agreementAccept = agreementAccept;
        this.agreementContent = agreementContent;
        this.agreementExit = agreementExit;
    }

    @Override
    public RoundLinearLayout getRoot() {
        return rootView;
    }

    public static DialogAgreementLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogAgreementLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never told to attach, so the parent only supplies layout parameters;
        // addView below attaches the root when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_agreement_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogAgreementLayoutBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // For example, if agreement_content is missing, id is left at agreement_content. The break
        // skips the exit lookup and the constructor, and the throw reports that name.
        missingId: {
            id = R.id.agreement_accept;
            TextView agreementAccept = ViewBindings.findChildViewById(rootView, id);
            if (agreementAccept == null) {
                break missingId;
            }

            id = R.id.agreement_content;
            TextView agreementContent = ViewBindings.findChildViewById(rootView, id);
            if (agreementContent == null) {
                break missingId;
            }

            id = R.id.agreement_exit;
            TextView agreementExit = ViewBindings.findChildViewById(rootView, id);
            if (agreementExit == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RoundLinearLayout, or it throws
            // ClassCastException.
            return new DialogAgreementLayoutBinding((RoundLinearLayout) rootView, agreementAccept,
                    agreementContent, agreementExit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
