/*
 * Host stand-in: runs the app under Robolectric the way a device's host does, for README's `./start steps.txt`.
 * It starts the backend stand-in (backend.Backend, when on the class path), lets Robolectric create the
 * manifest's Application, launches the manifest's MAIN/LAUNCHER activity and keeps a back stack of the
 * activities the app starts; then it plays the steps file (see README, "Start") and after each step prints the
 * screen (activity, fragments, texts by view id name, dialog, toast) and writes target/screens/NN-<step>.png.
 * Everything goes through the manifest, intents, view id names and texts: nothing reaches into the app's classes.
 * Not a test: surefire's default includes leave it out; ./start runs it with -Dtest=host.Start.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.pluginapi.config.GlobalConfigProvider;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(Start.Host.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    /**
     * Starts the backend stand-in in the sandbox before Robolectric creates the Application; while the manifest's
     * Application class is not compiled yet, a plain Application stands in for it (the run says so).
     */
    public static class Host extends RobolectricTestRunner {
        static final String APP =
                new AndroidManifest(Paths.get("src/main/AndroidManifest.xml"), null, null).getApplicationName();

        public Host(Class<?> test) throws InitializationError {
            super(test, defaultInjector().bind(GlobalConfigProvider.class, () -> APP == null || available(APP)
                    ? new Config.Builder().build() : new Config.Builder().setApplication(Application.class).build()).build());
        }

        @Override
        protected void afterTest(FrameworkMethod method, Method bootstrapped) {
            stopServers();
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrapped) throws Throwable {
            try {
                sandbox.bootstrappedClass(Start.class).getMethod("startBackend").invoke(null);
                super.beforeTest(sandbox, method, bootstrapped);
            } catch (Throwable t) {
                Throwable cause = t instanceof InvocationTargetException ? t.getCause() : t;
                System.out.println("host: the start failed (the backend stand-in or the app's Application)");
                System.out.println(trace(cause));
                sandbox.bootstrappedClass(Start.class).getMethod("finish", int.class).invoke(null, 1);
                throw cause;
            }
        }
    }

    static Object backend;
    static Object pubnub;

    /** The backend stand-in (also the chat service of the Sendbird stand-in) and the PubNub stand-in. */
    public static void startBackend() throws ReflectiveOperationException {
        mainThreadCallbacks();
        noonTimeZone();
        try {
            Class<?> c = Class.forName("backend.Backend");
            backend = c.getMethod("start", int.class).invoke(null, Integer.getInteger("backend.port", 0));
            String base = (String) backend.getClass().getMethod("baseUrl").invoke(backend);
            System.setProperty("caldevio.init.url", base + "/clients/edu/init/live/eduv2.json");
            System.setProperty("sendbird.api.url", base + "/chat/v1");
            System.out.println("host: backend stand-in at " + base);
        } catch (ClassNotFoundException e) {
            System.out.println("host: no backend stand-in (backend.Backend) on the class path");
        }
        try {
            pubnub = Class.forName("pubnub.PubNubServer").getMethod("start", int.class).invoke(null, 0);
            System.setProperty("pubnub.origin", (String) pubnub.getClass().getMethod("origin").invoke(pubnub));
        } catch (ClassNotFoundException e) {
            System.out.println("host: no PubNub stand-in (pubnub.PubNubServer) on the class path");
        }
    }

    /**
     * Retrofit picks its platform once, from java.vm.name: on a device ("Dalvik") its callbacks run on the main
     * thread, as the app's code expects; on the JVM they would run on OkHttp's threads. The host lets Retrofit see
     * the device's VM name while its Platform class initialises, and nothing else.
     */
    static void mainThreadCallbacks() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, Start.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * The device's time zone puts its clock near noon: the data's events lie hours around the backend's start, and
     * the app shows one local day's events, so near midnight some would fall on the day before or after.
     */
    static void noonTimeZone() {
        int hours = 12 - java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour();
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(hours)));
    }

    static void stopServers() {
        try {
            if (backend != null) backend.getClass().getMethod("stop").invoke(backend);
            if (pubnub != null) pubnub.getClass().getMethod("stop").invoke(pubnub);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        backend = null;
        pubnub = null;
    }

    public static class StepFailure extends Exception {
        StepFailure(String message) { super(message); }
    }

    /** One activity of the back stack, with the intent and request code it was started for. */
    static class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        boolean stopped;
        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller; this.intent = intent; this.requestCode = requestCode;
        }
        Activity activity() { return controller.get(); }
    }

    static final long TIMEOUT_MS = Long.getLong("start.timeout", 20) * 1000;
    final List<Entry> stack = new ArrayList<>();
    /** Intents the app started that no activity of its own handles (a browser, a viewer, another app), in order. */
    public final List<Intent> elsewhere = new ArrayList<>();
    final File screens = new File("target/screens");
    Application app;
    Throwable uncaught;
    int toasts;

    @Test
    public void run() throws Exception {
        int status;
        try {
            status = play();
        } catch (Throwable t) {
            System.out.println("host: the app crashed");
            System.out.println(trace(t));
            status = 1;
        }
        finish(status);
    }

    /** Stops the stand-in servers and leaves the exit status for ./start. */
    public static void finish(int status) throws Exception {
        stopServers();
        Files.write(new File("target/start-status").toPath(), String.valueOf(status).getBytes());
    }

    int play() throws Throwable {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> { if (uncaught == null) uncaught = e; });
        app = RuntimeEnvironment.getApplication();
        deviceId();
        screens.mkdirs();
        for (File f : screens.listFiles()) f.delete();
        String stepsPath = System.getProperty("steps", "");
        File stepsFile = new File(stepsPath);
        List<String> steps = stepsFile.isFile()
                ? Files.readAllLines(stepsFile.toPath(), StandardCharsets.UTF_8) : new ArrayList<>();
        if (!stepsPath.isEmpty() && !stepsFile.isFile()) System.out.println("host: no steps file " + stepsPath);
        System.out.println("host: Android API " + Build.VERSION.SDK_INT + ", application " + app.getClass().getName());
        if (Host.APP != null && !Host.APP.equals(app.getClass().getName())) {
            System.out.println("host: no application class available yet: " + Host.APP
                    + " is not compiled (see build-excludes.txt); a plain Application stands in");
        }

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityInfo info = resolve(launch);
        if (info == null) {
            System.out.println("host: the manifest names no MAIN/LAUNCHER activity");
            return 2;
        }
        if (!available(info.name)) {
            System.out.println("host: no launcher activity class available yet: " + info.name
                    + " is not compiled (see build-excludes.txt)");
            return 2;
        }
        launch.setClassName(info.packageName, info.name);
        startLauncher(launch);
        show(0, "start");

        int n = 0;
        for (String line : steps) {
            String step = line.trim();
            if (step.isEmpty() || step.startsWith("#")) continue;
            n++;
            System.out.println();
            System.out.println("== step " + n + ": " + step);
            try {
                perform(step);
            } catch (StepFailure e) {
                System.out.println("host: step " + n + " failed: " + e.getMessage());
                show(n, step);
                return 3;
            }
            settle();
            show(n, step);
        }
        System.out.println();
        System.out.println("host: done, " + n + " step(s)");
        return 0;
    }

    // ---- the same, for the app's tests (run with @RunWith(Start.Host.class)) ----

    /** Starts the app from its launcher, as ./start does, and returns once it has settled. */
    public Activity launch() throws Throwable {
        app = RuntimeEnvironment.getApplication();
        deviceId();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> { if (uncaught == null) uncaught = e; });
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityInfo info = resolve(launch);
        startLauncher(launch.setClassName(info.packageName, info.name));
        return top().activity();
    }

    /**
     * Starts the launcher activity and settles until it has moved on (another activity over it, or finished), bounded:
     * a splash moves on only once its chain of network calls ends, and settle alone can take the gap between two calls
     * (the next call's thread started late on a loaded machine) for the end of them.
     */
    void startLauncher(Intent launch) throws Throwable {
        ShadowChoreographer.setPaused(true); // frames come as the clock goes (see settle), not the clock with each frame
        start(launch, -1);
        Entry launcher = top();
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        settle();
        while (!stack.isEmpty() && top() == launcher && System.currentTimeMillis() < deadline) settle();
        if (!stack.isEmpty() && top() == launcher) {
            System.out.println("host: the launcher activity has not moved on after " + TIMEOUT_MS / 1000 + " s; going on");
        }
    }

    /** Starts the app and signs in with an email and password through its screens, as a returning user does. */
    public Activity signIn(String email, String password) throws Throwable {
        launch();
        for (String s : new String[] {"tap btnLogin", "type userEmailMobileEdittext " + email, "tap continue_button",
                "type newpasswordEditText " + password, "tap sign_in_button", "wait 2"}) {
            step(s);
        }
        return activity();
    }

    /**
     * The steps of a steps file (trimmed; blank and # lines left out) after its opening sign-in lines, those of
     * steps/onboard/sign-in.txt, which signIn has done: host.signIn(...); host.steps(file).forEach { host.step(it) }
     */
    public List<String> steps(String file) throws java.io.IOException {
        List<String> signIn = lines("steps/onboard/sign-in.txt"), all = lines(file);
        return all.size() >= signIn.size() && all.subList(0, signIn.size()).equals(signIn)
                ? all.subList(signIn.size(), all.size()) : all;
    }

    static List<String> lines(String file) throws java.io.IOException {
        List<String> out = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty() && !line.trim().startsWith("#")) out.add(line.trim());
        }
        return out;
    }

    /** Does one step of a steps file (tap, type, back, wait, push, deeplink, publish, forget-sessions) and lets the app settle. */
    public void step(String step) throws Throwable {
        perform(step.trim());
        settle();
        frame();
    }

    /** Draws the top window once, as ./start's screen does (a drawer's slide, for one, runs from drawing). */
    void frame() throws Throwable {
        if (stack.isEmpty()) return;
        View decor = top().activity().getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1),
                Bitmap.Config.ARGB_8888)));
        settle();
    }

    /** The activity on top of the back stack. */
    public Activity activity() throws StepFailure {
        return top().activity();
    }

    /** The shown view with that id name, in the top activity or a window over it; null if none. */
    public View view(String idName) throws StepFailure {
        return find(idName, true);
    }

    /** The text of the shown TextView with that id name; null if none. */
    public String text(String idName) throws StepFailure {
        View v = view(idName);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** A device has an ANDROID_ID (the live quiz's PubNub uuid); Robolectric leaves it unset. */
    void deviceId() {
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    // ---- steps ----

    void perform(String step) throws Throwable {
        String[] w = step.split("\\s+", 2);
        String arg = w.length > 1 ? w[1].trim() : "";
        switch (w[0]) {
            case "tap": {
                View v = find(arg, false);
                if (v == null) throw new StepFailure("no view with id name or text '" + arg + "'");
                if (v.isFocusableInTouchMode()) v.requestFocus(); // a touch focuses a field, as on a device
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                if (!v.isClickable()) throw new StepFailure("nothing clickable at '" + arg + "'");
                v.performClick();
                break;
            }
            case "type": {
                String[] p = arg.split("\\s+", 2);
                View v = find(p[0], true);
                if (!(v instanceof EditText)) throw new StepFailure("no EditText with id name '" + p[0] + "'");
                v.requestFocus();
                String text = p.length > 1 ? p[1] : "";
                // {otp} stands for the code the backend stand-in sent last (it prints it on the console)
                if (text.contains("{otp}") && backend != null) {
                    text = text.replace("{otp}", String.valueOf(backend.getClass().getMethod("lastOtp").invoke(backend)));
                }
                ((EditText) v).setText(text);
                break;
            }
            case "back": {
                List<View> overlays = overlays();
                if (!overlays.isEmpty()) {
                    View top = overlays.get(overlays.size() - 1);
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                } else {
                    top().activity().onBackPressed();
                }
                break;
            }
            case "wait": {
                if (!arg.matches("\\d+(\\.\\d+)?")) throw new StepFailure("wait takes seconds, not '" + arg + "'");
                long end = SystemClock.uptimeMillis() + (long) (Double.parseDouble(arg) * 1000);
                long realEnd = System.currentTimeMillis() + (long) (Double.parseDouble(arg) * 1000);
                while (SystemClock.uptimeMillis() < end) {
                    shadowOf(Looper.getMainLooper()).idleFor(Math.min(100, end - SystemClock.uptimeMillis()),
                            TimeUnit.MILLISECONDS);
                    Thread.sleep(20);
                    tick();
                }
                // background threads sleep in real time: the step lasts its seconds on the wall clock too
                while (System.currentTimeMillis() < realEnd) {
                    Thread.sleep(20);
                    tick();
                }
                break;
            }
            case "allow": {
                // the permission dialog of the app's last request, answered "Allow"
                ShadowActivity.PermissionsRequest asked = shadowOf(top().activity()).getLastRequestedPermission();
                if (asked == null) throw new StepFailure("the app asked for no permission");
                shadowOf(app).grantPermissions(asked.requestedPermissions);
                top().activity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                        new int[asked.requestedPermissions.length]);
                break;
            }
            case "push": push(json(arg)); break;
            case "deeplink": {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(arg))
                        .addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.getPackageName())
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (resolve(intent) == null) throw new StepFailure("no activity of the app handles " + arg);
                start(intent, -1);
                break;
            }
            case "publish": {
                String[] p = arg.split("\\s+", 2);
                String text = p.length > 1 ? p[1] : "{}";
                // {signalling} stands for the backend stand-in's signalling WebSocket, the media server a teacher's stream names
                if (text.contains("{signalling}") && backend != null) {
                    text = text.replace("{signalling}", String.valueOf(backend.getClass().getMethod("signallingUrl").invoke(backend)));
                }
                publish(p[0], json(text).toString());
                break;
            }
            case "forget-sessions": {
                if (backend == null) throw new StepFailure("no backend stand-in");
                backend.getClass().getMethod("forgetSessions").invoke(backend);
                break;
            }
            default: throw new StepFailure("unknown step '" + w[0] + "'");
        }
    }

    static JSONObject json(String text) throws StepFailure {
        try {
            return new JSONObject(text);
        } catch (JSONException e) {
            throw new StepFailure("not a JSON object: " + text);
        }
    }

    void push(JSONObject json) throws Throwable {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(event, 0);
        if (found.isEmpty()) throw new StepFailure("the manifest names no service for MESSAGING_EVENT");
        String name = found.get(0).serviceInfo.name;
        if (!available(name)) throw new StepFailure("messaging service " + name + " is not compiled");
        Bundle data = new Bundle();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            data.putString(key, String.valueOf(json.get(key)));
        }
        Service service = Robolectric.buildService(load(name).asSubclass(Service.class), event).create().get();
        if (!(service instanceof FirebaseMessagingService)) throw new StepFailure(name + " is no FirebaseMessagingService");
        ((FirebaseMessagingService) service).onMessageReceived(new RemoteMessage(data));
    }

    void publish(String channel, String json) throws Exception {
        Method m;
        try {
            m = Class.forName("pubnub.PubNubServer").getMethod("publish", String.class, String.class);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            System.out.println("host: no PubNub stand-in (pubnub.PubNubServer.publish) on the class path; nothing published");
            return;
        }
        m.invoke(null, channel, json);
    }

    // ---- the back stack ----

    Entry top() throws StepFailure {
        if (stack.isEmpty()) throw new StepFailure("no activity is open (the app has closed)");
        return stack.get(stack.size() - 1);
    }

    /** Starts an activity the way the activity manager would: flags and launch modes, then on top of the stack. */
    void start(Intent intent, int requestCode) throws Throwable {
        Intent launch = new Intent(intent);
        if (launch.getComponent() == null) {
            ActivityInfo info = resolve(new Intent(intent).setPackage(app.getPackageName()));
            if (info == null) {
                System.out.println("host: intent for another app, not handled here: " + intent);
                elsewhere.add(intent);
                return;
            }
            launch.setClassName(info.packageName, info.name);
        }
        String cls = launch.getComponent().getClassName();
        int mode = app.getPackageManager().getActivityInfo(launch.getComponent(), 0).launchMode;
        int flags = launch.getFlags();
        boolean singleTop = (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0 || mode != ActivityInfo.LAUNCH_MULTIPLE;
        boolean clearTop = (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 || mode >= ActivityInfo.LAUNCH_SINGLE_TASK;
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0) {
            while (!stack.isEmpty()) close(stack.remove(stack.size() - 1));
        } else {
            int at = -1;
            for (int i = 0; i < stack.size(); i++) if (stack.get(i).activity().getClass().getName().equals(cls)) at = i;
            if (at >= 0 && (clearTop || singleTop && at == stack.size() - 1)) {
                while (stack.size() > at + 1) close(stack.remove(stack.size() - 1));
                Entry e = stack.get(at);
                if (singleTop) {
                    if (e.stopped) e.controller.newIntent(launch).restart().resume();
                    else e.controller.pause().newIntent(launch).resume();
                    e.activity().getWindow().getDecorView().setVisibility(View.VISIBLE);
                    e.stopped = false;
                    return;
                }
                close(stack.remove(at));
            }
        }
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !below.stopped) below.controller.pause();
        Class<? extends Activity> c = load(cls).asSubclass(Activity.class);
        stack.add(new Entry(Robolectric.buildActivity(c, launch).setup(), intent, requestCode));
        if (below != null && !below.stopped) below.controller.stop();
        // a stopped activity's window is hidden, as the activity manager does: its marquees and spinners stop
        if (below != null) below.activity().getWindow().getDecorView().setVisibility(View.INVISIBLE);
        if (below != null) below.stopped = true;
    }

    /** Closes the finished top activity: the one under it gets the result it asked for and comes back. */
    void finishTop() {
        Entry e = stack.remove(stack.size() - 1);
        e.controller.pause();
        if (!stack.isEmpty()) {
            Entry below = stack.get(stack.size() - 1);
            if (below.stopped) below.controller.restart();
            below.activity().getWindow().getDecorView().setVisibility(View.VISIBLE);
            if (e.requestCode >= 0) {
                shadowOf(below.activity()).receiveResult(e.intent,
                        shadowOf(e.activity()).getResultCode(), shadowOf(e.activity()).getResultIntent());
            }
            below.controller.resume().topActivityResumed(true);
            below.stopped = false;
        }
        e.stopped = false;
        close(e);
    }

    static void close(Entry e) {
        if (!e.stopped) e.controller.pause().stop();
        e.controller.destroy();
    }

    /** Handles what the app asked of the activity manager since the last call: starts, then finishes. */
    boolean transitions() throws Throwable {
        boolean changed = false;
        List<IntentForResult> started = new ArrayList<>();
        for (IntentForResult r; (r = shadowOf(app).getNextStartedActivityForResult()) != null; ) started.add(0, r);
        shadowOf(app).clearNextStartedActivities();
        for (IntentForResult r : started) {
            start(r.intent, r.requestCode);
            changed = true;
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).activity().isFinishing()) {
                if (i == stack.size() - 1) finishTop();
                else close(stack.remove(i));
                changed = true;
                if (stack.isEmpty()) System.out.println("host: the last activity finished; the app is closed");
            }
        }
        return changed;
    }

    /** Runs queued main-looper work, with background threads given time to post. */
    void tick() throws Throwable {
        shadowOf(Looper.getMainLooper()).idle();
        if (uncaught != null) throw uncaught;
        while (transitions()) shadowOf(Looper.getMainLooper()).idle();
        if (uncaught != null) throw uncaught;
    }

    /**
     * Runs the main looper (clock stopped, but for the frames asked for: layouts, animations, at most a second of them,
     * as a device draws meanwhile; a marquee or spinner asks for frames for ever) until no network call runs and
     * nothing changes, bounded.
     */
    void settle() throws Throwable {
        long deadline = System.currentTimeMillis() + TIMEOUT_MS, frames = SystemClock.uptimeMillis() + 1000;
        int quiet = 0;
        while (quiet < 6 && System.currentTimeMillis() < deadline) {
            // a frame asked for comes first: an activity the step started shows after the next frame of the one below
            boolean frame = ShadowChoreographer.getNextVsyncTimeNanos() != 0 && SystemClock.uptimeMillis() < frames;
            if (frame) shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
            tick();
            boolean busy = frame || !shadowOf(Looper.getMainLooper()).isIdle() || networkBusy();
            quiet = busy ? 0 : quiet + 1;
            if (!frame) Thread.sleep(50);
        }
        if (quiet < 6) System.out.println("host: still busy after " + TIMEOUT_MS / 1000 + " s; going on");
    }

    static boolean networkBusy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("OkHttp http") && !longLived(t)) return true;
        }
        return false;
    }

    /** An open WebSocket's reader or a PubNub call (a subscribe long-poll waits until a message comes). */
    static boolean longLived(Thread t) {
        for (StackTraceElement f : t.getStackTrace()) {
            if (f.getClassName().contains("RealWebSocket") || f.getClassName().startsWith("com.pubnub")) return true;
        }
        return false;
    }

    // ---- views ----

    /** Root views of the windows shown over the top activity (dialogs, sheets, popups), lowest first. */
    List<View> overlays() throws StepFailure {
        List<View> out = new ArrayList<>();
        if (stack.isEmpty()) return out;
        View decor = top().activity().getWindow().getDecorView();
        List<View> all = WindowManagerGlobal.getInstance().getWindowViews();
        int from = all.indexOf(decor);
        for (int i = from + 1; i < all.size(); i++) {
            View v = all.get(i);
            if (v.isShown() && v.getWidth() > 0 && !isActivityDecor(v)) out.add(v);
        }
        return out;
    }

    boolean isActivityDecor(View v) {
        for (Entry e : stack) if (e.activity().getWindow().getDecorView() == v) return true;
        return false;
    }

    List<View> windows() throws StepFailure {
        List<View> w = new ArrayList<>();
        if (!stack.isEmpty()) w.add(top().activity().getWindow().getDecorView());
        w.addAll(overlays());
        return w;
    }

    /** The shown view with that id name, else (unless idOnly) with that text; the topmost window first. */
    View find(String key, boolean idOnly) throws StepFailure {
        List<View> windows = windows();
        for (int pass = 0; pass < (idOnly ? 1 : 2); pass++) {
            for (int i = windows.size() - 1; i >= 0; i--) {
                View v = find(windows.get(i), key, pass == 1);
                if (v != null) return v;
            }
        }
        return null;
    }

    View find(View v, String key, boolean byText) {
        if (!v.isShown()) return null;
        if (!byText && key.equals(idName(v))) return v;
        if (byText) {
            CharSequence t = v instanceof TextView ? ((TextView) v).getText() : null;
            CharSequence d = v.getContentDescription();
            if (t != null && key.equalsIgnoreCase(t.toString().trim())) return v;
            if (d != null && key.equalsIgnoreCase(d.toString().trim())) return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // a FrameLayout stacks its children (e.g. fragments added over one another): the top one first, as a touch goes
            boolean stacked = g instanceof android.widget.FrameLayout;
            for (int k = 0; k < g.getChildCount(); k++) {
                View found = find(g.getChildAt(stacked ? g.getChildCount() - 1 - k : k), key, byText);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String idName(View v) {
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) == 0) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- the screen report ----

    void show(int n, String step) throws Exception {
        if (stack.isEmpty()) {
            System.out.println("activity: (none)");
            return;
        }
        Activity a = top().activity();
        System.out.println("activity: " + a.getClass().getName());
        if (a instanceof FragmentActivity) fragments(((FragmentActivity) a).getSupportFragmentManager(), "  ");
        System.out.println("texts:");
        texts(a.getWindow().getDecorView(), "  ");
        for (View o : overlays()) {
            Dialog d = null;
            for (Dialog s : ShadowDialog.getShownDialogs()) if (s.getWindow() != null && s.getWindow().peekDecorView() == o) d = s;
            System.out.println((d != null ? "dialog: " + d.getClass().getName() : "window: " + o.getClass().getName()));
            texts(o, "  ");
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + toastText());
        }
        String name = step.replaceAll("[^A-Za-z0-9._-]+", "_");
        File png = new File(screens, String.format("%02d-%s.png", n, name.substring(0, Math.min(name.length(), 40))));
        screenshot(a.getWindow().getDecorView(), png);
        System.out.println("screen: " + png.getPath());
    }

    /** The latest toast's text; a toast given its own view (Toast.setView) has none, but its view's TextViews do. */
    static String toastText() {
        String text = ShadowToast.getTextOfLatestToast();
        View view = ShadowToast.getLatestToast().getView();
        if (text != null || view == null) return text;
        List<String> out = new ArrayList<>();
        viewTexts(view, out);
        return String.join(" / ", out);
    }

    static void viewTexts(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) viewTexts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    void fragments(FragmentManager fm, String indent) {
        if (indent.equals("  ") && !fm.getFragments().isEmpty()) System.out.println("fragments:");
        for (Fragment f : fm.getFragments()) {
            if (!f.isVisible()) continue;
            System.out.println(indent + f.getClass().getName());
            fragments(f.getChildFragmentManager(), indent + "  ");
        }
    }

    void texts(View v, String indent) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String id = idName(v);
            if (t.getText().length() > 0) {
                System.out.println(indent + (id != null ? id : "-") + ": " + t.getText().toString().replace("\n", " / "));
            } else if (v instanceof EditText && t.getHint() != null) {
                System.out.println(indent + (id != null ? id : "-") + " (hint): " + t.getHint());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), indent);
        }
    }

    void screenshot(View decor, File png) throws Exception {
        int w = Math.max(decor.getWidth(), 1), h = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (View o : overlays()) {
            WindowManager.LayoutParams lp = (WindowManager.LayoutParams) o.getLayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            Rect at = new Rect();
            Gravity.apply(lp.gravity == 0 ? Gravity.TOP | Gravity.START : lp.gravity, o.getWidth(), o.getHeight(),
                    new Rect(0, 0, w, h), lp.x, lp.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            o.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    // ---- helpers ----

    ActivityInfo resolve(Intent intent) {
        ResolveInfo r = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (r == null) {
            List<ResolveInfo> all = app.getPackageManager().queryIntentActivities(intent, 0);
            r = all.isEmpty() ? null : all.get(0);
        }
        return r == null ? null : r.activityInfo;
    }

    static boolean available(String name) {
        try {
            load(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    static Class<?> load(String name) throws ClassNotFoundException {
        return Class.forName(name, false, Start.class.getClassLoader());
    }

    static String trace(Throwable t) {
        StringWriter s = new StringWriter();
        t.printStackTrace(new PrintWriter(s));
        return s.toString();
    }

}
