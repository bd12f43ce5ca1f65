// Stand-in for MiPush's MiPushMessage: a pass-through or notification message.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    public String messageId;
    public String content;

    @Override
    public String toString() {
        return "messageId={" + messageId + "},content={" + content + "}";
    }
}
