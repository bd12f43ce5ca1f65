package io.sentry;

/** Stand-in for Sentry's JsonObjectReader: b is its Gson reader. */
public class j0_2 {
    public io.sentry.vendor.gson.stream.a_2 b;
}
