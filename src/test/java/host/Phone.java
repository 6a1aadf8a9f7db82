/*
 * Runs the app's launcher activity in Robolectric as a single JUnit test. main starts a
 * ConsulateServer on the given or default news file, publishes its URL as jeddah.api.url, runs the
 * run method through JUnitCore and exits with 0 or 1. After each command, settle advances the main
 * looper in 100 ms steps and plays the phone's part: it draws frames, completes web page loads,
 * feeds GPS fixes, starts the app's own activities and reports intents sent elsewhere. It also
 * tracks permission and location-settings requests. The stack of activity controllers acts as the
 * back stack, changed only by launch and by settle when an activity finishes, and the app counts
 * as closed once the stack is empty.
 */
package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jarvanmo.exoplayerview.ui.ExoVideoView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import server.ConsulateServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app in its host, Robolectric, as a phone would, with the consulate server
 * stand-in on localhost. Robolectric has no screen or fingers, so this class reads commands from
 * standard input and prints what the screen shows after each (see README.md). It starts the
 * launcher activity from the manifest and every activity the app asks for, and creates no project
 * class itself.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {
    /**
     * Controllers in launch order. The last one is the screen on top and the only one resumed.
     */
    private final List<ActivityController<?>> stack = new ArrayList<>();
    private Application app;
    /**
     * Coordinates from the last location command, latitude then longitude. No fixes are reported
     * while this is null.
     */
    private double[] position;
    /**
     * Wall-clock time of the last reported fix. location resets it to 0, so the next round reports
     * a fix at once.
     */
    private long lastFix;
    /**
     * Number of toasts already printed. It is compared with Robolectric's shown-toast count so
     * that each new message prints once.
     */
    private int toasts;
    /**
     * The permission request that was printed and awaits allow or deny. answeredPermission keeps
     * the last request answered, because the shadow keeps returning it and settle must not print
     * it again.
     */
    private Object permissionRequest;
    private Object answeredPermission;
    /**
     * The location-settings request sent for a result, and the activity that sent it. The location
     * command answers it with RESULT_OK.
     */
    private ShadowActivity.IntentSenderRequest settingsRequest;
    private Activity settingsRequester;
    /**
     * Drawing surface that is reused and recreated only when the top window's size changes.
     */
    private Bitmap frame;
    /**
     * Last URL reported as finished for each web view. Weak keys let destroyed views drop out.
     */
    private final Map<WebView, String> loadedPages = new WeakHashMap<>();

    public static void main(String[] args) throws Exception {
        // Port argument 0 is passed to start. The property is set before JUnitCore runs the
        // Robolectric runner that creates the application.
        ConsulateServer server = ConsulateServer.start(0, new File(args.length > 0 ? args[0] : "stubs/server/news.json"));
        System.setProperty("jeddah.api.url", server.baseUrl());
        Result result = new JUnitCore().run(Request.method(Phone.class, "run"));
        for (Failure failure : result.getFailures()) {
            failure.getException().printStackTrace();
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // The phone starts online, with the outside apps installed and GPS off, so location only
        // works after the location command.
        app = RuntimeEnvironment.getApplication();
        Device.installApps(app);
        Device.setOnline(app, true);
        Device.setGps(app, false);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(launcher);
        settle();
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        boolean anyInput = false;
        String line;
        // Blank lines and lines starting with # are skipped. Every other line is echoed and run,
        // then followed by a short settle unless it was a wait, which has already advanced time,
        // and then the screen is printed. End of input or an empty stack ends the run.
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            anyInput = true;
            System.out.println("> " + line);
            command(line);
            if (!line.startsWith("wait")) {
                settle();
            }
            print();
            if (stack.isEmpty()) {
                System.out.println("(the app is closed)");
                return;
            }
        }
        // With no commands at all, four seconds run so that a first load can show before the final
        // print.
        if (!anyInput) {
            waitFor(4);
            print();
        }
    }

    private void command(String line) {
        // Splits once on whitespace, so tap and type keep spaces in their argument, and a missing
        // argument becomes "". back goes to a showing dialog before the top activity.
        String[] words = line.split("\\s+", 2);
        String argument = words.length > 1 ? words[1] : "";
        switch (words[0]) {
            case "wait":
                waitFor(Double.parseDouble(argument));
                break;
            case "tap":
                tap(argument);
                break;
            case "type":
                type(argument);
                break;
            case "back":
                if (shownDialog() != null) {
                    shownDialog().onBackPressed();
                } else {
                    top().onBackPressed();
                }
                break;
            case "online":
            case "offline":
                Device.setOnline(app, words[0].equals("online"));
                break;
            case "location":
                // Expects latitude then longitude. With fewer than two numbers this throws, and
                // the run ends as a failed test. If a settings request is pending, it is answered
                // as though the user came back with location on.
                String[] numbers = argument.split("\\s+");
                position = new double[]{Double.parseDouble(numbers[0]), Double.parseDouble(numbers[1])};
                Device.setGps(app, true);
                lastFix = 0;
                if (settingsRequest != null) {
                    // The user turned location on from the settings request.
                    shadowOf(settingsRequester).callOnActivityResult(settingsRequest.requestCode, Activity.RESULT_OK, null);
                    settingsRequest = null;
                }
                break;
            case "allow":
            case "deny":
                answerPermission(words[0].equals("allow"));
                break;
            default:
                System.out.println("unknown command: " + words[0]);
        }
    }

    private void answerPermission(boolean allow) {
        // Only the request that settle printed is accepted; any other request reported by the top
        // activity's shadow is refused. allow grants every requested permission to the application
        // before the callback, so checks inside onRequestPermissionsResult already see the grants,
        // and all results are the same, granted or denied.
        ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        if (request == null || request != permissionRequest) {
            System.out.println("no permission is being asked");
            return;
        }
        permissionRequest = null;
        answeredPermission = request;
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            if (allow) {
                shadowOf(app).grantPermissions(request.requestedPermissions[i]);
            }
            results[i] = allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Lets the app's time and the real time run, so that threads and the network can answer. */
    private void waitFor(double seconds) {
        // For example, wait 2.5 gives 25 rounds, each of 100 ms app time after 100 ms of real
        // sleep.
        settle((int) Math.round(seconds * 10), 100);
    }

    private void settle() {
        // Six rounds, each of 100 ms app time after a 30 ms real sleep, give 0.6 s of app time in
        // about 0.18 s of real time.
        settle(6, 30);
    }

    /** Runs rounds of 100 ms of the app's time, each after the given real time. */
    private void settle(int rounds, long realMillis) {
        for (int round = 0; round < rounds; round++) {
            // The real sleep lets background threads and the server answer before the looper runs
            // what they posted.
            sleep(realMillis);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (!stack.isEmpty()) {
                draw(top().getWindow().getDecorView());
                finishPageLoads(top().getWindow().getDecorView());
            }
            // A fix is reported at most once per real second while a position is set.
            if (position != null && System.currentTimeMillis() - lastFix > 1000) {
                lastFix = System.currentTimeMillis();
                Device.reportLocation(app, position[0], position[1]);
            }
            Intent intent;
            // Drains every intent started since the last round. Permission request intents are
            // skipped, because allow and deny answer them. The app's own components are launched
            // onto the stack, and anything else is only printed.
            while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
                if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                    continue;
                } else if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())) {
                    launch(intent);
                } else {
                    System.out.println("sent outside the app: " + describe(intent));
                }
            }
            // Iterates over a copy because finished activities are removed from stack inside the
            // loop.
            for (ActivityController<?> controller : new ArrayList<>(stack)) {
                Activity activity = (Activity) controller.get();
                ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
                // A new intent sender request from an activity other than the one already waiting
                // is taken as the location-settings request.
                if (request != null && request != settingsRequest && activity != settingsRequester) {
                    settingsRequest = request;
                    settingsRequester = activity;
                    System.out.println("sent outside the app for a result (request " + request.requestCode + "): the location settings; `location` turns location on");
                }
                // A finishing top activity is paused and stopped before it is destroyed, and the
                // one below it is restarted and resumed. A finishing activity below the top was
                // already paused and stopped by launch, so it is only destroyed.
                if (activity.isFinishing()) {
                    boolean wasTop = controller == stack.get(stack.size() - 1);
                    stack.remove(controller);
                    if (wasTop) {
                        controller.pause().stop();
                    }
                    controller.destroy();
                    if (wasTop && !stack.isEmpty()) {
                        stack.get(stack.size() - 1).restart().resume();
                    }
                }
            }
            if (!stack.isEmpty()) {
                ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
                // Only the first requested permission is checked against the grant state. A
                // request already printed or answered, or one whose first permission is already
                // granted, is not printed.
                if (request != null && request != permissionRequest && request != answeredPermission && app.checkSelfPermission(request.requestedPermissions[0]) != PackageManager.PERMISSION_GRANTED) {
                    permissionRequest = request;
                    System.out.println("the app asks for permission: " + String.join(", ", request.requestedPermissions) + " (answer allow or deny)");
                }
            }
        }
    }

    /** Draws a frame, as the phone's screen does; views that scroll move on when they are drawn. */
    private void draw(View view) {
        // A window that is not laid out has zero size and is skipped, since Bitmap.createBitmap
        // rejects zero dimensions.
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            if (frame == null || frame.getWidth() != view.getWidth() || frame.getHeight() != view.getHeight()) {
                frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            }
            view.draw(new Canvas(frame));
        }
    }

    /** Robolectric renders no page: this reports each page the app loads as loaded, as the phone's web engine would. */
    private void finishPageLoads(View view) {
        // Each new last-loaded URL of a web view is reported once: progress 100 goes to the chrome
        // client, then onPageFinished goes to the view client. Loading the same URL again is not
        // reported again.
        if (view instanceof WebView) {
            WebView web = (WebView) view;
            ShadowWebView shadow = shadowOf(web);
            String url = shadow.getLastLoadedUrl();
            if (url != null && !url.equals(loadedPages.get(web))) {
                loadedPages.put(web, url);
                if (shadow.getWebChromeClient() != null) {
                    shadow.getWebChromeClient().onProgressChanged(web, 100);
                }
                if (shadow.getWebViewClient() != null) {
                    shadow.getWebViewClient().onPageFinished(web, url);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                finishPageLoads(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void launch(Intent intent) {
        try {
            // setup takes the new activity through create, start and resume before the previous
            // top is paused and stopped, and the new activity then becomes the top.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<?> controller = Robolectric.buildActivity(type, intent).setup();
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            stack.add(controller);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String describe(Intent intent) {
        // Prints the action, then the data, the type in parentheses and each extra as key=value,
        // with string arrays joined by commas. For example, ACTION_VIEW on a page prints the
        // action string followed by the URL.
        StringBuilder text = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getData() != null) {
            text.append(' ').append(intent.getData());
        }
        if (intent.getType() != null) {
            text.append(" (").append(intent.getType()).append(')');
        }
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                Object value = intent.getExtras().get(key);
                text.append(' ').append(key).append('=').append(value instanceof String[] ? String.join(",", (String[]) value) : value);
            }
        }
        return text.toString();
    }

    private Activity top() {
        return (Activity) stack.get(stack.size() - 1).get();
    }

    private Dialog shownDialog() {
        // Robolectric's latest dialog counts only while it is showing. A dismissed dialog is
        // ignored, so commands fall back to the top activity.
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != null && latest.isShowing() ? latest : null;
    }

    private View screen() {
        return shownDialog() != null ? shownDialog().getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    private void tap(String name) {
        // Climbs from the matched view to its nearest clickable ancestor, so the text of a label
        // can be tapped when only its row or card handles clicks. If no ancestor is clickable,
        // nothing is tapped.
        View view = find(screen(), name);
        while (view != null && !view.isClickable()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            System.out.println("nothing to tap shows " + name);
        } else {
            view.performClick();
        }
    }

    private View find(View view, String name) {
        // Depth-first, and the first match wins. A match is a TextView's text, a content
        // description or the entry name of the view's id. Subtrees that are not visible are
        // skipped entirely.
        if (!visible(view)) {
            return null;
        }
        if ((view instanceof TextView && name.equals(((TextView) view).getText().toString()))
                || name.equals(String.valueOf(view.getContentDescription())) || name.equals(idName(view))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void type(String text) {
        // Text goes to the focused field, or else to the first visible field on the screen or
        // dialog. It is appended to what is already there, not put in its place.
        View focused = shownDialog() != null ? shownDialog().getCurrentFocus() : top().getCurrentFocus();
        EditText field = focused instanceof EditText ? (EditText) focused : firstField(screen());
        if (field == null) {
            System.out.println("no text field shows");
            return;
        }
        field.requestFocus();
        field.append(text);
    }

    private EditText firstField(View view) {
        if (view instanceof EditText && visible(view)) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstField(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void print() {
        // Prints the top activity's views, then any showing dialog's views. The latest toast is
        // printed only if a new one was shown since the last print.
        if (stack.isEmpty()) {
            return;
        }
        System.out.println("== screen: " + top().getClass().getSimpleName());
        dump(top().getWindow().getDecorView());
        if (shownDialog() != null) {
            System.out.println("-- dialog:");
            dump(shownDialog().getWindow().getDecorView());
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("-- message: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private void dump(View view) {
        if (!visible(view)) {
            return;
        }
        // Each view prints at most one line, chosen by its kind in this order. EditText is tested
        // before TextView because it is a TextView. Children print after their parent.
        if (view instanceof EditText) {
            CharSequence hint = ((EditText) view).getHint();
            System.out.println("  [field" + (hint != null ? " " + hint : "") + "] " + ((EditText) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + (view.isClickable() && view instanceof android.widget.Button ? "[button] " : "") + ((TextView) view).getText());
        } else if (view instanceof ImageView && (view.getContentDescription() != null || ((ImageView) view).getDrawable() != null)) {
            System.out.println("  [image]" + (view.getContentDescription() != null ? " " + view.getContentDescription() : ""));
        } else if (view instanceof ProgressBar) {
            System.out.println("  [loading]");
        } else if (view instanceof WebView) {
            ShadowWebView web = shadowOf((WebView) view);
            System.out.println("  [web page] " + web.getLastLoadedUrl()
                    + (web.getLastLoadData() != null ? " data: " + web.getLastLoadData().data : ""));
        } else if (view instanceof ExoVideoView) {
            ExoVideoView video = (ExoVideoView) view;
            System.out.println("  [video] " + (video.getMediaSource() != null ? video.getMediaSource().url() : "")
                    + (video.isPlaying() ? " (playing)" : " (paused)"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static boolean visible(View view) {
        // Robolectric gives a web view no size.
        return view.isShown() && (view instanceof WebView || view.getGlobalVisibleRect(new Rect()));
    }

    private static String idName(View view) {
        try {
            // A view without an id gives null, and so does an id with no resource entry, whose
            // lookup throws.
            return view.getId() == View.NO_ID ? null : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static void sleep(long millis) {
        try {
            // An interrupt ends the sleep early and sets the thread's interrupt flag again.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
