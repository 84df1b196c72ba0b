package com.galrilix.meet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtevex.utils.base.BaseVmActivity;
import com.evtevex.utils.base.BaseViewModel;
import com.evtevex.utils.util.CheckUtil;
import com.galrilix.meet.mvvm.view.main.user_detail.UserInfoDetailFragment1;
import com.galrilix.meet.mvvm.view.main.user_detail.PersonalActivity2;
import androidx.appcompat.app.AppCompatActivity;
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
    /**
     * Controllers of the open screens, oldest first; the last one is the top.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** The image that the device's gallery hands back when the app asks for one; none: the gallery opens. */
    public File galleryPick;
    /**
     * Kept the same length as stack: at each index, the intent that started that screen for a
     * result, or null when nothing waits for its result.
     */
    private final List<Intent> requests = new ArrayList<>();
    /** The result that the last screen to close handed back: "code data-extras". */
    public String lastResult;
    /** Prints each screen that opens, with its extras and link (the start command's trace). */
    public boolean trace;

    /** CheckUtil's last click outlives a test, whose clock starts anew: a new driver has clicked nothing yet. */
    public AppDriver() {
        try {
            java.lang.reflect.Field lastClick = CheckUtil.class.getDeclaredField("lastClick");
            lastClick.setAccessible(true);
            // Half of Long.MIN_VALUE rather than the minimum itself, so a clock reading minus it
            // stays a large positive gap instead of overflowing past Long.MAX_VALUE into a
            // negative one.
            lastClick.setLong(null, Long.MIN_VALUE / 2);
        } catch (ReflectiveOperationException e) {
            // Without the field the driver can't reset the click clock, so it refuses to be built.
            throw new IllegalStateException(e);
        }
    }

    public Activity launch(Class<? extends Activity> screen, Map<String, String> extras) {
        return launch(screen, extras, "");
    }

    /** Launches the screen with string extras and, unless empty, the link it is opened with. */
    public Activity launch(Class<? extends Activity> screen, Map<String, String> extras, String data) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen);
        extras.forEach(intent::putExtra);
        // An empty string means the screen opens without a link.
        if (!data.isEmpty()) intent.setData(Uri.parse(data));
        return push(intent, null);
    }

    /**
     * request is the intent to answer with this screen's result once it finishes, or null.
     */
    private Activity push(Intent intent, Intent request) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            reportTask();
            if (trace) System.out.println("  opens " + cls.getSimpleName() + " " + Launch.extras(intent.getExtras()) + " " + intent.getDataString());
            // setup() takes the screen through create, start and resume before it counts as open.
            stack.add(Robolectric.buildActivity(cls, intent).setup());
            requests.add(request);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // The new screen may already have started or finished another during setup.
        settle();
        return top();
    }

    /** The activity on top, or null once the app has closed. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Follows started and finished activities until the stack stands still. */
    public void settle() {
        // Posted work runs first, so what it starts or finishes is seen below.
        shadowOf(Looper.getMainLooper()).idle();
        while (!stack.isEmpty()) {
            reportTask();
            Activity top = top();
            ShadowActivity shadow = shadowOf(top);
            // Each of these calls takes an entry off its queue; reading both on every turn keeps
            // them in step.
            Intent next = shadow.getNextStartedActivity();
            ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
            // With galleryPick set, the picture library's screens never open: their caller gets
            // RESULT_OK at once, with that file as the only picked item, and the queue is read
            // again.
            if (next != null && next.getComponent() != null && galleryPick != null
                    && next.getComponent().getClassName().startsWith("com.luck.picture.lib")) {
                LocalMedia picked = new LocalMedia();
                picked.setPath(galleryPick.getPath());
                picked.setRealPath(galleryPick.getPath());
                shadow.receiveResult(next, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
                continue;
            }
            if (next != null && next.getComponent() != null) {
                // A negative request code is a plain start, so no result goes back. push settles
                // on its own, so this round ends here.
                push(next, forResult != null && forResult.requestCode >= 0 ? next : null);
                return;
            }
            // Nothing was started and the top isn't closing, so the stack stands still.
            if (!top.isFinishing()) return;
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            Intent request = requests.remove(requests.size() - 1);
            // The closed screen is torn down before its result reaches the screen below it.
            done.pause().stop().destroy();
            // For example, "0 " for a screen that closed with RESULT_CANCELED and no result
            // intent.
            lastResult = shadow.getResultCode() + " " + (shadow.getResultIntent() == null ? "" : shadow.getResultIntent().getExtras());
            // The app's first screen has nobody to hand its result to.
            if (request != null && !stack.isEmpty()) {
                shadowOf(top()).receiveResult(request, shadow.getResultCode(), shadow.getResultIntent());
            }
            // The screen now on top runs what its resume posted before the next round looks at it.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The device reports the app's task (none while no screen is open): its oldest open activity at the base. */
    private void reportTask() {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        for (ActivityController<? extends Activity> c : stack) {
            // The base is the oldest screen that isn't closing; an empty stack reports no task at
            // all.
            if (!c.get().isFinishing() && task.baseActivity == null) task.baseActivity = c.get().getComponentName();
        }
        task.topActivity = stack.isEmpty() ? null : top().getComponentName();
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class))
                .setTasks(stack.isEmpty() ? Collections.emptyList() : Collections.singletonList(task));
    }

    /** Waits, running the main looper and its clock, until the condition holds (answers from the backend come on other threads). */
    public void await(BooleanSupplier condition, long millis) throws InterruptedException {
        // Rounds of 50 ms: 5000 gives 100 rounds and 300 gives 6. Under 50 ms the loop never runs
        // and the condition is never checked.
        for (long i = 0; i < millis / 50 && !condition.getAsBoolean(); i++) {
            // The real sleep lets the backend's threads answer; idleFor then moves the looper's
            // clock by as much.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            settle();
            // Keeps scrolls going while the loop waits, as a device's frames would.
            if (top() != null) scrollFrame(top().getWindow().getDecorView());
        }
    }

    /** Signs the device in as that seeded user of the backend: their token and profile stored, as after a log-in. */
    public static void signIn(backend.BackendServer backend, String uid) {
        com.google.gson.JsonObject user = user(backend, uid);
        com.evtevex.utils.manager.UserManager.INSTANCE.saveToken(user.get("token").getAsString());
        com.evtevex.utils.manager.UserManager.INSTANCE.saveUserInfo(new com.google.gson.Gson().fromJson(user, com.evtevex.utils.bean.User.class));
    }

    /** That seeded user as the backend's state holds it now. */
    public static com.google.gson.JsonObject user(backend.BackendServer backend, String uid) {
        for (com.google.gson.JsonElement user : backend.state().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("uid").getAsString().equals(uid)) return user.getAsJsonObject();
        }
        // A uid the backend doesn't hold fails the test.
        throw new AssertionError(uid);
    }

    /** The screen, once its first request has ended. */
    public Activity launchLoaded(Class<? extends Activity> screen, Map<String, String> extras) throws InterruptedException {
        BaseVmActivity<?> activity = (BaseVmActivity<?>) launch(screen, extras);
        // The screen has to be a BaseVmActivity; loaded turns non-null once its first request has
        // ended.
        await(() -> ((BaseViewModel) activity.getMViewModel()).getLoaded().getValue() != null, 5000);
        return activity;
    }

    /** A user's profile (one's own without a uid), once its first request has ended. */
    public UserInfoDetailFragment1 profile(String uid) throws InterruptedException {
        AppCompatActivity activity = (AppCompatActivity) launch(PersonalActivity2.class, uid == null ? Collections.emptyMap() : Collections.singletonMap("uid", uid));
        // The profile is taken to be the activity's first fragment.
        UserInfoDetailFragment1 fragment = (UserInfoDetailFragment1) activity.getSupportFragmentManager().getFragments().get(0);
        await(() -> fragment.getMViewModel().getLoaded().getValue() != null, 5000);
        return fragment;
    }

    /** Drags the view of that id name from its middle 300 px "down" or "up", or four fifths of its width "left" or "right" (a pager's next or previous page). */
    public void swipe(String idName, String direction) {
        // The last root is the dialog when one of the top screen's dialogs shows.
        View root = roots().get(roots().size() - 1);
        View view = root.findViewById(root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName()));
        if (view == null) throw new AssertionError("no view " + idName + " on screen");
        int[] at = new int[2];
        view.getLocationInWindow(at);
        boolean across = direction.equals("left") || direction.equals("right");
        // For example, a 400 x 200 view at (0, 100) is pressed at (200, 200); "down" ends at y
        // 500, and "left" moves x by -320.
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f, dy = across ? 0 : "down".equals(direction) ? 300 : -300;
        float dx = across ? view.getWidth() * ("left".equals(direction) ? -0.8f : 0.8f) : 0;
        // Frames before the drag let earlier scrolls settle; the frames after it let the pager
        // finish its own.
        if (across) frames(view);
        long t = android.os.SystemClock.uptimeMillis();
        // Seven events 20 ms apart: a down, five moves by fifths, and an up at the full distance,
        // since min(i, 5) stops at 5.
        for (int i = 0; i <= 6; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 6 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent event = android.view.MotionEvent.obtain(t, t + i * 20L, action, x + dx * Math.min(i, 5) / 5, y + dy * Math.min(i, 5) / 5, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        if (across) frames(view);
        settle();
    }

    /** The first shown view under root with that id. */
    private static View shown(View root, int id) {
        // A hidden view hides its whole subtree, even a match inside it.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root.getId() == id) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = shown(((ViewGroup) root).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Taps the shown view of that id name; "name=text" types the text into it instead; "@text" taps what
     * shows that text; "name:down", "name:up", "name:left" or "name:right" drags it. Also: "back" the back key, "home" leaves the app and comes back, "open:URL" follows a
     * link, "js:method" or "js:method=text" calls the page's window.android as its script does.
     */
    public void tap(String idName) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // a user's pause: no tap comes as a fast click
        if (idName.equals("back")) {
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (idName.equals("home")) {
            // The top screen is paused, stopped, restarted and resumed in that order.
            stack.get(stack.size() - 1).pause().stop().restart().resume();
        } else if (idName.startsWith("open:")) {
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(idName.substring(5)));
            link.setComponent(link.resolveActivity(top().getPackageManager()));
            push(link, null);
            return;
        } else if (idName.matches(".+:(down|up|left|right)")) {
            swipe(idName.substring(0, idName.indexOf(':')), idName.substring(idName.indexOf(':') + 1));
            return;
        } else if (idName.startsWith("js:")) {
            // A limit of 2 keeps any further "=" inside the text.
            String[] call = idName.substring(3).split("=", 2);
            // The top screen has to hold a WebView with an interface registered as "android".
            Object api = shadowOf(find(top().getWindow().getDecorView(), WebView.class)).getJavascriptInterface("android");
            try {
                // A call with a text looks up a one-String method of that name; without one, a
                // method with no arguments.
                Object answer = call.length == 1 ? api.getClass().getMethod(call[0]).invoke(api)
                        : api.getClass().getMethod(call[0], String.class).invoke(api, call[1]);
                if (answer != null) System.out.println("js " + call[0] + ": " + answer);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        } else {
            tapView(idName);
        }
        settle();
    }

    /** The first view of the type in the tree. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    private void tapView(String idName) {
        // A limit of 2 keeps any further "=" inside the typed text.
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
        // A shown view is preferred; otherwise any view with that id, even a hidden one, is
        // tapped.
        if (view == null) view = root.findViewById(id);
        if (view == null) throw new AssertionError("no view " + typed[0] + " on screen");
        if (typed.length == 2) {
            ((TextView) view).setText(typed[1]);
        } else {
            while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            view.performClick();
        }
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // A prefix match: "@求私照" finds a view showing "求私照1/3".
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
        // Only the latest dialog counts, and only while it shows and belongs to the top screen.
        if (dialog != null && dialog.isShowing() && activityOf(dialog.getContext()) == top()) {
            roots.add(dialog.getWindow().getDecorView());
        }
        return roots;
    }

    private static Activity activityOf(Context context) {
        // Dialog contexts may wrap the activity several times over.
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
        if (view instanceof WebView) {
            into.add("web: " + shadowOf((WebView) view).getLastLoadedUrl() + " " + shadowOf((WebView) view).getLastAdditionalHttpHeaders());
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), into);
        }
    }

    public void screenshot(File png) throws IOException {
        View root = roots().get(roots().size() - 1);
        // Bitmap.createBitmap rejects a zero width or height, so an unlaid view still gives a 1 x
        // 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A second of frames: a device's frames run the views' scrolls, which Robolectric doesn't draw. */
    private static void frames(View view) {
        // Sixty 16 ms frames, about 960 ms of looper time.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            scrollFrame(view.getRootView());
        }
    }

    private static void scrollFrame(View view) {
        view.computeScroll();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) scrollFrame(((ViewGroup) view).getChildAt(i));
    }
}
