/*
 * A holder with package-private fields, filled by one of three constructors: the wake-up form, a
 * new event with its row id, or a row read back with its time. Identity is the row id alone, so
 * equals and hashCode ignore the JSON, time and error fields.
 */
package com.pelrofen.logagent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One cached event on its way to the server: its row id in the cache, the base data and the event.
 * The no-arg one carries no event: it is the wake-up that makes the sender refill from the cache.
 * Two entries are equal when their row ids are, so the queue never holds one row twice.
 */
class LogData {
    /**
     * Stays -1 unless a row id is given, so all wake-up entries are equal and a collection that
     * removes duplicates by equals keeps only one of them.
     */
    long id = -1;
    long time;
    JSONObject baseData;
    JSONObject logData;
    String errorMsg;
    boolean isNetworkConnect;

    LogData() {
        // Only the wake-up form starts with isNetworkConnect true; the other constructors leave it
        // false.
        isNetworkConnect = true;
    }

    LogData(long id, JSONObject baseData, JSONObject logData) {
        this.id = id;
        this.baseData = baseData;
        this.logData = logData;
    }

    /** A row read back from the cache; a text that does not parse leaves its part null. */
    LogData(long id, long time, String baseDataJson, String logDataJson) {
        this.id = id;
        this.time = time;
        this.baseData = parse(baseDataJson);
        this.logData = parse(logDataJson);
    }

    private static JSONObject parse(String json) {
        try {
            return json == null ? null : new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LogData && ((LogData) o).id == id;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(id);
    }
}
