// Stand-in for the issocket SDK's send callback: told of each message the log agent sent, with the
// channel's info, the message, the server's code and whether the network or the socket failed.
package com.pelrofen.issocket;

import org.json.JSONObject;

public interface SendMsgCallback {
    void sendMsg(JSONObject info, JSONObject data, int ret, boolean isNetworkError, boolean isSocketError);
}
