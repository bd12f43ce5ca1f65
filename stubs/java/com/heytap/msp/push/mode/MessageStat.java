// Stand-in for the HeyTap push SDK's MessageStat: one message statistic, sent as JSON.
package com.heytap.msp.push.mode;

import org.json.JSONObject;

public class MessageStat {
    public String messageId;
    public String eventId;
    public long eventTime;

    public String toJsonObject() {
        try {
            return new JSONObject().put("messageID", messageId).put("eventID", eventId).put("eventTime", eventTime).toString();
        } catch (Exception e) {
            return "";
        }
    }
}
