// Stand-in for MiPush's bind result message (Thrift-style has-flags and fields), under the renamed name the code uses. Nothing started by the app reaches it.
package app.adapter;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class BindResult {
    public boolean hasSucceeded;
    public boolean succeeded;
    public boolean hasMessage;
    public String message;
    public boolean hasReason;
    public String reason;
    public boolean hasResult;
    public String result;

    public byte[] toByteArray() {
        try {
            JSONObject json = new JSONObject();
            if (hasSucceeded) json.put("succeeded", succeeded);
            if (hasMessage) json.put("message", message);
            if (hasReason) json.put("reason", reason);
            if (hasResult) json.put("result", result);
            return json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            return new byte[0];
        }
    }
}
