/*
 * Holds one tapped notification and renders it as JSON for logging and handing on.
 */
package message;

import java.util.HashMap;

import org.json.JSONObject;

/** A tapped notification: its ids, the page and url to open, and the query's parameters. */
public final class PushMessage {
    public final String pushId;
    public final String taskId;
    /**
     * A number, unlike the string ids; BasePushManager sets -1 when the tap has no usable msg_id.
     */
    public final long msgId;
    public final String page;
    public final String url;
    /**
     * May be null; toString then writes no params entry.
     */
    public final HashMap<String, String> params;

    public PushMessage(String pushId, String taskId, long msgId, String page, String url, HashMap<String, String> params) {
        this.pushId = pushId;
        this.taskId = taskId;
        this.msgId = msgId;
        this.page = page;
        this.url = url;
        this.params = params;
    }

    /** The message as JSON, the form in which it is logged and handed on. */
    @Override
    public String toString() {
        // Keys use snake_case, like the push fields of an intent, not the field names.
        try {
            JSONObject json = new JSONObject();
            // JSONObject.put with a null value removes the key, so null ids, page or url are left
            // out of the JSON rather than written as null.
            json.put("push_id", pushId);
            json.put("task_id", taskId);
            json.put("msg_id", msgId);
            json.put("page", page);
            json.put("url", url);
            // A null map likewise omits "params"; a map {"a":"1"} becomes the nested object
            // {"a":"1"}.
            json.put("params", params == null ? null : new JSONObject(params));
            return json.toString();
        } catch (Exception e) {
            // If building the JSON throws, the message falls back to Object's class-and-hash form
            // instead of failing the caller.
            return super.toString();
        }
    }
}
