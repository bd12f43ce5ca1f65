/*
 * Tests push through ChannelPlugin attached to a real FlutterEngine, with the test playing Dart:
 * it sends on the plugin's host channels through sendFromDart and reads what the plugin sent back
 * from receivedByDart. It covers starting push for each vendor brand, refreshing the token, a
 * token from the HMS service, a tap through each vendor's activity and through parseIntent,
 * starting from a stored flag when the app is created, and error paths. The session,
 * ChannelPlugin.initialized and PrefsHolder.prefs are static, so reset runs before and after every
 * test and inside loops that attach again.
 */
package app.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.channel2.PluginMessageHandler;
import app.imagetask.PrefsHolder;

import com.pelrofen.push.hw.HwMessageService;
import com.pelrofen.push.hw.HwPushManager;
import com.pelrofen.push.hw.HwPushMsgActivity;
import com.pelrofen.push.oppo.OppoPushMsgActivity;
import com.pelrofen.push.vivo.VivoPushMsgActivity;
import com.pelrofen.push.xm.XmPushMsgActivity;

import geometry.AppContextHolder;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import session.AppSession;

/** Push through the push channel plugin attached to an engine, Dart played by its messenger. */
@RunWith(RobolectricTestRunner.class)
public class PushChannelTest {
    /**
     * Channel names are built from ChannelPlugin's own prefixes, so the test follows them if they
     * change.
     */
    static final String INIT = ChannelPlugin.HOST_API + "initPush";
    static final String REFRESH = ChannelPlugin.HOST_API + "refreshToken";
    /**
     * The ": " suffix lets received strip each Dart message down to its payload.
     */
    static final String TOKEN = ChannelPlugin.FLUTTER_API + "onToken: ";
    static final String MESSAGE = ChannelPlugin.FLUTTER_API + "onMessage: ";
    /**
     * The six push fields as one query; url and query are percent-encoded. The same string serves
     * as a data URI's query and, split and decoded, as intent extras.
     */
    static final String QUERY = "page=home&url=https%3A%2F%2Fa.example%2Fp&query=a%3D1%26b%3D2&push_id=p1&task_id=t1&msg_id=42";
    /**
     * The payload Dart must get for every tap of QUERY from any vendor: push_id, page, the kind
     * "message", task_id, msg_id as the text "42", the url, and the parsed query as the map
     * {"a":"1","b":"2"}.
     */
    static final String TAPPED = "[{\"#129\": [\"p1\", \"home\", \"message\", \"t1\", \"42\", \"https://a.example/p\", {\"a\": \"1\", \"b\": \"2\"}]}]";

    DartExecutor dart;
    /**
     * The plugin's own process-wide session, so clearing it here affects what the plugin sees.
     */
    AppSession session = AppContextHolder.getSession();

    /**
     * Runs both before and after each test, so no listener, chosen manager, init flag or prefs
     * leak into another test.
     */
    @Before
    @After
    public void reset() {
        session.listeners.clear();
        session.pushManager = null;
        ChannelPlugin.initialized = false;
        PrefsHolder.prefs = null;
    }

    void attach(String brand) {
        // Brand and manufacturer are set before the engine is built, because a manager reads
        // Build.BRAND when constructed during init.
        ShadowBuild.setBrand(brand);
        ShadowBuild.setManufacturer(brand);
        // The engine runs on a set-up Robolectric activity; adding the plugin attaches it and
        // registers its channels.
        FlutterEngine engine = new FlutterEngine(Robolectric.buildActivity(Activity.class).setup().get());
        engine.getPlugins().add(new ChannelPlugin());
        dart = engine.getDartExecutor();
    }

    Object call(String channel, Object args) {
        // Starts as "none" so a missing reply is told apart from a null one; sendFromDart returns
        // true only when a handler was registered for the channel.
        AtomicReference<Object> reply = new AtomicReference<>("none");
        assertTrue(dart.sendFromDart(channel, args, reply::set));
        // Runs work the plugin posted to the main thread before the reply is read.
        shadowOf(Looper.getMainLooper()).idle();
        return reply.get();
    }

