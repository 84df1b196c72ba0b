/*
 * Binds the paid-chat card's content text and gift label. bind finds both below the given root,
 * casts the root to FrameLayout and returns the binding, or throws a NullPointerException naming
 * the first missing id.
 */
package com.evtevex.utils.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtevex.utils.R;

/** View binding for layout/view_charge_chat_card.xml (root FrameLayout). */
public final class ViewChargeChatCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView containerContent;

    @NonNull
    public final TextView llGift;

    private ViewChargeChatCardBinding(@NonNull FrameLayout rootView,
            @NonNull TextView containerContent,
            @NonNull TextView llGift) {
        this.rootView = rootView;
        this.containerContent = containerContent;
        this.llGift = llGift;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewChargeChatCardBinding bind(@NonNull View rootView) {
        // Each lookup breaks out on the first missing view; id then names it in the exception.
        int id;
        missingId: {
            id = R.id.container_content;
            // findChildViewById looks among the root's descendants, not at the root itself, so the
            // root's own id never matches.
            TextView containerContent = ViewBindings.findChildViewById(rootView, id);
            if (containerContent == null) {
                break missingId;
            }

            id = R.id.ll_gift;
            TextView llGift = ViewBindings.findChildViewById(rootView, id);
            if (llGift == null) {
                break missingId;
            }

            // Reached only with both views found. The FrameLayout cast throws if the layout's root
            // is another type.
            return new ViewChargeChatCardBinding((FrameLayout) rootView, containerContent, llGift);
        }
        // id holds container_content when that view is missing, otherwise ll_gift.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
