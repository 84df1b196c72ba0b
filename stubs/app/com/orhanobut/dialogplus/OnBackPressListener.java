// Stand-in for DialogPlus's OnBackPressListener (com.orhanobut:dialogplus 1.11): told
// when the back key is pressed while the dialog is shown.
package com.orhanobut.dialogplus;

public interface OnBackPressListener {
    void onBackPressed(DialogPlus dialog);
}
