package app.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.dart.DartExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import launcher.Launcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The detector's jobs through MainActivity's engine, as Dart calls them; each watcher plays its system. */
@RunWith(RobolectricTestRunner.class)
public class ScreenCaptureDetectorTest {
    static final String API = "dev.flutter.pigeon.skinai.ScreenCaptureDetectorApi.";
    static final String CALLBACK = "dev.flutter.pigeon.skinai.ScreenCaptureCallback.onCaptureDetected: ";
    static final int SDK = Build.VERSION.SDK_INT;

    Activity activity;
    DartExecutor dart;

    @Before
    public void launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        activity = Robolectric.buildActivity(com.pelrofen.skinai.MainActivity.class, launch).setup().get();
        dart = ((FlutterActivity) activity).getFlutterEngine().getDartExecutor();
    }

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", SDK);
    }

    Object call(String method, Object args) {
        List<Object> reply = new ArrayList<>();
        dart.sendFromDart(API + method, args, reply::add);
        shadowOf(Looper.getMainLooper()).idle();
        return reply.get(0);
    }

    /** The onCaptureDetected payloads Dart got, waiting up to 3 s for expected of them (and a moment for more). */
    List<String> captures(int expected) throws InterruptedException {
        long end = System.currentTimeMillis() + 3000;
        while (received().size() < expected && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        Thread.sleep(100);
        return received();
    }

    List<String> received() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> found = new ArrayList<>();
        for (String message : new ArrayList<>(dart.receivedByDart)) {
            if (message.startsWith(CALLBACK)) {
                found.add(message.substring(CALLBACK.length()));
            }
        }
        return found;
    }

    /** Android 14: the system tells the activity's registered screen-capture callbacks. */
    void screenCaptured() {
        Object handler = ReflectionHelpers.getField(activity, "mScreenCaptureCallbackHandler");
        if (handler != null) {
            ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(handler, "mObserver"), "onScreenCaptured");
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static File image(String dir, String name, long modified) throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(dir), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(108, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 90, out);
        }
        file.setLastModified(modified);
        return file;
    }

    /** MediaStore gets a row for a new image and tells its observers. */
    void mediaRow(String name, int width) {
        ContentValues values = new ContentValues();
        values.put("_display_name", name);
        values.put("date_added", System.currentTimeMillis() / 1000);
        values.put("_data", "/storage/emulated/0/Pictures/Screenshots/" + name);
        values.put("width", width);
        values.put("height", 2400);
        activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Test
    public void launcherIntentStartsMainActivityWithTheChannels() {
        assertTrue(dart.channels().containsAll(List.of(API + "startDetector", API + "stopDetector", API + "isLikelyScreenshot")));
    }

    @Test
    public void eachCaptureAfterStartReachesDartUntilStop() throws Exception {
        assertEquals(Collections.singletonList(null), call("startDetector", null));
        screenCaptured();
        screenCaptured();
        assertEquals(2, captures(2).size());
        assertTrue(captures(2).get(0).startsWith("[null, "));
        assertEquals(Collections.singletonList(null), call("stopDetector", null));
        screenCaptured();
        assertEquals(2, captures(2).size());
    }

    @Test
    public void isLikelyScreenshotAnswersByNameSizeAndTime() throws Exception {
        long now = System.currentTimeMillis();
        String fresh = image(Environment.DIRECTORY_PICTURES, "Screenshots/Screenshot_20261216.png", now).getPath();
        assertEquals(List.of(true), call("isLikelyScreenshot", List.of(fresh)));
        String photo = image(Environment.DIRECTORY_DCIM, "Camera/IMG_20261216.jpg", now).getPath();
        assertEquals(List.of(false), call("isLikelyScreenshot", List.of(photo)));
        String old = image(Environment.DIRECTORY_PICTURES, "Screenshots/Screenshot_old.png", now - 60_000).getPath();
        assertEquals(List.of(false), call("isLikelyScreenshot", List.of(old)));
        assertEquals(List.of(false), call("isLikelyScreenshot", List.of(fresh + ".missing.png")));
    }

    @Test
    public void mediaStoreWatcherBeforeAndroid14ReportsScreenshotRowsUntilStop() throws Exception {
        Robolectric.setupContentProvider(Launcher.MediaRows.class, MediaStore.AUTHORITY);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 33);
        call("startDetector", null);
        mediaRow("Screenshot_1.png", 1080);
        mediaRow("IMG_2.jpg", 1080);
        mediaRow("Screenshot_3.png", 0);
        List<String> got = captures(1);
        assertEquals(1, got.size());
        assertTrue(got.get(0), got.get(0).startsWith("[\"/storage/emulated/0/Pictures/Screenshots/Screenshot_1.png\", "));
        call("stopDetector", null);
        mediaRow("Screenshot_4.png", 1080);
        assertEquals(1, captures(1).size());
    }

    @Test
    public void fileWatcherBeforeAndroid10ReportsNewScreenshotFilesOnly() throws Exception {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots").mkdirs();
        call("startDetector", null);
        Thread.sleep(200);
        image(Environment.DIRECTORY_PICTURES, "Screenshots/notes.txt", System.currentTimeMillis());
        image(Environment.DIRECTORY_PICTURES, "Screenshots/Screenshot_5.png", System.currentTimeMillis());
        List<String> got = captures(1);
        assertEquals(1, got.size());
        assertTrue(got.get(0), got.get(0).startsWith("[\"Screenshot_5.png\", "));
        call("stopDetector", null);
        image(Environment.DIRECTORY_PICTURES, "Screenshots/Screenshot_6.png", System.currentTimeMillis());
        Thread.sleep(300);
        assertEquals(1, captures(1).size());
    }

    @Test
    public void startingAgainReportsOnce() throws Exception {
        call("startDetector", null);
        call("startDetector", null);
        screenCaptured();
        assertEquals(1, captures(1).size());
    }

    @Test
    public void startWithoutActivityAnswersAnError() {
        ScreenCaptureDetectorPlugin plugin = new ScreenCaptureDetectorPlugin();
        List<Object> reply = new ArrayList<>();
        new app.channel.ScreenCaptureMessageHandler(plugin, 0).onMessage(null, reply::add);
        assertEquals("IllegalStateException", ((List<?>) reply.get(0)).get(0));
    }
}
