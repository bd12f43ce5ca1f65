package io.sentry;

/** Stand-in for Sentry's JsonObjectDeserializer.NextValue. */
public interface K0_2 {
    Object e();
}
