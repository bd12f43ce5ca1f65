/*
 * Three callbacks, one per event kind; each gets the page id and the fields as JSON text, and
 * actions and traces also get their own id.
 */
package com.pelrofen.logagent;

/** Takes over LogAgentHelper's events when set: each comes as its ids and its fields as JSON text. */
public interface LogAgentDelegate {
    void action(String pageId, String actionId, String json);

    void pageView(String pageId, String json);

    void trace(String pageId, String traceId, String json);
}
