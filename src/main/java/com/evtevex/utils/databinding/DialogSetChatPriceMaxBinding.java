/*
 * Binds the price-limit dialog's two actions, OK and reset-default. bind finds both below the
 * given root, casts the root to FrameLayout and returns the binding, or throws a
 * NullPointerException naming the first of the two that is missing.
 */
package com.evtevex.utils.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtevex.utils.R;

/** View binding for layout/dialog_set_chat_price_max.xml (root FrameLayout). */
public final class DialogSetChatPriceMaxBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvResetDefault;

    private DialogSetChatPriceMaxBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvOk,
            @NonNull TextView tvResetDefault) {
        this.rootView = rootView;
        this.tvOk = tvOk;
        this.tvResetDefault = tvResetDefault;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSetChatPriceMaxBinding bind(@NonNull View rootView) {
        // Each lookup breaks out on the first missing view; id then names it in the exception.
        int id;
        missingId: {
            id = R.id.tv_ok;
            // The result is cast to TextView on assignment, so a non-TextView with this id throws
            // ClassCastException.
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_reset_default;
            TextView tvResetDefault = ViewBindings.findChildViewById(rootView, id);
            if (tvResetDefault == null) {
                break missingId;
            }

            // Both views exist here, but a root that is not a FrameLayout still throws
            // ClassCastException on this cast.
            return new DialogSetChatPriceMaxBinding((FrameLayout) rootView, tvOk, tvResetDefault);
        }
        // If tv_ok is missing, id is still R.id.tv_ok and tv_reset_default is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
