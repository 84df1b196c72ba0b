/*
 * Copies plain text to the system clipboard under the label "text", replacing the clip that was
 * there.
 */
package com.evtevex.utils.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class UIUtils {
    private UIUtils() {}

    public static void setPrimaryClip(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
