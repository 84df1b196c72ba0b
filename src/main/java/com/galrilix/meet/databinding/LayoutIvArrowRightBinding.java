/*
 * View binding for a FrameLayout root that must contain an ImageView with the id iv_arrow_right.
 * bind looks the image up under the given root, casts the root to FrameLayout and wraps it, or
 * throws naming the missing id. The constructor keeps only the root, so getRoot is the one
 * accessor.
 */
package com.galrilix.meet.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrilix.meet.R;

public final class LayoutIvArrowRightBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private LayoutIvArrowRightBinding(@NonNull FrameLayout rootView, @NonNull ImageView arrow) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutIvArrowRightBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup breaks out of this labeled block to the shared error path below, where
        // id still holds the id that was not found.
        missingId: {
            id = R.id.iv_arrow_right;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            return new LayoutIvArrowRightBinding((FrameLayout) rootView, arrow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
