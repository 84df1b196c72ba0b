/*
 * Binds the set-price dialog: an edit field, an alert line, title and label texts, and OK and
 * reset-default labels. bind looks each one up below the given root in field order, casts the root
 * to FrameLayout, and returns the binding only when all six are present. Otherwise it throws a
 * NullPointerException naming the first missing id. getRoot returns the root passed to bind, and
 * the private constructor only stores the views.
 */
package com.evtevex.utils.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtevex.utils.R;

/** View binding for layout/dialog_set_chat_price.xml (root FrameLayout). */
public final class DialogSetChatPriceBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The only EditText in this binding; every other child is a TextView.
     */
    @NonNull
    public final EditText editText;

    @NonNull
    public final TextView tvAlert;

    @NonNull
    public final TextView tvLabelContent;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvResetDefault;

    @NonNull
    public final TextView tvTitleContent;

    private DialogSetChatPriceBinding(@NonNull FrameLayout rootView,
            @NonNull EditText editText,
            @NonNull TextView tvAlert,
            @NonNull TextView tvLabelContent,
            @NonNull TextView tvOk,
            @NonNull TextView tvResetDefault,
            @NonNull TextView tvTitleContent) {
        this.rootView = rootView;
        this.editText = editText;
        this.tvAlert = tvAlert;
        this.tvLabelContent = tvLabelContent;
        this.tvOk = tvOk;
        this.tvResetDefault = tvResetDefault;
        this.tvTitleContent = tvTitleContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSetChatPriceBinding bind(@NonNull View rootView) {
        // Each lookup breaks out on the first missing view; id then names it in the exception.
        int id;
        missingId: {
            id = R.id.edit_text;
            // If a view with this id is not an EditText, this assignment throws ClassCastException
            // rather than breaking out.
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.tv_alert;
            TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
            if (tvAlert == null) {
                break missingId;
            }

            id = R.id.tv_label_content;
            TextView tvLabelContent = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelContent == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_reset_default;
            TextView tvResetDefault = ViewBindings.findChildViewById(rootView, id);
            if (tvResetDefault == null) {
                break missingId;
            }

            id = R.id.tv_title_content;
            TextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleContent == null) {
                break missingId;
            }

            // All six lookups passed. The FrameLayout cast is the last check and throws if the
            // layout's root is of another type.
            return new DialogSetChatPriceBinding((FrameLayout) rootView,
                    editText,
                    tvAlert,
                    tvLabelContent,
                    tvOk,
                    tvResetDefault,
                    tvTitleContent);
        }
        // Example: with tv_alert absent, id still holds R.id.tv_alert, so the message ends with
        // that view's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
