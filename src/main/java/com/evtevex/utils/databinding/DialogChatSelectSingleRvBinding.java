/*
 * Binds the chat-price dialog's views: bind looks up a price row, three price labels and a list
 * below the given root, and builds the binding only once every lookup succeeds. The root is cast
 * to LinearLayout, so a root of another type throws ClassCastException. The constructor is
 * private, so other classes get instances through bind. getRoot returns that same root.
 */
package com.evtevex.utils.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtevex.utils.R;

/** View binding for layout/dialog_chat_select_single_rv.xml (root LinearLayout). */
public final class DialogChatSelectSingleRvBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentPrice;

    @NonNull
    public final TextView rlAudioPrice;

    @NonNull
    public final TextView rlMsgPrice;

    @NonNull
    public final TextView rlVoicePrice;

    @NonNull
    public final RecyclerView rv;

    private DialogChatSelectSingleRvBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentPrice,
            @NonNull TextView rlAudioPrice,
            @NonNull TextView rlMsgPrice,
            @NonNull TextView rlVoicePrice,
            @NonNull RecyclerView rv) {
        this.rootView = rootView;
        this.contentPrice = contentPrice;
        this.rlAudioPrice = rlAudioPrice;
        this.rlMsgPrice = rlMsgPrice;
        this.rlVoicePrice = rlVoicePrice;
        this.rv = rv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChatSelectSingleRvBinding bind(@NonNull View rootView) {
        // Each lookup breaks out on the first missing view; id then names it in the exception.
        int id;
        missingId: {
            id = R.id.content_price;
            // findChildViewById searches the root's children, not the root itself. The assignment
            // casts the result, so a view with this id but of another type throws
            // ClassCastException.
            LinearLayout contentPrice = ViewBindings.findChildViewById(rootView, id);
            if (contentPrice == null) {
                break missingId;
            }

            id = R.id.rl_audio_price;
            TextView rlAudioPrice = ViewBindings.findChildViewById(rootView, id);
            if (rlAudioPrice == null) {
                break missingId;
            }

            id = R.id.rl_msg_price;
            TextView rlMsgPrice = ViewBindings.findChildViewById(rootView, id);
            if (rlMsgPrice == null) {
                break missingId;
            }

            id = R.id.rl_voice_price;
            TextView rlVoicePrice = ViewBindings.findChildViewById(rootView, id);
            if (rlVoicePrice == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // Reached only after all five views were found, so no field is ever null.
            return new DialogChatSelectSingleRvBinding((LinearLayout) rootView,
                    contentPrice,
                    rlAudioPrice,
                    rlMsgPrice,
                    rlVoicePrice,
                    rv);
        }
        // The id still set names the first view that was missing, for example rv when the other
        // four exist. getResourceName turns it into a full name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
