/*
 * Exercises the share and environment channels from the Dart side under Robolectric: each test
 * sends pigeon-encoded messages through MainActivity's engine and checks the reply list, plus the
 * next activity intent the shadow application recorded. Custom types are built as
 * DartExecutor.Tagged values, a tag number with a field list, so the codec receives what Dart
 * would encode. setUp clears FileProvider's static root cache, builds the activity and writes one
 * image in the cache dir and one in the files dir, so content URIs can be checked for both roots.
 * Whether a package is present is set with the shadow package manager.
 */
package app.share;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.pelrofen.skinai.MainActivity;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor.Tagged;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The social_share API, the app's share channel and the environment API, as Dart calls them. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {
    static final String SOCIAL = "dev.flutter.pigeon.social_share.SocialShareApi.";
    static final String APP = "dev.flutter.pigeon.skinai.ShareApi.";
    static final String ENV = "dev.flutter.pigeon.skinai.EnvironmentApi.";

    Application app;
    FlutterEngine engine;
    String image1;
    String image2;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // FileProvider caches its roots per authority for the process; each test has new dirs.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // MainActivity registers the generated list (social_share), then its own plugins.
        engine = Robolectric.buildActivity(MainActivity.class).setup().get().getFlutterEngine();
        // Two roots on purpose: the cache dir and the files dir give different path segments in
        // the content URIs.
        image1 = file(app.getCacheDir(), "a.jpg");
        image2 = file(app.getFilesDir(), "b.jpg");
    }

    static String file(File dir, String name) throws Exception {
        File f = new File(dir, name);
        // Creates directories that may not exist yet, such as the external files dir.
        f.getParentFile().mkdirs();
        // The content is just the file's name; only the file's existence and location matter.
        Files.write(f.toPath(), name.getBytes());
        return f.getPath();
    }

    void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    Object call(String channel, Object message) {
        // Starting at "none" separates "no reply yet" from a real null reply.
        AtomicReference<Object> reply = new AtomicReference<>("none");
        assertTrue(engine.getDartExecutor().sendFromDart(channel, message, reply::set));
        // The handlers run on the main looper; idle() drains it so the reply is set before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return reply.get();
    }

    static List<Object> list(Object... values) {
        // A mutable ArrayList; List equality compares elements, so it matches whatever list type
        // the codec replies with.
        return new ArrayList<>(Arrays.asList(values));
    }

    /** A social_share ShareData (tag 131) with its media type (tag 129). */
    static Tagged data(long type, String text, List<Object> images) {
        // Twelve fields: the tagged media type first, "title" second, the text at index 3 and the
        // image paths at index 4, the rest null.
        return new Tagged(131, list(new Tagged(129, type), "title", null, text, images, null, null, null, null, null, null, null));
    }

    static Object result(boolean success, String code) {
        // A share reply is a list wrapping the tagged result, whose fields are success, code and
        // null.
        return list(new Tagged(132, list(success, code, null)));
    }

    Intent started() {
        // Each read consumes one recorded intent, so reads come in start order and null means none
        // was started.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void socialShareApiSharesByIntentAndThroughTheXhsSdk() throws Exception {
        install("com.instagram.android");
        assertEquals(list(true), call(SOCIAL + "isPlatformInstalled", list(new Tagged(130, 6L))));
        assertEquals(list(false), call(SOCIAL + "isPlatformInstalled", list(new Tagged(130, 7L))));

        // Two images give ACTION_SEND_MULTIPLE with both URIs in EXTRA_STREAM; each URI's path
        // segment names the root its file lives under.
        assertEquals(result(true, "0"), call(SOCIAL + "share", list(data(1, "hello", list(image1, image2)), new Tagged(130, 6L))));
        Intent intent = started();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, intent.getAction());
        assertEquals("com.instagram.android", intent.getPackage());
        assertEquals("hello", intent.getStringExtra(Intent.EXTRA_TEXT));
        ArrayList<Uri> uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        assertEquals("content://com.pelrofen.skinai.social_share.skfileprovider/cache/a.jpg", uris.get(0).toString());
        assertEquals("content://com.pelrofen.skinai.social_share.skfileprovider/files/b.jpg", uris.get(1).toString());

        install("com.xingin.xhs");
        // initShareSdk is void, so its reply is a list holding null.
        assertEquals(list((Object) null), call(SOCIAL + "initShareSdk", null));
        assertEquals(result(true, "0"), call(SOCIAL + "share", list(data(1, "hi", list(image1)), new Tagged(130, 3L))));
        intent = started();
        assertEquals("com.xingin.xhs", intent.getPackage());
        // This route starts an intent whose data is a scheme URI carrying the share payload, not a
        // send action.
        assertTrue(intent.getDataString().startsWith("xhsdiscover://share_sdk?data="));

        File doc = new File(file(app.getExternalFilesDir(null), "doc.pdf"));
        // shareFile sends one file with ACTION_SEND to the given package; with a null class name
        // no component is set.
        assertEquals(list(true), call(SOCIAL + "shareFile", list(doc.getPath(), "com.example.viewer", null, "application/pdf")));
        intent = started();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("com.example.viewer", intent.getPackage());
        assertEquals("content://com.pelrofen.skinai.social_share.skfileprovider/external_files/doc.pdf", intent.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void appShareChannelAnswersLikeSocialShare() throws Exception {
        install("com.tencent.mobileqq");
        assertEquals(list(true), call(APP + "isPlatformInstalled", list(new Tagged(130, 1L))));
        assertEquals(list(false), call(APP + "isPlatformInstalled", list(new Tagged(130, 0L))));
        // getAvailablePlatforms answers an empty list here, so the reply is a list wrapping an
        // empty list.
        assertEquals(list(list()), call(APP + "getAvailablePlatforms", null));

        // XHS through the share SDK; the channel's own ShareData (11 fields) and ShareResult.
        List<Object> fields = list(new Tagged(129, 1L), "t", null, "x", list(image1), null, null, null, null, null, null);
        assertEquals(result(true, "0"), call(APP + "share", list(new Tagged(131, fields), new Tagged(130, 2L))));

        // With a class name given, the intent names that component, and the URI uses the app's own
        // provider authority rather than social_share's.
        assertEquals(list(true), call(APP + "shareFile", list(image2, "com.example.viewer", "com.example.viewer.Share", "image/jpeg")));
        Intent intent = started();
        assertEquals("com.example.viewer.Share", intent.getComponent().getClassName());
        assertEquals("content://com.pelrofen.skinai.skfileprovider/files/b.jpg", intent.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    }

    @Test
    public void environmentApiAnswersTheDeviceValues() {
        // Sets ANDROID_ID so getDeviceId can be checked against a known value.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        List<?> env = (List<?>) call(ENV + "getEnvInfo", null);
        assertEquals("0", ((Map<?, ?>) env.get(0)).get("abroadVersion"));
        assertEquals(list("a1b2c3"), call(ENV + "getDeviceId", null));
        Object vendor = call(ENV + "getAppVendor", null);
        // The vendor is a 36-character string, and a second call answers the same one, so it is
        // kept after the first call.
        assertEquals(36, ((String) ((List<?>) vendor).get(0)).length());
        assertEquals(vendor, call(ENV + "getAppVendor", null));
    }

    @Test
    public void sharesThatCannotGoAnswerTheirCodes() throws Exception {
        // No images: -1 and nothing starts, on both APIs and for XHS too.
        assertEquals(result(false, "-1"), call(SOCIAL + "share", list(data(1, "x", list()), new Tagged(130, 6L))));
        assertEquals(result(false, "-1"), call(SOCIAL + "share", list(data(1, "x", list()), new Tagged(130, 3L))));
        assertEquals(result(false, "-1"), call(APP + "share", list(new Tagged(131, list(new Tagged(129, 1L), null, null, null, null, null, null, null, null, null, null)), new Tagged(130, 1L))));
        // WeChat has no intent target (-2); text alone is not shared by intent (-3).
        assertEquals(result(false, "-2"), call(SOCIAL + "share", list(data(1, "x", list(image1)), new Tagged(130, 0L))));
        assertEquals(result(false, "-3"), call(SOCIAL + "share", list(data(0, "x", list()), new Tagged(130, 4L))));
        assertNull(started());

        // A file outside the providers' paths is not shared, on either API.
        String outside = file(Files.createTempDirectory("outside").toFile(), "x.txt");
        assertEquals(list(false), call(SOCIAL + "shareFile", list(outside, "com.example.viewer", null, "text/plain")));
        assertEquals(list(false), call(APP + "shareFile", list(outside, "com.example.viewer", null, "text/plain")));
        assertNull(started());

        // Detached from the engine (no context), share still answers.
        SocialSharePlugin detached = new SocialSharePlugin();
        AtomicReference<Object> reply = new AtomicReference<>();
        new ShareChannelHandler(detached, 3).onMessage(list(new ShareData(ShareMediaType.IMAGE, null, null, null, list(image1), null, null, null, null, null, null, null), SharePlatform.INSTAGRAM), reply::set);
        // The reply's first element is the ShareResult itself, and it reports failure instead of
        // throwing.
        assertEquals(false, ((ShareResult) ((List<?>) reply.get()).get(0)).success);
    }
}
