/*
 * Collects page-view, action and trace events as JSON, saves each one to a local DBCache, and
 * sends them over a socket channel from a background thread. Init creates one shared instance that
 * owns a dispatch handler on its own HandlerThread and a sender thread. record posts an event to
 * the handler, which saves it, tags it "normal" and offers it to a blocking queue of at most 256
 * entries. The sender thread takes entries, checks connectivity, adds the shared base fields and a
 * timestamp, sends, retries once after reconnecting, and deletes sent ids from the cache in
 * batches. Channel connect events queue a marker entry that makes the sender refill the queue from
 * the cache. Init must run before any event call, because record throws otherwise.
 */
package com.pelrofen.logagent;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.pelrofen.issocket.ISSocketErrorCallback;
import com.pelrofen.issocket.ISSocketSDKLoger;
import com.pelrofen.issocket.SendMsgCallback;
import com.pelrofen.logagent.channel.ChannelSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the channel status callback so connect events reach onConnected. It is also the
 * Runnable body of the sender thread started in the constructor.
 */
public class LogAgent implements ChannelSDK.ChannelStatusCallback, Runnable {
    /**
     * Device and user fields shared by every event. Init and updateBaseInfo set them, and
     * getBaseJSONObject reads them when the handler processes each event.
     */
    static String sUserId;
    static String sVendorId;
    static String sModel;
    static String sOSVersion;
    static String sScreen;

    static final String KEY_USERID = "ui";
    static final String KEY_OS_VER = "ov";
    static final String KEY_VENDOR = "vd";
    static final String KEY_MODULE = "md";
    static final String KEY_SCREEN = "sr";

    /**
     * "data" holds a one-element array that wraps the event. "d" is the caller's extra object, and
     * the send error tag is written into it under "error".
     */
    static final String KEY_LOG_DATA = "data";
    static final String KEY_EXTRA_DATA = "d";
    static final String KEY_ERROR = "error";

    static final String KEY_GPS_LG = "lg";
    static final String KEY_GPS_LT = "lt";

    static final String KEY_PAGEID = "pi";
    static final String KEY_ACTIONID = "ai";
    static final String KEY_EVENT_TYPE = "type";
    static final String KEY_TRACEID = "ti";
    static final String KEY_LOG_TIME = "t";

    static final String TYPE_PAGEVIEW = "pageview";
    static final String TYPE_ACTION = "action";
    static final String TYPE_TRACE = "trace";

    /**
     * sLogLevel is compared with LEVEL_INFO to decide whether JSONExceptions from the event
     * builders are printed.
     */
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_INFO = 1;

    /**
     * Chooses the host in the level-based Init. Any other value leaves the host null.
     */
    public static final int RELEASE_API = 0;
    public static final int SANDBOX_API = 1;
    public static final int PRE_RELEASE_API = 2;

    final int DEFAULT_TIMEOUT = 60;  // 发送日志超时时间

    /**
     * Queue capacity. A cache refill loads half of it, 128 entries.
     */
    private static final int SEND_QUEUE_LENGTH = 256;
    private final ArrayBlockingQueue<LogData> logDataArrayBlockingQueue;
    /**
     * Ids that were sent but not yet deleted from DBCache. Only the sender thread reads or changes
     * this list, and deleteCacheLogData flushes it in batches.
     */
    private final List<Long> successSendLogDataIdList = new ArrayList<>();

    /**
     * Makes the remove-then-offer pair atomic between the dispatch thread and the sender's cache
     * refill, so the same entry is not queued twice.
     */
    private static final byte[] OFFER_DATA_LOCK = new byte[0];

    static int sLogLevel;

    private static final int MSG_DISPATCH_LOG_DATA = 101;
    private static final int MSG_NETWORK_CONNECT = 102;

    /**
     * Error tags written to cached rows and into an event's extra data. ERROR_RET is a prefix for
     * a send return code, so code 5 becomes "ret_5".
     */
    public static final String ERROR_NORMAL = "normal";
    public static final String ERROR_NETWORK = "network";
    public static final String ERROR_SOCKET = "socket";
    public static final String ERROR_SHUT_DOWN = "shutdown";
    public static final String ERROR_RET = "ret_";

    /**
     * Static so it can be set before Init. Its value is passed to ChannelSDK at construction and
     * checked for each entry.
     */
    private static boolean sEnableConnect = true;
    private final Handler dispatchHandler;

