package io.sentry;

import java.util.Date;

/** Stand-in for Sentry's Session: a is its start date. */
public class Session {
    public Date a;
}
