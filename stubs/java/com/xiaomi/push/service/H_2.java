package com.xiaomi.push.service;

import capture.EntryKey;

import java.util.Map;

/** Stand-in for a merged class: Sentry's PropagationContext (b trace id, c span id, d baggage). */
public class H_2 {
    public Object b;
    public Object c;
    public Object d;

    public H_2() {
        b = new io.sentry.protocol.t_2();
        c = new io.sentry.R1_2();
    }

    public void k(EntryKey key, Map.Entry entry) {
        throw new UnsupportedOperationException("unidentified library role");
    }
}