    private final Application mApp;
    private SocketInterface mChannel;

    private DBCache mDBCache;
    private Thread mThread;
    private static LogAgent sLogAgent;
    private SendMsgCallback sendMsgCallback;

    /**
     * Function code passed with every sendMsg call.
     */
    final int LOG_FUNC = 2701;

    final int ERROR_CHANNEL_NOT_INIT = -10001;

    /**
     * Maps the level to a host and delegates. Every path returns 0, and calls after the instance
     * exists change nothing.
     */
    public static int Init(Application app, int level, final String deviceId, final String appKey, final String secretKey) {
        if (sLogAgent != null) {
            return 0;
        }

        String socketHost = null;
        if (level == RELEASE_API) {
            socketHost = "tmsg.log-agent.example:443";
        } else if (level == PRE_RELEASE_API) {
            socketHost = "tmsg-pre.log-agent.example:10010";
        } else if (level == SANDBOX_API) {
            socketHost = "tmsg-sandbox.log-agent.example:10010";
        }

        return Init(app, socketHost, deviceId, appKey, secretKey);
    }

    /**
     * Builds a ChannelSDK using the sEnableConnect value current at this moment.
     */
    public static int Init(Application app, final String socketHost, final String deviceId, final String appKey, final String secretKey) {
        if (sLogAgent != null) {
            return 0;
        }

        return Init(app, new ChannelSDK(app, socketHost, deviceId, appKey, secretKey, sEnableConnect));
    }

    public static int Init(Application app, SocketInterface socketInterface) {
        if (sLogAgent != null) {
            return 0;
        }

        // The constructor starts both threads, so they are running before the device fields below
        // are filled in.
        sLogAgent = new LogAgent(app, socketInterface);

        sModel = Build.MANUFACTURER + "::" + Build.MODEL;
        sOSVersion = Build.VERSION.RELEASE;

        DisplayMetrics displayMetrics = app.getResources().getDisplayMetrics();
        // Stored as height then width, for example "1920x1080".
        sScreen = displayMetrics.heightPixels + "x" + displayMetrics.widthPixels;

        return 0;
    }

    /**
     * Replaces the channel after Init. It does nothing before Init, and setChannel ignores a null
     * interface.
     */
    public static int UpdateSocketChannel(SocketInterface socketInterface) {
        if (sLogAgent != null) {
            sLogAgent.setChannel(socketInterface);
        }
        return 0;
    }

    // 设置用户信息
    public static void updateBaseInfo(final String userid, final String vendor) {
        sUserId = userid;
        sVendorId = vendor;
    }

    // 设置SocketInterface
    private void setChannel(SocketInterface socketInterface) {
        if (socketInterface != null) {
            // Registers this instance for connect callbacks before the channel is published to the
            // sender thread.
            socketInterface.setCallback(this);
            mChannel = socketInterface;
        }
    }

