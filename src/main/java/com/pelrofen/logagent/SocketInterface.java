/*
 * What the log agent needs from a channel: configure it, connect it, send one message and wait for
 * its code, and describe its state.
 */
package com.pelrofen.logagent;

import com.pelrofen.logagent.channel.ChannelSDK;

import org.json.JSONObject;

/**
 * The channel LogAgent sends through (ChannelSDK is the one it builds). sendMsg answers the
 * server's code, 0 for success, or a negative code when the channel itself failed.
 */
public interface SocketInterface {
    void setCallback(ChannelSDK.ChannelStatusCallback callback);

    void setDeviceId(String deviceId);

    void setEnableConnect(boolean enable);

    void setLogLevel(int level);

    /**
     * ChannelSDK reads timeout as seconds, multiplying it by 1000 for the socket's read limit.
     */
    int sendMsg(JSONObject msg, int func, int timeout);

    JSONObject getInfo();

    boolean tryConnectChannel();
}