    /** What Dart received with this prefix, letting the vendors' threads run (0.2 s, up to 5 s). */
    List<String> received(String prefix, int atLeast) throws Exception {
        List<String> found = new ArrayList<>();
        // At least 20 rounds (0.2 s) always run, then more until atLeast matches are found or 500
        // rounds (5 s) pass. With atLeast 0 exactly 20 rounds run, time enough for stray sends to
        // show.
        for (int i = 0; i < 500 && (i < 20 || found.size() < atLeast); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            found.clear();
            // A copy is iterated because vendor threads may append to receivedByDart meanwhile;
            // found is rebuilt every round, so it never holds duplicates.
            for (String s : new ArrayList<>(dart.receivedByDart)) {
                if (s.startsWith(prefix)) {
                    found.add(s.substring(prefix.length()));
                }
            }
        }
        return found;
    }

    /** Xiaomi registers only in the main process: here /proc/<pid> has no entry, so the name comes from ActivityManager. */
    @Test
    public void dartTurnsPushOnAndReceivesTheVendorsToken() throws Exception {
        // Each row is a brand, the manager class expected for it and the source tag expected in
        // its token payload.
        String[][] brands = {{"huawei", "HwPushManager", "hms"}, {"oppo", "OppoPushManager", "oppo"}, {"vivo", "VivoPushManager", "vivo"}, {"xiaomi", "XmPushManager", "xiaomi"}};
        for (String[] b : brands) {
            // Every brand gets a fresh engine and session, so each one chooses its own manager.
            reset();
            attach(b[0]);
            // initPush with an empty options map must answer [true].
            assertEquals(Collections.singletonList(true), call(INIT, Arrays.asList(Collections.emptyMap())));
            // Init stores push_init, which the stored-flag test relies on to start push with the
            // process.
            assertTrue(PrefsHolder.prefs.getBoolean("push_init", false));
            assertEquals(b[1], session.pushManager.getClass().getSimpleName());
            List<String> tokens = received(TOKEN, 1);
            assertFalse(b[0], tokens.isEmpty());
            // Checks a token of at least 20 word or dash characters with optional '=' padding,
            // then the brand's tag, the kind "token", three nulls and an empty map.
            assertTrue(tokens.get(0), tokens.get(0).matches("\\[\\{\"#129\": \\[\"[\\w-]{20,}=*\", \"" + b[2] + "\", \"token\", null, null, null, \\{\\}\\]\\}\\]"));
            // Dart asks again: the same token comes back.
            assertEquals(Collections.singletonList(null), call(REFRESH, null));
            // Waits for one more token than before and takes it at index tokens.size(): for one
            // earlier token, the second message must equal the first.
            assertEquals(tokens.get(0), received(TOKEN, tokens.size() + 1).get(tokens.size()));
        }
    }

    @Test
    public void hmsServiceHandsANewTokenToDart() throws Exception {
        // Under this brand the service's token still arrives tagged "hms".
        attach("honor");
        call(INIT, Arrays.asList(Collections.emptyMap()));
        // Counts the tokens init already produced, so only the service's own token is counted
        // after it.
        int before = received(TOKEN, 1).size();
        HwMessageService service = Robolectric.buildService(HwMessageService.class).create().get();
        // An empty token comes first; since exactly one more token must arrive, the empty one is
        // not handed to Dart.
        service.onNewToken("");
        service.onNewToken("IQAAAACyNewTokenFromHmsCore");
        List<String> tokens = received(TOKEN, before + 1);
        assertEquals(before + 1, tokens.size());
        assertTrue(tokens.get(before).contains("\"IQAAAACyNewTokenFromHmsCore\", \"hms\""));
    }

