// Stand-in for the dialog base type that the obfuscated DialogPlus build implements: its content
// view and its dismissal, as the pay sheet's callers use them.
package dialog;

import android.view.View;

public interface BaseDialog {
    View getContentView();

    void dismiss();
}
