/*
 * Binds the gift prompt shown in a chat: title and content text, a gift image, and gift and
 * hang-up labels. bind finds the five views below the given root in field order, casts the root to
 * FrameLayout, and returns the binding only when every one exists. The first missing id ends in a
 * NullPointerException carrying its resource name. The private constructor only stores the views,
 * and getRoot returns the root.
 */
package com.evtevex.utils.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtevex.utils.R;

/** View binding for layout/view_send_gift_with_chat.xml (root FrameLayout). */
public final class ViewSendGiftWithChatBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView containerContent;

    @NonNull
    public final TextView containerTitle;

    /**
     * The one ImageView here; every other child field is a TextView.
     */
    @NonNull
    public final ImageView giftImg;

    @NonNull
    public final TextView llGift;

    @NonNull
    public final TextView llHangup;

    private ViewSendGiftWithChatBinding(@NonNull FrameLayout rootView,
            @NonNull TextView containerContent,
            @NonNull TextView containerTitle,
            @NonNull ImageView giftImg,
            @NonNull TextView llGift,
            @NonNull TextView llHangup) {
        this.rootView = rootView;
        this.containerContent = containerContent;
        this.containerTitle = containerTitle;
        this.giftImg = giftImg;
        this.llGift = llGift;
        this.llHangup = llHangup;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSendGiftWithChatBinding bind(@NonNull View rootView) {
        // Each lookup breaks out on the first missing view; id then names it in the exception.
        int id;
        missingId: {
            id = R.id.container_content;
            TextView containerContent = ViewBindings.findChildViewById(rootView, id);
            if (containerContent == null) {
                break missingId;
            }

            id = R.id.container_title;
            TextView containerTitle = ViewBindings.findChildViewById(rootView, id);
            if (containerTitle == null) {
                break missingId;
            }

            id = R.id.gift_img;
            // A gift_img view of another type makes this assignment throw ClassCastException, not
            // a break to the missing-id path.
            ImageView giftImg = ViewBindings.findChildViewById(rootView, id);
            if (giftImg == null) {
                break missingId;
            }

            id = R.id.ll_gift;
            TextView llGift = ViewBindings.findChildViewById(rootView, id);
            if (llGift == null) {
                break missingId;
            }

            id = R.id.ll_hangup;
            TextView llHangup = ViewBindings.findChildViewById(rootView, id);
            if (llHangup == null) {
                break missingId;
            }

            // Only reached with all five views found, so every public field is non-null.
            return new ViewSendGiftWithChatBinding((FrameLayout) rootView,
                    containerContent,
                    containerTitle,
                    giftImg,
                    llGift,
                    llHangup);
        }
        // Example: with only ll_hangup absent, the four earlier lookups pass and id names
        // ll_hangup in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
