/*
 * Binds a titled confirm dialog's title, two content lines, and OK and cancel labels. bind finds
 * each below the given root, casts the root to FrameLayout and returns a binding only when all
 * five exist. Missing views end in a NullPointerException naming the first absent id, checked in
 * the order cancel, content1, content2, ok, title. Fields are final and set once in the private
 * constructor.
 */
package com.evtevex.utils.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtevex.utils.R;

/** View binding for layout/dialog_common_ok_or_cancel_hastitle.xml (root FrameLayout). */
public final class DialogCommonOkOrCancelHastitleBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvContent1;

    @NonNull
    public final TextView tvContent2;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvTitle;

    private DialogCommonOkOrCancelHastitleBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvCancel,
            @NonNull TextView tvContent1,
            @NonNull TextView tvContent2,
            @NonNull TextView tvOk,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.tvOk = tvOk;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCommonOkOrCancelHastitleBinding bind(@NonNull View rootView) {
        // Each lookup breaks out on the first missing view; id then names it in the exception.
        int id;
        missingId: {
            id = R.id.tv_cancel;
            // A view found with this id but of another type fails the implicit cast on this
            // assignment with ClassCastException.
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_content1;
            TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent1 == null) {
                break missingId;
            }

            id = R.id.tv_content2;
            TextView tvContent2 = ViewBindings.findChildViewById(rootView, id);
            if (tvContent2 == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // A root that is not a FrameLayout throws ClassCastException here, after every child
            // was found.
            return new DialogCommonOkOrCancelHastitleBinding((FrameLayout) rootView,
                    tvCancel,
                    tvContent1,
                    tvContent2,
                    tvOk,
                    tvTitle);
        }
        // If the id has no resource name, getResourceName throws Resources.NotFoundException
        // before this message is built.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
