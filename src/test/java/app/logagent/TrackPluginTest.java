/*
 * Drives the log agent through the Flutter pigeon track channel under Robolectric: each test sends
 * host-API calls from Dart through the DartExecutor, then polls the message server's received
 * events and the agent's SQLite cache until they settle. setUp clears the agent's static singleton
 * and the plugin's init flag, starts the server on a free port and writes its DNS cache file
 * before the activity and its plugins are built. tearDown stops the server and clears the agent
 * again, so no channel carries over into the next test. Other tests call LogAgent, DBCache and
 * LogAgentHelper directly to check an early connect, cache trimming and the debug log hook.
 */
package app.logagent;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;

import com.pelrofen.issocket.ISSocketAndroid;
import com.pelrofen.logagent.DBCache;
import com.pelrofen.logagent.LogAgent;
import com.pelrofen.logagent.LogAgentHelper;
import com.pelrofen.logagent.LogDelegate;
import com.pelrofen.logagent.channel.ChannelSDK;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.dart.DartExecutor;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import logserver.MessageServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Dart's track calls through TrackPlugin (registered by GeneratedPluginRegistrant) to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TrackPluginTest {
    /**
     * Prefix of every channel name; the method name is appended to it, e.g. API + "initTrack".
     */
    static final String API = "dev.flutter.pigeon.track.TrackHostApi.";
    /**
     * A pigeon void method replies with a one-element list holding null, so every successful void
     * call must equal this.
     */
    static final List<Object> OK = Collections.singletonList(null);

    Application app;
    DartExecutor dart;
    MessageServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        resetLogAgent();
        // Port 0 lets the server pick a free port; port() reads it back, which the reconnect test
        // needs to restart on the same one.
        server = MessageServer.start(0);
        // Written before the activity is built, so the socket SDK can find the server's host when
        // the channel first connects.
        server.writeDnsCache(dnsCache());
        FlutterActivity activity = Robolectric.buildActivity(FlutterActivity.class).setup().get();
        dart = activity.getFlutterEngine().getDartExecutor();
    }

    @After
    public void tearDown() throws Exception {
        MessageServer.stop();
        resetLogAgent();
    }

    /** What a new process starts without: the log agent (its channel closed) and the init flag. */
    static void resetLogAgent() throws Exception {
        // Connecting is turned off while sLogAgent is nulled and turned back on afterwards, so the
        // next Init starts with no agent and with connecting allowed.
        LogAgent.setEnableConnect(false);
        Field agent = LogAgent.class.getDeclaredField("sLogAgent");
        agent.setAccessible(true);
        agent.set(null, null);
        LogAgent.setEnableConnect(true);
        // Clearing the flag makes the next initTrack run its set-up again instead of treating the
        // process as already initialized.
        TrackConfig.initialized = false;
    }

    @Test
    public void eventsReachTheServerAndLeaveTheCache() throws Exception {
        assertEquals(OK, init());
        assertEquals(OK, call("updateUserId", "u42"));
        assertEquals(OK, call("updateVipType", "vip"));
        assertEquals(OK, call("action", "home", "scan", "button", null, null, Collections.singletonMap("k", "v")));
        assertEquals(OK, call("pageView", "result", null, "tab", null, null));
        assertEquals(OK, call("trace", "camera", "open", null, null, null, null));

        // Only action, pageView and trace produce events; the two update calls change what later
        // events carry, so three events arrive in call order.
        waitFor(() -> server.events.size() == 3);
        JSONObject action = server.events.get(0);
        assertEquals("action", action.getString("type"));
        assertEquals("v", action.getJSONObject("d").getString("k"));
        assertEquals("button", action.getJSONObject("d").getString("type"));
        // The user id from updateUserId lands in base.ui, and initTrack's vendor argument lands in
        // base.vd.
        assertEquals("u42", action.getJSONObject("base").getString("ui"));
        assertEquals("vendor", action.getJSONObject("base").getString("vd"));
        // updateVipType shows up in d as user_status; "normal" is the error tag of an event that
        // was sent on its first try.
        assertEquals("vip", action.getJSONObject("d").getString("user_status"));
        assertEquals("normal", action.getJSONObject("d").getString("error"));
        JSONObject pageView = server.events.get(1);
        assertEquals("pageview", pageView.getString("type"));
        assertEquals("result", pageView.getString("pi"));
        assertEquals("tab", pageView.getJSONObject("d").getString("from"));
        assertEquals("trace", server.events.get(2).getString("type"));
        assertTrue(server.events.get(2).has("ti"));
        // A row leaves the cache once its send is confirmed, so an empty cache means all three
        // events were acknowledged.
        waitFor(() -> rows().isEmpty());
    }

    @Test
    public void withTheServerDownEventsStayTaggedAndAreSentOnReconnect() throws Exception {
        init();
        call("action", "home", "scan", null, null, null, null);
        // Waiting for the empty cache as well makes sure the first event is fully settled before
        // the server goes down.
        waitFor(() -> server.events.size() == 1 && rows().isEmpty());
        int port = server.port();
        MessageServer.stop();
        call("pageView", "result", null, null, null, null);
        call("trace", "camera", "open", null, null, null, null);
        // Each event that could not go stays cached with the "socket" tag; rows() lists them
        // oldest first.
        waitFor(() -> rows().equals(Arrays.asList("socket", "socket")));

        // Restarting on the same port lets the agent's channel reconnect to the address it already
        // holds.
        server = MessageServer.start(port);
        waitFor(() -> server.events.size() == 2 && rows().isEmpty());
        // The resent pageview still carries the "socket" tag it got while the server was down.
        assertEquals("socket", server.events.get(0).getJSONObject("d").getString("error"));
        assertEquals("pageview", server.events.get(0).getString("type"));
        assertEquals("trace", server.events.get(1).getString("type"));
    }

    @Test
    public void aHostMissingFromTheDnsCacheIsNotReachedAndTheErrorIsReported() throws Exception {
        // Without the DNS cache file the channel cannot resolve the host, so nothing ever
        // connects.
        assertTrue(dnsCache().delete());
        init();
        List<Bundle> errors = Collections.synchronizedList(new ArrayList<>());
        // Only traceSocketError matters to this test; the other callbacks answer fixed values.
        LogAgentHelper.setCallback(new LogAgentHelper.ILogAgentDataCallback() {
            public void recordAction(String pageId, String actionId, JSONObject json) {
            }

            public String getClientApp() {
                return "skinai";
            }

            public List<Pair<String, String>> getExtraParams() {
                return null;
            }

            public void traceSocketError(String eventId, Bundle bundle) {
                errors.add(bundle);
            }
        });
        call("action", "home", "scan", null, null, null, null);
        waitFor(() -> rows().equals(Collections.singletonList("socket")));
        waitFor(() -> !errors.isEmpty());
        // The reported bundle's socketDidFailedWithError holds the channel's unresolved-host code.
        assertEquals(ChannelSDK.ERROR_UNRESOLVED, errors.get(0).getInt("socketDidFailedWithError"));
        assertTrue(server.events.isEmpty());
    }

    @Test
    public void callsBeforeInitTrackAreDroppedAndAnswered() throws Exception {
        // Before initTrack every method still replies with success, but nothing is stored or sent:
        // the database file is never created.
        assertEquals(OK, call("action", "home", "scan", null, null, null, null));
        assertEquals(OK, call("pageView", "result", null, null, null, null));
        assertEquals(OK, call("refreshConnection", (Object) null));
        assertEquals(OK, call("updateToken", "t"));
        assertFalse(app.getDatabasePath("logagent.db").exists());
        assertTrue(server.events.isEmpty());
    }

    /** Slip mended: an early onConnected (a channel already up) no longer meets a null dispatchHandler. */
    @Test
    public void initWithAChannelAlreadyConnected() throws Exception {
        // Points the socket SDK at the server's DNS cache before the channel is built, so the
        // channel can connect on its own.
        ISSocketAndroid.initISSocketSettings(dnsCache().getPath(), "");
        ChannelSDK channel = new ChannelSDK(app, "msg.example:443", "device", "skinai", "1.0", true);
        // The channel is already connected before LogAgent.Init sees it; Init answering 0 and the
        // trace that follows arriving show the agent copes with that order.
        waitFor(() -> channel.getInfo().optBoolean("connected"));
        assertEquals(0, LogAgent.Init(app, channel));
        LogAgent.trace("p", "t", null);
        waitFor(() -> server.events.size() == 1);
    }

    /** Slip mended: the trim past 100 100 rows lowers the count, so later inserts do not trim again. */
    @Test
    public void cacheTrimLowersTheCount() throws Exception {
        // The first DBCache creates logagent.db and its logs table, so the rows below can be
        // inserted directly.
        new DBCache(app);
        SQLiteDatabase db = app.openOrCreateDatabase("logagent.db", 0, null);
        // A single transaction around the 100,100 inserts keeps the set-up fast.
        db.beginTransaction();
        for (int i = 0; i < 100_100; i++) {
            db.execSQL("INSERT INTO logs (time, base_data, log_data, error_msg) VALUES (?, '{}', '{}', 'normal')", new Object[]{i});
        }
        db.setTransactionSuccessful();
        db.endTransaction();
        // A fresh DBCache counts the existing rows in initCacheNumber; the one save then pushes
        // the count past the limit and triggers the trim.
        DBCache cache = new DBCache(app);
        cache.initCacheNumber();
        cache.saveToCache(new JSONObject(), new JSONObject(), 1);
        Field number = DBCache.class.getDeclaredField("cacheNumber");
        number.setAccessible(true);
        // From 100,100 rows plus one save the trim leaves 100,000, and the cacheNumber field reads
        // the same as the table's real count.
        assertEquals(100_000, number.getInt(cache));
        assertEquals(100_000, count(db));
    }

    /** Mended: the debug send log hands its formatted message to the log delegate. */
    @Test
    public void sendLogReachesTheLogDelegate() throws Exception {
        List<String> lines = new ArrayList<>();
        LogAgentHelper.setLogDelegate(new LogDelegate() {
            public void e(String tag, String msg, Throwable th) {
            }

            public void i(String tag, String msg) {
                lines.add(msg);
            }
        });
        // The expected message is a space, a newline, then the JSON with tab indentation and no
        // space after the colon.
        LogAgentHelper.logSendMsg(new JSONObject().put("type", "action"), null, 0, true, true);
        // The delegate is removed so later tests do not log into this list.
        LogAgentHelper.setLogDelegate(null);
        assertEquals(Collections.singletonList(" \n{\n\t\"type\":\"action\"\n}"), lines);
    }

    File dnsCache() {
        // The same file name MessageServer.writeDnsCache fills and the socket SDK reads.
        return new File(app.getCacheDir(), "socket-dsn.cfg");
    }

    Object init() throws Exception {
        return call("initTrack", false, "appId", "token", "skinai", "1.0.0", "vendor", "host");
    }

    /** Sends the pigeon call from Dart and waits for its reply. */
    Object call(String method, Object... args) throws Exception {
        AtomicReference<Object[]> reply = new AtomicReference<>();
        // The reply is wrapped in an array so a null reply can be told apart from no reply yet.
        assertTrue(dart.sendFromDart(API + method, Arrays.asList(args), value -> reply.set(new Object[]{value})));
        waitFor(() -> reply.get() != null);
        return reply.get()[0];
    }

    /** The error tags of the cached rows, oldest first. */
    List<String> rows() {
        List<String> tags = new ArrayList<>();
        File file = app.getDatabasePath("logagent.db");
        if (!file.exists()) {
            return tags;
        }
        // Opened read-only and closed on every call, so the test never keeps the agent's database
        // open.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT error_msg FROM logs ORDER BY time", null)) {
            while (c.moveToNext()) {
                tags.add(c.getString(0));
            }
        } finally {
            db.close();
        }
        return tags;
    }

    static int count(SQLiteDatabase db) {
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM logs", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    static void waitFor(BooleanSupplier condition) throws Exception {
        // A 15-second deadline: the assertion fails the test instead of polling forever.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Robolectric's clock moves only when told: the log agent's delayed wake-up needs it.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // The real sleep gives the agent's background threads and the socket time to work
            // between looper runs.
            Thread.sleep(20);
        }
    }
}
