package com.galrilix.meet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as a person would under Robolectric: launches an activity, taps views by id name,
 * follows the activities they start (results go back to the one that asked) and reads the screen.
 */
public final class AppDriver {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The image that the device's gallery hands back when the app asks for one; none: the gallery opens. */
    public File galleryPick;
    private final List<Intent> requests = new ArrayList<>();

    public Activity launch(Class<? extends Activity> screen, Map<String, String> extras) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen);
        extras.forEach(intent::putExtra);
        return push(intent, null);
    }

    private Activity push(Intent intent, Intent request) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            stack.add(Robolectric.buildActivity(cls, intent).setup());
            requests.add(request);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        settle();
        return top();
    }

    /** The activity on top, or null once the app has closed. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Follows started and finished activities until the stack stands still. */
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        while (!stack.isEmpty()) {
            Activity top = top();
            ShadowActivity shadow = shadowOf(top);
            Intent next = shadow.getNextStartedActivity();
            ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
            if (next != null && next.getComponent() != null && galleryPick != null
                    && next.getComponent().getClassName().startsWith("com.luck.picture.lib")) {
                LocalMedia picked = new LocalMedia();
                picked.setPath(galleryPick.getPath());
                picked.setRealPath(galleryPick.getPath());
                shadow.receiveResult(next, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
                continue;
            }
            if (next != null && next.getComponent() != null) {
                push(next, forResult != null && forResult.requestCode >= 0 ? next : null);
                return;
            }
            if (!top.isFinishing()) return;
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            Intent request = requests.remove(requests.size() - 1);
            done.pause().stop().destroy();
            if (request != null && !stack.isEmpty()) {
                shadowOf(top()).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits, running the main looper and its clock, until the condition holds (answers from the backend come on other threads). */
    public void await(BooleanSupplier condition, long millis) throws InterruptedException {
        for (long i = 0; i < millis / 50 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            settle();
        }
    }

    /** Signs the device in as that seeded user of the backend: their token and profile stored, as after a log-in. */
    public static void signIn(backend.BackendServer backend, String uid) {
        for (com.google.gson.JsonElement user : backend.state().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                com.evtevex.utils.manager.UserManager.INSTANCE.saveToken(user.getAsJsonObject().get("token").getAsString());
                com.evtevex.utils.manager.UserManager.INSTANCE.saveUserInfo(new com.google.gson.Gson().fromJson(user, com.evtevex.utils.bean.User.class));
            }
        }
    }

    /** Drags the view of that id name from its middle 300 px "down" or "up". */
    public void swipe(String idName, String direction) {
        View root = roots().get(roots().size() - 1);
        View view = root.findViewById(root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName()));
        if (view == null) throw new AssertionError("no view " + idName + " on screen");
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f, dy = "down".equals(direction) ? 300 : -300;
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 6; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 6 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent event = android.view.MotionEvent.obtain(t, t + i * 20L, action, x, y + dy * Math.min(i, 5) / 5, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        settle();
    }

    /** The first shown view under root with that id. */
    private static View shown(View root, int id) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root.getId() == id) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shown(((ViewGroup) root).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the shown view of that id name; "name=text" types the text into it instead, "name:down" or "name:up" drags it; "@text" taps what shows that text. */
    public void tap(String idName) {
        if (idName.matches(".+:(down|up)")) {
            swipe(idName.substring(0, idName.indexOf(':')), idName.substring(idName.indexOf(':') + 1));
            return;
        }
        String[] typed = idName.split("=", 2);
        View root = roots().get(roots().size() - 1);
        if (idName.startsWith("@")) {
            View shown = withText(root, idName.substring(1));
            if (shown == null) throw new AssertionError("no view shows " + idName.substring(1));
            while (!shown.isClickable() && shown.getParent() instanceof View) shown = (View) shown.getParent();
            shown.performClick();
            settle();
            return;
        }
        int id = root.getResources().getIdentifier(typed[0], "id", root.getContext().getPackageName());
        View view = shown(root, id);
        if (view == null) view = root.findViewById(id);
        if (view == null) throw new AssertionError("no view " + typed[0] + " on screen");
        if (typed.length == 2) {
            ((TextView) view).setText(typed[1]);
        } else {
            while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            view.performClick();
        }
        settle();
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (top() != null) roots.add(top().getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && activityOf(dialog.getContext()) == top()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        return roots;
    }

    private static Activity activityOf(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** The texts on screen, the latest toast included. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        roots().forEach(v -> collect(v, texts));
        if (ShadowToast.getTextOfLatestToast() != null) texts.add("toast: " + ShadowToast.getTextOfLatestToast());
        return texts;
    }

    private static void collect(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), into);
        }
    }

    public void screenshot(File png) throws IOException {
        View root = roots().get(roots().size() - 1);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
