/*
 * Supplies the client app name given at construction to LogAgentHelper and otherwise does nothing:
 * it returns no extra parameters and ignores recorded actions and socket errors.
 */
package app.logagent;

import android.os.Bundle;

import com.pelrofen.logagent.LogAgentHelper;

import java.util.List;

import org.json.JSONObject;

public final class ClientAppLogCallback implements LogAgentHelper.ILogAgentDataCallback {
    /**
     * Fixed at construction and returned as-is by getClientApp.
     */
    public final String clientApp;

    public ClientAppLogCallback(String clientApp) {
        this.clientApp = clientApp;
    }

    @Override
    public String getClientApp() {
        return clientApp;
    }

    @Override
    public List getExtraParams() {
        return null;
    }

    @Override
    public void recordAction(String pageId, String actionId, JSONObject extraJson) {
    }

    @Override
    public void traceSocketError(String eventId, Bundle bundle) {

    }
}
