// Stand-in for Sentry's Mechanism.
package io.sentry.protocol;

public class j_2 {
}
