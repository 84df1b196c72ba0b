/*
 * A view binding for the action-row fragment. inflate builds the layout, the constructor finds the
 * RecyclerView, and getRoot hands the root back for the fragment to show.
 */
package com.tencent.qcloud.meet_tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.meet_tim.uikit.R;

/** View binding for layout/im_chat_inputsecondline_fragment.xml (root ConstraintLayout); tfl is the action row. */
public final class ImChatInputsecondlineFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final RecyclerView tfl;

    private ImChatInputsecondlineFragmentBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.tfl = rootView.findViewById(R.id.tfl);
        // With five columns, the first five entries fill the first row and a sixth starts a second
        // row.
        tfl.setLayoutManager(new GridLayoutManager(rootView.getContext(), 5));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ImChatInputsecondlineFragmentBinding inflate(LayoutInflater inflater) {
        // The view is inflated with no parent and not attached, so it gets no layout params from a
        // container. The cast holds only while the layout's root is a ConstraintLayout.
        return new ImChatInputsecondlineFragmentBinding((ConstraintLayout) inflater.inflate(R.layout.im_chat_inputsecondline_fragment, null, false));
    }
}
