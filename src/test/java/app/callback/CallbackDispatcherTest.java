/*
 * Drives CallbackDispatcher in two roles under Robolectric. With id 1 it wraps a log agent
 * SendMessageCallback and must pass the socket SDK's five sendMsg values through unchanged and in
 * order. With id 2 it wraps a VivoPushManager as vivo's switch listener, and only state 0 may
 * fetch a token; the test counts PushInitCallback's "push token" log lines to see what reached the
 * session. The session is process-wide, so the added listener is removed in finally.
 */
package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.channel.ListenerWrapper;

import com.pelrofen.issocket.SendMsgCallback;
import com.pelrofen.logagent.SendMessageCallback;
import com.pelrofen.push.vivo.VivoPushManager;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.vivo.push.PushConfig;

import geometry.AppContextHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import startup.PushInitCallback;

/** CallbackDispatcher's roles on the jobs' paths: the log agent's send callback and vivo's push switch. */
@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTest {

    /** The issocket SDK's sendMsg reaches the log agent's SendMessageCallback with all five values. */
    @Test
    public void sendMsgReachesTheLogAgentCallback() {
        // The lambda appends all five arguments, so one list comparison checks both the values and
        // their order.
        List<Object> seen = new ArrayList<>();
        SendMessageCallback callback = (info, data, ret, networkError, socketError) ->
                seen.addAll(Arrays.asList(info, data, ret, networkError, socketError));
        JSONObject info = new JSONObject();
        JSONObject data = new JSONObject();
        SendMsgCallback sdkCallback = new CallbackDispatcher(1, callback);
        sdkCallback.sendMsg(info, data, 3, true, false);
        // The 3, true and false are boxed here, so equals compares them with the boxed values the
        // dispatcher passed on.
        assertEquals(Arrays.asList(info, data, 3, true, false), seen);
    }

    /** vivo's turn-on result: state 0 fetches the registration id into the push session; another state does not. */
    @Test
    public void pushStateZeroFetchesTheToken() {
        // Set before the manager is built, because BasePushManager reads Build.BRAND in its
        // constructor.
        ShadowBuild.setBrand("vivo");
        Context context = RuntimeEnvironment.getApplication();
        PushClient client = PushClient.getInstance(context);
        // vivo's client is initialised with the privacy statement accepted and then turned on; the
        // main looper is idled so this setup's own callback runs before the dispatcher is tested.
        client.initialize(new PushConfig.Builder().agreePrivacyStatement(true).build());
        client.turnOnPush(state -> { });
        shadowOf(Looper.getMainLooper()).idle();
        // PushInitCallback's onToken writes "push token <token>" under PushInit, which tokenLogs
        // reads.
        ListenerWrapper listener = new ListenerWrapper(1, new PushInitCallback(1, context));
        AppContextHolder.getSession().listeners.add(listener);
        try {
            IPushActionListener switchResult = new CallbackDispatcher(2, new VivoPushManager(context));
            // Clears earlier log lines so only those from the two state changes are counted.
            ShadowLog.clear();
            // A nonzero state must lead to no token line even after the main looper has run.
            switchResult.onStateChanged(101);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(tokenLogs().isEmpty());
            switchResult.onStateChanged(0);
            shadowOf(Looper.getMainLooper()).idle();
            List<String> tokens = tokenLogs();
            assertEquals(1, tokens.size());
            // One line that is longer than the prefix and does not end in null means a real
            // registration id reached updatePushToken's listeners.
            assertTrue(tokens.get(0), tokens.get(0).length() > "push token ".length() && !tokens.get(0).endsWith("null"));
        } finally {
            // Removed even when an assertion fails, so the shared session does not keep logging
            // into other tests.
            AppContextHolder.getSession().listeners.remove(listener);
        }
    }

    /**
     * Keeps only PushInit lines starting with "push token ", so message lines are not counted.
     */
    private static List<String> tokenLogs() {
        List<String> tokens = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("PushInit")) {
            if (item.msg.startsWith("push token ")) {
                tokens.add(item.msg);
            }
        }
        return tokens;
    }
}
