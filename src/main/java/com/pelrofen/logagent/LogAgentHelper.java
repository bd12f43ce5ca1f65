/*
 * Collects page-view, action and trace events from app code. Each event is stamped with shared
 * session data and handed to LogAgent, or to an installed LogAgentDelegate instead. The String,
 * key/value, Pair and JSON-text overloads all build a JSONObject and end in one of three core
 * methods: trace, pageView or action. Each core method checks for a delegate, logs in debug mode,
 * fills in base data through appendBaseData and then sends. Static state set by init, setCallback,
 * setLogDelegate and the update methods is read on every event, so setCallback should come before
 * init for the socket host to carry the client app. Helpers also pretty-print JSON for the
 * send-message log and read a DNS cache file kept in the app cache directory.
 */
package com.pelrofen.logagent;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import com.pelrofen.issocket.ISSocketAndroid;
import com.pelrofen.issocket.ISSocketErrorCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static members; the private constructor keeps it from being instantiated.
 */
public class LogAgentHelper {
    /**
     * Tag that logE and logI pass with every message sent to logDelegate.
     */
    private static final String TAG = "LogAgentData";

    /**
     * Key under which appendBaseData writes the current session id; isKey below is the key for the
     * per-session counter.
     */
    private static String sessionIdK = "sessionID";
    private static Application mApp;
    private static String isKey = "is";
    /**
     * Empty array used only as a monitor. It guards sequence and the session id, so each event
     * gets a distinct counter value and no event sees a new id with an old count.
     */
    private static final byte[] IS_SESSION_LOCK = new byte[0];
    private static String deviceName;
    private static ILogAgentDataCallback sCallback;
    /**
     * Per-session event counter, incremented only under IS_SESSION_LOCK and reset to 0 when a new
     * session id is made.
     */
    private static int sequence;
    private static boolean sIsDebug = false;

    /**
     * Written by updateVipStatus from any thread and read in appendBaseData; volatile makes the
     * latest value visible there without the lock.
     */
    private static volatile String mUserStatus;

    private static final String PAGE_CS_START = "CSStart";
    private static final String TRACK_START = "start";
    private static final String TRACK_TYPE = "type";
    private static final String TRACK_FROM = "from";
    private static final String TRACK_FROM_PART = "from_part";
    private static final String TRACK_TO = "to";

    /**
     * When null, logE and logI drop every message.
     */
    private static LogDelegate logDelegate;
    /**
     * When set, the three core event methods hand the event to it as JSON text and return before
     * any local processing.
     */
    private static LogAgentDelegate logAgentDelegate;

    /**
     * Set by init; added to each event under CACHE_PRODUCT_VERSION only when it is not empty.
     */
    private static String cacheProductVersion;
    private static final String CACHE_PRODUCT_VERSION = "cache_product_version";

    /**
     * Appends a tab-indented rendering of the object to sb and returns the same builder, so calls
     * can be chained. Strings are quoted without escaping, and other values use their toString.
     * For example, {"a":1} at tabNum 0 gives an opening brace, a line of one tab plus "a":1, then
     * a closing brace on its own line. An empty object gives a brace, a newline and a brace.
     */
    public static StringBuilder formatJSONObject(StringBuilder sb, JSONObject jsonObject, int tabNum) {
        sb.append("{");
        Iterator<String> keys = jsonObject.keys();

        while (keys.hasNext()) {
            // Each key starts on a new line, indented one level deeper than its braces.
            sb.append("\n");
            String key = keys.next();
            sb.append(getTabForNum(tabNum + 1));
            sb.append("\"").append(key).append("\":");
            Object value = jsonObject.opt(key);
            if (value instanceof String) {
                // A comma is added only while more keys follow, so the last entry has none.
                sb.append("\"").append((String) value).append("\"").append(keys.hasNext() ? "," : "");
            } else if (value instanceof JSONObject) {
                // A nested object starts on its own line at the key's indent, and its closing
                // brace lines up with that indent.
                sb.append("\n")
                        .append(getTabForNum(tabNum + 1));
                formatJSONObject(sb, (JSONObject) value, tabNum + 1);
                sb.append(keys.hasNext() ? "," : "");
            } else if (value instanceof JSONArray) {
                formatJSONArray(sb, (JSONArray) value, tabNum + 1);
                sb.append(keys.hasNext() ? "," : "");
            } else {
                sb.append(value).append(keys.hasNext() ? "," : "");
            }
        }
        sb.append("\n");
        sb.append(getTabForNum(tabNum)).append("}");
        return sb;
    }

