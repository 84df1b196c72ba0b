// Stand-in for DialogPlus (com.orhanobut:dialogplus 1.11), under its real names: a plain overlay
// dialog. show() attaches an outer container (R.id.dialogplus_outmost_container) to the activity's
// android.R.id.content view, holding a dim overlay and the content container
// (R.id.dialogplus_content_container) at the builder's gravity; dismiss() removes it at once and
// tells the dismiss listener once.
// The served com.orhanobut:dialogplus 1.11 builds here (aapt 1 takes its resources) but behaves
// otherwise: it dismisses only after its out-animation and a post, and takes an outside tap as a
// touch on the outer container, so the dialog queue and three tests of the suite fail with it.
package com.orhanobut.dialogplus;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.evtevex.utils.R;

public class DialogPlus {
    private final DialogPlusBuilder builder;
    private final Activity activity;
    private final FrameLayout outMost;
    private final View contentView;
    private boolean dismissed;

    public static DialogPlusBuilder newDialog(Context context) {
        return new DialogPlusBuilder(context);
    }

    DialogPlus(DialogPlusBuilder b) {
        builder = b;
        activity = findActivity(b.context);
        outMost = new FrameLayout(activity);
        outMost.setId(R.id.dialogplus_outmost_container);
        FrameLayout.LayoutParams outParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        outParams.setMargins(b.outMostMargin[0], b.outMostMargin[1], b.outMostMargin[2], b.outMostMargin[3]);
        outMost.setLayoutParams(outParams);

        View overlay = new View(activity);
        if (b.overlayBackgroundRes != 0) {
            overlay.setBackgroundResource(b.overlayBackgroundRes);
        } else {
            overlay.setBackgroundColor(Color.parseColor("#60000000"));
        }
        overlay.setOnClickListener(v -> {
            if (builder.cancelable) {
                dismiss();
            }
        });
        outMost.addView(overlay, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        FrameLayout content = new FrameLayout(activity);
        content.setId(R.id.dialogplus_content_container);
        content.setClickable(true); // taps on the content never reach the overlay
        if (b.contentBackgroundRes != 0) {
            content.setBackgroundResource(b.contentBackgroundRes);
        }
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, b.gravity);
        contentParams.setMargins(b.contentMargin[0], b.contentMargin[1], b.contentMargin[2], b.contentMargin[3]);
        outMost.addView(content, contentParams);

        contentView = b.holder.getView(LayoutInflater.from(activity), content);
        FrameLayout.LayoutParams viewParams;
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        if (lp == null) {
            viewParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            viewParams = lp instanceof ViewGroup.MarginLayoutParams
                    ? new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) lp)
                    : new FrameLayout.LayoutParams(lp);
        }
        viewParams.gravity = b.gravity;
        content.addView(contentView, viewParams);

        outMost.setFocusable(true);
        outMost.setFocusableInTouchMode(true);
        outMost.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (builder.backPressListener != null) {
                    builder.backPressListener.onBackPressed(this);
                } else if (builder.cancelable) {
                    dismiss();
                }
            }
            return true;
        });
    }

    /** Shows the dialog over the activity's content. */
    public void show() {
        if (isShowing()) {
            return;
        }
        dismissed = false;
        if (builder.clickListener != null) {
            assignClickListener(contentView);
        }
        ViewGroup decorContent = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        decorContent.addView(outMost);
        outMost.requestFocus();
    }

    /** Dismisses the dialog: removes its container, then tells the dismiss listener once. */
    public void dismiss() {
        ViewGroup parent = (ViewGroup) outMost.getParent();
        if (parent != null) {
            parent.removeView(outMost);
        }
        if (!dismissed) {
            dismissed = true;
            if (builder.dismissListener != null) {
                builder.dismissListener.onDismiss(this);
            }
        }
    }

    /** The content holder's inflated view. */
    public View getHolderView() {
        return contentView;
    }

    public boolean isShowing() {
        return outMost.getParent() != null;
    }

    /**
     * Every view with an id reports its clicks to the click listener, unless the code has already
     * given it a listener of its own.
     */
    private void assignClickListener(View view) {
        if (view.getId() != View.NO_ID && !(view instanceof AdapterView) && !view.hasOnClickListeners()) {
            view.setOnClickListener(v -> {
                if (builder.clickListener != null) {
                    builder.clickListener.onClick(this, v);
                }
            });
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                assignClickListener(group.getChildAt(i));
            }
        }
    }

    /**
     * This stub unwraps ContextWrappers until it reaches an Activity. The library's DialogPlus
     * casts the builder's context straight to Activity, so a wrapped context fails there.
     */
    private static Activity findActivity(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        throw new IllegalArgumentException("DialogPlus needs an Activity context");
    }
}
