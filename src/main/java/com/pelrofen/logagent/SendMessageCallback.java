/*
 * Called once per message sent; ret together with the two flags tells a rejection by the server
 * from a network or socket failure.
 */
package com.pelrofen.logagent;

import org.json.JSONObject;

/**
 * Told of each message the log agent sent: the channel's info, the message, the server's code (0
 * for success) and whether the network or the socket failed.
 */
public interface SendMessageCallback {
    void onSendMessage(JSONObject info, JSONObject data, int ret, boolean isNetworkError, boolean isSocketError);
}