    private LogAgent(Application app, SocketInterface socketInterface) {
        mApp = app;
        mDBCache = new DBCache(app);

        mChannel = socketInterface;

        // The queue must exist before the sender thread starts, because run calls take on it
        // straight away.
        logDataArrayBlockingQueue = new ArrayBlockingQueue<>(SEND_QUEUE_LENGTH);
        mThread = new Thread(this, this.getClass().getName());
        mThread.setPriority(Thread.NORM_PRIORITY - 1);
        mThread.start();

        // All new events are saved to the cache in order on this single thread.
        HandlerThread handlerThread = new HandlerThread("LogDispatch");
        handlerThread.start();
        Handler.Callback dispatchCallback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                return handleLogDataMessage(msg);
            }
        };
        dispatchHandler = new Handler(handlerThread.getLooper(), dispatchCallback);
        // Registered once dispatchHandler is set: the channel may report onConnected at once.
        if (socketInterface != null) {
            socketInterface.setCallback(this);
        }

        log("LogAgent init");
    }

    // 构造公共基础字段
    private JSONObject getBaseJSONObject() {
        // JSONObject.put with a null value removes the key, so base fields that are not set yet
        // are left out.
        JSONObject baseData = new JSONObject();

        try {
            baseData.put(KEY_USERID, LogAgent.sUserId);
            baseData.put(KEY_OS_VER, LogAgent.sOSVersion);
            baseData.put(KEY_VENDOR, LogAgent.sVendorId);
            baseData.put(KEY_MODULE, LogAgent.sModel);
            baseData.put(KEY_SCREEN, LogAgent.sScreen);
        } catch (JSONException e) {
            log(" getBaseJSONObject:" + e.getMessage());
        }

        return baseData;
    }

    private void readLogDataFromCache() {

        // Refills only when the queue is empty, so cached entries do not crowd out new ones.
        if (logDataArrayBlockingQueue.size() > 0) {
            return;
        }

        List<LogData> readLogDataList = mDBCache.loadFromCache(SEND_QUEUE_LENGTH / 2);

        if (readLogDataList == null || readLogDataList.size() == 0) {
            return;
        }

        log("readLogDataFromCache number=" + readLogDataList.size());
        synchronized (OFFER_DATA_LOCK) {
            for (LogData logData : readLogDataList) {
                // An entry equal to one already queued is removed before it is offered, so it is
                // queued only once.
                if (logDataArrayBlockingQueue.remove(logData)) {
                    log("readLogDataFromCache offer same logData id=" + logData.id);
                }

                boolean success = logDataArrayBlockingQueue.offer(logData);

                // Stops at the first failed offer. The remaining entries stay in the cache for a
                // later refill.
                if (!success) {
                    log("readLogDataFromCache offer false");
                    break;
                }
            }
        }
    }

    /**
     * Calling deleteCacheLogData with -1 adds no id. It flushes pending ids only when the queue is
     * empty or exactly five are pending. The failed row is then tagged, for example "ret_-2".
     */
    private void handleFailSendJson(long id, int ret) {
        //没有发送成功,清空上次发送成功的列表
        deleteCacheLogData(-1);

        mDBCache.updateLogDataError(id, ERROR_RET + ret);

        log("handleFailSendJson logId=" + id + " ret=" + ret);
    }

    private void updateLogDataError(String msg) {
        // Clearing first makes the queue size 0, so the next call always flushes pending ids.
        // Dropped entries stay in the cache and come back through readLogDataFromCache.
        logDataArrayBlockingQueue.clear();

        deleteCacheLogData(-1);

        mDBCache.updateLogDataError(msg);

        log("handleUnAvailable msg" + msg);
    }

    /**
     * The RuntimeException is not caught by pageView, action or trace, so it reaches their caller.
     */
    private static void record(JSONObject event) {
        if (sLogAgent == null) {
            throw new RuntimeException("记录log之前，需要调用Init()函数");
        } else {
            sLogAgent.dispatchLogData(event);
        }
    }

    public static void pageView(String pageId) {
        LogAgent.pageView(pageId, null);
    }

    public static void pageView(String pageId, JSONObject d) {
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_EVENT_TYPE, TYPE_PAGEVIEW);
            json.put(KEY_PAGEID, pageId);
            // A null d removes the key, so no "d" field is sent.
            json.put(KEY_EXTRA_DATA, d);

            LogAgent.record(json);
        } catch (JSONException e) {
            if (LEVEL_INFO == sLogLevel) {
                e.printStackTrace();
            }
        }
    }

    public static void action(String pageId, String actionId, JSONObject d) {
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_EVENT_TYPE, TYPE_ACTION);
            json.put(KEY_PAGEID, pageId);
            json.put(KEY_ACTIONID, actionId);
            json.put(KEY_EXTRA_DATA, d);

            LogAgent.record(json);
        } catch (JSONException e) {
            if (LEVEL_INFO == sLogLevel) {
                e.printStackTrace();
            }
        }
    }

    public static void trace(String pageId, String trace, JSONObject d) {
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_EVENT_TYPE, TYPE_TRACE);
            json.put(KEY_PAGEID, pageId);
            json.put(KEY_TRACEID, trace);

            if (d != null) {
                json.put(KEY_EXTRA_DATA, d);
            }

            LogAgent.record(json);
        } catch (JSONException e) {
            if (LEVEL_INFO == sLogLevel) {
                e.printStackTrace();
            }
        }
    }

    // 替换为用户设定的deviceId
    public static void setDeviceId(String deviceId) {
        if (sLogAgent == null) {
            return ;
        }
        sLogAgent.setDeviceIdImpl(deviceId);
    }

    private void setDeviceIdImpl(String deviceId) {
        // With no channel the device id is dropped, not saved for later.
        if (mChannel == null) {
            return ;
        }

        mChannel.setDeviceId(deviceId);
    }

    // 关闭/开启socket网络连接,默认开启
    public static void setEnableConnect(boolean isEnable) {
        // Stored statically first so the flag takes effect even before Init.
        sEnableConnect = isEnable;
        if (sLogAgent == null) {
            return;
        }
        sLogAgent.setEnableConnectImpl(isEnable);
    }

    private void setEnableConnectImpl(boolean isEnable) {
        if (mChannel != null) {
            mChannel.setEnableConnect(isEnable);
            if (isEnable) {
                // Removing the pending message first means repeated enables within a second
                // produce one reconnect marker, 1000 ms later.
                dispatchHandler.removeMessages(MSG_NETWORK_CONNECT);
                dispatchHandler.sendEmptyMessageDelayed(MSG_NETWORK_CONNECT, 1000);
            }
        }
    }

    // 主动发送消息回调函数
    public static void setSendMsgCallback(SendMsgCallback sendMsgCallback) {
        if (sLogAgent == null) {
            return;
        }
        sLogAgent.setSendMsgCallbackImpl(sendMsgCallback);
    }

    private void setSendMsgCallbackImpl(SendMsgCallback sendMsgCallback) {
        this.sendMsgCallback = sendMsgCallback;
    }

    // 日志等级
    public static void setLogLevel(int level) {
        // Saved even before Init, but forwarded only to a channel that already exists.
        sLogLevel = level;
        if (sLogAgent != null && sLogAgent.mChannel != null) {
            sLogAgent.mChannel.setLogLevel(level);
        }
    }


    /**
     * Set by reTrySendMsg and reset before each send. They are reported to sendMsgCallback.
     */
    private boolean isSocketError = false;
    private boolean isNetworkError = false;


    public static void setISSocketErrorCallback(ISSocketErrorCallback callback) {
        ISSocketSDKLoger.setIsSocketErrorCallback(callback);
    }

    public interface ISSocketSDKLogerListener {
        void issocketsdklog(int level, String tag);
    }

    public static void setISSocketSDKLogerListener(ISSocketSDKLogerListener listener) {
        ISSocketSDKLoger.setISSocketSDKLogerListener(listener);
    }


    /**
     * Counts queue offers made by the dispatch handler. Only the log line uses them.
     */
    int successCount = 0;
    int failCount = 0;

    private void dispatchLogData(JSONObject logData) {
        // Returns at once. Saving and queueing happen on the LogDispatch thread.
        Message msg = dispatchHandler.obtainMessage(MSG_DISPATCH_LOG_DATA);
        msg.obj = logData;
        dispatchHandler.sendMessage(msg);
    }

    private boolean handleLogDataMessage(Message msg) {
        boolean handled = false;
        // Runs on every message, before the one-time shutdown tagging below.
        mDBCache.initCacheNumber();

        // 首次处理时，把上次退出前未发送完的日志标记为 shutdown
        if (!checkLastShutDown) {
            checkLastShutDown = true;
            mDBCache.updateLogDataError(ERROR_SHUT_DOWN);
        }

        if (MSG_DISPATCH_LOG_DATA == msg.what) {
            handled = true;
            if (msg.obj instanceof JSONObject) {
                JSONObject baseData = getBaseJSONObject();
                JSONObject logData = (JSONObject) msg.obj;
                long time = System.currentTimeMillis();
                long dataId = -1;
                try {
                    // If saving fails, the exception is swallowed and dataId stays -1. The event
                    // is then counted as a failure and not queued.
                    dataId = mDBCache.saveToCache(baseData, logData, time);
                } catch (Exception e) {
                }
                // When sending is disabled the event is still saved, so a later cache refill can
                // send it.
                if (sEnableConnect) {
                    boolean success = false;
                    if (dataId >= 0) {
                        LogData entry = new LogData(dataId, baseData, logData);
                        entry.errorMsg = ERROR_NORMAL;
                        entry.time = time;
                        synchronized (OFFER_DATA_LOCK) {
                            if (logDataArrayBlockingQueue.remove(entry)) {
                                log("insert new same logData id=" + entry.id);
                            }
                            // offer does not block. When the queue holds 256 entries, the event
                            // exists only in the cache.
                            success = logDataArrayBlockingQueue.offer(entry);
                        }

                        if (success) {
                            ++successCount;
                        } else {
                            ++failCount;
                        }
                    } else {
                        ++failCount;
                    }
                    log("sendToQueue (" + success + ") failCount : " + failCount + " successCount : " + successCount + " logId=" + dataId);
                }
            }
        } else if (MSG_NETWORK_CONNECT == msg.what) {
            // A LogData built with no arguments is queued as a marker, and the sender branches on
            // its isNetworkConnect flag. If the queue is full, the marker is lost without notice.
            LogData logData = new LogData();
            logDataArrayBlockingQueue.offer(logData);
            handled = true;
        }


        return handled;
    }

    @Override
    public void run() {
        while (true) {
            try {
                // 如果没有数据 会阻塞获取
                LogData logData = logDataArrayBlockingQueue.take();
                // 等待通道初始化
                while (mChannel == null) {
                    // Polls every 500 ms until Init or UpdateSocketChannel provides a channel.
                    sleep(500);
                    log("while wait");
                }

                if (logData == null) {
                    log("logData == null");
                    continue;
                }

                // While sending is disabled, the taken entry leaves the queue but its row stays in
                // the cache.
                if (!sEnableConnect) {
                    continue;
                }

                JSONObject data = null;
                int ret;

                // With no network, the whole queue is dropped and cached rows are tagged
                // "network". The callback gets ret -1 with the network flag true.
                if (!isNetworkAvailable()) {
                    // 网络未连接，
                    updateLogDataError(ERROR_NETWORK);
                    if (sendMsgCallback != null) {
                        sendMsgCallback.sendMsg(null, null, -1, true, false);
                    }
                    continue;
                } else if (logData.isNetworkConnect) {
                    // Marker entry: flushes pending deletions, then refills from the cache if the
                    // queue is empty.
                    deleteCacheLogData(-1);
                    readLogDataFromCache();
                    continue;
                } else {
                    try {
                        data = prepareBaseDataBeforeSend(logData);
                    } catch (JSONException e) {
                        log(" run:" + e.getMessage());
                    }
                    // Null only after a JSONException. The entry is skipped, but its cached row
                    // remains.
                    if (data == null) {
                        continue;
                    }
                    isSocketError = false;
                    isNetworkError = false;
                    ret = mChannel.sendMsg(data, LOG_FUNC, DEFAULT_TIMEOUT);

                    if (ret != 0) {
                        // The result is the second send's code if the reconnect works. Otherwise
                        // it is the first failure code.
                        ret = reTrySendMsg(logData.id, data, ret);
                    }

                    // 主动发送回调函数
                    if (sendMsgCallback != null) {
                        sendMsgCallback.sendMsg(mChannel.getInfo(), data, ret, isNetworkError, isSocketError);
                    }

                    // Failed entries are not deleted. They stay in the cache with their error tag.
                    if (ret != 0) {
                        continue;
                    }
                }

                //如果发送成功
                deleteCacheLogData(logData.id);
                readLogDataFromCache();

            } catch (InterruptedException ex) {
                // Restores the interrupt status, and the loop keeps running.
                Thread.currentThread().interrupt();
            } catch (Throwable t) {
                // Catching Throwable keeps the sender thread alive after any failure.
                log(" run:" + t.getMessage());
            }
        }
    }

    /**
     * No network tags everything "network". A failed reconnect tags everything "socket". A failed
     * second send tags only this row with the return code.
     */
    private int reTrySendMsg(long logId, JSONObject json, int ret) {
        if (isNetworkAvailable()) {
            if (mChannel.tryConnectChannel()) {
                ret = mChannel.sendMsg(json, LOG_FUNC, DEFAULT_TIMEOUT);
                if (0 != ret) {
                    handleFailSendJson(logId, ret);
                }
            } else {
                //socket连接失败，清空队列
                isSocketError = true;
                updateLogDataError(ERROR_SOCKET);
            }
        } else {
            // 网络不可用，清空队列
            isNetworkError = true;
            updateLogDataError(ERROR_NETWORK);
        }
        return ret;
    }

    /**
     * Changes the entry's own objects in place: the event gains "t" and possibly "d.error", and
     * the base object gains "data". The same object is sent again on retry.
     */
    private JSONObject prepareBaseDataBeforeSend(LogData logData) throws JSONException {
        JSONObject baseData = logData.baseData;
        if (baseData == null) {
            baseData = new JSONObject();
        }

        JSONArray jsonArray = new JSONArray();
        if (logData.time > 0 && logData.logData != null) {
            double time;
            // Values longer than ten digits are treated as milliseconds. For example,
            // 1234567890123 becomes "1234567890.123", and a 10-digit value keeps ".000". Locale.US
            // ensures a dot as the decimal separator.
            if (String.valueOf(logData.time).length() > 10) {
                // 毫秒
                time = logData.time / 1000.0;
            } else {
                // 秒
                time = logData.time;
            }
            logData.logData.put(KEY_LOG_TIME, String.format(Locale.US, "%.3f", time));
        }

        jsonArray.put(logData.logData);

        baseData.put(KEY_LOG_DATA, jsonArray);

        // Every newly dispatched entry carries "normal", so this tag is normally present. The "d"
        // object is created when the event has none.
        if (!TextUtils.isEmpty(logData.errorMsg) && logData.logData != null) {
            JSONObject extraData = logData.logData.optJSONObject(KEY_EXTRA_DATA);
            if (extraData == null) {
                extraData = new JSONObject();
                logData.logData.put(KEY_EXTRA_DATA, extraData);
            }
            extraData.put(KEY_ERROR, logData.errorMsg);
        }
        return baseData;
    }


    /**
     * Set by the first handler message, so stale rows are tagged "shutdown" once per instance.
     */
    private boolean checkLastShutDown = false;

    /**
     * Returns false when there is no Application, no connectivity service, no active network, or
     * an exception is thrown.
     */
    private boolean isNetworkAvailable() {

        if (mApp == null) {
            return false;
        }
        boolean available = false;

        try {

            ConnectivityManager connectivity = (ConnectivityManager) mApp
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity == null) {
                available = false;
            } else {
                // 获取NetworkInfo对象
                NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();

                available = networkInfo != null && networkInfo.isAvailable();

            }
        } catch (Exception e) {
            log("isNetworkAvailable = " + e.getMessage());
            available = false;
        }

        log("NetState = " + available);
        return available;
    }

    /**
     * Runs on the caller's thread. It deletes every cached row and then drops the queue, but
     * leaves the pending id list as it is.
     */
    private void clearAllCacheImpl() {
        int rows = mDBCache.deleteAllCache();
        log("clearAllCacheImpl rows=" + rows);
        logDataArrayBlockingQueue.clear();
    }

    public static void clearAllCache() {
        if (LogAgent.sLogAgent == null) {
            return;
        }
        sLogAgent.clearAllCacheImpl();
    }

    /**
     * A negative id only requests a flush. Example: after four sends with entries still queued,
     * the ids are held, and the fifth send deletes all five.
     */
    private void deleteCacheLogData(long logId) {
        if (logId >= 0) {
            successSendLogDataIdList.add(logId);
        }

        if (successSendLogDataIdList.size() <= 0) {
            return;
        }

        if (successSendLogDataIdList.size() == 5 || logDataArrayBlockingQueue.size() == 0) {
            int size = successSendLogDataIdList.size();
            long[] idArray = new long[size];
            for (int i = 0; i < size; i++) {
                idArray[i] = successSendLogDataIdList.get(i);
            }
            int deleteRows = mDBCache.deleteFromCache(idArray);
            log(" deleteCacheLogData deleteRows=" + deleteRows);
            if (deleteRows > 0) {
                // The list is cleared only when the delete reports at least one row.
                successSendLogDataIdList.clear();
            }
        }
    }

    private void sleep(long time) {

        try {
            Thread.sleep(time);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Convenience factory for building an event's extra object.
     */
    public static JsonBuilder json() {
        return new JsonBuilder();
    }

    /**
     * Every diagnostic message in this class passes through here.
     */
    private void log(String log) {
        // 不输出调试日志
    }

    @Override
    public void onConnected() {
        if (mChannel == null) {
            log("onConnected mChannel==null");
            return;
        }
        log("onConnected");
        // Replaces any pending marker, so the sender flushes and refills from the cache about 1 s
        // after connecting.
        dispatchHandler.removeMessages(MSG_NETWORK_CONNECT);
        dispatchHandler.sendEmptyMessageDelayed(MSG_NETWORK_CONNECT, 1000);
    }

    @Override
    public void onDisconnected(int reason) {
    }
}