    @Test
    public void eachVendorsTapGivesDartTheMessage() throws Exception {
        // Init under huawei sets up a manager and a listener that forward taps to Dart.
        attach("huawei");
        call(INIT, Arrays.asList(Collections.emptyMap()));
        Intent extras = new Intent();
        // Each pair is split on '=' and its value Uri.decode'd, so extras hold plain values, not
        // percent-encoded ones.
        for (String pair : QUERY.split("&")) {
            extras.putExtra(pair.split("=")[0], Uri.decode(pair.split("=")[1]));
        }
        // The first two taps carry the fields in a data URI query and the last two in extras, in
        // the same order as activities.
        Intent[] taps = {new Intent(null, Uri.parse("skinai://push/hw?" + QUERY)), new Intent(null, Uri.parse("skinai://push/oppo?" + QUERY)), new Intent(extras), new Intent(extras)};
        Class<?>[] activities = {HwPushMsgActivity.class, OppoPushMsgActivity.class, VivoPushMsgActivity.class, XmPushMsgActivity.class};
        for (int i = 0; i < taps.length; i++) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) activities[i], taps[i]).setup().get();
            // Each tap activity must finish itself after handing the message on.
            assertTrue(activity.isFinishing());
            // Messages accumulate over the loop, so the i-th tap's message is at index i.
            List<String> messages = received(MESSAGE, i + 1);
            assertEquals(activities[i].getSimpleName(), TAPPED, messages.get(i));
        }
        // The app's own launch intent with the same fields (MainActivity's parseIntent).
        session.pushManager.parseIntent(new Intent(extras));
        // ACTION_MAIN carries no push field and must add nothing. Asking for 6 messages therefore
        // runs until the 5 s limit and returns five: four taps and one parseIntent.
        session.pushManager.parseIntent(new Intent(Intent.ACTION_MAIN));
        assertEquals(Arrays.asList(TAPPED, TAPPED, TAPPED, TAPPED, TAPPED), received(MESSAGE, 6));
    }

    @Test
    public void storedPushInitStartsPushWithTheProcess() throws Exception {
        // No engine here: push must start from the stored flag alone.
        ShadowBuild.setBrand("oppo");
        // commit writes synchronously, so onCreate reads the flag as true.
        RuntimeEnvironment.getApplication().getSharedPreferences("key_app_push", 0).edit().putBoolean("push_init", true).commit();
        RuntimeEnvironment.getApplication().onCreate();
        // Calling onCreate again must choose the brand's manager and register exactly one
        // listener, the one with id 1.
        assertEquals("OppoPushManager", session.pushManager.getClass().getSimpleName());
        assertEquals(1, session.listeners.size());
        assertEquals(1, session.listeners.get(0).id);
    }

    @Test
    public void errorPaths() throws Exception {
        // No vendor supports the brand: Dart's call is answered and push stays off.
        attach("samsung");
        assertEquals(Collections.singletonList(true), call(INIT, Arrays.asList(Collections.emptyMap())));
        // No manager is stored when no vendor supports the device.
        assertNull(session.pushManager);
        // A refresh with no manager is still answered [null].
        assertEquals(Collections.singletonList(null), call(REFRESH, null));
        // Taps without data finish and hand nothing on, even with push on.
        session.pushManager = new HwPushManager(RuntimeEnvironment.getApplication());
        for (Class<?> c : new Class<?>[]{HwPushMsgActivity.class, OppoPushMsgActivity.class, VivoPushMsgActivity.class, XmPushMsgActivity.class}) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) c).setup().get();
            assertTrue(activity.isFinishing());
        }
        // With atLeast 0 both calls wait the 0.2 s minimum, so nothing sent late is missed.
        assertEquals(0, received(TOKEN, 0).size() + received(MESSAGE, 0).size());
        // A plugin not attached to an engine has no context: it answers false.
        AtomicReference<Object> reply = new AtomicReference<>();
        // Handler id 0 is driven directly on a plugin that was never attached, so it has no
        // context.
        new PluginMessageHandler(new ChannelPlugin(), 0).onMessage(Arrays.asList(Collections.emptyMap()), reply::set);
        assertEquals(Collections.singletonList(false), reply.get());
    }
}
