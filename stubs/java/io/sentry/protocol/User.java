package io.sentry.protocol;

import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for Sentry's User (d = segment, h = data). */
public class User {
    public String d;
    public ConcurrentHashMap h;
}
