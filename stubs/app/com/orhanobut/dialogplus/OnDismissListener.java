// Stand-in for DialogPlus's OnDismissListener (com.orhanobut:dialogplus 1.11): told once
// when the dialog has been removed.
package com.orhanobut.dialogplus;

public interface OnDismissListener {
    void onDismiss(DialogPlus dialog);
}
