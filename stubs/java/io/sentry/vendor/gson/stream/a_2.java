package io.sentry.vendor.gson.stream;

/** Stand-in for Sentry's vendored Gson JsonReader: E nextInt, D nextDouble, F nextLong. */
public abstract class a_2 {
    public abstract int E() throws java.io.IOException;

    public abstract double D() throws java.io.IOException;

    public abstract long F() throws java.io.IOException;
}
