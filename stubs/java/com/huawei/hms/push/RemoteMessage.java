// Stand-in for HMS Push's RemoteMessage: a data message as HMS Core hands it over, read through
// its getters.
package com.huawei.hms.push;

import java.util.Map;

public class RemoteMessage {
    public String data;
    public Map<String, String> dataOfMap;
    public String from;
    public String to;
    public String messageId;
    public long sentTime;
    public String messageType;
    public int ttl;
    public String token;

    public String getData() {
        return data;
    }

    /**
     * HMS parses getData's JSON into this map; here it is a separate field.
     */
    public Map<String, String> getDataOfMap() {
        return dataOfMap;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getMessageId() {
        return messageId;
    }

    public long getSentTime() {
        return sentTime;
    }

    public String getMessageType() {
        return messageType;
    }

    public int getTtl() {
        return ttl;
    }

    public String getToken() {
        return token;
    }
}
