/*
 * Keeps one line-based TCP connection to the log server and sends messages on it one at a time. A
 * daemon thread started by the constructor calls connect every RECONNECT_MS while connecting is
 * enabled and the socket is down; tryConnectChannel forces a fresh socket; sendMsg writes one
 * frame and blocks until the reply line. Every change to the socket, streams, address, device id
 * and sequence happens under lock, so a send never overlaps a reconnect. socket is also volatile,
 * so the keeper thread and setCallback can read it without the lock. close is the one place that
 * drops the socket and reports onDisconnected.
 */
package com.pelrofen.logagent.channel;

import android.content.Context;

import com.pelrofen.issocket.ISSocketAndroid;
import com.pelrofen.issocket.ISSocketSDKLoger;
import com.pelrofen.logagent.SocketInterface;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The log agent's channel to the message server: one TCP socket to the "host:port" it was given.
 *
 * Framing (logserver.MessageServer, the server's stand-in, speaks the same): each message is one
 * line of JSON in UTF-8, {"seq":n,"func":2701,"device":deviceId,"app":appKey,"body":{...}}, and
 * the server answers it with one line {"seq":n,"code":c}. sendMsg answers c (0 is success), or a
 * negative ERROR_* when the channel itself failed; then the socket is closed and the callback told.
 *
 * The host name is not looked up in DNS: its address comes from the socket SDK's DNS cache file
 * (ISSocketAndroid.resolve); a host not listed there is not connected to. While connecting is
 * enabled and the socket is down, a background thread tries again every RECONNECT_MS, so the log
 * agent hears onConnected once the server is back. Failures go to the SDK's error callback.
 */
public class ChannelSDK implements SocketInterface {
    /**
     * Channel failures are negative, and onDisconnected gets the same number sendMsg returns, e.g.
     * a read timeout gives -3 to both.
     */
    public static final int ERROR_NOT_CONNECTED = -1;
    public static final int ERROR_IO = -2;
    public static final int ERROR_TIMEOUT = -3;
    public static final int ERROR_UNRESOLVED = -4;
    public static final int ERROR_CONNECT = -5;

    /**
     * The pause between keeper attempts; a host that never answers is tried about every 7 s, since
     * each try may also spend CONNECT_TIMEOUT_MS connecting.
     */
    static final long RECONNECT_MS = 2000;
    static final int CONNECT_TIMEOUT_MS = 5000;

    public interface ChannelStatusCallback {
        void onConnected();

        void onDisconnected(int reason);
    }

    /**
     * Guards socket, reader, writer, address, deviceId and seq; sendMsg holds it across the whole
     * write and read, so a second sender waits until the first reply is in.
     */
    private final Object lock = new Object();
    private final String socketHost;
    private final String appKey;
    private String deviceId;
    /**
     * Volatile, because any caller writes it and the keeper thread reads it without the lock.
     */
    private volatile boolean enableConnect;
    private volatile int logLevel;
    private volatile ChannelStatusCallback callback;
    private volatile Socket socket;
    private BufferedReader reader;
    private Writer writer;
    private String address;
    /**
     * Numbers frames from 1 over the object's whole life; a reconnect does not reset it.
     */
    private long seq;

    /** secretKey is kept by the real SDK for its handshake; this framing has none. */
    public ChannelSDK(Context app, String socketHost, String deviceId, String appKey, String secretKey, boolean enableConnect) {
        this.socketHost = socketHost;
        this.deviceId = deviceId;
        this.appKey = appKey;
        this.enableConnect = enableConnect;
        // A daemon thread, so it does not keep the process alive. Fields are assigned before
        // start, so the thread sees them, and its first connect may run before any callback is
        // set.
        Thread keeper = new Thread(this::keepConnected, "ChannelSDK " + socketHost);
        keeper.setDaemon(true);
        keeper.start();
    }

    private void keepConnected() {
        while (true) {
            // Checked without the lock; connect(true) checks again under it, so a socket that
            // tryConnectChannel opened in between is not replaced.
            if (enableConnect && socket == null) {
                connect(true);
            }
            try {
                Thread.sleep(RECONNECT_MS);
            } catch (InterruptedException e) {
                // An interrupt ends the keeper for good, and nothing in this class starts another.
                return;
            }
        }
    }

    /** A callback set while the socket is up hears onConnected at once. */
    @Override
    public void setCallback(ChannelStatusCallback callback) {
        this.callback = callback;
        // Covers a socket the keeper opened before any callback was set, e.g. just after
        // construction, when its onConnected went to no one.
        if (callback != null && socket != null) {
            callback.onConnected();
        }
    }

    @Override
    public void setDeviceId(String deviceId) {
        synchronized (lock) {
            this.deviceId = deviceId;
        }
    }

    /** Disabling closes the socket; enabling lets the background thread connect again. */
    @Override
    public void setEnableConnect(boolean enable) {
        // Set before closing, so the keeper stops trying; a sendMsg already holding the lock
        // finishes before the close can run.
        enableConnect = enable;
        if (!enable) {
            synchronized (lock) {
                // With reason -1 the callback hears onDisconnected(-1); when no socket is open
                // nothing is reported.
                close(ERROR_NOT_CONNECTED);
            }
        }
    }

    @Override
    public void setLogLevel(int level) {
        logLevel = level;
    }

    @Override
    public int sendMsg(JSONObject msg, int func, int timeout) {
        int code;
        synchronized (lock) {
            // Checked under the lock, so a socket another thread has just closed is seen here and
            // the call returns -1 without writing.
            if (!enableConnect || socket == null) {
                return ERROR_NOT_CONNECTED;
            }
            try {
                // seq is incremented before use, so the first frame carries 1; e.g. func 2701 and
                // body {"a":1} go out as
                // {"seq":1,"func":2701,"device":...,"app":...,"body":{"a":1}}. A null deviceId
                // leaves the device key out, because put with null removes the key.
                JSONObject frame = new JSONObject()
                        .put("seq", ++seq)
                        .put("func", func)
                        .put("device", deviceId)
                        .put("app", appKey)
                        .put("body", msg);
                writer.write(frame.toString());
                // The newline ends the frame; JSONObject.toString escapes newlines inside strings,
                // so each line holds exactly one message.
                writer.write('\n');
                // Pushes the buffered characters onto the socket before the blocking read; without
                // it the server would not see the frame and the read would wait until the timeout.
                writer.flush();
                // timeout is in seconds, e.g. 5 becomes a 5000 ms read limit, and 0 removes the
                // limit, so the read waits indefinitely.
                socket.setSoTimeout(timeout * 1000);
                String line = reader.readLine();
                // null means the server closed its side; throwing IOException sends it down the
                // same close-and-report path as a broken stream.
                if (line == null) {
                    throw new IOException("closed by the server");
                }
                // A reply line without an int code throws JSONException and is treated like a
                // broken stream.
                code = new JSONObject(line).getInt("code");
            } catch (SocketTimeoutException e) {
                log("no reply in " + timeout + "s");
                close(ERROR_TIMEOUT);
                ISSocketSDKLoger.socketDidReadTimeout();
                return ERROR_TIMEOUT;
            } catch (IOException | JSONException e) {
                log("send failed: " + e);
                close(ERROR_IO);
                ISSocketSDKLoger.socketDidFailedWithError(ERROR_IO);
                return ERROR_IO;
            }
        }
        // Runs after the lock is released; a nonzero server code is reported but leaves the socket
        // open, since only channel failures close it.
        if (code != 0) {
            ISSocketSDKLoger.socketAckError(code);
        }
        return code;
    }

    @Override
    public JSONObject getInfo() {
        JSONObject info = new JSONObject();
        synchronized (lock) {
            try {
                // address keeps the last connected target even after a close, while connected
                // shows whether a socket is open now; before any connection address is null, so
                // its key is left out.
                info.put("host", socketHost).put("address", address).put("connected", socket != null)
                        .put("device", deviceId).put("app", appKey);
            } catch (JSONException ignored) {
            }
        }
        return info;
    }

    /** Opens a new socket to the host's address; the callback hears onConnected when it opens. */
    @Override
    public boolean tryConnectChannel() {
        return connect(false);
    }

    /** ifDown: only when no socket is open (the background thread's try). */
    private boolean connect(boolean ifDown) {
        synchronized (lock) {
            // A disabled channel never connects; the keeper's call stops when a socket is already
            // up, while tryConnectChannel goes on and replaces it.
            if (!enableConnect || (ifDown && socket != null)) {
                return false;
            }
            // Reason 0 drops any old socket without telling the callback, because a new one is
            // about to be opened.
            close(0);
            String target = ISSocketAndroid.resolve(socketHost);
            int colon = target == null ? -1 : target.lastIndexOf(':');
            if (colon < 0) {
                log("no address for " + socketHost);
                ISSocketSDKLoger.socketDidFailedWithError(ERROR_UNRESOLVED);
                return false;
            }
            Socket s = new Socket();
            try {
                s.connect(new InetSocketAddress(target.substring(0, colon), Integer.parseInt(target.substring(colon + 1))), CONNECT_TIMEOUT_MS);
                reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                writer = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
            } catch (IOException | RuntimeException e) {
                log("connect to " + target + " failed: " + e);
                closeQuietly(s);
                ISSocketSDKLoger.socketDidFailedWithError(ERROR_CONNECT);
                return false;
            }
            // address and socket are set only once both streams exist, so a failed connect leaves
            // socket null and the keeper tries again later.
            address = target;
            socket = s;
            log("connected to " + target);
        }
        // onConnected runs after the lock is released, so a slow callback does not hold up senders
        // waiting on the lock.
        ChannelStatusCallback cb = callback;
        if (cb != null) {
            cb.onConnected();
        }
        return true;
    }

    /** Closes an open socket; the callback hears onDisconnected(reason) unless reason is 0. */
    private void close(int reason) {
        // Every caller shown holds lock (setEnableConnect, sendMsg, connect), so reading and
        // clearing socket cannot race another close.
        Socket s = socket;
        if (s == null) {
            return;
        }
        // Cleared before the close, so the keeper thread sees the channel as down from this point
        // and starts reconnecting on its next turn.
        socket = null;
        closeQuietly(s);
        ChannelStatusCallback cb = callback;
        if (cb != null && reason != 0) {
            cb.onDisconnected(reason);
        }
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    private void log(String msg) {
        // A logLevel of 0 or below silences the channel's own lines; any positive level is passed
        // on to the socket SDK's logger.
        if (logLevel > 0) {
            ISSocketSDKLoger.log(logLevel, "ChannelSDK " + msg);
        }
    }
}
