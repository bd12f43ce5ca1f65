/*
 * A fluent builder around one JSONObject: each add returns this, and get hands back that same
 * object rather than a copy, so adds made after get still change it.
 */
package com.pelrofen.logagent;

import org.json.JSONException;
import org.json.JSONObject;

/** Builds an event's fields: LogAgent.json().add(k, v).add(k2, v2).get(). */
public class JsonBuilder {
    private final JSONObject json = new JSONObject();

    /** A null key is skipped; a null value leaves the key out, as JSONObject.put does. */
    public JsonBuilder add(String key, String value) {
        if (key != null) {
            try {
                json.put(key, value);
            } catch (JSONException ignored) {
            }
        }
        return this;
    }

    public JSONObject get() {
        return json;
    }
}
