// Stand-in for DialogPlus's DialogPlusBuilder (com.orhanobut:dialogplus 1.11), under its real names:
// collects the settings the code passes through the setters, and create() makes the DialogPlus.
package com.orhanobut.dialogplus;

import android.content.Context;
import android.view.Gravity;

public class DialogPlusBuilder {
    final Context context;
    ViewHolder holder;
    int contentBackgroundRes;
    int overlayBackgroundRes;
    boolean cancelable = true;
    int gravity = Gravity.BOTTOM;
    OnClickListener clickListener;
    OnDismissListener dismissListener;
    OnBackPressListener backPressListener;
    final int[] contentMargin = new int[4];
    final int[] outMostMargin = new int[4];

    DialogPlusBuilder(Context context) {
        this.context = context;
    }

    /** Content holder. */
    public DialogPlusBuilder setContentHolder(ViewHolder holder) {
        this.holder = holder;
        return this;
    }

    /** Background resource of the content container. */
    public DialogPlusBuilder setContentBackgroundResource(int resId) {
        this.contentBackgroundRes = resId;
        return this;
    }

    /** Background resource of the dim overlay behind the content. */
    public DialogPlusBuilder setOverlayBackgroundResource(int resId) {
        this.overlayBackgroundRes = resId;
        return this;
    }

    /** Whether a tap on the overlay (or back, with no back-press listener) dismisses. */
    public DialogPlusBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /** Gravity of the content on the screen. */
    public DialogPlusBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** Listener for clicks on the content's views that have an id. */
    public DialogPlusBuilder setOnClickListener(OnClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    public DialogPlusBuilder setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
        return this;
    }

    public DialogPlusBuilder setOnBackPressListener(OnBackPressListener listener) {
        this.backPressListener = listener;
        return this;
    }

    /**
     * Out animation of the content. Not played: the stand-in removes the content at once, so the
     * dismiss listener (which checks DialogUtils.isShowing()) always runs after the removal.
     */
    public DialogPlusBuilder setOutAnimation(int animRes) {
        return this;
    }

    /** Margins of the content container, in px. */
    public DialogPlusBuilder setMargin(int left, int top, int right, int bottom) {
        setAll(contentMargin, left, top, right, bottom);
        return this;
    }

    /** Margins of the outermost container, in px. */
    public DialogPlusBuilder setOutMostMargin(int left, int top, int right, int bottom) {
        setAll(outMostMargin, left, top, right, bottom);
        return this;
    }

    public DialogPlus create() {
        return new DialogPlus(this);
    }

    private static void setAll(int[] m, int left, int top, int right, int bottom) {
        m[0] = left;
        m[1] = top;
        m[2] = right;
        m[3] = bottom;
    }
}
