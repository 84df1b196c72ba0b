// Stand-in for blankj utilcode's ClipboardUtils (obfuscated build, class f_2), with only the member
// the code calls.
package com.blankj.utilcode.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class f_2 {
    private f_2() {}

    /** The clipboard's current text, or "" when it holds none. */
    public static CharSequence b() {
        ClipboardManager cm = (ClipboardManager) Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm == null ? null : cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        CharSequence text = clip.getItemAt(0).coerceToText(Utils.getApp());
        return text == null ? "" : text;
    }
}