    /**
     * Writes each element on its own line, one tab deeper than tabNum, and closes at tabNum. The
     * test i != length - 1 leaves the last element without a comma. An empty array gives an
     * opening bracket, a newline and the closing bracket.
     */
    private static void formatJSONArray(StringBuilder sb, JSONArray jsonArray, int tabNum) {
        sb.append("[");
        sb.append("\n");
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            sb.append(getTabForNum(tabNum + 1));
            Object value = jsonArray.opt(i);
            if (value instanceof String) {
                sb.append("\"").append((String) value).append("\"").append(i != length - 1 ? "," : "");
                sb.append("\n");
            } else if (value instanceof JSONObject) {
                formatJSONObject(sb, (JSONObject) value, tabNum + 1);
                sb.append(i != length - 1 ? "," : "");
                sb.append("\n");
            } else if (value instanceof JSONArray) {
                formatJSONArray(sb, (JSONArray) value, tabNum + 1);
                sb.append(i != length - 1 ? "," : "");
                sb.append("\n");
            } else {
                sb.append(value).append(i != length - 1 ? "," : "");
                sb.append("\n");
            }
        }
        sb.append(getTabForNum(tabNum)).append("]");
    }

    /**
     * Builds tabNum tab characters; zero or a negative count gives an empty string.
     */
    private static String getTabForNum(int tabNum) {
        String s = "";
        while (tabNum > 0) {
            s = s + "\t";
            tabNum--;
        }
        return s;
    }

    /**
     * Packs the code into a Bundle keyed by the failing socket method's name and passes it to the
     * callback under the event id logAgent. With no callback set, the error is dropped.
     */
    private static void traceSocketError(String cat, int code) {
        Bundle bundle = new Bundle();
        bundle.putInt(cat, code);
        if (sCallback != null) {
            sCallback.traceSocketError("logAgent", bundle);
        }
    }

    private static boolean unableSendLogEvent() {
        return false;
    }

    public static void trace(String pageId, String traceId) {
        trace(pageId, traceId, null);
    }

    /**
     * Text that fails to parse is logged, and the trace is still sent with a null payload, which
     * the core trace method replaces with a fresh object.
     */
    private static void traceStr(String pageId, String traceId, String json) {
        JSONObject jsonObject = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                LogAgentHelper.logE(e);
            }
        }
        trace(pageId, traceId, jsonObject);
    }

    public static void traceJson(String pageId, String traceId, String json) {
        traceStr(pageId, traceId, json);
    }

    /**
     * Wraps one key/value pair in a new object. A JSONException from put is logged, and the event
     * is then not sent.
     */
    public static void trace(String pageId, String traceId, String key, String value) {
        if (unableSendLogEvent()) return;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(key, value);
            trace(pageId, traceId, jsonObject);
        } catch (JSONException e) {
            LogAgentHelper.logE(e);
        }
    }

    /**
     * Order matters: a delegate takes the event first and nothing else runs, then comes debug
     * logging, then base data and sending. A null payload reaches the delegate as an empty string
     * but is replaced by a LogAgent.json() object before base data is added. Failures while
     * sending are logged, not thrown, so callers never see them.
     */
    public static void trace(String pageId, String traceId, JSONObject jsonObject) {
        if (logAgentDelegate != null) {
            if (jsonObject == null) {
                logAgentDelegate.trace(pageId, traceId, "");
            } else {
                logAgentDelegate.trace(pageId, traceId, jsonObject.toString());
            }
            return;
        }
        if (sIsDebug) {
            if (jsonObject == null) {
                LogAgentHelper.logI("log_debug pageId=" + pageId + " traceId=" + traceId);
            } else {
                LogAgentHelper.logI("log_debug pageId=" + pageId + " traceId=" + traceId + " jsonObject=" + jsonObject.toString());
            }
        }

        if (unableSendLogEvent()) return;
        try {
            if (jsonObject == null) {
                jsonObject = LogAgent.json().get();
            }
            // appendBaseData writes into the caller's object, so the JSONObject passed in gains
            // the session keys too.
            appendBaseData(jsonObject);
            LogAgent.trace(pageId, traceId, jsonObject);
        } catch (RuntimeException e) {
            LogAgentHelper.logE(e);
        } catch (JSONException e) {
            LogAgentHelper.logE(e);
        }
        // The T suffix marks traces for dataMonitor; actions use an A suffix and page views an
        // empty id.
        dataMonitor(pageId, traceId + "(T)", jsonObject);
    }

    /**
     * Sends the action with an object from LogAgent.json(); a RuntimeException while building it
     * is logged.
     */
    public static void action(String pageId, String actionId) {
        if (unableSendLogEvent()) return;
        try {
            action(pageId, actionId, LogAgent.json().get());
        } catch (RuntimeException e) {
            LogAgentHelper.logE(e);
        }
    }

    public static void pageView(String pageId) {
        pageView(pageId, (JSONObject) null);
    }

    /**
     * Each key/value overload builds its payload through the LogAgent.json() chain, then follows
     * the JSONObject overload.
     */
    public static void pageView(String pageId, String key, String value) {
        pageView(pageId, LogAgent.json().add(key, value).get());
    }

    public static void pageView(String pageId, String key1, String value1, String key2, String value2) {
        pageView(pageId, LogAgent.json().add(key1, value1).add(key2, value2).get());
    }

    public static void pageView(String pageId, String key1, String value1, String key2, String value2,
            String key3, String value3) {
        pageView(pageId, LogAgent.json().add(key1, value1).add(key2, value2).add(key3, value3).get());
    }

    public static void action(String pageId, String actionId, String key, String value) {
        // The single pair goes through the Pair varargs overload, so an empty key or value drops
        // that field but still sends the action.
        action(pageId, actionId, new Pair<String, String>(key, value));
    }

    /**
     * @param params Pair first代表key值,  second 代表value值
     */
    @SafeVarargs
    public static void action(String pageId, String actionId, Pair<String, String>... params) {
        if (unableSendLogEvent()) return;
        try {
            final JSONObject jsonObject = new JSONObject();
            if (params != null) {
                // Null pairs and pairs with an empty key or value are skipped; a null params array
                // gives an empty object, so the action is sent without fields.
                for (Pair<String, String> pair : params) {
                    if (pair != null
                            && !TextUtils.isEmpty(pair.first)
                            && !TextUtils.isEmpty(pair.second)) {
                        jsonObject.put(pair.first, pair.second);
                    }
                }
            }
            action(pageId, actionId, jsonObject);
        } catch (RuntimeException e) {
            LogAgentHelper.logE(e);
        } catch (JSONException e) {
            LogAgentHelper.logE(e);
        }
    }

    /**
     * @param params Pair first代表key值,  second 代表value值
     */
    @SafeVarargs
    public static void action(String pageId, String actionId, JSONObject jsonObject, Pair<String, String>... params) {
        if (unableSendLogEvent()) return;
        try {
            // Fields are put straight into the given object, so the caller's JSONObject is
            // changed, and a later pair with the same key overwrites an earlier one.
            for (Pair<String, String> pair : params) {
                if (!TextUtils.isEmpty(pair.first)
                        && !TextUtils.isEmpty(pair.second)) {
                    jsonObject.put(pair.first, pair.second);
                }
            }

            action(pageId, actionId, jsonObject);
        } catch (RuntimeException e) {
            LogAgentHelper.logE(e);
        } catch (JSONException e) {
            LogAgentHelper.logE(e);
        }
    }

    /**
     * Follows the same order as trace, but after sending it also reports the view to recordAction
     * with a null actionId, which tells a page view apart from an action there.
     */
    public static void pageView(String pageId, JSONObject jsonObject) {
        if (logAgentDelegate != null) {
            if (jsonObject == null) {
                logAgentDelegate.pageView(pageId, "");
            } else {
                logAgentDelegate.pageView(pageId, jsonObject.toString());
            }
            return;
        }
        if (sIsDebug) {
            if (jsonObject == null) {
                LogAgentHelper.logI("log_debug pageId=" + pageId);
            } else {
                LogAgentHelper.logI("log_debug pageId=" + pageId + " jsonObject=" + jsonObject.toString());
            }
        }
        if (unableSendLogEvent()) return;

        try {
            if (jsonObject == null) {
                jsonObject = LogAgent.json().get();
            }
            appendBaseData(jsonObject);
            LogAgent.pageView(pageId, jsonObject);
        } catch (RuntimeException e) {
            LogAgentHelper.logE(e);
        } catch (JSONException e) {
            LogAgentHelper.logE(e);
        }
        // Runs even if sending failed, with the payload as it stood when the failure happened.
        if (sCallback != null) {
            sCallback.recordAction(pageId, null, jsonObject);
        }
        dataMonitor(pageId, "", jsonObject);
    }

    /**
     * Adds the session id, counter, optional version, user status and device name, the display
     * mode and the callback's extra pairs, all under IS_SESSION_LOCK so two events never get the
     * same counter. Extra pairs are put last, so one named mode or sessionID replaces the base
     * value; pairs with an empty key or value are skipped. A JSONException leaves earlier keys in
     * place and propagates to the caller, which logs it.
     */
    @SuppressWarnings("JavadocReference")
    private static void appendBaseData(JSONObject jsonObject) throws JSONException {
        synchronized (IS_SESSION_LOCK) {
            jsonObject.put(sessionIdK, getSessionIdV());
            // Post-increment: the first event after replaceSessionIdV gets 0, the next gets 1.
            jsonObject.put(isKey, sequence++);
            if (!TextUtils.isEmpty(cacheProductVersion)) {
                jsonObject.put(CACHE_PRODUCT_VERSION, cacheProductVersion);
            }
            if (!TextUtils.isEmpty(mUserStatus)) {
                jsonObject.put("user_status", mUserStatus);
            }
            if (!TextUtils.isEmpty(deviceName)) {
                jsonObject.put("device_name", deviceName);
            }
            jsonObject.put("mode", isDarkMode());
            if (sCallback != null) {
                final List<Pair<String, String>> extraParams = sCallback.getExtraParams();
                if (extraParams != null && extraParams.size() > 0) {
                    for (Pair<String, String> pair : extraParams) {
                        String key = pair.first;
                        String value = pair.second;
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                            jsonObject.put(key, value);
                        }
                    }
                }
            }
        }

    }

    /**
     * Bad JSON text is logged, and the view is sent as if no payload were given; actionStr below
     * handles actions the same way.
     */
    private static void pageViewStr(String pageId, String json) {
        JSONObject jsonObject = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                LogAgentHelper.logE(e);
            }
        }
        pageView(pageId, jsonObject);
    }

    public static void pageViewJson(String pageId, String json) {
        pageViewStr(pageId, json);
    }

    private static void actionStr(String pageId, String actionId, String json) {
        JSONObject jsonObject = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                jsonObject = new JSONObject(json);
            } catch (JSONException e) {
                LogAgentHelper.logE(e);
            }
        }
        action(pageId, actionId, jsonObject);
    }

    public static void actionJson(String pageId, String actionId, String json) {
        actionStr(pageId, actionId, json);
    }

    /**
     * Mirrors pageView: delegate first, then debug log, base data and send, then recordAction with
     * the actionId and dataMonitor with an A suffix.
     */
    public static void action(String pageId, String actionId, JSONObject jsonObject) {
        if (logAgentDelegate != null) {
            if (jsonObject == null) {
                logAgentDelegate.action(pageId, actionId, "");
            } else {
                logAgentDelegate.action(pageId, actionId, jsonObject.toString());
            }
            return;
        }
        if (sIsDebug) {
            if (jsonObject == null) {
                LogAgentHelper.logI("log_debug pageId=" + pageId + " actionId=" + actionId);
            } else {
                LogAgentHelper.logI("log_debug pageId=" + pageId + " actionId=" + actionId + " jsonObject=" + jsonObject.toString());
            }
        }
        if (unableSendLogEvent()) return;
        try {
            if (jsonObject == null) {
                jsonObject = LogAgent.json().get();
            }
            appendBaseData(jsonObject);
            LogAgent.action(pageId, actionId, jsonObject);
        } catch (RuntimeException e) {
            LogAgentHelper.logE(e);
        } catch (JSONException e) {
            LogAgentHelper.logE(e);
        }
        if (sCallback != null) {
            sCallback.recordAction(pageId, actionId, jsonObject);
        }
        dataMonitor(pageId, actionId + "(A)", jsonObject);
    }

    /**
     * Only swaps the argument order into traceSocketError, where the method name becomes the
     * Bundle key.
     */
    public static void reportSocketError(int errorCode, String method) {
        traceSocketError(method, errorCode);
    }


    private LogAgentHelper() {
    }

    /**
     * No-op hook.
     */
    private static void dataMonitor(String pageId, String behaviorId, JSONObject jsonObject) {
    }


    /**
     * Takes the same lock as appendBaseData, so no event can be stamped with the new id and the
     * old count; the counter restarts at 0.
     */
    public static void replaceSessionIdV() {
        synchronized (IS_SESSION_LOCK) {
            SessionIdImpl.setSessionId(UUID.gen());
            sequence = 0;
        }
    }

    private static String getSessionIdV() {
        return SessionIdImpl.getSessionId();
    }

    /**
     * Holds the current id, generated once when the class first loads. setSessionId replaces it
     * outside IS_SESSION_LOCK, so only replaceSessionIdV also resets the counter.
     */
    public static class SessionIdImpl {
        private SessionIdImpl() {
        }

        private static String sessionIdV = UUID.gen();

        public static String getSessionId() {
            return sessionIdV;
        }

        public static void setSessionId(String sessionId) {
            SessionIdImpl.sessionIdV = sessionId;
        }
    }

    /**
     * Stores the application, vendor, version and debug flag before anything reads them:
     * isDarkMode uses mApp, and deviceName comes from the global device_name setting. Socket
     * settings are set up before LogAgent.Init, and any Throwable from Init is logged so the base
     * info and send-message callback are still applied. In debug mode the SDK log level is raised
     * to info, and its messages go through printInitLog.
     */
    public static void init(Application application, int modeInt, boolean isDebug, boolean isQrProduct, boolean
            disableSocketErrorCallback, String timestamp, String channel, String cacheProductVersion, String vendor, String userId, String appId, boolean enableSendMsgCallback, boolean enableConnect, String socketUrl, String socketHost) {
        if (unableSendLogEvent()) return;
        mApp = application;
        LogAgentHelper.mVendor = vendor;
        LogAgentHelper.cacheProductVersion = cacheProductVersion;
        LogAgent.setEnableConnect(enableConnect);
        sIsDebug = isDebug;
        deviceName = Settings.Global.getString(mApp.getContentResolver(), "device_name");

        initSocket(application, socketUrl);
        LogAgentHelper.logI("apk build time = " + timestamp);

        if (!disableSocketErrorCallback) {
            LogAgent.setISSocketErrorCallback(createISSocketErrorCallback());
        }


        try {
            int responseCode = LogAgent.Init(application, socketHost, appId, channel, cacheProductVersion);
            if (sIsDebug) {
                LogAgent.setLogLevel(LogAgent.LEVEL_INFO);
                LogAgent.setISSocketSDKLogerListener((level, msg) -> printInitLog(level, msg));
            }
            LogAgentHelper.logI("Init responseCode=" + responseCode);
        } catch (Throwable e) {
            LogAgentHelper.logE(e);
        }
        // Only a QR product build passes the user id here; otherwise base info carries the vendor
        // alone, and updateUserId can supply the id later.
        if (isQrProduct) {
            LogAgent.updateBaseInfo(userId, mVendor);
        } else {
            LogAgent.updateBaseInfo(null, mVendor);
        }
        resetSendMsgCallback(enableSendMsgCallback);
    }


    /**
     * Kept so updateUserId can resend base info without the caller repeating the vendor.
     */
    private static String mVendor;

    public static void updateBaseInfo(String userId, String vendor) {
        LogAgentHelper.mVendor = vendor;
        LogAgent.updateBaseInfo(userId, vendor);
    }

    public static void updateUserId(String userId) {
        LogAgent.updateBaseInfo(userId, mVendor);
    }

    /**
     * 清除dns相关的缓存
     */
    public static void deleteDnsCacheFile(Context context) {
        if (context == null) {
            return;
        }
        // Same cache file name that initSocket hands to the socket settings; once it is deleted,
        // initSocket logs the host instead of printing the file.
        new File(context.getCacheDir(), "socket-dsn.cfg").delete();
    }

    /**
     * Passes the cache file path and a host built from socketUrl plus a client_app query to the
     * socket library. With socketUrl "u" and no callback set, the host is "u?client_app=". An
     * existing cache is printed on a separate thread, so file reading stays off the caller's
     * thread. An Error from the settings call is logged rather than ending init.
     */
    private static void initSocket(Context context, String socketUrl) {
        if (context == null) {
            return;
        }
        final File dnsCache = new File(context.getCacheDir(), "socket-dsn.cfg");
        logI("initSocket dnsCache=" + dnsCache.exists() + "file path=" + dnsCache.getAbsolutePath());
        String file = dnsCache.getAbsolutePath();
        String dnsHost = socketUrl + "?client_app=" + (sCallback != null ? sCallback.getClientApp() : "");
        if (dnsCache.exists()) {
            loadDnsCache(dnsCache, dnsHost);
        } else {
            logI("dnsCache dnsHost=" + dnsHost);
        }
        try {
            ISSocketAndroid.initISSocketSettings(file, dnsHost);
        } catch (Error error) {
            LogAgentHelper.logE(error);
        }
    }

    /**
     * 在后台线程中打印dns的cache文件内容
     */
    private static void loadDnsCache(File dnsCache, String dnsHost) {
        new Thread(() -> printDnsCache(dnsCache, dnsHost)).start();
    }

    /**
     * Public form of printDnsCache; it reads the file on the calling thread.
     */
    public static void logDnsCache(File dnsCache, String dnsHost) {
        printDnsCache(dnsCache, dnsHost);
    }

    private static void printDnsCache(File dnsCache, String dnsHost) {
        logI("dnsCache result=" + readFileString(dnsCache.getAbsolutePath()) + " \n" + "dnsHost=" + dnsHost);
    }


    /**
     * Returns null for an empty path, a missing file, a file that can't be opened or a read error.
     * Otherwise it returns the whole content decoded with the platform default charset, read in 4
     * KB chunks until read returns no more bytes.
     */
    public static String readFileString(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        final File file = new File(filePath);
        if (!file.exists()) {
            return null;
        }
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            LogAgentHelper.logE(e);
        }
        String fileContent = null;
        if (inputStream != null) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            try {
                int length = -1;
                byte[] buffer = new byte[1024 * 4];
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }
                fileContent = outputStream.toString();
            } catch (IOException e) {
                LogAgentHelper.logE(e);
            } finally {
                // Both streams are closed whether reading worked or not; errors from close are
                // ignored.
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Exception ignore) {

                    }
                }
                try {
                    inputStream.close();
                } catch (Exception ignore) {

                }
            }

        }
        return fileContent;
    }

    /**
     * true routes every send result to printSendMsg for the log; false clears the callback.
     */
    public static void resetSendMsgCallback(boolean enable) {
        if (enable) {
            LogAgent.setSendMsgCallback((info, data, ret, isNetworkError, isSocketError) ->
                    printSendMsg(info, data, ret, isNetworkError, isSocketError));
        } else {
            LogAgent.setSendMsgCallback(null);
        }
    }

    /**
     * Hands the listener's onSendMessage to LogAgent as the send-message callback.
     */
    public static void setSendMessageCallback(SendMessageCallback listener) {
        LogAgent.setSendMsgCallback(listener::onSendMessage);
    }

    public static void logSendMsg(JSONObject info, JSONObject data, int ret, boolean isNetworkError, boolean isSocketError) {
        printSendMsg(info, data, ret, isNetworkError, isSocketError);
    }


    /**
     * Logs two formatted blocks. The first is the merged info plus top-level data fields; the
     * second is the first element of the data array, with its short keys expanded by
     * reWrapDataJSON. Either block is skipped when empty, for example the first when info is null
     * and data holds only a data key.
     */
    private static void printSendMsg(JSONObject info, JSONObject data, int ret, boolean isNetworkError, boolean isSocketError) {
        final JSONObject resultObject = new JSONObject();
        final JSONObject dataObject = new JSONObject();
        // The channel info fields are copied first. Keys of the sent data with the same name then
        // overwrite them, as strings.
        copyJSONObject(info, resultObject);
        if (data != null) {
            final Iterator<String> iterator = data.keys();
            String key;
            while (iterator.hasNext()) {
                key = iterator.next();
                // Only the first element of the data array is shown; a missing or empty array
                // shows nothing.
                if ("data".equalsIgnoreCase(key)) {
                    JSONArray dataValues = data.optJSONArray(key);
                    if (dataValues != null && dataValues.length() > 0) {
                        JSONObject value = dataValues.optJSONObject(0);
                        reWrapDataJSON(value, dataObject);
                    }
                } else {
                    try {
                        // optString turns nested values into their text form.
                        resultObject.put(key, data.optString(key));
                    } catch (JSONException e) {
                        LogAgentHelper.logE(e);
                    }
                }
            }
        }
        if (resultObject.length() > 0) {
            LogAgentHelper.logI(LogAgentHelper.formatJSONObject(new StringBuilder(" \n"), resultObject, 0).toString());
        }

        if (dataObject.length() > 0) {
            LogAgentHelper.logI(LogAgentHelper.formatJSONObject(new StringBuilder(" \n"), dataObject, 0).toString());
        }

    }


    /**
     * Copies every top-level key with its value as is, overwriting keys already in dest; a null
     * source or dest does nothing.
     */
    private static void copyJSONObject(JSONObject source, JSONObject dest) {
        if (source == null || dest == null) {
            return;
        }
        try {
            final Iterator<String> iterator = source.keys();
            String key;
            while (iterator.hasNext()) {
                key = iterator.next();
                dest.put(key, source.opt(key));
            }
        } catch (JSONException e) {
            LogAgentHelper.logE(e);
        }
    }

    /**
     * 将data中的pi/ai/ti转换成pageId/actionId/traceId, 其余key原样复制
     *
     * @param src  源数据来源
     * @param dest 保存转换后的结果
     */
    private static void reWrapDataJSON(JSONObject src, JSONObject dest) {
        // Key matching ignores case, so PI also becomes pageId, and all values are stored as
        // strings. If both pi and pageId are present, whichever comes later in iteration wins.
        if (src == null || dest == null) {
            return;
        }
        final Iterator<String> iterator = src.keys();
        String key;
        try {
            while (iterator.hasNext()) {
                key = iterator.next();
                if ("pi".equalsIgnoreCase(key)) {
                    dest.put("pageId", src.optString(key));
                } else if ("ai".equalsIgnoreCase(key)) {
                    dest.put("actionId", src.optString(key));
                } else if ("ti".equalsIgnoreCase(key)) {
                    dest.put("traceId", src.optString(key));
                } else {
                    dest.put(key, src.optString(key));
                }
            }
        } catch (JSONException e) {
            LogAgentHelper.logE(e);
        }
    }

    /**
     * Returns dark only on API level Q and above when the night bits of uiMode are set. Older
     * versions, a null mApp before init and any other error give normal.
     */
    private static String isDarkMode() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                int mode = mApp.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                if (mode == Configuration.UI_MODE_NIGHT_YES) {
                    return "dark";
                }
            }
        } catch (Exception e) {
            LogAgentHelper.logE(e);
        }

        return "normal";
    }

    /**
     * Maps each socket callback to reportSocketError, with the method name as the key. A read
     * timeout carries no code, so a fixed 500 is passed.
     */
    private static ISSocketErrorCallback createISSocketErrorCallback() {
        return new ISSocketErrorCallback() {
            @Override
            public void socketDidReadTimeout() {
                LogAgentHelper.reportSocketError(500, "socketDidReadTimeout");
            }

            @Override
            public void socketAckError(int code) {
                LogAgentHelper.reportSocketError(code, "socketAckError");
            }

            @Override
            public void socketDidFailedWithError(int code) {
                LogAgentHelper.reportSocketError(code, "socketDidFailedWithError");
            }
        };
    }

    /**
     * Forwards each call to the matching JSON-text method of this class.
     */
    public static LogAgentDelegate createLogAgentDelegate() {
        return new LogAgentDelegate() {
            @Override
            public void action(String pageId, String actionId, String json) {
                LogAgentHelper.actionJson(pageId, actionId, json);
            }

            @Override
            public void pageView(String pageId, String json) {
                LogAgentHelper.pageViewJson(pageId, json);
            }

            @Override
            public void trace(String pageId, String traceId, String json) {
                LogAgentHelper.traceJson(pageId, traceId, json);
            }
        };
    }

    /**
     * Prints SDK messages received during init; logInitLevel below exposes the same output.
     */
    private static void printInitLog(int level, String msg) {
        LogAgentHelper.logI("Init level=" + level + " msg=" + msg);
    }

    public static void logInitLevel(int level, String msg) {
        printInitLog(level, msg);
    }

    /**
     * Supplied by the app through setCallback. recordAction gets each page view and action after
     * sending, getClientApp fills the client_app query in initSocket, getExtraParams adds fields
     * to every event, and traceSocketError receives socket failures.
     */
    @SuppressWarnings("JavadocReference")
    public interface ILogAgentDataCallback {
        void recordAction(String pageId, String actionId, JSONObject jsonObject);

        String getClientApp();

        List<Pair<String, String>> getExtraParams();

        /**
         * @param eventId event id
         * @param bundle  the bundle data
         */
        void traceSocketError(String eventId, Bundle bundle);
    }

    /**
     * Replaces any previous callback; passing null turns off recordAction, extra params and socket
     * error reports.
     */
    public static void setCallback(ILogAgentDataCallback callback) {
        sCallback = callback;
    }

    /**
     * 设置通用的日志输出
     *
     * @param logDelegate {@link LogDelegate}
     */
    public static void setLogDelegate(LogDelegate logDelegate) {
        LogAgentHelper.logDelegate = logDelegate;
    }

    /**
     * 将 {@link LogAgentHelper}来trace/pageView/action 所带的数据 暴露设置
     *
     * @param logAgentDelegate {@link LogAgentDelegate}
     */
    public static void setLogAgentDelegate(LogAgentDelegate logAgentDelegate) {
        LogAgentHelper.logAgentDelegate = logAgentDelegate;
    }

    /**
     * Registers a new LogAgentLifecycleCallback on each call, so calling twice registers two.
     */
    public static void setDefaultLifeCycleCallback(Application application) {
        application.registerActivityLifecycleCallbacks(new LogAgentLifecycleCallback());
    }

    /**
     * Takes effect from the next event; an empty or null status stops user_status from being
     * added.
     */
    public static void updateVipStatus(String userStatus) {
        LogAgentHelper.mUserStatus = userStatus;
    }

    /**
     * Sends a trace with page CSStart and id start. Empty from, fromPart and to are left out,
     * while type is always put; org.json removes the key when type is null.
     */
    public static void launchAction(String from, String fromPart, String to, String type) {
        final JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(from)) {
                jsonObject.put(TRACK_FROM, from);
            }
            if (!TextUtils.isEmpty(fromPart)) {
                jsonObject.put(TRACK_FROM_PART, fromPart);
            }
            if (!TextUtils.isEmpty(to)) {
                jsonObject.put(TRACK_TO, to);
            }
            jsonObject.put(TRACK_TYPE, type);
        } catch (JSONException e) {
            LogAgentHelper.logE(e);
        }
        trace(PAGE_CS_START, TRACK_START, jsonObject);
    }

    /**
     * Both log helpers do nothing until setLogDelegate has been called.
     */
    private static void logE(Throwable e) {
        if (logDelegate != null) {
            logDelegate.e(TAG, "", e);
        }
    }

    private static void logI(String message) {
        if (logDelegate != null) {
            logDelegate.i(TAG, message);
        }
    }


}
