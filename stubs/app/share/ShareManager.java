// Stand-in for the WeChat sharing SDK behind the app's ShareManager: WeChat can't be had here, so a
// share is kept as the last one asked for and the user is told that WeChat is not installed.
package share;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

public final class ShareManager {
    private static final ShareManager INSTANCE = new ShareManager();
    /** What was shared last: "scene|url|title|description", or "scene|image WxH". */
    public String lastShare;

    public static ShareManager getInstance() {
        return INSTANCE;
    }

    /** scene 0 shares to a chat, 1 to the moments. */
    public void shareWeb(String url, String title, String description, int scene) {
        share(scene + "|" + url + "|" + title + "|" + description);
    }

    public void shareImage(Bitmap image, int scene) {
        share(scene + "|image " + image.getWidth() + "x" + image.getHeight());
    }

    private void share(String what) {
        lastShare = what;
        Toast.makeText(Utils.getApp(), "未安装微信", Toast.LENGTH_SHORT).show();
    }
}
