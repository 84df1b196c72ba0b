// Stand-in for the preview library's IThumbViewInfo, under its real names: a picture to preview, its
// address and where its thumbnail sits on screen.
package com.previewlibrary.enitity;

import android.graphics.Rect;

public interface IThumbViewInfo {
    String getUrl();

    Rect getBounds();
}
