// Stand-in for the audio and video call SDK and its call screen, which need a device and the cloud:
// a call is only its state (the peer and the kind), shown on this screen until it is hung up.
package im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CallActivity extends Activity {
    /** 1 audio, 2 video. */
    public static final int AUDIO = 1, VIDEO = 2;
    private static String peer;
    private static int kind;
    private static CallActivity shown;

    /** Starts a call to peer and shows it. */
    public static void start(Context context, int type, String to) {
        peer = to;
        kind = type;
        show(context);
    }

    /** Shows the running call again. */
    public static void show(Context context) {
        Intent intent = new Intent(context, CallActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The peer of the running call, or null. */
    public static String peer() {
        return peer;
    }

    public static void hangUp() {
        peer = null;
        if (shown != null) shown.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shown = this;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView state = new TextView(this);
        state.setText((kind == VIDEO ? "视频通话中 " : "语音通话中 ") + peer);
        Button hangUp = new Button(this);
        hangUp.setId(getResources().getIdentifier("call_hangup", "id", getPackageName()));
        hangUp.setText("挂断");
        hangUp.setOnClickListener(v -> hangUp());
        root.addView(state);
        root.addView(hangUp);
        setContentView(root);
        if (peer == null) finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shown == this) shown = null;
    }
}
