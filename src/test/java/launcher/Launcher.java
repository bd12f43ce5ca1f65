/*
 * Boots the app under Robolectric the way a device would, then replays a text script against it
 * and prints each step and its outcome. run() reads the file named by the script property, skips
 * blank and '#' lines and hands each line to step(), which dispatches on the first word; a failing
 * step is printed and the script goes on. The state shared across steps is the activity
 * controller, lastFile (substituted for "$file" in calls) and whether the MediaStore provider has
 * been set up. Waiting is done in idle() and call(), which run the main looper and sleep so
 * background threads and delayed messages can progress.
 */
package launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.os.Looper;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.dart.DartExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does, under Robolectric: the App from the manifest, then the launcher
 * activity from the launcher intent. Then plays the script named by -Dscript (a file), one line a
 * step, and prints what comes back. Run it with ./start [script].
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    /**
     * A call with no reply after five seconds prints "no reply" and yields null.
     */
    static final long REPLY_WAIT_MS = 5000;

    Application app;
    ActivityController<? extends Activity> main;
    /** The path of the last image a screenshot or photo step saved; "$file" in a call stands for it. */
    String lastFile = "";
    boolean mediaStarted;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        say("app started: " + app.getClass().getName());
        startMain();
        // With no script property, only the start-up runs and is reported.
        String script = System.getProperty("script", "");
        if (!script.isEmpty()) {
            for (String line : Files.readAllLines(new File(script).toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                say("> " + line);
                try {
                    step(line);
                } catch (Throwable t) {
                    say("error: " + t);
                }
            }
        }
        // A last drain of the main looper, so work posted by the final step runs before "done".
        idle(0);
        say("done");
    }

    void startMain() throws Exception {
        // The manifest's launcher intent names the activity class; it is loaded by name so the
        // same activity a device would start is used.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, which attaches its Flutter
        // engine.
        main = Robolectric.buildActivity(cls, launch).setup();
        say(cls.getSimpleName() + " created");
        // Prints the channel names the messenger reports, which are the names a script can call.
        say("channels: " + String.join(", ", messenger().channels()));
    }

    DartExecutor messenger() {
        // The cast holds only while the launcher activity is a FlutterActivity.
        return ((FlutterActivity) main.get()).getFlutterEngine().getDartExecutor();
    }

    void step(String line) throws Exception {
        // Splits off the command word only; the rest keeps its inner spaces for the step to parse.
        String[] parts = line.split("\\s+", 2);
        String rest = parts.length > 1 ? parts[1].trim() : "";
        switch (parts[0]) {
            case "call": {
                // $file and $cache are replaced before splitting, so the first word is the channel
                // and the remainder is the JSON message, e.g. call some.Channel ["$file"].
                String[] a = rest.replace("$file", lastFile).replace("$cache", app.getCacheDir().getPath()).split("\\s+", 2);
                call(a[0], a.length > 1 ? json(a[1]) : null);
                break;
            }
            case "start":
                start(rest);
                break;
            case "broadcast":
                broadcast(rest);
                break;
            case "brand":
                // Brand and manufacturer get the same value.
                ShadowBuild.setBrand(rest);
                ShadowBuild.setManufacturer(rest);
                say("brand " + rest);
                break;
            case "restart":
                restart();
                break;
            case "server":
                server(rest);
                break;
            case "sql":
                sql(rest);
                break;
            case "screenshot":
                // With no name given, the file is named from the current time in milliseconds.
                screenshot(rest.isEmpty() ? "Screenshot_" + System.currentTimeMillis() + ".png" : rest);
                break;
            case "sdk":
                // Overwrites the static SDK_INT, so every later version check, such as the
                // screenshot step's check for 34, sees the new level.
                ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Integer.parseInt(rest));
                say("sdk " + rest);
                break;
            case "photo":
                // The photo becomes lastFile, so a following call can pass it as "$file".
                lastFile = writeImage(Environment.DIRECTORY_DCIM, "Camera", rest.isEmpty() ? "IMG_" + System.currentTimeMillis() + ".jpg" : rest);
                say("photo " + lastFile);
                break;
            case "install": {
                // install <package>: the package manager knows the app from now on.
                android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
                info.packageName = rest;
                shadowOf(app.getPackageManager()).installPackage(info);
                say("installed " + rest);
                break;
            }
            case "file": {
                // file <path> [text]: a relative path is under the app's cache dir ($cache).
                String[] a = rest.split("\\s+", 2);
                // A path starting with "/" is used as is; any other path is resolved under the
                // cache dir, e.g. "in/a.txt" becomes <cache>/in/a.txt.
                File f = a[0].startsWith("/") ? new File(a[0]) : new File(app.getCacheDir(), a[0]);
                f.getParentFile().mkdirs();
                Files.write(f.toPath(), (a.length > 1 ? a[1] : "").getBytes(StandardCharsets.UTF_8));
                lastFile = f.getPath();
                say("file " + lastFile);
                break;
            }
            case "setting": {
                // setting <name> <value>: a Settings.Secure value of the device (e.g. android_id).
                String[] a = rest.split("\\s+", 2);
                android.provider.Settings.Secure.putString(app.getContentResolver(), a[0], a[1]);
                say("setting " + a[0] + " = " + a[1]);
                break;
            }
            case "started-intent": {
                // Takes the next recorded started intent, so repeated steps report started
                // activities one at a time, oldest first.
                Intent started = shadowOf(app).getNextStartedActivity();
                say(started == null ? "no activity started" : "started " + started.toUri(0) + (started.getExtras() == null ? "" : " extras " + started.getExtras()));
                break;
            }
            case "idle":
                idle(rest.isEmpty() ? 0 : Long.parseLong(rest));
                break;
            case "push": {
                session.AppSession push = geometry.AppContextHolder.getSession();
                // Prints the push manager's class and brand, or "off" when there is none, the
                // listener count and the stored push_init flag.
                say("push: " + (push.pushManager == null ? "off" : push.pushManager.getClass().getSimpleName() + ", brand " + push.pushManager.getMBrand()) + ", listeners " + push.listeners.size() + ", push_init " + app.getSharedPreferences("key_app_push", 0).getBoolean("push_init", false));
                break;
            }
            default:
                say("unknown step: " + parts[0]);
        }
    }

    /** Sends a message from Dart and waits for the reply, letting the main looper run. */
    Object call(String channel, Object args) throws Exception {
        AtomicReference<Object[]> reply = new AtomicReference<>();
        // If sendFromDart answers false, the call returns null at once without waiting.
        if (!messenger().sendFromDart(channel, args, value -> reply.set(new Object[]{value}))) {
            return null;
        }
        long end = System.currentTimeMillis() + REPLY_WAIT_MS;
        // Keeps running the main looper until the reply comes or the five seconds pass; the sleep
        // lets other threads post their work.
        while (reply.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        if (reply.get() == null) {
            say("no reply on " + channel);
            return null;
        }
        // Unwraps the holder array, which may contain a null reply.
        return reply.get()[0];
    }

    /** start <activity class> [data uri|-] [extras json]: the launcher activity gets onNewIntent. */
    void start(String rest) throws Exception {
        String[] a = rest.split("\\s+", 3);
        // A name without a dot is taken relative to the app's package, e.g. "MainActivity" becomes
        // <package>.MainActivity.
        String name = a[0].contains(".") ? a[0] : app.getPackageName() + "." + a[0];
        Intent intent = new Intent().setClassName(app, name);
        // "-" skips the data URI while still allowing extras in the third word.
        if (a.length > 1 && !a[1].equals("-")) {
            intent.setData(Uri.parse(a[1]));
        }
        if (a.length > 2) {
            putExtras(intent, a[2]);
        }
        // When the class is the running launcher activity, the intent goes to that instance
        // through onNewIntent instead of building a second one.
        if (name.equals(main.get().getClass().getName())) {
            main.newIntent(intent);
            say("new intent to " + main.get().getClass().getSimpleName());
        } else {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Reports when the new activity already finished itself during setup.
            say("started " + cls.getSimpleName() + (activity.isFinishing() ? ", finished" : ""));
        }
        idle(0);
    }

    /** broadcast <action> [extras json]: sent to the receivers the manifest declares. */
    void broadcast(String rest) throws Exception {
        String[] a = rest.split("\\s+", 2);
        // setPackage limits delivery to this app's receivers.
        Intent intent = new Intent(a[0]).setPackage(app.getPackageName());
        if (a.length > 1) {
            putExtras(intent, a[1]);
        }
        app.sendBroadcast(intent);
        idle(0);
        say("broadcast " + a[0]);
    }

    /** A new process: the activity goes, the app's state starts over and App.onCreate runs again. */
    void restart() throws Exception {
        // The activity is taken down in lifecycle order before the process state is reset.
        main.pause().stop().destroy();
        // The process state is reset before App.onCreate runs again, then the launcher activity is
        // built afresh.
        Restart.resetProcessState();
        app.onCreate();
        say("app restarted");
        startMain();
    }

    /**
     * server start [port] | server stop: the message server stand-in. Start also writes the socket
     * SDK's DNS cache file, which is how the log agent's channel finds the message hosts here.
     */
    void server(String rest) throws Exception {
        String[] a = rest.split("\\s+");
        if (a[0].equals("start")) {
            // Without a port number the server picks a free one, which is printed.
            logserver.MessageServer server = logserver.MessageServer.start(a.length > 1 ? Integer.parseInt(a[1]) : 0);
            // The same file name the socket SDK reads, so the log agent's channel finds this
            // server.
            server.writeDnsCache(new File(app.getCacheDir(), "socket-dsn.cfg"));
            say("server listening on 127.0.0.1:" + server.port());
        } else {
            logserver.MessageServer.stop();
            say("server stopped");
        }
    }

    /** sql <database> <query>: prints the rows the query answers in the app's database. */
    void sql(String rest) throws Exception {
        String[] a = rest.split("\\s+", 2);
        File file = app.getDatabasePath(a[0]);
        if (!file.exists()) {
            say("no database " + a[0]);
            return;
        }
        // Opened read-only and closed in finally, so the app's own database use is not held up.
        android.database.sqlite.SQLiteDatabase db = android.database.sqlite.SQLiteDatabase.openDatabase(file.getPath(), null, android.database.sqlite.SQLiteDatabase.OPEN_READONLY);
        // The query text is passed as written, so any SELECT works, and every column prints as
        // name=value.
        try (android.database.Cursor c = db.rawQuery(a[1], null)) {
            say(c.getCount() + " rows");
            while (c.moveToNext()) {
                List<String> row = new ArrayList<>();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    row.add(c.getColumnName(i) + "=" + c.getString(i));
                }
                say("  " + String.join(" ", row));
            }
        } finally {
            db.close();
        }
    }

    /**
     * screenshot [name]: plays the system taking a screenshot: the image is saved under
     * Pictures/Screenshots and the activity's registered screen-capture callbacks are told.
     */
    void screenshot(String name) throws Exception {
        lastFile = writeImage(Environment.DIRECTORY_PICTURES, "Screenshots", name);
        say("screenshot " + lastFile);
        // Only from API 34 on does the activity hold the screen-capture handler; its observer is
        // called by reflection as the system would call it.
        if (Build.VERSION.SDK_INT >= 34) {
            Object handler = ReflectionHelpers.getField(main.get(), "mScreenCaptureCallbackHandler");
            if (handler != null) {
                ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(handler, "mObserver"), "onScreenCaptured");
            }
        }
        // MediaStore gets the new image's row and tells its observers.
        if (!mediaStarted) {
            Robolectric.setupContentProvider(MediaRows.class, MediaStore.AUTHORITY);
            mediaStarted = true;
        }
        ContentValues values = new ContentValues();
        values.put("_display_name", name);
        // date_added is in seconds, hence the division by 1000.
        values.put("date_added", System.currentTimeMillis() / 1000);
        values.put("_data", lastFile);
        values.put("width", 1080);
        values.put("height", 2400);
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // 300 ms with the clock moving, so observers told of the insert have time to react.
        idle(300);
    }

    /** Plays MediaStore's images table: rows by item URI, newest first; an insert tells observers. */
    public static class MediaRows extends ContentProvider {
        /**
         * The column order matches the order of the values in each row array.
         */
        static final String[] COLUMNS = {"_id", "_display_name", "date_added", "_data", "width", "height"};
        /**
         * Rows are only ever appended, so ids run 1 to n with no gaps.
         */
        final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(COLUMNS);
            // parseId answers -1 for a URI whose last segment is not a number, so the table URI
            // matches every row.
            long id = ContentUris.parseId(uri);
            // Walking backwards gives newest first.
            for (int i = rows.size() - 1; i >= 0; i--) {
                if (id < 0 || (long) rows.get(i)[0] == id) {
                    cursor.addRow(rows.get(i));
                }
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The id is the row count plus one, so the first insert gets id 1 and its URI ends in
            // /1.
            long id = rows.size() + 1;
            rows.add(new Object[]{id, values.get("_display_name"), values.get("date_added"), values.get("_data"), values.get("width"), values.get("height")});
            Uri row = ContentUris.withAppendedId(uri, id);
            // Observers are told with the item URI, which they can query back to get just that
            // row.
            getContext().getContentResolver().notifyChange(row, null);
            return row;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    /** Saves a 1080x2400 image (PNG or JPEG by its name) under the shared storage directory; answers its path. */
    String writeImage(String dir, String sub, String name) throws Exception {
        // The file lands at <public dir>/<sub>/<name>, e.g.
        // Pictures/Screenshots/Screenshot_<ms>.png.
        File file = new File(new File(Environment.getExternalStoragePublicDirectory(dir), sub), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality of 90 matters only for JPEG; PNG is lossless and ignores it.
            Bitmap.createBitmap(1080, 2400, Bitmap.Config.ARGB_8888).compress(name.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    /** Runs the main looper, and for ms milliseconds (the clock moving too) lets background work finish. */
    void idle(long ms) throws Exception {
        // With ms at 0 the loop runs once and neither advances the clock nor sleeps.
        long end = System.currentTimeMillis() + ms;
        do {
            // The clock moves with the wait, so delayed messages (on any looper) come due.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms > 0 ? 10 : 0));
            Thread.sleep(ms > 0 ? 10 : 0);
        } while (System.currentTimeMillis() < end);
        // A final idle runs whatever was posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void putExtras(Intent intent, String text) throws Exception {
        JSONObject extras = new JSONObject(text);
        for (Iterator<String> it = extras.keys(); it.hasNext(); ) {
            String key = it.next();
            // Every extra is stored as a string through String.valueOf, e.g. {"n":3} gives the
            // extra "n" = "3".
            intent.putExtra(key, String.valueOf(extras.get(key)));
        }
    }

    /** JSON as Dart's values: integers are 64-bit, {"#131": [...]} is a custom value. */
    static Object json(String text) throws Exception {
        // nextValue reads a single JSON value, which may be an array, an object or a scalar.
        return fromJson(new JSONTokener(text).nextValue());
    }

    static Object fromJson(Object value) throws Exception {
        if (value == JSONObject.NULL) {
            return null;
        } else if (value instanceof Integer || value instanceof Long) {
            // Integer and Long are both widened to long, matching Dart's 64-bit ints; other
            // scalars pass unchanged.
            return ((Number) value).longValue();
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        } else if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            // Only an object with exactly one key of the form '#' plus digits becomes a Tagged
            // value, e.g. {"#129": 1} gives Tagged(129, 1L); any other object becomes a map.
            if (object.length() == 1) {
                String key = object.keys().next();
                if (key.matches("#\\d+")) {
                    return new DartExecutor.Tagged(Integer.parseInt(key.substring(1)), fromJson(object.get(key)));
                }
            }
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> it = object.keys(); it.hasNext(); ) {
                String key = it.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        return value;
    }

    static void say(String text) {
        // Every line the launcher reports, step echoes and results alike, goes through this one
        // method.
        DartExecutor.out.println(text);
    }
}
