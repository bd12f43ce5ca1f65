/*
 * Two sinks: e for errors with an optional throwable, i for plain information lines.
 */
package com.pelrofen.logagent;

/** Where LogAgentHelper writes its own log lines and errors. */
public interface LogDelegate {
    void e(String tag, String msg, Throwable th);

    void i(String tag, String msg);
}
