/*
 * Inflates chat_fragment.xml without a parent, and keeps its root along with the chat layout found
 * by id.
 */
package com.tencent.qcloud.meet_tim.databinding;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.meet_tim.R;
import com.tencent.qcloud.meet_tim.uikit.modules.chat.ChatLayout;

/** View binding for layout/chat_fragment.xml (root RelativeLayout). */
public final class ChatFragmentBinding implements ViewBinding {
    private final RelativeLayout rootView;
    public final ChatLayout chatLayout;

    private ChatFragmentBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        // The lookup happens once, at construction, so the layout must contain R.id.chat_layout.
        this.chatLayout = rootView.findViewById(R.id.chat_layout);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ChatFragmentBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, the layout's own root is returned, and it must be a
        // RelativeLayout or the cast fails.
        return new ChatFragmentBinding((RelativeLayout) inflater.inflate(R.layout.chat_fragment, null, false));
    }
}
