// Stand-in for DialogPlus's OnClickListener (com.orhanobut:dialogplus 1.11): told of a
// click on a view of the dialog's content.
package com.orhanobut.dialogplus;

import android.view.View;

public interface OnClickListener {
    void onClick(DialogPlus dialog, View view);
}
