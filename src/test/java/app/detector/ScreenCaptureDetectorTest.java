package app.detector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/** The detector's jobs through MainActivity's engine, as Dart calls them. */
@RunWith(RobolectricTestRunner.class)
public class ScreenCaptureDetectorTest {
    static final String API = "dev.flutter.pigeon.skinai.ScreenCaptureDetectorApi.";
    static final String CALLBACK = "dev.flutter.pigeon.skinai.ScreenCaptureCallback.onCaptureDetected";

    Activity activity;
    DartExecutor dart;

    @Before
    public void launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        activity = Robolectric.buildActivity(com.pelrofen.skinai.MainActivity.class, launch).setup().get();
        dart = ((FlutterActivity) activity).getFlutterEngine().getDartExecutor();
    }

    Object call(String method, Object args) {
        List<Object> reply = new ArrayList<>();
        dart.sendFromDart(API + method, args, reply::add);
        shadowOf(Looper.getMainLooper()).idle();
        return reply.get(0);
    }

    /** Plays the system: the activity's registered screen-capture callbacks are told. */
    void screenCaptured() {
        Object handler = ReflectionHelpers.getField(activity, "mScreenCaptureCallbackHandler");
        if (handler != null) {
            ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(handler, "mObserver"), "onScreenCaptured");
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    int captures() {
        int n = 0;
        for (String message : dart.receivedByDart) {
            n += message.startsWith(CALLBACK + ": [null, ") ? 1 : 0;
        }
        return n;
    }

    @Test
    public void launcherIntentStartsMainActivityWithTheChannels() {
        assertTrue(dart.channels().containsAll(List.of(API + "startDetector", API + "stopDetector", API + "isLikelyScreenshot")));
    }

    @Test
    public void eachCaptureAfterStartReachesDartUntilStop() {
        assertEquals(Collections.singletonList(null), call("startDetector", null));
        screenCaptured();
        screenCaptured();
        assertEquals(2, captures());
        assertEquals(Collections.singletonList(null), call("stopDetector", null));
        screenCaptured();
        assertEquals(2, captures());
    }

    @Test
    public void restartingDoesNotReportTwice() {
        call("startDetector", null);
        call("startDetector", null);
        screenCaptured();
        assertEquals(1, captures());
    }

    @Test
    public void startWithoutActivityAnswersAnError() {
        ScreenCaptureDetectorPlugin plugin = new ScreenCaptureDetectorPlugin();
        plugin.activityRef = new java.lang.ref.WeakReference<>(null);
        List<Object> reply = new ArrayList<>();
        new app.channel.ScreenCaptureMessageHandler(plugin, 0).onMessage(null, reply::add);
        assertEquals("IllegalStateException", ((List<?>) reply.get(0)).get(0));
    }
}
